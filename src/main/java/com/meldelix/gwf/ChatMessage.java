/*
 * Holds one chat message and moves it between three forms. It builds an XML fragment for sending
 * (toXml), takes element/value pairs from a parsed server reply (parser), and reads or writes a
 * database row. Rows are read through a Cursor and written through a column map built by
 * createDatabaseMembersWithInstance. That builder serves both the schema (given null) and a row's
 * values (given an instance), so both branches must list the same six columns. saveToDatabase
 * keeps the key it gets back in mPrimaryKey, which removeFromDatabase later passes to the helper.
 */
package com.meldelix.gwf;

import android.database.Cursor;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashMap;

public class ChatMessage implements XmlConstants, DatabaseConstants {
    public int mPrimaryKey;
    public int mServerId;
    public String mMessage;
    public long mCreatedAt;
    /**
     * Read status: initWithMessage stores theReadStatus here, and UNREAD_MESSAGE and READ_MESSAGE
     * name the values 0 and 1.
     */
    public int mCode;
    public int mUserId;
    public int mChatSessionId;
    
    public static final int UNREAD_MESSAGE = 0;
    public static final int READ_MESSAGE = 1;
    
     /**
      * Fills every field except mPrimaryKey, so an instance built this way has key 0 until it is
      * saved.
      */
     public void initWithMessage(String theChatMessageString,
            int theChatSessionId,
            int theWhichUserId,
            long theCreatedAt,
            int theReadStatus,
            int theServerId) {
         mMessage = theChatMessageString;
         mChatSessionId = theChatSessionId;
         mUserId = theWhichUserId;
         mCreatedAt = theCreatedAt;
         mCode = theReadStatus;
         mServerId = theServerId;
     }

    /**
     * mMessage is inserted XML-escaped; after parser it holds the URL-encoded text. Server
     * id, primary key and creation time are not included.
     */
    public String toXml() {
        StringBuffer aReturnValue = new StringBuffer();
        aReturnValue.append("<chat_message>");
        // String.valueOf turns a null message into the text null before escaping, and htmlEncode
        // turns a<b into a&lt;b so the fragment stays well-formed.
        aReturnValue.append("   <message>" + TextUtils.htmlEncode(String.valueOf(mMessage)) + "</message>");
        aReturnValue.append("   <code>" + mCode + "</code>");
        aReturnValue.append("   <user_id>" + mUserId + "</user_id>");
        aReturnValue.append("   <chat_session_id>" + mChatSessionId + "</chat_session_id>");
        aReturnValue.append("</chat_message>");
        return aReturnValue.toString();
    }
    
    /**
     * Called once per element of a server reply. Names not listed are ignored, and the numeric
     * cases throw NumberFormatException on non-integer text.
     */
    public void parser(String theElement, String theValue) {
        if ("id".equals(theElement)) {
            mServerId = Integer.parseInt(theValue);
        }
        else if ("message".equals(theElement)) {
            // One-argument URLEncoder.encode uses the platform default charset and turns hi there
            // into hi+there.
            mMessage = URLEncoder.encode(theValue);
        }
        else if ("created_at".equals(theElement)) {
            mCreatedAt = DateTimeHelper.getDateFromRailsString(theValue);
        }
        else if ("code".equals(theElement)) {
            mCode = Integer.parseInt(theValue);
        }
        else if ("user_id".equals(theElement)) {
            mUserId = Integer.parseInt(theValue);
        }
        else if ("chat_session_id".equals(theElement)) {
            mChatSessionId = Integer.parseInt(theValue);
        }
    }
     
    /**
     * Finds each column by name, so column order in the query does not matter. Returns true
     * whenever every read completes.
     */
    public boolean loadFromDatabseRow(Cursor theCursor) {// no URL encoding - don't need to
        int anIndex = theCursor.getColumnIndex(FIELD_PK);
        mPrimaryKey = theCursor.getInt(anIndex);
        
        anIndex = theCursor.getColumnIndex(FIELD_SERVER_ID);
        mServerId = theCursor.getInt(anIndex);
        
        anIndex = theCursor.getColumnIndex(FIELD_MESSAGE);
        mMessage = theCursor.getString(anIndex);
        
        anIndex = theCursor.getColumnIndex(FIELD_CREATED_AT);
        String aCreatedAt = theCursor.getString(anIndex);
        // Created-at is stored as text, and Long.valueOf throws NumberFormatException if the
        // column is null or not a decimal number.
        mCreatedAt = Long.valueOf(aCreatedAt);
        
        anIndex = theCursor.getColumnIndex(FIELD_CODE);
        mCode = theCursor.getInt(anIndex);
        
        anIndex = theCursor.getColumnIndex(FIELD_USER_ID);
        mUserId = theCursor.getInt(anIndex);
        
        anIndex = theCursor.getColumnIndex(FIELD_CHAT_SESSION_ID);
        mChatSessionId = theCursor.getInt(anIndex);
        
        return true;
    }
    
    public static HashMap<String, DatabaseHelper.DatabaseMember> createDatabaseMembersWithInstance(ChatMessage theInstance) {
        HashMap<String, DatabaseHelper.DatabaseMember> aReturnValue = new HashMap<String, DatabaseHelper.DatabaseMember>();
        DatabaseHelper aHelper = new DatabaseHelper();
        
        // Schema mode gives each column a numeric code and a null value. The server id, code, user
        // id and session id columns share one code, and the message and created-at columns share
        // another.
        if (null == theInstance) {// build the schema
            DatabaseHelper.DatabaseMember aMember = aHelper.new DatabaseMember(1, null);
            aReturnValue.put(FIELD_SERVER_ID, aMember);
            
            DatabaseHelper.DatabaseMember aTextMember = aHelper.new DatabaseMember(5, null);
            aReturnValue.put(FIELD_MESSAGE, aTextMember);
            
            DatabaseHelper.DatabaseMember aCreatedAt = aHelper.new DatabaseMember(5, null);
            aReturnValue.put(FIELD_CREATED_AT, aCreatedAt);
            
            DatabaseHelper.DatabaseMember aCode = aHelper.new DatabaseMember(1, null);
            aReturnValue.put(FIELD_CODE, aCode);
            
            DatabaseHelper.DatabaseMember aUserId = aHelper.new DatabaseMember(1, null);
            aReturnValue.put(FIELD_USER_ID, aUserId);
            
            DatabaseHelper.DatabaseMember aChatSessionId = aHelper.new DatabaseMember(1, null);
            aReturnValue.put(FIELD_CHAT_SESSION_ID, aChatSessionId);
        }
        else {
            DatabaseHelper.DatabaseMember aServerId = aHelper.new DatabaseMember(theInstance.mServerId);
            aReturnValue.put(FIELD_SERVER_ID, aServerId);

            DatabaseHelper.DatabaseMember aMessage = aHelper.new DatabaseMember(theInstance.mMessage);
            aReturnValue.put(FIELD_MESSAGE, aMessage);
            
            // Written as decimal text, the form loadFromDatabseRow parses back with Long.valueOf,
            // so 1300000000000 round-trips unchanged.
            DatabaseHelper.DatabaseMember aCreatedAt = aHelper.new DatabaseMember(Long.toString(theInstance.mCreatedAt));
            aReturnValue.put(FIELD_CREATED_AT, aCreatedAt);
            
            DatabaseHelper.DatabaseMember aCode = aHelper.new DatabaseMember(theInstance.mCode);
            aReturnValue.put(FIELD_CODE, aCode);

            DatabaseHelper.DatabaseMember aUserId = aHelper.new DatabaseMember(theInstance.mUserId);
            aReturnValue.put(FIELD_USER_ID, aUserId);

            DatabaseHelper.DatabaseMember aSessionId = aHelper.new DatabaseMember(Long.toString(theInstance.mChatSessionId));
            aReturnValue.put(FIELD_CHAT_SESSION_ID, aSessionId);
            
        }
        
        return aReturnValue;
    }

    public void saveToDatabase() {
        DatabaseHelper aHelper = new DatabaseHelper();
        // Storing the returned key means a later save or removeFromDatabase passes that key
        // instead of 0.
        mPrimaryKey = aHelper.insertOrUpdateInstanceOfClass(TABLE_CHAT_MESSAGE, mPrimaryKey, createDatabaseMembersWithInstance(this));
    }

    public void removeFromDatabase() {
        DatabaseHelper aHelper = new DatabaseHelper();
        aHelper.removeInstanceOfClass(TABLE_CHAT_MESSAGE, mPrimaryKey);
    }
    
    /**
     * Returns the same six columns as a saved row, with no values; the pk column is not among
     * them.
     */
    public static HashMap<String, DatabaseHelper.DatabaseMember> buildSchema() {
        return createDatabaseMembersWithInstance(null);
    }

}
