/*
 * Shows a payment confirmation screen titled "Confirmation", with the action bar's up arrow hidden
 * so the only way on is the success button. That button opens MySocietyActivity with the Concierge
 * Services module at item position 0.
 */
package app.osr.appointment2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.R;

public class PaymentSuccessFragment extends Fragment implements View.OnClickListener {
    public TextView successButton;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The casts expect the host to be an AppCompatActivity with a support action bar.
        View rootView = inflater.inflate(R.layout.fragment_payment_sucessfull, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Confirmation");

        ImageView successImage = rootView.findViewById(R.id.sucess_logo);
        successButton = rootView.findViewById(R.id.sucess_button);
        successButton.setOnClickListener(this);
        getActivity().getSharedPreferences("LORVAREL_PREFS", Context.MODE_PRIVATE).edit();


        return rootView;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), MySocietyActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing MySocietyActivity in
        // the task, so this flow is removed from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // These extras tell MySocietyActivity which module and item to show.
        intent.putExtra("crmItemPosition", 0);
        intent.putExtra("moduleName", "Concierge Services");
        startActivity(intent);
    }
}
