/*
 * Shows polls as RecyclerView cards, each with up to four option rows that give a name and a
 * vote-share bar. A card also gets radio buttons and a vote button unless one of its poll's
 * options reports a vote. The option listeners in this package keep one radio checked per card,
 * and the vote listener turns the checked radio into a zero-based option index for submitVote.
 * submitVote posts that option's poll and option ids with a stored token, and a reply holding an
 * "id" key reopens MySocietyActivity.
 */
package app.poll.adapter2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.Custom.Progress.HorizontalProgressBar;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;
import com.lorvarel.SunteckReality.model.usermodel.Polls.AllPolls.AllPoll;
import com.lorvarel.SunteckReality.model.usermodel.Polls.AllPolls.AllPollOption;

import app.cache.UserDataCache;
import app.network.NetworkManager;
import app.util.TextHelper;


import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds each AllPoll as a card with up to four options. It is passed as both trailing arguments of
 * sendJsonRequest, so the onErrorResponse and onResponse overrides below receive that request's outcome.
 */
public class PollAdapter extends RecyclerView.Adapter
implements Response.Listener, Response.ErrorListener {

	/**
	 * Used to inflate rows, read preferences, reach NetworkManager, show toasts and start the
	 * activity after a successful vote; only onErrorResponse checks it for null.
	 */
	public Context context;
	/**
	 * The caller's list object itself, not a copy. getItemCount, binding and submitVote all index
	 * it by adapter position, so any change to it needs a matching RecyclerView notify call to
	 * keep positions aligned.
	 */
	public final ArrayList<AllPoll> polls;
	public UserDataCache accountStore;
	/**
	 * Shared by all cards: each bind resets it to false and recomputes it for poll i, so after a
	 * bind it reflects only the most recently bound poll.
	 */
	public boolean hasVoted;

	public PollAdapter(Context context, ArrayList<AllPoll> polls, FragmentManager fragmentManager) {

		super();
		this.context = context;
		this.polls = polls;
		this.accountStore = UserDataCache.getInstance();
		ArrayList<AccountData> accounts = this.accountStore.accounts;
	}

	@Override
	public int getItemCount() {
		return polls.size();
	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

		// The cast holds because onCreateViewHolder only ever creates PollViewHolder instances.
		PollViewHolder holder = (PollViewHolder) viewHolder;

		// Reset before this poll's options are scanned, so a voted poll bound earlier does not
		// hide the radios of this one.
		hasVoted = false;

		if (polls.size() > 0) {

			holder.subjectText.setText(polls.get(i).getSubject());
			holder.statusText.setText(polls.get(i).getStatus());

			// A poll with no options binds subject and status, hides its option rows and vote
			// button, and gets no click listeners.
			if (polls.get(i).getAllPollOptions().size() > 0) {

				// Each branch fills exactly as many rows as there are options and hides the rest.
				// For three options, rows 1 to 3 get a name and vote share and row 4 is set GONE.
				// Visibility is set in every branch because a recycled holder may still show rows
				// from a poll with more options.
				if (polls.get(i).getAllPollOptions().size() == 1) {

					holder.option1Text.setText(polls.get(i).getAllPollOptions().get(0).getName());
					holder.option1Progress.setPercent(polls.get(i).getAllPollOptions().get(0).getVoteShare());
					holder.option1Layout.setVisibility(View.VISIBLE);
					holder.option2Layout.setVisibility(View.GONE);
					holder.option3Layout.setVisibility(View.GONE);
					holder.option4Layout.setVisibility(View.GONE);
				}
				else if (polls.get(i).getAllPollOptions().size() == 2) {

					holder.option1Text.setText(polls.get(i).getAllPollOptions().get(0).getName());
					holder.option1Progress.setPercent(polls.get(i).getAllPollOptions().get(0).getVoteShare());
					holder.option2Text.setText(polls.get(i).getAllPollOptions().get(1).getName());
					holder.option2Progress.setPercent(polls.get(i).getAllPollOptions().get(1).getVoteShare());
					holder.option1Layout.setVisibility(View.VISIBLE);
					holder.option2Layout.setVisibility(View.VISIBLE);
					holder.option3Layout.setVisibility(View.GONE);
					holder.option4Layout.setVisibility(View.GONE);
				}
				else if (polls.get(i).getAllPollOptions().size() == 3) {

					holder.option1Text.setText(polls.get(i).getAllPollOptions().get(0).getName());
					holder.option1Progress.setPercent(polls.get(i).getAllPollOptions().get(0).getVoteShare());
					holder.option2Text.setText(polls.get(i).getAllPollOptions().get(1).getName());
					holder.option2Progress.setPercent(polls.get(i).getAllPollOptions().get(1).getVoteShare());
					holder.option3Text.setText(polls.get(i).getAllPollOptions().get(2).getName());
					holder.option3Progress.setPercent(polls.get(i).getAllPollOptions().get(2).getVoteShare());
					holder.option1Layout.setVisibility(View.VISIBLE);
					holder.option2Layout.setVisibility(View.VISIBLE);
					holder.option3Layout.setVisibility(View.VISIBLE);
					holder.option4Layout.setVisibility(View.GONE);
				}
				else if (polls.get(i).getAllPollOptions().size() == 4) {

					holder.option1Text.setText(polls.get(i).getAllPollOptions().get(0).getName());
					holder.option1Progress.setPercent(polls.get(i).getAllPollOptions().get(0).getVoteShare());
					holder.option2Text.setText(polls.get(i).getAllPollOptions().get(1).getName());
					holder.option2Progress.setPercent(polls.get(i).getAllPollOptions().get(1).getVoteShare());
					holder.option3Text.setText(polls.get(i).getAllPollOptions().get(2).getName());
					holder.option3Progress.setPercent(polls.get(i).getAllPollOptions().get(2).getVoteShare());
					holder.option4Text.setText(polls.get(i).getAllPollOptions().get(3).getName());
					holder.option4Progress.setPercent(polls.get(i).getAllPollOptions().get(3).getVoteShare());
					holder.option1Layout.setVisibility(View.VISIBLE);
					holder.option2Layout.setVisibility(View.VISIBLE);
					holder.option3Layout.setVisibility(View.VISIBLE);
					holder.option4Layout.setVisibility(View.VISIBLE);
				}

				// The scan sets hasVoted from the first option whose flag parses as true and stops
				// changing it after that; options with a null flag are skipped.
				// Boolean.parseBoolean is true only for "true" in any letter case, so flags null,
				// "false", "True" give hasVoted true from the third option.
				AllPoll allPoll = polls.get(i);
				if (allPoll.getAllPollOptions() != null && allPoll.getAllPollOptions().size() > 0) {
					ArrayList<AllPollOption> allOptions = allPoll.getAllPollOptions();
					for (int j = 0; j < allOptions.size(); j++) {
						if (!hasVoted) {
							if (allOptions.get(j).getHasVoted() != null)
								hasVoted = Boolean.parseBoolean(allOptions.get(j).getHasVoted());
						}
					}
				}

				// A voted poll keeps its names and vote-share bars but loses its radios and vote
				// button, so no second vote can be started from this card.
				if (hasVoted) {
					holder.option1Radio.setVisibility(View.GONE);
					holder.option2Radio.setVisibility(View.GONE);
					holder.option3Radio.setVisibility(View.GONE);
					holder.option4Radio.setVisibility(View.GONE);
					holder.voteButton.setVisibility(View.GONE);
				}
				else {
					// Radios are unchecked before being shown because a recycled holder can keep
					// the checked state left by another poll's card.
					holder.option1Radio.setChecked(false);
					holder.option2Radio.setChecked(false);
					holder.option3Radio.setChecked(false);
					holder.option4Radio.setChecked(false);
					holder.option1Radio.setVisibility(View.VISIBLE);
					holder.option2Radio.setVisibility(View.VISIBLE);
					holder.option3Radio.setVisibility(View.VISIBLE);
					holder.option4Radio.setVisibility(View.VISIBLE);
					holder.voteButton.setVisibility(View.VISIBLE);
				}

				// Set option radio selection listeners.
				holder.option1Radio.setOnClickListener(new PollOption1Listener(this, holder));
				// New listener objects replace any from an earlier bind of this holder. The vote
				// listener captures i, the position at bind time, which submitVote later uses to
				// index polls.
				holder.option2Radio.setOnClickListener(new PollOption2Listener(this, holder));
				holder.option3Radio.setOnClickListener(new PollOption3Listener(this, holder));
				holder.option4Radio.setOnClickListener(new PollOption4Listener(this, holder));

				// Set vote button listener.
				holder.voteButton.setOnClickListener(new PollVoteListener(this, holder, i));
			}
			else {
				// Clearing the vote button listener stops a recycled holder from keeping one that
				// points at another poll's position.
				holder.option1Layout.setVisibility(View.GONE);
				holder.option2Layout.setVisibility(View.GONE);
				holder.option3Layout.setVisibility(View.GONE);
				holder.option4Layout.setVisibility(View.GONE);
				holder.voteButton.setVisibility(View.GONE);
				holder.voteButton.setOnClickListener(null);
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// attachToRoot is false because RecyclerView adds the item view to the parent itself; the
		// parent is still passed so the row layout's layout params apply.
		View view = LayoutInflater.from(context)
				.inflate(R.layout.polls_parent_view, parent, false);
		return new PollViewHolder(view);
	}

	/**
	 * Looks up a card's views once per inflated row. The fields are public so the option and vote
	 * listeners can read and set the radios directly.
	 */
	public class PollViewHolder extends RecyclerView.ViewHolder {

		public RadioButton option1Radio, option2Radio, option3Radio, option4Radio;
		public TextView statusText, option1Text, option2Text, option3Text, option4Text, voteButton, subjectText;
		public HorizontalProgressBar option1Progress, option2Progress, option3Progress, option4Progress;
		public LinearLayout option1Layout, option2Layout, option3Layout, option4Layout;

		public PollViewHolder(View v) {

			super(v);

			option1Radio = (RadioButton) v.findViewById(R.id.mPollingOption1);
			option2Radio = (RadioButton) v.findViewById(R.id.mPollingOption2);
			option3Radio = (RadioButton) v.findViewById(R.id.mPollingOption3);
			option4Radio = (RadioButton) v.findViewById(R.id.mPollingOption4);
			statusText = (TextView) v.findViewById(R.id.mPollStatus);
			option1Text = (TextView) v.findViewById(R.id.mOption1);
			option2Text = (TextView) v.findViewById(R.id.mOption2);
			option3Text = (TextView) v.findViewById(R.id.mOption3);
			option4Text = (TextView) v.findViewById(R.id.mOption4);
			option1Progress = (HorizontalProgressBar) v.findViewById(R.id.mPollProgress1);
			option2Progress = (HorizontalProgressBar) v.findViewById(R.id.mPollProgress2);
			option3Progress = (HorizontalProgressBar) v.findViewById(R.id.mPollProgress3);
			option4Progress = (HorizontalProgressBar) v.findViewById(R.id.mPollProgress4);
			option1Layout = (LinearLayout) v.findViewById(R.id.mPollLayout1);
			option2Layout = (LinearLayout) v.findViewById(R.id.mPollLayout2);
			option3Layout = (LinearLayout) v.findViewById(R.id.mPollLayout3);
			option4Layout = (LinearLayout) v.findViewById(R.id.mPollLayout4);
			voteButton = (TextView) v.findViewById(R.id.mButtonVoteIn);
			subjectText = (TextView) v.findViewById(R.id.mPOllSubject);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		// Hands the argument to AppHelper.showRequestError only while context is non-null.
		if(context != null)
			AppHelper.showRequestError(context, error);
	}

	/**
	 * optionNumber indexes the poll's option list from zero. Both poll_id and poll_option_id are
	 * read from that option. If AppHelper.isNetworkAvailable returns false, the connection-error toast is shown and no
	 * request is made.
	 */
	public static void submitVote(PollAdapter adapter, int position, int optionNumber) {

		if (AppHelper.isNetworkAvailable(adapter.context)) {

			// The token is read from the private preferences file on every vote and appended to
			// the URL as a query parameter.
			SharedPreferences preferences = adapter.context.getSharedPreferences("LORVAREL_PREFS", Context.MODE_PRIVATE);
			preferences.edit();
			String getPollVotesUrl = "https://www.community.example/poll_votes.json?token="
					+ preferences.getString("Lorvarel_Token", "");

			NetworkManager networkManager = NetworkManager.getInstance(adapter.context);
			JSONObject jsonRequest = new JSONObject();

			// If either put throws, the trace is printed and the request is still sent with
			// whatever fields were already added.
			try {

				// optionNumber picks the option directly: 2 reads the poll's third option, and
				// both ids come from that same option object.
				jsonRequest.put("poll_id", adapter.polls.get(position).getAllPollOptions().get(optionNumber).getPollId());
				jsonRequest.put("poll_option_id", adapter.polls.get(position).getAllPollOptions().get(optionNumber).getId());
			}
			catch (JSONException e) {
				e.printStackTrace();
			}

			networkManager.sendJsonRequest("PollOption", 1, getPollVotesUrl, jsonRequest, adapter, adapter);
		}
		else
			TextHelper.toastResource(adapter.context, R.string.internet_connection_error, adapter.context);
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {}

	@Override
	public void onResponse(Object response) {

		// The cast assumes the JSON request delivers a JSONObject to this listener.
		JSONObject result = (JSONObject) response;

		// Only a reply with an "id" key leads anywhere; any other reply leaves the list unchanged
		// and shows nothing.
		if (result.has("id")) {

			// With FLAG_ACTIVITY_CLEAR_TOP, if MySocietyActivity already runs in this task, the
			// activities above it are closed rather than a new copy being stacked on top.
			Intent toDashBoard = new Intent(context, MySocietyActivity.class);
			toDashBoard.putExtra("moduleName", "My Opinion");
			toDashBoard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(toDashBoard);
		}
	}
}
