/*
 * Implements the contact helper on the ContactsContract provider. setContactsList builds the
 * display list of named contacts. findUser then uses the tapped position to take the name from
 * that list and queries the phone and email data tables by contact id.
 */
package com.meldelix.words.menu;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Log;

import java.util.ArrayList;

public class ContactListHelper_2_0 extends ContactListHelper {
	
	private Cursor mCursor;
	
    private final String[] USER_PROJECT =
    { 
    	ContactsContract.Contacts._ID,
    	ContactsContract.Contacts.DISPLAY_NAME, 
    };

	/**
	 * No sort order is requested, so entries appear in the provider's default order, and mIds[i]
	 * stays aligned with mContacts[i].
	 */
	public void setContactsList(ContentResolver cr){
		
        if (CONTACTS_DEBUG) {
        	Log.i("jordan", "setContactsList()");
        }
    	
        // Run query
        mCursor = cr.query(ContactsContract.Contacts.CONTENT_URI, 
        		USER_PROJECT, 
        		null, 
        		null, 
        		null);

        if (mCursor.moveToFirst()) {
        	ArrayList<String> tempC = new ArrayList<String>();
        	ArrayList<String> tempI = new ArrayList<String>();
	        String columns[] = mCursor.getColumnNames();
			if (CONTACTS_DEBUG) {
				for ( int i = 0; i < columns.length; i++ ) {
				   Log.i("wwf", "i: " + columns[i] );
				}
	        }
	
			// Retrieve the column indexes
			int idColumn = mCursor.getColumnIndex(ContactsContract.Contacts._ID);
			int nameColumn = mCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
			do
			{
				// Get the field values
				String thisId = mCursor.getString(idColumn);
				String thisName = mCursor.getString(nameColumn);

				if (CONTACTS_DEBUG) {
					Log.i("Contacts", "id: " + thisId + " name: " + thisName );
				} 
				
				// Any contact with a display name is listed, whether or not it has a phone number
				// or email.
				if (thisName != null)
				{
					tempC.add(thisName);
					tempI.add(thisId);
				}
			}
			while (mCursor.moveToNext());
			
			// The cursor is closed once all rows are copied into the temporary lists, before the
			// static arrays are rebuilt.
			mCursor.close();
			mContacts = new String[tempC.size()];
			mIds = new String[tempI.size()];
			for ( int i = 0; i < tempC.size(); i++ ) {
				mContacts[i] = tempC.get(i);
				mIds[i] = tempI.get(i);
			}
        }
    }
	
	/**
	 * pos must index the current mIds and mContacts arrays. The name comes from the cached list
	 * rather than a fresh query.
	 */
	public void findUser(ContentResolver cr, int pos){

		String idto = ContactListHelper.getInstance().mIds[pos];
		ContactListHelper.getInstance().mUserName = ContactListHelper.getInstance().mContacts[pos];
		if (CONTACTS_DEBUG) {
			Log.i("jordan", "contactId "+idto);
		}
                    
        // Both lists are recreated on every call, so values from a previously selected contact
        // never carry over.
        mUserPhone = new ArrayList<String>();
        mUserEmails = new ArrayList<String>();
        // Every phone row whose CONTACT_ID equals the selected id is read, so a contact with three
        // numbers yields three entries, with nulls skipped.
        Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[] {idto}, null);
        while (phones.moveToNext()) {
          String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
          if (phoneNumber != null) {
        	  mUserPhone.add(phoneNumber);    
          }
        }

        phones.close();
        

        // Email rows are matched on the same contact id, with null addresses skipped, so the list
        // may be empty.
        Cursor emailCursor = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
        		null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[] {idto}, null);
        while (emailCursor.moveToNext()) {
        	String ctmEmail = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
        	if (ctmEmail != null) {
        		mUserEmails.add(ctmEmail);
        	}
        }
        emailCursor.close();


        if (CONTACTS_DEBUG) {
        	Log.i("wwf", "name: " + mUserName);
	        for(int i = 0; i < mUserPhone.size(); i++){
	        	Log.i("wwf", i + " phone: " + mUserPhone.get(i));
	        }
	        for(int i = 0; i < mUserEmails.size(); i++){
	        	Log.i("wwf", i + " email: " + mUserEmails.get(i));
	        }        	
        }
	}


}
