/*
 * Negative-button listener for the create-game language dialog. It dismisses the dialog, clears
 * the shared dialogShowing flag and announces DIALOG_DISMISSED on the event bus. It then counts a
 * "no" game-creation confirmation tagged with a flow label, the currently selected language and
 * the opponent's id. The flow label comes from the outer dialog's subtype, read when the button is
 * clicked rather than when the listener is built.
 */
package com.meldelix.words2.localization.ui;

import android.view.View;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class LocalizationGridDialog$1 extends ConfirmationDialogBuilder.DialogClickListener {
    final LocalizationGridDialog dialog;
    final CreateGameLocGridDialogBuilder builder;
    /**
     * Opponent's user id as a decimal string, or null when showConfirmationDialog had no
     * recipient.
     */
    final String userId;

    LocalizationGridDialog$1(LocalizationGridDialog dialog, CreateGameLocGridDialogBuilder builder, String userId) {
        this.dialog = dialog;
        this.builder = builder;
        this.userId = userId;
    }

    public final void onClick(View view) {
        this.getDialog().dismiss();
        // Clearing this static flag lets showConfirmationDialog open a dialog again; while it is
        // true, any new request returns at once.
        LocalizationGridDialog.dialogShowing = false;
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.DIALOG_DISMISSED));
        String flowName;
        // Maps the entry-point subtype to the analytics flow label; subtypes not listed here give
        // null.
        switch (dialog.subtype) {
            case SmartMatch_CreateGame:
                flowName = "smart_match";
                break;
            case Soloplay_CreateGame:
                flowName = "soloplay";
                break;
            case Versus_CreateGame:
                flowName = "friends";
                break;
            case Leaderboard_CreateGame:
                flowName = "leaderboard";
                break;
            case Recommended_CreateGame:
                flowName = "recommended";
                break;
            case Profile_CreateGame:
                flowName = "profiles";
                break;
            case DeepLink_CreateGame:
                flowName = "deeplink";
                break;
            case Discover_CreateGame:
                flowName = "discover";
                break;
            case Discover_Alpha_CreateGame:
                flowName = "discover_alpha";
                break;
            case Discover_Secondary_CreateGame:
                flowName = "discover_secondary";
                break;
            case DiscoverProfileCard_CreateGame:
                flowName = "discover_profile_card";
                break;
            case DiscoverProfileCard_Alpha_CreateGame:
                flowName = "discover_profile_card_alpha";
                break;
            case DiscoverProfileCard_Secondary_CreateGame:
                flowName = "discover_profile_card_secondary";
                break;
            case EntryNotif_CreateGame:
                flowName = "entry_notif";
                break;
            default:
                flowName = null;
                break;
        }
        if (flowName != null || builder != null || userId != null) {
            // The language is read from the builder's current selection through the outer dialog,
            // so it reports whatever flag was chosen when the user backed out.
            Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm(flowName, null, "no", dialog.getLangaugeForNegativeOnClickListener(builder), null, userId);
        }

    }

}
