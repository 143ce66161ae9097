/*
 * States for which of the board-mode selector and language grid the dialog shows; they pick the
 * margins.
 */
package com.meldelix.words2.localization.ui;

public enum LocalizationGridDialog$GridDialogVisibleComponents {
    FAST_MODE_AND_LOCALIZATION_VISIBLE,
    LOCALIZATION_ONLY_VISIBLE,
    FAST_MODE_ONLY_VISIBLE,
}
