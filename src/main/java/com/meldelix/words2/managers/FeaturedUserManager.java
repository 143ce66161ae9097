/*
 * Keeps the player's match of the day: which featured user was chosen today, whether a game with
 * them was created today, and which past picks to exclude. All of it lives in a private
 * SharedPreferences file, with today's pick also held in memory; a calendar day is identified by
 * its DAY_OF_YEAR and YEAR pair. setMatchOfTheDay records the pick. getCachedMatchOfTheDay
 * rebuilds it for the same day from memory, local storage or the server, and fetchStatsForUser
 * attaches server stats before completing the callback. getMotdExclusions returns past picks and
 * clears them after a configurable period.
 */
package com.meldelix.words2.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserStats;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.Words2Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class FeaturedUserManager {
    private SharedPreferences prefs;
    /**
     * In-memory copy of today's pick, set only by setMatchOfTheDay. While it is null,
     * getCachedMatchOfTheDay falls through to the storage and server lookups.
     */
    private DiscoverUser matchOfTheDay;

    @Inject
    public FeaturedUserManager() {
        // Opens the FeaturedUserManager preferences file through the application singleton, so
        // Words2Application must exist before this is constructed.
        prefs = Words2Application.getInstance().getSharedPreferences("FeaturedUserManager", Context.MODE_PRIVATE);
    }

    public void getCachedMatchOfTheDay(final AppModelCallback<DiscoverUser> callback) {
        final int lastDay = prefs.getInt("FeaturedUserMOTDDay", -1);
        final int lastYear = prefs.getInt("FeaturedUserMOTDYear", -1);
        // Defaults to the current time in seconds when nothing is stored; the value is passed into
        // the DiscoverUser built by fetchStatsForUser.
        final long lastPlayedTime = prefs.getLong("FeaturedUserMOTDLastPlayedTime", System.currentTimeMillis() / 1000L); // convert ms to seconds to be used below

        // Add cache access. If last saved time is of today then return the motd
        Calendar calendar = Calendar.getInstance();
        final int todayDay = calendar.get(Calendar.DAY_OF_YEAR);
        final int todayYear = calendar.get(Calendar.YEAR);
        // Both date parts must match: on Jan 1 the stored Dec 31 pair differs in day and year, so
        // the cache is skipped. A cache hit completes the callback before this method returns.
        if (todayYear == lastYear && todayDay == lastDay && matchOfTheDay != null) {
            callback.onComplete(matchOfTheDay);
            return;
        }

        long matchOfTheDayId = prefs.getLong("FeaturedUserMOTDUserId", -1L);

        // Only a positive id stored for today is rebuilt; the -1 default or an earlier date falls
        // through to completing with null.
        if (matchOfTheDayId > 0 && todayYear == lastYear && todayDay == lastDay) {
            User secondUser = null;
            try {
                // Local storage is tried first; a UserNotFoundException is printed and handled
                // like a null result.
                secondUser = Words2Application.getInstance().getLocalStorage().getUser(matchOfTheDayId);
            } catch (UserNotFoundException nf) {
                nf.printStackTrace();
            }
            if (secondUser == null) {
                // If we cant find user details in our storage, get it from server

                Words2Application.getInstance().getUserCenter().getGWFUsers(Arrays.asList(matchOfTheDayId), new AppModelCallback<List<User>>()
                {
                    @Override
                    public void onError(AppModelErrorCode errorCode, String errorMessage)
                    {
                        // Any server error is reported as UserNotFound, and the original code and
                        // message are not passed on.
                        callback.onError(AppModelErrorCode.UserNotFound, "Unable to fetch discover user");
                    }

                    @Override
                    public void onComplete(List<User> matchOfTheDayUser)
                    {
                        User user = matchOfTheDayUser.get(0);

                        // The first user in the returned list is taken as the one requested.
                        fetchStatsForUser(user, lastPlayedTime, callback);
                    }
                });
                return;
            } else {
                final User user = secondUser;

                fetchStatsForUser(user, lastPlayedTime, callback);
                return;
            }
        }
        // Null means there is no pick for today and arrives as a normal completion, not an error.
        callback.onComplete(null);
    }

    public void markUserAsPlayedForToday() {
        // Use this call to mark a game as having been created for the MOTD for the day.
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_YEAR);
        int year = calendar.get(Calendar.YEAR);
        SharedPreferences.Editor editor = prefs.edit();
        // Uses day and year keys separate from the pick's date, so recording a created game does
        // not change which user is cached.
        editor.putInt("FeaturedUserMOTDLastGameCreateDay", today);
        editor.putInt("FeaturedUserMOTDLastGameCreateYear", year);
        editor.apply();
    }

    public boolean hasGameBeenCreatedForMOTDToday() {
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_YEAR);
        int year = calendar.get(Calendar.YEAR);
        int lastGameCreateDay = prefs.getInt("FeaturedUserMOTDLastGameCreateDay", -1);
        int lastGameCreateYear = prefs.getInt("FeaturedUserMOTDLastGameCreateYear", -1);
        // The -1 defaults never match a real calendar date, so this is false until
        // markUserAsPlayedForToday has run today.
        if (year == lastGameCreateYear && today == lastGameCreateDay) {
            return true;
        }
        return false;
    }

    /**
     * Wraps the user in a DiscoverUser with the PLAYING_NOW source key and lastPlayedTime, then
     * requests stats for that single id. The callback completes with the DiscoverUser whether or
     * not stats came back; errors and cancellation go to onError.
     */
    final void fetchStatsForUser(@NonNull final User user, final long lastPlayedTime, final AppModelCallback<DiscoverUser> callback)
    {
        // Fetch the stats for the user online
        final long userId = user.getUserId();
        List<Long> memberIds = Arrays.asList(userId);
        String sourceType = DiscoverUser.SourceSetType.PLAYING_NOW.getServerKey();
        String profilePictureUrl = user.getProfilePictureURL();
        final DiscoverUser discoverUser = new DiscoverUser(user, profilePictureUrl, sourceType, null, lastPlayedTime);

        // The request is made with ThreadMode.BackgroundThread, so callers of
        // getCachedMatchOfTheDay should not assume which thread their callback runs on.
        Words2Application.getInstance().getZLMCRemoteService().getBigDataDiscoverStats(Words2Application.getInstance(), memberIds, new PBRRemoteServiceCallback<HashMap<Long, UserStats>>()
        {
            @Override
            public void onPostExecute(HashMap<Long, UserStats> result)
            {

            }

            @Override
            public void onCancelled()
            {
                callback.onError(AppModelErrorCode.Canceled, "User stats fetch error");
            }

            @Override
            public void onError(int businessLogicError, String errorMessage)
            {
                callback.onError(AppModelErrorCode.UnexpectedFailure, errorMessage);
            }

            @Override
            public void onComplete(HashMap<Long, UserStats> result)
            {
                // We should be not retrieving any more stats than what we requested.
                UserStats userStats = result.get(userId);
                // Missing stats leave the DiscoverUser without them instead of failing the
                // request.
                if (userStats != null)
                {
                    discoverUser.setStats(userStats);
                }
                callback.onComplete(discoverUser);
            }
        }, ThreadMode.BackgroundThread);
    }

    /**
     * Overwrites the stored date and id, so getCachedMatchOfTheDay and getMotdExclusions treat
     * this user as today's pick until the calendar day changes.
     */
    public void setMatchOfTheDay(@NonNull DiscoverUser discoverUser) {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        int year = calendar.get(Calendar.YEAR);

        matchOfTheDay = discoverUser;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("FeaturedUserMOTDDay", day);
        editor.putInt("FeaturedUserMOTDYear", year);
        editor.putLong("FeaturedUserMOTDUserId", discoverUser.getUser().getUserId());

        String userId = String.valueOf(discoverUser.getUser().getUserId());
        if (!TextUtils.isEmpty(userId))
        {
            // Copy the stored set; the instance returned by SharedPreferences must not be modified
            Set<String> mofDHistory = new HashSet<>(prefs.getStringSet("FeaturedUserHistory", new HashSet<>()));
            // History is a set, so a user picked twice is kept once.
            mofDHistory.add(userId);
            editor.putStringSet("FeaturedUserHistory", mofDHistory);
        }
        editor.apply();
    }

    /**
     * Null when the optimization is missing or is_match_of_the_day_enabled is false; otherwise it
     * returns motd_sort_order, defaulting to 0.
     */
    public Integer getSortOrder() {
        Optimization featuredUserOptimization = EOSManager.getInstance().getOptimization("wwf3_create_game_button");
        if (featuredUserOptimization != null && featuredUserOptimization.getVariable("is_match_of_the_day_enabled", false)) {
            return featuredUserOptimization.getVariable("motd_sort_order", 0);
        }
        return null;
    }

    public List<String> getMotdExclusions() {
        List<String> motdExclusions = null;
        long currentTimeInMillis = System.currentTimeMillis();
        long lastDatePurged = prefs.getLong("FeaturedUserHistoryLastDatePurged", 0L);
        long millisecondsInDay = 24 * 60 * 60 * 1000;
        boolean shouldPurge = false;
        // On the first call only the purge clock is started. shouldPurge stays false, so any
        // existing history is still returned below.
        if (lastDatePurged == 0L) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("FeaturedUserHistoryLastDatePurged", System.currentTimeMillis());
            editor.apply();
        } else {
            int days = 30; // Default of 30 days
            Optimization matchOfTheDayOpt = EOSManager.getInstance().getOptimization("wwf3_create_game_button");
            if (matchOfTheDayOpt != null) {
                days = matchOfTheDayOpt.getVariable("featured_user_history_purge_period_in_days", 30);
            }
            // Example: the default 30 days gives 30 × 86,400,000 = 2,592,000,000 ms after the last
            // purge.
            long millisecondsInEOSVariable = (long)days * millisecondsInDay;
            long totalTime = lastDatePurged + millisecondsInEOSVariable;
            // Once that period has elapsed since the last purge, the whole history is cleared.
            if (currentTimeInMillis >= totalTime) {
                shouldPurge = true;
            }
        }
        if (shouldPurge) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("FeaturedUserHistoryLastDatePurged", System.currentTimeMillis());
            // After a purge null is returned, so no users are excluded, and the clock restarts
            // from now.
            editor.remove("FeaturedUserHistory");
            editor.apply();
        } else {

            // Pull the features user history
            Set<String> mofDHistorySet = prefs.getStringSet("FeaturedUserHistory", null);
            if (mofDHistorySet != null) {
                // Copy the stored set; the instance returned by SharedPreferences must not be modified
                mofDHistorySet = new HashSet<>(mofDHistorySet);
                // Remove today's match of the day from the exclude list
                int featuredUserLastDay = prefs.getInt("FeaturedUserMOTDDay", -1);
                int featuredUserLastYear = prefs.getInt("FeaturedUserMOTDYear", -1);
                Calendar calendar = Calendar.getInstance();
                int todayDay = calendar.get(Calendar.DAY_OF_YEAR);
                int todayYear = calendar.get(Calendar.YEAR);

                long matchOfTheDayId = prefs.getLong("FeaturedUserMOTDUserId", -1L);
                // Today's pick is removed only when the stored date is today, so the current pick
                // is not excluded on the day it is featured.
                if (matchOfTheDayId > 0 && todayYear == featuredUserLastYear && todayDay == featuredUserLastDay) {
                    String matchOfTheDayIdString = String.valueOf(matchOfTheDayId);
                    mofDHistorySet.remove(matchOfTheDayIdString);
                }

                // Null when no history exists; otherwise the ids are returned as strings, in no
                // particular order.
                motdExclusions = new ArrayList<>(mofDHistorySet);
            }
        }
        return motdExclusions;
    }
}
