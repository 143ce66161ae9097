/*
 * Click handler for the left toggle of the board-mode selector; it switches the outer dialog to
 * CLASSIC, using the shown dialog's context to load typefaces.
 */
package com.meldelix.words2.localization.ui;

import android.app.Dialog;
import android.view.View;

import com.meldelix.words2.game.data.GameBoardMode;

final class LocalizationGridDialog$13 implements View.OnClickListener {
    final LocalizationGridDialog dialog;
    final Dialog dialog1;

    LocalizationGridDialog$13(LocalizationGridDialog dialog, Dialog dialog1) {
        this.dialog = dialog;
        this.dialog1 = dialog1;
    }

    public final void onClick(View view) {
        dialog.onClickToggle(this.dialog1.getContext(), GameBoardMode.CLASSIC);
    }
}
