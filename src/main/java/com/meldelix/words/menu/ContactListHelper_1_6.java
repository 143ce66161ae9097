/*
 * Implements the contact helper on the older Contacts.People provider. setContactsList must run
 * first, because findUser turns a list position into a contact id through mIds. That lookup reads
 * the name and phone number from the person row and collects email addresses from the
 * contact-methods table.
 */
package com.meldelix.words.menu;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Contacts;
import android.util.Log;

import java.util.ArrayList;

public class ContactListHelper_1_6 extends ContactListHelper {
	
	private Cursor mCursor;
	
    /**
     * Columns read from the people table; the primary email id is used only to filter the list,
     * and the number is read in findUser.
     */
    private final String[] USER_PROJECT =
    { 
    	Contacts.People._ID,
    	Contacts.People.NAME, 
        Contacts.People.PRIMARY_EMAIL_ID, 
    	Contacts.People.NUMBER, 
    };

	/**
	 * Fills mContacts and mIds in name-ascending order, with index i of both arrays describing the
	 * same person.
	 */
	public void setContactsList(ContentResolver cr){
        // Run query
        mCursor = cr.query(Contacts.People.CONTENT_URI, 
        		USER_PROJECT, 
        		null, 
        		null, 
        		Contacts.PeopleColumns.NAME + " ASC");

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
			int idColumn = mCursor.getColumnIndex(Contacts.People._ID);
			int nameColumn = mCursor.getColumnIndex(Contacts.People.NAME);
			int emailColumn = mCursor.getColumnIndex(Contacts.People.PRIMARY_EMAIL_ID);
			do
			{
				// Get the field values
				String thisId = mCursor.getString(idColumn);
				String thisName = mCursor.getString(nameColumn);
				String thisEmailId = mCursor.getString(emailColumn);

				if (CONTACTS_DEBUG) {
					Log.i("Contacts", "id: " + thisId + " name: " + thisName + " email:" + thisEmailId);
				} 
				
				// Only people with both a name and a primary email id are listed, so contacts
				// without an email never appear in this list.
				if (thisName != null && thisEmailId != null)
				{
					tempC.add(thisName);
					tempI.add(thisId);
				}
			}
			while (mCursor.moveToNext());
			mContacts = new String[tempC.size()];
			mIds = new String[tempI.size()];
			for ( int i = 0; i < tempC.size(); i++ )
			{
				mContacts[i] = tempC.get(i);
				mIds[i] = tempI.get(i);
			}
			mCursor.close();			
        }
    }
	
	/**
	 * pos must be a list position within mIds. When the person row is not found, mUserName,
	 * mUserPhone and mUserEmails keep whatever values they had before.
	 */
	public void findUser(ContentResolver cr, int pos){
        
		String idto = mIds[pos];
		if (CONTACTS_DEBUG) {
			Log.i("jordan", "contactId "+idto);
		}
        // The contact id is appended as a path segment, so the query targets that single person.
        Uri personUri = Uri.withAppendedPath(Contacts.People.CONTENT_URI, idto);
        Cursor cur = cr.query(personUri, USER_PROJECT, null, null, null);
        if (cur.moveToFirst()) {
            int nameColumn = cur.getColumnIndex(Contacts.People.NAME);
            mUserName = cur.getString(nameColumn);
			if (CONTACTS_DEBUG) {
				Log.i("jordan", "mUserName "+mUserName);
			}
            mUserPhone = new ArrayList<String>();
            int phoneColumn = cur.getColumnIndex(Contacts.People.NUMBER);
            // This provider gives at most one number per person, so the list holds zero or one
            // entries; a null number is removed so callers see an empty list.
            mUserPhone.add(cur.getString(phoneColumn));
            if(mUserPhone.get(0) == null){
            	mUserPhone.clear();
            }
            cur.close();
            // Emails are matched by person id in the contact-methods email table, so every email
            // stored for the person is collected, not only the primary one.
            Cursor emailCursor = cr.query(
                    Contacts.ContactMethods.CONTENT_EMAIL_URI,
                    null,
                    Contacts.ContactMethods.PERSON_ID + " = ?",
                    new String[] {idto}, null);
                    mUserEmails = new ArrayList<String>();
                    while (emailCursor.moveToNext()) {
                    	int ecol = emailCursor.getColumnIndex(Contacts.ContactMethods.DATA);
                    	String ctmEmail = emailCursor.getString(ecol);
                    	mUserEmails.add(ctmEmail);
                    }
           emailCursor.close();
        }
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
