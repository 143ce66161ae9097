package com.meldelix.words2.game.ui;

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

    public abstract GameCreateType createType();

    public abstract GameLanguage gameLanguage();

    public abstract String source();

    /**
     * The overload without a callback supplies null here.
     */
    public abstract AppModelCallback<Game> optionalCallback();

    /**
     * Builds the generated value class, which compares instances by their field values.
     */
    public static CreateGameAgainstUserData create(long userId, GameCreateType createType, GameLanguage language,
                                                   String source, AppModelCallback<Game> callback) {
        return new AutoValue_CreateGameAgainstUserData(userId, createType, language, source, callback);
    }

    /**
     * Same as above, but passes null as the callback.
     */
    public static CreateGameAgainstUserData create(long userId, GameCreateType createType, GameLanguage language,
                                                   String source) {
        return create(userId, createType, language, source, null);
    }
}
