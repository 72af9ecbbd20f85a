/*
 * Shows the about page by loading a URL from a string resource into a WebView, with JavaScript
 * enabled and vertical scrolling on.
 */
package app.ui.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.lorvarel.SunteckReality.R;

public class AboutUsFragment extends Fragment {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.fragment_about_us_nilam, container, false);

        WebView mAboutUs;
        mAboutUs = mView.findViewById(R.id.webView);

        mAboutUs.getSettings().setJavaScriptEnabled(true);
        mAboutUs.setVerticalScrollBarEnabled(true);
        // This needs an attached activity, and getActivity returns one while onCreateView runs for
        // an attached fragment.
        mAboutUs.loadUrl(getActivity().getResources().getString(R.string.about_neelam_url));

        return mView;
    }
}
