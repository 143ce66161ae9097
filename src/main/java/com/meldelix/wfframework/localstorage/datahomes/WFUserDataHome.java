/*
 * Stores WFUser records in a local "users" table and keeps an in-memory cache of users keyed by
 * the id passed to get. Rows are read back through loadFromCursor and written through
 * getContentValues, both using the column names defined in createTable. Each update method drops
 * the affected user from the cache before writing, so the next get reads the new row from the
 * database. Bulk operations that cannot map rows to cache keys, such as deleteAll, dropTable and
 * setUsersFacebookNew, clear the whole cache instead.
 */
package com.meldelix.wfframework.localstorage.datahomes;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.wfframework.datamodel.WFUser;
import com.meldelix.wfframework.datamodel.WFUserData;
import com.meldelix.wfframework.localstorage.WFLocalStorageConstants;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WFUserDataHome extends WFDatabaseDataHome<WFUser>
{ 
	/**
	 * Maps the id given to get to the loaded WFUser. Guarded by synchronized blocks in most
	 * methods, but the delete overrides, deleteAll and dropTable touch it without the lock.
	 */
	private Map<Long, WFUser> mUserCache = new HashMap<Long, WFUser>();
	
	public void createTable()
	{   
	    // column types: 7 = 64-bit int, 5 = string, 4 = date stored as string, 2 = boolean
	    this.getDbManager().createTable("users");
	    // user_id is the only column added with the last flag set to true, and it is also the
	    // column named by getServerKeyColumnName.
	    this.getDbManager().addColumn("user_id", "users", 7, true);
	    this.getDbManager().addColumn("email_address", "users", 5, false);
	    this.getDbManager().addColumn("name", "users", 5, false);
	    this.getDbManager().addColumn("phone_number", "users", 5, false);
	    this.getDbManager().addColumn("created_at", "users", 4, false);
	    this.getDbManager().addColumn("last_signed_eula_date", "users", 4, false);
	    this.getDbManager().addColumn("encoded_authentication", "users", 5, false);
	    this.getDbManager().addColumn("avatar_id", "users", 5, false);	    
	    this.getDbManager().addColumn("user_xp", "users", 7, false);
	    this.getDbManager().addColumn("user_level", "users", 7, false);
	    this.getDbManager().addColumn("user_coin", "users", 7, false);
	    this.getDbManager().addColumn("last_sync_game_date", "users", 4, false);
	    this.getDbManager().addColumn("last_sync_chat_message_id", "users", 7, false);
	    this.getDbManager().addColumn("last_sync_move_id", "users", 7, false);	    
	    this.getDbManager().addColumn("last_game_active_date", "users", 4, false);	    
	    this.getDbManager().addColumn("facebook_id", "users", 7, false);
	    this.getDbManager().addColumn("facebook_feed", "users", 5, false);
	    this.getDbManager().addColumn("facebook_invite_feed", "users", 5, false);
        this.getDbManager().addColumn("facebook_name", "users", 5, false);
        this.getDbManager().addColumn("facebook_is_new", "users", 2, false);
	}
	
	/**
	 * Builds a WFUser from the cursor's current row by column name, so the cursor must have been
	 * created with columns that include every name read here, including "pk".
	 */
	protected WFUser loadFromCursor(Cursor cursor) 
	{
	    int primaryKey = getInt(cursor, "pk");
		long userId = getLong(cursor, "user_id");
		String emailAddress = getString(cursor, "email_address");
		String name = getString(cursor, "name");
		String phoneNumber = getString(cursor, "phone_number");
		Date createdAt = getDate(cursor, "created_at");
		String encodedAuthentication = getString(cursor, "encoded_authentication");
		Date lastSignedEulaDate = getDate(cursor, "last_signed_eula_date");
		
		String avatarId = getString(cursor, "avatar_id");
		
		long userXp = getLong(cursor, "user_xp");
		long userLevel = getLong(cursor, "user_level");
		long userCoin = getLong(cursor, "user_coin");
		
		Date lastSyncGameDate = getDate(cursor, "last_sync_game_date");
		long lastChatMessageId = getLong(cursor, "last_sync_chat_message_id");
		long lastMoveId = getLong(cursor, "last_sync_move_id");
		
		Date lastGameActiveDate = getDate(cursor, "last_game_active_date");
		
		long facebookId = getLong(cursor, "facebook_id");
		String facebookFeed = getString(cursor, "facebook_feed");
		String facebookInviteFeed = getString(cursor, "facebook_invite_feed");
		boolean facebookIsNew = getBool(cursor, "facebook_is_new");
		WFUser returnVal = new WFUser(primaryKey, userId, emailAddress, name, phoneNumber, encodedAuthentication, 
				createdAt, lastSignedEulaDate, avatarId, 
                userXp, userLevel, userCoin, 
                lastSyncGameDate, lastChatMessageId, lastMoveId, 
                lastGameActiveDate, 
                facebookId, facebookFeed, facebookInviteFeed, facebookIsNew);
		return returnVal;
	}
	
	/**
	 * Builds the values for a full-row write. Most string fields pass through safeString, but
	 * encoded_authentication and both Facebook feeds are put as returned. Every Date goes through
	 * dateToString because those columns hold dates as strings.
	 */
	protected ContentValues getContentValues(WFUser modelObject) {
	    
        ContentValues values = new ContentValues();
		
		values.put("user_id", modelObject.getUserId());
        values.put("email_address", safeString(modelObject.getEmailAddress()));
        values.put("name", safeString(modelObject.getName()));
        values.put("phone_number", safeString(modelObject.getPhoneNumber()));
        values.put("created_at", dateToString(modelObject.getCreatedAt()));
        values.put("encoded_authentication", modelObject.getEncodedAuthentication());
        values.put("last_signed_eula_date", dateToString(modelObject.getLastSignedEulaDate()));
		
        values.put("avatar_id", safeString(modelObject.getAvatarId()));
        
        values.put("user_xp", modelObject.getXp());
        values.put("user_level", modelObject.getLevel());
        values.put("user_coin", modelObject.getCoin());
        
        values.put("last_sync_game_date", dateToString(modelObject.getLastSyncGameDate()));
        values.put("last_sync_chat_message_id", modelObject.getLastSyncChatMessageId());
        values.put("last_sync_move_id", modelObject.getLastSyncMoveId());
        
        values.put("last_game_active_date", dateToString(modelObject.getLastGameActiveDate()));
		
        values.put("facebook_id", modelObject.getFacebookId());
        values.put("facebook_feed", modelObject.getFacebookShareFeed());
        values.put("facebook_invite_feed", modelObject.getFacebookInviteFeed());
        values.put("facebook_is_new", modelObject.getFacebookIsNew());
        return values;
	}
	
	protected String getTableName() {
		return "users";
	}
	
	protected String[] getColumns() {
		// Used as the projection in getByFacebookId, so it must list every column that
		// loadFromCursor reads.
		return WFLocalStorageConstants.COLUMNS_USER_ALL;
	}
	
	protected String getServerKeyColumnName()
	{
	    return "user_id";
	}
	
	private void removeFromCache(long userId)
	{
		synchronized (mUserCache)
        {
            // Checking containsKey first leaves the map untouched when the user was never cached.
            if (mUserCache.containsKey(userId))
            {
                mUserCache.remove(userId);
            }
        }
	}
	
	/**
	 * Read-through cache: a hit returns immediately, and a miss loads through the parent class and
	 * caches only non-null results, so a missing user is looked up again on every call.
	 */
	public WFUser get(long modelObjectId)
	{
		WFUser user = null;
		synchronized (mUserCache) {
			if(mUserCache.containsKey(modelObjectId))
			{
				return mUserCache.get(modelObjectId);
			}
		}
		
	
		// The lock is not held during the database read, so other threads can use the cache
		// meanwhile. Two callers missing at the same moment may both load and put; the later put
		// replaces the earlier one.
		user = super.get(modelObjectId);
		if(user != null)
		{
			synchronized (mUserCache) {
				mUserCache.put(modelObjectId, user);
			}
		}
		
		return user;
	}
	
	/**
	 * Bypasses the cache because the cache is keyed by user id, not Facebook id. Returns null when
	 * no row matches and otherwise the first matching row. The cursor is closed on both paths.
	 */
	public WFUser getByFacebookId(long facebookId)
    {
        WFUser user = null;
        // The where clause is built by concatenating a long, so no quoting is needed, for example
        // "facebook_id = 12345".
        Cursor cursor = this.getDbManager().getCursorWithWhereClause(this.getTableName(), this.getColumns(), "facebook_id" + " = " + facebookId, null);
        if(!cursor.moveToFirst())//move to first item
        {//empty
            cursor.close();
        }
        else
        {
            user = loadFromCursor(cursor);
            cursor.close();
        }
        
        return user;
    }

	/**
	 * Sets facebook_is_new for every row whose facebook_id is in the list, in one SQL statement
	 * that does not go through doUpdate.
	 */
	public void setUsersFacebookNew(List<Long> usersFacebookIds, boolean isNew)
    {
        // An empty list returns before the query is built, which would otherwise end in an empty
        // "IN ()".
        if (usersFacebookIds.size() == 0)
        {
            return;
        }
        
        synchronized(mUserCache)
        {
            // Cached users are keyed by user id, so the ones affected cannot be picked out by
            // Facebook id and the whole cache is dropped.
            mUserCache.clear();
        }
        
        StringBuilder updateQuery = new StringBuilder();
        updateQuery.append("UPDATE ");
        updateQuery.append(this.getTableName());
        updateQuery.append(" SET ");
        updateQuery.append("facebook_is_new");
        updateQuery.append(" = ");
        updateQuery.append(isNew ? "1" : "0");
        updateQuery.append(" WHERE ");
        updateQuery.append("facebook_id");
        updateQuery.append(" IN ");
        updateQuery.append("(");
        // Joins the ids with commas and no trailing comma. For example, ids [10, 20] with isNew
        // true give "UPDATE users SET facebook_is_new = 1 WHERE facebook_id IN (10,20)".
        boolean isFirst = true;
        for (Long fbid : usersFacebookIds)
        {
            if (!isFirst)
            {
                updateQuery.append(",");
            }
            updateQuery.append(fbid);
            isFirst = false;
        }
        updateQuery.append(")");
        this.getDbManager().executeSqlStatement(updateQuery.toString());
    }
	
	public void updateAvatar(long userId, String avatarId)
	{
		// Evicting before the write means a later get reloads the updated row instead of returning
		// the stale cached user.
		this.removeFromCache(userId);
		
		Map<String, String> updates = new HashMap<String, String>();
		updates.put("avatar_id", avatarId);
		this.doUpdate(updates, userId);
	}
	
	public void updateUserData(long userId, WFUserData userData)
	{
		this.removeFromCache(userId);
		
		Map<String, String> updates = new HashMap<String, String>();
		// doUpdate takes string values, so the numbers are converted with string concatenation.
		updates.put("user_xp", userData.getXp() + "");
		updates.put("user_level", userData.getLevel() + "");
		updates.put("user_coin", userData.getCoin() + "");
		this.doUpdate(updates, userId);
	}
	
	public void updateRefreshState(long userId, Date lastSyncGameDate, long lastSyncChatMessageId, long lastSyncMoveId)
	{
	    this.updateRefreshState(userId, lastSyncGameDate, lastSyncChatMessageId, lastSyncMoveId, false);
	}
	
	public void resetRefreshState(long userId) {
	    // forceReset makes every refresh field be written even though the values are the "ignore"
	    // markers. The row gets dateToString(null) for the date and -1 for both ids.
	    this.updateRefreshState(userId, null, -1, -1, true);
	}
	
	/** lastSyncGameDate will be ignored if null.  lastSyncChatMessageId and lastSyncMoveId will be ignored if -1 **/
	private void updateRefreshState(long userId, Date lastSyncGameDate, long lastSyncChatMessageId, long lastSyncMoveId, boolean forceReset)
	{
		this.removeFromCache(userId);
		
		Map<String, String> updates = new HashMap<String, String>();
		
		// For example, (5, null, 42, -1, false) puts only last_sync_chat_message_id = "42",
		// leaving the other two columns as they were.
		if(lastSyncGameDate != null || forceReset) {
		    updates.put("last_sync_game_date", this.dateToString(lastSyncGameDate));
		}
		
		if(lastSyncChatMessageId != -1 || forceReset) {
		    updates.put("last_sync_chat_message_id", lastSyncChatMessageId + "");
		}
		
		if(lastSyncMoveId != -1 || forceReset) {
            updates.put("last_sync_move_id", lastSyncMoveId + "");
        }
		
		this.doUpdate(updates, userId);
	}
	
	public void updateLastSignedEulaDate(long userId, Date lastSignedEulaDate)
	{
		this.removeFromCache(userId);
		
		Map<String, String> updates = new HashMap<String, String>();
		// A null date adds nothing, so doUpdate is then called with an empty map.
		if(lastSignedEulaDate != null) {
			updates.put("last_signed_eula_date", this.dateToString(lastSignedEulaDate));
		}
		this.doUpdate(updates, userId);
	}
	
	public void updateUserNameAndEmailAndPhoneNumber(long userId, String name, String emailAddress, String phoneNumber)
	{
		this.removeFromCache(userId);
		
		Map<String, String> updates = new HashMap<String, String>();
		// Each null argument is left out of the map, so only the supplied fields change and the
		// rest keep their stored values.
		if(name != null) {
			updates.put("name", name);
		}
		if(emailAddress != null) {
			updates.put("email_address", emailAddress);
		}
		if(phoneNumber != null) {
			updates.put("phone_number", phoneNumber);
		}
		this.doUpdate(updates, userId);
	}
	
	public void updateUserFacebookInfo(long userId, long facebookId, String facebookInviteFeed, String facebookShareFeed)
	{
		this.removeFromCache(userId);
		
		Map<String, String> updates = new HashMap<String, String>();
		// A facebookId of 0 counts as "not supplied" and leaves the stored id as it is.
		if(facebookId != 0) {
			updates.put("facebook_id", Long.toString(facebookId));
		}
		if(facebookInviteFeed != null) {
			updates.put("facebook_invite_feed", facebookInviteFeed);
		}
		if(facebookShareFeed != null) {
			updates.put("facebook_feed", facebookShareFeed);
		}
		this.doUpdate(updates, userId);
	}
	
	/**
	 * Copies only the non-null, non-zero fields of the synced user onto the row for
	 * encodedAuthUserId, so a partial sync result does not blank out stored data. Stats, avatar
	 * and sync markers are not copied here.
	 */
	public void updateUserFromSync(long encodedAuthUserId, WFUser syncedUser)
    {
	    this.removeFromCache(encodedAuthUserId);
	    
	    Map<String, String> updates = new HashMap<String, String>();
	    if(syncedUser.getName() != null) {
	        updates.put("name", syncedUser.getName());
        }
	    
	    if(syncedUser.getEmailAddress() != null) {
            updates.put("email_address", syncedUser.getEmailAddress());
        }
	    
	    if(syncedUser.getPhoneNumber() != null) {
            updates.put("phone_number", syncedUser.getPhoneNumber());
        }
	    
	    if(syncedUser.getLastGameActiveDate() != null) {
            updates.put("last_game_active_date", dateToString(syncedUser.getLastGameActiveDate()));
        }
	    
	    if(syncedUser.getFacebookId() != 0) {
            updates.put("facebook_id", syncedUser.getFacebookId() + "");
        }
	    
	    if(syncedUser.getFacebookShareFeed() != null) {
            updates.put("facebook_feed", syncedUser.getFacebookShareFeed());
        }
	    
	    if(syncedUser.getFacebookInviteFeed() != null) {
            updates.put("facebook_invite_feed", syncedUser.getFacebookInviteFeed());
        }
	    if(syncedUser.getEncodedAuthentication() != null) {
	        updates.put("encoded_authentication", syncedUser.getEncodedAuthentication());
	    }
	    // Unlike the other fields, facebook_is_new is always written, since a boolean has no
	    // "absent" value, and it is stored as "1" or "0".
	    updates.put("facebook_is_new", syncedUser.getFacebookIsNew() ? "1" : "0");
	    
	    this.doUpdate(updates, encodedAuthUserId);
    }
	
	public void updateUserEncodedAuthentication(long userId, String newEncodedAuthentication) {
	    this.removeFromCache(userId);
	    Map<String, String> updates = new HashMap<String, String>();
	    // A null value leaves the stored authentication unchanged, and doUpdate receives an empty
	    // map.
	    if(newEncodedAuthentication != null) {
	        updates.put("encoded_authentication", newEncodedAuthentication);
	    }
	    this.doUpdate(updates, userId);
	}
	
	@Override
	public void deleteAll() 
	{
		super.deleteAll();
		// The cache is cleared after the rows are deleted, so no cached user outlives its row.
		this.mUserCache.clear();
	}
	
	@Override
	public void delete(int primaryKeyId)
	{
	    super.delete(primaryKeyId);
	    // The cache is keyed by user id, so the entry with this primary key has to be found by
	    // scanning the values.
	    for(Map.Entry<Long, WFUser> entry : this.mUserCache.entrySet()) {
	    	if(entry.getValue().getPrimaryKey() == primaryKeyId) {
	    		this.mUserCache.remove(entry.getKey());
	    		// Breaking right after remove stops the iteration before the iterator moves on
	    		// over the changed map.
	    		break;
	    	}
	    }
	}
	
	@Override
	public void delete(long serverKey)
	{
		super.delete(serverKey);
		// Removes the cache entry under the same key, which matches how get keys it when callers
		// pass user ids.
		this.mUserCache.remove(serverKey);
	}
	
	@Override
	public void dropTable()
	{
	    super.dropTable();
	    // Once the table is dropped, no cached user has a backing row, so the whole cache is
	    // emptied.
	    this.mUserCache.clear();
	}
}
