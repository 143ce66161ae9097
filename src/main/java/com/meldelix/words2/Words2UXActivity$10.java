/*
 * Gathers Facebook friend statistics off the main thread and reports them to analytics.
 * doInBackground returns false only when a valid session exists but the user is null or either
 * friend list is not loaded yet; onPostExecute then posts countASN with attempt + 1 one second
 * later. Otherwise onPostExecute picks a connection status and reports it with the counts that
 * doInBackground stored in the fields, which it reads after the background work has ended.
 */
package com.meldelix.words2;

import android.os.AsyncTask;
import android.os.Handler;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.facebook.domain.FacebookUser;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class Words2UXActivity$10 extends AsyncTask<Void, Void, Boolean> {
    boolean connected = false;
    /**
     * Counts stay zero when no valid session exists, so a report without a session carries zeros.
     */
    int facebookFriendCount = 0;
    int appFriendCount = 0;
    int recentOpponentCount = 0;
    int recentFacebookOpponentCount = 0;
    final Words2UXActivity activity;
    final int attempt;

    Words2UXActivity$10(Words2UXActivity words2UXActivity, int i) {
        this.activity = words2UXActivity;
        this.attempt = i;
    }

    @Override
    protected final Boolean doInBackground(Void... voids) {
        Thread.currentThread().setName("Words2UXActivity_COUNT_ASN");
        FacebookManager facebookManager = this.activity.facebookManager;
        if (facebookManager.isSessionValid()) {
            FacebookUser currentFacebookUser = facebookManager.getCurrentFacebookUser();
            if (currentFacebookUser == null || !currentFacebookUser.areAppFriendsLoaded() || !currentFacebookUser.areFacebookFriendsLoaded()) {
                return Boolean.valueOf(false);
            }
            this.connected = true;
            // Copying the ids into a set drops duplicates, so facebookFriendCount counts distinct
            // ids; for example ids [7, 7, 9] give a count of 2.
            Set hashSet = new HashSet(currentFacebookUser.getFbFriendIds());
            this.facebookFriendCount = hashSet.size();
            this.appFriendCount = currentFacebookUser.getAppFriends().size();
            Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();
            List recentOpponents = Words2Application.getInstance().getUserCenter().getRecentOpponents();
            this.recentOpponentCount = recentOpponents.size();
            int i = 0;
            while (i < this.recentOpponentCount) {
                try {
                    // An opponent missing from the user center is skipped and never counted as a
                    // Facebook opponent, yet it still counts in recentOpponentCount.
                    long facebookId = userCenter.getUser(((Long) recentOpponents.get(i)).longValue()).getFacebookId();
                    if (hashSet.contains(facebookId)) {
                        this.recentFacebookOpponentCount++;
                    }
                } catch (UserNotFoundException e) {
                }
                i++;
            }
            return Boolean.valueOf(true);
        }
        // No valid session is not a retry case: it returns true, and onPostExecute works out
        // whether the user was connected before.
        this.connected = false;
        return Boolean.valueOf(true);
    }

    @Override
    protected final void onPostExecute(Boolean result) {
        String str = "not_connected";
        if (!result.booleanValue()) {
            // Friend lists are not loaded yet: try again a second later, at most five times.
            final int i = this.attempt;
            // Attempt 5 or higher ends silently, so nothing is sent to analytics for that run.
            if (i < 5) {
                // Handler() binds to the calling thread's looper; onPostExecute runs on the main
                // thread, so the retry is posted there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        activity.countASN(i + 1);
                    }
                }, 1000);
                return;
            }
            return;
        }
        if (this.connected) {
            str = "connected";
        } else {
            try {
                // A stored Facebook id above zero marks a user who linked Facebook earlier but has
                // no valid session now; a missing user leaves not_connected.
                if (Words2Application.getInstance().getUserCenter().getUser().getFacebookId() > 0) {
                    str = "was_connected";
                }
            } catch (UserNotFoundException e) {
            }
        }
        Words2ZTrackHelper.getInstance().countFacebookASN(str, this.facebookFriendCount, this.appFriendCount, this.recentFacebookOpponentCount, this.recentOpponentCount);
    }
}
