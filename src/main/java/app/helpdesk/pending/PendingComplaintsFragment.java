/*
 * Shows a paged list of helpdesk complaints loaded as JSON through Volley, with optional search by
 * one chosen field. onCreateView builds the views and starts the first load. applySearch sets the
 * mode and page counters and then calls loadComplaints, which builds either a search URL or a
 * plain listing URL and sends it with this fragment as both listeners. onResponse adds new
 * complaints, skipping ids already held, and the adapter asks for the next page when its last row
 * binds. pendingNextPage ties these steps together: it marks a page advance in flight, so a
 * skipped or failed request can undo it through rollBackPage.
 */
package app.helpdesk.pending;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.NetworkManager;
import app.photo.AppUtils;
import app.permissions.MenuPermissions;
import app.prefs.AppPrefs;
import app.util.AppHelper;
import app.util.TextHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AdminModel.AdminComplaints.Complaint;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PendingComplaintsFragment extends Fragment implements Response.ErrorListener, Response.Listener {

	public RecyclerView complaintsList;
	public ComplaintAdapter adapter;
	public TextView emptyText;
	public ProgressBar progressBar;
	public AppPrefs session;
	public SwipeRefreshLayout swipeRefresh;
	public NetworkManager apiRequest;
	/**
	 * page counts pages of the plain listing and searchPage counts search results, both starting
	 * at 1. totalPages comes from the last response's "pages" value and bounds both counters, and
	 * perPage is sent with every request.
	 */
	public int page = 1, totalPages, searchPage=1, perPage = 20;
    /**
     * Complaints gathered across all loaded pages and read directly by the adapter. onResponse
     * only ever adds to this list.
     */
    public ArrayList<Complaint> complaints;
	/**
	 * Set by applySearch from whether the search text is empty. It picks both the URL that
	 * loadComplaints builds and the page counter the adapter compares with totalPages.
	 */
	public boolean searching = false;
	/**
	 * True from applySearch(…, true) until onResponse or rollBackPage clears it. While it is set,
	 * binding the last row does not request another page.
	 */
	private boolean pendingNextPage = false;
	public EditText searchEdit;
	public Spinner searchSpinner;
	public ImageView dropDownButton;


	public String searchQuery = "", searchType = "";
	public List<String> searchTypes = new ArrayList<>();

	@Override public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {

		View v = inflator.inflate(R.layout.fragment_pending_help_desk, container,
				false);
		complaints = new ArrayList<>();
		session = new AppPrefs(getActivity());

		complaintsList = v.findViewById(R.id.recyclerView);
		emptyText = v.findViewById(R.id.noText);
		progressBar = v.findViewById(R.id.mProgressBarView);

		getActivity();
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1, false);
		complaintsList.setLayoutManager(linearLayoutManager);
		adapter = new ComplaintAdapter(getActivity());
		complaintsList.setAdapter(adapter);

		swipeRefresh = v.findViewById(R.id.mSwipeRefreshLayout);
		swipeRefresh.setOnRefreshListener(new RefreshListener(this));

		dropDownButton = v.findViewById(R.id.ivDropDown);


		searchSpinner = v.findViewById(R.id.spnSearchComplaint);
		searchEdit = v.findViewById(R.id.edtSearchComplaint);

		// The order must match the spinner's array resource, because applySearch uses the selected
		// spinner position directly as an index into this list.
		searchTypes.add("ticket_number");
		searchTypes.add("title");
		searchTypes.add("category");
		searchTypes.add("status");

		ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(requireContext(), R.array.admin_helpdesk_values_search_by_type_array, R.layout.admin_helpdesk_spinner_item);

		searchSpinner.setAdapter(spinnerAdapter);

		dropDownButton.setOnClickListener(new ForwardClickListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		searchEdit.setOnTouchListener(new ClearTextTouchListener(this));

		// On the first load searching is false and page is 1, so this fetches page 1 of the plain
		// listing.
		loadComplaints();

		return v;
	}




	/**
	 * Sends one request for the current page in the current mode; the result arrives later in
	 * onResponse or onErrorResponse. Without complaintsShow, no request is sent and the list is
	 * replaced by a permission message.
	 */
	public final void loadComplaints() {

		if(MenuPermissions.complaintsShow) {
			if (searching) {
				// A search with a blank query sends nothing, and any page advance already made for
				// it is undone.
				if (searchQuery == null || searchQuery.trim().equalsIgnoreCase("")) {
					rollBackPage();
				} else if (AppHelper.isNetworkAvailable(getActivity())) {

					if (progressBar.getVisibility() == View.GONE) {
						progressBar.setVisibility(View.VISIBLE);
					}

					// The search URL carries the Uri-encoded query, the field name taken from
					// searchTypes, the session token, searchPage and perPage.
					StringBuilder urlBuilder = TextHelper.concatToBuilder("https://www.helpdesk-portal.example/search_complaints.json?", "data=");
					urlBuilder.append(Uri.encode(searchQuery))
						.append("&&type=").append(searchType)
						.append("&&token=");
					// TextHelper fills in the value after "token=" from the session and then
					// appends the next parameter name. The same pattern fills society_id in the
					// listing URLs below.
					TextHelper.appendKeyWithSuffix(session, urlBuilder, "&&page=");
					urlBuilder.append(searchPage).append("&&per_page=").append(perPage);

					String url = urlBuilder.toString();
					apiRequest = NetworkManager.getInstance(getActivity());
					apiRequest.sendJsonRequest("PendingComplaintsFragment", 0, url, null, this, this);

				} else {
					// When offline, the advance is rolled back so the same page is requested again
					// the next time the last row binds.
					rollBackPage();
					AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
				}
			} else {
				if (AppHelper.isNetworkAvailable(getActivity())) {
					if (progressBar.getVisibility() == View.GONE) {
						progressBar.setVisibility(View.VISIBLE);
					}

					String url;

					// A display view of 1 selects the admin endpoint, and any other value selects
					// the post-sale endpoint. Both take the same parameters and use page, not
					// searchPage.
					if (session.getDisplayView() == 1) {
						StringBuilder urlBuilder = TextHelper.newBuilderFrom("https://www.helpdesk-portal.example/admin/society_helpdesk.json?token=");
						TextHelper.appendKeyWithSuffix(session, urlBuilder, "&society_id=");
						TextHelper.appendValueWithSuffix(session, urlBuilder, "&page=");
						urlBuilder.append(page).append("&per_page=").append(perPage);
						url = urlBuilder.toString();
					} else {
						StringBuilder urlBuilder = TextHelper.newBuilderFrom("https://www.helpdesk-portal.example/post_sale_admin_society_helpdesk.json?token=");
						TextHelper.appendKeyWithSuffix(session, urlBuilder, "&society_id=");
						TextHelper.appendValueWithSuffix(session, urlBuilder, "&page=");
						urlBuilder.append(page).append("&per_page=").append(perPage);
						url = urlBuilder.toString();
					}

					apiRequest = NetworkManager.getInstance(getActivity());
					apiRequest.sendJsonRequest("PendingComplaintsFragment", 0, url, null, this, this);

				} else {
					rollBackPage();
					AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
				}
			}
		} else {
			complaintsList.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
			emptyText.setText(R.string.no_permission_error);
		}

    }



	/**
	 * Runs for a successful reply. It ends the in-flight page and merges that page into
	 * complaints.
	 */
	@SuppressLint("LongLogTag") @Override public void onResponse(Object response) {
		JSONObject rootJson = (JSONObject) response;
		rootJson.toString();
		// Clearing the flag here lets the adapter request the following page once this one has
		// arrived.
		pendingNextPage = false;
		// The progress bar is hidden before the getActivity() check, so it is cleared even when nothing else
		// below runs.
		if (progressBar.getVisibility() == View.VISIBLE) {
			progressBar.setVisibility(View.GONE);
		}
		if (getActivity() != null) {
			try {
				// Only a non-empty "complaints" array updates totalPages and the list. An empty or
				// missing array leaves the list as it is, and shows the no-data text only if
				// nothing has been loaded before.
				if (rootJson.has("complaints") && rootJson.getJSONArray("complaints").length() > 0) {
                    // For example, with "pages" at 3 and page at 3, the adapter stops asking for
                    // more when the last row binds.
                    totalPages = rootJson.getInt("pages");
                    JSONArray complaintsJsonArray = rootJson.getJSONArray("complaints");
                    Gson jsonMapper = new Gson();
                    for (int i = 0; i < complaintsJsonArray.length(); i++) {
                        JSONObject jsonObject = complaintsJsonArray.getJSONObject(i);
                        Complaint complaint = jsonMapper.fromJson(jsonObject.toString(), Complaint.class);
                        int id = complaint.getId();

                        // skip complaints that are already listed
                        boolean exists = false;
                        // The first copy of an id is kept, so if a later page repeats a complaint,
                        // its newer fields do not replace the listed ones.
                        for (Complaint item : complaints) {
                            if (id == item.getId()) {
                                exists = true;
                                break;
                            }
                        }
                        if (!exists) {
                            complaints.add(complaint);
                        }
                    }
                    emptyText.setVisibility(View.GONE);
					adapter.notifyDataSetChanged();
				} else {
					if (this.complaints.size() == 0) {
						emptyText.setVisibility(View.VISIBLE);
						emptyText.setText(R.string.no_data_error);
					}
				}
			} catch (Exception e) {
				// Any JSON or mapping failure is swallowed here. Complaints added before the
				// failure stay in the list, but notifyDataSetChanged is skipped for them.
				e.printStackTrace();
			}
		}

	}

	/**
	 * Undoes one page increment made by applySearch(…, true) in the active mode. For example, page
	 * goes from 2 to 3, the request fails, page returns to 2, and the cleared flag lets the next
	 * bind of the last row ask for page 3 again.
	 */
	private void rollBackPage() {
		if (pendingNextPage) {
			if (searching) {
				searchPage--;
			} else {
				page--;
			}
			pendingNextPage = false;
		}
	}

	/**
	 * The rollback runs even when the fragment is detached, so the counters stay consistent. The
	 * progress bar and error message are handled only while the fragment is attached.
	 */
	@Override public void onErrorResponse(VolleyError error) {
		rollBackPage();
		if (getActivity() != null) {
			if (progressBar.getVisibility() == View.VISIBLE) {
				progressBar.setVisibility(View.GONE);
			}

			AppHelper.showRequestError(getActivity(), error);
		}
	}


    /**
     * Binds rows straight from the enclosing fragment's complaints list and page state, so its
     * item count always follows that list.
     */
    public class ComplaintAdapter extends RecyclerView.Adapter {
        public final PendingComplaintsFragment fragment = PendingComplaintsFragment.this;

		public Context context;

		public ComplaintAdapter(Context context) {
			this.context = context;
		}

		@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(context).inflate(R.layout.admin_pending_helpdesk_child, parent, false);
			return new ComplaintViewHolder(view);
		}

		@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			ComplaintViewHolder viewHolder = (ComplaintViewHolder) holder;

			// reaching the last row loads the next page
			if (position == getItemCount() - 1 && !pendingNextPage) {
                // For example, with totalPages at 3 and page at 2, binding the last row makes
                // applySearch raise page to 3 and set pendingNextPage. Rebinding that row then
                // sends no second request until the reply arrives.
                if (searching) {
                    if (searchPage<totalPages) {
                        applySearch(PendingComplaintsFragment.this, true);
                    }
                } else {
                    if (page<totalPages) {
                        applySearch(PendingComplaintsFragment.this, true);
                    }
                }
            }

			viewHolder.complaintNumberText.setText(TextHelper.newBuilderFrom("").append(complaints.get(position).getTicketNumber()).toString());
			viewHolder.titleText.setText(complaints.get(position).getHeading());
			viewHolder.categoryText.setText(complaints.get(position).getCategoryType());
			viewHolder.postedOnText.setText(TextHelper.newBuilderFrom("").append(AppUtils.formatShortDateWithTime( complaints.get(position).getCreatedAt())).toString());
			viewHolder.postedByText.setText(TextHelper.newBuilderFrom("Posted By-").append(complaints.get(position).getPostedBy()).toString());
			try {
				// A null color gives the indicator orange, and an unparseable string makes
				// Color.parseColor throw IllegalArgumentException, which leads to the same orange.
				// The status badge is tinted in place only for shape, gradient or solid-color
				// backgrounds; any other kind keeps its color.
				if (complaints.get(position).getStatusColor() != null) {
					viewHolder.statusIndicator.setBackgroundColor(Color.parseColor(complaints.get(position).getStatusColor()));
					String string = complaints.get(position).getStatusColor();
					StringBuilder newstring = new StringBuilder(string);
					System.out.println("string = " + newstring);

					Drawable unwrappedDrawable = viewHolder.statusText.getBackground();
					if (unwrappedDrawable instanceof ShapeDrawable) {
						ShapeDrawable sd = (ShapeDrawable) unwrappedDrawable;
						sd.getPaint().setColor(Color.parseColor("" + newstring));
					} else if (unwrappedDrawable instanceof GradientDrawable) {
						GradientDrawable gd = (GradientDrawable) unwrappedDrawable;
						gd.setColor(Color.parseColor("" + newstring));
					} else if (unwrappedDrawable instanceof ColorDrawable) {
						ColorDrawable cd = (ColorDrawable) unwrappedDrawable;
						cd.setColor(Color.parseColor("" + newstring));
					}
					viewHolder.statusText.setBackground(unwrappedDrawable);
				} else {
					viewHolder.statusIndicator.setBackgroundColor(PendingComplaintsFragment.this.getResources().getColor(R.color.orange));
				}
			} catch (StringIndexOutOfBoundsException | IllegalArgumentException e) {
				viewHolder.statusIndicator.setBackgroundColor(PendingComplaintsFragment.this.getResources().getColor(R.color.orange));
			}
			// The badge text is set to white on every bind, whatever the status color is.
			TextHelper.setTextColorRes(context, R.color.white, viewHolder.statusText);
			// Rows are reused, so both branches set visibility; otherwise a hidden line could stay
			// hidden for a row that has an updater.
			if (!complaints.get(position).getUpdatedBy().equals("")) {
				viewHolder.updatedByText.setVisibility(View.VISIBLE);
				viewHolder.updatedByText.setText(TextHelper.newBuilderFrom("By-").append(complaints.get(position).getUpdatedBy()).toString());
			} else {
				viewHolder.updatedByText.setVisibility(View.GONE);
			}
			viewHolder.updatedOnText.setText(TextHelper.newBuilderFrom("Date-").append(AppUtils.formatShortDateWithTime(complaints.get(position).getUpdatedAt())).toString());
			viewHolder.statusText.setText(complaints.get(position).getIssueStatus());

			// A new listener per bind carries this row's current position.
			viewHolder.complaintLayout.setOnClickListener(new ComplaintOpenClickListener(this, position));
		}

		@Override public int getItemCount() {
			return complaints.size();
		}

		public class ComplaintViewHolder extends RecyclerView.ViewHolder {
			public TextView complaintNumberText, titleText, categoryText, postedOnText, postedByText, updatedByText, updatedOnText, statusText;
			public LinearLayout complaintLayout;
			public View statusIndicator;


			/**
			 * Looks up each row view once per inflated row, so binding only sets values.
			 */
			public ComplaintViewHolder(View itemView) {
				super(itemView);
				complaintLayout = itemView.findViewById(R.id.mComplaintLayout);
				statusIndicator = itemView.findViewById(R.id.viewLAI);
				categoryText = itemView.findViewById(R.id.mTextCategory);
				titleText = itemView.findViewById(R.id.mTextTitle);
				postedByText = itemView.findViewById(R.id.mpostedBy);
				postedOnText = itemView.findViewById(R.id.mPostedOn);
				TextView urgentLabel = itemView.findViewById(R.id.isUrgentTextLable);

				updatedOnText = itemView.findViewById(R.id.mUpdatedOn);
				updatedByText = itemView.findViewById(R.id.mUpdatedBy);
				statusText = itemView.findViewById(R.id.mCurrentStatus);

				complaintNumberText = itemView.findViewById(R.id.mComplaintNo);


			}


		}
	}


	/**
	 * New results are appended to the existing list rather than replacing it, and duplicates are
	 * dropped by id in onResponse. nextPage true advances the active mode's page, and false restarts it at
	 * 1.
	 */
	public static void applySearch(PendingComplaintsFragment fragment, boolean nextPage) {
		// Non-empty text switches to search mode and resets page to 1, so leaving search restarts
		// the listing from its first page. Empty text switches to listing mode and resets
		// searchPage. For example, if searchPage is 2 and the user clears the field, the next load
		// uses page 1 or page+1, depending on nextPage.
		fragment.searchQuery = fragment.searchEdit.getText().toString();
		if (!fragment.searchQuery.equalsIgnoreCase("")) {
			fragment.page = 1;
            if (nextPage) {
                fragment.searchPage = fragment.searchPage+1;
            } else {
                fragment.searchPage = 1;
			}
			fragment.searching = true;
			// The spinner position indexes searchTypes; for example, position 1 gives "title".
			fragment.searchType = fragment.searchTypes.get(fragment.searchSpinner.getSelectedItemPosition());
			fragment.searchEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear, 0);
		} else {
            fragment.searchPage = 1;
            if (nextPage) {
                fragment.page = fragment.page+1;
            } else {
                fragment.page = 1;
            }
			fragment.searchEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search, 0);
			fragment.searching = false;
			fragment.searchQuery = "";
			fragment.searchType = "";
		}
		// Recorded before loadComplaints runs, so that rollBackPage inside it can undo this call's
		// advance if nothing is sent.
		fragment.pendingNextPage = nextPage;
		fragment.loadComplaints();
	}

}
