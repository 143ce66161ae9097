/*
 * Opens the language grid for creating a game with the chosen user. Before the dialog shows, the
 * target activity is registered for LOC_LANGUAGE_SELECTED, with the user and 79 as event
 * arguments, and for DIALOG_DISMISSED, so it hears both the selection and the close. The dialog
 * uses the create-game experience, the versus create-game subtype and the fast mode manager's
 * fast-play default.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;

final class Words2UXActivity$21$1 implements Runnable {
    final User user;
    final Words2UXActivity$21 callback;

    Words2UXActivity$21$1(Words2UXActivity$21 callback, User user) {
        this.callback = callback;
        this.user = user;
    }

    @Override
    public final void run() {
        LocalizationGridDialog localizationGridDialog = new LocalizationGridDialog();
        EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this.callback.targetActivity, this.user, Integer.valueOf(79));
        EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, this.callback.targetActivity);
        localizationGridDialog.onLanguageGridShow(this.callback.targetActivity, LocalizationGridDialog.DialogExperience.CREATE_GAME, this.user, LocalizationEvent.Subtype.Versus_CreateGame, Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn());
    }
}
