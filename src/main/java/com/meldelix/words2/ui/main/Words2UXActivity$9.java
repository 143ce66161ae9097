/*
 * Reacts to the overlay ViewStub's inflation by handing the remaining overlay setup to
 * UIUtils.runOnUIThreadImmediate.
 */
package com.meldelix.words2.ui.main;

import android.view.View;
import android.view.ViewStub;

import com.meldelix.words2.utils.UIUtils;

final class Words2UXActivity$9 implements ViewStub.OnInflateListener {
    final Words2UXActivity activity;
    /**
     * The ids and animated flag are captured here so the runnable can pass them on to
     * showScreenOverlay once the stub's view exists.
     */
    final int overlayTopId;
    final int overlayBottomId;
    final boolean animated;
    
    Words2UXActivity$9(final Words2UXActivity activity, final int overlayTopId, final int overlayBottomId, final boolean animated) {
        this.activity = activity;
        this.overlayTopId = overlayTopId;
        this.overlayBottomId = overlayBottomId;
        this.animated = animated;
    }
    
    @Override
    public void onInflate(final ViewStub viewStub, final View view) {
        UIUtils.runOnUIThreadImmediate(new Words2UXActivity$9$1(this, view));
    }
}
