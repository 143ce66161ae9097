/*
 * Keeps a process-wide static list of WordUser objects and syncs it with the users table.
 * loadUsersFromDatabase replaces the list and also sets CurrentUser to the row that has encoded
 * authentication, and addUser saves every user it adds. Until a load or add has run the list is
 * null, and lookups return null.
 */
package com.meldelix.words.game;

import android.database.Cursor;

import com.meldelix.gwf.DatabaseHelper;
import com.meldelix.gwf.LogManager;
import com.meldelix.words.Constants;

import java.util.ArrayList;

public class LoadedUsers implements Constants {
    public static ArrayList<WordUser> mLoadedUsers;

    /**
     * Linear search that returns the first user with a matching server id. It returns null when
     * nothing matches or when nothing has been loaded yet.
     */
    public static WordUser findUserByServerId(int serverId) {
        if (mLoadedUsers != null) {
            for (WordUser user : mLoadedUsers) {
                if (user.mServerId == serverId) {
                    return user;
                }
            }
        }
        return null;
    }

    public static void saveAllUsers() {

        if (mLoadedUsers != null) {
            for (WordUser user : mLoadedUsers) {
                user.saveToDatabase();
            }
        }
    }

    /**
     * Creates the list on first use and saves the user straight away; duplicates are not checked,
     * and the server id is expected to be positive.
     */
    public static void addUser(WordUser user) {
        LogManager.ntAddAssertEntryFromFile(user.mServerId > 0, "LoadedUsers addUser", "User's ServerID is not greater than 0");
        if (mLoadedUsers == null)
            mLoadedUsers = new ArrayList<WordUser>();

        mLoadedUsers.add(user);
        user.saveToDatabase();
    }

    /**
     * Builds a fresh list from every user row. Each row with non-null encoded authentication
     * becomes the current user, so if several rows qualify the last one wins, and the soft assert
     * logs the override.
     */
    public static void loadUsersFromDatabase() {
        if (mLoadedUsers != null)
            mLoadedUsers.clear();

        mLoadedUsers = new ArrayList<WordUser>();

        DatabaseHelper databaseHelper = new DatabaseHelper();
        databaseHelper.openDatabase();
        Cursor cursor = databaseHelper.getUsers();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                WordUser user = new WordUser();
                user.init();
                user.loadFromDatabaseRow(cursor);
                mLoadedUsers.add(user);

                if (!(user.mEncodedAuthentication == null)) {
                    LogManager.ntAddSoftAssertEntryFromFile(CurrentUser.mCurrentUser != null, "loadUsersFromDatabase", "Error: currentUser being overridden!");
                    CurrentUser.mCurrentUser = user;
                    if (CurrentUser.mCurrentUser != null && CurrentUser.mCurrentUser.mName != null)
                        LogManager.add("Setting current user to " + CurrentUser.mCurrentUser.mName + ", serverId: " + CurrentUser.mCurrentUser.mServerId);
                }
            }
            cursor.close();
        }
        databaseHelper.close();
    }

    /**
     * The list object is kept but emptied, so findUserByServerId returns null for every id until
     * users are loaded again.
     */
    public static void clearLoadedUsers() {
        if (mLoadedUsers != null) {
            mLoadedUsers.clear();
        }
    }
}
