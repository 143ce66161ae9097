/*
 * Base for input checks. A subclass decides validity in isValid, keeps the outcome, and reports it
 * through getMessage, so callers must call isValid before reading the message.
 */
package com.meldelix.words2.zlmc.ui;

import android.content.Context;

/**
 * Checks one value a player typed. isValid answers the latest check, and getMessage gives the
 * message to show for it, or null when the value passed.
 */
public abstract class AbstractValidator {

    /**
     * Reads the message strings.
     */
    protected final Context context;

    public AbstractValidator(Context context) {
        this.context = context;
    }

    public abstract boolean isValid(String value);

    public abstract String getMessage();
}
