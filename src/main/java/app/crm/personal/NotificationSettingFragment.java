/*
 * Shows one on/off row per menu module for the user's notification settings, plus an IVR call
 * switch. Module names come from MenuPermissions, either already loaded or fetched through the
 * roles and active-modules chain started in onCreate. onCreateView maps those names to server
 * notification types and posts them all as allowed. It then asks for the current choices, whose
 * reply fills notificationChoices in type order and refreshes the shared adapter. Flipping a row
 * sends that choice's id with its new allowed value. The IVR switch starts from the saved
 * preference and hands changes to SocietyCheckedListener.
 */
package app.crm.personal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.NotificationChoice.NotificationChoice;
import com.lorvarel.SunteckReality.model.modulepermission.ModulePermission;

import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.photo.AppUtils;
import app.permissions.MenuPermissions;
import app.permissions.ModulePermissionManager;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replies to this fragment's own requests arrive in onResponse and failures in onErrorResponse. onResponse picks the handling by
 * the keys present in the reply, not by the request tag.
 */
public class NotificationSettingFragment extends Fragment implements Response.ErrorListener, Response.Listener {

    /**
     * Host activity from onAttach, used for prefs, network checks, toasts and the request client.
     */
    public Activity activity;
    public NetworkManager apiClient;
    public AppPrefs sessionManager;
    /**
     * Request tag used by updateIvrEnabled.
     */
    public String tag="UpdateIVRCall";
    public Switch ivrSwitch;
    public RecyclerView recyclerView;
    public NotificationAdapter notificationAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * notificationTypes as a JSON array, sent as notif_type in the bulk post.
     */
    public JSONArray notificationTypesJson;
    /**
     * Server choices reordered to follow notificationTypes; the adapter holds this same list.
     */
    public ArrayList<NotificationChoice> notificationChoices;
    /**
     * Server type names derived from moduleNames in onCreateView. A module name with no mapping
     * adds nothing, so this list can be shorter than moduleNames.
     */
    public ArrayList<String> notificationTypes;
    /**
     * Row labels, either MenuPermissions.sectionNames or the empty list onCreateView creates when
     * none were set.
     */
    public ArrayList<String> moduleNames;
    public ModulePermission modulePermission;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate, so activity is set before onCreate needs it for prefs and
        // the client.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sessionManager = new AppPrefs(activity);
        apiClient = NetworkManager.getInstance(activity);

        // Module names are reused when MenuPermissions already has a context. Otherwise they are
        // fetched in a chain: roles, then active modules, and moduleNames is only set once the
        // lock_fees reply reaches onResponse.
        if (MenuPermissions.getInstance().context != null) {
            moduleNames = MenuPermissions.sectionNames;
        }else {
            if (AppHelper.isNetworkAvailable(activity)) {
                apiClient = NetworkManager.getInstance(activity);
                // The reply to this request is recognised in onResponse by its name and
                // permissions keys.
                String url = "https://www.backend.example/admin/get_role.json?token=" + sessionManager.getToken();
                // This fragment is both listeners, so success and failure land in onResponse and
                // onErrorResponse.
                apiClient.sendJsonRequest("GET ROLES", 0, url, null, this, this);
            } else {
                // Offline, no chain starts and moduleNames stays null until onCreateView replaces
                // it with an empty list.
                AppUtils.showToast(activity, activity.getString(R.string.internet_connection_error));
            }
        }


    }

    /**
     * Called from onResponse after the roles reply, so it runs only once permissions have been initialised.
     */
    public final void loadActiveModules() {
        if (AppHelper.isNetworkAvailable(activity)) {
            // The request is scoped to the stored society, and its reply is recognised in
            // onResponse by the lock_fees key.
            String url = "https://www.backend.example/active_society_modules.json?token=" + sessionManager.getToken()
                    + "&society_id=" + sessionManager.getSocietyId();

            // The fragment is both listeners again, so the lock_fees reply reaches onResponse.
            apiClient.sendJsonRequest("GET_MODULE_TAG", 0, url, null, this, this);
        } else {
            AppUtils.showToast(activity, activity.getString(R.string.internet_connection_error));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_setting, container, false);

        // New lists each time the view is built, so a recreated view starts with no types and no
        // choices.
        notificationChoices = new ArrayList<>();
        notificationTypes = new ArrayList<>();

        ivrSwitch = (Switch) view.findViewById(R.id.mSwitch);
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        // Vertical list, one row per module.
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter holds these same list objects, so clearing and refilling notificationChoices
        // in onResponse shows up without building a new adapter.
        if (moduleNames == null) {
            moduleNames = new ArrayList<>();
        }
        notificationAdapter = new NotificationAdapter(activity,moduleNames, notificationChoices);
        recyclerView.setAdapter(notificationAdapter);

        // The switch starts from the saved IVR flag, false when unset. It is set before the
        // listener is attached, so this initial setChecked sends no update.
        ivrSwitch.setChecked(sessionManager.preferences.getBoolean(sessionManager.ivrEnabledKey, false));
        // The listener receives this fragment so it can act on the change.
        ivrSwitch.setOnCheckedChangeListener(new SocietyCheckedListener(this));

        // map module names to the server's notification types
        for (int i = 0; i < moduleNames.size(); i++) {
            // For example, moduleNames [Polls, Visitors, Reports] gives notificationTypes [Poll,
            // Gatekeeper]. Reports has no case and adds nothing, so positions in the two lists
            // need not line up.
            switch (moduleNames.get(i)) {
                case "Polls":
                    notificationTypes.add("Poll");
                    break;
                case "Events":
                    notificationTypes.add("Event");
                    break;
                case "Notice Board":
                    notificationTypes.add("Noticeboard");
                    break;
                case "My Club":
                    notificationTypes.add("FacilityBooking");
                    break;
                case "Visitors":
                    notificationTypes.add("Gatekeeper");
                    break;
                case "Bills & Payment":
                    notificationTypes.add("AdminInvoice");
                    break;
                case "MyStaff":
                    notificationTypes.add("SocietyStaff");
                    break;
                case "Helpdesk":
                    notificationTypes.add("Complaint");
                    break;
                case "Concierge Services":
                    notificationTypes.add("OsrAppointment");
                    break;
            }
        }

        // Built once after the mapping and reused as notif_type in the bulk post.
        notificationTypesJson = new JSONArray(notificationTypes);
        notificationTypes.toString();
        notificationTypesJson.toString();
        notificationTypes.size();

        try{

            if (AppHelper.isNetworkAvailable(activity)) {
                String url = "https://www.backend.example/notification_choices.json?token=" + sessionManager.getToken();
                JSONObject jsonObject = new JSONObject();
                JSONObject jsonObject2 = new JSONObject();
                // The body is {notification_choice: {user_id, society_id, notif_type: [types],
                // allowed: true}}, with allowed applying to the whole type list.
                jsonObject.put("user_id",sessionManager.getUserId());
                jsonObject.put("society_id",sessionManager.getSocietyId());
                jsonObject.put("notif_type",notificationTypesJson);
                notificationTypesJson.toString();
                sessionManager.getSocietyId();
                jsonObject.put("allowed",true);
                jsonObject2.put("notification_choice", jsonObject);
                jsonObject2.toString();


                // No success listener is passed, so only a failure of this request reaches this
                // fragment, through onErrorResponse.
                apiClient.sendJsonRequest("POST NOTITICATION BLOCK", 1, url, jsonObject2, null, this);
            } else {
                AppUtils.showToast(activity, getResources().getString(R.string.internet_connection_error));
            }
        } catch (JSONException e) {
            // A JSON building failure is only printed, and the GET request below still runs.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The current choices come back to onResponse under the "notification_choices" key.
        if (AppHelper.isNetworkAvailable(activity)) {
            String url = "https://www.backend.example/notification_choices.json?token=" + sessionManager.getToken();
            apiClient.sendJsonRequest("GET_NOTITICATION_BLOCK", 0, url, null, this, this);
        } else {
            AppUtils.showToast(activity, getResources().getString(R.string.internet_connection_error));
        }
        return view;
    }

    /**
     * Static, taking the fragment explicitly. Offline it does nothing and shows no toast. The
     * reply carries "ivr_enabled", which onResponse saves to prefs.
     */
    public static void updateIvrEnabled(NotificationSettingFragment settingFragment, int value){
        // The network check uses getActivity(), while the request client is built from the stored
        // activity field.
        if (AppHelper.isNetworkAvailable(settingFragment.getActivity())) {
            String url = "https://www.backend.example/update_ivr_enabled.json?token=" + settingFragment.sessionManager.getToken();
            JSONObject jsonObject = new JSONObject();
            try {
                // value is sent as an int under ivr_enabled.
                jsonObject.put("ivr_enabled", value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            jsonObject.toString();
            // Fetches the shared client again from the fragment's activity before sending.
            settingFragment.apiClient = NetworkManager.getInstance(settingFragment.activity);
            settingFragment.apiClient.sendJsonRequest(settingFragment.tag, 2, url, jsonObject, settingFragment, settingFragment);
        }
    }

    @Override
    public void onResponse(Object result) {
        // Each reply is cast to JSONObject before its keys are checked.
        JSONObject jsonObject = (JSONObject) result;
        jsonObject.toString();
        Gson objectMapper = new Gson();

        try {
            // Branches are tried in this order and only the first match is handled. A reply with
            // none of these keys is ignored.
            if (jsonObject.has("name") && jsonObject.has("permissions")) {
                MenuPermissions.getInstance().initialize(activity, jsonObject.toString());
                loadActiveModules();
            } else if (jsonObject.has("lock_fees")) {
                JSONArray array = jsonObject.getJSONArray("lock_fees");
                // An empty lock_fees array leaves permissions and moduleNames as they were.
                if (array.length() > 0) {
                    // The whole reply, not only the lock_fees array, is mapped to
                    // ModulePermission.
                    modulePermission = objectMapper.fromJson(jsonObject.toString(), ModulePermission.class);
                    ModulePermissionManager.getInstance().loadPermissions(activity, modulePermission);
                    // Called before sectionNames is read below; the array it returns is not kept.
                    MenuPermissions.getInstance().buildMenuItems().toArray(new String[0]);
                    moduleNames = MenuPermissions.sectionNames;
                }
            }else if(jsonObject.has("notification_choices")){
                JSONArray jsonArray = jsonObject.getJSONArray("notification_choices");

                // Cleared before refilling so a repeated reply does not duplicate rows.
                if (notificationChoices.size()>0){
                    notificationChoices.clear();
                }

                // The outer loop runs over types, so choices follow row order. Types [Poll, Event]
                // and reply entries [Event, Poll] give choices [Poll, Event]. A type with two
                // matching entries adds both, and a type with none adds nothing.
                for (int num = 0 ; num < notificationTypes.size() ; num++) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // get throws JSONException when an entry has no notif_type key. The catch
                        // below then ends the loop with a partial list, and no refresh is sent.
                        if (notificationTypes.get(num).equals(jsonArray.getJSONObject(i).get("notif_type"))) {
                            NotificationChoice mapper = new Gson().fromJson(jsonArray.getJSONObject(i).toString(),NotificationChoice.class);
                            notificationChoices.add(mapper);
                        }
                    }
                }

                notificationChoices.size();

                // The adapter holds this list, so notifying it is enough to rebind the switches.
                notificationAdapter.notifyDataSetChanged();

            } else if (jsonObject.has("ivr_enabled")) {
                // getBoolean also accepts the strings true and false. Any other value throws and
                // is caught below.
                sessionManager.setIvrCallEnabled(jsonObject.getBoolean("ivr_enabled"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Failures from any request that names this fragment as error listener end here, with
        // nothing shown to the user.
        error.toString();
    }

    /**
     * Inner class, so it can reach the fragment through fragment(). Rows come from moduleNames and
     * switch states from choices.
     */
    public class NotificationAdapter extends RecyclerView.Adapter {

        public String logTag = "NOTIFICATION SETTING";
        public Context context;
        public ArrayList<String> moduleNames;
        public ArrayList<NotificationChoice> choices;
        public NotificationAdapter(Context context, ArrayList<String> moduleNames,ArrayList<NotificationChoice>choices) {
            this.context = context;
            this.moduleNames = moduleNames;
            this.choices = choices;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.notification_setting_child, parent, false);
            return new NotificationViewHolder(view);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            NotificationViewHolder holder = (NotificationViewHolder) viewHolder;

            try {
                // Guards the get below; getItemCount is also 0 in this case.
                if (moduleNames.size() > 0) {

                    holder.moduleNameText.setText(moduleNames.get(position));
                    // Switches are set only when there is exactly one choice per module. Otherwise
                    // the row keeps whatever switch state its reused view had. setChecked fires
                    // the row's listener when the state changes, which calls updateAllowed for
                    // that position.
                    if (choices.size()==moduleNames.size()){
                        holder.moduleSwitch.setChecked(choices.get(position).getAllowed());
                    }
                }

            } catch (Exception e) {
                // A bind error is printed and the row is left partly bound.
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // The row count follows moduleNames, not choices, so rows appear before the choices
            // reply arrives.
            return moduleNames.size();
        }

        public class NotificationViewHolder extends RecyclerView.ViewHolder {
            public TextView moduleNameText;
            public Switch moduleSwitch;

            public NotificationViewHolder(View itemView) {
                super(itemView);

                moduleNameText = (TextView) itemView.findViewById(R.id.moduleNameTXT);

                moduleSwitch = (Switch) itemView.findViewById(R.id.mSwitch);
                moduleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // getAdapterPosition returns -1 when the row is no longer bound, and
                        // updateAllowed rejects that value.
                        int getposition = getAdapterPosition();

                        // Reads the switch itself, which already holds the new state when this
                        // runs.
                        if (moduleSwitch.isChecked()){
                            updateAllowed(NotificationAdapter.this,getposition,true);
                        }else {
                            updateAllowed(NotificationAdapter.this,getposition,false);
                        }
                    }
                });
            }
        }

        /**
         * position must index adapter.choices, because the URL uses that choice's id. With no
         * choice at that position, nothing is sent. Replies go only to the logging listeners.
         */
        public static void updateAllowed(NotificationAdapter adapter, int position, boolean value) {
            if (position < 0 || position >= adapter.choices.size()) {
                return;
            }

            // The enclosing fragment supplies the activity, token and request client.
            if (AppHelper.isNetworkAvailable(adapter.fragment().activity)) {
                String url = "https://www.backend.example/notification_choices/" + adapter.choices.get(position).getId()
                        + ".json?token=" + adapter.fragment().sessionManager.getToken();
                JSONObject jsonObject = new JSONObject();
                try {
                    // The body holds only the allowed flag; the choice is named by its id in the
                    // path.
                    jsonObject.put("allowed",value);
                    jsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adapter.fragment().apiClient.sendJsonRequest(adapter.logTag, 7, url, jsonObject, new JsonResponseLogger(adapter), new ErrorResponseLogger(adapter));
            } else {
                // Offline, no request is queued and the user sees the connection toast.
                Activity activity = adapter.fragment().activity;
                AppUtils.showToast(activity, activity.getString(R.string.internet_connection_error));
            }
        }

        /**
         * Gives updateAllowed, which receives the adapter as a parameter, access to the enclosing
         * fragment.
         */
        private NotificationSettingFragment fragment() {
            return NotificationSettingFragment.this;
        }
    }
}
