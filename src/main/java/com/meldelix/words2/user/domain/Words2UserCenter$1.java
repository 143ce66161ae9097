/*
 * Builds the featured-friends list in two phases and hands it to the callback. doInBackground runs
 * off the main thread, collects the ids whose cached presence counts as online now, and returns
 * all app friends. onPostExecute, which AsyncTask runs afterwards on the UI thread, lists online
 * friends that have no active game, tops the list up towards 20 with shuffled app friends, and
 * sorts it by last-online time. The result replaces the center's featuredFriendIds.
 */
package com.meldelix.words2.user.domain;

import android.os.AsyncTask;

import com.meldelix.words2.base.appmodel.AppModelCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class Words2UserCenter$1 extends AsyncTask<Void, Void, List<Long>> {
  final Words2UserCenter center;
  final AppModelCallback callback;
  ArrayList<Long> onlineFriendIds;

  Words2UserCenter$1(Words2UserCenter words2UserCenter, AppModelCallback featuredFriendsCallback) {
    super();
    center = words2UserCenter;
    callback = featuredFriendsCallback;
    onlineFriendIds = new ArrayList<>();
  }

  @Override
  protected final List<Long> doInBackground(Void... params) {
    Thread.currentThread().setName("Words2UserCenter_UPDATE_FEATURED_FRIENDS");
    // The presence map is null until setLastOnlineTime runs and again after logout, so in those
    // states no one is collected as online.
    if (center.lastOnlineTimes != null) {
      // getting the list of friends currently online
      int last_online_times_size = center.lastOnlineTimes.size();
      for (int i = 0; i < last_online_times_size; ++i) {
        long online_time_user_id = center.lastOnlineTimes.keyAt(i);
        if (center.isCurrentlyOnline(online_time_user_id)) {
          onlineFriendIds.add(online_time_user_id);
        }
      }
    }

    return center.getAllAppFriends();
  }

  @Override
  protected final void onPostExecute(List<Long> allAppFriendIds) {
    // adding friends currently online to the Featured Friends list
    ArrayList<Long> tempFeaturedFriendsList = new ArrayList<>();
    int onlineFriendsCount = onlineFriendIds.size();
    for (int i = 0; i < onlineFriendsCount; ++i) {
      long onlineFriendId = onlineFriendIds.get(i);

      // A non-null activeOpponents entry means a running game against that friend, and those
      // friends are left out in both phases.
      if (center.activeOpponents.get(onlineFriendId) == null) {
        tempFeaturedFriendsList.add(onlineFriendId);
      }
    }

    center.featuredFriendIds = tempFeaturedFriendsList;

    // now adding random friends from allAppFriendIds
    int remainingSpots = 20 - center.featuredFriendIds.size();
    int appFriendCount = allAppFriendIds.size();
    // The shuffle works in place on the list from getAllAppFriends, so a different random set
    // fills the spots on each run.
    Collections.shuffle(allAppFriendIds);
    for (int i = 0; i < appFriendCount; ++i) {
      long appFriendId = allAppFriendIds.get(i);
      // This check skips online friends that are already listed, so one id is never added twice.
      if (!center.featuredFriendIds.contains(appFriendId) && center.activeOpponents.get(appFriendId) == null) {
        center.featuredFriendIds.add(appFriendId);
        remainingSpots--;
      }

      if (remainingSpots == 0) {
        break;
      }
    }

    // The friends list should be sorted based on the last online timestamp, the most recent being on the top.
    if (center.lastOnlineTimes != null) {
      // Collections.sort is stable, so friends with equal times, such as all those with no
      // presence entry, keep their shuffled order.
      Comparator<Long> comparator = new Words2UserCenter$1$1(this);
      Collections.sort(center.featuredFriendIds, comparator);
    }
    callback.onComplete(center.featuredFriendIds);
  }
}
