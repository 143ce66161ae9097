/*
 * Completes a pending create-game request once a language has been chosen, routing by the
 * localization event's subtype. Each subtype reads its own layout of the args array and passes the
 * chosen language code and board mode on to the activity. Whatever the subtype, it then
 * deregisters the activity from language-selected events and clears dialogPending.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.ui.localization.LocalizationManager;
import com.meldelix.wwf2.free.R;

final class Words2UXActivity$38 implements Runnable {
    final Words2UXActivity activity;
    final Object[] args;
    final LocalizationEvent event;

    Words2UXActivity$38(Words2UXActivity words2UXActivity, LocalizationEvent localizationEvent, Object[] objArr) {
        this.activity = words2UXActivity;
        this.event = localizationEvent;
        this.args = objArr;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Subtypes not listed here fall through to the cleanup below without starting any game.
        switch (this.event.subtype) {
            case Profile_CreateGame:
            case Versus_CreateGame:
            case Leaderboard_CreateGame:
            case Recommended_CreateGame:
            case Discover_CreateGame:
            case EntryNotif_CreateGame:
                // Both types are checked first; if args[0] is not a User or args[1] not an
                // Integer, nothing is created, but cleanup still runs.
                if ((this.args[0] instanceof User) && (this.args[1] instanceof Integer)) {
                    User user = (User) this.args[0];
                    // The Integer in args[1] becomes the first argument and the user's id the
                    // second.
                    this.activity.onCustomDialogPositiveButtonClicked(((Integer) this.args[1]).intValue(), user.getUserId(), LocalizationManager.toLanguageCode(this.event.language), this.event.boardMode);
                    break;
                }
                break;
            case SmartMatch_CreateGame:
                // No enter animation (0) is set; the departing screen slides out to the bottom.
                this.activity.overridePendingTransition(0, R.anim.push_out_to_bottom);
                // This branch casts without checking: args[0] must be an Integer and args[1] a
                // Long user id, the reverse order of the branch above.
                this.activity.onCustomDialogPositiveButtonClicked(((Integer) this.args[0]).intValue(), ((Long) this.args[1]).longValue(), LocalizationManager.toLanguageCode(this.event.language), this.event.boardMode);
                break;
            case Soloplay_CreateGame:
                // Solo play needs only args[0], an Integer, and opens the solo create dialog
                // instead of creating a game directly.
                Words2UXActivity.showSoloplayCreateDialog(this.activity, (Integer) this.args[0], LocalizationManager.toLanguageCode(this.event.language), this.event.boardMode);
                break;
        }
        // Unregistering here keeps a later language selection from re-running this flow.
        EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this.activity);
        // Clearing the flag lets other dialogs be queued again.
        this.activity.dialogPending = false;
    }
}
