/*
 * Animation listener for the tooltip's down-arrow icon. It shows the arrow while the animation
 * runs and sets its final visibility at the end. The panel's listener also sets the arrow at its
 * end, and both set the same value, so end order does not matter.
 */
package com.meldelix.words2.localization.ui;

import android.view.View;
import android.view.animation.Animation;

import com.meldelix.words2.common.animations.W2AnimationUtils;

final class LocalizationGridDialog$6 extends W2AnimationUtils.SimpleAnimationListener {
    final LocalizationGridDialog dialog;
    final boolean visible;

    LocalizationGridDialog$6(LocalizationGridDialog dialog, boolean visible) {
        this.dialog = dialog;
        this.visible = visible;
    }

    public final void onAnimationStart(Animation animation) {
        dialog.fastModeTooltipDownIcon.setVisibility(View.VISIBLE);
    }

    public final void onAnimationEnd(Animation animation) {
        dialog.fastModeTooltipDownIcon.setVisibility(this.visible ? View.VISIBLE : View.INVISIBLE);
    }
}
