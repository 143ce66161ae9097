/*
 * Tablet-only layout listener registered by setUpToolTip. After the tooltip has been laid out, it
 * gives the loc_dialog_hack_margin view full width and the tooltip's measured height. It
 * unregisters first, so the height is applied once and the layout change does not call it again.
 */
package com.meldelix.words2.localization.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

final class LocalizationGridDialog$4 implements ViewTreeObserver.OnGlobalLayoutListener {
    final LocalizationGridDialog dialog;
    final Dialog dialog1;

    LocalizationGridDialog$4(LocalizationGridDialog dialog, Dialog dialog1) {
        this.dialog = dialog;
        this.dialog1 = dialog1;
    }

    public final void onGlobalLayout() {
        UIUtils.removeOnGlobalLayoutListener(dialog.toolTipLayout.getViewTreeObserver(), this);
        // The margin view is looked up on the dialog; its height is copied from the tooltip, not
        // computed.
        View hackMarginView = this.dialog1.findViewById(R.id.loc_dialog_hack_margin);
        hackMarginView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dialog.toolTipLayout.getHeight()));
    }
}
