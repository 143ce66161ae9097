/*
 * The activity passes this button listener to all three dialog handlers. Only the positive answer
 * has an effect, finishing the settings activity; negative and neutral leave the activity open, so
 * the dialog merely closes.
 */
package com.meldelix.words2.languageselector.ui;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder.FragmentDialogOnClickListener;

final class Words2UXSettingsLanguageSelectorActivity$6 implements FragmentDialogOnClickListener {
    final Words2UXSettingsLanguageSelectorActivity activity;

    Words2UXSettingsLanguageSelectorActivity$6(Words2UXSettingsLanguageSelectorActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onPositiveClicked() {
        this.activity.finish();
    }

    @Override
    public final void onNegativeClicked() {
    }

    @Override
    public final void onNeutralClicked() {
    }
}
