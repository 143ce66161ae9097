/*
 * Listener for a confirmation dialog that acts only on the positive button: a click there logs a
 * contextual create-game "continue" flow tagged with the dialog data's taxonomy string, while
 * negative, neutral and cancel do nothing.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;

final class HeatTestDialogNavigator$1 implements ConfirmationDialogBuilder.FragmentDialogOnClickAndOnCancelListener {
    /**
     * Kept so the taxonomy string is read when the click happens.
     */
    final HeatTestDialogData dialogData;
    final HeatTestDialogNavigator outerNavigator;

    HeatTestDialogNavigator$1(HeatTestDialogNavigator navigator, HeatTestDialogData data) {
        this.outerNavigator = navigator;
        this.dialogData = data;
    }

    @Override
    public final void onPositiveClicked() {
        Words2ZTrackHelper.getInstance().countFlowsContextualCreateGame("continue", this.dialogData.taxonomyString(), "clicked", null);
    }

    @Override
    public final void onNegativeClicked() {
    }

    @Override
    public final void onNeutralClicked() {
    }

    @Override
    public final void onCancelled() {
    }
}
