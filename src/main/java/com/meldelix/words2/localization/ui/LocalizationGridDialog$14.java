/*
 * Click handler for the right toggle; it asks for FAST, which for an incompatible user shows the
 * compatibility dialog and keeps classic.
 */
package com.meldelix.words2.localization.ui;

import android.app.Dialog;
import android.view.View;

import com.meldelix.words2.game.data.GameBoardMode;

final class LocalizationGridDialog$14 implements View.OnClickListener {
    final LocalizationGridDialog dialog;
    final Dialog dialog1;

    LocalizationGridDialog$14(LocalizationGridDialog dialog, Dialog dialog1) {
        this.dialog = dialog;
        this.dialog1 = dialog1;
    }

    public final void onClick(View view) {
        dialog.onClickToggle(this.dialog1.getContext(), GameBoardMode.FAST);
    }
}
