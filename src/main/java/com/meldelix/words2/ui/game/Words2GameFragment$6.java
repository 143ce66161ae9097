/*
 * Callback for an app-model request tied to interstitial display. On success it only clears the
 * application's showing-interstitial flag. On error it re-enables the tablet right rail on large
 * tablets, resumes fast-mode ads, calls Words2Callbacks.onAdFinished and clears the flag, then
 * lets inline notifications show again 400 ms later.
 */
package com.meldelix.words2.ui.game;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.utils.UIUtils;

final class Words2GameFragment$6 implements AppModelCallback<Void>
{
    final Words2GameFragment fragment;

    Words2GameFragment$6(final Words2GameFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(final Void void1) {
        Words2Application.getInstance().setIsShowingInterstitial(false);
    }

    @Override
    public final void onError(final AppModelErrorCode appModelErrorCode, final String s) {
        // The right rail is re-enabled only on tablets that are not small, and only when a
        // fragment listener exists.
        if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet() && this.fragment.getFragmentListener() != null) {
            this.fragment.getFragmentListener().enableTabletRightRail();
        }
        this.fragment.resumeFastModeAds();
        Words2Callbacks.onAdFinished();
        Words2Application.getInstance().setIsShowingInterstitial(false);
        // Notifications resume 400 ms after the flag is cleared, on the UI thread. The delayed
        // runnable checks for a null activity itself, because the fragment can detach during the
        // delay.
        UIUtils.runOnUIThreadDelayed(new Words2GameFragment$6$1(this), 400L);
    }
}
