package com.meldelix.words.ui.gameslist;

/**
 * The Words game list's own dialogs; getId is the id they are shown and built under.
 */
public enum GameListDialogId {
    CreateGameNoTurnUserNamePrompt,
    CreateGameNoTurnFacebookUserPrompt,
    GameCreationLimitPrompt,
    GameCreationLimitIncreaseSuccess,
    GameCreationLimitIncreaseError;

    public int getId() {
        return ordinal();
    }
}
