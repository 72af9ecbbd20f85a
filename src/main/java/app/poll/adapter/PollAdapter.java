/*
 * Binds each poll in a list it shares with its caller into a row of up to four options, showing
 * each option's name and vote-share bar. It hides the row's radios once any option reports the
 * user has voted. Listeners created at bind time keep one radio checked, and the vote button's
 * listener calls submitVote, which POSTs the chosen poll and option ids with the stored token. The
 * adapter is its own Volley listener: an error is shown as an API error, and a response carrying
 * an id reopens MySocietyActivity on the My Opinion module.
 */
package app.poll.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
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
import app.util.NetworkUtils;
import app.util.TextHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Poll Adapter: Renders the view for Poll listing
 **/

public class PollAdapter extends RecyclerView.Adapter implements Response.ErrorListener, Response.Listener {
    /**
     * Used to inflate rows, read preferences, get the network manager and start the activity after
     * a vote. submitVote reads it through its adapter argument.
     */
    public Context context;
    /**
     * The caller's list, held by reference. Binding and getItemCount read it live, so polls the
     * fragment adds or clears show once it calls notifyDataSetChanged.
     */
    public final ArrayList<AllPoll> polls;
    /**
     * Scratch flag shared by all rows. onBindViewHolder resets and recomputes it for the poll
     * being bound, so it reflects only the most recently bound row.
     */
    public boolean hasVoted=false;
    public UserDataCache accountStore = UserDataCache.getInstance();
    /**
     * Read from the cache singleton when the adapter is created, because field initializers run
     * before the constructor body.
     */
    private ArrayList<AccountData> accounts = accountStore.getAccounts();
    /**
     * Looks up the row's views once per inflated row. Each of the four option rows has a radio, a
     * name text and a percentage bar, and layouts 2 to 4 are kept so binding can hide rows a poll
     * does not use.
     */
    public class PollViewHolder extends RecyclerView.ViewHolder {
        public TextView pollStatus, subjectText;
        public TextView option1Text, option2Text, option3Text, option4Text, voteButton;
        public RadioButton option1Radio, option2Radio, option3Radio, option4Radio;
        public HorizontalProgressBar progress1, progress2, progress3, progress4;
        public LinearLayout layout2, layout3, layout4;

        public PollViewHolder(View view) {
            super(view);
            option1Radio = view.findViewById(R.id.mPollingOption1);
            option2Radio = view.findViewById(R.id.mPollingOption2);
            option3Radio = view.findViewById(R.id.mPollingOption3);
            option4Radio = view.findViewById(R.id.mPollingOption4);
            pollStatus = view.findViewById(R.id.mPollStatus);
            option1Text = view.findViewById(R.id.mOption1);
            option2Text = view.findViewById(R.id.mOption2);
            option3Text = view.findViewById(R.id.mOption3);
            option4Text = view.findViewById(R.id.mOption4);
            progress1 = view.findViewById(R.id.mPollProgress1);
            progress2 = view.findViewById(R.id.mPollProgress2);
            progress3 = view.findViewById(R.id.mPollProgress3);
            progress4 = view.findViewById(R.id.mPollProgress4);
            LinearLayout layout1 = view.findViewById(R.id.mPollLayout1);
            layout2 = view.findViewById(R.id.mPollLayout2);
            layout3 = view.findViewById(R.id.mPollLayout3);
            layout4 = view.findViewById(R.id.mPollLayout4);
            voteButton = view.findViewById(R.id.mButtonVoteIn);
            subjectText = view.findViewById(R.id.mPOllSubject);
        }
    }

    public PollAdapter(Context context, ArrayList<AllPoll> list, FragmentManager supportFragmentManager) {
        this.context = context;
        this.polls = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The same layout serves
        // every view type.
        View view = LayoutInflater.from(context).inflate(R.layout.polls_admin_parent_view, parent, false);
        return new PollViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns only PollViewHolder instances.
        PollViewHolder pollHolder = (PollViewHolder) holder;
        // Reset before scanning this poll, so a true value left by a previously bound row does not
        // hide this row's radios.
        hasVoted = false;
        if (polls.size() > 0) {
            pollHolder.subjectText.setText(polls.get(position).getSubject());
            pollHolder.pollStatus.setText(polls.get(position).getStatus());
            // A poll with an empty option list gets only its subject and status. No option text is
            // set and no click listeners are attached.
            if (polls.get(position).getAllPollOptions().size() > 0) {
                // Rows are made visible first because a recycled holder may have hidden some for a
                // poll with fewer options. The size branches below then hide the unused rows; for
                // example, 2 options fill rows 1 and 2 and hide rows 3 and 4.
                pollHolder.layout2.setVisibility(View.VISIBLE);
                pollHolder.layout3.setVisibility(View.VISIBLE);
                pollHolder.layout4.setVisibility(View.VISIBLE);
                if (polls.get(position).getAllPollOptions().size() == 1) {
                    pollHolder.option1Text.setText(polls.get(position).getAllPollOptions().get(0).getName());
                    pollHolder.progress1.setPercent(polls.get(position).getAllPollOptions().get(0).getVoteShare());
                    pollHolder.layout2.setVisibility(View.GONE);
                    pollHolder.layout3.setVisibility(View.GONE);
                    pollHolder.layout4.setVisibility(View.GONE);
                }
                if (polls.get(position).getAllPollOptions().size() == 2) {
                    pollHolder.option1Text.setText(polls.get(position).getAllPollOptions().get(0).getName());
                    pollHolder.progress1.setPercent(polls.get(position).getAllPollOptions().get(0).getVoteShare());
                    pollHolder.option2Text.setText(polls.get(position).getAllPollOptions().get(1).getName());
                    pollHolder.progress2.setPercent(polls.get(position).getAllPollOptions().get(1).getVoteShare());
                    pollHolder.layout3.setVisibility(View.GONE);
                    pollHolder.layout4.setVisibility(View.GONE);
                }
                if (polls.get(position).getAllPollOptions().size() == 3) {
                    pollHolder.option1Text.setText(polls.get(position).getAllPollOptions().get(0).getName());
                    pollHolder.progress1.setPercent(polls.get(position).getAllPollOptions().get(0).getVoteShare());
                    pollHolder.option2Text.setText(polls.get(position).getAllPollOptions().get(1).getName());
                    pollHolder.progress2.setPercent(polls.get(position).getAllPollOptions().get(1).getVoteShare());
                    pollHolder.option3Text.setText(polls.get(position).getAllPollOptions().get(2).getName());
                    pollHolder.progress3.setPercent(polls.get(position).getAllPollOptions().get(2).getVoteShare());
                    pollHolder.layout4.setVisibility(View.GONE);
                }
                if (polls.get(position).getAllPollOptions().size() == 4) {
                    pollHolder.option1Text.setText(polls.get(position).getAllPollOptions().get(0).getName());
                    pollHolder.progress1.setPercent(polls.get(position).getAllPollOptions().get(0).getVoteShare());
                    pollHolder.option2Text.setText(polls.get(position).getAllPollOptions().get(1).getName());
                    pollHolder.progress2.setPercent(polls.get(position).getAllPollOptions().get(1).getVoteShare());
                    pollHolder.option3Text.setText(polls.get(position).getAllPollOptions().get(2).getName());
                    pollHolder.progress3.setPercent(polls.get(position).getAllPollOptions().get(2).getVoteShare());
                    pollHolder.option4Text.setText(polls.get(position).getAllPollOptions().get(3).getName());
                    pollHolder.progress4.setPercent(polls.get(position).getAllPollOptions().get(3).getVoteShare());
                }


                AllPoll allPoll=polls.get(position);
                // Once any option sets hasVoted to true, the guard stops further updates. Null
                // values are skipped, and Boolean.parseBoolean gives true only for "true" in any
                // letter case. For three options with values null, "false" and "true", the result
                // is true and the radios are hidden.
                if(allPoll.getAllPollOptions()!=null && allPoll.getAllPollOptions().size()>0){
                    ArrayList<AllPollOption> allPollOptions=allPoll.getAllPollOptions();
                    for(int iter=0;iter<allPollOptions.size();iter++){
                        if(!hasVoted){
                            if(allPollOptions.get(iter).getHasVoted()!=null){
                                hasVoted = Boolean.parseBoolean(allPollOptions.get(iter).getHasVoted());
                            }
                        }
                    }
                }

                // A poll already voted on shows only names and bars; with the radios hidden, the
                // user cannot pick an option in this row.
                if (hasVoted) {
                    pollHolder.option1Radio.setVisibility(View.GONE);
                    pollHolder.option2Radio.setVisibility(View.GONE);
                    pollHolder.option3Radio.setVisibility(View.GONE);
                    pollHolder.option4Radio.setVisibility(View.GONE);

                } else {
                    pollHolder.option1Radio.setVisibility(View.VISIBLE);
                    pollHolder.option2Radio.setVisibility(View.VISIBLE);
                    pollHolder.option3Radio.setVisibility(View.VISIBLE);
                    pollHolder.option4Radio.setVisibility(View.VISIBLE);
                }

                // Listeners are rebuilt on every bind so they point at this holder. The vote
                // listener captures this bind's position, which submitVote uses to look the poll
                // up in polls.
                pollHolder.option1Radio.setOnClickListener(new PollOption1Listener(this, pollHolder));
                pollHolder.option2Radio.setOnClickListener(new PollOption2Listener(this, pollHolder));
                pollHolder.option3Radio.setOnClickListener(new PollOption3Listener(this, pollHolder));
                pollHolder.option4Radio.setOnClickListener(new PollOption4Listener(this, pollHolder));
                pollHolder.voteButton.setOnClickListener(new PollVoteListener(this, pollHolder, position));
            }
        }

    }


    @Override
    public int getItemCount() {
        // Counts the shared list, so clears and additions made by the fragment are reflected after
        // it notifies.
        return polls.size();
    }


    /**
     * Static so the listeners can call it with the adapter passed in. position picks the poll and
     * i picks the zero-based option within it, and both ids sent come from that option object.
     * When offline, only a toast is shown.
     */
    public static void submitVote(PollAdapter adapter, int position, int i) {
        if (NetworkUtils.isNetworkAvailable(adapter.context)) {
            SharedPreferences sharedPreferences = adapter.context.getSharedPreferences("LORVAREL_PREFS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // A missing token falls back to the empty default and is still appended to the URL.
            String token = sharedPreferences.getString("Lorvarel_Token", "");
            String urlPollSubmit = "https://www.portal.example/poll_votes.json?token=" + token;
            NetworkManager networkRequester = NetworkManager.getInstance(adapter.context);
            JSONObject jsonObject = new JSONObject();
            try {
                // poll_id comes from the option's getPollId and poll_option_id from its getId. If
                // put throws, the trace is printed and the request still goes out with whatever
                // fields were added.
                jsonObject.put("poll_id", adapter.polls.get(position).getAllPollOptions().get(i).getPollId());
                jsonObject.put("poll_option_id", adapter.polls.get(position).getAllPollOptions().get(i).getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sent under the tag "PollOption", with the adapter itself receiving both the success
            // and error callbacks below.
            networkRequester.sendJsonRequest("PollOption", Request.Method.POST, urlPollSubmit, jsonObject, adapter, adapter);
        }
        else {
            TextHelper.toastResource(adapter.context, R.string.internet_connection_error, adapter.context);
        }
    }

    @Override
    public void onErrorResponse(VolleyError apiError) {
        // Context is checked before showing the error, because it is needed to display it.
        if(context != null) {
            NetworkUtils.showApiError(context, apiError);

        }
    }

    @Override
    public void onResponse(Object jsonObject) {
        JSONObject object = (JSONObject) jsonObject;
        // A response containing an id is taken as an accepted vote. FLAG_ACTIVITY_CLEAR_TOP brings
        // an existing MySocietyActivity to the front by finishing the activities above it. A
        // response without an id does nothing.
        if (object.has("id")) {
            Intent intent = new Intent(context, MySocietyActivity.class);
            intent.putExtra("moduleName", "My Opinion");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);

        }
    }
}
