/*
 * Handles the one-shot user data fetch started by handleSyncResult. An error sets
 * shouldRefreshCurrentUser back to true so the next sync tries again. Success needs nothing, since
 * compareAndSet had already cleared the flag.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.userdata.data.UserData;

final class GameSyncManager$2 implements AppModelCallback<UserData>
  {
    final GameSyncManager manager;
    GameSyncManager$2(GameSyncManager manager) {
      this.manager = manager;
    }

    @Override
    public final void onComplete(UserData model) {
    }

    @Override
    public final void onError(AppModelErrorCode statusCode, String errorMessage) {
      manager.shouldRefreshCurrentUser.set(true);
    }
  }
