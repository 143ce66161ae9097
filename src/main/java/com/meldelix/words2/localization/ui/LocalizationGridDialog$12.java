/*
 * Deferred call that onLanguageGridShow posts to the UI thread so the dialog is built there with
 * the texts already prepared. It always passes 77 as the dialog resource id, true for cancelable
 * and NONE as the result type. The user's id becomes the content provider id, or 0 when there is
 * no user.
 */
package com.meldelix.words2.localization.ui;

import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.user.data.User;

final class LocalizationGridDialog$12 implements Runnable {
    final LocalizationGridDialog dialog;
    final User user;
    final LocalizationGridDialog.DialogExperience experience;
    final BasicConfirmationDialogData data;
    final boolean startFast;
    final boolean useLastMode;

    LocalizationGridDialog$12(LocalizationGridDialog dialog, User user, LocalizationGridDialog.DialogExperience experience, BasicConfirmationDialogData data, boolean startFast, boolean useLastMode) {
        this.dialog = dialog;
        this.user = user;
        this.experience = experience;
        this.data = data;
        this.startFast = startFast;
        this.useLastMode = useLastMode;
    }

    public final void run() {
        dialog.showConfirmationDialog(this.user, 77, this.experience, this.user == null ? 0L : this.user.getUserId(), null, null, this.data, true, LocalizationGridDialog$ResultType.NONE, startFast, useLastMode);
    }
}
