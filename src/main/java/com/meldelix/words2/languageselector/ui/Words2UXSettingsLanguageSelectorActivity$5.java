/*
 * Runs when the no-languages dialog is cancelled, which it allows because it is made cancelable;
 * it clears dialogShowing and finishes the activity, the same outcome as confirming.
 */
package com.meldelix.words2.languageselector.ui;

import android.content.DialogInterface;

final class Words2UXSettingsLanguageSelectorActivity$5 implements DialogInterface.OnCancelListener {
    final Words2UXSettingsLanguageSelectorActivity activity;

    Words2UXSettingsLanguageSelectorActivity$5(Words2UXSettingsLanguageSelectorActivity activity) {

        this.activity = activity;

    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.activity.dialogShowing = false;
        this.activity.finish();
    }
}
