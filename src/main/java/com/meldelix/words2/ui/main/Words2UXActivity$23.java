/*
 * Click handler for the hard version gate's yes choice. It logs a gating event with the config's
 * MinimumClientVersion (-1 when unset), the software code, the OS version and the active game
 * count, then opens the forced upgrade URL.
 */
package com.meldelix.words2.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class Words2UXActivity$23 extends ConfirmationDialogBuilder.DialogClickListener {
    final Words2UXActivity activity;

    Words2UXActivity$23(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onClick(View v) {
        Words2ZTrackHelper.getInstance().countFlowsVersionGating("yes", "hard_gate", String.valueOf(Toybox.getConfigManager().getInt("MinimumClientVersion", -1)), String.valueOf(Toybox.getConfigManager().getSoftwareCode()), null, CurrentDevice.getOSVersion(), String.valueOf(this.activity.appModel.getGameCenter().getActiveGames()));
        // getForcedUpgradeUrl is called with false, and the resulting URI goes to whichever
        // activity handles a VIEW intent.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.activity.appModel.getForcedUpgradeUrl(false))));
    }
}
