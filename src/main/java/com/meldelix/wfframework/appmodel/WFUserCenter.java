package com.meldelix.wfframework.appmodel;

import android.content.Context;

import com.meldelix.wfframework.datamodel.WFUser;
import com.meldelix.wfframework.datamodel.WFUserData;
import com.meldelix.wfframework.datamodel.WFUserPreferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Contract for the user center that the sync and tutorial code reach through
 * WFFramework.getUserCenter().
 */
public interface WFUserCenter {
	public void init(Context context);

	// UserCenter methods

	/*************************************** Current User Methods ******************************************/

	/**
	 * Gets the most recently logged in user.
	 *
	 * @return the current user
	 */
	public WFUser getCurrentUser();

	/**
	 * Returns whether the player actually has a user in their session.
	 * @return whether a user has been logged in or not.
	 */
	public boolean hasCurrentUser();

	/**
	 * Gets the current user's info and refreshes the user object in memory.
	 *
	 * @param callback
	 *            The callback for what to do after the user is received. Can
	 *            be null, but you won't really know your user then
	 */
	public void getCurrentUserInfo(final WFCallback<WFUser> callback);

	/**
	 * Sets the currently logged in user's basic info on the server.
	 */
	public void setCurrentUserInfo(String firstName, String lastName, String email, String displayName,
			final WFCallback<WFUser> callback);

	/**
	 * Gets the currently logged in user's data from the server and updates the
	 * local user's data
	 *
	 * @param callback
	 * 		the callback to handle a success or failure on receiving the user's data
	 */
	public void getCurrentUserData(WFCallback<WFUserData> callback);

	/**
	 * Sets whether this user new from facebook
	 */
	public void setUsersFacebookNew(List<Long> userIds, boolean isNew);

	/**
	 * sets the current user's avatar to the asset with the alias
	 *
	 * @param avatarAlias
	 * 		the alias of the asset used for the user's avatar
	 */
	public void setCurrentUserAvatar(String avatarAlias, WFCallback<Void> callback);

	/**
	 * sets the XP to the current user
	 *
	 * @param xpPerRound
	 * 		xp to set
	 * @param playId
	 * 		play id associated with this action
	 * @param callback
	 * 		to do actions afterwards
	 */
	public void setXpToCurrentUser(int xpPerRound, int xpCap, long playId, WFCallback<WFUserData> callback);

	/**
	 * Logs out and user and returns the response from the server.
	 *
	 * @param responseHandler
	 * 		the handler used to return the results of the logout request
	 */
	public void logout(WFCallback<Void> responseHandler);

	/**
	 * call this to set the date that the last eula was agreed to
	 * @param date
	 * 		the date the eula was agreed to
	 */
	public void setCurrentUserSignedEulaDate(Date date);

	/*************************************** Facebook Related Methods ******************************************/
	/**
	 * Refreshes a facebook users info.
	 *
	 * @param callback
	 * 		WFCallback to process the user after the user has been
	 * 		fetched
	 */
	public void refreshFacebookUser(String token, WFCallback<WFUser> callback);

	/**
	 * Gets a List of WFUser objects associated with a list of users'
	 * facebook ids.
	 *
	 * @param fbIds
	 * 		the list of facebook ids of users to fetch
	 * @param callback
	 * 		the callback to use for the response
	 */
	public void getFacebookUsers(List<Long> fbIds, WFCallback<List<WFUser>> callback);

	/**
	 * Gets the user with the given facebook id.
	 * @param fbId
	 * 		facebook id of the user
	 */
	public WFUser getFacebookUser(final long fbId);

	/**
	 * Gets the user with the given facebook id asynchronously.
	 * @param fbId
	 * 		facebook id of the user
	 * @param callback
	 * 		the callback to receive the user
	 */
	public void getFacebookUser(final long fbId, final WFCallback<WFUser> callback);

	/*************************************** Users Related Methods ******************************************/

	/**
	 * Will get the user associated with the userId
	 * @param userId
	 * 		id of the user to get
	 */
	public WFUser getUser(long userId);

	/**
	 * The tutorial manager changes the returned object and passes it back to setUserPreferences to
	 * store the change. The sync manager calls this only after hasCurrentUser() returns true.
	 */
	public WFUserPreferences getUserPreferences();

	/**
	 * Gets the user associated with a user number or login.
	 * @param userNumberOrLogin
	 * 		user number or login of the user to get
	 * @param callback
	 * 		the callback to receive the user
	 */
	public void getUser(String userNumberOrLogin, WFCallback<WFUser> callback);

	/**
	 * The callback receives a WFUser.
	 */
	public void blockForMerge(WFCallback<WFUser> callback);

	/**
	 * Logs in with an id and password. The overload below takes a secure id alone.
	 */
	public void loginUser(String id, String password, WFCallback<WFUser> callback);

	/**
	 * offlineLogin takes the same secure id argument.
	 */
	public void loginUser(String secureId, WFCallback<WFUser> callback);

	/**
	 * Logs in with a facebook token. attachFacebookUser takes a token too, but adds the account to
	 * the current user instead of logging in.
	 */
	public void loginFacebookUser(String facebookToken, WFCallback<WFUser> callback);

	/**
	 * Registers a new user by user name and password. The callback receives the resulting WFUser.
	 */
	public void registerUser(String userName, String password, WFCallback<WFUser> callback);

	/**
	 * Logs out the facebook user. The callback carries no value, only success or failure.
	 */
	public void logoutFacebookUser(WFCallback<Void> callback);


	/**
	 * Add a facebook account into the user's array of accounts.
	 */
	public void attachFacebookUser(String token, WFCallback<WFUser> callback);

	/**
	 * Takes the same source credentials as mergeAccount, but delivers a list of WFUser instead of
	 * a Boolean.
	 */
	public void previewAccountMerge(String sourceUsername, String sourcePassword, String sourceFacebookToken,
			WFCallback<ArrayList<WFUser>> callback);

	/**
	 * Same parameters as previewAccountMerge. The callback receives a Boolean result.
	 */
	public void mergeAccount(String sourceUsername, String sourcePassword, String sourceFacebookToken,
			WFCallback<Boolean> callback);

	/**
	 * Sets the user preferences.
	 * @param prefs
	 * 		the preferences to store
	 */
	public void setUserPreferences(WFUserPreferences prefs);

	/**
	 * Creates or updates the stored user for an opponent.
	 * @param opponentUser
	 * 		the opponent user
	 */
	public void createOrUpdateOpponentUser(WFUser opponentUser);

	/**
	 * Takes a secure id like loginUser(String, WFCallback).
	 */
	public void offlineLogin(String secureId, WFCallback<WFUser> callback);

	/**
	 * Used to find users that this user may be interested in interacting with.
	 */
	public void findUsers(List<String> usernames, List<String> emails, WFCallback<List<WFUser>> callback);

	/**
	 * Get avatar resources from specified userIds.
	 */
	public void getAvatarsForUsers(List<Long> userIds, WFCallback<Map<Long, String>> callback);
}
