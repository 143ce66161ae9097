/*
 * Animation listener for the tooltip panel. It makes the panel visible when the grow or shrink
 * animation starts, so a hiding animation still plays. When the animation ends, it leaves the
 * panel and the down arrow visible or invisible to match the target state.
 */
package com.meldelix.words2.localization.ui;

import android.view.View;
import android.view.animation.Animation;

import com.meldelix.words2.common.animations.W2AnimationUtils;

final class LocalizationGridDialog$5 extends W2AnimationUtils.SimpleAnimationListener {
    final LocalizationGridDialog dialog;
    final boolean visible;

    LocalizationGridDialog$5(LocalizationGridDialog dialog, boolean visible) {
        this.dialog = dialog;
        this.visible = visible;
    }

    public final void onAnimationStart(Animation animation) {
        dialog.toolTipLayout.setVisibility(View.VISIBLE);
    }

    public final void onAnimationEnd(Animation animation) {
        // INVISIBLE rather than GONE keeps the panel's space in the layout when hidden.
        dialog.toolTipLayout.setVisibility(this.visible ? View.VISIBLE : View.INVISIBLE);
        dialog.fastModeTooltipDownIcon.setVisibility(this.visible ? View.VISIBLE : View.INVISIBLE);
    }
}
