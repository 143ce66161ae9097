/*
 * Declares the local persistence entry point: database creation, drop and upgrade, transactions,
 * the current and other stored users, and getters for the per-feature storage objects. Those
 * objects cover games, moves, badges, conversations and chat, custom tilesets, inventory, mystery
 * boxes, achievements and challenges. Besides the getters, it offers operations that span several
 * tables, such as wiping game data, logging out the current user, and pruning conversations by
 * age. The user center and the game center arrive through setters, not through a constructor.
 */
package com.meldelix.words2.base.localstorage;

import com.meldelix.words2.badge.data.BadgeDatabaseStorage;
import com.meldelix.words2.badge.data.BadgeMetaDataDatabaseStorage;
import com.meldelix.words2.badge.data.BadgeUserDataDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeGoalDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeIntervalRewardDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeRewardDatabaseStorage;
import com.meldelix.words2.conversation.data.Conversation;
import com.meldelix.words2.conversation.data.ConversationDatabaseStorage;
import com.meldelix.words2.conversation.data.ConversationMessageDatabaseStorage;
import com.meldelix.words2.conversation.data.Message;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseStorage;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseStorage;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseStorage;
import com.meldelix.words2.game.data.GameDatabaseStorage;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.inventory.data.InventoryDatabaseStorage;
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

public interface ILocalStorage {

    public void createDatabase();

    public void dropDatabase();

    /**
     * Takes the old and new schema version numbers, the same pair as the per-table upgradeTable
     * hook in DatabaseModelStorage.
     */
    public void upgradeDatabase(int oldVersion, int newVersion);

    /**
     * The work is a Runnable, so it returns nothing and can throw only unchecked exceptions.
     */
    public void performTransaction(Runnable runnable);

    public boolean hasUser();

    public boolean hasUser(long userId);

    public long getUserId() throws UserNotFoundException;

    public boolean createUser(User user, boolean currentUser);

    /**
     * The int overload takes the local primary key and the long one takes the server-side user id,
     * the same int/long split as DatabaseModelStorage.get.
     */
    public User getUser(int primaryKey) throws UserNotFoundException;

    public User getUser(long userId) throws UserNotFoundException;

    public User getUser() throws UserNotFoundException;

    public List<User> getUsers();

    public UserDatabaseStorage getUserStorage();

    /**
     * Setter injection of the user center.
     *
     * @param userCenter Instance of UserCenter.
     */
    public void setUserCenter(IUserCenter userCenter);

    /**
     * Setter injection of the game center.
     *
     * @param gameCenter Instance of GameCenter.
     */
    public void setGameCenter(GameCenter gameCenter);

    /**
     * Both maps are String to String, the shape that DatabaseModelStorage's mapToString and
     * stringToMap can store in one column.
     */
    public void updateCurrentUserData(long refreshId, long gamesVersion, long inboxVersion, Map<String, String> purchasableIds, Map<String, String> tilesetVersions) throws UserNotFoundException;

    public void updateCurrentUserFromSync(User user) throws UserNotFoundException;

    public void updateCurrentUserGWFCookie(String gwfCookie) throws UserNotFoundException;

    public void updateCurrentUserRefreshState(Date lastRefresh, long refreshId) throws UserNotFoundException;

    public void resetCurrentUserRefreshState() throws UserNotFoundException;

    /**
     * Takes the server key (long), not the local primary key.
     */
    public void deleteUser(long serverKey);

    public void updateUserName(long serverKey, String newUserName) throws UserNotFoundException;

    public GameDatabaseStorage getGameStorage();

    public void wipeGameRelated();

    public void wipe();

    public void logoutCurrentUser();

    public MoveDatabaseStorage getMoveStorage();
    public PartialMoveDatabaseStorage getPartialMoveStorage();

    public BadgeMetaDataDatabaseStorage getBadgeMetaDataStorage();

    public BadgeDatabaseStorage getBadgeStorage();

    public BadgeUserDataDatabaseStorage getBadgeUserDataStorage();

    public ConversationDatabaseStorage getConversationStorage();

    /**
     * Conversations are addressed by String ids here, but getMessage below takes an int
     * conversation id.
     */
    public Conversation getConversation(String conversationId);

    public void deleteMessagesFromConversation(String conversationId);

    public void deleteConversation(String conversationId);

    public void deleteConversations(List<String> conversationIds);

    public void createConversation(Conversation conversation);

    /**
     * The age limit is given in days; pruneMessagesFromConversation applies the same kind of limit
     * to one conversation.
     */
    public void pruneConversationsByDays(int days);

    public void pruneMessagesFromConversation(String conversationId, int numDays);

    public ConversationMessageDatabaseStorage getConversationMessageStorage();

    /**
     * The chat types are written fully qualified rather than imported.
     */
    public com.meldelix.words2.chat.data.ChatMessageDatabaseStorage getChatMessageStorage();

    public List<com.meldelix.words2.chat.data.ChatMessage> getChatMessages(long gameId);

    /**
     * Only the game's messages whose code equals the given code.
     */
    public List<com.meldelix.words2.chat.data.ChatMessage> getChatMessages(long gameId, int code);

    /**
     * Stores the message, marked read or unread.
     */
    public void createChatMessage(com.meldelix.words2.chat.data.ChatMessage chatMessage, boolean read);

    /**
     * Chat messages are addressed by their int primary keys, not by server keys.
     */
    public void markChatMessagesRead(List<Integer> primaryKeys);

    public void deleteChatMessage(int primaryKey) throws com.meldelix.words2.chat.data.ChatMessageNotFoundException;

    public Message getMessage(int conversationId, String messageId);

    public void createMessage(Message message);

    public List<String> getAllConversationIds();

    public List<Message> getMessages(String conversationId);

    public CustomTilesetDatabaseStorage getCustomTilesetDatabaseStorage();

    public CustomTilesetMetaDataDatabaseStorage getCustomTilesetMetaDataDatabaseStorage();
    public CustomTilesetUserDataDatabaseStorage getCustomTilesetUserDataDatabaseStorage();

    public InventoryDatabaseStorage getInventoryStorage();
    public MysteryBoxDatabaseStorage getMysteryBoxStorage();
    public com.meldelix.words2.achievements.data.AchievementDatabaseStorage getAchievementDatabaseStorage();
    public com.meldelix.words2.achievements.data.AchievementTierDatabaseStorage getAchievementTierDatabaseStorage();
    public com.meldelix.words2.achievements.data.AchievementLevelsDatabaseStorage getAchievementLevelsDatabaseStorage();

    public ChallengeDatabaseStorage getChallengeStorage();
    public ChallengeGoalDatabaseStorage getChallengeGoalStorage();
    public ChallengeRewardDatabaseStorage getChallengeRewardStorage();
    public ChallengeIntervalRewardDatabaseStorage getChallengeIntervalRewardStorage();
}
