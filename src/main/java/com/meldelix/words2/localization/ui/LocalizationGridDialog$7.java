/*
 * One-shot layout listener that caps the tooltip description so the whole tooltip fits in
 * maxHeight. The tooltip's non-text height is subtracted from maxHeight, and the text gets that
 * space or the height of all its lines, whichever is smaller.
 */
package com.meldelix.words2.localization.ui;

import android.app.Dialog;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

final class LocalizationGridDialog$7 implements ViewTreeObserver.OnGlobalLayoutListener {
    final LocalizationGridDialog dialog;
    final Dialog dialog1;
    final TextView descriptionView;
    /**
     * Height available to the whole tooltip, computed from the screen in the layout listener on
     * the dialog content.
     */
    final int maxHeight;

    LocalizationGridDialog$7(LocalizationGridDialog dialog, Dialog dialog1, TextView descriptionView, int maxHeight) {
        this.dialog = dialog;
        this.dialog1 = dialog1;
        this.descriptionView = descriptionView;
        this.maxHeight = maxHeight;
    }

    public final void onGlobalLayout() {
        UIUtils.removeOnGlobalLayoutListener(dialog.toolTipLayout.getViewTreeObserver(), this);
        int toolTipLayoutHeight = this.dialog1.findViewById(R.id.fast_mode_tooltip_layout).getHeight();
        int toolTipTextViewHeight = this.descriptionView.getHeight();
        // Height of everything in the tooltip other than the description text.
        int delta = toolTipLayoutHeight - toolTipTextViewHeight;
        toolTipLayoutHeight = this.maxHeight - delta;
        toolTipTextViewHeight = this.descriptionView.getLineCount() * this.descriptionView.getLineHeight();
        // Example: tooltip 300, text 200, so delta 100; with maxHeight 250 the cap is 150, and 10
        // lines of 20 px need 200, so the text is set to 150 and scrolls.
        this.descriptionView.setHeight(Math.min(toolTipLayoutHeight, toolTipTextViewHeight));
    }
}
