package com.meldelix.words.ui.game;

/**
 * The Words game screen's own dialogs and task states. a() is the id they are shown and dismissed
 * under; it starts at 100 so that it stays apart from the framework game dialogs, whose ids are
 * their ordinals.
 */
public enum WordsGameDialog {
    SkipTurn,
    PassDialog,
    ResignDialog,
    Invite,
    SelectLetter,
    NetworkError,
    ContactingServer,
    Calculating,
    CalculatingBestWords,
    CalculatingWordStrength,
    BestWordsError,
    SettingTheme,
    ConsumingTilePile,
    ConsumingReveal,
    InspirationConfirmation,
    NudgeRequest,
    CelebrityWordOMeter,
    CelebrityFiveWordsDialog,
    DailyChallengeGameSubmitDialog,
    CreateGameLapserUXInvitationPrompt,
    CreateGameNoTurnUserNamePrompt,
    CreateGameNoTurnFacebookUserPrompt;

    public int a() {
        return 100 + ordinal();
    }
}
