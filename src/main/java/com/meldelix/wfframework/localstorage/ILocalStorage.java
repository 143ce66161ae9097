/*
 * Contract for the app's local database layer: getters for per-table storage objects, then lookups
 * and updates for users, games, chat messages, moves, inventory and conversations, and the create,
 * upgrade and drop methods that DatabaseInitializer drives. Most single-object lookups declare a
 * matching checked not-found exception, while the has... checks return a boolean and declare none.
 * The two default methods are written only in terms of getGame, deleteGame and getGameStorage, so
 * every implementation inherits them without further code.
 */
package com.meldelix.wfframework.localstorage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.meldelix.toybox.andengine.util.adt.list.IIntList;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.DisplayState;
import com.meldelix.wfframework.datamodel.GameInventoryItem;
import com.meldelix.wfframework.datamodel.InventoryItem;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserPreferences;
import com.meldelix.wfframework.exception.ChatMessageNotFoundException;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.MoveNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeMetaDataDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeUserDataDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeGoalDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChatMessageDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ConversationDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ConversationMessageDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.GameDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.MoveDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.StatsDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.TransientDataDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.UserDatabaseStorage;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ILocalStorage {

	public abstract void init(Context context, String dbName, String dbPath, int dbVer, SQLiteDatabase.CursorFactory factory);
	
	/**
	 * Each getter hands out the storage object for one kind of record; updateGameAfterMySubmitMove
	 * below writes through getGameStorage without going through this interface's own update
	 * methods.
	 */
	public abstract BadgeDatabaseStorage getBadgeStorage();
	
	public abstract BadgeUserDataDatabaseStorage getBadgeUserDataStorage();
	
	public abstract BadgeMetaDataDatabaseStorage getBadgeMetaDataStorage();
	
	public abstract StatsDatabaseStorage getStatsStorage();
	
	public abstract ChallengeDatabaseStorage getChallengeStorage();

	public abstract ChallengeGoalDatabaseStorage getChallengeGoalStorage();
	
	public abstract GameDatabaseStorage getGameStorage();
	
	public abstract UserDatabaseStorage getUserStorage();
	
	public abstract ChatMessageDatabaseStorage getChatMessageStorage();
	
	public abstract MoveDatabaseStorage getMoveStorage();
	
	public abstract TransientDataDatabaseStorage getTransientDataStorage();
	
	public abstract ConversationDatabaseStorage getConversationStorage();

	public abstract ConversationMessageDatabaseStorage getConversationMessageStorage();

	public abstract long getUserId() throws UserNotFoundException;
	
	/**
	 * hasUser() and hasUser(long) return a boolean and declare no exception, unlike getUserId and
	 * the getUser overloads, which declare UserNotFoundException.
	 */
	public abstract boolean hasUser();

	public abstract boolean hasUser(long userId);
	
	public abstract User getUser() throws UserNotFoundException;

	/**
	 * getUser(long) and getUser(int) are separate overloads: an int argument selects the int one,
	 * and a long or unboxed Long selects the long one.
	 */
	public abstract User getUser(long userId) throws UserNotFoundException;

	public abstract User getUser(int userId) throws UserNotFoundException;

	public abstract User getFacebookUser(long facebookUserId) throws UserNotFoundException;

	/**
	 * Declares no checked exception, unlike getUser(long).
	 */
	public abstract User getCachedUser(long id);

	public abstract List<User> getUsers();

	public abstract User getUserByMeldelixId(long meldelixId) throws UserNotFoundException;

	public abstract UserPreferences getUserPreferences();

	public abstract void deleteUser(long userId);

	/**
	 * Same int/long overload split as getUser; deleteGamesWithGameIdsAndNoOOSGames unboxes each
	 * Long and so reaches getGame(long).
	 */
	public abstract Game getGame(long gameId) throws GameNotFoundException;

	public abstract Game getGame(int gameId) throws GameNotFoundException;

	public abstract List<Game> getGames();

	public abstract List<Game> getGames(Set<Long> gameIds);

	/**
	 * displayStates is varargs: calling with no states passes an empty array, and an array can be
	 * passed directly.
	 */
	public abstract List<Game> getGames(boolean desc, DisplayState... displayStates);

	public abstract List<Game> findGamesByCreateType(String createTypes);

	public abstract List<Game> getNonHiddenGames();

	public abstract boolean hasPendingMatchMakingGame();

	public abstract boolean createGame(Game game);

	public abstract void acceptInvite(long gameId) throws GameNotFoundException;

	public abstract void updateGameCurrentDisplayStateViewed(long gameId, boolean currentDisplayStateViewed) throws GameNotFoundException;

	/**
	 * myUserId and gameId are adjacent longs, so swapping them still compiles; the game storage's
	 * updateGameDisplayState used below takes a different argument list.
	 */
	public abstract void updateGameDisplayState(long myUserId, long gameId, DisplayState newState, Date dsc,
													   long currentGameSequence, String currentGameUserMatchData1KeyTriplet, String currentGameUserMatchData1ValueTriplet) throws GameNotFoundException;
	
	public abstract void updateGameData(long gameId, String gameData) throws GameNotFoundException;

	public abstract void updateUnreadMessageCount(Set<Long> gameIds);

	/**
	 * The array form declares no checked exception, while deleteGame(long) declares
	 * GameNotFoundException, which deleteGamesWithGameIdsAndNoOOSGames catches per id.
	 */
	public abstract void deleteGames(long[] gameIds);
	public abstract void deleteGame(long gameId) throws GameNotFoundException;

	public abstract void wipeGameRelated();

	public abstract void wipe();

	public abstract void updateCurrentUserFromSync(User user) throws UserNotFoundException;

	public abstract void updateCurrentUserNameAndEmailAndPhone(String name, String email, String phone) throws UserNotFoundException;

	/**
	 * userIntMap is typed Map<String, String> like userStringMap, so its values arrive as strings.
	 */
	public abstract void updateCurrentUserData(long userId, long userExpId, long userActualExpId, Map<String, String> userStringMap, Map<String, String> userIntMap) throws UserNotFoundException;

	public abstract void updateCurrentUserGWFCookie(String gwfCookie) throws UserNotFoundException;

	public abstract boolean createUser(User user, boolean updateValuesFlag);

	public abstract void logoutCurrentUser();

	public abstract boolean createChatMessage(ChatMessage message, boolean updateValuesFlag);

	/**
	 * Chat message ids are long here and in hasChatMessage, but int in deleteChatMessage and in
	 * the IIntList taken by markChatMessagesRead.
	 */
	public abstract ChatMessage getChatMessage(long chatMessageId) throws ChatMessageNotFoundException;

	public abstract boolean hasChatMessage(long chatMessageId);

	public abstract List<ChatMessage> getChatMessages();
	
	public abstract List<ChatMessage> getAllUnreadChatMessages();

	public abstract List<ChatMessage> getChatMessages(long gameId) throws GameNotFoundException;

	public abstract List<ChatMessage> getChatMessages(long gameId, int numberToFetch) throws GameNotFoundException;

	public abstract void deleteChatMessage(int id) throws ChatMessageNotFoundException;

	public abstract boolean createMove(Move move);

	public abstract Move getMove(long gameId) throws MoveNotFoundException;

	public abstract Move getMove(long gameId, int moveNumber) throws MoveNotFoundException;

	public abstract Move getLastMove(long gameId) throws MoveNotFoundException;

	public abstract List<Move> getMoves();

	public abstract List<Move> getMovesByUser(long userId);

	public abstract List<Move> getMoves(long gameId) throws GameNotFoundException;

	public abstract void markChatMessagesRead(IIntList messageIds);

	public abstract List<Move> getMoves(Set<Long> gameIds);

	public abstract boolean hasLocalMovePending(long gameId);

	public abstract Move getNextLocalMove(long gameId) throws MoveNotFoundException;
	
	public abstract void markMessagesSentByUserAsRead(long senderId) throws UserNotFoundException;

	/**
	 * Declares both GameNotFoundException and MoveNotFoundException, as does deleteMovesFromIndex,
	 * so callers handle both.
	 */
	public abstract void updateMove(long moveId, int moveNumber, long userId, Date dateSubmitted) throws GameNotFoundException, MoveNotFoundException;

	public abstract boolean hasMove(long gameId, int moveNumber);

	public abstract void deleteMovesFromIndex(long gameId, int moveNumber) throws GameNotFoundException, MoveNotFoundException;

	public abstract void replaceCurrentUserInventory(List<InventoryItem> inventory) throws UserNotFoundException;

	public abstract List<InventoryItem> getInventoryItems();

	/**
	 * Declares no checked exception, so the checked InventoryItemNotFoundException cannot come out
	 * of it.
	 */
	public abstract InventoryItem getInventoryItemByKey(String key);

	public abstract List<Long> getUsersNotShownOnFeaturedNewSection() throws UserNotFoundException;

	public abstract List<Long> getReactivatedUsers() throws UserNotFoundException;

	public abstract void incrementUsersFacebookIsNewDisplayCount(List<Long> userIdsToIncrement);

	public abstract void markAllNotShownOnFeaturedNew();

	public abstract void markAsShownOnFeaturedNewSection(List<Long> usersNotShown);

	public abstract void resetCurrentUserRefreshState() throws UserNotFoundException;

	public abstract void updateCurrentUserRefreshState(Date lastSuccessfulRefreshDate, long failedRefreshCount, Date lastAttemptedRefreshDate, long attemptedRefreshCount) throws UserNotFoundException;

	public abstract void updateCurrentUserLastSignedEulaDate(Date lastSignedEulaDate) throws UserNotFoundException;

	public abstract void updateUserFacebookInfo(long userId, long facebookUserId, String userName, String facebookEmail) throws UserNotFoundException;

	public abstract void updateUserName(long userId, String name) throws UserNotFoundException;
	
	public abstract void updateUserFacebookName(long userId, String name) throws UserNotFoundException;

	public abstract List<GameInventoryItem> getGameInventory(long gameId) throws GameNotFoundException;

	/**
	 * The two-argument form adds UserNotFoundException to the GameNotFoundException of the
	 * one-argument form.
	 */
	public abstract List<GameInventoryItem> getGameInventory(long gameId, long userId) throws GameNotFoundException, UserNotFoundException;

	public abstract void replaceGameInventory(long gameId, List<GameInventoryItem> inventory) throws GameNotFoundException;

	public abstract void updateOpponentUserFromSync(User userSynced) throws UserNotFoundException;
	
	public abstract void pruneConversationsByDays(int days);
	
	public abstract List<String> getAllConversationIds();
	
	public abstract List<Message> getMessages(String conversationId);
	
	public abstract Message getMessage(int messageId, String gameId);
	
	public abstract void pruneMessagesFromConversation(String conversationId, int maxNumberToPerserve);
	
	public abstract void deleteMessagesFromConversation(String conversationId);

	public abstract void deleteConversation(String conversationId);

	public abstract void deleteConversations(List<String> conversationIds);
	
	/**
	 * DatabaseInitializer calls createDatabase from onCreate, and again right after dropDatabase
	 * when upgrading to exactly version 100.
	 */
	public abstract void createDatabase();
	
	/**
	 * Gets every other version change from DatabaseInitializer.onUpgrade, downgrades and equal
	 * versions included, with both numbers passed unchanged.
	 */
	public abstract void upgradeDatabase(int oldVersion, int newVersion);
	
	public abstract void dropDatabase();
	
	public abstract void createMessage(Message message);
	
	public abstract void createConversation(Conversation convo);

	public abstract Conversation getConversation(String conversationId);

	public abstract boolean shouldNukeGamesFromLocalStorage(String localStoragePath);

	public abstract void performTransaction(Runnable runnable);

	public abstract void performDBNuke(String dbName);

	public abstract void printUserTable();

	public abstract void printMoveTable();

	public abstract void printGamesTable();

	public abstract void printChatMessagesTable();

	public abstract void printInventoryTable();

	/**
	 * After my move was stored: the game waits on the opponent, last updated at the given time (ms).
	 */
	default void updateGameAfterMySubmitMove(Move move, long updatedTime) {
		// Writes through GameDatabaseStorage rather than this interface's updateGameDisplayState,
		// so no GameNotFoundException reaches callers; since this method declares no checked
		// exception, the storage call can throw none. new Date(updatedTime) reads the value as
		// milliseconds since the epoch, e.g. 1000 is one second after it.
		getGameStorage().updateGameDisplayState(move.getGameId(), -1, DisplayState.MOVE_OPPONENT, new Date(updatedTime), -1, null, null);
	}

	/**
	 * Deletes the games of these ids that are not themselves out of sync.
	 */
	default void deleteGamesWithGameIdsAndNoOOSGames(List<Long> gameIds) {
		// An empty list deletes nothing. Each Long unboxes to long, so getGame(long) and
		// deleteGame(long) are used; a null element throws NullPointerException, which the catch
		// does not cover, and ends the loop.
		for (Long gameId : gameIds) {
			// The try sits inside the loop, so a missing id skips only that id and the rest are
			// still checked.
			try {
				// Example: for ids [1, 2, 3] where game 2 is OUT_OF_SYNC and game 3 is not stored,
				// game 1 is deleted, game 2 is kept, and getGame(3) throws GameNotFoundException,
				// which is caught.
				if (getGame(gameId).getDisplayState() != DisplayState.OUT_OF_SYNC) {
					deleteGame(gameId);
				}
			} catch (GameNotFoundException e) {
				// Already gone.
			}
		}
	}
}
