/*
 * Implements the framework's local storage on top of a database registered with DatabaseManager
 * and a private SharedPreferences file. init must run first: it registers the database under a
 * handle with a WFDatabaseInitializer, loads the preferences file, initializes the four data homes
 * and then opens the database. Record operations are handed to the user, game, move and
 * chat-message data homes reached through WFFramework. The current user is tracked by an id stored
 * under "CurrentUserId" in the Toybox config, where -1 means none. Schema create, drop and upgrade
 * are applied to all four homes, and logout clears the id, the preferences and every table.
 */
package com.meldelix.wfframework.localstorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DatabaseManagerTransaction;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.WFGame;
import com.meldelix.wfframework.datamodel.WFMove;
import com.meldelix.wfframework.datamodel.WFUser;
import com.meldelix.wfframework.datamodel.WFUserData;
import com.meldelix.wfframework.datamodel.WFUserPreferences;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class WFDefaultLocalStorage implements WFLocalStorage {
    private static final String LOG_TAG = "WFDatabaseStorage";
    /**
     * Set by init and read by getDbManager, so performTransaction only works after init has run.
     */
    private String mDatabaseHandle;
    private static final String USER_PREFERENCES_FILE = "WFUserPreferences";
    private static final String KEY_MUSIC_VOLUME = "MusicVolume";
    private static final String KEY_SOUND_EFFECTS_VOLUME = "SoundEffectsVolume";
    private static final String KEY_SOUNDS_ENABLED = "SoundsEnabled";
    private static final String KEY_VIBRATION_ENABLED = "VibrationEnabled";
    private static final String KEY_TUTORIAL_ENABLED = "TutorialEnabled";
    private static final String KEY_SHAKE_ENABLED = "ShakeEnabled";
    private static final String KEY_BACKGROUND_NOTIFICATION_INTERVAL_INDEX = "BackgroundNotificationIntervalIndex";
    private static final String KEY_FIRST_TIME_USER_EXPERIENCE_COMPLETED = "FirstTimeUserExperienceCompleted";
    private static final String KEY_LAST_SHOWN_GWF_RENAME_NOTIFICATION_TIME = "LastShownGWFRenameNotificationTime";
    private static final String KEY_FIRST_TIME_SYNC_COMPLETED = "FirstTimeSyncCompleted";
    /**
     * Assigned in init; getUserPreferences, setUserPreferences and clearUserPreferences use it
     * without a null check, so they need init to have run first.
     */
    private SharedPreferences mUserPreferences;


    /**
     * Looks up the manager registered under the handle that init stored, rather than holding on to
     * the instance that init created.
     */
    protected DatabaseManager getDbManager() {
        return DatabaseManager.getInstance(mDatabaseHandle);
    }
    
    /**
     * Factory hook called once by init, so a subclass can supply its own initializer.
     * WFDatabaseInitializer sends its create, upgrade and reset callbacks back to createDatabase,
     * dropDatabase and upgradeDatabase on the framework's local storage.
     */
    protected WFDatabaseInitializer  createDatabaseInitializer(String databaseHandle) {
        return new WFDatabaseInitializer(databaseHandle);
    }

    @Override
    public void init(Context context, String databaseHandle, String databaseName,
            int databaseVersion) {
        // Stored first so that getDbManager resolves to the same manager that init is about to
        // register.
        mDatabaseHandle = databaseHandle;

        // The application context is passed, so the manager does not keep the caller's context
        // (for example an activity).
        DatabaseManager dbManager = DatabaseManager.initializeDatabaseManager(databaseHandle, context
                .getApplicationContext(), databaseName, databaseVersion, createDatabaseInitializer(
            databaseHandle));

        mUserPreferences = context.getSharedPreferences(USER_PREFERENCES_FILE, Context.MODE_PRIVATE);


        // The data homes are set up before the database is opened. The initializer's create and
        // upgrade paths go through createDatabase and upgradeDatabase, which call these homes.
        initializeDataHomes(context.getApplicationContext(), databaseHandle);

        dbManager.openDatabase();

    }

    /**
     * Each of the four homes gets the same application context and handle, so they all work on the
     * database that init registered.
     */
    protected void initializeDataHomes(Context applicationContext, String databaseHandle) {
        WFFramework.getUserDataHome().init(applicationContext, databaseHandle);
        WFFramework.getChatMessageDataHome().init(applicationContext, databaseHandle);
        WFFramework.getGameDataHome().init(applicationContext, databaseHandle);
        WFFramework.getMoveDataHome().init(applicationContext, databaseHandle);
    }

    @Override
    public boolean createUser(WFUser user, boolean isCurrentUser) {
        boolean success;
        // Any exception from the data home, or from storing the id, is logged and reported as
        // false. If the row is created but storing the id then fails, the method still returns
        // false.
        try {
            WFFramework.getUserDataHome().create(user);
            if (isCurrentUser) {

                // Makes this user the one returned by getCurrentUser and checked by the other
                // current-user methods. No other method in this class sets the key to a real id.
                Toybox.getConfigManager().setLong("CurrentUserId", user.getUserId());
            }
            success = true;
        } catch (Exception e) {
            Log.w(LOG_TAG, "Could not create user", e);
            success = false;
        }

        return success;
    }

    @Override
    public void updateCurrentUserData(WFUserData userData) {
        // A null userData is ignored. So is a call made when no current user is stored.
        if (userData != null) {
            WFUser currentUser = getCurrentUser();
            if (currentUser != null) {
                WFFramework.getUserDataHome().updateUserData(currentUser.getUserId(), userData);
            }
        }
    }

    @Override
    public void updateCurrentUserRefreshState(Date lastGameRefresh, long lastUnreadSeenMessageId,
            long lastUnseenMoveId) {

        // Like the other current-user updates, this quietly does nothing when getCurrentUser
        // returns null.
        WFUser currentUser = getCurrentUser();
        if (currentUser != null) {
            WFFramework.getUserDataHome().updateRefreshState(currentUser.getUserId(), lastGameRefresh,
                lastUnreadSeenMessageId, lastUnseenMoveId);
        }
    }

    @Override
    public void resetCurrentUserRefreshState() {

        WFUser currentUser = getCurrentUser();
        if (currentUser != null) {
            WFFramework.getUserDataHome().resetRefreshState(currentUser.getUserId());
        }
    }

    @Override
    public void updateCurrentUserLastSignedEulaDate(Date lastSignedEulaDate) {

        WFUser currentUser = getCurrentUser();
        if (currentUser != null) {
            WFFramework.getUserDataHome().updateLastSignedEulaDate(currentUser.getUserId(), lastSignedEulaDate);
        }
    }

    @Override
    public void updateCurrentUserAvatar(String avatar) {

        WFUser currentUser = getCurrentUser();
        if (currentUser != null) {
            WFFramework.getUserDataHome().updateAvatar(currentUser.getUserId(), avatar);
        }
    }

    @Override
    public void updateUserAvatar(Long id, String avatar) {
        // Unlike updateCurrentUserAvatar, the id comes from the caller and nothing checks that the
        // user exists before delegating.
        WFFramework.getUserDataHome().updateAvatar(id, avatar);
    }
    
    @Override
    public void updateCurrentUserNameAndEmailAndPhone(String name, String email, String phone) {

        WFUser currentUser = getCurrentUser();
        if (currentUser != null) {
            WFFramework.getUserDataHome().updateUserNameAndEmailAndPhoneNumber(currentUser.getUserId(),
                name, email, phone);
        }
    }
    

    @Override
    public void updateUserName(long id, String name) {
        // Passes null for both email and phone, reusing the combined name, email and phone update
        // to change only the name.
        WFFramework.getUserDataHome().updateUserNameAndEmailAndPhoneNumber(id, name, null, null);
    }

    @Override
    public void updateUserFacebookInfo(long id, long facebookId, String facebookInviteFeed,
            String facebookShareFeed) {
        WFFramework.getUserDataHome().updateUserFacebookInfo(id, facebookId, facebookInviteFeed,
            facebookShareFeed);
    }

    @Override
    public void markMessagesSentByUserAsRead(long userId) {
        WFFramework.getChatMessageDataHome().markChatMessagesFromUserAsRead(userId);
    }

    @Override
    public WFUser getUser(int id) {

        // The int overload calls the data home's get with an int argument; getUser(long) is the
        // overload that hasCurrentUser uses.
        return WFFramework.getUserDataHome().get(id);
    }

    @Override
    public WFUser getFacebookUser(long fbId) {

        return WFFramework.getUserDataHome().getByFacebookId(fbId);
    }

    @Override
    public WFUser getUser(long id) {

        return WFFramework.getUserDataHome().get(id);
    }

    @Override
    public List<WFUser> findUsers() {

        return WFFramework.getUserDataHome().find();
    }

    @Override
    public List<WFUser> findUsers(Set<Long> ids) {

        return WFFramework.getUserDataHome().find(ids);
    }

    @Override
    public void updateGameDisplayState(long id, long userId, WFGame.WFGameDisplayState displayState,
            Date lastUpdated, long opponentId, String opponentName) {
        WFFramework.getGameDataHome().updateGameDisplayState(id, userId, displayState, lastUpdated,
            opponentId, opponentName);
    }

    @Override
    public void updateGameDisplayString(long id, String string) {

        WFFramework.getGameDataHome().updateGameDisplayString(id, string);
    }

    @Override
    public boolean hasPendingMatchMakingGame() {
        return WFFramework.getGameDataHome().hasPendingMatchMakingGame();
    }

    @Override
    public void updateCurrentUserFromSync(WFUser user) {
        WFUser currentUser = getCurrentUser();
        if (currentUser != null) {
            WFFramework.getUserDataHome().updateUserFromSync(currentUser.getUserId(), user);
        }
    }

    @Override
    public void updateCurrentUserEncodedAuthentication(String authentication) {
        WFUser currentUser = getCurrentUser();
        if (currentUser != null) {
            WFFramework.getUserDataHome().updateUserEncodedAuthentication(currentUser.getUserId(),
                authentication);
        }
    }

    @Override
    public WFUser getCurrentUser() {
        // When no id is stored, the default -1 is passed on to the data home, so the result
        // depends on how get handles an id of -1.
        long currentUserId = Toybox.getConfigManager().getLong("CurrentUserId", -1);

        return WFFramework.getUserDataHome().get(currentUserId);
    }

    @Override
    public boolean hasCurrentUser() {

        long currentUserId = Toybox.getConfigManager().getLong("CurrentUserId", -1);

        // Both checks are needed: the stored id must not be the -1 sentinel, and that user must
        // still be in the table. A stale id left after the user rows were deleted gives false.
        return (currentUserId != -1) && (getUser(currentUserId) != null);
    }


    @Override
    public void logoutCurrentUser() {

        // Wipe local data
        Toybox.getConfigManager().setLong("CurrentUserId", -1);
        // Clears every key in the preferences file, so getUserPreferences then returns its
        // defaults. The mirrored "enable_sounds" and "enable_vibration" config flags are not
        // changed here.
        clearUserPreferences();
        // Deletes users as well as game data, unlike wipeGameRelated.
        wipe();
        
    }

    @Override
    public boolean createGame(WFGame game) {
        boolean success;

        // Same pattern as createUser: any failure is logged and turned into false instead of being
        // thrown.
        try {
            WFFramework.getGameDataHome().create(game);
            success = true;
        } catch (Exception e) {
            Log.w(LOG_TAG, "Could not create game", e);
            success = false;
        }

        return success;
    }

    @Override
    public WFGame getGame(int id) {

        return WFFramework.getGameDataHome().get(id);
    }

    @Override
    public WFGame getGame(long id) {
        return WFFramework.getGameDataHome().get(id);
    }

    @Override
    public List<WFGame> findGames() {

        return WFFramework.getGameDataHome().find();
    }

    @Override
    public List<WFGame> findGames(Set<Long> ids) {

        return WFFramework.getGameDataHome().find(ids);
    }

    @Override
    public List<WFGame> findNonHiddenGames() {
        return WFFramework.getGameDataHome().findNonHiddenGames();
    }

    @Override
    public boolean createMove(WFMove move) {
        boolean success;

        // Same pattern as createUser: any failure is logged and turned into false instead of being
        // thrown.
        try {
            WFFramework.getMoveDataHome().create(move);
            success = true;
        } catch (Exception e) {
            Log.w(LOG_TAG, "Could not create move", e);
            success = false;
        }

        return success;
    }

    @Override
    public WFMove getMove(int id) {
        return WFFramework.getMoveDataHome().get(id);
    }

    @Override
    public WFMove getMove(long id) {
        return WFFramework.getMoveDataHome().get(id);
    }

    @Override
    public List<WFMove> findMoves() {
        return WFFramework.getMoveDataHome().find();
    }

    @Override
    public List<WFMove> findMoves(Set<Long> ids) {
        return WFFramework.getMoveDataHome().find(ids);
    }

    @Override
    public List<WFMove> findMovesByGameId(long gameId) {
        return WFFramework.getMoveDataHome().findByGameId(gameId);
    }

    @Override
    public boolean createChatMessage(ChatMessage chatMessage, boolean read) {
        boolean success;

        // The read flag is passed through to the data home along with the message.
        try {
            WFFramework.getChatMessageDataHome().create(chatMessage, read);
            success = true;
        } catch (Exception e) {
            Log.w(LOG_TAG, "Could not create chat message", e);
            success = false;
        }

        return success;
    }

    @Override
    public ChatMessage getChatMessage(int id) {
        return WFFramework.getChatMessageDataHome().get(id);
    }

    @Override
    public ChatMessage getChatMessage(long id) {
        return WFFramework.getChatMessageDataHome().get(id);
    }

    @Override
    public List<ChatMessage> findChatMessages() {

        return WFFramework.getChatMessageDataHome().find();
    }

    @Override
    public List<ChatMessage> findChatMessages(Set<Long> ids) {
        return WFFramework.getChatMessageDataHome().find(ids);
    }

    @Override
    public List<ChatMessage> findChatMessagesByGameId(long gameId) {
        return WFFramework.getChatMessageDataHome().findByGameId(gameId);
    }

    @Override
    public void deleteChatMessage(int id) {
        WFFramework.getChatMessageDataHome().delete(id);
    }

    @Override
    public void markChatMessagesRead(List<Integer> ids) {
        // Passes the int ids straight to the data home.
        WFFramework.getChatMessageDataHome().markChatMessagesRead(ids);
    }

    @Override
    public void performTransaction(final Runnable runnable) {
        // The runnable is wrapped in a transaction started on this handle's manager. What happens
        // to the work when the runnable throws is up to DatabaseManagerTransaction.
        new DatabaseManagerTransaction() {
            @Override
            public void run() {
                runnable.run();
            }
        }.start(getDbManager());
    }

    @Override
    public void wipe() {

        // Moves, games and chat messages are removed before users.
        WFFramework.getMoveDataHome().deleteAll();
        WFFramework.getGameDataHome().deleteAll();
        WFFramework.getChatMessageDataHome().deleteAll();
        WFFramework.getUserDataHome().deleteAll();
    }

    @Override
    public void wipeGameRelated() {

        // Same order as wipe but without the user table, so the current user and its stored id
        // survive.
        WFFramework.getMoveDataHome().deleteAll();
        WFFramework.getGameDataHome().deleteAll();
        WFFramework.getChatMessageDataHome().deleteAll();
    }

    @Override
    public WFUserPreferences getUserPreferences() {

        // Builds a new object on every call from the stored values. Each missing key falls back to
        // a default: volumes 100, the four toggles true, the notification interval index 0, the
        // first-time flags false and the rename notification time 0.
        WFUserPreferences userPrefs = new WFUserPreferences();
        userPrefs.setMusicVolume(mUserPreferences.getInt(KEY_MUSIC_VOLUME, 100));
        userPrefs.setSoundEffectsVolume(mUserPreferences.getInt(KEY_SOUND_EFFECTS_VOLUME, 100));
        userPrefs.setSoundsEnabled(mUserPreferences.getBoolean(KEY_SOUNDS_ENABLED, true));
        userPrefs.setVibrationEnabled(mUserPreferences.getBoolean(KEY_VIBRATION_ENABLED, true));
        userPrefs.setShakeEnabled(mUserPreferences.getBoolean(KEY_SHAKE_ENABLED, true));
        userPrefs.setTutorialEnabled(mUserPreferences.getBoolean(KEY_TUTORIAL_ENABLED, true));
        userPrefs.setBackgroundNotificationIntervalIndex(mUserPreferences.getInt(
            KEY_BACKGROUND_NOTIFICATION_INTERVAL_INDEX, 0));
        userPrefs.setFirstTimeUserExperienceCompleted(mUserPreferences.getBoolean(
            KEY_FIRST_TIME_USER_EXPERIENCE_COMPLETED, false));
        userPrefs.setLastShownGWFRenameNotificationTime(mUserPreferences.getLong(
            KEY_LAST_SHOWN_GWF_RENAME_NOTIFICATION_TIME, 0));
        userPrefs.setFirstTimeSyncCompleted(mUserPreferences.getBoolean(KEY_FIRST_TIME_SYNC_COMPLETED,
            false));

        return userPrefs;
    }

    @Override
    public void setUserPreferences(WFUserPreferences userPrefs) {

        // All ten keys are written in one editor, so this method replaces every stored value
        // rather than merging into it.
        SharedPreferences.Editor prefsEditor = mUserPreferences.edit();

        prefsEditor.putInt(KEY_MUSIC_VOLUME, userPrefs.getMusicVolume());
        prefsEditor.putInt(KEY_SOUND_EFFECTS_VOLUME, userPrefs.getSoundEffectsVolume());
        prefsEditor.putBoolean(KEY_SOUNDS_ENABLED, userPrefs.isSoundsEnabled());
        prefsEditor.putBoolean(KEY_VIBRATION_ENABLED, userPrefs.isVibrationEnabled());
        prefsEditor.putBoolean(KEY_TUTORIAL_ENABLED, userPrefs.isTutorialEnabled());
        prefsEditor.putBoolean(KEY_SHAKE_ENABLED, userPrefs.isShakeEnabled());
        prefsEditor.putInt(KEY_BACKGROUND_NOTIFICATION_INTERVAL_INDEX,
            userPrefs.getBackgroundNotificationIntervalIndex());
        prefsEditor.putBoolean(KEY_FIRST_TIME_USER_EXPERIENCE_COMPLETED,
            userPrefs.isFirstTimeUserExperienceCompleted());
        prefsEditor.putLong(KEY_LAST_SHOWN_GWF_RENAME_NOTIFICATION_TIME,
            userPrefs.getLastShownGWFRenameNotificationTime());
        prefsEditor.putBoolean(KEY_FIRST_TIME_SYNC_COMPLETED, userPrefs.isFirstTimeSyncCompleted());

        // commit writes synchronously, so a getUserPreferences call made right after this returns
        // sees the new values.
        prefsEditor.commit();

        // Mirror the sound and vibration settings in the Toybox config
        Toybox.getConfigManager().setBoolean("enable_sounds", userPrefs.isSoundsEnabled());
        Toybox.getConfigManager().setBoolean("enable_vibration", userPrefs.isVibrationEnabled());
    }

    @Override
    public void setUsersFacebookNew(List<Long> userFacebookIds, boolean isNew) {

        // Passes the whole id list and one shared flag to the data home in a single call.
        WFFramework.getUserDataHome().setUsersFacebookNew(userFacebookIds, isNew);
    }

    @Override
    public void updateUnreadMessageCount(Set<Long> gameIds) {

        // Takes the set of affected game ids and leaves the counting to the game data home.
        WFFramework.getGameDataHome().updateUnreadMessageCount(gameIds);
    }

    @Override
    public void deleteMove(int id) {

        WFFramework.getMoveDataHome().delete(id);
    }

    @Override
    public void updateMove(long myGameId, int moveIndex, long myMoveId, Date createdDate) {
        // The move is identified by game id and move index; myMoveId and createdDate are the
        // values handed over to be stored.
        WFFramework.getMoveDataHome().updateMove(myGameId, moveIndex, myMoveId, createdDate);
    }

    @Override
    public WFMove getLastMove(long gameId) {
        return WFFramework.getMoveDataHome().getLastMove(gameId);
    }

    @Override
    public WFMove getMove(long myGameId, int moveIndex) {
        return WFFramework.getMoveDataHome().get(myGameId, moveIndex);
    }

    @Override
    public boolean hasLocalMovePending(long myGameId) {
        // Delegates to the move home's hasNextLocalMove; getNextLocalMove below fetches the move
        // itself.
        return WFFramework.getMoveDataHome().hasNextLocalMove(myGameId);
    }

    @Override
    public WFMove getNextLocalMove(long gameId) {
        return WFFramework.getMoveDataHome().getNextLocalMove(gameId);
    }

    @Override
    public void deleteMovesFromIndex(long myGameId, final int moveIndex) {
        // The data home decides whether the move at moveIndex itself is included.
        WFFramework.getMoveDataHome().deleteMovesFromIndex(myGameId, moveIndex);
    }

    @Override
    public void printUserTable() {
        // Logs each row at info level, with a separator line before it; an empty table logs
        // nothing.
        List<WFUser> users = findUsers();
        for (WFUser user : users) {
            Log.i(LOG_TAG, "================================================\n");
            Log.i(LOG_TAG, user.toString());
        }
    }

    @Override
    public void printMoveTable() {
        List<WFMove> moves = findMoves();
        for (WFMove move : moves) {
            Log.i(LOG_TAG, "================================================\n");
            Log.i(LOG_TAG, move.toString());
        }
    }

    @Override
    public void printGamesTable() {
        List<WFGame> games = findGames();
        for (WFGame game : games) {
            Log.i(LOG_TAG, "================================================\n");
            Log.i(LOG_TAG, game.toString());
        }
    }

    @Override
    public void printChatMessagesTable() {
        List<ChatMessage> chatMessages = findChatMessages();
        for (ChatMessage chatMessage : chatMessages) {
            Log.i(LOG_TAG, "================================================\n");
            Log.i(LOG_TAG, chatMessage.toString());
        }
    }
    
    @Override
    public void createDatabase() {
        // Creates the tables in the order user, game, chat message, move. WFDatabaseInitializer
        // calls this through WFFramework.getLocalStorage() on create and after a drop.
        WFFramework.getUserDataHome().createTable();
        WFFramework.getGameDataHome().createTable();
        WFFramework.getChatMessageDataHome().createTable();
        WFFramework.getMoveDataHome().createTable();
    }

    @Override
    public void dropDatabase() {
        // Drops the tables in the same order they were created. WFDatabaseInitializer pairs this
        // with createDatabase when moving to version 100 or when RESET_DB_ON_LAUNCH is set.
        WFFramework.getUserDataHome().dropTable();
        WFFramework.getGameDataHome().dropTable();
        WFFramework.getChatMessageDataHome().dropTable();
        WFFramework.getMoveDataHome().dropTable();
    }

    @Override
    public void upgradeDatabase(int oldVersion, int newVersion) {
        // Each home receives the same version pair and applies its own steps.
        // WFDatabaseInitializer sends every upgrade here except a move to version 100, which drops
        // and recreates the tables instead.
        WFFramework.getUserDataHome().upgradeTable(oldVersion, newVersion);
        WFFramework.getGameDataHome().upgradeTable(oldVersion, newVersion);
        WFFramework.getChatMessageDataHome().upgradeTable(oldVersion, newVersion);
        WFFramework.getMoveDataHome().upgradeTable(oldVersion, newVersion);
    }

    @Override
    public void acceptInvite(long id) {
        // Always passes true, so this method can only mark an invite as accepted.
        WFFramework.getGameDataHome().updateAcceptInvite(id, true);
    }

    private void clearUserPreferences() {
        // Used only by logoutCurrentUser. It removes every key in the preferences file and commits
        // synchronously.
        SharedPreferences.Editor prefsEditor = mUserPreferences.edit();
        
        prefsEditor.clear();
        prefsEditor.commit();
    }

}
