/*
 * Persists User objects in a database table through DatabaseManager and the DatabaseModelStorage
 * base class, and keeps loaded users in memory under one read-write lock. Lookups check an index
 * first and, on a miss, load the row and cache the resulting User under each of its positive keys.
 * Most update methods compare their arguments with the cached User, change that object in place,
 * collect only the changed columns as strings and pass them with the user id to updateRecord. Bulk
 * methods build SQL text with IN lists or fixed predicates and run it directly, adjusting cached
 * users beforehand. Delete, deleteAll and dropTable also remove the matching cache entries, so the
 * indexes never outlive their rows through these paths.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.support.v4.util.LongSparseArray;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DatabaseManager.DataType;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.ModelObjectNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Stores User rows in the "users" table. It keeps three in-memory indexes of loaded users, keyed
 * by user id, facebook id and meldelix account id. Update methods change a cached User and write only
 * the columns whose values differ from it. When the user is not cached, every supplied value is
 * written.
 */
public class UserDatabaseStorage extends DatabaseModelStorage<User>
{

    /**
     * One lock guards all three arrays, because LongSparseArray has no synchronization of its own.
     * Single lookups take the read lock, and every put, remove or clear takes the write lock.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Primary index, keyed by getUserId(). getFromCache and every update method read only this
     * array, so a user absent here is treated as uncached by them.
     */
    private final LongSparseArray<User> usersByUserId;
    /**
     * Holds a user only while its facebook id is positive. It is read by hasServerId, which
     * getByFacebookId and incrementUsersFacebookIsNewDisplayCount use.
     */
    private final LongSparseArray<User> usersByFacebookId;
    /**
     * Holds a user only while its meldelix account id is positive. getByMeldelixId reads it before
     * querying the table.
     */
    private final LongSparseArray<User> usersByMeldelixId;

    /**
     * The context and database name go to the base constructor, which provides the databaseName
     * field used for every DatabaseManager lookup below. The indexes start empty and fill only as
     * users are loaded through get, getByFacebookId or getByMeldelixId.
     */
    public UserDatabaseStorage(Context pContext, String pDatabaseName)
    {
        super(pContext, pDatabaseName);
        usersByUserId = new LongSparseArray<>();
        usersByFacebookId = new LongSparseArray<>();
        usersByMeldelixId = new LongSparseArray<>();
    }

    @Override
    public void createTable()
    {
        // Creates the table and adds the columns one at a time. These names are the ones
        // loadFromCursor reads, getContentValues writes and the update methods use as map keys, so
        // a renamed column must change in all of those places.
        DatabaseManager lDatabaseManager = DatabaseManager.getInstance(databaseName);
        String lTableName = getTableName();

        lDatabaseManager.createTable(lTableName);

        lDatabaseManager.addColumn("user_id", lTableName, DataType.Long, true);
        lDatabaseManager.addColumn("email_address", lTableName, DataType.String, false);
        lDatabaseManager.addColumn("name", lTableName, DataType.String, false);
        lDatabaseManager.addColumn("phone_number", lTableName, DataType.String, false);
        lDatabaseManager.addColumn("created_at", lTableName, DataType.Date, false);
        lDatabaseManager.addColumn("last_signed_eula_date", lTableName, DataType.Date, false);
        lDatabaseManager.addColumn("encoded_authentication", lTableName, DataType.String, false);
        lDatabaseManager.addColumn("custom_data", lTableName, DataType.String, false);
        lDatabaseManager.addColumn("user_xp", lTableName, DataType.Long, false);
        lDatabaseManager.addColumn("user_level", lTableName, DataType.Long, false);
        lDatabaseManager.addColumn("user_coin", lTableName, DataType.Long, false);
        lDatabaseManager.addColumn("extended_user_data", lTableName, DataType.String, false);
        lDatabaseManager.addColumn("recent_opponents", lTableName, DataType.String, false);
        lDatabaseManager.addColumn("last_sync_game_date", lTableName, DataType.Date, false);
        lDatabaseManager.addColumn("last_sync_chat_message_id", lTableName, DataType.Long, false);
        lDatabaseManager.addColumn("last_sync_move_id", lTableName, DataType.Long, false);
        lDatabaseManager.addColumn("last_game_active_date", lTableName, DataType.Date, false);
        lDatabaseManager.addColumn("facebook_id", lTableName, DataType.Long, false);
        lDatabaseManager.addColumn("facebook_feed", lTableName, DataType.String, false);
        lDatabaseManager.addColumn("facebook_invite_feed", lTableName, DataType.String, false);
        lDatabaseManager.addColumn("facebook_name", lTableName, DataType.String, false);
        lDatabaseManager.addColumn("facebook_is_new_game_started", lTableName, DataType.Bool, false);
        // This is the only column here given the extra "0" argument, and upgradeTable passes the
        // same argument when it adds this column.
        lDatabaseManager.addColumn("facebook_is_new_display_count", lTableName, DataType.Int, false, "0");
        lDatabaseManager.addColumn("facebook_is_new_first_display_date", lTableName, DataType.Date, false);
        lDatabaseManager.addColumn("twitter_invite_text", lTableName, DataType.String, false);
        lDatabaseManager.addColumn("twitter_invite_brag", lTableName, DataType.String, false);
        lDatabaseManager.addColumn("twitter_brag_text", lTableName, DataType.String, false);
        lDatabaseManager.addColumn("twitter_brag_link", lTableName, DataType.String, false);
        lDatabaseManager.addColumn("custom_server_dialog", lTableName, DataType.String, false);
        lDatabaseManager.addColumn("word_game_active_game_count", lTableName, DataType.Int, false);
        lDatabaseManager.addColumn("dapi_session_token", lTableName, DataType.String, false);
        lDatabaseManager.addColumn("gwf_cookie", lTableName, DataType.String, false);
        lDatabaseManager.addColumn("zid", lTableName, DataType.Long, true);
        lDatabaseManager.addColumn("meldelix_account_id", lTableName, DataType.Long, true);
        lDatabaseManager.addColumn("google_id", lTableName, DataType.String, true);
        // These three pass the literal "users" instead of lTableName. getTableName returns the
        // same string, so they reach the same table.
        lDatabaseManager.addColumn("last_sync_read_chats_date", "users", DataType.Date, false);
        lDatabaseManager.addColumn("reactivated_time", "users", DataType.Date, false);
        lDatabaseManager.addColumn("was_shown_on_featured_new", "users", DataType.Bool, false);
        lDatabaseManager.addColumn("server_game_ids", lTableName, DataType.String, true);
        lDatabaseManager.addColumn("your_turn_server_game_ids", lTableName, DataType.String, true);
        lDatabaseManager.addColumn("their_turn_server_game_ids", lTableName, DataType.String, true);
        lDatabaseManager.addColumn("user_chat_feature_state", lTableName, DataType.Int, false);
    }

    @Override
    protected User loadFromCursor(Cursor pCursor)
    {
        // Builds a User from the row the cursor is on, so the caller must position the cursor
        // first, as the lookup methods do with moveToFirst. Values are read by column name, so the
        // order of these reads is free, but the order of the constructor arguments below is fixed.
        // The pk value read here is what delete(int) later matches cached users against.
        int lPrimaryKey = getIntColumn(pCursor, "pk");
        long lUserId = getLongColumn(pCursor, "user_id");

        String lEmailAddress = getStringColumn(pCursor, "email_address");
        String lName = getStringColumn(pCursor, "name");
        String lPhoneNumber = getStringColumn(pCursor, "phone_number");
        String lAuthentication = getStringColumn(pCursor, "encoded_authentication");

        Date lCreatedAt = getDateColumn(pCursor, "created_at");
        Date lLastSignedEulaDate = getDateColumn(pCursor, "last_signed_eula_date");

        long lUserXp = getLongColumn(pCursor, "user_xp");
        long lUserLevel = getLongColumn(pCursor, "user_level");
        long lUserCoin = getLongColumn(pCursor, "user_coin");

        String lExtendedUserData = getStringColumn(pCursor, "extended_user_data");
        // The three map columns (extended_user_data, recent_opponents and custom_data) hold text
        // produced by serializeMap and are turned back into maps by parseMap, so those two helpers
        // must stay compatible.
        Map<String, String> lExtendedUserDataMap = parseMap(lExtendedUserData);

        String lRecentOpponentsData = getStringColumn(pCursor, "recent_opponents");
        Map<String, String> lRecentOpponentsMap = parseMap(lRecentOpponentsData);

        Date lLastSyncGameDate = getDateColumn(pCursor, "last_sync_game_date");
        long lLastSyncChatMessageId = getLongColumn(pCursor, "last_sync_chat_message_id");
        long lLastSyncMoveId = getLongColumn(pCursor, "last_sync_move_id");
        Date lLastGameActiveDate = getDateColumn(pCursor, "last_game_active_date");
        Date lLastSyncReadChatsDate = getDateColumn(pCursor, "last_sync_read_chats_date");
        Date lReactivatedTime = getDateColumn(pCursor, "reactivated_time");
        // Boolean and int columns are read through their own helpers, including
        // facebook_is_new_game_started and the display count.
        boolean lWasShownOnFeaturedNewList = getBooleanColumn(pCursor, "was_shown_on_featured_new");

        long lFacebookId = getLongColumn(pCursor, "facebook_id");
        String lFacebookName = getStringColumn(pCursor, "facebook_name");
        String lFacebookFeed = getStringColumn(pCursor, "facebook_feed");
        String lFacebookInviteFeed = getStringColumn(pCursor, "facebook_invite_feed");
        boolean lFacebookIsNewGameStarted = getBooleanColumn(pCursor, "facebook_is_new_game_started");
        int lFacebookIsNewDisplayCount = getIntColumn(pCursor, "facebook_is_new_display_count");
        Date lFacebookIsNewFirstDisplayDate = getDateColumn(pCursor, "facebook_is_new_first_display_date");
        String lTwitterInviteText = getStringColumn(pCursor, "twitter_invite_text");
        String lTwitterInviteBrag = getStringColumn(pCursor, "twitter_invite_brag");
        String lTwitterBragText = getStringColumn(pCursor, "twitter_brag_text");
        String lTwitterBragLink = getStringColumn(pCursor, "twitter_brag_link");
        String lUserCustomData = getStringColumn(pCursor, "custom_data");
        Map<String, String> lCustomDataMap = parseMap(lUserCustomData);
        String lSerializedServerDialog = getStringColumn(pCursor, "custom_server_dialog");
        int lNumActiveGames = getIntColumn(pCursor, "word_game_active_game_count");
        String lDapiSessionToken = getStringColumn(pCursor, "dapi_session_token");
        String lGWFCookie = getStringColumn(pCursor, "gwf_cookie");
        long lZid = getLongColumn(pCursor,"zid");
        long lMeldelixAccountId = getLongColumn(pCursor,"meldelix_account_id");
        String lGoogleId = getStringColumn(pCursor,"google_id");
        String lServerGameIds = getStringColumn(pCursor,"server_game_ids");
        String lYourTurnServerGameIds = getStringColumn(pCursor, "your_turn_server_game_ids");
        String lTheirTurnServerGameIds = getStringColumn(pCursor, "their_turn_server_game_ids");
        int lChatFeatureState = getIntColumn(pCursor,"user_chat_feature_state");

        // The User constructor takes its values by position, so each local must stay in the slot
        // the constructor expects. The session token is not among them and is applied afterwards.
        User lUser = new User(lPrimaryKey,
                lUserId,
                lEmailAddress,
                lName,
                lPhoneNumber,
                lAuthentication,
                lCreatedAt,
                null,
                lLastSignedEulaDate,
                lUserXp,
                lUserLevel,
                lUserCoin,
                lExtendedUserDataMap,
                lRecentOpponentsMap,
                lLastSyncGameDate,
                lLastSyncChatMessageId,
                lLastSyncReadChatsDate,
                lLastSyncMoveId,
                lLastGameActiveDate,
                lFacebookId,
                lFacebookName,
                lFacebookFeed,
                lFacebookInviteFeed,
                lFacebookIsNewGameStarted,
                lFacebookIsNewDisplayCount,
                lFacebookIsNewFirstDisplayDate,
                lTwitterInviteText,
                lTwitterInviteBrag,
                lTwitterBragText,
                lTwitterBragLink,
                lCustomDataMap,
                lSerializedServerDialog,
                lNumActiveGames,
                lGWFCookie,
                lZid,
                lMeldelixAccountId,
                lGoogleId,
                lReactivatedTime,
                lWasShownOnFeaturedNewList,
                lServerGameIds,
                lYourTurnServerGameIds,
                lTheirTurnServerGameIds,
                lChatFeatureState
                );
        
        // dapi_session_token is set through a setter because the constructor has no slot for it.
        // getContentValues reads it back with getDapiSessionToken, so it survives a write.
        lUser.setDapiSessionToken(lDapiSessionToken);

        return lUser;
    }

    @Override
    protected ContentValues getContentValues(User pModelObject)
    {
        // Supplies the column values the base class writes for a User. Dates go through
        // DateUtils.dateToISO8601, map fields through serializeMap and the game id collections
        // through toString.
        ContentValues lContentValues = new ContentValues();

        // user_id is put as a long, matching the DataType.Long column and the key
        // getServerKeyColumnName names.
        lContentValues.put("user_id", pModelObject.getUserId());

        // Only the email address, name and phone number pass through escapeQuotes. The other
        // strings are put exactly as the getters return them.
        lContentValues.put("email_address", escapeQuotes(pModelObject.getEmailAddress()));
        lContentValues.put("name", escapeQuotes(pModelObject.getName()));
        lContentValues.put("phone_number", escapeQuotes(pModelObject.getPhoneNumber()));

        lContentValues.put("created_at", DateUtils.dateToISO8601(pModelObject.getCreatedAt()));

        lContentValues.put("encoded_authentication", pModelObject.getEncodedAuthentication());

        lContentValues.put("last_signed_eula_date", DateUtils.dateToISO8601(pModelObject.getLastSignedEulaDate()));
        lContentValues.put("user_xp", pModelObject.getXp());
        lContentValues.put("user_level", pModelObject.getLevel());
        lContentValues.put("user_coin", pModelObject.getCoin());
        lContentValues.put("extended_user_data", serializeMap(pModelObject.getExtendedData()));
        lContentValues.put("recent_opponents", serializeMap(pModelObject.getRecentOpponents()));
        lContentValues.put("last_sync_game_date", DateUtils.dateToISO8601(pModelObject.getLastSyncGameDate()));
        lContentValues.put("last_sync_chat_message_id", pModelObject.getLastSyncChatMessageId());
        lContentValues.put("last_sync_move_id", pModelObject.getLastSyncMoveId());
        lContentValues.put("last_game_active_date", DateUtils.dateToISO8601(pModelObject.getLastGameActiveDate()));

        lContentValues.put("facebook_id", pModelObject.getFacebookId());
        // A null facebook name is left out of the values entirely rather than put as null.
        // custom_data and the three game id lists below follow the same rule.
        if(pModelObject.getFacebookName() != null) {
            lContentValues.put("facebook_name", pModelObject.getFacebookName());
        }
        lContentValues.put("facebook_feed", pModelObject.getFacebookShareFeed());
        lContentValues.put("facebook_invite_feed", pModelObject.getFacebookInviteFeed());
        // Booleans are put as Boolean objects. updateUserFromSync writes the same column as the
        // string "1" or "0".
        lContentValues.put("facebook_is_new_game_started", pModelObject.isFacebookIsNewGameStarted());
        lContentValues.put("facebook_is_new_display_count", pModelObject.getFacebookIsNewDisplayCount());
        lContentValues.put("facebook_is_new_first_display_date", DateUtils.dateToISO8601(pModelObject.getFacebookIsNewFirstDisplayDate()));
        lContentValues.put("twitter_invite_text", pModelObject.getTwitterInviteText());
        lContentValues.put("twitter_invite_brag", pModelObject.getTwitterInviteLink());
        lContentValues.put("twitter_brag_text", pModelObject.getTwitterBragText());
        lContentValues.put("twitter_brag_link", pModelObject.getTwitterBragLink());
        if(pModelObject.getCustomData() != null)
        {
            lContentValues.put("custom_data", serializeMap(pModelObject.getCustomData()));
        }
        lContentValues.put("custom_server_dialog", pModelObject.getSerializedServerDialog());
        lContentValues.put("word_game_active_game_count", pModelObject.getNumActiveGames());
        lContentValues.put("dapi_session_token", pModelObject.getDapiSessionToken());
        lContentValues.put("gwf_cookie", pModelObject.getGWFCookie());
        lContentValues.put("zid", pModelObject.getZid());
        lContentValues.put("meldelix_account_id", pModelObject.getMeldelixAccountId());
        lContentValues.put("google_id", pModelObject.getGoogleId());
        lContentValues.put("last_sync_read_chats_date", DateUtils.dateToISO8601(pModelObject.getLastSyncReadChatsDate()));
        lContentValues.put("reactivated_time", DateUtils.dateToISO8601(pModelObject.getReactivationDate()));
        lContentValues.put("was_shown_on_featured_new", pModelObject.wasShownOnFeaturedNewList());
        // The game id collections are stored as their toString() text. updateUserFromSync and
        // updateOpponentUserFromSync use String.valueOf, which gives the same text for a non-null
        // value.
        if(pModelObject.getServerGameIds() != null)
        {
            lContentValues.put("server_game_ids", pModelObject.getServerGameIds().toString());
        }

        if(pModelObject.getYourTurnServerGameIds() != null)
        {
            lContentValues.put("your_turn_server_game_ids", pModelObject.getYourTurnServerGameIds().toString());
        }

        if(pModelObject.getTheirTurnServerGameIds() != null)
        {
            lContentValues.put("their_turn_server_game_ids", pModelObject.getTheirTurnServerGameIds().toString());
        }

        lContentValues.put("user_chat_feature_state", pModelObject.getChatFeatureState());

        return lContentValues;
    }

    @Override
    protected String getTableName()
    {
        return "users";
    }

    @Override
    protected String[] getColumns()
    {
        // The column list comes from LocalStorageConstants and is what the two direct lookup
        // queries select, so loadFromCursor can find each name it reads only if it is listed
        // there.
        return LocalStorageConstants.userColumns;
    }
    
    @Override
    protected String getServerKeyColumnName()
    {
        // user_id is the server key column handed to the base class. get and delete(long) both
        // treat their long argument as a user id so that it matches the cache key.
        return "user_id";
    }
    
    @Override
    public User get(long pId) throws UserNotFoundException
    {
        // Serves from the user id index when it can. The same User instance goes to every caller
        // and is changed in place by the update methods, so a caller holding it sees those
        // changes.
        User lUser = getFromCache(pId);
        if (lUser == null) {
            try {
                // On a miss the base class loads the row. Its ModelObjectNotFoundException is
                // converted into UserNotFoundException, and nothing is cached when it throws.
                lUser = super.get(pId);
            } catch (ModelObjectNotFoundException e) {
                throw new UserNotFoundException(e);
            }
            // Caching the loaded user means the next get for the same id skips the database.
            cacheUser(lUser);
        }
        return lUser;
    }

    private void cacheUser(User pUser) {
        // Adds the user to every index that applies, all inside one write-locked step. It never
        // removes a stale facebook or meldelix key left from an earlier value, which is why
        // reindexUser drops the old keys before calling it.
        cacheLock.writeLock().lock();
        usersByUserId.put(pUser.getUserId(), pUser);
        // Only positive ids are indexed. Users whose facebook or meldelix account id is 0 therefore
        // never share a key in the secondary indexes. A put with a key that is already present
        // replaces the earlier entry.
        if (pUser.getMeldelixAccountId() > 0) {
            usersByMeldelixId.put(pUser.getMeldelixAccountId(), pUser);
        }
        if (pUser.getFacebookId() > 0) {
            usersByFacebookId.put(pUser.getFacebookId(), pUser);
        }
        cacheLock.writeLock().unlock();
    }

    public User getFromCache(long pUserId) {
        // Reads only the user id index and never queries the database, so users that were never
        // loaded, or were removed by a delete, come back as null.
        cacheLock.readLock().lock();
        User lUser = usersByUserId.get(pUserId);
        cacheLock.readLock().unlock();
        return lUser;
    }

    private void clearCache() {
        // Empties all three indexes under one write lock so no reader sees them out of step.
        // deleteAll and dropTable call it after the rows are gone.
        cacheLock.writeLock().lock();
        usersByUserId.clear();
        usersByMeldelixId.clear();
        usersByFacebookId.clear();
        cacheLock.writeLock().unlock();
    }

    /**
     * Moves a cached user whose facebook id or meldelix account id has changed from its old keys
     * to its new ones.
     */
    private void reindexUser(User pUser, long pOldFacebookId, long pOldMeldelixAccountId) {
        cacheLock.writeLock().lock();
        // The == check removes an old key only while it still points at this very object. Example:
        // user A had facebook id 5 and user B was cached later under 5. Reindexing A then leaves B
        // under 5.
        if (usersByFacebookId.get(pOldFacebookId) == pUser) {
            usersByFacebookId.remove(pOldFacebookId);
        }
        if (usersByMeldelixId.get(pOldMeldelixAccountId) == pUser) {
            usersByMeldelixId.remove(pOldMeldelixAccountId);
        }
        // The removal and the re-add in cacheUser are two separate write-locked steps. cacheUser
        // puts the user back under its current ids, and only under those that are positive.
        cacheLock.writeLock().unlock();
        cacheUser(pUser);
    }

    private User hasServerId(long pFacebookId) {
        // Returns the cached User for a facebook id, or null when none is indexed. It never
        // touches the database.
        cacheLock.readLock().lock();
        User lUser = usersByFacebookId.get(pFacebookId);
        cacheLock.readLock().unlock();
        return lUser;
    }

    public User getByMeldelixId(long pMeldelixAccountId) throws UserNotFoundException
    {
        // Checks the meldelix index first. On a miss it queries the table directly with its own
        // where clause instead of going through the base class. Passing 0 always misses the index,
        // because cacheUser never stores key 0, so such a call always runs the query.
        User lUser = null;
        cacheLock.readLock().lock();
        lUser = usersByMeldelixId.get(pMeldelixAccountId);
        cacheLock.readLock().unlock();
        if(lUser == null)
        {
            Cursor lCursor = null;

            try
            {
                DatabaseManager lDatabaseManager = DatabaseManager.getInstance(databaseName);
                // pMeldelixAccountId is a long, so concatenation produces only digits and an optional
                // minus sign. Only the first matching row is used.
                lCursor = lDatabaseManager.getCursor(getTableName(), getColumns(), "meldelix_account_id = " + pMeldelixAccountId);

                // moveToFirst returns false when no row matched, which leaves lUser null and leads
                // to the exception below.
                if (lCursor.moveToFirst())
                {
                    lUser = loadFromCursor(lCursor);
                }
            }
            catch(Exception lException)
            {
                // A failing query or row read is reported to WFApplication.caughtException and not
                // rethrown. Control then falls through to the null check with lUser still null.
                WFApplication.getInstance().caughtException(lException);
            }
            finally
            {
                // Closing in finally releases the cursor whether the query, moveToFirst or
                // loadFromCursor threw, or everything succeeded.
                if (lCursor != null)
                {
                    lCursor.close();
                }
            }

            if (lUser == null) {
                throw new UserNotFoundException("Could not find " + User.class.getSimpleName() + " for pMeldelixAccountId: '" + pMeldelixAccountId + "'.");
            }
            // After this call a second lookup with the same id is served from usersByMeldelixId,
            // as long as the loaded user's id is positive.
            cacheUser(lUser);
        }
        return lUser;
    }

    public User getByFacebookId(long pFacebookId) throws UserNotFoundException
    {
        // Same flow as getByMeldelixId keyed on facebook_id: index lookup through hasServerId,
        // then a direct query whose first row is loaded and cached. A facebook id of 0 is never
        // indexed, so it always reaches the query.
        User lUser = hasServerId(pFacebookId);
        if(lUser == null)
        {
            Cursor lCursor = null;
            try
            {
                DatabaseManager lDatabaseManager = DatabaseManager.getInstance(databaseName);
                // When more than one row carries this facebook id, the row the query returns first
                // is the one loaded and cached.
                lCursor = lDatabaseManager.getCursor(getTableName(), getColumns(), "facebook_id = " + pFacebookId);

                if (lCursor.moveToFirst())
                {
                    lUser = loadFromCursor(lCursor);
                }
            }
            catch(Exception lException)
            {
                WFApplication.getInstance().caughtException(lException);
            }
            finally
            {
                if (lCursor != null)
                {
                    lCursor.close();
                }
            }

            // As in getByMeldelixId, a query failure and a missing row both end in
            // UserNotFoundException.
            if(lUser == null)
            {
                throw new UserNotFoundException("Could not find " + User.class.getSimpleName() + " for pFacebookId: '" + pFacebookId + "'.");
            }
            // The loaded user is cached under its user id and any positive secondary ids, so later
            // get and getFromCache calls for that user id also hit.
            cacheUser(lUser);
        }
        return lUser;
    }

    public List<Long> getReactivatedUsers () throws UserNotFoundException {
        // Returns user ids, not User objects, and neither reads nor fills the cache. The current
        // user from the user center is used only to leave its own row out of the result.
        List<Long> lReactivatedUsers = new ArrayList<>();
        User lDefaultUser = WFApplication.getInstance().getUserCenter().getUser();
        DatabaseManager lDatabaseManager = DatabaseManager.getInstance(databaseName);
        StringBuilder lQueryString = new StringBuilder();

        // Users reactivated within the last 14 days
        String lDate = "Datetime('" + DateUtils.dateToISO8601(new Date(System.currentTimeMillis() - 1209600000L)) + "')";

        // Returns the user_id of rows reactivated on or after the cutoff, leaving out the current
        // user and rows whose meldelix_account_id is not positive. The cutoff is now minus 1209600000
        // ms, which is 14 × 86,400,000 ms.
        lQueryString.append("SELECT user_id" )
                    .append(" FROM ")
                    .append(getTableName() )
                    .append(" WHERE reactivated_time" )
                    .append(" >= ")
                    .append(lDate)
                    .append(" AND user_id")
                    .append(" != " + lDefaultUser.getUserId())
                    .append(" AND meldelix_account_id")
                    .append(" > 0");
        // Query errors are reported and swallowed, so the list returned can be empty, or partial
        // if the failure came in the middle of the loop.
        Cursor lCursor = null;
        try
        {
            // The filter compares the stored reactivated_time text against the SQL Datetime() of
            // the cutoff. A row whose reactivated_time is NULL never satisfies >= and is left out.
            lCursor = lDatabaseManager.getCursor(lQueryString.toString());
            if (lCursor.moveToFirst())
            {
                // moveToFirst followed by an isAfterLast loop visits every row once. An empty
                // result skips the loop and returns the empty list.
                while(!lCursor.isAfterLast())
                {
                    // Column 0 is user_id, the only column the query selects.
                    lReactivatedUsers.add(lCursor.getLong(0));
                    lCursor.moveToNext();
                }
            }
        }
        catch(Exception lException)
        {
            WFApplication.getInstance().caughtException(lException);
        }
        finally
        {
            if (lCursor != null)
            {
                lCursor.close();
            }
        }

        return lReactivatedUsers;
    }

    public List<Long> getUsersNotShownOnFeaturedNewSection () throws UserNotFoundException {
        // Follows the same pattern as getReactivatedUsers: it returns ids only, leaves the cache
        // untouched, and reports errors while returning what was collected so far.
        List<Long> lWasNotShownOnFeaturedNewList = new ArrayList<>();
        User lDefaultUser = WFApplication.getInstance().getUserCenter().getUser();
        DatabaseManager lDatabaseManager = DatabaseManager.getInstance(databaseName);
        StringBuilder lQueryString = new StringBuilder();

        // "= 0" is an SQL comparison, so a row whose flag is NULL does not match and is not
        // returned. Like the reactivation query, this excludes the current user and rows without a
        // positive meldelix_account_id.
        lQueryString.append("SELECT user_id" )
                .append(" FROM ")
                .append(getTableName() )
                .append(" WHERE was_shown_on_featured_new" )
                .append(" = 0 ")
                .append(" AND ")
                .append("user_id")
                .append(" != " + lDefaultUser.getUserId())
                .append(" AND meldelix_account_id")
                .append(" > 0 ");
        Cursor lCursor = null;
        try
        {
            // The statement is plain text with the current user's id concatenated in, and it is
            // run through the raw getCursor overload rather than a table and column query.
            lCursor = lDatabaseManager.getCursor(lQueryString.toString());
            if (lCursor.moveToFirst())
            {
                while(!lCursor.isAfterLast())
                {
                    lWasNotShownOnFeaturedNewList.add(lCursor.getLong(0));
                    lCursor.moveToNext();
                }
            }
        }
        catch(Exception lException)
        {
            WFApplication.getInstance().caughtException(lException);
        }
        finally
        {
            if (lCursor != null)
            {
                lCursor.close();
            }
        }

        return lWasNotShownOnFeaturedNewList;
    }

    public void markAsShownOnFeaturedNewSection (List<Long> pUserIds){
        // Null or empty input returns before any statement is built, which also avoids sending an
        // empty IN () list.
        if (pUserIds == null || pUserIds.size() == 0) {
            return;
        }

        // Cached users get the flag set in memory first. Ids that are not cached change only in
        // the table.
        for (Long lUserId : pUserIds) {
            User lUser = getFromCache(lUserId);
            if (lUser != null)
            {
                lUser.setWasShownOnFeaturedNewList(true);
            }
        }
        StringBuilder lQueryString = new StringBuilder();
        boolean lFirstElem = true;

        // Example: ids [7, 9] produce UPDATE users SET was_shown_on_featured_new = 1  WHERE
        // user_id IN (7,9).
        lQueryString.append("UPDATE ")
                .append(getTableName());
        lQueryString.append(" SET was_shown_on_featured_new")
                .append(" = 1 ");

        lQueryString.append(" WHERE user_id");
        lQueryString.append(" IN (");

        for(Long lUserId : pUserIds)
        {
            // lFirstElem puts a comma before every id except the first.
            if(!lFirstElem)
            {
                lQueryString.append(',');
            }

            lQueryString.append(lUserId);
            lFirstElem = false;
        }

        lQueryString.append(')');

        DatabaseManager lDatabaseManager = DatabaseManager.getInstance(databaseName);
        // The statement runs through executeSqlStatement with no result read back, so ids with no
        // row are simply not matched.
        lDatabaseManager.executeSqlStatement(lQueryString.toString());
    }

    public void markAllNotShownOnFeaturedNew (){
        cacheLock.readLock().lock();
        // The keys are copied under the read lock and the lock is released before any setter runs.
        // Each user is then looked up again, so one removed in the meantime is skipped.
        int lSize = usersByUserId.size();
        long[] lIds = new long[lSize];
        for (int i = 0; i < lSize; i++) {
            lIds[i] = usersByUserId.keyAt(i);
        }
        cacheLock.readLock().unlock();

        for (long lId: lIds) {
            User lUser = getFromCache(lId);
            if (lUser != null) {
                lUser.setWasShownOnFeaturedNewList(false);
            }
        }
        // The UPDATE has no WHERE clause, so every row in the table is reset to 0, including users
        // that were never loaded into the cache.
        StringBuilder lQueryString = new StringBuilder();

        lQueryString.append("UPDATE ")
                .append(getTableName());
        lQueryString.append(" SET was_shown_on_featured_new")
                .append(" = 0 ");

        DatabaseManager lDatabaseManager = DatabaseManager.getInstance(databaseName);
        lDatabaseManager.executeSqlStatement(lQueryString.toString());
    }

    public void incrementUsersFacebookIsNewDisplayCount(List<Long> pFacebookIds)
    {
        // Null or empty input returns before touching the cache or building SQL.
        if(pFacebookIds == null || pFacebookIds.size() == 0)
        {
            return;
        }

        // Only users found in the facebook index are incremented in memory. Ids that are not
        // indexed, including 0, change only in the table.
        for(Long lFacebookId: pFacebookIds) {
            User lUser = hasServerId(lFacebookId);
            if (lUser != null) {
                lUser.incrementFacebookIsNewDisplayCount();
            }
        }

        // Build one SQL statement that increments the display count for all given Facebook ids.
        StringBuilder lQueryString = new StringBuilder();
        boolean lFirstElem = true;

        lQueryString.append("UPDATE ")
                .append(getTableName());
        // The new count is computed by the database from the column's current value, not from the
        // cached User.
        lQueryString.append(" SET facebook_is_new_display_count")
                .append(" = facebook_is_new_display_count").append(" + 1");

        // Example: [11, 12] gives UPDATE users SET facebook_is_new_display_count =
        // facebook_is_new_display_count + 1 WHERE facebook_id IN (11,12).
        lQueryString.append(" WHERE facebook_id");
        lQueryString.append(" IN (");

        for(Long lFacebookId : pFacebookIds)
        {
            if(!lFirstElem)
            {
                lQueryString.append(',');
            }

            lQueryString.append(lFacebookId);
            lFirstElem = false;
        }

        lQueryString.append(')');

        DatabaseManager lDatabaseManager = DatabaseManager.getInstance(databaseName);
        lDatabaseManager.executeSqlStatement(lQueryString.toString());
    }

    public void updateUserData(long pUserId, long pXp, long pLevel, long pCoin, Map<String, String> pExtendedData, Map<String, String> pRecentOpponents)
    {
        // A value of -1 marks xp, level or coin as absent, and null marks a map as absent. Absent
        // values are neither written nor applied to the cached user.
        User lUser = getFromCache(pUserId);

        Map<String, String> lUpdates = new HashMap<>();

        // Example: cached xp 100 and coin 40, called with pXp 100, pLevel -1 and pCoin 50. Only
        // user_coin = "50" is written, and the cached coin becomes 50.
        if (pXp != -1 && (lUser == null || lUser.getXp() != pXp)) {
            lUpdates.put("user_xp", String.valueOf(pXp));

            if (lUser != null) {
                lUser.setXp(pXp);
            }
        }

        if (pLevel != -1 && (lUser == null || lUser.getLevel() != pLevel)) {
            lUpdates.put("user_level", String.valueOf(pLevel));

            if (lUser != null) {
                lUser.setLevel(pLevel);
            }
        }

        if (pCoin != -1 && (lUser == null || lUser.getCoin() != pCoin)) {
            lUpdates.put("user_coin", String.valueOf(pCoin));

            if (lUser != null) {
                lUser.setCoin(pCoin);
            }
        }

        // Maps are compared with equals, so a new map holding the same entries writes nothing. A
        // changed map is stored on the cached user as the caller's own instance.
        if (pExtendedData != null && (lUser == null || !pExtendedData.equals(lUser.getExtendedData()))) {
            lUpdates.put("extended_user_data", serializeMap(pExtendedData));

            if (lUser != null) {
                lUser.setExtendedData(pExtendedData);
            }
        }

        if (pRecentOpponents != null && (lUser == null || !pRecentOpponents.equals(lUser.getRecentOpponents()))) {
            lUpdates.put("recent_opponents", serializeMap(pRecentOpponents));

            if (lUser != null) {
                lUser.setRecentOpponents(pRecentOpponents);
            }
        }

        // updateRecord receives the column-to-string map and the user id, and it is called even
        // when the map is empty.
        updateRecord(lUpdates, pUserId);
    }

    public void updateRefreshState(long pUserId, Date pLastSyncGameDate, long pLastSyncChatMessageId, Date pLastSyncReadChatsDate, long pLastSyncMoveId)
    {
        // A null date or a -1 id leaves that column and the cached field unchanged. The other
        // values go through the comparisons in applyRefreshState.
        applyRefreshState(pUserId, pLastSyncGameDate, pLastSyncChatMessageId, pLastSyncReadChatsDate, pLastSyncMoveId, false);
    }

    public void resetRefreshState(long pUserId)
    {
        // Passing true bypasses every comparison, so all four columns are written. Both ids become
        // "-1", the dates take whatever dateToISO8601 returns for null, and the cached user gets
        // null dates and -1 ids.
        applyRefreshState(pUserId, null, -1, null, -1, true);
    }

    private void applyRefreshState(long pUserId, Date pLastSyncGameDate, long pLastSyncChatMessageId, Date pLastSyncReadChatsDate, long pLastSyncMoveId, boolean pShouldUpdateAllParams)
    {
        User lUser = getFromCache(pUserId);
        Map<String, String> lUpdates = new HashMap<>();

        // Each of the four fields follows one rule: write it when forced, or when it is present
        // and either no user is cached or it differs from the cached value.
        if (pShouldUpdateAllParams || (pLastSyncGameDate != null && (lUser == null || !pLastSyncGameDate.equals(lUser.getLastSyncGameDate())))) {
            lUpdates.put("last_sync_game_date", DateUtils.dateToISO8601(pLastSyncGameDate));

            if (lUser != null) {
                lUser.setLastSyncGameDate(pLastSyncGameDate);
            }
        }

        if (pShouldUpdateAllParams || (pLastSyncChatMessageId != -1 && (lUser == null || pLastSyncChatMessageId != lUser.getLastSyncChatMessageId()))) {
            lUpdates.put("last_sync_chat_message_id", String.valueOf(pLastSyncChatMessageId));

            if (lUser != null) {
                lUser.setLastSyncChatMessageId(pLastSyncChatMessageId);
            }
        }

        if (pShouldUpdateAllParams || (pLastSyncReadChatsDate != null && (lUser == null || !pLastSyncReadChatsDate.equals(lUser.getLastSyncReadChatsDate())))) {
            lUpdates.put("last_sync_read_chats_date", DateUtils.dateToISO8601(pLastSyncReadChatsDate));

            if (lUser != null) {
                lUser.setLastSyncReadChatsDate(pLastSyncReadChatsDate);
            }
        }

        if (pShouldUpdateAllParams || (pLastSyncMoveId != -1 && (lUser == null || pLastSyncMoveId != lUser.getLastSyncMoveId()))) {
            lUpdates.put("last_sync_move_id", String.valueOf(pLastSyncMoveId));

            if (lUser != null) {
                lUser.setLastSyncMoveId(pLastSyncMoveId);
            }
        }

        updateRecord(lUpdates, pUserId);
    }

    public void updateLastSignedEulaDate(long pUserId, Date pLastSignedEulaDate)
    {
        User lUser = getFromCache(pUserId);
        Map<String, String> lUpdates = new HashMap<>();

        // Date.equals compares millisecond values, so a different Date object for the same instant
        // writes nothing.
        if (pLastSignedEulaDate != null && (lUser == null || !pLastSignedEulaDate.equals(lUser.getLastSignedEulaDate()))) {
            lUpdates.put("last_signed_eula_date", DateUtils.dateToISO8601(pLastSignedEulaDate));

            if (lUser != null) {
                lUser.setLastSignedEulaDate(pLastSignedEulaDate);
            }
        }

        updateRecord(lUpdates, pUserId);
    }

    public void updateUserNameAndEmailAndPhoneNumber(long pUserId, String pName, String pEmail, String pPhoneNumber)
    {
        User lUser = getFromCache(pUserId);
        Map<String, String> lUpdates = new HashMap<>();

        // Each null argument is skipped on its own, so one call can change any subset of name,
        // email and phone. These values are written as given, without the escapeQuotes step
        // getContentValues applies to the same columns.
        if (pName != null && (lUser == null || !pName.equals(lUser.getName()))) {
            lUpdates.put("name", pName);

            if (lUser != null) {
                lUser.setName(pName);
            }
        }

        if (pEmail != null && (lUser == null || !pEmail.equals(lUser.getEmailAddress()))) {
            lUpdates.put("email_address", pEmail);

            if (lUser != null) {
                lUser.setEmailAddress(pEmail);
            }
        }

        if (pPhoneNumber != null && (lUser == null || !pPhoneNumber.equals(lUser.getPhoneNumber()))) {
            lUpdates.put("phone_number", pPhoneNumber);

            if (lUser != null) {
                lUser.setPhoneNumber(pPhoneNumber);
            }
        }

        updateRecord(lUpdates, pUserId);
    }

    public void updateUserFacebookName(long pUserId, String pFacebookName)
    {
        User lUser = getFromCache(pUserId);
        Map<String, String> lUpdates = new HashMap<>();

        // A null facebook name is ignored. Otherwise the name is written when it differs from the
        // cached one or no user is cached.
        if (pFacebookName != null && (lUser == null || !pFacebookName.equals(lUser.getFacebookName()))) {
            lUpdates.put("facebook_name", pFacebookName);

            if (lUser != null) {
                lUser.setFacebookName(pFacebookName);
            }
        }

        updateRecord(lUpdates, pUserId);
    }

    public void updateUserMeldelixAccountId(long pUserId, long pMeldelixAccountId) {
        User lUser = getFromCache(pUserId);
        Map<String, String> lUpdates = new HashMap<>();

        // Only a positive meldelix account id is applied. 0 and negative values are ignored.
        if (pMeldelixAccountId > 0 && (lUser == null || pMeldelixAccountId != lUser.getMeldelixAccountId())) {
            lUpdates.put("meldelix_account_id", Long.toString(pMeldelixAccountId));
            if (lUser != null) {
                // The old id is captured before the setter, and the new id is set before
                // reindexUser runs, because cacheUser reads the id from the User itself.
                long lOldMeldelixAccountId = lUser.getMeldelixAccountId();
                lUser.setMeldelixAccountId(pMeldelixAccountId);
                reindexUser(lUser, lUser.getFacebookId(), lOldMeldelixAccountId);
            }
        }
        updateRecord(lUpdates, pUserId);
    }

    public void updateUserChatFeatureState(long pUserId, int pUserChatFeatureState) {
        User lUser = getFromCache(pUserId);
        Map<String, String> lUpdates = new HashMap<>();

        // There is no absent marker here: any value, including 0 or a negative number, is written
        // when no user is cached or it differs from the cached state.
        if(lUser == null || pUserChatFeatureState != lUser.getChatFeatureState()) {
            lUpdates.put("user_chat_feature_state", Integer.toString(pUserChatFeatureState));
            if(lUser != null) {
                lUser.setChatFeatureState(pUserChatFeatureState);
            }
        }
        updateRecord(lUpdates, pUserId);
    }

    public void updateUserFacebookInfo(long pUserId, long pFacebookId, String pFacebookInviteFeed, String pFacebookShareFeed)
    {
        User lUser = getFromCache(pUserId);
        Map<String, String> lUpdates = new HashMap<>();

        // Only 0 counts as absent for the facebook id, so a negative id is still written.
        // reindexUser then keeps it out of the facebook index, because cacheUser indexes positive
        // ids only.
        if (pFacebookId != 0 && (lUser == null || pFacebookId != lUser.getFacebookId()))
        {
            lUpdates.put("facebook_id", Long.toString(pFacebookId));
            if(lUser != null)
            {
                // The order matters: read the old id, set the new one, then let reindexUser drop
                // the old key and re-add the user under the new one.
                long lOldFacebookId = lUser.getFacebookId();
                lUser.setFacebookId(pFacebookId);
                reindexUser(lUser, lOldFacebookId, lUser.getMeldelixAccountId());
            }
        }

        // Both feed strings follow the null-means-absent rule and are compared with equals against
        // the cached values.
        if (pFacebookInviteFeed != null && (lUser == null || !pFacebookInviteFeed.equals(lUser.getFacebookInviteFeed())))
        {
            lUpdates.put("facebook_invite_feed", pFacebookInviteFeed);

            if(lUser != null)
            {
                lUser.setFacebookInviteFeed(pFacebookInviteFeed);
            }
        }

        if (pFacebookShareFeed != null && (lUser == null || !pFacebookShareFeed.equals(lUser.getFacebookShareFeed())))
        {
            lUpdates.put("facebook_feed", pFacebookShareFeed);

            if (lUser != null)
            {
                lUser.setFacebookShareFeed(pFacebookShareFeed);
            }
        }

        updateRecord(lUpdates, pUserId);
    }

    /**
     * Applies server data for the user. A null field, a 0 facebook id, display count or meldelix id,
     * and a -1 active game count all count as absent and keep the stored value. Extended data and
     * chat feature state are not applied here, unlike updateOpponentUserFromSync.
     */
    public void updateUserFromSync(long pUserId, User pUserSyncData)
    {
        User lUser = getFromCache(pUserId);
        Map<String, String> lUpdates = new HashMap<>();

        // Every field below follows the same pattern: skip it when absent, otherwise write it when
        // no user is cached or the value differs, and mirror the change onto the cached User.
        if (pUserSyncData.getName() != null && (lUser == null || !pUserSyncData.getName().equals(lUser.getName()))) {
            lUpdates.put("name", pUserSyncData.getName());

            if (lUser != null) {
                lUser.setName(pUserSyncData.getName());
            }
        }

        if (pUserSyncData.getEmailAddress() != null && (lUser == null || !pUserSyncData.getEmailAddress().equals(lUser.getEmailAddress()))) {
            lUpdates.put("email_address", pUserSyncData.getEmailAddress());

            if (lUser != null) {
                lUser.setEmailAddress(pUserSyncData.getEmailAddress());
            }
        }

        if (pUserSyncData.getPhoneNumber() != null && (lUser == null || !pUserSyncData.getPhoneNumber().equals(lUser.getPhoneNumber()))) {
            lUpdates.put("phone_number", pUserSyncData.getPhoneNumber());

            if (lUser != null) {
                lUser.setPhoneNumber(pUserSyncData.getPhoneNumber());
            }
        }

        if (pUserSyncData.getLastGameActiveDate() != null && (lUser == null || !pUserSyncData.getLastGameActiveDate().equals(lUser.getLastGameActiveDate()))) {
            lUpdates.put("last_game_active_date", DateUtils.dateToISO8601(pUserSyncData.getLastGameActiveDate()));

            if (lUser != null) {
                lUser.setLastGameActiveDate(pUserSyncData.getLastGameActiveDate());
            }
        }

        // A facebook id change on a cached user also moves it between keys in usersByFacebookId
        // through reindexUser.
        if (pUserSyncData.getFacebookId() != 0 && (lUser == null || pUserSyncData.getFacebookId() != lUser.getFacebookId())) {
            lUpdates.put("facebook_id", String.valueOf(pUserSyncData.getFacebookId()));

            if (lUser != null) {
                long lOldFacebookId = lUser.getFacebookId();
                lUser.setFacebookId(pUserSyncData.getFacebookId());
                reindexUser(lUser, lOldFacebookId, lUser.getMeldelixAccountId());
            }
        }

        if (pUserSyncData.getFacebookShareFeed() != null && (lUser == null || !pUserSyncData.getFacebookShareFeed().equals(lUser.getFacebookShareFeed()))) {
            lUpdates.put("facebook_feed", pUserSyncData.getFacebookShareFeed());

            if (lUser != null) {
                lUser.setFacebookShareFeed(pUserSyncData.getFacebookShareFeed());
            }
        }

        if (pUserSyncData.getFacebookInviteFeed() != null && (lUser == null || !pUserSyncData.getFacebookInviteFeed().equals(lUser.getFacebookInviteFeed()))) {
            lUpdates.put("facebook_invite_feed", pUserSyncData.getFacebookInviteFeed());

            if (lUser != null) {
                lUser.setFacebookInviteFeed(pUserSyncData.getFacebookInviteFeed());
            }
        }

        // Encoded authentication is stored as given, and a null value leaves the stored value in
        // place.
        if (pUserSyncData.getEncodedAuthentication() != null && (lUser == null || !pUserSyncData.getEncodedAuthentication().equals(lUser.getEncodedAuthentication()))) {
            lUpdates.put("encoded_authentication", pUserSyncData.getEncodedAuthentication());

            if (lUser != null) {
                lUser.setEncodedAuthentication(pUserSyncData.getEncodedAuthentication());
            }
        }

        // This flag has no absent value, so it is written whenever no user is cached or the flags
        // differ. It is stored as the string "1" or "0".
        if (lUser == null || pUserSyncData.isFacebookIsNewGameStarted() != lUser.isFacebookIsNewGameStarted()) {
            lUpdates.put("facebook_is_new_game_started", pUserSyncData.isFacebookIsNewGameStarted()?"1":"0");

            if (lUser != null) {
                lUser.setFacebookIsNewGameStarted(pUserSyncData.isFacebookIsNewGameStarted());
            }
        }

        if(pUserSyncData.getFacebookIsNewDisplayCount() != 0 && (lUser == null || pUserSyncData.getFacebookIsNewDisplayCount() != lUser.getFacebookIsNewDisplayCount()))
        {
            lUpdates.put("facebook_is_new_display_count", String.valueOf(pUserSyncData.getFacebookIsNewDisplayCount()));

            if(lUser != null) {
                lUser.setFacebookIsNewDisplayCount(pUserSyncData.getFacebookIsNewDisplayCount());
            }
        }

        if (pUserSyncData.getFacebookIsNewFirstDisplayDate() != null && (lUser == null || !pUserSyncData.getFacebookIsNewFirstDisplayDate().equals(lUser.getFacebookIsNewFirstDisplayDate()))) {
            lUpdates.put("facebook_is_new_first_display_date", DateUtils.dateToISO8601(pUserSyncData.getFacebookIsNewFirstDisplayDate()));

            if (lUser != null) {
                lUser.setFacebookIsNewFirstDisplayDate(pUserSyncData.getFacebookIsNewFirstDisplayDate());
            }
        }

        if (pUserSyncData.getSerializedServerDialog() != null && (lUser == null || !pUserSyncData.getSerializedServerDialog().equals(lUser.getSerializedServerDialog()))) {
            lUpdates.put("custom_server_dialog", pUserSyncData.getSerializedServerDialog());
            // The CustomDialog config flag is set to true whenever a new or changed dialog is
            // stored, even when no user is cached. Nothing in this method sets it back to false.
            Toybox.getConfigManager().setBoolean("CustomDialog", true);

            if (lUser != null) {
                lUser.setSerializedServerDialog(pUserSyncData.getSerializedServerDialog());
            }
        }

        // A count of -1 means absent, while 0 and other values are compared and written.
        if(pUserSyncData.getNumActiveGames() != -1 && (lUser == null || pUserSyncData.getNumActiveGames() != lUser.getNumActiveGames()))
        {
            lUpdates.put("word_game_active_game_count", String.valueOf(pUserSyncData.getNumActiveGames()));

            if(lUser != null) {
                lUser.setNumActiveGames(pUserSyncData.getNumActiveGames());
            }
        }

        if(pUserSyncData.getGWFCookie() != null && (lUser == null || !pUserSyncData.getGWFCookie().equals(lUser.getGWFCookie())))
        {
            lUpdates.put("gwf_cookie", pUserSyncData.getGWFCookie());
            if(lUser != null)
            {
                lUser.setGWFCookie(pUserSyncData.getGWFCookie());
            }
        }

        // Unlike updateUserMeldelixAccountId, which requires a positive id, this accepts any
        // non-zero id. A negative one still reaches reindexUser, where cacheUser leaves it out of
        // the meldelix index.
        if (pUserSyncData.getMeldelixAccountId() != 0 && (lUser == null || pUserSyncData.getMeldelixAccountId() != lUser.getMeldelixAccountId()))
        {
            lUpdates.put("meldelix_account_id",  String.valueOf(pUserSyncData.getMeldelixAccountId()));
            if(lUser != null)
            {
                long lOldMeldelixAccountId = lUser.getMeldelixAccountId();
                lUser.setMeldelixAccountId(pUserSyncData.getMeldelixAccountId());
                reindexUser(lUser, lUser.getFacebookId(), lOldMeldelixAccountId);
            }
        }

        // Game id collections are compared with equals and written through String.valueOf. The
        // cached user keeps the sync object's collection instance.
        if (pUserSyncData.getServerGameIds() != null && (lUser == null || !pUserSyncData.getServerGameIds().equals(lUser.getServerGameIds())))
        {
            lUpdates.put("server_game_ids",  String.valueOf(pUserSyncData.getServerGameIds()));
            if(lUser != null)
            {
                lUser.setServerGameIds(pUserSyncData.getServerGameIds());
            }
        }

        if (pUserSyncData.getYourTurnServerGameIds() != null && (lUser == null || !pUserSyncData.getYourTurnServerGameIds().equals(lUser.getYourTurnServerGameIds())))
        {
            lUpdates.put("your_turn_server_game_ids",  String.valueOf(pUserSyncData.getYourTurnServerGameIds()));
            if(lUser != null)
            {
                lUser.setYourTurnServerGameIds(pUserSyncData.getYourTurnServerGameIds());
            }
        }

        if (pUserSyncData.getTheirTurnServerGameIds() != null && (lUser == null || !pUserSyncData.getTheirTurnServerGameIds().equals(lUser.getTheirTurnServerGameIds())))
        {
            lUpdates.put("their_turn_server_game_ids",  String.valueOf(pUserSyncData.getTheirTurnServerGameIds()));
            if(lUser != null)
            {
                lUser.setTheirTurnServerGameIds(pUserSyncData.getTheirTurnServerGameIds());
            }
        }

        if (pUserSyncData.getReactivationDate() != null && (lUser == null || !pUserSyncData.getReactivationDate().equals(lUser.getReactivationDate()))) {
            lUpdates.put("reactivated_time", DateUtils.dateToISO8601(pUserSyncData.getReactivationDate()));

            if (lUser != null) {
                lUser.setReactivationDate(pUserSyncData.getReactivationDate());
            }
        }

        // All collected columns go out in one updateRecord call, after the cached user has already
        // been changed.
        updateRecord(lUpdates, pUserId);
    }

    public void updateOpponentUserFromSync(long pUserId, User pUserSyncData)
    {
        // Applies the same field rules as updateUserFromSync and, in addition, writes extended
        // data and chat feature state near the end.
        User lUser = getFromCache(pUserId);
        Map<String, String> lUpdates = new HashMap<>();

        if (pUserSyncData.getName() != null && (lUser == null || !pUserSyncData.getName().equals(lUser.getName()))) {
            lUpdates.put("name", pUserSyncData.getName());

            if (lUser != null) {
                lUser.setName(pUserSyncData.getName());
            }
        }

        if (pUserSyncData.getEmailAddress() != null && (lUser == null || !pUserSyncData.getEmailAddress().equals(lUser.getEmailAddress()))) {
            lUpdates.put("email_address", pUserSyncData.getEmailAddress());

            if (lUser != null) {
                lUser.setEmailAddress(pUserSyncData.getEmailAddress());
            }
        }

        if (pUserSyncData.getPhoneNumber() != null && (lUser == null || !pUserSyncData.getPhoneNumber().equals(lUser.getPhoneNumber()))) {
            lUpdates.put("phone_number", pUserSyncData.getPhoneNumber());

            if (lUser != null) {
                lUser.setPhoneNumber(pUserSyncData.getPhoneNumber());
            }
        }

        if (pUserSyncData.getLastGameActiveDate() != null && (lUser == null || !pUserSyncData.getLastGameActiveDate().equals(lUser.getLastGameActiveDate()))) {
            lUpdates.put("last_game_active_date", DateUtils.dateToISO8601(pUserSyncData.getLastGameActiveDate()));

            if (lUser != null) {
                lUser.setLastGameActiveDate(pUserSyncData.getLastGameActiveDate());
            }
        }

        // As in updateUserFromSync, a changed facebook id on a cached user is moved to its new key
        // in the facebook index.
        if (pUserSyncData.getFacebookId() != 0 && (lUser == null || pUserSyncData.getFacebookId() != lUser.getFacebookId())) {
            lUpdates.put("facebook_id", String.valueOf(pUserSyncData.getFacebookId()));

            if (lUser != null) {
                long lOldFacebookId = lUser.getFacebookId();
                lUser.setFacebookId(pUserSyncData.getFacebookId());
                reindexUser(lUser, lOldFacebookId, lUser.getMeldelixAccountId());
            }
        }

        if (pUserSyncData.getFacebookShareFeed() != null && (lUser == null || !pUserSyncData.getFacebookShareFeed().equals(lUser.getFacebookShareFeed()))) {
            lUpdates.put("facebook_feed", pUserSyncData.getFacebookShareFeed());

            if (lUser != null) {
                lUser.setFacebookShareFeed(pUserSyncData.getFacebookShareFeed());
            }
        }

        if (pUserSyncData.getFacebookInviteFeed() != null && (lUser == null || !pUserSyncData.getFacebookInviteFeed().equals(lUser.getFacebookInviteFeed()))) {
            lUpdates.put("facebook_invite_feed", pUserSyncData.getFacebookInviteFeed());

            if (lUser != null) {
                lUser.setFacebookInviteFeed(pUserSyncData.getFacebookInviteFeed());
            }
        }

        if (pUserSyncData.getEncodedAuthentication() != null && (lUser == null || !pUserSyncData.getEncodedAuthentication().equals(lUser.getEncodedAuthentication()))) {
            lUpdates.put("encoded_authentication", pUserSyncData.getEncodedAuthentication());

            if (lUser != null) {
                lUser.setEncodedAuthentication(pUserSyncData.getEncodedAuthentication());
            }
        }

        if (lUser == null || pUserSyncData.isFacebookIsNewGameStarted() != lUser.isFacebookIsNewGameStarted()) {
            lUpdates.put("facebook_is_new_game_started", pUserSyncData.isFacebookIsNewGameStarted()?"1":"0");

            if (lUser != null) {
                lUser.setFacebookIsNewGameStarted(pUserSyncData.isFacebookIsNewGameStarted());
            }
        }

        if(pUserSyncData.getFacebookIsNewDisplayCount() != 0 && (lUser == null || pUserSyncData.getFacebookIsNewDisplayCount() != lUser.getFacebookIsNewDisplayCount()))
        {
            lUpdates.put("facebook_is_new_display_count", String.valueOf(pUserSyncData.getFacebookIsNewDisplayCount()));

            if(lUser != null) {
                lUser.setFacebookIsNewDisplayCount(pUserSyncData.getFacebookIsNewDisplayCount());
            }
        }

        if (pUserSyncData.getFacebookIsNewFirstDisplayDate() != null && (lUser == null || !pUserSyncData.getFacebookIsNewFirstDisplayDate().equals(lUser.getFacebookIsNewFirstDisplayDate()))) {
            lUpdates.put("facebook_is_new_first_display_date", DateUtils.dateToISO8601(pUserSyncData.getFacebookIsNewFirstDisplayDate()));

            if (lUser != null) {
                lUser.setFacebookIsNewFirstDisplayDate(pUserSyncData.getFacebookIsNewFirstDisplayDate());
            }
        }

        if (pUserSyncData.getSerializedServerDialog() != null && (lUser == null || !pUserSyncData.getSerializedServerDialog().equals(lUser.getSerializedServerDialog()))) {
            lUpdates.put("custom_server_dialog", pUserSyncData.getSerializedServerDialog());
            // The CustomDialog flag is raised here too, so a changed dialog on an opponent's sync
            // data also sets it.
            Toybox.getConfigManager().setBoolean("CustomDialog", true);

            if (lUser != null) {
                lUser.setSerializedServerDialog(pUserSyncData.getSerializedServerDialog());
            }
        }

        if(pUserSyncData.getNumActiveGames() != -1 && (lUser == null || pUserSyncData.getNumActiveGames() != lUser.getNumActiveGames()))
        {
            lUpdates.put("word_game_active_game_count", String.valueOf(pUserSyncData.getNumActiveGames()));

            if(lUser != null) {
                lUser.setNumActiveGames(pUserSyncData.getNumActiveGames());
            }
        }

        if(pUserSyncData.getGWFCookie() != null && (lUser == null || !pUserSyncData.getGWFCookie().equals(lUser.getGWFCookie())))
        {
            lUpdates.put("gwf_cookie", pUserSyncData.getGWFCookie());
            if(lUser != null)
            {
                lUser.setGWFCookie(pUserSyncData.getGWFCookie());
            }
        }

        // A changed meldelix id is moved in the meldelix index through reindexUser, and only
        // positive ids are added back.
        if (pUserSyncData.getMeldelixAccountId() != 0 && (lUser == null || pUserSyncData.getMeldelixAccountId() != lUser.getMeldelixAccountId()))
        {
            lUpdates.put("meldelix_account_id",  String.valueOf(pUserSyncData.getMeldelixAccountId()));
            if(lUser != null)
            {
                long lOldMeldelixAccountId = lUser.getMeldelixAccountId();
                lUser.setMeldelixAccountId(pUserSyncData.getMeldelixAccountId());
                reindexUser(lUser, lUser.getFacebookId(), lOldMeldelixAccountId);
            }
        }

        if (pUserSyncData.getServerGameIds() != null && (lUser == null || !pUserSyncData.getServerGameIds().equals(lUser.getServerGameIds())))
        {
            lUpdates.put("server_game_ids",  String.valueOf(pUserSyncData.getServerGameIds()));
            if(lUser != null)
            {
                lUser.setServerGameIds(pUserSyncData.getServerGameIds());
            }
        }

        if (pUserSyncData.getYourTurnServerGameIds() != null && (lUser == null || !pUserSyncData.getYourTurnServerGameIds().equals(lUser.getYourTurnServerGameIds())))
        {
            lUpdates.put("your_turn_server_game_ids",  String.valueOf(pUserSyncData.getYourTurnServerGameIds()));
            if(lUser != null)
            {
                lUser.setYourTurnServerGameIds(pUserSyncData.getYourTurnServerGameIds());
            }
        }

        if (pUserSyncData.getTheirTurnServerGameIds() != null && (lUser == null || !pUserSyncData.getTheirTurnServerGameIds().equals(lUser.getTheirTurnServerGameIds())))
        {
            lUpdates.put("their_turn_server_game_ids",  String.valueOf(pUserSyncData.getTheirTurnServerGameIds()));
            if(lUser != null)
            {
                lUser.setTheirTurnServerGameIds(pUserSyncData.getTheirTurnServerGameIds());
            }
        }

        if (pUserSyncData.getReactivationDate() != null && (lUser == null || !pUserSyncData.getReactivationDate().equals(lUser.getReactivationDate()))) {
            lUpdates.put("reactivated_time", DateUtils.dateToISO8601(pUserSyncData.getReactivationDate()));

            if (lUser != null) {
                lUser.setReactivationDate(pUserSyncData.getReactivationDate());
            }
        }

        // Null extended data leaves the column alone. Otherwise the maps are compared with equals,
        // as in updateUserData.
        if (pUserSyncData.getExtendedData() != null && (lUser == null || !pUserSyncData.getExtendedData().equals(lUser.getExtendedData())))
        {
            lUpdates.put("extended_user_data", serializeMap(pUserSyncData.getExtendedData()));

            if (lUser != null)
            {
                lUser.setExtendedData(pUserSyncData.getExtendedData());
            }
        }

        // Chat feature state has no absent value. Example: cached state 2 and sync state 0 writes
        // "0", and with no cached user the sync state is always written.
        if (lUser == null || pUserSyncData.getChatFeatureState() != lUser.getChatFeatureState()) {
            lUpdates.put("user_chat_feature_state", String.valueOf(pUserSyncData.getChatFeatureState()));
            if (lUser != null) {
                lUser.setChatFeatureState(pUserSyncData.getChatFeatureState());
            }
        }

        updateRecord(lUpdates, pUserId);
    }

    public void updateUserGWFCookie(long pUserId, String pGWFCookie)
    {
        User lUser = getFromCache(pUserId);
        Map<String, String> lUpdates = new HashMap<>();

        // A null cookie leaves the stored value unchanged. Otherwise it is written when it differs
        // from the cached one or no user is cached.
        if (pGWFCookie != null && (lUser == null || !pGWFCookie.equals(lUser.getGWFCookie()))) {
            lUpdates.put("gwf_cookie", pGWFCookie);

            if (lUser != null) {
                lUser.setGWFCookie(pGWFCookie);
            }
        }

        updateRecord(lUpdates, pUserId);
    }

    public void updateUserExtendedData(long pUserId, Map<String, String> pExtendedData) {
        User lUser = getFromCache(pUserId);
        Map<String, String> lUpdates = new HashMap<>();

        // Writes the serialized map only when it is non-null and differs by equals from the cached
        // map, or when no user is cached.
        if (pExtendedData != null && (lUser == null || !pExtendedData.equals(lUser.getExtendedData())))
        {
            lUpdates.put("extended_user_data", serializeMap(pExtendedData));

            if (lUser != null)
            {
                lUser.setExtendedData(pExtendedData);
            }
        }

        updateRecord(lUpdates, pUserId);
    }

    @Override
    public void deleteAll() {
        // The rows are deleted first through the base class and the cache is cleared afterwards,
        // so later lookups must reload from the table.
        super.deleteAll();
        clearCache();
    }

    @Override
    public void delete(int pPrimaryKey) {
        // Takes a primary key, which none of the indexes is keyed by. After the base class deletes
        // the row, the cached user with that pk, if any, is dropped from memory.
        super.delete(pPrimaryKey);

        // Finds the entry in the user id index by primary key with a linear scan, then removes it
        // from all three indexes. The loop stops at the first match, so the index shift caused by
        // remove() is never seen by a later iteration.
        cacheLock.writeLock().lock();
        int lSize = usersByUserId.size();
        for (int i = 0; i < lSize; i++) {
            User lUser = usersByUserId.valueAt(i);
            // getPrimaryKey holds the pk value that loadFromCursor read from the row.
            if (lUser.getPrimaryKey() == pPrimaryKey) {
                usersByUserId.remove(usersByUserId.keyAt(i));
                if (lUser.getFacebookId() > 0) {
                    usersByFacebookId.remove(lUser.getFacebookId());
                }
                if (lUser.getMeldelixAccountId() > 0) {
                    usersByMeldelixId.remove(lUser.getMeldelixAccountId());
                }
                break;
            }
        }
        cacheLock.writeLock().unlock();
    }

    /**
     * Here pId is used as a user id, the same key getFromCache reads. The cached object is looked
     * up after the row is deleted so its facebook and meldelix ids are still known and can be used to
     * drop it from the other two indexes.
     */
    @Override
    public void delete(long pId) {
        super.delete(pId);

        User lUser = getFromCache(pId);
        if (lUser != null) {
            // The write lock is taken only when a cached user exists. getFromCache has already
            // released its read lock, which matters because a read lock cannot be upgraded to the
            // write lock.
            cacheLock.writeLock().lock();
            usersByUserId.remove(pId);
            if (lUser.getFacebookId() > 0) {
                usersByFacebookId.remove(lUser.getFacebookId());
            }
            if (lUser.getMeldelixAccountId() > 0) {
                usersByMeldelixId.remove(lUser.getMeldelixAccountId());
            }
            cacheLock.writeLock().unlock();
        }
    }

    @Override
    public void dropTable()
    {
        // The table is dropped through the base class and then all cached users are discarded
        // along with it.
        super.dropTable();
        clearCache();
    }

    @Override
    public void upgradeTable(int pOldVersion, int pNewVersion)
    {
        // Runs the base upgrade first, then each block whose threshold is above pOldVersion, in
        // ascending order. Example: pOldVersion 212 skips every block through the 211 one and runs
        // the 214, 216, 219, 220 and 221 blocks. pNewVersion is only passed to the base class.
        super.upgradeTable(pOldVersion, pNewVersion);

        DatabaseManager lDatabaseManager = DatabaseManager.getInstance(databaseName);
        String lTableName = getTableName();

        if(pOldVersion < 120)
        {
            lDatabaseManager.addColumn("custom_data", lTableName, DataType.String, false);
            // custom_data is added and avatar_id is dropped in the same step.
            lDatabaseManager.dropColumn("avatar_id", lTableName);
        }

        if(pOldVersion < 130)
        {
            lDatabaseManager.addColumn("twitter_invite_text", lTableName, DataType.String, false);
            lDatabaseManager.addColumn("twitter_invite_brag", lTableName, DataType.String, false);
            lDatabaseManager.addColumn("twitter_brag_text", lTableName, DataType.String, false);
            lDatabaseManager.addColumn("twitter_brag_link", lTableName, DataType.String, false);
        }

        if(pOldVersion < 140)
        {
            lDatabaseManager.addColumn("custom_server_dialog", lTableName, DataType.String, false);
            lDatabaseManager.addColumn("word_game_active_game_count", lTableName, DataType.Int, false);
            // This block also drops game_creation_type, and it does so from the games table rather
            // than from this one.
            lDatabaseManager.dropColumn("game_creation_type", "games");
        }

        if(pOldVersion < 150)
        {
            lDatabaseManager.addColumn("extended_user_data", lTableName, DataType.String, false);
        }

        if(pOldVersion < 153)
        {
            lDatabaseManager.addColumn("recent_opponents", lTableName, DataType.String, false);
        }

        if(pOldVersion < 181)
        {
            // The single facebook_is_new column is dropped and replaced by the three
            // facebook_is_new_* columns that loadFromCursor reads.
            lDatabaseManager.dropColumn("facebook_is_new", lTableName);
            lDatabaseManager.addColumn("facebook_is_new_game_started", lTableName, DataType.String, false);
            lDatabaseManager.addColumn("facebook_is_new_display_count", lTableName, DataType.Int, false, "0");
            lDatabaseManager.addColumn("facebook_is_new_first_display_date", lTableName, DataType.Date, false);
        }

        if(pOldVersion < 182)
        {
            lDatabaseManager.addColumn("dapi_session_token", lTableName, DataType.String, false);
        }

        if(pOldVersion < 183)
        {
            lDatabaseManager.addColumn("gwf_cookie", lTableName, DataType.String, false);
        }

        if(pOldVersion < 190)
        {
            lDatabaseManager.addColumn("zid", lTableName, DataType.Long, true);
        }

        if (pOldVersion < 210) 
        {
            lDatabaseManager.addColumn("meldelix_account_id", lTableName, DataType.Long, true);
        }

        if (pOldVersion < 211)
        {
            lDatabaseManager.addColumn("google_id", lTableName, DataType.String, false);
        }

        if (pOldVersion < 214) 
        {
            lDatabaseManager.addColumn("last_sync_read_chats_date", lTableName, DataType.Date, false);
        }

        if (pOldVersion < 216) 
        {
            // As in createTable, these two name the table with the literal "users" instead of
            // lTableName.
            lDatabaseManager.addColumn("reactivated_time", "users", DataType.Date, false);
            lDatabaseManager.addColumn("was_shown_on_featured_new", "users", DataType.Bool, false);
        }

        if (pOldVersion < 219)
        {
            lDatabaseManager.addColumn("server_game_ids", lTableName, DataType.String, false);
            lDatabaseManager.addColumn("your_turn_server_game_ids", lTableName, DataType.String, false);
        }

        if (pOldVersion < 220)
        {
            lDatabaseManager.addColumn("user_chat_feature_state", lTableName, DataType.Int, false);
        }

        if(pOldVersion < 221) {
            lDatabaseManager.addColumn("their_turn_server_game_ids", lTableName, DataType.String, false);
        }
    }
}
