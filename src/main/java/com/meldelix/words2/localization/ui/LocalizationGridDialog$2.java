/*
 * Click handler on the fast-mode info icon. It flips the tooltip between shown and hidden and
 * counts an interaction labelled "upsell" or "normal", depending on whether the tooltip was set to
 * open at start.
 */
package com.meldelix.words2.localization.ui;

import android.view.View;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

final class LocalizationGridDialog$2 implements View.OnClickListener {
    final LocalizationGridDialog dialog;
    final boolean showUpsell;

    LocalizationGridDialog$2(LocalizationGridDialog dialog, boolean showUpsell) {
        this.dialog = dialog;
        this.showUpsell = showUpsell;
    }

    public final void onClick(View view) {
        // toolTipVisible holds the target of the last call, so a tap during an animation reverses
        // it.
        dialog.setToolTipVisible(!dialog.toolTipVisible);
        Words2ZTrackHelper.getInstance().countFastModeUpsellInteraction("create_game_info", showUpsell ? "upsell" : "normal", "clicked", null);
    }
}
