/*
 * Keeps a lazily created singleton that caches the last list of suggestions. getSuggestedUsers
 * starts a load, then returns a copy of whatever list is cached. So the first call gets an empty
 * list, and server results show up only on a later call. The loading flag, guarded by the instance
 * lock, allows one request at a time. onComplete swaps in the new list and clears the flag;
 * onError clears the flag and keeps the old list.
 */
package com.meldelix.words;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.facebook.FacebookFriend;
import com.meldelix.toybox.facebook.FacebookUser;
import com.meldelix.wfframework.ContextProvider;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.SuggestedFriendData;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words.model.SuggestedUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The players the find-someone screen suggests: those of the user's Facebook friends who play
 * that the server picks as the top ones (users/top_fb_friends), each with the trait the server
 * gives as the reason. getSuggestedUsers hands the list last loaded and asks the server for a
 * fresh one, which the next call (a refresh) shows.
 */
public final class SuggestionProvider {

    private static SuggestionProvider instance;

    /**
     * Starts empty and is only ever replaced as a whole, never changed in place, so copies already
     * handed out stay as they were.
     */
    private List<SuggestedUser> suggestedUsers = new ArrayList<SuggestedUser>();
    /**
     * True from the moment a request starts until its callback clears it; no new request goes out
     * in that time.
     */
    private boolean loading;

    private SuggestionProvider() {
    }

    public static synchronized SuggestionProvider getInstance() {
        if (instance == null) {
            instance = new SuggestionProvider();
        }
        return instance;
    }

    public synchronized List<SuggestedUser> getSuggestedUsers() {
        // The load runs first, but its result can't arrive in time for this return, which hands
        // out the list from an earlier load.
        load();
        // Returning a copy means callers can't change the cache, and a later swap doesn't touch
        // lists already handed out.
        return new ArrayList<SuggestedUser>(suggestedUsers);
    }

    private synchronized void load() {
        final FacebookUser facebookUser = ToyboxServices.getFacebook().getCurrentFacebookUser();
        WFApplication application = WFApplication.getInstance();
        // With no Facebook user or no application, nothing is requested and the cached list stays
        // as it is.
        if (loading || facebookUser == null || application == null) {
            return;
        }
        loading = true;
        // The app friend ids are sent, and the server's answer names which of them to suggest.
        application.getRemoteService().getSuggestedFriendsFromServer(ContextProvider.getContext(), facebookUser.getAppFriendIds(),
                new IRemoteServiceCallback<List<SuggestedFriendData>>() {
                    // Does nothing; the list is built in onComplete.
                    @Override
                    public void onPostExecute(int requestId, int minimumClientVersion, int clientVersionReleasedMinutesAgo,
                                              boolean dbReset, boolean gameDbReset, List<SuggestedFriendData> result) {
                    }

                    @Override
                    public void onComplete(int requestId, List<SuggestedFriendData> result) {
                        List<SuggestedUser> users = new ArrayList<SuggestedUser>();
                        for (SuggestedFriendData friend : result) {
                            FacebookFriend facebookFriend = facebookUser.getFacebookAppFriendById(friend.getFbId());
                            // A returned id not found among the user's app friends gives a null
                            // name, but the user is still added.
                            String name = facebookFriend != null ? facebookFriend.getDisplayName() : null;
                            users.add(new SuggestedUser(friend.getGwfId(), name, 0, friend.getTrait()));
                        }
                        // The swap takes the same instance lock as getSuggestedUsers and load, so
                        // a reader never sees the list and the flag out of step.
                        synchronized (SuggestionProvider.this) {
                            suggestedUsers = users;
                            loading = false;
                        }
                    }

                    @Override
                    public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage) {
                        synchronized (SuggestionProvider.this) {
                            // Clears the flag so the next getSuggestedUsers call sends a new
                            // request; the previous list stays cached.
                            loading = false;
                        }
                    }
                }, ThreadMode.BackgroundThread);
    }
}
