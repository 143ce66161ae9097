/*
 * Close-icon handler that hides the fast-mode tooltip through the outer dialog's animated
 * setToolTipVisible.
 */
package com.meldelix.words2.localization.ui;

import android.view.View;

final class LocalizationGridDialog$3 implements View.OnClickListener {
    final LocalizationGridDialog dialog;

    LocalizationGridDialog$3(LocalizationGridDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        dialog.setToolTipVisible(false);
    }
}
