/*
 * Cancel listener, attached only when showConfirmationDialog is asked for a cancelable dialog; it
 * runs when the dialog is cancelled rather than closed by a button. It clears dialogShowing and
 * dispatches DIALOG_DISMISSED. For create-game builders, it maps the subtype to a flow label and
 * counts a "no" confirmation with the selected language and the opponent's id.
 */
package com.meldelix.words2.localization.ui;

import android.content.DialogInterface;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.user.data.User;

final class LocalizationGridDialog$11 implements DialogInterface.OnCancelListener {
    final LocalizationGridDialog dialog;
    final ConfirmationDialogBuilder builder;
    final User user;

    LocalizationGridDialog$11(LocalizationGridDialog dialog, ConfirmationDialogBuilder builder, User user) {
        this.dialog = dialog;
        this.builder = builder;
        this.user = user;
    }

    public final void onCancel(DialogInterface dialogInterface) {
        LocalizationGridDialog.dialogShowing = false;
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.DIALOG_DISMISSED));
        // FTUE builders skip analytics here; only the create-game builder has a single selected
        // language to report.
        if (builder instanceof CreateGameLocGridDialogBuilder) {
            String flowName;
            // Same mapping as the negative-button listener, except that Profile_CreateGame and
            // DeepLink_CreateGame are not listed here, so for those subtypes flowName is null and
            // nothing is counted on cancel.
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
            if (flowName != null) {
                // A missing recipient sends a null user id rather than failing.
                Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm(flowName, null, "no", ((CreateGameLocGridDialogBuilder) builder).getSelectedLanguage().toLanguageAndCountryCode(), null, user != null ? String.valueOf(user.getUserId()) : null);
            }
        }

    }

}
