package app.documents;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorvarel.SunteckReality.R;

/**
 * The Documents tab of the home screen. The app sends no request for it, so it shows the
 * no-data text.
 */
public class DocumentFragment extends Fragment {
    public TextView messageText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        messageText = new TextView(inflater.getContext());
        messageText.setGravity(Gravity.CENTER);
        messageText.setText(R.string.no_data_error);
        messageText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return messageText;
    }
}
