/*
 * Carries everything an entry notification needs across the asynchronous profile-picture load,
 * then hands it back to the manager's showInline. It does this both when the load succeeds and
 * when it fails, so a failed load still produces a notification, only without an image. A
 * NullPointerException thrown while showing is reported to the manager's exception logger instead
 * of being thrown into the loader.
 */
package com.meldelix.words2.entrynotif.domain;

import android.content.Intent;
import android.graphics.Bitmap;

import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.user.data.User;

final class EntryNotifBitmapCallback implements GameCenter.LoadBitmapCallback {
  final EntryNotifManager manager;
  final String displayName;
  final String statusText;
  final Intent intent;
  final int titleResId;
  final String qty;
  final String entryType;
  final User user;

  EntryNotifBitmapCallback(final EntryNotifManager manager,
      final String displayName,
      final String statusText,
      final Intent intent,
      final User user,
      final String entryType,
      final String qty,
      final int title) {
    this.manager = manager;
    this.displayName = displayName;
    this.statusText = statusText;
    this.intent = intent;
    this.user = user;
    this.entryType = entryType;
    this.qty = qty;
    this.titleResId = title;
  }

  @Override
  public final void onSuccess(Bitmap bm) {
    try {
      manager.showInline(bm, displayName, statusText, intent, user, entryType, qty, titleResId);
    } catch (NullPointerException e) {
      manager.exceptionLogger.caughtException(e);
    }
  }

  @Override
  public final void onFailure() {
    try {
      // A failed load passes a null bitmap, and every other argument matches the success path.
      manager.showInline(null, displayName, statusText, intent, user, entryType, qty, titleResId);
    } catch (NullPointerException e) {
      manager.exceptionLogger.caughtException(e);
    }
  }
}
