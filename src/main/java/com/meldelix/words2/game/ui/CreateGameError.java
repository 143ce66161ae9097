package com.meldelix.words2.game.ui;

import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf2.free.AutoValue_CreateGameError;

/**
 * Error in the flow of starting a new game against an opponent.
 */
public abstract class CreateGameError {
    public abstract AppModelErrorCode appModelErrorCode();

    public abstract String errorMessage();

    /**
     * Pairs an app-model error code with its message for the create-game flow.
     */
    public static CreateGameError create(AppModelErrorCode appModelError, String errorMessage) {
        return new AutoValue_CreateGameError(appModelError, errorMessage);
    }
}
