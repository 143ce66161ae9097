/*
 * Persists User objects in a SQLite table named "users" through the DatabaseModelStorage base
 * class, and keeps the loaded User instances in an in-memory cache. The cache has three
 * LongSparseArray indexes (by user id, facebook id and account id), and one read/write lock guards
 * all of them. Lookups check the cache first and fall back to a cursor query, and they cache
 * whatever they load. Each update method follows one pattern: fetch the cached User, collect a
 * column-to-string map of supplied values that differ from the cached copy (or every supplied
 * value when nothing is cached), apply them to the cached object, then pass the map to doUpdate.
 * createTable builds the full schema for new installs, upgradeTable adds columns for older ones,
 * and the delete and drop overrides keep the cache in step with the table.
 */
package com.meldelix.words2.user.data;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Binds the generic storage to User rows. The server key column is user_id, which is also the key
 * of the usersById cache, so server-side ids and cache lookups line up.
 */
public class UserDatabaseStorage extends DatabaseModelStorage<User> {
    // ==========================================================================================
    // Constructors
    // ==========================================================================================
    public UserDatabaseStorage(DatabaseManager pDatabaseManager, String pTableName) {
        // The table name handed in is passed to the base class, but getTableName is overridden
        // below to return "users", and every query in this class goes through that override.
        super(pDatabaseManager, pTableName);
    }

    // ==========================================================================================
    @Override
    public void createTable() {
        // Read once so that all columns below are attached to the same table.
        String tableName = this.getTableName();

        // create the table for users
        mDatabaseManager.createTable(tableName);

        // add columns for users table
        mDatabaseManager.addColumn("user_id", tableName, DatabaseManager.DataType.Long, true);
        mDatabaseManager.addColumn("email_address", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("name", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("phone_number", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("created_at", tableName, DatabaseManager.DataType.Date, false);
        mDatabaseManager.addColumn("last_signed_eula_date", tableName, DatabaseManager.DataType.Date, false);
        mDatabaseManager.addColumn("encoded_authentication", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("custom_data", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("user_xp", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("user_xp_for_current_level", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("user_level", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("user_coin", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("extended_user_data", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("recent_opponents", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("last_sync_game_date", tableName, DatabaseManager.DataType.Date, false);
        mDatabaseManager.addColumn("last_sync_chat_message_id", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("last_sync_move_id", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("last_game_active_date", tableName, DatabaseManager.DataType.Date, false);
        mDatabaseManager.addColumn("facebook_id", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("facebook_feed", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("facebook_invite_feed", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("facebook_name", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("facebook_is_new_game_started", tableName, DatabaseManager.DataType.Bool, false);
        // This column and supported_game_version in upgradeTable are the only ones given the extra
        // "0" argument. incrementUsersFacebookIsNewDisplayCount computes the column plus 1 in SQL,
        // and in SQLite NULL + 1 stays NULL, so this column needs a numeric value in every row.
        mDatabaseManager.addColumn("facebook_is_new_display_count", tableName, DatabaseManager.DataType.Int, false, "0");
        mDatabaseManager.addColumn("facebook_is_new_first_display_date", tableName, DatabaseManager.DataType.Date, false);
        mDatabaseManager.addColumn("twitter_invite_text", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("twitter_invite_brag", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("twitter_brag_text", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("twitter_brag_link", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("custom_server_dialog", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("word_game_active_game_count", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("dapi_session_token", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("gwf_cookie", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("zid", tableName, DatabaseManager.DataType.Long, true);
        mDatabaseManager.addColumn("meldelix_account_id", tableName, DatabaseManager.DataType.Long, true);
        mDatabaseManager.addColumn("google_id", tableName, DatabaseManager.DataType.String, true);
        // Uses the literal "users" rather than tableName; the two are equal because getTableName
        // returns "users".
        mDatabaseManager.addColumn("last_sync_read_chats_date", "users", DatabaseManager.DataType.Date, false);
        mDatabaseManager.addColumn("reactivated_time", "users", DatabaseManager.DataType.Date, false);
        mDatabaseManager.addColumn("was_shown_on_featured_new", "users", DatabaseManager.DataType.Bool, false);
        // Game id collections are stored as their toString form and read back as plain strings.
        mDatabaseManager.addColumn("server_game_ids", tableName, DatabaseManager.DataType.String, true);
        mDatabaseManager.addColumn("your_turn_server_game_ids", tableName, DatabaseManager.DataType.String, true);
        mDatabaseManager.addColumn("their_turn_server_game_ids", tableName, DatabaseManager.DataType.String, true);
        mDatabaseManager.addColumn("user_chat_feature_state", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("supported_game_version", tableName, DatabaseManager.DataType.Long, false);
    }

    @Override
    protected User loadFromCursor(Cursor pCursor) {
        // "pk" is the local row key, separate from the server user_id. User keeps both:
        // delete(int) matches on the first, and the cache is keyed by the second.
        int primaryId = getInt(pCursor, "pk");
        long userId = getLong(pCursor, "user_id");
        String emailAddress = getString(pCursor, "email_address");
        String name = getString(pCursor, "name");
        String phoneNumber = getString(pCursor, "phone_number");
        Date createdAt = getDate(pCursor, "created_at");
        String encodedAuthentication = getString(pCursor, "encoded_authentication");
        Date lastSignedEulaDate = getDate(pCursor, "last_signed_eula_date");
        long totalXp = getLong(pCursor, "user_xp");
        long xpForCurrentLevel = getLong(pCursor, "user_xp_for_current_level");
        long level = getLong(pCursor, "user_level");
        long coin = getLong(pCursor, "user_coin");
        // The map columns hold text written by mapToString in getContentValues and the update
        // methods; stringToMap turns that text back into a map.
        Map<String,String> extendedUserData = stringToMap(getString(pCursor, "extended_user_data"));
        Map<String,String> recentOpponents = stringToMap(getString(pCursor, "recent_opponents"));
        Date lastSyncGameDate = getDate(pCursor, "last_sync_game_date");
        long lastSyncChatMessageId = getLong(pCursor, "last_sync_chat_message_id");
        long lastSyncMoveId = getLong(pCursor, "last_sync_move_id");
        Date lastGameActiveDate = getDate(pCursor, "last_game_active_date");
        long facebookId = getLong(pCursor, "facebook_id");
        String facebookName = getString(pCursor, "facebook_name");
        String facebookFeed = getString(pCursor, "facebook_feed");
        String facebookInviteFeed = getString(pCursor, "facebook_invite_feed");
        boolean facebookIsNewGameStarted = getBoolean(pCursor, "facebook_is_new_game_started");
        int facebookIsNewDisplayCount = getInt(pCursor, "facebook_is_new_display_count");
        Date facebookIsNewFirstDisplayDate = getDate(pCursor, "facebook_is_new_first_display_date");
        String twitterInviteText = getString(pCursor, "twitter_invite_text");
        String twitterInviteBrag = getString(pCursor, "twitter_invite_brag");
        String twitterBragText = getString(pCursor, "twitter_brag_text");
        String twitterBragLink = getString(pCursor, "twitter_brag_link");
        Map <String,String> customData = stringToMap(getString(pCursor, "custom_data"));
        String customServerDialog = getString(pCursor, "custom_server_dialog");
        int numActiveGames = getInt(pCursor, "word_game_active_game_count");
        String dapiSessionToken = getString(pCursor, "dapi_session_token");
        String gwfCookie = getString(pCursor, "gwf_cookie");
        long zid = getLong(pCursor, "zid");
        long meldelixAccountId = getLong(pCursor, "meldelix_account_id");
        String googleId = getString(pCursor, "google_id");
        Date lastSyncReadChatDate = getDate(pCursor, "last_sync_read_chats_date");
        Date reactivationDate = getDate(pCursor, "reactivated_time");
        boolean wasShownOnFeaturedNew = getBoolean(pCursor, "was_shown_on_featured_new");
        String serverGameIds = getString(pCursor, "server_game_ids");
        String yourTurnServerGameIds = getString(pCursor, "your_turn_server_game_ids");
        String theirTurnServerGameIds = getString(pCursor, "their_turn_server_game_ids");
        int chatFeatureState = getInt(pCursor, "user_chat_feature_state");
        long supportedGameVersion = getLong(pCursor, "supported_game_version");

        // Arguments are positional and their order differs from the order the columns are read
        // above, so any new column must be placed where User's constructor expects it. The eighth
        // argument is always null from this path.
        User temp  = new User(primaryId, userId, emailAddress, name, phoneNumber, encodedAuthentication, createdAt,
                null, lastSignedEulaDate, totalXp, xpForCurrentLevel, level, coin,
                extendedUserData, recentOpponents, lastSyncGameDate, lastSyncChatMessageId, lastSyncReadChatDate,
                lastSyncMoveId, lastGameActiveDate, facebookId, facebookName, facebookFeed, facebookInviteFeed,
                facebookIsNewGameStarted, facebookIsNewDisplayCount, facebookIsNewFirstDisplayDate, twitterInviteText, twitterInviteBrag, twitterBragText,
                twitterBragLink, customData, customServerDialog, numActiveGames, gwfCookie, zid, meldelixAccountId,
                googleId, reactivationDate, wasShownOnFeaturedNew,
                serverGameIds, yourTurnServerGameIds, theirTurnServerGameIds, chatFeatureState, supportedGameVersion);
        // The session token is not a constructor argument, so it is set on the built object before
        // it is returned.
        temp.setDapiSessionToken(dapiSessionToken);
        return temp;
    }

    @Override
    protected ContentValues getContentValues(User pObject) {
        // Builds the full row for inserts and whole-object writes. The targeted update methods
        // further down bypass this and send only changed columns.
        ContentValues cv = new ContentValues();

        cv.put("user_id", pObject.getUserId());
        // Email, name and phone number pass through escapeString before being stored. The other
        // string columns are put as returned by the getters.
        cv.put("email_address", escapeString(pObject.getEmailAddress()));
        cv.put("name", escapeString(pObject.getName()));
        cv.put("phone_number", escapeString(pObject.getPhoneNumber()));
        // Dates are stored as text via dateToString, which loadFromCursor reverses with getDate.
        cv.put("created_at", dateToString(pObject.getCreatedAt()));
        cv.put("encoded_authentication", pObject.getEncodedAuthentication());
        cv.put("last_signed_eula_date", dateToString(pObject.getLastSignedEulaDate()));
        cv.put("user_xp", pObject.getTotalXp());
        cv.put("user_xp_for_current_level", pObject.getXpForCurrentLevel());
        cv.put("user_level", pObject.getLevel());
        cv.put("user_coin", pObject.getCoin());
        cv.put("extended_user_data", mapToString(pObject.getExtendedData()));
        cv.put("recent_opponents", mapToString(pObject.getRecentOpponents()));
        cv.put("last_sync_game_date", dateToString(pObject.getLastSyncGameDate()));
        cv.put("last_sync_chat_message_id", pObject.getLastSyncChatMessageId());
        cv.put("last_sync_move_id", pObject.getLastSyncMoveId());
        cv.put("last_game_active_date", dateToString(pObject.getLastGameActiveDate()));
        cv.put("facebook_id", pObject.getFacebookId());

        // When the facebook name is null, the key is left out of the values instead of being put
        // as null.
        if (pObject.getFacebookName() != null) {
            cv.put("facebook_name", pObject.getFacebookName());
        }

        cv.put("facebook_feed", pObject.getFacebookShareFeed());
        cv.put("facebook_invite_feed", pObject.getFacebookInviteFeed());
        cv.put("facebook_is_new_game_started", pObject.isFacebookIsNewGameStarted());
        cv.put("facebook_is_new_display_count", pObject.getFacebookIsNewDisplayCount());
        cv.put("facebook_is_new_first_display_date", dateToString(pObject.getFacebookIsNewFirstDisplayDate()));
        cv.put("twitter_invite_text", pObject.getTwitterInviteText());
        // The twitter_invite_brag column is filled from getTwitterInviteLink. loadFromCursor reads
        // it back into the constructor's twitterInviteBrag argument.
        cv.put("twitter_invite_brag", pObject.getTwitterInviteLink());
        cv.put("twitter_brag_text", pObject.getTwitterBragText());
        cv.put("twitter_brag_link", pObject.getTwitterBragLink());
        // A null custom data map leaves the key out, the same way the facebook name does above.
        if(pObject.getCustomData() != null) {
            cv.put("custom_data", mapToString(pObject.getCustomData()));
        }
        cv.put("custom_server_dialog", pObject.getSerializedServerDialog());
        cv.put("word_game_active_game_count", pObject.getNumActiveGames());
        cv.put("dapi_session_token", pObject.getDapiSessionToken());
        cv.put("gwf_cookie", pObject.getGWFCookie());
        cv.put("zid", pObject.getZid());
        cv.put("meldelix_account_id", pObject.getMeldelixAccountId());
        cv.put("google_id", pObject.getGoogleId());
        cv.put("last_sync_read_chats_date", dateToString(pObject.getLastSyncReadChatsDate()));
        cv.put("reactivated_time", dateToString(pObject.getReactivationDate()));
        cv.put("was_shown_on_featured_new", pObject.wasShownOnFeaturedNewList());
        // Each game id collection is stored by its toString form, and only when the getter returns
        // non-null.
        if (pObject.getServerGameIds() != null) {
            cv.put("server_game_ids", pObject.getServerGameIds().toString());
        }
        if (pObject.getYourTurnServerGameIds() != null) {
            cv.put("your_turn_server_game_ids", pObject.getYourTurnServerGameIds().toString());
        }
        if (pObject.getTheirTurnServerGameIds() != null) {
            cv.put("their_turn_server_game_ids", pObject.getTheirTurnServerGameIds().toString());
        }
        cv.put("user_chat_feature_state", pObject.getChatFeatureState());
        cv.put("supported_game_version",pObject.getSupportedGameVersion());

        return cv;
    }

    @Override
    public String[] getColumns() {
        // The same column array is used by every cursor query in this class, so loadFromCursor can
        // read each column by name.
        return LocalStorageConstants.userColumns;
    }

    @Override
    public User get(long pPrimaryKey) throws UserNotFoundException {
        // The argument is used directly as the usersById key, which cacheUser fills from
        // getUserId, so a cache hit returns the live shared instance without touching the
        // database.
        User user = getFromCache(pPrimaryKey);
        if (user != null) {
            return user;
        }
        try {
            // The base lookup's not-found exception is rewrapped so callers of this storage deal
            // only with UserNotFoundException.
            user = super.get(pPrimaryKey);
        } catch (ModelObjectNotFoundException e) {
            throw new UserNotFoundException(e);
        }
        // Caches the loaded user under all of its known ids, so a later getByFacebookId or
        // getByMeldelixId can also hit the cache.
        cacheUser(user);
        return user;
    }


    // ==========================================================================================

    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * The three indexes hold the same User instances under different keys, and cacheLock guards
     * all three together. A user is in usersById whenever it is cached at all; the other two maps
     * hold it only when its facebook id or account id is set.
     */
    private final LongSparseArray<User> usersById = new LongSparseArray<User>();
    private final LongSparseArray<User> usersByFacebookId = new LongSparseArray<User>();
    private final LongSparseArray<User> usersByMeldelixId = new LongSparseArray<User>();

    /**
     * A facebook id of 0 and an account id of -1 mean "none". For example, a user with id 42,
     * account id -1 and facebook id 0 lands only in usersById. Putting an existing key again
     * replaces the earlier instance under it.
     */
    private void cacheUser(User user) {
        cacheLock.writeLock().lock();
        usersById.put(user.getUserId(), user);
        if(user.getMeldelixAccountId() != -1) {
            usersByMeldelixId.put(user.getMeldelixAccountId(), user);
        }
        if (user.getFacebookId() != 0) {
            usersByFacebookId.put(user.getFacebookId(), user);
        }
        cacheLock.writeLock().unlock();
    }

    /**
     * Returns the same object the cache holds, not a copy. Update methods rely on this: setting a
     * field on the result changes what every later cache hit sees.
     */
    public User getFromCache(long userId) {
        try {
            cacheLock.readLock().lock();
            return usersById.get(userId);
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    /**
     * Empties all three indexes under one write lock so no reader sees them partly cleared.
     */
    private void clearCache() {
        cacheLock.writeLock().lock();
        usersById.clear();
        usersByMeldelixId.clear();
        usersByFacebookId.clear();
        cacheLock.writeLock().unlock();
    }

    /**
     * Moves a cached user whose facebook id or account id has changed from its old keys to its
     * new ones.
     */
    private void reindexUser(User user, long oldFacebookId, long oldMeldelixAccountId) {
        // An old key is removed only when it still maps to this exact instance (identity check),
        // so a different user now cached under that key is kept. Callers pass the unchanged id as
        // "old" for the other map. For example, changing the facebook id from 10 to 11 with
        // account id 500 removes facebook key 10 and account key 500, then cacheUser adds 11 and
        // 500 back.
        cacheLock.writeLock().lock();
        if (usersByFacebookId.get(oldFacebookId) == user) {
            usersByFacebookId.remove(oldFacebookId);
        }
        if (usersByMeldelixId.get(oldMeldelixAccountId) == user) {
            usersByMeldelixId.remove(oldMeldelixAccountId);
        }
        cacheLock.writeLock().unlock();
        // The write lock is released first, and cacheUser then takes it again to add the new keys.
        cacheUser(user);
    }

    /**
     * Read-only lookup in the facebook index. It never falls back to the database.
     */
    private User getCachedByFacebookId(long facebookId) {
        try {
            cacheLock.readLock().lock();
            return usersByFacebookId.get(facebookId);
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    /**
     * The first block checks usersByMeldelixId under the read lock. The braces scope that local,
     * so the loaded user below can use a different name.
     */
    public User getByMeldelixId(long pMeldelixAccountId) throws UserNotFoundException {
        {
            User user;
            try {
                cacheLock.readLock().lock();
                user = usersByMeldelixId.get(pMeldelixAccountId);
            } finally {
                cacheLock.readLock().unlock();
            }
            if (user != null) {
                return user;
            }
        }

        User loadedUser = null;

        Cursor c = null;
        try {
            // The condition is built by concatenating the long, so the SQL holds its decimal
            // digits. For example, 500 gives "meldelix_account_id = 500".
            c = mDatabaseManager.getCursor(this.getTableName(),
                    this.getColumns(),
                    "meldelix_account_id = " + pMeldelixAccountId);

            // Only the first matching row is used; any further rows with the same account id are
            // ignored.
            if (c.moveToFirst()) {
                loadedUser = loadFromCursor(c);
            }
        } catch (Exception e) {
            // Any failure, including one from loadFromCursor, is reported through the application
            // and not rethrown. loadedUser then stays null and the caller gets
            // UserNotFoundException.
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (c != null) {
                // Closed in finally so the cursor is released whether or not the query or parsing
                // threw.
                c.close();
            }
        }

        if (loadedUser == null) {
            throw new UserNotFoundException(
                    "Could not find " + User.class.getSimpleName() + " for pMeldelixAccountId: '" + pMeldelixAccountId + "'.");
        }

        // A user loaded here is indexed under its user id and facebook id as well, not only its
        // account id.
        cacheUser(loadedUser);

        return loadedUser;
    }

    /**
     * Same flow as getByMeldelixId, keyed on facebook_id. The cache check goes through
     * getCachedByFacebookId.
     */
    public User getByFacebookId(long pFacebookId) throws UserNotFoundException {
        {
            User user = getCachedByFacebookId(pFacebookId);
            if (user != null) {
                return user;
            }
        }

        User loadedUser = null;

        Cursor c = null;
        try {
            c = mDatabaseManager.getCursor(this.getTableName(),
                    this.getColumns(),
                    "facebook_id = " + pFacebookId);

            if (c.moveToFirst()) {
                loadedUser = loadFromCursor(c);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        if (loadedUser == null) {
            throw new UserNotFoundException(
                    "Could not find " + User.class.getSimpleName() + " for pFacebookId: '" + pFacebookId + "'.");
        }

        cacheUser(loadedUser);

        return loadedUser;
    }

    public void markAsShownOnFeaturedNewSection(List<Long> pUserIds) {
        // A null or empty list returns before any cached user is touched or any SQL is built, so
        // nothing is written.
        if (pUserIds == null || pUserIds.size() == 0) {
            return;
        }

        // Only users already in the cache are updated in memory. Uncached ones pick up the new
        // value from the row the next time they are loaded.
        for (long userId : pUserIds) {
            User user = getFromCache(userId);
            if (user != null) {
                user.setWasShownOnFeaturedNewList(true);
            }
        }

        StringBuilder sb = new StringBuilder();
        // For ids [5, 9], the statement becomes "UPDATE users SET was_shown_on_featured_new = 1
        // WHERE user_id IN (5,9)". The ids are longs, so each one appends as plain digits.
        sb.append("UPDATE ")
          .append(this.getTableName())
          .append(" SET ")
          .append("was_shown_on_featured_new").append(" = 1 ")
          .append(" WHERE ")
          .append("user_id").append(" IN (");

        // The flag puts a comma before every id except the first.
        boolean first = true;
        for (long userId : pUserIds) {
            if (!first) {
                sb.append(',');
            }
            sb.append(userId);
            first = false;
        }

        sb.append(')');

        mDatabaseManager.executeSqlStatement(sb.toString());
    }
    
    public void incrementUsersFacebookIsNewDisplayCount(List<Long> pUserIds) {
        if (pUserIds == null || pUserIds.size() == 0) {
            return;
        }

        // The ids in this list are matched against facebook ids, both in this cache lookup and in
        // the SQL WHERE clause below.
        for (long userId : pUserIds) {
            User user = getCachedByFacebookId(userId);
            if (user != null) {
                user.incrementFacebookIsNewDisplayCount();
            }
        }

        // The increment happens in SQL, so uncached rows are counted too. For [7, 8] the statement
        // is "UPDATE users SET facebook_is_new_display_count = facebook_is_new_display_count + 1
        // WHERE facebook_id IN (7,8)".
        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE ")
          .append(this.getTableName())
          .append(" SET ")
          .append("facebook_is_new_display_count").append(" = ").append("facebook_is_new_display_count")
          .append(" + 1")
          .append(" WHERE ")
          .append("facebook_id").append(" IN (");

        boolean first = true;
        for (long userId : pUserIds) {
            if (!first) {
                sb.append(',');
            }
            sb.append(userId);
            first = false;
        }

        sb.append(')');

        mDatabaseManager.executeSqlStatement(sb.toString());
    }

    /**
     * Each argument has a "leave unchanged" value: -1 for level, xp and level xp, 0 for coin, and
     * null for the two maps. A value is written only when it differs from the cached user, or
     * always when the user is not cached. For example, with cached level 5, passing 5 adds nothing
     * and passing 6 puts user_level "6" and sets the cached level.
     */
    public void updateUserData(long pUserId, long pIncrementalXP, long pLevelXP, long pUpdatedLevel, long pUpdatedCoin, Map<String,String> pExtendedUserData, Map<String,String> pRecentOpponents) {
        User user = getFromCache(pUserId);
        Map<String, String> fields = new HashMap<String, String>();

        if (pUpdatedLevel != -1 && (user == null || user.getLevel() != pUpdatedLevel)) {
            fields.put("user_level", String.valueOf(pUpdatedLevel));
            if (user != null) {
                user.setLevel(pUpdatedLevel);
            }
        }

        // The value replaces the stored total; it is compared with getTotalXp and written as is,
        // not added to it.
        if (pIncrementalXP != -1 && (user == null || user.getTotalXp() != pIncrementalXP)) {
            fields.put("user_xp", String.valueOf(pIncrementalXP));
            if(user != null) {
                user.setTotalXp(pIncrementalXP);
            }
        }

        if (pLevelXP != -1 && (user == null || user.getXpForCurrentLevel() != pLevelXP)) {
            fields.put("user_xp_for_current_level", String.valueOf(pLevelXP));
            if (user != null) {
                user.setXpForCurrentLevel(pLevelXP);
            }
        }

        // Coin uses 0 as its "unchanged" value, so this method can never store a coin balance of
        // 0.
        if (pUpdatedCoin != 0 && (user == null || user.getCoin() != pUpdatedCoin)) {
            fields.put("user_coin", String.valueOf(pUpdatedCoin));
            if (user != null) {
                user.setCoin(pUpdatedCoin);
            }
        }

        // Maps are compared with equals, so a new map with the same entries causes no write.
        if (pExtendedUserData != null && (user == null || !pExtendedUserData.equals(user.getExtendedData()))) {
            fields.put("extended_user_data", mapToString(pExtendedUserData));
            if (user != null) {
                user.setExtendedData(pExtendedUserData);
            }
        }

        if (pRecentOpponents != null && (user == null || !pRecentOpponents.equals(user.getRecentOpponents()))) {
            fields.put("recent_opponents", mapToString(pRecentOpponents));
            if (user != null) {
                user.setRecentOpponents(pRecentOpponents);
            }
        }

        // Receives only the columns picked above, as strings keyed by column name.
        doUpdate(fields, pUserId);
    }

    public void updateRefreshState(long pUserId, Date pLastSyncGameDate, long pLastSyncMoveId) {
        // pNullThem is false, so a null date or a move id of 0 leaves that column as it is.
        updateSyncState(pUserId, pLastSyncGameDate, pLastSyncMoveId, false);
    }

    public void resetRefreshState(long pUserId) {
        // pNullThem is true, so both columns are overwritten: the date with dateToString(null) and
        // the move id with -1, whatever is cached.
        updateSyncState(pUserId, null, -1, true);
    }

    /**
     * With pNullThem every check is skipped: the date column gets dateToString(null) and the move
     * id gets -1, whatever is cached. Otherwise a null date or a move id of 0 leaves that column
     * unchanged. The incoming date is compared with the cached one in dateToISO8601 form, so a repeat
     * call with the same date writes nothing.
     */
    private void updateSyncState(long pUserId, Date pLastSyncGameDate, long pLastSyncMoveId, boolean pNullThem) {
        User user = getFromCache(pUserId);
        Map<String, String> fields = new HashMap<String, String>();

        if (pNullThem || (pLastSyncGameDate != null && (user == null ||
                !(DateUtils.dateToISO8601(pLastSyncGameDate).equals(DateUtils.dateToISO8601(user.getLastSyncGameDate())))))) {
            fields.put("last_sync_game_date", dateToString(pLastSyncGameDate));
            if(user != null) {
                user.setLastSyncGameDate(pLastSyncGameDate);
            }
        } 

        // After a reset the stored id is -1, so a later call with, for example, 5 compares 5 with
        // -1 and writes it.
        if (pNullThem || (pLastSyncMoveId != 0 && (user == null ||
                (pLastSyncMoveId != user.getLastSyncMoveId())))) {
            fields.put("last_sync_move_id", String.valueOf(pLastSyncMoveId));
            if(user != null) {
                user.setLastSyncMoveId(pLastSyncMoveId);
            }
        } 

        doUpdate(fields, pUserId);
    }

    public void updateLastSignedEulaDate(long pUserId, Date pEulaSignedDate) {
        User user = getFromCache(pUserId);
        Map<String, String> fields = new HashMap<String, String>();

        // A null date leaves the column alone. Otherwise the dates are compared in ISO 8601 text
        // form.
        if (pEulaSignedDate != null && (user == null ||
                !(DateUtils.dateToISO8601(pEulaSignedDate).equals(DateUtils.dateToISO8601(user.getLastSignedEulaDate()))))) {
            fields.put("last_signed_eula_date", dateToString(pEulaSignedDate));
            if(user != null) {
                user.setLastSignedEulaDate(pEulaSignedDate);
            }
        }

        doUpdate(fields, pUserId);
    }

    /**
     * Each argument is optional: null skips that column. An empty string is not null, so it is
     * compared and can be written.
     */
    public void updateUserNameAndEmailAndPhoneNumber(long pUserId, String pName, String pEmailAddress, String pPhoneNumber) {
        User user = getFromCache(pUserId);
        Map<String, String> fields = new HashMap<String, String>();
        if (pName != null && (user == null || !pName.equals(user.getName()))) {
            fields.put("name", pName);
            if(user != null) {
                user.setName(pName);
            }
        }

        if (pEmailAddress != null && (user == null || !pEmailAddress.equals(user.getEmailAddress()))) {
            fields.put("email_address", pEmailAddress);
            if(user != null) {
                user.setEmailAddress(pEmailAddress);
            }
        }

        if (pPhoneNumber != null && (user == null || !pPhoneNumber.equals(user.getPhoneNumber()))) {
            fields.put("phone_number", pPhoneNumber);
            if(user != null) {
                user.setPhoneNumber(pPhoneNumber);
            }
        }

        doUpdate(fields, pUserId);
    }

    public void updateUserFacebookName(long pUserId, String pFacebookName) {
        User user = getFromCache(pUserId);
        Map<String, String> fields = new HashMap<String, String>();
        // A null name keeps the stored one. An equal name produces an empty field map.
        if (pFacebookName != null && (user == null || !pFacebookName.equals(user.getFacebookName()))) {
            fields.put("facebook_name", pFacebookName);
            if(user != null) {
                user.setFacebookName(pFacebookName);
            }
        }

        doUpdate(fields, pUserId);
    }

    public void updateUserMeldelixAccountId(long pUserId, long pMeldelixAccountId) {
        User user = getFromCache(pUserId);
        Map<String, String> fields = new HashMap<String, String>();
        // -1 means "no account id" and is never written here. For example, moving a cached user
        // from 100 to 200 drops account key 100 from usersByMeldelixId and adds 200.
        if (pMeldelixAccountId != -1 && (user == null || (pMeldelixAccountId != user.getMeldelixAccountId()))) {
            fields.put("meldelix_account_id", Long.toString(pMeldelixAccountId));
            if(user != null) {
                long oldMeldelixAccountId = user.getMeldelixAccountId();
                user.setMeldelixAccountId(pMeldelixAccountId);
                // The current facebook id is passed as the "old" one, so reindexUser removes it
                // and cacheUser puts it back unchanged.
                reindexUser(user, user.getFacebookId(), oldMeldelixAccountId);
            }
        }

        doUpdate(fields, pUserId);
    }

    public void updateUserChatFeatureState(long pUserId, int pChatFeatureState) {
        User user = getFromCache(pUserId);
        Map<String, String> fields = new HashMap<String, String>();
        // There is no "unchanged" value here; any state that differs from the cached one,
        // including 0 or -1, is written.
        if (user == null || (user.getChatFeatureState() != pChatFeatureState)) {
            fields.put("user_chat_feature_state", Integer.toString(pChatFeatureState));
            if (user != null) {
                user.setChatFeatureState(pChatFeatureState);
            }
        }

        doUpdate(fields,pUserId);
    }

    public void updateUserFacebookInfo(long pUserId, long pFaceBookId, String pFacebookInviteFeed, String pFacebookFeed) {
        User user = getFromCache(pUserId);
        Map<String, String> fields = new HashMap<String, String>();
        // 0 means "no facebook id" and is never written. On a change, reindexUser moves the cached
        // user to its new key in usersByFacebookId.
        if (pFaceBookId != 0 && (user == null || (pFaceBookId != user.getFacebookId()))) {
            fields.put("facebook_id", Long.toString(pFaceBookId));
            if(user != null) {
                long oldFacebookId = user.getFacebookId();
                user.setFacebookId(pFaceBookId);
                reindexUser(user, oldFacebookId, user.getMeldelixAccountId());
            }
        }
        if (pFacebookInviteFeed != null && (user == null || !pFacebookInviteFeed.equals(user.getFacebookInviteFeed()))) {
            fields.put("facebook_invite_feed", pFacebookInviteFeed);
            if (user != null) {
                user.setFacebookInviteFeed(pFacebookInviteFeed);
            }
        }
        if (pFacebookFeed != null && (user == null || !pFacebookFeed.equals(user.getFacebookShareFeed()))) {
            fields.put("facebook_feed", pFacebookFeed);
            if(user != null) {
                user.setFacebookShareFeed(pFacebookFeed);
            }
        }

        doUpdate(fields, pUserId);
    }

    public void updateUserSupportedGameVersion(long pUserId, long pSupportedGameVersion) {
        User user = getFromCache(pUserId);
        Map<String, String> fields = new HashMap<String, String>();
        // Like the chat state, any differing version is written, including 0.
        if (user == null || (pSupportedGameVersion != user.getSupportedGameVersion())) {
            fields.put("supported_game_version", String.valueOf(pSupportedGameVersion));
            if (user != null) {
                user.setSupportedGameVersion(pSupportedGameVersion);
            }
        }

        doUpdate(fields, pUserId);
    }

    /**
     * Package-private and without the -1 check that updateUserData uses, so a level of -1 is
     * written when it differs.
     */
    final void updateUserLevel(long pUserId, long pLevel) {
        User user = getFromCache(pUserId);
        Map<String, String> fields = new HashMap<String, String>();
        if (user == null || user.getLevel() != pLevel) {
            fields.put("user_level", String.valueOf(pLevel));
            if (user != null) {
                user.setLevel(pLevel);
            }
        }

        doUpdate(fields, pUserId);
    }

    /**
     * Merges a user parsed from a sync into the cached copy and the row. Null, 0 for the facebook
     * id and display count, and -1 for the account id, active game count, xp values and level mean
     * "keep the stored value". This path never touches coin, extended data, recent opponents, chat
     * state, zid or google id.
     */
    public void updateUserFromSync(long pUserId, User pSyncedUser) {
        User user = getFromCache(pUserId);
        Map<String, String> fields = new HashMap<String, String>();

        // Each block below puts its column only when the synced value is set and differs from the
        // cached one, then updates the cached field so the in-memory object matches the row.
        if (pSyncedUser.getName() != null && (user == null || !pSyncedUser.getName().equals(user.getName()))) {
            fields.put("name", pSyncedUser.getName());
            if(user != null) {
                user.setName(pSyncedUser.getName());
            }
        }

        if (pSyncedUser.getEmailAddress() != null && (user == null || !pSyncedUser.getEmailAddress().equals(user.getEmailAddress()))) {
            fields.put("email_address", pSyncedUser.getEmailAddress());
            if(user != null) {
                user.setEmailAddress(pSyncedUser.getEmailAddress());
            }
        }

        if (pSyncedUser.getPhoneNumber() != null && (user == null || !pSyncedUser.getPhoneNumber().equals(user.getPhoneNumber()))) {
            fields.put("phone_number", pSyncedUser.getPhoneNumber());
            if(user != null) {
                user.setPhoneNumber(pSyncedUser.getPhoneNumber());
            }
        }

        if(pSyncedUser.getLastGameActiveDate() != null && (user == null ||
                (!DateUtils.dateToISO8601(pSyncedUser.getLastGameActiveDate()).equals(user.getLastGameActiveDate())))) {
            fields.put("last_game_active_date", dateToString(pSyncedUser.getLastGameActiveDate()));
            if(user != null) {
                user.setLastGameActiveDate(pSyncedUser.getLastGameActiveDate());
            }
        }

        // On a facebook id change, the cached user is moved to its new key in usersByFacebookId.
        if (pSyncedUser.getFacebookId() != 0 && (user == null || (pSyncedUser.getFacebookId() != user.getFacebookId()))) {
            fields.put("facebook_id", String.valueOf(pSyncedUser.getFacebookId()));
            if(user != null) {
                long oldFacebookId = user.getFacebookId();
                user.setFacebookId(pSyncedUser.getFacebookId());
                reindexUser(user, oldFacebookId, user.getMeldelixAccountId());
            }
        }

        if (pSyncedUser.getFacebookShareFeed() != null && (user == null || !pSyncedUser.getFacebookShareFeed().equals(user.getFacebookShareFeed()))) {
            fields.put("facebook_feed", pSyncedUser.getFacebookShareFeed());
            if(user != null) {
                user.setFacebookShareFeed(pSyncedUser.getFacebookShareFeed());
            }
        }

        if (pSyncedUser.getFacebookInviteFeed() != null && (user == null || !pSyncedUser.getFacebookInviteFeed().equals(user.getFacebookInviteFeed()))) {
            fields.put("facebook_invite_feed", pSyncedUser.getFacebookInviteFeed());
            if(user != null) {
                user.setFacebookInviteFeed(pSyncedUser.getFacebookInviteFeed());
            }
        }

        if (pSyncedUser.getEncodedAuthentication() != null && (user == null || !pSyncedUser.getEncodedAuthentication().equals(user.getEncodedAuthentication()))) {
            fields.put("encoded_authentication", pSyncedUser.getEncodedAuthentication());
            if(user != null) {
                user.setEncodedAuthentication(pSyncedUser.getEncodedAuthentication());
            }
        }

        // A boolean has no "unset" value, so it is written whenever it differs, stored as "1" or
        // "0".
        if (user == null || (pSyncedUser.isFacebookIsNewGameStarted() != user.isFacebookIsNewGameStarted())) {
            fields.put("facebook_is_new_game_started", pSyncedUser.isFacebookIsNewGameStarted() ? "1" : "0");
            if(user != null) {
                user.setFacebookIsNewGameStarted(pSyncedUser.isFacebookIsNewGameStarted());
            }
        }

        // A synced display count of 0 is treated as absent and cannot lower a stored count to 0.
        if (pSyncedUser.getFacebookIsNewDisplayCount() != 0 && (user == null ||
                (pSyncedUser.getFacebookIsNewDisplayCount() != user.getFacebookIsNewDisplayCount()))) {
            fields.put("facebook_is_new_display_count", String.valueOf(pSyncedUser.getFacebookIsNewDisplayCount()));
            if(user != null) {
                user.setFacebookIsNewDisplayCount(pSyncedUser.getFacebookIsNewDisplayCount());
            }
        }

        if (pSyncedUser.getFacebookIsNewFirstDisplayDate() != null && (user == null ||
                (!DateUtils.dateToISO8601(pSyncedUser.getFacebookIsNewFirstDisplayDate()).equals(
                        user.getFacebookIsNewFirstDisplayDate())))) {
            fields.put("facebook_is_new_first_display_date", dateToString(pSyncedUser.getFacebookIsNewFirstDisplayDate()));
            if(user != null) {
                user.setFacebookIsNewFirstDisplayDate(pSyncedUser.getFacebookIsNewFirstDisplayDate());
            }
        }

        // On a changed dialog, the "CustomDialog" flag in the config manager is also set to true.
        // This happens whether or not the user was cached.
        if(pSyncedUser.getSerializedServerDialog() != null && (user==null ||
                !(pSyncedUser.getSerializedServerDialog().equals(user.getSerializedServerDialog())))) {
            fields.put("custom_server_dialog", pSyncedUser.getSerializedServerDialog());
            W2ComponentProvider.get().provideConfigManager().setBoolean("CustomDialog", true);
            if(user != null) {
                user.setSerializedServerDialog(pSyncedUser.getSerializedServerDialog());
            }
        }

        // -1 means the sync carried no active game count.
        if(pSyncedUser.getNumActiveGames() != -1 && (user==null ||
                (pSyncedUser.getNumActiveGames() != user.getNumActiveGames()))) {
            fields.put("word_game_active_game_count", String.valueOf(pSyncedUser.getNumActiveGames()));
            if(user != null) {
                user.setNumActiveGames(pSyncedUser.getNumActiveGames());
            }
        }

        if(pSyncedUser.getGWFCookie() != null && (user == null || !pSyncedUser.getGWFCookie().equals(user.getGWFCookie()))) {
            fields.put("gwf_cookie", pSyncedUser.getGWFCookie());
            if(user != null) {
                user.setGWFCookie(pSyncedUser.getGWFCookie());
            }
        }


        // Same account id move as updateUserMeldelixAccountId, with the current facebook id passed
        // through as "old".
        if (pSyncedUser.getMeldelixAccountId() != -1 && (user == null || (pSyncedUser.getMeldelixAccountId() != user.getMeldelixAccountId()))) {
            fields.put("meldelix_account_id", String.valueOf(pSyncedUser.getMeldelixAccountId()));
            if(user != null) {
                long oldMeldelixAccountId = user.getMeldelixAccountId();
                user.setMeldelixAccountId(pSyncedUser.getMeldelixAccountId());
                reindexUser(user, user.getFacebookId(), oldMeldelixAccountId);
            }
        }

        // Compared as objects with equals but stored through String.valueOf, the same text form
        // getContentValues writes with toString.
        if (pSyncedUser.getServerGameIds() != null && (user == null || (!pSyncedUser.getServerGameIds().equals(user.getServerGameIds())))) {
            fields.put("server_game_ids", String.valueOf(pSyncedUser.getServerGameIds()));
            if(user != null) {
                user.setServerGameIds(pSyncedUser.getServerGameIds());
            }
        }

        if (pSyncedUser.getYourTurnServerGameIds() != null && (user == null || (!pSyncedUser.getYourTurnServerGameIds().equals(user.getYourTurnServerGameIds())))) {
            fields.put("your_turn_server_game_ids", String.valueOf(pSyncedUser.getYourTurnServerGameIds()));
            if(user != null) {
                user.setYourTurnServerGameIds(pSyncedUser.getYourTurnServerGameIds());
            }
        }

        if (pSyncedUser.getTheirTurnServerGameIds() != null && (user == null || (!pSyncedUser.getTheirTurnServerGameIds().equals(user.getTheirTurnServerGameIds())))) {
            fields.put("their_turn_server_game_ids", String.valueOf(pSyncedUser.getTheirTurnServerGameIds()));
            if(user != null) {
                user.setTheirTurnServerGameIds(pSyncedUser.getTheirTurnServerGameIds());
            }
        }

        // The xp values and the level use -1 for "not sent". Any other value, including 0, is
        // written when it differs.
        if (pSyncedUser.getTotalXp() != -1 && (user == null || (pSyncedUser.getTotalXp() != user.getTotalXp()))) {
            fields.put("user_xp", String.valueOf(pSyncedUser.getTotalXp()));
            if(user != null) {
                user.setTotalXp(pSyncedUser.getTotalXp());
            }
        }

        if (pSyncedUser.getXpForCurrentLevel()!= -1 && (user == null || (pSyncedUser.getXpForCurrentLevel() != user.getXpForCurrentLevel()))) {
            fields.put("user_xp_for_current_level", String.valueOf(pSyncedUser.getXpForCurrentLevel()));
            if(user != null) {
                user.setXpForCurrentLevel(pSyncedUser.getXpForCurrentLevel());
            }
        }

        if (pSyncedUser.getLevel() != -1 && (user == null || pSyncedUser.getLevel() != user.getLevel())) {
            fields.put("user_level", String.valueOf(pSyncedUser.getLevel()));
            if(user != null) {
                user.setLevel(pSyncedUser.getLevel());
            }
        }

        if (pSyncedUser.getReactivationDate() != null && (user == null || (
                !DateUtils.dateToISO8601(pSyncedUser.getReactivationDate()).equals(user.getReactivationDate())))) {
            fields.put("reactivated_time", dateToString(pSyncedUser.getReactivationDate()));
            if(user != null) {
                user.setReactivationDate(pSyncedUser.getReactivationDate());
            }
        }

        // Written whenever it differs, with no "unset" value.
        if (user == null || (pSyncedUser.getSupportedGameVersion() != user.getSupportedGameVersion())) {
            fields.put("supported_game_version", String.valueOf(pSyncedUser.getSupportedGameVersion()));
            if (user != null) {
                user.setSupportedGameVersion(pSyncedUser.getSupportedGameVersion());
            }
        }

        // One doUpdate carries every changed column, so the row is updated in a single call.
        doUpdate(fields, pUserId);
    }

    /**
     * Same merge as updateUserFromSync, for an opponent's user record. It leaves out both xp
     * fields and also merges extended data and chat state. The level has its own rule at the end.
     */
    public void updateOpponentUserFromSync(long pUserId, User pSyncedUser) {
        User user = getFromCache(pUserId);

        Map<String, String> fields = new HashMap<>();
        if (pSyncedUser.getName() != null && (user == null || !pSyncedUser.getName().equals(user.getName()))) {
            fields.put("name", pSyncedUser.getName());

            if (user != null) {
                user.setName(pSyncedUser.getName());
            }
        }

        if (pSyncedUser.getEmailAddress() != null && (user == null || !pSyncedUser.getEmailAddress().equals(user.getEmailAddress()))) {
            fields.put("email_address", pSyncedUser.getEmailAddress());

            if (user != null) {
                user.setEmailAddress(pSyncedUser.getEmailAddress());
            }
        }

        if (pSyncedUser.getPhoneNumber() != null && (user == null || !pSyncedUser.getPhoneNumber().equals(user.getPhoneNumber()))) {
            fields.put("phone_number", pSyncedUser.getPhoneNumber());

            if (user != null) {
                user.setPhoneNumber(pSyncedUser.getPhoneNumber());
            }
        }

        if(pSyncedUser.getLastGameActiveDate() != null && (user == null ||
                (!DateUtils.dateToISO8601(pSyncedUser.getLastGameActiveDate()).equals(user.getLastGameActiveDate())))) {
            fields.put("last_game_active_date", dateToString(pSyncedUser.getLastGameActiveDate()));

            if (user != null) {
                user.setLastGameActiveDate(pSyncedUser.getLastGameActiveDate());
            }
        }

        // A facebook id change moves the cached opponent to its new key in usersByFacebookId.
        if (pSyncedUser.getFacebookId() != 0 && (user == null || (pSyncedUser.getFacebookId() != user.getFacebookId()))) {
            fields.put("facebook_id", String.valueOf(pSyncedUser.getFacebookId()));

            if (user != null) {
                long oldFacebookId = user.getFacebookId();
                user.setFacebookId(pSyncedUser.getFacebookId());
                reindexUser(user, oldFacebookId, user.getMeldelixAccountId());
            }
        }

        if (pSyncedUser.getFacebookShareFeed() != null && (user == null || !pSyncedUser.getFacebookShareFeed().equals(user.getFacebookShareFeed()))) {
            fields.put("facebook_feed", pSyncedUser.getFacebookShareFeed());

            if (user != null) {
                user.setFacebookShareFeed(pSyncedUser.getFacebookShareFeed());
            }
        }

        if (pSyncedUser.getFacebookInviteFeed() != null && (user == null || !pSyncedUser.getFacebookInviteFeed().equals(user.getFacebookInviteFeed()))) {
            fields.put("facebook_invite_feed", pSyncedUser.getFacebookInviteFeed());

            if (user != null) {
                user.setFacebookInviteFeed(pSyncedUser.getFacebookInviteFeed());
            }
        }

        if (pSyncedUser.getEncodedAuthentication() != null && (user == null || !pSyncedUser.getEncodedAuthentication().equals(user.getEncodedAuthentication()))) {
            fields.put("encoded_authentication", pSyncedUser.getEncodedAuthentication());

            if (user != null) {
                user.setEncodedAuthentication(pSyncedUser.getEncodedAuthentication());
            }
        }

        if (user == null || pSyncedUser.isFacebookIsNewGameStarted() != user.isFacebookIsNewGameStarted()) {
            fields.put("facebook_is_new_game_started", pSyncedUser.isFacebookIsNewGameStarted() ? "1" : "0");

            if (user != null) {
                user.setFacebookIsNewGameStarted(pSyncedUser.isFacebookIsNewGameStarted());
            }
        }

        if (pSyncedUser.getFacebookIsNewDisplayCount() != 0
                && (user == null || pSyncedUser.getFacebookIsNewDisplayCount() != user.getFacebookIsNewDisplayCount())) {
            fields.put("facebook_is_new_display_count", String.valueOf(pSyncedUser.getFacebookIsNewDisplayCount()));

            if (user != null) {
                user.setFacebookIsNewDisplayCount(pSyncedUser.getFacebookIsNewDisplayCount());
            }
        }

        if (pSyncedUser.getFacebookIsNewFirstDisplayDate() != null && (user == null ||
                (!DateUtils.dateToISO8601(pSyncedUser.getFacebookIsNewFirstDisplayDate()).equals(
                        user.getFacebookIsNewFirstDisplayDate())))) {
            fields.put("facebook_is_new_first_display_date", dateToString(pSyncedUser.getFacebookIsNewFirstDisplayDate()));

            if (user != null) {
                user.setFacebookIsNewFirstDisplayDate(pSyncedUser.getFacebookIsNewFirstDisplayDate());
            }
        }

        // A changed dialog here sets the same "CustomDialog" config flag as in updateUserFromSync.
        if(pSyncedUser.getSerializedServerDialog() != null && (user==null ||
                !(pSyncedUser.getSerializedServerDialog().equals(user.getSerializedServerDialog())))) {
            fields.put("custom_server_dialog", pSyncedUser.getSerializedServerDialog());
            W2ComponentProvider.get().provideConfigManager().setBoolean("CustomDialog", true);

            if(user != null) {
                user.setSerializedServerDialog(pSyncedUser.getSerializedServerDialog());
            }
        }

        if(pSyncedUser.getNumActiveGames() != -1 && (user==null ||
                (pSyncedUser.getNumActiveGames() != user.getNumActiveGames()))) {
            fields.put("word_game_active_game_count", String.valueOf(pSyncedUser.getNumActiveGames()));

            if(user != null) {
                user.setNumActiveGames(pSyncedUser.getNumActiveGames());
            }
        }

        if(pSyncedUser.getGWFCookie() != null && (user == null || !pSyncedUser.getGWFCookie().equals(user.getGWFCookie()))) {
            fields.put("gwf_cookie", pSyncedUser.getGWFCookie());

            if(user != null) {
                user.setGWFCookie(pSyncedUser.getGWFCookie());
            }
        }


        // Same account id move as updateUserFromSync.
        if (pSyncedUser.getMeldelixAccountId() != -1 && (user == null || (pSyncedUser.getMeldelixAccountId() != user.getMeldelixAccountId()))) {
            fields.put("meldelix_account_id", String.valueOf(pSyncedUser.getMeldelixAccountId()));

            if(user != null) {
                long oldMeldelixAccountId = user.getMeldelixAccountId();
                user.setMeldelixAccountId(pSyncedUser.getMeldelixAccountId());
                reindexUser(user, user.getFacebookId(), oldMeldelixAccountId);
            }
        }

        if (pSyncedUser.getServerGameIds() != null && (user == null || (!pSyncedUser.getServerGameIds().equals(user.getServerGameIds())))) {
            fields.put("server_game_ids", String.valueOf(pSyncedUser.getServerGameIds()));

            if(user != null) {
                user.setServerGameIds(pSyncedUser.getServerGameIds());
            }
        }

        if (pSyncedUser.getYourTurnServerGameIds() != null && (user == null || (!pSyncedUser.getYourTurnServerGameIds().equals(user.getYourTurnServerGameIds())))) {
            fields.put("your_turn_server_game_ids", String.valueOf(pSyncedUser.getYourTurnServerGameIds()));

            if(user != null) {
                user.setYourTurnServerGameIds(pSyncedUser.getYourTurnServerGameIds());
            }
        }

        if (pSyncedUser.getTheirTurnServerGameIds() != null && (user == null || (!pSyncedUser.getTheirTurnServerGameIds().equals(user.getTheirTurnServerGameIds())))) {
            fields.put("their_turn_server_game_ids", String.valueOf(pSyncedUser.getTheirTurnServerGameIds()));

            if(user != null) {
                user.setTheirTurnServerGameIds(pSyncedUser.getTheirTurnServerGameIds());
            }
        }

        if (pSyncedUser.getReactivationDate() != null && (user == null || (
                !DateUtils.dateToISO8601(pSyncedUser.getReactivationDate()).equals(user.getReactivationDate())))) {
            fields.put("reactivated_time", dateToString(pSyncedUser.getReactivationDate()));

            if(user != null) {
                user.setReactivationDate(pSyncedUser.getReactivationDate());
            }
        }

        // Extended data is merged here but not in updateUserFromSync. A null map leaves the column
        // as it is.
        if (pSyncedUser.getExtendedData() != null && (user == null || !pSyncedUser.getExtendedData().equals(user.getExtendedData()))) {
            fields.put("extended_user_data", mapToString(pSyncedUser.getExtendedData()));

            if (user != null) {
                user.setExtendedData(pSyncedUser.getExtendedData());
            }
        }

        // Any differing chat state is written.
        if (user == null || pSyncedUser.getChatFeatureState() != user.getChatFeatureState()) {
            fields.put("user_chat_feature_state", String.valueOf(pSyncedUser.getChatFeatureState()));

            if (user != null) {
                user.setChatFeatureState(pSyncedUser.getChatFeatureState());
            }
        }

        if (user == null || pSyncedUser.getSupportedGameVersion() != user.getSupportedGameVersion()) {
            fields.put("supported_game_version", String.valueOf(pSyncedUser.getSupportedGameVersion()));

            if (user != null) {
                user.setSupportedGameVersion(pSyncedUser.getSupportedGameVersion());
            }
        }

        // With no cached user the level is always written, even 0. With a cached user, 0 means
        // "not sent". For example, with cached level 4, a synced 0 writes nothing and a synced 6
        // writes "6".
        if (user == null || (pSyncedUser.getLevel() != 0 && pSyncedUser.getLevel() != user.getLevel())) {
            fields.put("user_level", String.valueOf(pSyncedUser.getLevel()));

            if (user != null) {
                user.setLevel(pSyncedUser.getLevel());
            }
        }

        doUpdate(fields, pUserId);
    }

    public void updateUserGWFCookie(long pUserId, String pGWFCookie) {
        User user = getFromCache(pUserId);
        Map<String, String> fields = new HashMap<String, String>();
        // A null cookie keeps the stored value.
        if (pGWFCookie != null && (user == null || !pGWFCookie.equals(user.getGWFCookie()))) {
            fields.put("gwf_cookie", pGWFCookie);
            if(user != null) {
                user.setGWFCookie(pGWFCookie);
            }
        }

        doUpdate(fields, pUserId);
    }

    public void updateUserExtendedData(long pUserId, Map<String, String> pExtendedData) {
        User user = getFromCache(pUserId);
        Map<String, String> fields = new HashMap<>();
        // Compared by map equality; a null map means "no change".
        if (pExtendedData != null && (user == null || !pExtendedData.equals(user.getExtendedData()))) {
            fields.put("extended_user_data", mapToString(pExtendedData));
            if (user != null) {
                user.setExtendedData(pExtendedData);
            }
        }

        doUpdate(fields, pUserId);
    }

    @Override
    public void deleteAll() {
        // Rows are removed first, then the cache is emptied, so no cached User outlives its row.
        super.deleteAll();

        clearCache();
    }

    /**
     * The int is the local pk, not a user id. usersById is keyed by user id, so it is scanned for
     * the entry whose getPrimaryKey matches; that user is then removed from all three maps. The
     * loop stops right after the removal, which also keeps it from reading indexes shifted by it.
     */
    @Override
    public void delete(int pUserId) {
        // If the base delete throws, the cache scan below does not run and the cache keeps the
        // user.
        super.delete(pUserId);

        cacheLock.writeLock().lock();
        // A linear scan over every cached user, since this index has no lookup by local key.
        for (int i = 0; i < usersById.size(); i++) {
            User user = usersById.valueAt(i);
            if (user.getPrimaryKey() == pUserId) {
                usersById.remove(usersById.keyAt(i));
                // The same "none" values as cacheUser decide which secondary indexes held this
                // user.
                if (user.getFacebookId() != 0) {
                    usersByFacebookId.remove(user.getFacebookId());
                }
                if (user.getMeldelixAccountId() != -1) {
                    usersByMeldelixId.remove(user.getMeldelixAccountId());
                }
                break;
            }
        }
        cacheLock.writeLock().unlock();
    }

    @Override
    public void delete(long pUserId) {
        // Here the argument is treated as a user id, the usersById key.
        super.delete(pUserId);

        // The read lock is taken and released inside getFromCache before the write lock is taken.
        // A ReentrantReadWriteLock cannot upgrade from a held read lock to the write lock.
        User user = getFromCache(pUserId);
        if (user != null) {
            cacheLock.writeLock().lock();
            usersById.remove(pUserId);

            if (user.getFacebookId() != 0) {
                usersByFacebookId.remove(user.getFacebookId());
            }
            if (user.getMeldelixAccountId() != -1) {
                usersByMeldelixId.remove(user.getMeldelixAccountId());
            }
            cacheLock.writeLock().unlock();
        }
    }

    @Override
    public void dropTable() {
        // The cache is cleared after the table is dropped, so later lookups go back to the
        // database.
        super.dropTable();

        clearCache();
    }

    // ==========================================================================================
    // Upgrade to the new version
    @Override
    public void upgradeTable(int pOldVersion, int pNewVersion) {
        // The base class's upgrade steps run before this table's column additions.
        super.upgradeTable(pOldVersion, pNewVersion);

        String tableName = this.getTableName();

        // Each block runs when the old version is below its threshold, and the blocks run in
        // order. For example, upgrading from 216 skips this one and the <216 block, and runs the
        // <219, <220, <221, <226 and <238 blocks.
        if (pOldVersion < 120) {
            mDatabaseManager.addColumn("custom_data", tableName, DatabaseManager.DataType.String, false);
        }

        if (pOldVersion < 130) {
            mDatabaseManager.addColumn("twitter_invite_text", tableName, DatabaseManager.DataType.String, false);
            mDatabaseManager.addColumn("twitter_invite_brag", tableName, DatabaseManager.DataType.String, false);
            mDatabaseManager.addColumn("twitter_brag_text", tableName, DatabaseManager.DataType.String, false);
            mDatabaseManager.addColumn("twitter_brag_link", tableName, DatabaseManager.DataType.String, false);
        }

        if (pOldVersion < 140) {
            mDatabaseManager.addColumn("custom_server_dialog", tableName, DatabaseManager.DataType.String, false);
            mDatabaseManager.addColumn("word_game_active_game_count", tableName, DatabaseManager.DataType.Int, false);
        }

        if (pOldVersion < 150) {
            mDatabaseManager.addColumn("extended_user_data", tableName, DatabaseManager.DataType.String, false);
        }

        if (pOldVersion < 153) {
            mDatabaseManager.addColumn("recent_opponents", tableName, DatabaseManager.DataType.String, false);
        }

        if (pOldVersion < 181) {
            // The columns added here must match the names loadFromCursor reads, or older installs
            // would lack them after upgrading.
            mDatabaseManager.addColumn("facebook_is_new_game_started", tableName, DatabaseManager.DataType.String, false);
            mDatabaseManager.addColumn("facebook_is_new_display_count", tableName, DatabaseManager.DataType.Int, false, "0");
            mDatabaseManager.addColumn("facebook_is_new_first_display_date", tableName, DatabaseManager.DataType.Date, false);
        }

        if(pOldVersion < 182) {
            mDatabaseManager.addColumn("dapi_session_token", tableName, DatabaseManager.DataType.String, false);
        }

        if(pOldVersion < 183) {
            mDatabaseManager.addColumn("gwf_cookie", tableName, DatabaseManager.DataType.String, false);
        }

        if(pOldVersion < 190) {
            mDatabaseManager.addColumn("zid",tableName, DatabaseManager.DataType.Long, true);
        }

        if(pOldVersion < 210) {
            mDatabaseManager.addColumn("meldelix_account_id",tableName, DatabaseManager.DataType.Long, true);
        }

        if(pOldVersion < 211) {
            mDatabaseManager.addColumn("google_id",tableName, DatabaseManager.DataType.String, false);
        }

        if(pOldVersion < 214) {
            mDatabaseManager.addColumn("last_sync_read_chats_date", tableName, DatabaseManager.DataType.Date, false);
        }

        if (pOldVersion < 216) {
            // Uses the literal "users", which equals getTableName.
            mDatabaseManager.addColumn("reactivated_time", "users", DatabaseManager.DataType.Date, false);
            mDatabaseManager.addColumn("was_shown_on_featured_new", "users", DatabaseManager.DataType.Bool, false);
        }
        
        if (pOldVersion < 219) {
            mDatabaseManager.addColumn("server_game_ids",tableName, DatabaseManager.DataType.String, false);
            mDatabaseManager.addColumn("your_turn_server_game_ids",tableName, DatabaseManager.DataType.String, false);
        }

        if (pOldVersion < 220) {
            mDatabaseManager.addColumn("user_chat_feature_state", tableName, DatabaseManager.DataType.Int, false);
        }

        if (pOldVersion < 221) {
            mDatabaseManager.addColumn("their_turn_server_game_ids",tableName, DatabaseManager.DataType.String, false);
        }

        if (pOldVersion < 226) {
            // Long.toString(0) passes "0", the same extra argument createTable gives
            // facebook_is_new_display_count.
            mDatabaseManager.addColumn("supported_game_version",tableName, DatabaseManager.DataType.Long, false, Long.toString(0));
        }

        // The newest threshold. A column added later needs a new block with a higher threshold
        // plus the matching line in createTable.
        if (pOldVersion < 238) {
            mDatabaseManager.addColumn("user_xp_for_current_level", tableName, DatabaseManager.DataType.Long, false);
        }
    }

    @Override public String getServerKeyColumnName() {
        // Matches the usersById key, so a server key and a cache key are the same value.
        return "user_id";
    }

    @Override public String getTableName() {
        // Fixed to "users" whatever name the constructor received. Every query and SQL statement
        // in this class uses it.
        return "users";
    }
}
