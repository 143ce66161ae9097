/*
 * CreateGameDialogHelper calls onShowCreateGamePrompt after recording a game; on Play it calls
 * onCreateGameStarted, then either onCreateGameFinished followed by onOpenGame, or
 * onCreateGameFailed with the message.
 */
package com.meldelix.wfframework.ui.general;

/**
 * The screen that hosts a CreateGameDialogHelper: it shows the helper's prompt (the dialog that
 * createDialog builds) and its progress, and opens the game the player chose.
 */
public interface ProgressCallbacks {
    void onShowCreateGamePrompt();

    void onCreateGameStarted();

    void onCreateGameFinished();

    void onCreateGameFailed(String error);

    void onOpenGame();
}
