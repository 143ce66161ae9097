package com.meldelix.words2.auth.ui;

import android.text.TextUtils;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;

/**
 * Handles the device-id lookup result. Every path ends the auth action first, so the busy state is
 * released before any screen change.
 */
final class Words2AuthFragment$20 implements AppModelCallback<RecentFromDeviceId> {
    final boolean flag;
    final Words2AuthFragment fragment;

    Words2AuthFragment$20(Words2AuthFragment words2AuthFragment, boolean z) {
        this.fragment = words2AuthFragment;
        this.flag = z;
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
        Words2AuthFragment.endAuthAction(this.fragment);
        this.fragment.flowOptions();
    }

    @Override
    public final void onComplete(RecentFromDeviceId recentFromDeviceId) {
        RecentFromDeviceId recentFromDeviceId2 = recentFromDeviceId;
        Words2AuthFragment.endAuthAction(this.fragment);
        // A null result goes through onError, which falls back to flowOptions. endAuthAction
        // therefore runs twice on this path.
        if (recentFromDeviceId2 == null) {
            onError(AppModelErrorCode.UserNotFound, "RecentFromDeviceId was null.");
            return;
        }
        // An empty login counts this device as a new user before the result is handed off.
        if (TextUtils.isEmpty(recentFromDeviceId2.getLogin())) {
            Words2ZTrackHelper.getInstance().countPreAuth("new_user", null, null, CurrentDevice.getDeviceIdCompat(this.fragment.getContext()), null);
        }
        Words2AuthFragment.handleRecentFromDeviceId(this.fragment, recentFromDeviceId2);
    }
}
