/*
 * WordUser holds one player's account details, running score and letter bag, and moves them
 * between server XML, Android Bundles and a local "User" database table. A user is first set up
 * through init or one of the initWith methods. Server XML is fed to parser one node at a time, and
 * parseComplete then copies fields into the current user when the server ids match. saveToDatabase
 * and loadFromDatabaseRow map fields to columns through createDatabaseMembersWithInstance, whose
 * null case also serves as the table schema. The updateWith methods only ever move their tracked
 * value forward.
 */
package com.meldelix.words.game;

import android.database.Cursor;
import android.os.Bundle;

import com.meldelix.gwf.DatabaseConstants;
import com.meldelix.gwf.DatabaseHelper;
import com.meldelix.gwf.DateTimeHelper;
import com.meldelix.gwf.LogManager;
import com.meldelix.gwf.ServerConnection;
import com.meldelix.gwf.XmlConstants;
import com.meldelix.words.Constants;

import java.util.ArrayList;
import java.util.HashMap;

public class WordUser implements Constants, XmlConstants, DatabaseConstants {
    /**
     * These flag values are 1 and 2, distinct powers of two, so both can be set together in one
     * bit field.
     */
    public static final int ServerConfigDisplayDisplayRemoveAds = 1;
    public static final int ServerConfigIgnoreRentavikCaching = 2;
    private static String LOG_TAG = "wwf_worduser";
    private long mActivatedAt;
    private long mCreatedAt;
    public String mEmailAddress;
    public String mEncodedAuthentication;
    public long mEulaId;
    public boolean mFinishedParsingGames;
    private String mFirstName;
    public int mLastChatMessageId;
    private String mLastName;
    public long mLastServerMoveId;
    /**
     * A negative value marks the date as unset, so the first updateWithLatestGameDate call stores
     * whatever date it is given.
     */
    public long mLastGameUpdatedDate = -1L;
    public LetterBag mLetterBag = new LetterBag();
    public String mName;
    private String mNotificationEmail;
    public String mPassword;
    private String mPhoneNumber;
    /**
     * This is the row key in the User table. saveToDatabase replaces it with the key returned by
     * insertOrUpdateInstanceOfClass, and loadFromDatabaseRow reads it from the pk column.
     */
    public int mPrimaryKey;
    public int mSavedDbVersion;
    public int mScore = 0;
    private String mSecretAnswer;
    private String mSecretQuestion;
    public int mServerId;
    public int mTotalRealMovesMade;
    public int mUserId;

    public WordUser() {
    }

    public WordUser(int inId) {
        this.mUserId = inId;
    }

    public void addToScore(int inCount) {
        this.mScore += inCount;
    }

    public void addPiece(WordPiece inPiece) {
        this.mLetterBag.addPiece(inPiece);
    }

    /**
     * init runs first so that its defaults are in place before the name and server id are set.
     */
    public void initWithName(String inName, int inServerId) {
        init();
        this.mName = inName;
        generateNameComponents();
        this.mServerId = inServerId;
    }

    /**
     * On a new object mLastGameUpdatedDate is -1, so this stores the distant-past date and any
     * real game date later replaces it. An EULA id of -1 is also the value parser uses for an
     * unparsable id.
     */
    public void init() {
        updateWithLatestGameDate(DateTimeHelper.distantPast());
        this.mFinishedParsingGames = true;
        this.mEulaId = -1;
    }

    public void updateAuthentication(String inEmailAddress, String inPassword) {
        if (inEmailAddress == null && inPassword == null) {
            this.mEncodedAuthentication = null;
            return;
        }
        this.mEmailAddress = inEmailAddress;
        this.mPassword = inPassword;
        this.mEncodedAuthentication = ServerConnection.base64Encode(new StringBuilder(String.valueOf(inEmailAddress.toLowerCase())).append(":").append(inPassword).toString());
    }

    public void initWithEmailAddress(String inEmailAddress, String inPassword) {
        init();
        updateAuthentication(inEmailAddress, inPassword);
    }

    public void initWithEmailAddress(String inEmailAddress, String inPassword, String inName, String inPhoneNumber, String inSecretQuestion, String inSecretAnswer) {
        initWithEmailAddress(inEmailAddress, inPassword);
        this.mName = inName;
        generateNameComponents();
        // A null phone number leaves the field null, which toXML writes as an empty phone_number
        // element.
        if (inPhoneNumber != null) {
            this.mPhoneNumber = inPhoneNumber;
        } else {
            this.mPhoneNumber = null;
        }
        this.mSecretQuestion = inSecretQuestion;
        this.mSecretAnswer = inSecretAnswer;
    }

    // The name is not split here, so both components end up null.
    public void generateNameComponents() {
        String[] components = new String[2];
        if (components.length > 0) {
            if (this.mFirstName != null) {
                this.mFirstName = null;
            }
            this.mFirstName = components[0];
        }
        if (components.length > 1) {
            if (this.mLastName != null) {
                this.mLastName = null;
            }
            this.mLastName = components[1];
        }
    }

    /**
     * The user is built from Bundle string values only, so the password, phone number and secret
     * question are left unset.
     */
    public static WordUser convertBundleToUser(Bundle inBundle) {
        WordUser user = new WordUser();
        user.init();
        user.mActivatedAt = DateTimeHelper.getDateFromRailsString(inBundle.getString("activated_at"));
        user.mCreatedAt = DateTimeHelper.getDateFromRailsString(inBundle.getString("created_at"));
        user.mEmailAddress = inBundle.getString("email");
        // There is no catch here, so a missing or non-numeric id throws NumberFormatException out
        // of this method.
        user.mServerId = Integer.parseInt(inBundle.getString("id"));
        user.mName = inBundle.getString("name");
        user.mNotificationEmail = inBundle.getString("notification_email");
        try {
            // A missing or bad eula_id falls back to 0 here, while parser uses -1 for the same
            // case.
            user.mEulaId = Long.parseLong(inBundle.getString("eula_id"));
        } catch (Exception e) {
            user.mEulaId = 0;
        }
        return user;
    }

    /**
     * This is called once per XML node, with its name and text. Node names it does not match are
     * ignored.
     */
    public void parser(String nodeName, String nodeContents) {
        if ("id".equals(nodeName)) {
            // Once a nonzero server id is set, a different one is refused and only logged. For
            // example, with mServerId 42, an id of "43" keeps 42 and logs a soft assert, while
            // "42" is stored again.
            if (this.mServerId != 0 && this.mServerId != Integer.parseInt(nodeContents)) {
                if (this == CurrentUser.mCurrentUser) {
                    LogManager.ntAddSoftAssertEntryFromFile(false, "WordUser parser", "Trying to change currentUser serverID!");
                } else {
                    LogManager.ntAddSoftAssertEntryFromFile(false, "WordUser parser", "Trying to change opponent serverID!");
                }
            } else {
                this.mServerId = Integer.parseInt(nodeContents);
            }
        } else if ("email".equals(nodeName)) {
            this.mEmailAddress = nodeContents;
        } else if ("name".equals(nodeName)) {
            this.mName = nodeContents;
            generateNameComponents();
        } else if ("created_at".equals(nodeName)) {
            this.mCreatedAt = DateTimeHelper.getDateFromRailsString(nodeContents);
        } else if ("activated_at".equals(nodeName)) {
            this.mActivatedAt = DateTimeHelper.getDateFromRailsString(nodeContents);
        } else if ("notification_email".equals(nodeName)) {
            this.mNotificationEmail = nodeContents;
        } else if ("eula_id".equals(nodeName)) {
            try {
                this.mEulaId = Long.parseLong(nodeContents);
            } catch (Exception e) {
                this.mEulaId = -1;
            }
        }
    }

    /**
     * CurrentUser.mCurrentUser must be set before this runs. The EULA id is always copied, even
     * when it is -1. Name and email are copied only when non-empty, so blank nodes cannot wipe the
     * saved values. The current user is then written to the database.
     */
    public void parseComplete() {
        if (this.mServerId == CurrentUser.mCurrentUser.mServerId) {
            CurrentUser.mCurrentUser.mEulaId = this.mEulaId;
            if (this.mName != null && this.mName.length() > 0) {
                CurrentUser.mCurrentUser.mName = this.mName;
            }
            if (this.mEmailAddress != null && this.mEmailAddress.length() > 0) {
                CurrentUser.mCurrentUser.mEmailAddress = this.mEmailAddress;
            }
            CurrentUser.mCurrentUser.saveToDatabase();
        }
    }

    /**
     * The email fills both login and email. Any null field is written as the text "null" by
     * escapeXml, except the phone number, which becomes an empty element.
     */
    public String toXML() {
        StringBuffer buf = new StringBuffer();
        buf.append("<user>");
        buf.append("   <login>" + escapeXml(this.mEmailAddress) + "</login>");
        buf.append("   <email>" + escapeXml(this.mEmailAddress) + "</email>");
        buf.append("   <password>" + escapeXml(this.mPassword) + "</password>");
        buf.append("   <name>" + escapeXml(this.mName) + "</name>");
        if (this.mPhoneNumber != null) {
            buf.append("   <phone_number>" + escapeXml(this.mPhoneNumber) + "</phone_number>");
        } else {
            buf.append("   <phone_number></phone_number>");
        }
        buf.append("   <secret_question>" + escapeXml(this.mSecretQuestion) + "</secret_question>");
        buf.append("   <secret_answer>" + escapeXml(this.mSecretAnswer) + "</secret_answer>");
        buf.append("   <notification_email>" + escapeXml(this.mNotificationEmail) + "</notification_email>");
        buf.append("</user>");
        return buf.toString();
    }

    // Escapes markup characters in element text; null becomes "null" as with string concatenation.
    private static String escapeXml(String inText) {
        if (inText == null) {
            return "null";
        }
        // The ampersand is replaced first so that entities made by the later replacements are not
        // escaped twice. "a<b" becomes "a&lt;b", but if "&" were replaced last it would become
        // "a&amp;lt;b".
        return inText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * The returned key is stored back, so the next save of the same object targets the same row.
     */
    public void saveToDatabase() {
        DatabaseHelper dbHelper = new DatabaseHelper();
        this.mPrimaryKey = dbHelper.insertOrUpdateInstanceOfClass("User", this.mPrimaryKey, createDatabaseMembersWithInstance(this));
    }

    /**
     * Passing null gives every column a type code and a null value, which describes the schema.
     * Passing a user gives values for the same 24 keys. A column added to one branch must be added
     * to the other. Many columns are always written as a fixed 0 or empty string, and mActivatedAt
     * is not stored.
     */
    public static HashMap<String, DatabaseHelper.DatabaseMember> createDatabaseMembersWithInstance(WordUser inUser) {
        HashMap<String, DatabaseHelper.DatabaseMember> map = new HashMap<>();
        DatabaseHelper dbHelper = new DatabaseHelper();
        if (inUser == null) {
            map.put("serverID", dbHelper.new DatabaseMember(1, null));
            map.put("abRecordID", dbHelper.new DatabaseMember(1, null));
            map.put("name", dbHelper.new DatabaseMember(5, null));
            map.put("emailAddress", dbHelper.new DatabaseMember(5, null));
            map.put("phoneNumber", dbHelper.new DatabaseMember(5, null));
            map.put("encodedAuthentication", dbHelper.new DatabaseMember(5, null));
            map.put("createdAt2", dbHelper.new DatabaseMember(5, null));
            map.put("activatedAt2", dbHelper.new DatabaseMember(5, null));
            map.put("savedDBVersion", dbHelper.new DatabaseMember(1, null));
            map.put("notificationEmail", dbHelper.new DatabaseMember(5, null));
            map.put("bannerURL", dbHelper.new DatabaseMember(5, null));
            map.put("facebookFeedID", dbHelper.new DatabaseMember(5, null));
            map.put("bannerConfig", dbHelper.new DatabaseMember(1, null));
            map.put("displayGreyStripe", dbHelper.new DatabaseMember(1, null));
            map.put("totalRealMovesMade", dbHelper.new DatabaseMember(1, null));
            map.put("bannerRefreshTimer", dbHelper.new DatabaseMember(1, null));
            map.put("retryTimer", dbHelper.new DatabaseMember(3, null));
            map.put("shortPollTimer", dbHelper.new DatabaseMember(1, null));
            map.put("longPollTimer", dbHelper.new DatabaseMember(1, null));
            map.put("backgroundPollTimer", dbHelper.new DatabaseMember(1, null));
            map.put("finishedParsingGames", dbHelper.new DatabaseMember(2, null));
            map.put("forceBannerRefresh", dbHelper.new DatabaseMember(1, null));
            map.put("serverConfigBitField", dbHelper.new DatabaseMember(1, null));
            map.put("lastNewsID", dbHelper.new DatabaseMember(5, null));
        } else {
            map.put("serverID", dbHelper.new DatabaseMember(inUser.mServerId));
            map.put("abRecordID", dbHelper.new DatabaseMember(0));
            map.put("name", dbHelper.new DatabaseMember(inUser.mName));
            map.put("emailAddress", dbHelper.new DatabaseMember(inUser.mEmailAddress));
            map.put("phoneNumber", dbHelper.new DatabaseMember(inUser.mPhoneNumber));
            map.put("encodedAuthentication", dbHelper.new DatabaseMember(inUser.mEncodedAuthentication));
            // The time is stored as decimal text, and loadFromDatabaseRow parses it back with
            // Long.valueOf.
            map.put("createdAt2", dbHelper.new DatabaseMember(Long.toString(inUser.mCreatedAt)));
            // The activatedAt2 column holds the EULA id.
            map.put("activatedAt2", dbHelper.new DatabaseMember(Long.toString(inUser.mEulaId)));
            map.put("savedDBVersion", dbHelper.new DatabaseMember(inUser.mSavedDbVersion));
            map.put("notificationEmail", dbHelper.new DatabaseMember(inUser.mNotificationEmail));
            map.put("bannerURL", dbHelper.new DatabaseMember(""));
            map.put("facebookFeedID", dbHelper.new DatabaseMember(""));
            map.put("bannerConfig", dbHelper.new DatabaseMember(0));
            map.put("displayGreyStripe", dbHelper.new DatabaseMember(0));
            map.put("totalRealMovesMade", dbHelper.new DatabaseMember(inUser.mTotalRealMovesMade));
            map.put("bannerRefreshTimer", dbHelper.new DatabaseMember(0));
            map.put("retryTimer", dbHelper.new DatabaseMember(0));
            map.put("shortPollTimer", dbHelper.new DatabaseMember(0));
            map.put("longPollTimer", dbHelper.new DatabaseMember(0));
            map.put("backgroundPollTimer", dbHelper.new DatabaseMember(0));
            map.put("finishedParsingGames", dbHelper.new DatabaseMember(inUser.mFinishedParsingGames));
            map.put("forceBannerRefresh", dbHelper.new DatabaseMember(0));
            map.put("serverConfigBitField", dbHelper.new DatabaseMember(0));
            map.put("lastNewsID", dbHelper.new DatabaseMember(""));
        }
        return map;
    }

    /**
     * The schema comes from the same method that builds row values, so column names and types
     * cannot drift apart.
     */
    public static HashMap<String, DatabaseHelper.DatabaseMember> buildSchema() {
        return createDatabaseMembersWithInstance(null);
    }

    /**
     * Only some columns are read back. Email address, phone number and notification timers stay as
     * the object had them. The method always returns true and appends this object to
     * LoadedUsers.mLoadedUsers, creating the list if needed, so loading the same object twice adds
     * it twice.
     */
    public boolean loadFromDatabaseRow(Cursor c) {
        int columnIndex = c.getColumnIndex("serverID");
        this.mServerId = c.getInt(columnIndex);
        columnIndex = c.getColumnIndex("pk");
        this.mPrimaryKey = c.getInt(columnIndex);
        columnIndex = c.getColumnIndex("encodedAuthentication");
        this.mEncodedAuthentication = c.getString(columnIndex);
        // A stored text of "null" is read back as no credentials.
        if ("null".equals(this.mEncodedAuthentication)) {
            this.mEncodedAuthentication = null;
        }
        columnIndex = c.getColumnIndex("name");
        this.mName = c.getString(columnIndex);
        generateNameComponents();
        columnIndex = c.getColumnIndex("createdAt2");
        // A null or non-numeric createdAt2 value throws here, unlike the EULA id below, which
        // falls back to 0.
        this.mCreatedAt = Long.valueOf(c.getString(columnIndex)).longValue();
        columnIndex = c.getColumnIndex("activatedAt2");
        String eulaString = c.getString(columnIndex);
        try {
            this.mEulaId = Long.valueOf(eulaString).longValue();
        } catch (Exception e) {
            this.mEulaId = 0;
        }
        columnIndex = c.getColumnIndex("savedDBVersion");
        this.mSavedDbVersion = c.getInt(columnIndex);
        columnIndex = c.getColumnIndex("notificationEmail");
        this.mNotificationEmail = c.getString(columnIndex);
        columnIndex = c.getColumnIndex("totalRealMovesMade");
        this.mTotalRealMovesMade = c.getInt(columnIndex);
        columnIndex = c.getColumnIndex("finishedParsingGames");
        int finishedParsingGamesInt = c.getInt(columnIndex);
        // Only a stored 1 counts as true, so any other integer reads as false.
        if (finishedParsingGamesInt == 1) {
            this.mFinishedParsingGames = true;
        } else {
            this.mFinishedParsingGames = false;
        }
        updateWithLatestGameDate(DateTimeHelper.distantPast());
        if (LoadedUsers.mLoadedUsers == null) {
            LoadedUsers.mLoadedUsers = new ArrayList<>();
        }
        LoadedUsers.mLoadedUsers.add(this);
        return true;
    }

    /**
     * The larger date is kept. With a current value of 100, an input of 50 leaves 100 and an input
     * of 200 stores 200. The boxed compareTo gives the same result as a plain greater-than.
     */
    public void updateWithLatestGameDate(long inDate) {
        if (this.mLastGameUpdatedDate < 0L) {
            this.mLastGameUpdatedDate = inDate;
        } else if (new Long(inDate).compareTo(Long.valueOf(this.mLastGameUpdatedDate)) > 0) {
            this.mLastGameUpdatedDate = inDate;
        }
    }

    /**
     * The id only grows. Starting from the default 0, zero or negative ids are ignored.
     */
    public void updateWithLatestServerMoveId(long inId) {
        if (inId > this.mLastServerMoveId) {
            this.mLastServerMoveId = inId;
        }
    }

    /**
     * This works the same way as the server move id: a lower or equal chat message id leaves the
     * stored one unchanged.
     */
    public void updateWithLatestChatMessageId(int inId) {
        if (inId > this.mLastChatMessageId) {
            this.mLastChatMessageId = inId;
        }
    }
}
