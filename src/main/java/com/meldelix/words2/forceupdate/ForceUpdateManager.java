/*
 * Tracks a forced-update block flag, which starts true and returns to true on logout. It also
 * holds the latest intent until resumeProcessingIntent hands it to the single UX activity on the
 * UI thread.
 */
package com.meldelix.words2.forceupdate;

import android.content.Intent;

import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.common.utils.UIUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ForceUpdateManager {

  private final ActivityLifecycleListener lifecycleListener;
  private boolean blockedForForcedUpdate;
  private Intent pendingIntent;

  @Inject
  public ForceUpdateManager(ActivityLifecycleListener lifecycleListener) {
    this.lifecycleListener = lifecycleListener;
    this.blockedForForcedUpdate = true;
  }

  public boolean isBlockedForForcedUpdate() {
    return this.blockedForForcedUpdate;
  }

  public void setIsBlockedForForcedUpdate(boolean isBlocked) {
    this.blockedForForcedUpdate = isBlocked;
  }

  public void setLatestIntent(Intent pendingIntent) {
    this.pendingIntent = pendingIntent;
  }

  /**
   * Restores the starting state: blocked again, with no intent waiting.
   */
  public void onLogout() {
    this.setIsBlockedForForcedUpdate(true);
    this.pendingIntent = null;
  }

  public void resumeProcessingIntent() {
    if (this.pendingIntent != null) {
      UIUtils.runOnUIThread(this::deliverPendingIntent);
    }
  }

  /**
   * The intent is cleared even when no UX activity is found, so it is delivered at most once and
   * is dropped if there is nowhere to send it.
   */
  private void deliverPendingIntent() {
    Words2UXActivity activity = this.lifecycleListener.getSingleUXActivity();
    if (activity != null) {
      activity.resumeProcessingIntent(this.pendingIntent);
    }
    this.pendingIntent = null;
  }
}
