/*
 * Immutable value holder for starting a game against a user behind a confirmation dialog. The
 * values are held by the AutoValue_ class it constructs. The five-argument create delegates to the
 * six-argument one with a null callback.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.AutoValue_CreateGameAgainstUserDialogData;

/**
 * All of the information necessary to start a new game against a opponent, with a confirmation dialog.
 */
public abstract class CreateGameAgainstUserDialogData {

    public abstract User user();

    public abstract int dialogType();

    public abstract LocalizationEvent.Subtype subtype();

    public abstract GameCreateType createType();

    public abstract String source();

    /**
     * Returns null when the shorter create was used.
     */
    public abstract AppModelCallback<Game> optionalCallback();

    public static CreateGameAgainstUserDialogData create(User user, int dialogType,
                                                         LocalizationEvent.Subtype subtype, GameCreateType createType,
                                                         String source, AppModelCallback<Game> callback) {
        // Arguments are passed in the same order as the accessors are declared.
        return new AutoValue_CreateGameAgainstUserDialogData(user, dialogType, subtype, createType, source, callback);
    }

    public static CreateGameAgainstUserDialogData create(User user, int dialogType,
                                                         LocalizationEvent.Subtype subtype, GameCreateType createType,
                                                         String source) {
        return create(user, dialogType, subtype, createType, source, null);
    }
}
