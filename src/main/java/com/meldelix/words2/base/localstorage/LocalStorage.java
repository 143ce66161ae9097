/*
 * Opens one SQLite database and builds 22 table storages on it, then exposes them to the app: some
 * through getters and others through thin delegating methods for users, chat and conversations.
 * The current user id is read once from config key "CurrentUserId" and cached in cachedUserId,
 * where -1 means "none". Every current-user method goes through getUserId, so each throws
 * UserNotFoundException until an id is set. Create, drop, upgrade and wipe each visit the storages
 * one by one, so a new storage must be added to the constructor and to all four lists.
 */
package com.meldelix.words2.base.localstorage;

import android.content.Context;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.meldelix.words2.badge.data.BadgeDatabaseStorage;
import com.meldelix.words2.badge.data.BadgeMetaDataDatabaseStorage;
import com.meldelix.words2.badge.data.BadgeUserDataDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeGoalDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeIntervalRewardDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeRewardDatabaseStorage;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DatabaseManagerTransaction;
import com.meldelix.words2.common.utils.IDatabaseStats;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.conversation.data.Conversation;
import com.meldelix.words2.conversation.data.ConversationDatabaseStorage;
import com.meldelix.words2.conversation.data.ConversationMessageDatabaseStorage;
import com.meldelix.words2.conversation.data.Message;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseStorage;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseStorage;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseStorage;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameDatabaseStorage;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.inventory.data.InventoryDatabaseStorage;
import com.meldelix.words2.jni.WFBindings;
import com.meldelix.words2.move.data.MoveDatabaseStorage;
import com.meldelix.words2.move.data.PartialMoveDatabaseStorage;
import com.meldelix.words2.mysterybox.data.MysteryBoxDatabaseStorage;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserDatabaseStorage;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class LocalStorage implements ILocalStorage {
  /**
   * Tag for the warning logged when createUser fails.
   */
  private static final String logTag = LocalStorage.class.getSimpleName();

  private Context appContext;
  private GameCenter gameCenter;
  private IUserCenter userCenter;
  private IDatabaseStats databaseStats;
  private DatabaseCursorTracker cursorTracker;
  /**
   * -1 means no cached id; getUserId fills it, and only logoutCurrentUser clears it.
   */
  private long cachedUserId = -1;
  /**
   * Read by the cursor factory lambda at each cursor creation, not only in the constructor.
   */
  private boolean debugMode;
  private final ConfigManager configManager;

  private DatabaseManager databaseManager = null;
  private UserDatabaseStorage userStorage;
  private GameDatabaseStorage gameStorage;
  private MoveDatabaseStorage moveStorage;
  private PartialMoveDatabaseStorage partialMoveStorage;
  private ConversationDatabaseStorage conversationStorage;
  private ConversationMessageDatabaseStorage conversationMessageStorage;
  private com.meldelix.words2.chat.data.ChatMessageDatabaseStorage chatMessageStorage;
  private InventoryDatabaseStorage inventoryStorage;
  private MysteryBoxDatabaseStorage mysteryBoxStorage;
  private ChallengeDatabaseStorage challengeStorage;
  private ChallengeGoalDatabaseStorage challengeGoalStorage;
  private ChallengeRewardDatabaseStorage challengeRewardStorage;
  private ChallengeIntervalRewardDatabaseStorage challengeIntervalRewardStorage;
  private BadgeDatabaseStorage badgeStorage;
  private BadgeUserDataDatabaseStorage badgeUserDataStorage;
  private BadgeMetaDataDatabaseStorage badgeMetaDataStorage;

  private CustomTilesetDatabaseStorage customTilesetStorage;
  private CustomTilesetMetaDataDatabaseStorage customTilesetMetaDataStorage;
  private CustomTilesetUserDataDatabaseStorage customTilesetUserDataStorage;
  private com.meldelix.words2.achievements.data.AchievementDatabaseStorage achievementStorage;
  private com.meldelix.words2.achievements.data.AchievementTierDatabaseStorage achievementTierStorage;
  private com.meldelix.words2.achievements.data.AchievementLevelsDatabaseStorage achievementLevelsStorage;

  private ExceptionLogger exceptionLogger;

  @Inject
  public LocalStorage(@Named("application_context") Context context,
                      @Named("database_handler") String dbHandler,
                      @Named("database_name") String dbName,
                      @Named("database_version") int dbVersion,
                      @Named("database_tracker_report_mode") int dbTrackerReportMode,
                      @Named("debug_mode") boolean debugMode,
                      IDatabaseStats databaseStats,
                      ExceptionLogger exceptionLogger,
                      ConfigManager configManager) {
    this.appContext = context.getApplicationContext();
    this.debugMode = debugMode;
    this.databaseStats = databaseStats;
    this.configManager = configManager;

    // Stays null outside debug mode, and SQLiteDatabase then uses its default cursor. In debug
    // mode every cursor is built here so its creation site is recorded.
    SQLiteDatabase.CursorFactory cursorFactory = null;
    if (debugMode) {
      this.cursorTracker = new DatabaseCursorTracker(dbTrackerReportMode);
      cursorFactory = (db, masterQuery, editTable, query) -> {
        // Capture the call stack of where the cursor is created from
        StackTraceElement[] callStack = Thread.currentThread().getStackTrace();
        if (LocalStorage.this.debugMode) {
          LocalStorage.this.databaseStats.onCursorCreated(editTable, query.toString(), callStack);
        }

        // Every cursor, in debug mode, is reported to cursorTracker; the tracker was created just
        // above with the injected report mode.
        LocalStorage.this.cursorTracker.onCursorCreated(editTable, query, callStack);
        return new SQLiteCursor(masterQuery, editTable, query);
      };
    }

    // The initializer receives this instance while the storage fields below are still null.
    DatabaseInitializer dbInitializer = new DatabaseInitializer(this, dbHandler);
    this.databaseManager = DatabaseManager.initializeDatabaseManager(dbHandler, this.appContext, dbName, dbVersion, dbInitializer, cursorFactory);
    this.userStorage = new UserDatabaseStorage(this.databaseManager, dbHandler);
    this.gameStorage = new GameDatabaseStorage(this.databaseManager, dbHandler);
    this.moveStorage = new MoveDatabaseStorage(this.databaseManager, dbHandler);
    this.partialMoveStorage = new PartialMoveDatabaseStorage(this.databaseManager, dbHandler);
    this.conversationStorage = new ConversationDatabaseStorage(this.databaseManager, dbHandler);
    this.conversationMessageStorage = new ConversationMessageDatabaseStorage(this.databaseManager, dbHandler);
    this.chatMessageStorage = new com.meldelix.words2.chat.data.ChatMessageDatabaseStorage(this.databaseManager, dbHandler);
    this.inventoryStorage = new InventoryDatabaseStorage(this.databaseManager, dbHandler);
    this.mysteryBoxStorage = new MysteryBoxDatabaseStorage(this.databaseManager, dbHandler);
    this.challengeStorage = new ChallengeDatabaseStorage(this.databaseManager, dbHandler);
    this.challengeGoalStorage = new ChallengeGoalDatabaseStorage(this.databaseManager, dbHandler);
    this.challengeRewardStorage = new ChallengeRewardDatabaseStorage(this.databaseManager, dbHandler);
    this.challengeIntervalRewardStorage = new ChallengeIntervalRewardDatabaseStorage(this.databaseManager, dbHandler);
    this.badgeStorage = new BadgeDatabaseStorage(this.databaseManager, dbHandler);
    this.badgeUserDataStorage = new BadgeUserDataDatabaseStorage(this.databaseManager, dbHandler);
    this.badgeMetaDataStorage = new BadgeMetaDataDatabaseStorage(this.databaseManager, dbHandler);
    this.customTilesetStorage = new CustomTilesetDatabaseStorage(this.databaseManager, dbHandler);
    this.customTilesetMetaDataStorage = new CustomTilesetMetaDataDatabaseStorage(this.databaseManager, dbHandler);
    this.customTilesetUserDataStorage = new CustomTilesetUserDataDatabaseStorage(this.databaseManager, dbHandler);
    this.achievementStorage = new com.meldelix.words2.achievements.data.AchievementDatabaseStorage(this.databaseManager, dbHandler);
    this.achievementTierStorage = new com.meldelix.words2.achievements.data.AchievementTierDatabaseStorage(this.databaseManager, dbHandler);
    this.achievementLevelsStorage = new com.meldelix.words2.achievements.data.AchievementLevelsDatabaseStorage(this.databaseManager, dbHandler);
    // Runs after every storage field is assigned. Any callback into createDatabase, dropDatabase
    // or upgradeDatabase made through the initializer therefore sees non-null storages, so new
    // storages must be built before this line.
    this.databaseManager.openDatabase();

    this.exceptionLogger = exceptionLogger;
  }

  @Override
  public void setGameCenter(GameCenter gameCenter) {
    this.gameCenter = gameCenter;
  }

  @Override
  public void setUserCenter(IUserCenter userCenter) {
    this.userCenter = userCenter;
  }

  @Override
  public UserDatabaseStorage getUserStorage() {
    return userStorage;
  }

  @Override
  public GameDatabaseStorage getGameStorage() {
    return gameStorage;
  }

  @Override
  public MoveDatabaseStorage getMoveStorage() {
    return moveStorage;
  }

  @Override
  public PartialMoveDatabaseStorage getPartialMoveStorage() {
    return partialMoveStorage;
  }

  @Override
  public ConversationDatabaseStorage getConversationStorage() {
    return conversationStorage;
  }

  @Override
  public ConversationMessageDatabaseStorage getConversationMessageStorage() {
    return conversationMessageStorage;
  }

  @Override
  public com.meldelix.words2.chat.data.ChatMessageDatabaseStorage getChatMessageStorage() {
    return chatMessageStorage;
  }

  /**
   * Chat message methods from here on forward straight to chatMessageStorage, with no current-user
   * check or caching.
   */
  @Override
  public List<com.meldelix.words2.chat.data.ChatMessage> getChatMessages(long gameId) {
    return this.chatMessageStorage.findByGameId(gameId);
  }

  @Override
  public List<com.meldelix.words2.chat.data.ChatMessage> getChatMessages(long gameId, int code) {
    return this.chatMessageStorage.findByGameId(gameId, code);
  }

  @Override
  public void createChatMessage(com.meldelix.words2.chat.data.ChatMessage chatMessage, boolean read) {
    this.chatMessageStorage.create(chatMessage, read);
  }

  @Override
  public void markChatMessagesRead(List<Integer> primaryKeys) {
    this.chatMessageStorage.markChatMessagesRead(primaryKeys);
  }

  @Override
  public void deleteChatMessage(int primaryKey) {
    this.chatMessageStorage.delete(primaryKey);
  }

  @Override
  public InventoryDatabaseStorage getInventoryStorage() {
    return inventoryStorage;
  }

  @Override
  public MysteryBoxDatabaseStorage getMysteryBoxStorage() {
    return mysteryBoxStorage;
  }

  @Override
  public com.meldelix.words2.achievements.data.AchievementDatabaseStorage getAchievementDatabaseStorage() {
    return achievementStorage;
  }

  @Override
  public com.meldelix.words2.achievements.data.AchievementTierDatabaseStorage getAchievementTierDatabaseStorage() {
    return achievementTierStorage;
  }

  @Override
  public com.meldelix.words2.achievements.data.AchievementLevelsDatabaseStorage getAchievementLevelsDatabaseStorage() {
    return achievementLevelsStorage;
  }

  @Override
  public ChallengeDatabaseStorage getChallengeStorage() {
    return challengeStorage;
  }

  @Override
  public ChallengeGoalDatabaseStorage getChallengeGoalStorage() {
    return challengeGoalStorage;
  }

  @Override
  public ChallengeRewardDatabaseStorage getChallengeRewardStorage() {
    return challengeRewardStorage;
  }

  @Override
  public ChallengeIntervalRewardDatabaseStorage getChallengeIntervalRewardStorage() {
    return challengeIntervalRewardStorage;
  }

  @Override
  public BadgeDatabaseStorage getBadgeStorage() {
    return badgeStorage;
  }

  @Override
  public BadgeUserDataDatabaseStorage getBadgeUserDataStorage() {
    return badgeUserDataStorage;
  }

  @Override
  public BadgeMetaDataDatabaseStorage getBadgeMetaDataStorage() {
    return badgeMetaDataStorage;
  }

  @Override
  public CustomTilesetDatabaseStorage getCustomTilesetDatabaseStorage() {
    return customTilesetStorage;
  }

  @Override
  public CustomTilesetUserDataDatabaseStorage getCustomTilesetUserDataDatabaseStorage() {
    return customTilesetUserDataStorage;
  }

  @Override
  public CustomTilesetMetaDataDatabaseStorage getCustomTilesetMetaDataDatabaseStorage() {
    return customTilesetMetaDataStorage;
  }

  /**
   * Returns false, rather than throwing, on any exception from the insert or the native update. It
   * logs a warning and reports the user and flag. It never sets cachedUserId or the config key.
   */
  @Override
  public boolean createUser(User user, boolean forceUpdateCurrentUser) {
    boolean success = true;
    try {
      this.userStorage.create(user);

      // When this user becomes the current user, pass its id on to the native bindings.
      if (forceUpdateCurrentUser) {
        // Reached only after the insert succeeded, since a throwing create skips it. With the flag
        // false, the native layer keeps its old id.
        WFBindings.updateUserId(user.getUserId());
      }
    } catch (Exception e) {
      success = false;
      Log.w(LocalStorage.logTag, "Could not create user", e);
      this.exceptionLogger.caughtException(new Throwable("Could not create user: " + user + " current user:" + forceUpdateCurrentUser));
    }
    return success;
  }

  @Override
  public void updateCurrentUserData(long userXp, long userLevel, long userCoin, Map<String, String> userCustomData, Map<String, String> extendedUserData) throws UserNotFoundException {
    // getUser() reads the whole current-user row just to get its id, so this throws
    // UserNotFoundException when no id is set or the row is gone. The -1 is a fixed argument
    // passed on to the storage.
    this.userStorage.updateUserData(this.getUser().getUserId(), userXp, -1, userLevel, userCoin, userCustomData, extendedUserData);
  }

  @Override
  public void updateCurrentUserRefreshState(Date reactivateTime, long wasShownOnFeatureNew) throws UserNotFoundException {
    // Resolves the current user the same way as updateCurrentUserData, so it fails under the same
    // conditions.
    this.userStorage.updateRefreshState(this.getUser().getUserId(), reactivateTime, wasShownOnFeatureNew);
  }

  @Override
  public void resetCurrentUserRefreshState() throws UserNotFoundException {
    this.userStorage.resetRefreshState(this.getUser().getUserId());
  }

  @Override
  public void updateUserName(long userId, String userName) throws UserNotFoundException {
    // The result is discarded; the lookup only makes a missing user throw before the update runs.
    this.getUser(userId);

    // Null email and phone are passed together with the new name.
    this.userStorage.updateUserNameAndEmailAndPhoneNumber(userId, userName, null, null);
  }

  /**
   * Takes an int id, which is separate from the long overload below. This one converts the
   * storage's ModelObjectNotFoundException into UserNotFoundException carrying the id. An int
   * argument selects this version.
   */
  @Override
  public User getUser(int userId) throws UserNotFoundException {
    try {
      return this.userStorage.get(userId);
    } catch (ModelObjectNotFoundException e) {
      throw new UserNotFoundException(userId, e);
    }
  }

  @Override
  public boolean hasUser(long userId) {
    try {
      getUser(userId);
      return true;
    } catch (UserNotFoundException e) {
      // Nothing to do with the exceptions
      return false;
    }
  }

  @Override
  public User getUser(long userId) throws UserNotFoundException {
    return this.userStorage.get(userId);
  }

  @Override
  public List<User> getUsers() {
    return this.userStorage.find();
  }

  @Override
  public void updateCurrentUserFromSync(User syncedUserFromServer) throws UserNotFoundException {
    // The local row's id is the target, whatever id the synced server object carries.
    User user = this.getUser();
    this.userStorage.updateUserFromSync(user.getUserId(), syncedUserFromServer);
  }

  @Override
  public void updateCurrentUserGWFCookie(String gwfCookie) throws UserNotFoundException {
    this.userStorage.updateUserGWFCookie(this.getUser().getUserId(), gwfCookie);
  }

  @Override
  public User getUser() throws UserNotFoundException {
    User cachedUser;
    // Throws before touching storage when no current id is known; nothing here caches the User
    // object itself.
    long userId = this.getUserId();

    cachedUser = this.userStorage.get(userId);
    return cachedUser;
  }

  @Override
  public void deleteUser(long userId) {
    this.userStorage.delete(userId);
  }

  @Override
  public long getUserId() throws UserNotFoundException {
    // Try the internally cached user id first
    if (cachedUserId != -1) {
      return cachedUserId;
    }

    // Cache missed, read it from the config
    long userId = configManager.getLong("CurrentUserId", -1);
    // A stored -1 is treated the same as an absent key.
    if (userId == -1) {
      throw new UserNotFoundException("Could not find current user id.");
    } else {
      this.cachedUserId = userId;
    }

    return this.cachedUserId;
  }

  @Override
  public boolean hasUser() {
    try {
      getUser(getUserId());
      return true;
    } catch (UserNotFoundException e) {
      return false;
    }
  }

  @Override
  public void logoutCurrentUser() {
    // The reset comes first so the native layer receives -1, the "no user" value, on the next
    // line.
    this.cachedUserId = -1;
    WFBindings.updateUserId(this.cachedUserId);
    // Deletes every row in all 22 tables, not just the departing user's data.
    this.wipe();
  }

  @Override
  public void createConversation(Conversation chatConversation) {
    this.conversationStorage.insertOrUpdateConversation(chatConversation);
  }

  @Override
  public void deleteConversation(String conversationId) {
    this.conversationStorage.deleteConversation(conversationId);
  }

  @Override
  public void deleteConversations(List<String> conversationIds) {
    this.conversationStorage.deleteConversations(conversationIds);
  }

  @Override
  public void pruneConversationsByDays(int days) {
    // Convert the cutoff days to milliseconds, and subtract that from the current time to get the cutoff date.
    // If a conversation's modify date is before that date we can safely delete the conversation.
    // Ex given days = 7 => current_time_ms - 7 days * milliseconds per day => milliseconds cutoff from now
    Date cutoff = new Date(System.currentTimeMillis() - TimeUnit.MILLISECONDS.convert(days, TimeUnit.DAYS));
    List<String> conversationIds = this.conversationStorage.getStaleConversations(cutoff);
    // Messages are deleted per stale conversation before the conversations themselves, so no
    // message rows are left keyed to a removed conv_id. With no stale ids the loop does nothing
    // and an empty list is passed on.
    for(String convId : conversationIds) {
      this.conversationMessageStorage.deleteMessagesFromConversation(convId);
    }
    this.conversationStorage.deleteConversations(conversationIds);
  }

  @Override
  public Conversation getConversation(String conversationId) {
    return this.conversationStorage.getConversation(conversationId);
  }

  @Override
  public List<String> getAllConversationIds() {
    return this.conversationStorage.getAllConversationIds();
  }

  @Override
  public void createMessage(Message chatMessage) {
    this.conversationMessageStorage.insertOrUpdateMessage(chatMessage);
  }

  @Override
  public void deleteMessagesFromConversation(String conversationId) {
    this.conversationMessageStorage.deleteMessagesFromConversation(conversationId);
  }

  @Override
  public void pruneMessagesFromConversation(String conversationId, int minimumRecordsToReturn) {
    this.conversationMessageStorage.pruneMessages(conversationId, minimumRecordsToReturn);
  }

  @Override
  public Message getMessage(int chatMessageId, String conversationId) {
    return this.conversationMessageStorage.getMessage(chatMessageId, conversationId);
  }

  @Override
  public List<Message> getMessages(String conversationId) {
    return this.conversationMessageStorage.getMessages(conversationId);
  }

  @Override
  public void performTransaction(final Runnable runnable) {
    new DatabaseManagerTransaction() {
      @Override
      public final void run() {
        runnable.run();
      }
    }.start(this.databaseManager);
  }

  @Override
  public void wipe() {
    this.inventoryStorage.deleteAll();
    this.mysteryBoxStorage.deleteAll();
    this.moveStorage.deleteAll();
    this.partialMoveStorage.deleteAll();
    this.gameStorage.deleteAll();
    this.conversationStorage.deleteAll();
    this.conversationMessageStorage.deleteAll();
    this.chatMessageStorage.deleteAll();
    this.userStorage.deleteAll();
    this.challengeStorage.deleteAll();
    this.challengeGoalStorage.deleteAll();
    this.challengeRewardStorage.deleteAll();
    this.challengeIntervalRewardStorage.deleteAll();
    this.badgeStorage.deleteAll();
    this.badgeUserDataStorage.deleteAll();
    this.badgeMetaDataStorage.deleteAll();
    this.customTilesetStorage.deleteAll();
    this.customTilesetUserDataStorage.deleteAll();
    this.customTilesetMetaDataStorage.deleteAll();
    this.achievementStorage.deleteAll();
    this.achievementTierStorage.deleteAll();
    this.achievementLevelsStorage.deleteAll();
  }

  @Override
  public void wipeGameRelated() {
    this.moveStorage.deleteAll();
    this.partialMoveStorage.deleteAll();
    this.gameStorage.deleteAll();
  }

  @Override
  public void createDatabase() {
    this.userStorage.createTable();
    this.gameStorage.createTable();
    this.conversationStorage.createTable();
    this.conversationMessageStorage.createTable();
    this.chatMessageStorage.createTable();
    this.moveStorage.createTable();
    this.partialMoveStorage.createTable();
    this.inventoryStorage.createTable();
    this.mysteryBoxStorage.createTable();
    this.challengeStorage.createTable();
    this.challengeGoalStorage.createTable();
    this.challengeRewardStorage.createTable();
    this.challengeIntervalRewardStorage.createTable();
    this.badgeStorage.createTable();
    this.badgeUserDataStorage.createTable();
    this.badgeMetaDataStorage.createTable();
    this.customTilesetStorage.createTable();
    this.customTilesetUserDataStorage.createTable();
    this.customTilesetMetaDataStorage.createTable();
    this.achievementStorage.createTable();
    this.achievementTierStorage.createTable();
    this.achievementLevelsStorage.createTable();
  }

  @Override
  public void dropDatabase() {
    this.userStorage.dropTable();
    this.gameStorage.dropTable();
    this.conversationStorage.dropTable();
    this.conversationMessageStorage.dropTable();
    this.chatMessageStorage.dropTable();
    this.moveStorage.dropTable();
    this.partialMoveStorage.dropTable();
    this.inventoryStorage.dropTable();
    this.mysteryBoxStorage.dropTable();
    this.challengeStorage.dropTable();
    this.challengeGoalStorage.dropTable();
    this.challengeRewardStorage.dropTable();
    this.challengeIntervalRewardStorage.dropTable();
    this.badgeStorage.dropTable();
    this.badgeUserDataStorage.dropTable();
    this.badgeMetaDataStorage.dropTable();
    this.customTilesetStorage.dropTable();
    this.customTilesetUserDataStorage.dropTable();
    this.customTilesetMetaDataStorage.dropTable();
    this.achievementStorage.dropTable();
    this.achievementTierStorage.dropTable();
    this.achievementLevelsStorage.dropTable();
  }

  @Override
  public void upgradeDatabase(int oldVersion, int newVersion) {
    this.userStorage.upgradeTable(oldVersion, newVersion);
    this.gameStorage.upgradeTable(oldVersion, newVersion);
    this.conversationStorage.upgradeTable(oldVersion, newVersion);
    this.conversationMessageStorage.upgradeTable(oldVersion, newVersion);
    this.chatMessageStorage.upgradeTable(oldVersion, newVersion);
    this.moveStorage.upgradeTable(oldVersion, newVersion);
    this.partialMoveStorage.upgradeTable(oldVersion, newVersion);
    this.inventoryStorage.upgradeTable(oldVersion, newVersion);
    this.mysteryBoxStorage.upgradeTable(oldVersion, newVersion);
    this.challengeStorage.upgradeTable(oldVersion, newVersion);
    this.challengeGoalStorage.upgradeTable(oldVersion, newVersion);
    this.challengeRewardStorage.upgradeTable(oldVersion, newVersion);
    this.challengeIntervalRewardStorage.upgradeTable(oldVersion, newVersion);
    this.badgeStorage.upgradeTable(oldVersion, newVersion);
    this.badgeUserDataStorage.upgradeTable(oldVersion, newVersion);
    this.badgeMetaDataStorage.upgradeTable(oldVersion, newVersion);
    this.customTilesetStorage.upgradeTable(oldVersion, newVersion);
    this.customTilesetUserDataStorage.upgradeTable(oldVersion, newVersion);
    this.customTilesetMetaDataStorage.upgradeTable(oldVersion, newVersion);
    this.achievementStorage.upgradeTable(oldVersion, newVersion);
    this.achievementTierStorage.upgradeTable(oldVersion, newVersion);
    this.achievementLevelsStorage.upgradeTable(oldVersion, newVersion);
  }
}
