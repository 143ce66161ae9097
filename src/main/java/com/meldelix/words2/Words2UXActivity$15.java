/*
 * Handles the confirm click on a version-gating dialog: it logs a gating event, then opens the
 * upgrade address in a viewer.
 */
package com.meldelix.words2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class Words2UXActivity$15 extends ConfirmationDialogBuilder.DialogClickListener {
    final Words2UXActivity activity;

    Words2UXActivity$15(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onClick(View view) {
        // The minimum version reads -1 when the config has no MinimumClientVersion; the event also
        // carries the installed software code, the OS version and the active game count.
        Words2ZTrackHelper.getInstance().countFlowsVersionGating("yes", "hard_gate", String.valueOf(this.activity.configManager.getInt("MinimumClientVersion", -1)), String.valueOf(this.activity.configManager.getSoftwareCode()), null, CurrentDevice.getOSVersion(), String.valueOf(this.activity.app.getGameCenter().getActiveGames()));
        // Logging comes before the activity hands off to the upgrade page, and
        // getForcedUpgradeUrl(false) supplies that address.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.activity.app.getForcedUpgradeUrl(false))));
    }
}
