/*
 * Lists a society's committee members fetched from the server. Each onResume, while the fragment
 * is attached, shows the spinner and sends a GET request with the stored token and society id;
 * this fragment handles both outcomes. A non-empty "committee" array is handed to
 * MemberListAdapter as raw JSON. An empty or missing array, or a null reply, swaps the list for a
 * no-data message.
 */
package d.i.a.i.society;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.util.AppHelper;
import d.i.a.i.society.adapter.MemberListAdapter;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.R;

import org.json.JSONException;
import org.json.JSONObject;

public class SocietyCommitteeListFragment extends Fragment implements Response.ErrorListener,Response.Listener {
    public AppPrefs societyMemberService;
    public ListView memberListView;
    public ProgressBar progressBar;
    public String requestTag = "SocietyCommitteeListFragment";
    public MemberListAdapter memberAdapter;
    public TextView noDetailsText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_society_members, container,
                false);
        societyMemberService = new AppPrefs(getActivity());

        progressBar = rootView.findViewById(R.id.mProgressBarSmallView);
        memberListView =  rootView.findViewById(R.id.memberList);
        noDetailsText = rootView.findViewById(R.id.noDetails);
        return rootView;
    }

    @Override
    public void onResponse(Object jsonObject) {
        // The cast comes before the null check; a null reply casts to null and reaches the else
        // branch below.
        JSONObject memberResult = (JSONObject) jsonObject;
        progressBar.setVisibility(View.GONE);
        if (memberResult != null) {
            try {
                if (memberResult.has("committee") && memberResult.getJSONArray
                        ("committee").length() > 0) {
                    // The adapter needs an activity context, so a detached fragment skips building
                    // it; the spinner is already hidden.
                    if(getActivity()!=null) {
                        try {
                            memberAdapter = new MemberListAdapter(getActivity(), memberResult.getJSONArray
                                    ("committee"));
                            memberListView.setAdapter(memberAdapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }} else {
                    // An empty or missing committee array, e.g. {"committee":[]}, hides the list
                    // and shows the no-data text.
                    memberListView.setVisibility(View.GONE);
                    noDetailsText.setVisibility(View.VISIBLE);
                    noDetailsText.setText(R.string.no_data_error);


                }
            } catch (JSONException e) {
                // A JSONException here means "committee" exists but is not an array; it is printed
                // and the screen keeps its previous state.
                e.printStackTrace();
            }
        } else {
            memberListView.setVisibility(View.GONE);
            noDetailsText.setText(R.string.no_data_error);
            noDetailsText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressBar.setVisibility(View.GONE);
        if (getActivity() != null) {
            AppHelper.showRequestError(getActivity(), error);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // No connectivity check comes before the request, so an offline failure reaches the screen
        // through onErrorResponse.
        if(getActivity()!=null) {
            progressBar.setVisibility(View.VISIBLE);
            StringBuilder memberRequestUrl = new StringBuilder("https://www.portal.example/manage/members.json?token=");

            memberRequestUrl.append(societyMemberService.getToken());
            memberRequestUrl.append("&society_id=");
            // The query ends with token=<token>&society_id=<id>, both read from prefs.
            memberRequestUrl.append(societyMemberService.getSocietyId());
            NetworkManager.getInstance(getActivity()).sendJsonRequest(requestTag, Request.Method.GET, memberRequestUrl.toString(), null, this, this);
        }
    }
}
