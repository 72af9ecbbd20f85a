/*
 * Receives the names and initials collected by ContactsLoadTask once loading ends.
 */
package app.contacts.picker.callback;

import java.util.ArrayList;

public interface ContactsLoadCallback {
    void onContactsLoaded(ArrayList<String> names);
}
