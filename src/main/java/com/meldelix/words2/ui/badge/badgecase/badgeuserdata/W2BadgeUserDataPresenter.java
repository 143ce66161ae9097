/*
 * Presents one badge's user data in the badge case, using the badge held by the user-data
 * controller. Clicks go to a listener obtained through a reference whose target may be gone. When
 * the card becomes visible and the badge is still unseen, the badge manager marks it seen on a
 * background thread.
 */
package com.meldelix.words2.ui.badge.badgecase.badgeuserdata;

import android.os.AsyncTask;

import com.meldelix.wfframework.badge.BadgeUserDataController;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.badge.ui.W2BadgePresenter;
import com.meldelix.words2.utils.image.ImageLoaderManager;

public class W2BadgeUserDataPresenter extends W2BadgePresenter
{
  final W2BadgeManager badgeManager;
  final BadgeUserDataController userDataController;

  public W2BadgeUserDataPresenter(W2BadgeManager badgeManager, BadgeUserDataController userDataController, ImageLoaderManager w2ImageLoader, boolean isGoldMember)
  {
    super(userDataController.getBadge(), w2ImageLoader, isGoldMember);

    this.badgeManager = badgeManager;
    this.userDataController = userDataController;

    setShowOverlayWhenOffline(false);
  }

  @Override
  public void onClick()
  {
    // Both the reference and its current target are checked, because either can be null and only a
    // live listener is called.
    if (clickListenerReference != null && clickListenerReference.get() != null) {
      clickListenerReference.get().onClickBadge(this);
    }
  }

  /**
   * Mark viewed when the badge card is seen.
   */
  @Override
  public void onBecameVisible()
  {
    if (userDataController.isUnseen()) {
      // AsyncTask.execute runs the mark on a background executor, so the visibility callback
      // returns at once on the UI thread.
      AsyncTask.execute(new Runnable() {
        @Override
        public final void run()
        {
          badgeManager.markBadgeSeen(userDataController);
        }

      });

    }
  }
}
