/*
 * Backs the contact picker list: it holds the full contact list that ContactsLoadTask fills, a
 * filtered copy that the list actually shows, and the selected contacts. applyFilter rebuilds the
 * filtered copy from the full list and asks the list to redraw, and getView reads rows by position
 * from that copy. Rows whose id is "99999" are drawn as alphabet headers instead of contacts.
 * Toggling a row's checkbox updates the selection and two index-aligned name and number lists,
 * then copies those into the host activity and refreshes its done button, so host must be a
 * MainContactListActivity before any box is toggled.
 */
package app.contacts.picker;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvarel.SunteckReality.CommonFiles.Contact.activity.MainContactListActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.UserModule.Contact;
import com.lorvarel.SunteckReality.model.UserModule.ContactsList;

import app.listeners.TagListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ContactListAdapter extends BaseAdapter {
    public Context context;
    /**
     * Full list; ContactsLoadTask appends loaded batches here and then reapplies the filter.
     */
    public ContactsList contacts;
    public ContactsList filteredContacts;
    public ContactsList selectedContacts;

    /**
     * Last applied filter, lower-cased and trimmed; the loader reapplies it after each batch so
     * the visible rows keep matching the user's search.
     */
    public String filter;
    /**
     * Parallel to names: entry i of each list belongs to the same selection, in the order the
     * boxes were checked.
     */
    public final ArrayList<String> numbers = new ArrayList<>();
    public final ArrayList<String> names = new ArrayList<>();
    public TagListener host;

    public ContactListAdapter(Context context, ContactsList contacts) {
        this.context = context;
        this.contacts = contacts;
        filteredContacts = new ContactsList();
        selectedContacts = new ContactsList();
        filter = "";
    }

    /**
     * Looks up by the integer form of the id, so a non-numeric id makes Integer.parseInt throw
     * NumberFormatException.
     */
    public boolean isSelected(Contact contact) {
        Contact k = selectedContacts.getContact(Integer.parseInt(contact.id));
        return k != null;
    }

    public void applyFilter(String str) {
        filteredContacts.contactArrayList.clear();
        // The empty case copies every row, headers included. A filter of only spaces takes the
        // else branch but trims to an empty string, which every name contains, so it also keeps
        // every row.
        if (str.isEmpty() || str.length() < 1) {
            filteredContacts.contactArrayList.addAll(contacts.contactArrayList);
            filter = "";
        } else {
            filter = str.toLowerCase().trim();
            for (int i = 0; i < contacts.contactArrayList.size(); i++) {
                // Header rows are filtered by their letter too: filter "a" keeps header "A"
                // because "a" contains "a", while filter "an" drops every header.
                if (contacts.contactArrayList.get(i).name.toLowerCase().contains(filter)) {
                    filteredContacts.addContact(contacts.contactArrayList.get(i));

                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return filteredContacts.getCount();
    }

    @Override
    public Object getItem(int position) {
        return filteredContacts.contactArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Header rows all parse to 99999, so several rows can share this id.
        return Long.parseLong(filteredContacts.contactArrayList.get(position).id);
    }

    public static class ViewHolder {
        public CheckBox checkBox;
        public TextView title;
        public TextView alphabetHeader;
        public CircleImageView photo;
        public LinearLayout container;
    }

    @Override
    public View getView(int pos, View inView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view keeps its ViewHolder in the tag, so findViewById runs only when a row is
        // first inflated.
        if (inView == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            inView = inflater.inflate(R.layout.contact_item, parent, false);
            holder = new ViewHolder();
            holder.checkBox = (CheckBox) inView.findViewById(R.id.chk_contact);
            holder.title = (TextView) inView.findViewById(R.id.chk_contactTXT);
            holder.photo = (CircleImageView) inView.findViewById(R.id.conIMG);
            holder.container = (LinearLayout) inView.findViewById(R.id.mainLL);
            holder.alphabetHeader = (TextView) inView.findViewById(R.id.titALPhATXT);
            inView.setTag(holder);
        } else {
            holder = (ViewHolder) inView.getTag();
        }
        // Id "99999" marks an alphabet header row
        if (filteredContacts.contactArrayList.get(pos).id.equals("99999")) {
            holder.container.setVisibility(View.GONE);
            holder.alphabetHeader.setVisibility(View.VISIBLE);
            holder.alphabetHeader.setText(filteredContacts.contactArrayList.get(pos).getName());
            // Both views of a header row get id 99999 so no contact id from the view's previous
            // use is left on them.
            holder.title.setId(Integer.parseInt("99999"));
            holder.checkBox.setId(Integer.parseInt("99999"));

        } else {
            holder.container.setVisibility(View.VISIBLE);
            holder.alphabetHeader.setVisibility(View.GONE);
            holder.title.setText(filteredContacts.contactArrayList.get(pos).toString());
            // The checkbox's view id carries the contact id; the checked listener below reads it
            // back with getId to find which contact was toggled.
            holder.title.setId(Integer.parseInt(filteredContacts.contactArrayList.get(pos).id));
            holder.checkBox.setId(Integer.parseInt(filteredContacts.contactArrayList.get(pos).id));
            // This runs while the listener from the view's previous use is still attached; because
            // the ids were just set, any callback it fires acts on this row's contact, and the
            // isSelected check stops an already selected contact from being added twice.
            holder.checkBox.setChecked(isSelected(filteredContacts.contactArrayList.get(pos)));
            Uri contactUriPHOTO = filteredContacts.contactArrayList.get(pos).photo_URI;
            if (contactUriPHOTO != null) {
                holder.photo.setImageURI(contactUriPHOTO);
                // setImageURI leaves no drawable when the URI cannot be loaded, for example for a
                // contact without a photo, so the placeholder is set in that case.
                if (holder.photo.getDrawable() == null) {
                    holder.photo.setImageResource(R.drawable.account_image);
                }
            } else {
                holder.photo.setImageResource(R.drawable.account_image);
            }


            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Contact contact = filteredContacts.getContact(buttonView.getId());
                    String phoneNumber = filteredContacts.getNumber(buttonView.getId());
                    String name = filteredContacts.getName(buttonView.getId());
                    if (contact != null && isChecked && !isSelected(contact)) {
                        // Example: "+91 (012) 345-6789" cleans to "0123456789", then the leading
                        // zero is dropped, giving "123456789".
                        String number = cleanNumber(phoneNumber);
                        if (!number.isEmpty() && number.charAt(0) == '0') {
                            number = number.substring(1);
                        }

                        names.add(name);
                        numbers.add(number);
                        selectedContacts.addContact(contact);

                    } else if (contact != null && !isChecked) {
                        String number = cleanNumber(phoneNumber);
                        // The same cleaning is used when adding, so remove() finds the string that
                        // was added. It drops only the first matching name and number pair.
                        if (!number.isEmpty() && number.charAt(0) == '0') {
                            number = number.substring(1);
                        }
                        for (int i = 0; i < names.size(); i++) {
                            if (TextUtils.equals(names.get(i), name) && TextUtils.equals(numbers.get(i), number)) {
                                names.remove(i);
                                numbers.remove(i);
                                break;
                            }
                        }
                        selectedContacts.removeContact(contact);
                    }
                    // The whole selection is copied into the activity on every toggle, keeping its
                    // lists in the same order as names and numbers; host must be the
                    // MainContactListActivity or the cast throws ClassCastException.
                    TagListener listener = host;
                    ArrayList<String> numberList = numbers;
                    ArrayList<String> nameList = names;
                    MainContactListActivity activity = (MainContactListActivity) listener;
                    activity.contactPhones.clear();
                    activity.contactNames.clear();
                    for (int i = 0; i < nameList.size(); i++) {
                        activity.contactPhones.add(numberList.get(i));
                        activity.contactNames.add(nameList.get(i));
                    }
                    activity.contactPhones.size();
                    activity.contactNames.size();
                    activity.updateDoneButton();
                }
            });

        }
        return inView;
    }


    /**
     * Removes every occurrence of each token, not only a leading "+91"; the callers then drop one
     * leading zero.
     */
    private String cleanNumber(String str) {
        return str.replace("+91", "").replace(" ", "").replace("-", "").replace("*", "")
                .replace("#", "").replace("(", "").replace(")", "");
    }
}
