/*
 * Keeps an in-memory list of Contact objects and looks them up by a numeric id that each Contact
 * stores as a String.
 */
package com.lorvarel.SunteckReality.model.UserModule;

import android.net.Uri;

import java.util.ArrayList;

public class ContactsList {
    public ArrayList<Contact> contactArrayList = new ArrayList<>();

    public void addContact(Contact contact){
        this.contactArrayList.add(contact);
    }

    public void removeContact(Contact contact){
        // Removes the first element equal to contact by equals; a contact that isn't in the list
        // leaves it unchanged.
        this.contactArrayList.remove(contact);
    }

    public int getCount(){
        return this.contactArrayList.size();
    }

    /**
     * Linear scan that parses each contact's id with Integer.parseInt and returns the first match,
     * or null if none matches. An id that is null or not a number throws NumberFormatException and
     * ends the search.
     */
    public Contact getContact(int id){
        for (int i=0; i<this.getCount(); i++){
            if (Integer.parseInt(this.contactArrayList.get(i).id) == id)
                return this.contactArrayList.get(i);
        }
        return null;
    }

    /**
     * getName, getNumber and getPhotoURI repeat the same scan and return one field of the first
     * match, so duplicate ids resolve to the contact added earliest.
     */
    public String getName(int id){
        for (int i=0; i<this.getCount(); i++){
            if (Integer.parseInt(this.contactArrayList.get(i).id) == id)
                return this.contactArrayList.get(i).name;
        }
        return null;
    }

    public String getNumber(int id){
        for (int i=0; i<this.getCount(); i++){
            if (Integer.parseInt(this.contactArrayList.get(i).id) == id)
                return this.contactArrayList.get(i).phone;
        }
        return null;
    }

    public Uri getPhotoURI(int id){
        for (int i=0; i<this.getCount(); i++){
            if (Integer.parseInt(this.contactArrayList.get(i).id) == id)
                return this.contactArrayList.get(i).photo_URI;
        }
        return null;
    }

}
