/*
 * Opens the friends-list screen over the navigator's activity, copies the caller's data into
 * intent extras and starts it for a result under the caller's request code; with no activity held
 * it does nothing.
 */
package com.meldelix.wwf3.navigators;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.friendslist.ui.FriendsListNavigatorData;
import com.meldelix.wwf3.friendslist.ui.W3FriendsListActivity;

import javax.inject.Inject;

public class W3FriendsListNavigator extends BaseNavigator<FriendsListNavigatorData> {
  @Inject
  public W3FriendsListNavigator(Words2UXBaseActivity activity) {
    super(activity);
  }

  @Override
  @NonNull
  public void execute(FriendsListNavigatorData value) {
    final Words2UXBaseActivity activity = getActivity();
    if (activity != null) {
      final Intent intent = new Intent(activity, W3FriendsListActivity.class);
      // CLEAR_TOP with SINGLE_TOP reuses a friends-list instance already in the task instead of
      // stacking a second copy, and finishes whatever sits above it.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      intent.putExtra("CREATE_TYPE", 0);
      intent.putExtra("DEFAULT_FAST_MODE", value.defaultToFastMode());
      intent.putExtra("SOURCE", value.source());
      // The override extra is present only when fast mode is requested.
      if (value.defaultToFastMode()) {
        intent.putExtra("OVERRIDE_CREATE_TYPE", 17);
      }
      activity.startActivityForResult(intent, value.activityCode());
    }
  }
}
