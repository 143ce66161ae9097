/*
 * Implements ILocalStorage as a facade over one SQLite database. init registers a DatabaseManager
 * under the given name, builds fifteen per-table storage objects and opens the database. After
 * that, most methods forward to one of those objects. The current user's id is read from the
 * config manager and cached in cachedUserId until logout resets it, and user-scoped updates
 * resolve it through getUser(). Storage lookup failures are turned into domain exceptions,
 * booleans or null. Logout, wipe and the nuke path remove stored rows, and the nuke cleanup runs
 * in LocalStorage$2 as a background task. init must run first, because every storage field stays
 * null until then.
 */
package com.meldelix.wfframework.localstorage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.andengine.util.adt.list.IIntList;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.GameInventoryItem;
import com.meldelix.wfframework.datamodel.InventoryItem;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserPreferences;
import com.meldelix.wfframework.exception.ChatMessageNotFoundException;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.InventoryItemNotFoundException;
import com.meldelix.wfframework.exception.ModelObjectNotFoundException;
import com.meldelix.wfframework.exception.MoveNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.jni.WFBindings;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeMetaDataDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeUserDataDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeGoalDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChatMessageDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ConversationDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ConversationMessageDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.GameDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.GameInventoryDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.InventoryDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.MoveDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.StatsDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.TransientDataDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.UserDatabaseStorage;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class LocalStorage implements ILocalStorage {
    private static final String TAG = LocalStorage.class.getSimpleName();
    /**
     * Holds the application context taken in init. It is used to build UserPreferences on logout
     * and in getUserPreferences.
     */
    private Context context;
    /**
     * Names the database. It is used both to register the DatabaseManager and to look it up again
     * in performTransaction, and each storage object is also handed this name.
     */
    private String databaseName;

    // Database Storage Instances
    private UserDatabaseStorage userStorage;
    private ChatMessageDatabaseStorage chatMessageStorage;
    private ConversationMessageDatabaseStorage conversationMessageStorage;
    private ConversationDatabaseStorage conversationStorage;
    private GameDatabaseStorage gameStorage;
    private MoveDatabaseStorage moveStorage;
    private InventoryDatabaseStorage inventoryStorage;
    private GameInventoryDatabaseStorage gameInventoryStorage;
    private StatsDatabaseStorage statsStorage;
    private TransientDataDatabaseStorage transientDataStorage;
    private ChallengeDatabaseStorage challengeStorage;
    private ChallengeGoalDatabaseStorage challengeGoalStorage;
    private BadgeDatabaseStorage badgeStorage;
    private BadgeUserDataDatabaseStorage badgeUserDataStorage;
    private BadgeMetaDataDatabaseStorage badgeMetaDataStorage;

    // This cached user id is a perf optimization to reduce hits to the config db.
    private long cachedUserId = -1;

    /**
     * Initializes the database manager and all the storage objects.
     * The DatabaseManager is initialized before any storage object is created.
     */
    @Override
    public void init(Context context, String databaseName, String databaseKeyCode, int databaseVersion, SQLiteDatabase.CursorFactory queryCache) {
        // Save the application context to be used later (whenever needed).
        this.context = context.getApplicationContext();

        // Stored before the manager is created, because the initializer and every storage object
        // below are keyed by this name.
        this.databaseName = databaseName;

        // The DatabaseInitializer gets the same database name. The cursor factory and key code
        // pass through unchanged to the manager.
        DatabaseManager databaseManager = DatabaseManager.initializeDatabaseManager(this.databaseName, context.getApplicationContext(),
                                                                                    databaseKeyCode, databaseVersion,
                                                                                    new DatabaseInitializer(this.databaseName), queryCache);

        // Create all the storage objects.
        this.userStorage = new UserDatabaseStorage(context, this.databaseName);
        this.chatMessageStorage = new ChatMessageDatabaseStorage(context, this.databaseName);
        this.conversationStorage = new ConversationDatabaseStorage(context, this.databaseName);
        this.conversationMessageStorage = new ConversationMessageDatabaseStorage(context, this.databaseName);
        this.gameStorage = new GameDatabaseStorage(context, this.databaseName);
        this.moveStorage = new MoveDatabaseStorage(context, this.databaseName);
        this.inventoryStorage = new InventoryDatabaseStorage(context, this.databaseName);
        this.gameInventoryStorage = new GameInventoryDatabaseStorage(context, this.databaseName);
        this.transientDataStorage = new TransientDataDatabaseStorage(this.context, this.databaseName);
        this.statsStorage = new StatsDatabaseStorage(context, this.databaseName);
        this.challengeStorage = new ChallengeDatabaseStorage(context, this.databaseName);
        this.challengeGoalStorage = new ChallengeGoalDatabaseStorage(context, this.databaseName);
        this.badgeStorage = new BadgeDatabaseStorage(context, this.databaseName);
        this.badgeUserDataStorage = new BadgeUserDataDatabaseStorage(context, this.databaseName);
        this.badgeMetaDataStorage = new BadgeMetaDataDatabaseStorage(context, this.databaseName);

        // Open Database
        databaseManager.openDatabase();

        this.inventoryStorage.find();
    }

    /**
     * @return The user storage object.
     */
    @Override
    public UserDatabaseStorage getUserStorage() {
        return userStorage;
    }

    /**
     * @return The game storage object.
     */
    @Override
    public GameDatabaseStorage getGameStorage() {
        return gameStorage;
    }

    /**
     * @return The move storage object.
     */
    @Override
    public MoveDatabaseStorage getMoveStorage() {
        return moveStorage;
    }

    /**
     * @return The chat message database storage object.
     */
    @Override
    public ChatMessageDatabaseStorage getChatMessageStorage() {
        return chatMessageStorage;
    }

    /**
     * @return The conversation storage database storage object.
     */
    @Override
    public ConversationDatabaseStorage getConversationStorage() {
        return conversationStorage;
    }

    /**
     * @return The challenge storage database storage object.
     */
    @Override
    public ChallengeDatabaseStorage getChallengeStorage() {
        return challengeStorage;
    }

    /**
     * @return The challenge goals storage database storage object.
     */
    @Override
    public ChallengeGoalDatabaseStorage getChallengeGoalStorage() {
        return challengeGoalStorage;
    }

    /**
     * @return The badge database storage object.
     */
    @Override
    public BadgeDatabaseStorage getBadgeStorage() {
        return badgeStorage;
    }

    /**
     * @return The badge user data database objects.
     */
    @Override
    public BadgeUserDataDatabaseStorage getBadgeUserDataStorage() {
        return badgeUserDataStorage;
    }

    /**
     * @return The badge metadata storage object.
     */
    @Override
    public BadgeMetaDataDatabaseStorage getBadgeMetaDataStorage() {
        return badgeMetaDataStorage;
    }
    /**
     * @return The conversation message database storage object.
     */
    @Override
    public ConversationMessageDatabaseStorage getConversationMessageStorage() {
        return conversationMessageStorage;
    }

    /**
     * @return The transient data storage object.
     */
    @Override
    public TransientDataDatabaseStorage getTransientDataStorage() {
        return transientDataStorage;
    }

    /**
     * @return The user level stats database objects.
     */
    @Override
    public StatsDatabaseStorage getStatsStorage() {
        return statsStorage;
    }

    // ==================================================
    //
    // CREATE
    //
    // ==================================================

    /**
     * Creates the user. If it is the current user, the user id is also passed to the native bindings.
     */
    @Override
    public boolean createUser(User user, boolean isCurrentUser) {
        // Starts as true and becomes false only when the create or the bindings update throws.
        boolean success = true;
        try {
            this.userStorage.create(user);
            // The native user id is updated only after the row is created, because an exception
            // from create skips this call.
            if (isCurrentUser) {
                // Update the current user Id for the SDK.
                WFBindings.updateUserId(user.getUserId());
            }
        } catch (Exception e) {
            Log.w(TAG, "Could not create user", e);
            // The user and the current-user flag are put into the reported Throwable's message.
            // The original exception is only logged on the line above.
            WFApplication.getInstance().caughtException(new Throwable("Could not create user: " + user + " current user:" + isCurrentUser));
            success = false;
        }
        return success;
    }

    // ==================================================
    //
    // UPDATE USER
    //
    // ==================================================

    // Methods in user database storage need the current user's id. The calling
    // methods should determine if the current user needs to be updated. The
    // getUser() method requires a DB call each time.

    @Override
    public void updateCurrentUserData(long wins, long gold, long xp,
                                      Map<String, String> seasonScoreArray,
                                      Map<String, String> gameScoreArray)
                                      throws UserNotFoundException {
        // getUser() needs both a current user id (cached or from config) and a matching user row.
        // If either is missing, UserNotFoundException is thrown before any data is written.
        this.userStorage.updateUserData(this.getUser().getUserId(), wins, gold, xp, seasonScoreArray, gameScoreArray);
    }

    /**
     * This function will replace the user's inventory within the database with the items passed.
     *
     * @param inventoryItems
     * @throws UserNotFoundException if there is no current user
     */
    @Override
    public void replaceCurrentUserInventory(List<InventoryItem> inventoryItems) throws UserNotFoundException {
        // A null list is ignored without error, and the existing inventory is kept.
        if (inventoryItems != null) {
            // Called only as a guard: its result is discarded, but it throws UserNotFoundException
            // when there is no current user, which stops the replace.
            this.getUser();
            this.inventoryStorage.replaceInventory(inventoryItems);
        }
    }

    @Override
    public void updateCurrentUserRefreshState(Date sessionRefreshExpiryTime, long sessionRefreshCount,
                                              Date gamesRefreshExpiryTime, long gamesRefreshFailures)
                                              throws UserNotFoundException {
        // The nuke task calls this with null dates and zero counts to clear the refresh state.
        this.userStorage.updateRefreshState(this.getUser().getUserId(), sessionRefreshExpiryTime, sessionRefreshCount,
                                            gamesRefreshExpiryTime, gamesRefreshFailures);
    }

    @Override
    public void resetCurrentUserRefreshState() throws UserNotFoundException {
        this.userStorage.resetRefreshState(this.getUser().getUserId());
    }

    @Override
    public void updateCurrentUserLastSignedEulaDate(Date date) throws UserNotFoundException {
        this.userStorage.updateLastSignedEulaDate(this.getUser().getUserId(), date);
    }

    @Override
    public void updateCurrentUserNameAndEmailAndPhone(String userName, String email, String phone) throws UserNotFoundException {
        this.userStorage.updateUserNameAndEmailAndPhoneNumber(this.getUser().getUserId(), userName, email, phone);
    }

    @Override
    public void updateUserName(long meldelixId, String userName) throws UserNotFoundException {
        // Checks that the user exists, throwing UserNotFoundException otherwise, before writing
        // the name. Email and phone are passed as null.
        this.getUser(meldelixId);
        this.userStorage.updateUserNameAndEmailAndPhoneNumber(meldelixId, userName, null, null);
    }

    @Override
    public void updateUserFacebookInfo(long meldelixId, long facebookId, String userName, String imageChecksum) {
        // No existence check is made here, unlike updateUserName, so the storage call runs for any
        // id.
        this.userStorage.updateUserFacebookInfo(meldelixId, facebookId, userName, imageChecksum);
    }

    @Override
    public void markMessagesSentByUserAsRead(long userId) throws UserNotFoundException {
        chatMessageStorage.markChatMessagesFromUserAsRead(userId);
    }

    @Override
    public void markAsShownOnFeaturedNewSection(List<Long> usersList) {
        this.userStorage.markAsShownOnFeaturedNewSection(usersList);
    }

    @Override
    public void markAllNotShownOnFeaturedNew() {
        this.userStorage.markAllNotShownOnFeaturedNew();
    }

    // ==================================================
    //
    // READ USER
    //
    // ==================================================

    @Override
    public User getUser(int userId) throws UserNotFoundException {
        try {
            // This int overload converts the storage's ModelObjectNotFoundException into a
            // UserNotFoundException that carries the id. The long overload below returns the
            // storage result directly.
            return this.userStorage.get(userId);
        }
        catch (ModelObjectNotFoundException e) {
            throw new UserNotFoundException(userId, e);
        }
    }

    @Override
    public User getUserByMeldelixId(long userId) throws UserNotFoundException {
        return this.userStorage.getByMeldelixId(userId);
    }

    @Override
    public User getFacebookUser(long userId) throws UserNotFoundException {
        return this.userStorage.getByFacebookId(userId);
    }

    /**
     * Returns a list of reactivated users.
     */
    @Override
    public List<Long> getReactivatedUsers() throws UserNotFoundException {
        return this.userStorage.getReactivatedUsers();
    }
    /**
     * Returns a list of users who are not yet shown on "Featured New" section.
     */
    @Override
    public List<Long> getUsersNotShownOnFeaturedNewSection() throws UserNotFoundException {
        return this.userStorage.getUsersNotShownOnFeaturedNewSection();
    }

    @Override
    public boolean hasUser(long userId) {
        boolean hasUser = false;
        try {
            // Any UserNotFoundException means false. Other runtime exceptions from the lookup
            // still propagate.
            this.getUser(userId);
            hasUser = true;
        } catch (UserNotFoundException e) {
            // User not found.
        }
        return hasUser;
    }

    @Override
    public User getUser(long userId) throws UserNotFoundException {
        return this.userStorage.get(userId);
    }

    @Override
    public User getCachedUser(long userId) {
        // Can return null. updateUserFacebookName depends on that to tell a cache miss apart from
        // a cached user.
        return this.userStorage.getFromCache(userId);
    }

    @Override
    public List<User> getUsers() {
        return this.userStorage.find();
    }

    /**
     * Updates the stored data of the game with the given server id.
     */
    @Override
    public void updateGameData(long serverId, String gameData) {
        this.gameStorage.updateGameData(serverId, gameData);
    }

    @Override
    public void updateGameDisplayState(long serverId, long hostUserId, Game.DisplayState displayState, Date displayExpirationDate, long moveId, String gameInfoString, String playedOn) {
        this.gameStorage.updateGameDisplayState(serverId, hostUserId, displayState, displayExpirationDate, moveId, gameInfoString, playedOn);
    }

    @Override
    public void updateGameCurrentDisplayStateViewed(long serverId, boolean viewed) {
        this.gameStorage.updateGameCurrentDisplayStateViewed(serverId, viewed);
    }

    @Override
    public boolean hasPendingMatchMakingGame() {
        return this.gameStorage.hasPendingMatchMakingGame();
    }

    /**
     * Update current user from sync.
     */
    @Override
    public void updateCurrentUserFromSync(User updatedUser) throws UserNotFoundException {
        // The current user row must exist. Its id, not the one in updatedUser, is the key for the
        // sync update.
        User currentUser = this.getUser();
        this.userStorage.updateUserFromSync(currentUser.getUserId(), updatedUser);
    }

    /**
     * Update an opponent user from sync.
     */
    @Override
    public void updateOpponentUserFromSync(User updatedUser) throws UserNotFoundException {
        // The opponent is keyed by the id inside updatedUser itself, so no current user is needed.
        this.userStorage.updateOpponentUserFromSync(updatedUser.getUserId(), updatedUser);
    }

    @Override
    public void updateCurrentUserGWFCookie(String gwfCookie) throws UserNotFoundException {
        this.userStorage.updateUserGWFCookie(this.getUser().getUserId(), gwfCookie);
    }

    @Override
    public User getUser() throws UserNotFoundException {
        // Two steps, each of which can throw UserNotFoundException: the id comes from the cache or
        // config, then the row comes from the database.
        long userId = this.getUserId();
        return this.userStorage.get(userId);
    }

    // ==================================================
    //
    // DELETE USER
    //
    // ==================================================

    /**
     * This method deletes that user.
     */
    @Override
    public void deleteUser(long userId) {
        this.userStorage.delete(userId);
    }

    // ==================================================
    //
    // LOGOUT
    //
    // ==================================================

    /**
     * Returns the current user id, read from the config manager once and cached afterwards.
     */
    @Override
    public long getUserId() throws UserNotFoundException {
        // Once cached, the id is returned without rereading config, even if CurrentUserId changes
        // there later, until logout resets the cache.
        if (this.cachedUserId != -1) {
            return this.cachedUserId;
        } else {
            // -1 is both the default for a missing key and the "no user" value. A stored -1 is
            // therefore handled the same as an absent key.
            long userId = Toybox.getConfigManager().getLong("CurrentUserId", -1L);
            if (userId == -1L) {
                throw new UserNotFoundException("Could not find current user id.");
            }
            this.cachedUserId = userId;
            return this.cachedUserId;
        }
    }

    @Override
    public boolean hasUser() {
        boolean hasUser = false;
        try {
            // True only when an id resolves and a user row with that id exists. Either missing
            // case gives false.
            long userId = this.getUserId();
            this.getUser(userId);
            hasUser = true;
        } catch (UserNotFoundException e) {
            // User not found.
        }
        return hasUser;
    }

    /**
     * This method will reset user Id in SDK. This will also clear any user
     * specific preferences and wipe the stored data.
     */
    @Override
    public void logoutCurrentUser() {
        // Reset first, so the next getUserId reads CurrentUserId from the config manager again
        // instead of returning the logged-out id.
        this.cachedUserId = -1;
        // Hands the native bindings the same -1 sentinel that means "no user" here.
        WFBindings.updateUserId(-1);
        UserPreferences userPreferences = new UserPreferences(this.context);
        userPreferences.clear();

        // Runs last and deletes every row in every table, including the users table.
        wipe();
    }

    // ==================================================
    //
    // GAME
    //
    // ==================================================

    @Override
    public boolean createGame(Game game){
        // Returns false and logs at error level on any exception. Nothing is reported to the
        // application, unlike createUser.
        boolean success = true;
        try {
            this.gameStorage.create(game);
        } catch (Exception e) {
            Log.e(TAG, "Could not create game", e);
            success = false;
        }
        return success;
    }

    @Override
    public void deleteGame(long gameId){
        this.gameStorage.delete(gameId);
    }

    @Override
    public void deleteGames(long[] gameIds){
        this.gameStorage.delete(gameIds);
    }

    @Override
    public List<Game> findGamesByCreateType(String baseGameType) {
        return this.gameStorage.findGamesByCreateType(baseGameType);
    }

    @Override
    public Game getGame(int gameId)throws GameNotFoundException {
        try {
            return this.gameStorage.get(gameId);
        }
        catch (ModelObjectNotFoundException e) {
            // The int overload passes the id into the exception. The long overload below wraps
            // only the cause.
            throw new GameNotFoundException(gameId,e);
        }
    }

    @Override
    public Game getGame(long gameId) throws GameNotFoundException {
        try {
            return this.gameStorage.get(gameId);
        }
        catch (ModelObjectNotFoundException e) {
            throw new GameNotFoundException(e);
        }
    }

    @Override
    public List<Game> getGames() {
        return this.gameStorage.find();
    }

    @Override
    public List<Game> getGames(Set<Long> gameIds) {
        return this.gameStorage.find(gameIds);
    }

    @Override
    public List<Game> getGames(boolean includeHiddenGames, Game.DisplayState... displayStates) {
        // With no displayStates given, the varargs array is empty. What that filter means is
        // decided by the game storage.
        return this.gameStorage.findGames(includeHiddenGames, displayStates);
    }

    @Override
    public List<Game> getNonHiddenGames(){
        return this.gameStorage.findNonHiddenGames();
    }

    // ==================================================
    //
    // MOVE
    //
    // ==================================================

    @Override
    public boolean createMove(Move move){
        // The flag is inverted on return, so the result is true on success.
        boolean gotException = false;
        try {
            this.moveStorage.create(move);
        } catch (Exception e) {
            Log.w(TAG, "Could not create move", e);
            gotException = true;
        }
        return !gotException;
    }

    @Override
    public Move getMove(long moveId)throws MoveNotFoundException {
        try {
            return this.moveStorage.get(moveId);
        }
        catch (ModelObjectNotFoundException e) {
            throw new MoveNotFoundException(e);
        }
    }

    @Override
    public List<Move> getMoves() {
        return this.moveStorage.find();
    }

    @Override
    public List<Move> getMoves(Set<Long> moveIds) {
        return this.moveStorage.find(moveIds);
    }

    @Override
    public List<Move> getMovesByUser(long userId) {
        return this.moveStorage.findByUserId(userId);
    }

    @Override
    public List<Move> getMoves(long gameId) {
        return this.moveStorage.findByGameId(gameId);
    }

    // ==================================================
    //
    // CHAT MESSAGES
    //
    // ==================================================

    @Override
    public boolean createChatMessage(ChatMessage chatMessage, boolean doPrune){
        boolean gotException = false;
        try {
            // doPrune is passed straight to the chat storage, which decides what pruning does.
            this.chatMessageStorage.create(chatMessage, doPrune);
        } catch (Exception e) {
            Log.w(TAG, "Could not create chat message", e);
            gotException = true;
        }
        return !gotException;
    }

    @Override
    public boolean hasChatMessage(long chatMessageId){
        boolean hasChatMessage = false;
        try {
            // Used only as an existence probe: the message is fetched and thrown away, and the
            // not-found exception becomes false.
            this.getChatMessage(chatMessageId);
            hasChatMessage = true;
        }catch(ChatMessageNotFoundException e){
            // Chat Message not in the db
        }
        return hasChatMessage;
    }

    @Override
    public ChatMessage getChatMessage(long chatMessageId)throws ChatMessageNotFoundException {
        try {
            return this.chatMessageStorage.get(chatMessageId);
        }
        catch (ModelObjectNotFoundException e) {
            throw new ChatMessageNotFoundException(e);
        }
    }

    @Override
    public List<ChatMessage> getChatMessages() {
        return this.chatMessageStorage.find();
    }

    @Override
    public List<ChatMessage> getChatMessages(long gameId){
        return this.chatMessageStorage.findByGameId(gameId);
    }

    @Override
    public List<ChatMessage> getChatMessages(long gameId, int maxMessages){
        return this.chatMessageStorage.findByGameId(gameId, maxMessages);
    }

    @Override
    public void deleteChatMessage(int chatMessageId) {
        this.chatMessageStorage.delete(chatMessageId);
    }

    @Override
    public void markChatMessagesRead(IIntList chatMessageIds){
        this.chatMessageStorage.markChatMessagesRead(chatMessageIds);
    }

    // CONVERSATIONS
    @Override
    public void createConversation(Conversation conversation) {
        this.conversationStorage.insertOrUpdateConversation(conversation);
    }

    @Override
    public void deleteConversation(String id) {
        this.conversationStorage.deleteConversation(id);
    }

    @Override
    public void deleteConversations(List<String> idsToDelete) {
        this.conversationStorage.deleteConversations(idsToDelete);
    }

    @Override
    public void pruneConversationsByDays(int days) {
        long now = System.currentTimeMillis();
        // TimeUnit.convert returns a long, so a large day count does not overflow int. For days =
        // 7, 7 × 86,400,000 = 604,800,000 ms is subtracted from now.
        long pruneTime = now - TimeUnit.MILLISECONDS.convert(days, TimeUnit.DAYS);
        Date pruneDate = new Date(pruneTime);

        // Get the ids of the conversations older than the prune date and delete their messages
        List<String> idsToDelete = this.conversationStorage.getStaleConversations(pruneDate);
        for (String idToDelete : idsToDelete) {
            this.conversationMessageStorage.deleteMessagesFromConversation(idToDelete);
        }

        // Do deletion of these conversations
        this.conversationStorage.deleteConversations(idsToDelete);
    }

    @Override
    public Conversation getConversation(String id) {
        return this.conversationStorage.getConversation(id);
    }

    @Override
    public List<String> getAllConversationIds() {
        return this.conversationStorage.getAllConversationIds();
    }

    @Override
    public void createMessage(Message message) {
        this.conversationMessageStorage.insertOrUpdateMessage(message);
    }

    @Override
    public void deleteMessagesFromConversation(String conversationId) {
        this.conversationMessageStorage.deleteMessagesFromConversation(conversationId);
    }

    @Override
    public void pruneMessagesFromConversation(String conversationId, int limit) {
        this.conversationMessageStorage.pruneMessages(conversationId, limit);
    }

    @Override
    public Message getMessage(int id, String conversationIdentifier) {
        return this.conversationMessageStorage.getMessage(id, conversationIdentifier);
    }

    @Override
    public List<Message> getMessages(String conversationIdentifier) {
        return this.conversationMessageStorage.getMessages(conversationIdentifier);
    }

    @Override
    public Move getLastMove(long gameId)throws MoveNotFoundException {
        return this.moveStorage.getLastMove(gameId);
    }

    @Override
    public Move getMove(long gameId, int moveNumber) throws MoveNotFoundException {
        // Looks a move up by its game and position instead of by move id. Not-found is thrown by
        // the storage as MoveNotFoundException.
        return this.moveStorage.get(gameId, moveNumber);
    }

    @Override
    public boolean hasMove(long gameId, int moveNumber) {
        boolean hasMove = false;
        try {
            // An existence probe like hasChatMessage: the fetched move is discarded, and
            // MoveNotFoundException becomes false.
            this.getMove(gameId, moveNumber);
            hasMove = true;
        } catch (MoveNotFoundException e) {
            // Move not found.
        }
        return hasMove;
    }

    @Override
    public boolean hasLocalMovePending(long gameId) {
        return this.moveStorage.hasNextLocalMove(gameId);
    }

    @Override
    public Move getNextLocalMove(long gameId) throws MoveNotFoundException {
        return this.moveStorage.getNextLocalMove(gameId);
    }

    @Override
    public void deleteMovesFromIndex(long gameId, int moveIndex) {
        this.moveStorage.deleteMovesFromIndex(gameId, moveIndex);
    }

    // ==================================================
    //
    // PURCHASES
    //
    // ==================================================

    @Override
    public List<InventoryItem> getInventoryItems() {
        return this.inventoryStorage.find();
    }

    @Override
    public InventoryItem getInventoryItemByKey(String inventoryItemKey) {
        // Stays null when the key has no item, because the not-found exception is swallowed.
        // Callers must check for null.
        InventoryItem inventoryItem = null;
        try {
            inventoryItem = this.inventoryStorage.getInventoryItemByItemKey(inventoryItemKey);
        } catch (InventoryItemNotFoundException e) {
            // Cannot find item by key -- return null
        }
        return inventoryItem;

    }

    // ==================================================
    //
    // GameInventory
    //
    // ==================================================

    @Override
    public void replaceGameInventory(long gameId, List<GameInventoryItem> gameInventory) {
        // The game id comes second in the storage call, the reverse of this method's parameter
        // order.
        this.gameInventoryStorage.replaceInventoryForGame(gameInventory, gameId);
    }

    @Override
    public List<GameInventoryItem> getGameInventory(long gameId) {
        return this.gameInventoryStorage.getGameInventory(gameId);
    }

    @Override
    public List<GameInventoryItem> getGameInventory(long gameId, long user_id) {
        return this.gameInventoryStorage.getGameInventory(gameId, user_id);
    }


    // ==================================================
    //
    // GENERAL
    //
    // ==================================================

    @Override
    public void performTransaction(final Runnable runnable) {
        // The runnable runs inside LocalStorage$1.run, which is started against the manager
        // registered under this storage's database name. How the transaction is opened and ended
        // is handled by DatabaseManagerTransaction.
        new LocalStorage$1(this, runnable).start(DatabaseManager.getInstance(this.databaseName));
    }

    /**
     * Wipes all the stored data. This is called from the user logout clean up code so as to clean up all user
     * dependencies and data.
     */
    @Override
    public void wipe() {
        // Each storage clears its own table. The users and the badge, stats and challenge tables
        // are emptied too, so nothing stored is left after this.
        this.inventoryStorage.deleteAll();
        this.gameInventoryStorage.deleteAll();
        this.moveStorage.deleteAll();
        this.transientDataStorage.deleteAll();
        this.gameStorage.deleteAll();
        this.chatMessageStorage.deleteAll();
        this.conversationStorage.deleteAll();
        this.conversationMessageStorage.deleteAll();
        this.userStorage.deleteAll();
        this.statsStorage.deleteAll();
        this.challengeStorage.deleteAll();
        this.challengeGoalStorage.deleteAll();
        this.badgeStorage.deleteAll();
        this.badgeUserDataStorage.deleteAll();
        this.badgeMetaDataStorage.deleteAll();
    }

    /**
     * Wipes all the game related data: moves, games, transient data and chat messages.
     */
    @Override
    public void wipeGameRelated() {
        // Clears only moves, games, transient data and chat messages. Users, inventories,
        // conversations, stats, challenges and badges are kept.
        this.moveStorage.deleteAll();
        this.gameStorage.deleteAll();
        this.transientDataStorage.deleteAll();
        this.chatMessageStorage.deleteAll();
    }

    @Override
    public UserPreferences getUserPreferences() {
        // A new UserPreferences is built on each call from the stored application context.
        return new UserPreferences(this.context);
    }

    @Override
    public void incrementUsersFacebookIsNewDisplayCount(List<Long> userIds) {
        this.userStorage.incrementUsersFacebookIsNewDisplayCount(userIds);
    }

    @Override
    public void updateUnreadMessageCount(Set<Long> gameServerIds) {
        this.gameStorage.updateUnreadMessageCount(gameServerIds);
    }

    @Override
    public List<ChatMessage> getAllUnreadChatMessages() {
        return this.chatMessageStorage.getAllUnreadChatMessages();
    }

    @Override
    public void updateMove(long gameServerId, int moveIndex, long userId, Date timestamp) {
        moveStorage.updateMove(gameServerId, moveIndex, userId, timestamp);
    }

    @Override
    public void updateUserFacebookName(long meldelixUserId, String facebookName) {
        User existingUser = getCachedUser(meldelixUserId);
        // Defaults to writing. Only a cached user whose name already matches can turn this off.
        boolean needToUpdateName = true;

        if (existingUser != null) {
            String existingUserFacebookName = existingUser.getFacebookName();

            // Null and empty are treated as the same. For example, a new "" against a stored null
            // skips the write, while a new null against a stored "Ann" writes.
            if (TextUtils.isEmpty(facebookName)) {
                if (TextUtils.isEmpty(existingUserFacebookName)) {
                    needToUpdateName = false;
                }
            } else if (facebookName.equals(existingUserFacebookName)) {
                needToUpdateName = false;
            }

            if (needToUpdateName) {
                userStorage.updateUserFacebookName(meldelixUserId, facebookName);
            }

        } else {
            // On a cache miss there is nothing to compare, so the name is always written.
            userStorage.updateUserFacebookName(meldelixUserId, facebookName);
        }
    }

    @Override
    public void acceptInvite(long serverId) {
        // Only sets the accepted flag to true. Nothing here sets it back to false.
        gameStorage.updateAcceptInvite(serverId, true);
    }


    // ==================================================
    //
    // DEBUG
    //
    // ==================================================

    @Override
    public void printUserTable() {
        List<User> results = this.getUsers();
        for (User user : results) {
            user.toString();
        }
    }

    @Override
    public void printMoveTable() {
        List<Move> results = this.getMoves();
        for (Move move : results) {
            move.toString();
        }
    }

    @Override
    public void printGamesTable() {
        List<Game> results = this.getGames();
        for (Game game : results) {
            game.toString();
        }
    }

    @Override
    public void printChatMessagesTable() {
        List<ChatMessage> results = this.getChatMessages();
        for (ChatMessage chatMessage : results) {
            chatMessage.toString();
        }
    }

    @Override
    public void printInventoryTable() {
        List<InventoryItem> results = this.getInventoryItems();
        for (InventoryItem inventoryItem : results) {
            inventoryItem.toString();
        }
    }

    // ==================================================
    // CUSTOM
    // ==================================================

    /**
     * Creates the database. This will create all the database tables.
     */
    @Override
    public void createDatabase() {
        // Each storage creates its own table. The order here differs from wipe and init, but no
        // step below depends on another table.
        this.userStorage.createTable();
        this.gameStorage.createTable();
        this.transientDataStorage.createTable();
        this.chatMessageStorage.createTable();
        this.conversationStorage.createTable();
        this.conversationMessageStorage.createTable();
        this.moveStorage.createTable();
        this.inventoryStorage.createTable();
        this.gameInventoryStorage.createTable();
        this.statsStorage.createTable();
        this.challengeStorage.createTable();
        this.challengeGoalStorage.createTable();
        this.badgeStorage.createTable();
        this.badgeUserDataStorage.createTable();
        this.badgeMetaDataStorage.createTable();
    }

    /**
     * Drops the database. This will drop all the database tables.
     */
    @Override
    public void dropDatabase() {
        // Drops every table, not just their rows as wipe does. createDatabase is needed before the
        // storages can be used again.
        this.userStorage.dropTable();
        this.gameStorage.dropTable();
        this.transientDataStorage.dropTable();
        this.chatMessageStorage.dropTable();
        this.conversationStorage.dropTable();
        this.conversationMessageStorage.dropTable();
        this.moveStorage.dropTable();
        this.inventoryStorage.dropTable();
        this.gameInventoryStorage.dropTable();
        this.statsStorage.dropTable();
        this.challengeStorage.dropTable();
        this.challengeGoalStorage.dropTable();
        this.badgeStorage.dropTable();
        this.badgeUserDataStorage.dropTable();
        this.badgeMetaDataStorage.dropTable();
    }

    @Override
    public void upgradeDatabase(int oldVersion, int newVersion) {
        // Every storage gets the same version pair and decides for itself which changes apply
        // between oldVersion and newVersion.
        this.userStorage.upgradeTable(oldVersion, newVersion);
        this.gameStorage.upgradeTable(oldVersion, newVersion);
        this.transientDataStorage.upgradeTable(oldVersion, newVersion);
        this.chatMessageStorage.upgradeTable(oldVersion, newVersion);
        this.conversationStorage.upgradeTable(oldVersion, newVersion);
        this.conversationMessageStorage.upgradeTable(oldVersion, newVersion);
        this.moveStorage.upgradeTable(oldVersion, newVersion);
        this.inventoryStorage.upgradeTable(oldVersion, newVersion);
        this.gameInventoryStorage.upgradeTable(oldVersion, newVersion);
        this.statsStorage.upgradeTable(oldVersion, newVersion);
        this.challengeStorage.upgradeTable(oldVersion, newVersion);
        this.challengeGoalStorage.upgradeTable(oldVersion, newVersion);
        this.badgeStorage.upgradeTable(oldVersion, newVersion);
        this.badgeUserDataStorage.upgradeTable(oldVersion, newVersion);
        this.badgeMetaDataStorage.upgradeTable(oldVersion, newVersion);
    }

    /*
     * Handles all the steps needed for a nuke activity in the background. It
     * 1) executes clean up and
     * 2) updates the nuke token
     */
    @Override
    public void performDBNuke(String nukeToken) {
        // The cleanup runs in the background, so this returns before any game is deleted or the
        // token is stored.
        new LocalStorage$2(this, nukeToken).execute();
    }

    /*
     * Checks for any due DB nuke and returns a value accordingly
     * @return returns true if the caller should nuke the games from local storage.
     */
    @Override
    public boolean shouldNukeGamesFromLocalStorage(String nukeToken) {
        // Stays false unless the feature is active, a minimum version is configured and met, and a
        // previous token exists that differs from nukeToken.
        boolean shouldNukeGames = false;
        // soft nuke removes games from local storage
        if (Toybox.getFeatureManager().isActive("wf_nuke_db")) {
            // It checks for min software code before nuking.
            String nukeActivityVersion = Config.getMinNukeVersion();
            UserPreferences userPreferences = WFApplication.getInstance().getUserCenter().getUserPreferences();
            String currentNukeToken = userPreferences.getCurrentDbNukeToken();

            // A null stored token is replaced by a placeholder, so the first eligible call stores
            // nukeToken instead of nuking.
            if (currentNukeToken == null) {
                // first time trigger. use the default token.
                currentNukeToken = "WFDefaultNukeToken";
            }

            // 0 means "no minimum configured" and disables the nuke at the version check below.
            int minVersionForNuke = 0;
            if (!TextUtils.isEmpty(nukeActivityVersion)) {
                // The version string is scaled to a software code. For example, "5.12" becomes
                // round(5.12 × 1000) = 5120, and a softwareCode of 5130 then passes. A non-numeric
                // string throws NumberFormatException out of this method.
                minVersionForNuke = Math.round(Float.valueOf(nukeActivityVersion) * 1000);
            }
            final int softwareCode = Toybox.getConfigManager().getSoftwareCode();

            // An empty or missing minimum version leaves minVersionForNuke at 0, so this is false
            // even when softwareCode is high.
            if (softwareCode >= minVersionForNuke && minVersionForNuke != 0) {
                // On the first eligible call, the token is stored and false is returned, so no
                // games are removed that time.
                if (currentNukeToken.equals("WFDefaultNukeToken")) {
                    // First time, just store the given token.
                    userPreferences.markAndSetNukeToken(nukeToken);
                } else {
                    // The comparison ignores case. A stored "ABC" against a given "abc" gives
                    // false, while a different token gives true. The new token itself is stored
                    // later by the nuke task, not here.
                    if (!currentNukeToken.equalsIgnoreCase(nukeToken)) {
                        // nuke for specific tokens only
                        shouldNukeGames = true;
                    }
                }
            }
        }
        return shouldNukeGames;
    }
}
