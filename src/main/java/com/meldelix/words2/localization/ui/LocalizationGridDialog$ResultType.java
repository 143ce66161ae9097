/*
 * Chooses the button listeners: NEGATIVE gives a positive button that saves nothing.
 */
package com.meldelix.words2.localization.ui;

public enum LocalizationGridDialog$ResultType {
    NONE,
    POSITIVE,
    NEGATIVE;
}
