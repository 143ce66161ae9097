/*
 * Wraps the framework's WFUserCenter for older screens. Each call fetches the center again, and
 * every WFUser found is returned inside a new FacebookFriend. The asynchronous calls turn
 * WFCallback results into ServiceCallback results and map errors through
 * GameManager.toServiceError. Push state and server settings are only forwarded, to C2dmManager
 * and to one ServerSettings.
 */
package com.meldelix.wfframework.appmodel;

import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.datamodel.WFUser;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.facebook.FacebookUser;
import com.meldelix.wfframework.model.C2dmState;
import com.meldelix.wfframework.model.FacebookFriend;
import com.meldelix.wfframework.model.PlayerProfile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The older screens' user service (AppServices.getUserManager() and getUserCenter(),
 * AppContext.getUserManager(), Managers.getUserManager()):
 * the players that the framework's user center holds, as those screens' profiles.
 */
public final class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    /**
     * There is one ServerSettings per instance; it keeps no state and reads the current user on
     * every call.
     */
    private final ServerSettings serverSettings = new ServerSettings();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /**
     * The center is fetched on each use rather than stored, so calls made before the framework
     * creates it see null.
     */
    private static WFUserCenter center() {
        return WFFramework.getUserCenter();
    }

    public boolean hasCurrentUser() {
        return center() != null && center().hasCurrentUser();
    }

    /**
     * This gives the same answer as hasCurrentUser, because signing in is not tracked separately.
     */
    public boolean isLoggedIn() {
        return hasCurrentUser();
    }

    /**
     * The signed-in player, or null when nobody is signed in.
     */
    public FacebookFriend getCurrentUser() {
        if (!hasCurrentUser()) {
            return null;
        }
        // Each call builds a new FacebookFriend from the center's current WFUser.
        FacebookFriend user = new FacebookFriend(center().getCurrentUser());
        String meldelixId = AccountCenter.getInstance().getMeldelixId();
        // When the account id is empty, the identity is left as the FacebookFriend constructor set
        // it; the second argument of setIdentity is always null here.
        if (meldelixId.length() > 0) {
            user.setIdentity(meldelixId, null);
        }
        return user;
    }

    /**
     * The player with this id that the user center holds, or null.
     */
    public FacebookFriend getUser(long userId) {
        WFUser user = center() == null ? null : center().getUser(userId);
        return user == null ? null : new FacebookFriend(user);
    }

    /**
     * The players with these ids that the user center holds; unknown ids are left out.
     */
    public List<FacebookFriend> getUsers(Collection<Long> userIds) {
        // The order follows the iteration of userIds, and a duplicate id produces a duplicate
        // entry.
        List<FacebookFriend> users = new ArrayList<FacebookFriend>();
        for (Long userId : userIds) {
            FacebookFriend user = getUser(userId.longValue());
            if (user != null) {
                users.add(user);
            }
        }
        return users;
    }

    /**
     * saveContacts replaces the whole list each time, under the instance lock. It copies the ids,
     * so later changes to the caller's collection do not reach this list.
     */
    private final List<Long> contactIds = new ArrayList<Long>();

    /**
     * Keeps the user ids of the players matched to the player's contacts (the Tango address book).
     */
    public synchronized void saveContacts(Collection<Long> userIds) {
        contactIds.clear();
        contactIds.addAll(userIds);
    }

    /**
     * The players whose user ids these texts are that the user center holds; texts that are no
     * user id and unknown ids are left out.
     */
    public List<FacebookFriend> getFriends(List<String> userIds) {
        // For example, ["12", "abc", "12"] gives ids 12 and 12, so a known player 12 appears twice
        // and "abc" is skipped. A null entry is skipped too, because Long.valueOf throws
        // NumberFormatException for it.
        List<Long> ids = new ArrayList<Long>();
        for (String userId : userIds) {
            try {
                ids.add(Long.valueOf(userId));
            } catch (NumberFormatException e) {
                // not a user id
            }
        }
        return getUsers(ids);
    }

    /**
     * The player with this Facebook id that the user center holds, or null.
     */
    public FacebookFriend getProfileByFacebookId(long facebookId) {
        WFUser user = center() == null ? null : center().getFacebookUser(facebookId);
        return user == null ? null : new FacebookFriend(user);
    }

    /**
     * The players among the Facebook friends of the signed-in Facebook user (facebookUserId) that
     * the user center holds; none when that user is not the one signed in to Facebook.
     */
    public List<FacebookFriend> getFriends(long facebookUserId) {
        List<FacebookFriend> friends = new ArrayList<FacebookFriend>();
        FacebookUser facebookUser = Toybox.getFacebookManager().getCurrentFacebookUser();
        // A request for any other Facebook user, or no Facebook session at all, returns an empty
        // list rather than null.
        if (facebookUser == null || facebookUser.getId() != facebookUserId) {
            return friends;
        }
        // Friend ids that the user center does not hold are dropped, and the order follows
        // getAppFriendIds.
        for (Long friendId : facebookUser.getAppFriendIds()) {
            FacebookFriend friend = getProfileByFacebookId(friendId.longValue());
            if (friend != null) {
                friends.add(friend);
            }
        }
        return friends;
    }

    public List<PlayerProfile> getFacebookFriendProfiles(Long facebookUserId) {
        // A null id gives an empty list. Otherwise the FacebookFriend results are copied into a
        // new PlayerProfile list.
        return facebookUserId == null ? new ArrayList<PlayerProfile>() : new ArrayList<PlayerProfile>(getFriends(facebookUserId.longValue()));
    }

    /**
     * Asks the server for the player with this user name (or number); the callback hears the
     * player.
     */
    public void searchUser(String nameOrNumber, final ServiceCallback<? super FacebookFriend> callback) {
        // The call is asynchronous, and the callback runs when the center answers. A null user
        // arrives as a successful null result, not as a failure.
        center().getUser(nameOrNumber, new WFCallback<WFUser>() {
            @Override
            public void onComplete(WFUser user) {
                callback.onSuccess(user == null ? null : new FacebookFriend(user));
            }

            @Override
            public void onError(WFAppModelErrorCode errorCode, String errorMessage) {
                // Error codes are mapped by GameManager.toServiceError and then enter the
                // ServiceCallback failure chain at onFailure(ServiceError).
                callback.onFailure(GameManager.toServiceError(errorCode), errorMessage);
            }
        });
    }

    /**
     * Attaches the Facebook account of this access token to the signed-in player; the callback
     * hears the updated player.
     */
    public void attachFacebook(String accessToken, final ServiceCallback<? super FacebookFriend> callback) {
        center().attachFacebookUser(accessToken, new WFCallback<WFUser>() {
            @Override
            public void onComplete(WFUser user) {
                // The updated WFUser is wrapped without a null check, unlike in searchUser.
                callback.onSuccess(new FacebookFriend(user));
            }

            @Override
            public void onError(WFAppModelErrorCode errorCode, String errorMessage) {
                callback.onFailure(GameManager.toServiceError(errorCode), errorMessage);
            }
        });
    }

    /**
     * The device's push-notification state.
     */
    public C2dmState getC2dmState() {
        // Push state is kept in C2dmManager, and these two methods only forward to it.
        return C2dmManager.getInstance().getState();
    }

    public void saveC2dmState(C2dmState state) {
        C2dmManager.getInstance().saveState(state);
    }

    /**
     * The settings the server gave the signed-in player.
     */
    public ServerSettings getServerSettings() {
        // Every call returns the same instance.
        return serverSettings;
    }
}
