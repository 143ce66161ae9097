/*
 * Background task that gathers Facebook friend statistics for tracking. It counts distinct friend
 * ids and app friends, and counts how many recent opponents are Facebook friends. If the friend
 * lists are not loaded yet, it returns false and schedules another attempt through countASN.
 * Otherwise it reports all the counts from the main thread.
 */
package com.meldelix.words2.ui.main;

import android.os.AsyncTask;
import android.os.Handler;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.facebook.FacebookUser;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2UserCenter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class Words2UXActivity$3 extends AsyncTask<Void, Void, Boolean> {
    final Words2UXActivity activity;
    /**
     * Number of this attempt, passed in by countASN. It is compared against the retry limit in
     * onPostExecute.
     */
    final int attemptCount;
    /**
     * The count fields are written in doInBackground and read in onPostExecute. With no valid
     * session they stay at zero.
     */
    boolean facebookReady;
    int friendIdCount;
    int appFriendCount;
    int recentOpponentFriendCount;
    int recentOpponentCount;

    Words2UXActivity$3(Words2UXActivity activity, int attemptCount) {
        this.activity = activity;
        this.attemptCount = attemptCount;
    }

    @Override
    protected final Boolean doInBackground(Void... voids) {
        Thread.currentThread().setName("Words2UXActivity_COUNT_ASN");
        boolean finished;
        FacebookManager facebookManager = Toybox.getFacebookManager();
        if (facebookManager.isSessionValid()) {
            FacebookUser facebookUser = facebookManager.getCurrentFacebookUser();
            // A missing user or friend lists that are not yet loaded count as not finished, which
            // triggers a retry rather than a report.
            if (facebookUser == null || !facebookUser.areAppFriendsLoaded() || !facebookUser.areFacebookFriendsLoaded()) {
                finished = false;
            } else {
                this.facebookReady = true;
                // Copying into a HashSet gives fast membership checks, and a duplicate id is
                // counted once in friendIdCount.
                Set<String> fbFriendIdSet = new HashSet(facebookUser.getFbFriendIds());
                this.friendIdCount = fbFriendIdSet.size();
                this.appFriendCount = facebookUser.getAppFriends().size();
                Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();
                List<Long> recentOpponentIds = Words2Application.getInstance().getUserCenter().getRecentOpponents();
                this.recentOpponentCount = recentOpponentIds.size();
                for (int i = 0; i < this.recentOpponentCount; i++) {
                    try {
                        // An opponent counts when their Facebook id is in the friend set. An
                        // opponent who cannot be looked up is skipped without being counted.
                        if (fbFriendIdSet.contains(userCenter.getUser(recentOpponentIds.get(i).longValue()).getFacebookId())) {
                            this.recentOpponentFriendCount++;
                        }
                    } catch (UserNotFoundException e) {
                    }
                }
                finished = true;
            }
        } else {
            // Without a valid session the task still finishes, so zero counts are reported with
            // facebookReady set to false and no retry happens.
            this.facebookReady = false;
            finished = true;
        }
        return Boolean.valueOf(finished);
    }

    @Override
    protected final void onPostExecute(Boolean isReady) {
        if (!isReady) {
            // Friends not loaded yet: retry later, up to a few attempts
            if (this.attemptCount < 5) {
                // onPostExecute runs on the main thread, so this Handler posts the retry there
                // after 1000 ms.
                new Handler().postDelayed(new Words2UXActivity$3$1(this), 1000);
            }
        } else {
            Words2ZTrackHelper.getInstance().countFacebookASN(this.facebookReady, this.friendIdCount, this.appFriendCount, this.recentOpponentFriendCount, this.recentOpponentCount);
        }
    }
}
