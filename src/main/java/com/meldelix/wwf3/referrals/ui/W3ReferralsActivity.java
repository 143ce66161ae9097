/*
 * Referrals activity that shows W3ReferralsFragment and reports each touch event to
 * DetectTouchUtils before normal dispatch.
 */
package com.meldelix.wwf3.referrals.ui;

import android.view.MotionEvent;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.referrals.ui.W2ReferralsActivity;

public class W3ReferralsActivity extends W2ReferralsActivity {

    @Override
    public Words2UXBaseFragment newFragment() {
        return new W3ReferralsFragment();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Both calls run before super, and the result of super.dispatchTouchEvent is returned
        // unchanged.
        DexBridge.isSDKEnabled("com.adjust");
        DetectTouchUtils.activityOnTouch(ev);
        return super.dispatchTouchEvent(ev);
    }
}
