/*
 * Positive-button listener used when the result type is NEGATIVE. It clears dialogShowing,
 * dismisses the dialog and dispatches LANGUAGES_ENABLED_UPDATED_DIALOG without saving any language
 * choice. For create-game builders with a known flow, it counts a "no" confirmation with the
 * selected language and the opponent's id.
 */
package com.meldelix.words2.localization.ui;

import android.view.View;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.user.data.User;

final class LocalizationGridDialog$10 extends ConfirmationDialogBuilder.DialogClickListener {
    final LocalizationGridDialog dialog;
    final ConfirmationDialogBuilder builder;
    /**
     * Flow label computed from the subtype in showConfirmationDialog; a null value skips tracking.
     */
    final String flowName;
    final User user;

    LocalizationGridDialog$10(LocalizationGridDialog dialog, ConfirmationDialogBuilder builder, String flowName, User user) {
        this.dialog = dialog;
        this.builder = builder;
        this.flowName = flowName;
        this.user = user;
    }

    public final void onClick(View view) {
        LocalizationGridDialog.dialogShowing = false;
        this.getDialog().dismiss();
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG));
        // FTUE builders fail the instanceof test, so only game creation is tracked here.
        if (builder instanceof CreateGameLocGridDialogBuilder && flowName != null) {
            CreateGameLocGridDialogBuilder addDialogBuilder = (CreateGameLocGridDialogBuilder) builder;
            Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm(flowName, null, "no", addDialogBuilder.getSelectedLanguage().toLanguageAndCountryCode(), null, user != null ? String.valueOf(user.getUserId()) : null);
        }

    }

}
