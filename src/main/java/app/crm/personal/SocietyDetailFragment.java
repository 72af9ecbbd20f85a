package app.crm.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The residence form under the name its hosts use. Hosts name the calling screen in fragmentTag
 * (OnBoardActivity, AddNewSocietyActivity) or openedFrom (the profile tab); the form reads it
 * from sourceActivity.
 */
public class SocietyDetailFragment extends AddressFormFragment {
    public String fragmentTag;
    public String openedFrom;
    public int tabPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (sourceActivity == null) {
            sourceActivity = fragmentTag != null ? fragmentTag : openedFrom;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
