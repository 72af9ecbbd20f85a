/*
 * Hosts the invoice section as two tabs, list and receipt, when the invoice module is active.
 * Otherwise it hides the tabs and shows a configuration message. The tabs are added from titles
 * first, so getTabCount returns 2 when it is passed to InvoicePagerAdapter and tab positions match
 * the pager's page order. Tab taps and page swipes are then linked in both directions.
 */
package app.invoice.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvarel.SunteckReality.R;

import app.permissions.ModulePermissionManager;
import app.ui.invoice.adapter.InvoicePagerAdapter;

public class InvoiceTabsFragment extends Fragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout linearLayout;

    public TextView errorText;

    /**
     * Order matters: indexes 0 and 1 are both the tab labels and the pager positions that
     * InvoicePagerAdapter maps to the list and receipt fragments.
     */
    public String[] titles = {"Invoice List", "Invoice Receipt"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @SuppressLint("LongLogTag")
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.invoice_fragment, container, false);

        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.mPagerAdapter);
        linearLayout = view.findViewById(R.id.linearLayout);
        errorText = view.findViewById(R.id.mTxtError);

        // This static flag on ModulePermissionManager is read only when the view is created. A
        // later change takes effect only after the view is rebuilt.
        if (ModulePermissionManager.invoiceActive) {
            linearLayout.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
            for (String title : titles) {
                tabLayout.addTab(tabLayout.newTab().setText(title));
            }
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

            // The child fragment manager is used because the page fragments are nested inside this
            // fragment.
            final InvoicePagerAdapter adapter = new InvoicePagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(), titles, getActivity());
            viewPager.setAdapter(adapter);
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.addOnTabSelectedListener(new InvoiceTabSelectedListener(this));

        } else {
            linearLayout.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(getActivity().getResources().getString(R.string.config_error));
        }


        return view;
    }



}
