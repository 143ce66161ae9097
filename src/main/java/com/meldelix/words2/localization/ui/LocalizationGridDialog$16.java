/*
 * One-shot layout listener on the main dialog content that sets up the fast-mode tooltip once real
 * sizes are known. It inflates the tooltip stub and computes the screen height left below the
 * content, status bar and inset. It hands that height to setUpToolTip, requests a new layout and
 * then unregisters itself.
 */
package com.meldelix.words2.localization.ui;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.UIUtils;

final class LocalizationGridDialog$16 implements ViewTreeObserver.OnGlobalLayoutListener {
    final LocalizationGridDialog dialog;
    final View contentView;
    final ViewStub tooltipStub;
    final Dialog dialog1;
    final Drawable background;
    /**
     * Whether the fast-mode upsell was due; it shows the tooltip at start only if the info icon
     * also exists.
     */
    final boolean showUpsell;

    LocalizationGridDialog$16(LocalizationGridDialog dialog, View contentView, ViewStub tooltipStub, Dialog dialog1, Drawable background, boolean showUpsell) {
        this.dialog = dialog;
        this.contentView = contentView;
        this.tooltipStub = tooltipStub;
        this.dialog1 = dialog1;
        this.background = background;
        this.showUpsell = showUpsell;
    }

    public final void onGlobalLayout() {
        // Measures the content with unspecified size before the tooltip is added.
        this.contentView.measure(0, 0);
        if (this.tooltipStub != null) {
            // A ViewStub can inflate only once, which is why this listener removes itself at the
            // end.
            this.tooltipStub.inflate();
        }

        DisplayMetrics metrics = dialog.activity.getResources().getDisplayMetrics();
        int statusBar = UIUtils.getStatusBarHeight();
        // Example: a 1920 px screen, 1200 px content, a 60 px status bar and an inset of 100 leave
        // 560 px; content taller than the screen gives a negative value.
        int heightForTooltip = metrics.heightPixels - (this.contentView.getHeight() + statusBar + Words2UXMetrics.dialogVerticalInset);
        LocalizationGridDialog.setUpToolTip(dialog, this.dialog1, this.background, heightForTooltip, this.showUpsell && dialog.fastModeInfoIcon != null);

        // requesting layout to re-layout
        this.contentView.requestLayout();
        UIUtils.removeOnGlobalLayoutListener(this.contentView.getViewTreeObserver(), this);
    }
}
