/*
 * Receives the outcome of the featured-friends update that the activity started. On failure and on
 * success alike, it starts a friend-count recount and releases the activity's friendsUpdating
 * flag.
 */
package com.meldelix.words2.common;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;

import java.util.List;

final class FeaturedFriendsCallback
  implements AppModelCallback<List<Long>>
{
  final Words2UXBaseActivity activity;
  
  FeaturedFriendsCallback(Words2UXBaseActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onError(AppModelErrorCode errorCode, String errorMessage)
  {
    new FriendsCountTask().execute(new Void[0]);
    // Clearing the flag lets updateFriendsPlayingAndBadge start another update.
    activity.friendsUpdating.set(false);
  }
  
  public final void onComplete(List<Long> data)
  {
    new FriendsCountTask().execute(new Void[0]);
    activity.friendsUpdating.set(false);
  }
}
