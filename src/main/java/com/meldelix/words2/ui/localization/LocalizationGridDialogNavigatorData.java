package com.meldelix.words2.ui.localization;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.LocalizationGridDialogNavigatorDataBuilder;

/**
 * Argument bundle for LocalizationGridDialogNavigator. Instances come only from builder(), and
 * execute reads every accessor once per call.
 */
public abstract class LocalizationGridDialogNavigatorData {

    /**
     * @return The experience the dialog is shown with
     */
    public abstract LocalizationGridDialog.DialogExperience dialogExperience();

    /**
     * @return The current user.
     */
    public abstract User user();

    /**
     * @return Localization pack subtype to show in dialog
     */
    public abstract LocalizationEvent.Subtype localizationEventSubtype();

    /**
     * @return GB treatment for whether to start FTUE in Quick Play
     */
    public abstract boolean gbFTUEDefaultToFastPlay();


    /**
     * @return This is the event handler used to subscribe to events driven from the dialog. Callers of the navigator
     * can consume events from the dialog.
     */
    public abstract EventBus.IEventHandler eventHandler();

    /* Supply a builder */
    public static Builder builder() {
        // The concrete builder is in another package. Adding or renaming an abstract property here
        // means that builder must implement it too.
        return new LocalizationGridDialogNavigatorDataBuilder();
    }

    /**
     * Builder for the navigator data
     */
    public static abstract class Builder {

        public abstract Builder dialogExperience(LocalizationGridDialog.DialogExperience dialogExperience);

        public abstract Builder user(User user);

        public abstract Builder localizationEventSubtype(LocalizationEvent.Subtype localizationEventSubtype);

        public abstract Builder gbFTUEDefaultToFastPlay(boolean gbFtueDefaultToFastPlay);

        public abstract Builder eventHandler(EventBus.IEventHandler eventHandler);

        public abstract LocalizationGridDialogNavigatorData build();
    }
}
