/*
 * Shows a chosen staff member's attendance as a month grid. onCreateView requests the staff list;
 * onResponse fills the name picker and, when an entry has staff, preselects it and calls
 * fetchStaffInfo, whose reply fills staffInouts and runs setupCalendar to draw the current month
 * and bind the arrow listeners. The refresh, month and picker listeners read and write its public
 * fields directly, and the selected name and work type are static. The month arrows do nothing
 * until setupCalendar has bound them.
 */
package app.staff.attendance;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AdminSocietyStaffAssign.StaffWorking;
import com.lorvarel.SunteckReality.model.StaffAttendace.StaffInout;

import com.google.gson.Gson;

import app.listeners.callbacks.RemoveListener;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.staff.calendar.StaffAttendanceCalendarAdapter;
import app.util.TextHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one staff member's monthly attendance. The staff list and a member's in/out records are
 * requested with the same tag and both answered in onResponse, which tells them apart by the keys present.
 */
public class StaffAttendanceFragment extends Fragment implements Response.ErrorListener, Response.Listener, View.OnClickListener, RemoveListener
{
	public Activity activity;
	public ProgressBar progressBar;
	public NetworkManager apiClient;
	public AppPrefs session;
	public TextView monthYearText, errorText;
	public ImageView previousButton, nextButton;

	public DisplayMetrics displayMetrics;
	/**
	 * Set in setupCalendar and moved by the month listeners; null until the first non-empty in/out
	 * reply.
	 */
	public Calendar calendar;
	public String requestTag = "ATTANDANCE";
	public int month, year;
	public List<String> monthNames;
	/**
	 * todayDate and selectedDate are "dd-MM-yyyy" strings; setupCalendar sets both to today, and
	 * NextMonthClickListener rewrites todayDate to the shown month's date.
	 */
	public String todayDate,monthName, selectedDate;
	/**
	 * Records for the selected member, cleared and refilled on each staff_inouts reply and cleared
	 * on refresh.
	 */
	public ArrayList<StaffInout> staffInouts;
	public ArrayList<StaffInout> calendarDays;
	public StaffAttendanceCalendarAdapter calendarAdapter;
	public LinearLayout calendarLayout;
	public AutoCompleteTextView staffPicker;

	/**
	 * Static, so the selection is shared by all instances; set when the staff list loads and when
	 * a name is picked.
	 */
	public static String selectedStaffName;
	public static String selectedWorkType;

	public RecyclerView calendarGrid, attendanceList;
	public SwipeRefreshLayout swipeRefresh;
	/**
	 * Holds only workings whose getStaff is non-null, in the same order as staffNames.
	 */
	public ArrayList<StaffWorking> staffWorkings;
	public ArrayList<String> staffNames;

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		activity = (Activity) context;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		AppUtils.trackEvent(getActivity(), "Staff Attendnace");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_staff_attendance, container, false);

		// Fresh lists on every view creation; the listeners hold this fragment and read these
		// lists directly.
		staffInouts = new ArrayList<>();
		monthNames = new ArrayList<>();
		calendarDays = new ArrayList<>();
		staffWorkings = new ArrayList<>();
		staffNames = new ArrayList<>();

		calendarLayout = (LinearLayout) rootView.findViewById(R.id.mCalenderLayout);
		attendanceList = (RecyclerView) rootView.findViewById(R.id.myStaffAttendanceList);
		errorText = (TextView) rootView.findViewById(R.id.mTxtError);
		progressBar = (ProgressBar) rootView.findViewById(R.id.mProgressBarView);
		swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);
		staffPicker = (AutoCompleteTextView) rootView.findViewById(R.id.mPickStaffname);

		monthYearText = (TextView) rootView.findViewById(R.id.mCurrentMothYear);
		nextButton = (ImageView) rootView.findViewById(R.id.mForwardDate);
		calendarGrid = (RecyclerView) rootView.findViewById(R.id.gridviewCalender);
		previousButton = (ImageView) rootView.findViewById(R.id.mPreviousDate);
		nextButton = (ImageView) rootView.findViewById(R.id.mForwardDate);

		session = new AppPrefs(activity);
		apiClient = NetworkManager.getInstance(activity);

		LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		attendanceList.setLayoutManager(layoutManager);
		swipeRefresh.setOnRefreshListener(new AttendanceRefreshListener(this));
		staffPicker.setOnClickListener(this);

		// fetch data
		if (AppHelper.isNetworkAvailable(activity))
		{
			StringBuilder builder = TextHelper.setVisibilityAndBuild(progressBar, View.VISIBLE, "https://www.backend.example/staffworkingsonflat.json?token=");
			String url = TextHelper.appendKey(session, builder);
			// This reply is expected to carry staff_workings and is handled in onResponse.
			apiClient.sendJsonRequest(requestTag, 0, url, null, this, this);
		} else
		{
			AppUtils.showToast(activity, getResources().getString(R.string.internet_connection_error));
		}

		return rootView;
	}

	@Override
	public void onResponse(Object response)
	{
		JSONObject jsonResponse = (JSONObject) response;
		jsonResponse.toString();
		if (progressBar.getVisibility() == View.VISIBLE)
			progressBar.setVisibility(View.GONE);
		// Whatever the reply holds, the picker's item listener is attached again after this block,
		// replacing the previous one.
		try
		{
			if (jsonResponse.length() > 0)
			{
				// Checked first, so a reply with a non-empty staff_workings is treated as the
				// staff list even if it also has staff_inouts; an empty staff_workings falls
				// through to the staff_inouts check.
				if (jsonResponse.has("staff_workings") && jsonResponse.getJSONArray("staff_workings").length() > 0)
				{

					JSONArray staffWorkingArray = jsonResponse.getJSONArray("staff_workings");
					Gson jsonMapper = new Gson();

					try
					{
						for (int i = 0; i < staffWorkingArray.length(); i++)
						{
							// Gson maps each element; entries with a null staff are left out of
							// both lists so their indexes stay aligned.
							StaffWorking working = jsonMapper.fromJson(staffWorkingArray.getJSONObject(i).toString(), StaffWorking.class);
							if (working.getStaff() != null)
								staffWorkings.add(working);

							// The display name is first name, a space, then last name, e.g. "A"
							// and "B" give "A B".
							try
							{
								if (working.getStaff() != null)
									staffNames.add(working.getStaff().getFirstName() + " " + working.getStaff().getLastName());
							} catch (Exception e)
							{
								e.printStackTrace();
							}
						}
						// Preselects the first entry that has staff and loads its attendance. If no
						// working has staff, only the empty picker adapter is set.
						int first = 0;
						// Since only entries with staff are added, this stops at 0 whenever
						// staffWorkings is non-empty, matching the staffNames.get(0) used below.
						while (first < staffWorkings.size() && staffWorkings.get(first).getStaff() == null)
							first++;
						if (first < staffWorkings.size())
						{
							staffPicker.setText(staffNames.get(0));
							selectedStaffName = staffNames.get(0);
							selectedWorkType = staffWorkings.get(first).getStaff().getWorkType();
						}
						ArrayAdapter<String> deptAdapter = new ArrayAdapter<String>(activity, R.layout.custom_spinner_layout, staffNames);
						staffPicker.setAdapter(deptAdapter);
						if (first < staffWorkings.size())
						{
							// The calendar is shown before the in/out request; an empty reply
							// hides it again.
							calendarLayout.setVisibility(View.VISIBLE);
							fetchStaffInfo(staffWorkings.get(first).getStaffId());
						}
					} catch (Exception ex)
					{
						ex.printStackTrace();
					}
				} else if (jsonResponse.has("staff_inouts"))
				{
					// Cleared even when the new array is empty, so a member with no records shows
					// none left from the previous one.
					staffInouts.clear();
					if (jsonResponse.getJSONArray("staff_inouts").length() > 0)
					{
						calendarLayout.setVisibility(View.VISIBLE);
						errorText.setVisibility(View.GONE);
						JSONArray staffAttendanceArray = jsonResponse.getJSONArray("staff_inouts");
						for (int i = 0; i < staffAttendanceArray.length(); i++)
						{
							Gson jsonMapper = new Gson();
							StaffInout staffInout = jsonMapper.fromJson(staffAttendanceArray.getJSONObject(i).toString(), StaffInout.class);
							staffInouts.add(staffInout);
						}
						staffInouts.size();

						// setupCalendar resets to the current month and builds a new adapter
						// before the records are passed in, so the view returns to today's month
						// on every non-empty reply.
						setupCalendar();

						if (calendarAdapter != null)
						{
							calendarAdapter.setStaffInouts(staffInouts);
							calendarAdapter.notifyDataSetChanged();
						}
					} else
					{
						// An empty array hides the calendar and shows the error text instead.
						errorText.setVisibility(View.VISIBLE);
						calendarLayout.setVisibility(View.GONE);
					}
				}
			}
		} catch (JSONException e)
		{
			e.printStackTrace();
		}

		//update callbacks
		staffPicker.setOnItemClickListener(new StaffItemClickListener(this));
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

	/**
	 * Resets the view to the current month: sets calendar, month, year and the header, loads
	 * monthNames from resources, sets todayDate and selectedDate to today, builds the grid and
	 * binds both arrow listeners.
	 */
	public final void setupCalendar()
	{
		calendar = Calendar.getInstance();
		calendar.get(Calendar.DAY_OF_MONTH);
		month = calendar.get(Calendar.MONTH);
		year = calendar.get(Calendar.YEAR);
		displayMetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		calendarGrid.setLayoutManager(new GridLayoutManager(getActivity(), 7));
		calendarGrid.setHasFixedSize(true);
		// calendar is replaced after month and year were read from the first instance; both hold
		// the current time.
		calendar = Calendar.getInstance(TimeZone.getDefault());

		monthName = AppHelper.monthName(month + 1);
		monthYearText.setText(monthName + " " + year);

		// The index of monthName in this array is the monthId passed to showCalendar; a name
		// AppHelper.monthName spells differently gives -1.
		monthNames = Arrays.asList(getResources().getStringArray(R.array.month_spinner));

		final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		todayDate = dateFormat.format(calendar.getTime());
		selectedDate = dateFormat.format(calendar.getTime());

		// the forward arrow stays disabled while the current date is shown
		if (!selectedDate.equals(todayDate))
		{
			nextButton.setEnabled(true);
			nextButton.setColorFilter(ContextCompat.getColor(activity, R.color.black), PorterDuff.Mode.SRC_IN);
		} else
		{
			// todayDate and selectedDate are formatted from the same Calendar just above, so they
			// are equal and this branch is the one taken on every call.
			nextButton.setEnabled(false);
			nextButton.setColorFilter(ContextCompat.getColor(activity, R.color.accent), PorterDuff.Mode.SRC_IN);
		}
		showCalendar(monthNames.indexOf(monthName), false);
		nextButton.setOnClickListener(new NextMonthClickListener(this, dateFormat));
		previousButton.setOnClickListener(new PreviousMonthClickListener(this));
	}

	/**
	 * Builds a fresh adapter for monthId and the current year on each call and swaps it into the
	 * grid; records set on the old adapter are lost, which is why callers pass staffInouts again
	 * afterwards.
	 */
	public void showCalendar(int monthId, boolean currentDateNeed)
	{
		calendarAdapter = new StaffAttendanceCalendarAdapter(getActivity(), monthId, year, calendarDays, getChildFragmentManager(), currentDateNeed);
		calendarGrid.setAdapter(calendarAdapter);
	}

	@Override
	public void onRemove(View view, int position)
	{
		view.getId();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.mPickStaffname:
				// With no names loaded, a tap does nothing instead of opening an empty dropdown.
				if (!staffNames.isEmpty())
					staffPicker.showDropDown();
				break;
		}
	}

	/**
	 * Requests one member's in/out records. The reply comes back through onResponse under the same tag, in
	 * the staff_inouts branch.
	 */
	public final void fetchStaffInfo(String staffId)
	{
		if (AppHelper.isNetworkAvailable(getActivity()))
		{
			StringBuilder builder = TextHelper.setVisibilityAndBuild(progressBar, View.VISIBLE, "https://www.backend.example/staff_info.json?token=");
			// Appends the session token, then &id= and the staff id, e.g. token T and id 42 add
			// "T&id=42".
			String url = builder.append(session.getToken()).append("&id=").append(staffId).toString();
			apiClient.sendJsonRequest(requestTag, 0, url, null, this, this);
		} else
		{
			AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
		}
	}
}
