package com.meldelix.words2.base.appmodel;

/**
 * Failure reasons from app model operations. Refer to constants by name; ordinal() and values()
 * positions shift if constants are inserted or reordered.
 */
public enum AppModelErrorCode
{
    UnexpectedFailure,
    Canceled,
    Timeout,
    NoConnection,
    UnknownServerFailure,
    UnauthorizedAccess,
    AccountMergeInProgress,
    UserNotFound,
    MoveNotFound,
    GameNotFound,
    UsernameAlreadyExists,
    UsernameTooLong,
    IncorrectPassword,
    UserEmailAlreadyExists,
    ValidationError,
    TooManyGames,
    TooManyGamesInvite,
    CouldntMakeGameCurrent,
    InvalidMove,
    InvalidPartialMove,
    InvalidGameAction,
    InvalidOpponent,
    InvalidLanguage,
    RandomGameAlreadyPending, 
    MaxRandomGameSearchesReached,
    UnactivatedAccount,
    PasswordNotSet,
    GDPRAccountSuspended,
    FacebookUserNotFound,
    FacebookAttachFailed,
    FacebookAlreadyAttached,
    FacebookMismatch,
    RemoteContentFetchFailed,
    InvalidDeviceId,
    AdFailed,
    GameActionSubmissionInProgress,
    UpdateTokenFailed,
}
