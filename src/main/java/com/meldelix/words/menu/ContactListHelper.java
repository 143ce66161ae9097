/*
 * Gives contact access behind one abstract API, with the implementation chosen once at runtime
 * from the platform's API level. The static fields hold the contact list and the last looked-up
 * contact, and both subclasses and ContactListActivity share them.
 */
package com.meldelix.words.menu;

import android.content.ContentResolver;
import android.os.Build;
import android.util.Log;

import com.meldelix.words.Constants;

import java.util.ArrayList;

public abstract class ContactListHelper implements Constants {

	public static boolean CONTACTS_DEBUG = false;

	public static ArrayList<String> mUserEmails;
	public static ArrayList<String> mUserPhone;
	public static String mUserName;
    
	/**
	 * Parallel arrays in which mIds[i] is the contact id for display name mContacts[i]. They start
	 * empty so an adapter can be built before any query, and they keep their earlier contents when
	 * a query returns no rows.
	 */
	public static String[] mContacts = new String[0];
	public static String[] mIds = new String[0];
	
	public abstract void findUser(ContentResolver cr, int pos);
	public abstract void setContactsList(ContentResolver cr);
	
	private static ContactListHelper sInstance;
	
	public static ContactListHelper getInstance() {
		if (sInstance == null) {
			String className;
			// For example, SDK "4" selects the ContactListHelper_1_6 class and SDK "8" selects
			// ContactListHelper_2_0.
			if (Integer.parseInt(Build.VERSION.SDK) < 5) {
				className = "com.meldelix.words.menu.ContactListHelper_1_6";
			} else {
				className = "com.meldelix.words.menu.ContactListHelper_2_0";
			}
			
        	if (CONTACTS_DEBUG) {
        		Log.i("jordan", "choosen "+className);
        	}		
			Class<? extends ContactListHelper> clazz = null;
			try {
				// Loading by name means only the chosen subclass is loaded; any lookup or
				// instantiation failure is rethrown as IllegalStateException.
				clazz = Class.forName(className).asSubclass(ContactListHelper.class);
				sInstance = clazz.newInstance();
			} catch (Exception ex) {
				throw new IllegalStateException(ex);
			}
		}
		return sInstance;
	}
}
