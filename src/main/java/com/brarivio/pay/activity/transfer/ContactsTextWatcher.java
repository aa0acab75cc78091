/*
 * Filters the contact list as the user types in TransferContactsActivity's search box. After each
 * edit it stores the text in searchText and shows the clear icon only while the box has text. It
 * then swaps the adapter's data for the filterContacts result, or for the full contacts list when
 * the box is empty, and scrolls back to the first row.
 */
package com.brarivio.pay.activity.transfer;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarivio.pay.entity.ContactEntity;

import java.util.ArrayList;

final class ContactsTextWatcher implements TextWatcher
{
    ContactsTextWatcher(TransferContactsActivity activity)
    {
        super();
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable)
    {

        int textLength;
        ArrayList<ContactEntity> filterList;
        activity.searchText = editable.toString();

        String temp = activity.searchEdit.getText().toString();

        if ("".equals(temp))
        {
            activity.clearImage.setVisibility(4);
        } else
        {
            activity.clearImage.setVisibility(0);
        }
        textLength = temp.length();
        if (textLength > 0)
        {
            // filterContacts builds its result as an ArrayList, so this cast holds.
            filterList = (ArrayList<ContactEntity>) TransferContactsActivity.filterContacts(activity, temp);
            activity.contactsAdapter.setContacts(filterList);
	        } else {
	        	activity.contactsAdapter.setContacts(activity.contacts);
	        }
	        activity.contactsList.setSelection(0);
	        

    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    final TransferContactsActivity activity;
}
