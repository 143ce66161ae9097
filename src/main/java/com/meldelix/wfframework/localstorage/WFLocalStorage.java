/*
 * Declares the whole local-storage contract for users, games, moves and chat messages: creating
 * rows, looking them up by local primary key or by server id, bulk finds, targeted field updates,
 * current-user state, move and invite bookkeeping, wipes, transactions, schema lifecycle and table
 * dumps for debugging. Only signatures are declared here, so any rule about call order, nulls or
 * failure belongs to the implementing class.
 */
package com.meldelix.wfframework.localstorage;

import android.content.Context;

import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.WFGame;
import com.meldelix.wfframework.datamodel.WFMove;
import com.meldelix.wfframework.datamodel.WFUser;
import com.meldelix.wfframework.datamodel.WFUserData;
import com.meldelix.wfframework.datamodel.WFUserPreferences;

import java.util.Date;
import java.util.List;
import java.util.Set;

public interface WFLocalStorage {
	
	public boolean createUser(WFUser user, boolean isCurrentUser);
	public boolean createGame(WFGame game);
	public boolean createMove(WFMove move);
	public boolean createChatMessage(ChatMessage chatMessage, boolean isRead);
	
	/**
	 * getUser, getGame, getMove and getChatMessage are overloaded only on int versus long, so Java
	 * picks the version from the static type of the argument: getUser(5) calls the int pk version,
	 * while getUser(5L) or a long variable calls the userId version. Cast explicitly when passing
	 * a literal.
	 */
	public WFUser getUser(int pk);
	public WFUser getUser(long userId);
	public WFUser getFacebookUser(long facebookId);
	public boolean hasCurrentUser();
	public WFUser getCurrentUser();
	public WFUserPreferences getUserPreferences();
	public void setUserPreferences(WFUserPreferences preferences);
	public boolean hasPendingMatchMakingGame();

	public List<WFUser> findUsers();
	public List<WFUser> findUsers(Set<Long> serverIds);
	
	public WFGame getGame(int pk);
	public WFGame getGame(long gameId);
	public WFMove getMove(int pk);
	/**
	 * Of the three getMove overloads, a lone long picks the moveId version, a long plus an int
	 * picks the game-and-index version, and a lone int picks the pk version.
	 */
	public WFMove getMove(long gameId, int moveIndex);
	public WFMove getMove(long moveId);
	public WFMove getLastMove(long gameId);
	public ChatMessage getChatMessage(int pk);
	public ChatMessage getChatMessage(long chatMessageId);

	public List<WFGame> findGames();
	public List<WFGame> findGames(Set<Long> serverIds);
	public List<WFGame> findNonHiddenGames();
	public List<WFMove> findMoves();
	public List<WFMove> findMoves(Set<Long> serverIds);
	public List<WFMove> findMovesByGameId(long gameId);
	public List<ChatMessage> findChatMessages();
	public List<ChatMessage> findChatMessages(Set<Long> serverIds);
	public List<ChatMessage> findChatMessagesByGameId(long gameId);
	
	public void updateUserName(long userId, String newName);
	public void updateUserFacebookInfo(long userId, long facebookId, String facebookName, String facebookFeed);
	/**
	 * Unlike the other update methods this takes a boxed Long, so null compiles as an argument
	 * here and a primitive long is autoboxed.
	 */
	public void updateUserAvatar(Long userId, String avatarId);
	
	public void updateCurrentUserLastSignedEulaDate(Date date);
	public void updateCurrentUserNameAndEmailAndPhone(String newName, String email, String phone);
	public void updateCurrentUserEncodedAuthentication(String newEncodedAuthentication);
	public void updateCurrentUserAvatar(String newAvatarId);
	public void updateCurrentUserRefreshState(Date lastSyncGameDate, long lastSyncChatMessageId, long lastSyncMoveId);
	public void resetCurrentUserRefreshState();
	public void updateCurrentUserData(WFUserData userData);
	public void updateGameDisplayState(long gameId, long unreadMessageCount, WFGame.WFGameDisplayState newState, Date updatedDate, long userId, String usersName);
	public void setUsersFacebookNew(List<Long> facebookIds, boolean isNew);

	public void updateCurrentUserFromSync(WFUser syncedUser);
	public void updateUnreadMessageCount(Set<Long> gamesToIgnore);
	/**
	 * Takes local primary keys as a List<Integer>, not server ids.
	 */
	public void markChatMessagesRead(List<Integer> chatMessagePrimaryKeys);
	
	public void acceptInvite(long gameId);
	public boolean hasLocalMovePending(long gameId);
	public WFMove getNextLocalMove(long gameId);
	public void deleteMove(int primaryKey);
	public void updateMove(long originalMoveId, int primaryKey, long newMoveId, Date dateUpdated);
	public void deleteChatMessage(int localChatId);
	public void deleteMovesFromIndex(long gameId, int fromMoveIndex);

	public void updateGameDisplayString(long gameId, String displayString);
	public void markMessagesSentByUserAsRead(long userId);

	public void logoutCurrentUser();
	public void wipe();
	public void wipeGameRelated();
	
	/**
	 * The body is a Runnable, so it returns nothing and cannot throw checked exceptions; any
	 * result has to leave through state the Runnable captures.
	 */
	public void performTransaction(Runnable transaction);
	
	public void init(Context contex, String databaseName, String databaseHandle, int version);
	public void createDatabase();
	public void dropDatabase();
	public void upgradeDatabase(int oldVersion, int newVersion);
	
	public void printUserTable();
	public void printGamesTable();
	public void printMoveTable();
	public void printChatMessagesTable();
	
}
