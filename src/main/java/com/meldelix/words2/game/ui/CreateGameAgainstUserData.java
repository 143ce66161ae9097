package com.meldelix.words2.game.ui;

import androidx.annotation.Nullable;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf2.free.AutoValue_CreateGameAgainstUserData;

/**
 * All of the information necessary to start a new game against a opponent.
 */
public abstract class CreateGameAgainstUserData {

    public abstract long userId();

    /**
     * True when userId holds the opponent's Meldelix account id instead of a game user id.
     */
    public abstract boolean useMeldelixAccountId();

    public abstract GameCreateType createType();

    public abstract GameLanguage gameLanguage();

    @Nullable
    public abstract String source();

    /**
     * The overload without a callback supplies null here.
     */
    @Nullable
    public abstract AppModelCallback<Game> optionalCallback();

    /**
     * Builds the generated value class, which compares instances by their field values.
     */
    public static CreateGameAgainstUserData create(long userId, GameCreateType createType, GameLanguage language,
                                                   String source, AppModelCallback<Game> callback) {
        return new AutoValue_CreateGameAgainstUserData(userId, false, createType, language, source, callback);
    }

    /**
     * With useMeldelixAccountId true, userId is taken as the opponent's Meldelix account id. No
     * callback is passed.
     */
    public static CreateGameAgainstUserData create(long userId, boolean useMeldelixAccountId, GameCreateType createType,
                                                   GameLanguage language, String source) {
        return new AutoValue_CreateGameAgainstUserData(userId, useMeldelixAccountId, createType, language, source, null);
    }

    /**
     * Same as above, but passes null as the callback.
     */
    public static CreateGameAgainstUserData create(long userId, GameCreateType createType, GameLanguage language,
                                                   String source) {
        return create(userId, createType, language, source, null);
    }
}
