/*
 * Full-screen dialog that lists society staff fetched on view creation, narrows them as the user
 * types, and opens a picked member's details. onViewCreated builds the list and sends the request,
 * onResponse fills allStaff, StaffSearchTextWatcher writes searchText and filteredStaff, and
 * onRemove reads them to map a tapped row to a staff id. A pick either reloads the
 * StaffDetailActivity held in selectionCallback, when opened with isActivity true, or starts a new
 * detail activity.
 */
package app.staff.attendance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.BottomTab.Account.activity.StaffDetailActivity;
import com.lorvarel.SunteckReality.model.AdminSocietyStaffAssign.SocietyStaff;

import com.google.gson.Gson;

import app.listeners.MarkerListener;
import app.listeners.callbacks.RemoveListener;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.society.adapter.SocietyStaffAdapter;
import app.util.TextHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StaffSearchDialogFragment extends DialogFragment
		implements Response.Listener, Response.ErrorListener, RemoveListener
{
	public RecyclerView staffList;
	public TextView errorText;
	public ProgressBar progressBar;
	public SocietyStaffAdapter staffAdapter;
	/**
	 * Every staff member from the reply; the source for searching and for row positions while
	 * searchText is empty.
	 */
	public ArrayList<SocietyStaff> allStaff;
	/**
	 * Rebuilt by the text watcher on each edit; null until the first edit.
	 */
	public List<SocietyStaff> filteredStaff;
	public AutoCompleteTextView searchField;
	public ImageView backButton;
	public NetworkManager apiClient;
	public AppPrefs session;
	public LinearLayoutManager layoutManager;
	public Activity activity;

	/**
	 * Cast to StaffDetailActivity in onRemove when openedFromActivity is true, so it must be that
	 * activity in that case.
	 */
	public MarkerListener selectionCallback;

	/**
	 * Lower-cased search text; null or empty means row positions index allStaff.
	 */
	public String searchText;
	/**
	 * Read from the "isActivity" argument in onCreate; false when no arguments are passed.
	 */
	public boolean openedFromActivity = false;

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		activity = (Activity) context;

	}
	@Override
	public void onCreate(Bundle savedState)
	{
		super.onCreate(savedState);

		Bundle bundle = getArguments();
		if (bundle != null)
			openedFromActivity = bundle.getBoolean("isActivity");
	}

	@Override
	public Dialog onCreateDialog(Bundle savedstate)
	{
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		// Width, height, dim amount and the dim flag are set after copyDialogAttributes, so these
		// values are the ones applied below.
		TextHelper.copyDialogAttributes(dialog, params);
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		params.dimAmount = 0.75f;
		params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		// params reaches the window only here, after show(), so the full-screen size and 0.75 dim
		// apply to the shown dialog.
		dialog.getWindow().setAttributes(params);
		// ADJUST_RESIZE resizes the window when the keyboard opens, keeping results visible above
		// it.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_staff_search, container, false);
	}

	@Override
	public void onViewCreated(View root, Bundle savedInstanceState)
	{
		staffList = (RecyclerView) root.findViewById(R.id.societylist);
		errorText = (TextView) root.findViewById(R.id.mTxtError);
		progressBar = (ProgressBar) root.findViewById(R.id.mProgressBarView);
		searchField = (AutoCompleteTextView) root.findViewById(R.id.mSearch);
		backButton = (ImageView) root.findViewById(R.id.mBack);

		layoutManager = new LinearLayoutManager(activity);
		session = new AppPrefs(activity);
		apiClient = NetworkManager.getInstance(activity);

		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		staffList.setLayoutManager(layoutManager);
		staffList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));

		// onResponse appends results to allStaff and then notifies the adapter.
		allStaff = new ArrayList<>();
		staffAdapter = new SocietyStaffAdapter(activity,allStaff,this);
		staffList.setAdapter(staffAdapter);

		// fetch data
		if (AppHelper.isNetworkAvailable(activity))
		{
			progressBar.setVisibility(View.VISIBLE);
			StringBuilder builder = new StringBuilder();
			builder.append("https://www.backend.example/search_society_staff");
			builder.append(".json?society_id=");
			TextHelper.appendValueWithSuffix(session, builder, "&token=");
			String url = TextHelper.appendKey(session, builder);
			apiClient.sendJsonRequest("StaffDetails", 0, url, null, this, this);
		} else
		{
			TextHelper.toastFromResource(activity, R.string.internet_connection_error, activity);
		}

		//update callbacks
		backButton.setOnClickListener(new DismissDialogClickListener(this));
		// The watcher is added after the adapter exists, since it replaces the adapter's list on
		// every edit.
		searchField.addTextChangedListener(new StaffSearchTextWatcher(this));
	}

	@Override
	public void onResponse(Object response)
	{
		JSONObject jsonResponse = (JSONObject) response;
		jsonResponse.toString();

		// Hidden before parsing, so a malformed reply still clears the spinner.
		progressBar.setVisibility(View.GONE);

		try
		{
			Gson jsonMapper = new Gson();
			// Without society_staffs nothing changes; elements are appended to allStaff, the list
			// the adapter was given, then one notify redraws it.
			if (jsonResponse.has("society_staffs"))
			{
				JSONArray staffArray = jsonResponse.getJSONArray("society_staffs");
				for (int i = 0; i < staffArray.length(); i++)
				{
					SocietyStaff staff = jsonMapper.fromJson(staffArray.getJSONObject(i).toString(), SocietyStaff.class);
					allStaff.add(staff);
				}
				staffAdapter.notifyDataSetChanged();
			}
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onErrorResponse(VolleyError error)
	{
		progressBar.setVisibility(View.GONE);
		try
		{
			AppHelper.showRequestError(activity, error);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		AppUtils.trackEvent(activity, "Staff Search");
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onRemove(View item, int position)
	{
		// Only taps on the staffLayout view count; other views passed in are ignored.
		if (item.getId() == R.id.staffLayout)
		{
			String staffId;
			// A non-empty searchText means the adapter shows filteredStaff, so the position
			// indexes that list; otherwise it indexes allStaff. E.g. with searchText "ra" and
			// position 1, the id comes from the second filtered entry.
			if (searchText != null && !searchText.equals(""))
				staffId = String.valueOf(filteredStaff.get(position).getId());
			else
				staffId = String.valueOf(allStaff.get(position).getId());

			if (openedFromActivity)
			{
				// Opened from a detail screen, the pick reloads that screen in place by setting
				// its staffId, hiding its scroll view and calling loadStaffDetails.
				StaffDetailActivity activity = (StaffDetailActivity) selectionCallback;
				activity.staffId = staffId;
				activity.scrollView.setVisibility(View.GONE);
				activity.loadStaffDetails();
			} else
			{
				Intent intent = new Intent(activity, StaffDetailActivity.class);
				// Otherwise a new detail activity gets the id under "StaffId" and the string
				// "true" under "isSerchScreenOn".
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("StaffId", staffId);
				intent.putExtra("isSerchScreenOn", "true");
				startActivity(intent);
			}

			// The dialog closes after either path; getDialog can be null, hence the check.
			Dialog dialog = getDialog();
			if (dialog != null)
				dialog.dismiss();
		}
	}
}
