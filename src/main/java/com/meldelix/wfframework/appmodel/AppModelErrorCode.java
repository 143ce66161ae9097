package com.meldelix.wfframework.appmodel;

/**
 * App-level error codes passed to AppModelCallback.onError. AppModelCenter reports a missing
 * current user as UnknownServerFailure and a missing game as GameNotFound. ChatCenter maps the
 * remote InvalidMessage error to InvalidChatMessage and passes other remote errors to the base
 * callback. Inserting or reordering constants changes ordinal() values and the order of values(),
 * so any code relying on either would see different results.
 */
public enum AppModelErrorCode {
    /** The operation failed for some unexpected reason. */
    UnexpectedFailure,

    /** The user requested a cancel of the operation. */
    Canceled,

    /** The operation timed out before it was able to execute successfully. */
    Timeout,

    /** The operation could not execute because of a lack of network connectivity. */
    NoConnection,

    /** An unexpected error occurred while servicing the request. */
    UnknownServerFailure,

    /** The operation was rejected as unauthorized. */
    UnauthorizedAccess,

    /** The operation was rejected, because the accounts for the user are merging.  */
    AccountMergeInProgress,

    /** User not found. */
    UserNotFound,

    /** The operation was rejected specifically because the move wasn't found. */
    MoveNotFound,

    /** The operation was rejected because the game was not found for the current user. */
    GameNotFound,

    /** The server responded that chat message was not found by the unique id sent. */
    ChatMessageNotFound,

    /** The server responded that leaderboard entry was not found by the unique id sent. */
    LeaderboardEntryNotFound,

    /** Someone else has already taken this username. */
    UsernameAlreadyExists,

    /** The username is too long. */
    UsernameTooLong,

    /** The operation failed because the incorrect account password was provided in a context that requires a correct password. */
    IncorrectPassword,

    /** The operation could not complete, because the specified email address is already associated with another user account. */
    UserEmailAlreadyExists,

    /** The user tried to send an invalid chat message. */
    InvalidChatMessage,

    /** Versioning or validation error. */
    ValidationError,

    /** Too many games for normal request. */
    TooManyGames,
    /** Too many games for invite request. */
    TooManyGamesInvite,

    /** After sending move server is unable to load game as the new current game. */
    CouldntMakeGameCurrent,

    /** Invalid move sent to the API. */
    InvalidMove,

    /** Invalid game opponent. */
    InvalidOpponent,

    /** User has an existing random game pending. */
    RandomGameAlreadyPending,

    /** User has reached the maximum random game searches allowed. */
    MaxRandomGameSearchesReached,

    /** User account is unactivated. */
    UnactivatedAccount,

    /** User account has no password set. */
    PasswordNotSet,

    /** Merging accounts timed out waiting for the remote server to respond. */
    MergingAccountsTimedOut,

    /** Facebook user not found. */
    FacebookUserNotFound,
    /** Facebook attach failed. */
    FacebookAttachFailed,
    /** A log in or a merger performed on an account that is already associated with a facebook account. */
    FacebookAlreadyAttached,
    /** Facebook account mismatch. */
    FacebookMismatch,

    /** Could not identify game purchaser. */
    CouldntIdentifyPurchaseUser,

    /** Remote content fetch failed. */
    RemoteContentFetchFailed,

    /** ATT sms validation request sent to their phone. */
    AttSmsValidationRequestSent,
    /** ATT sms validation , unkown failure */
    AttSmsValidationUnkownFailure,

    /** Google user not found. */
    GoogleUserNotFound,

    /** Device ID Invalid. */
    InvalidDeviceId,

    /** Coach has retired **/
    CoachRetired,

    /** Too many offline games. **/
    TooManyOfflineGames,

    /** Dictionary definition for word not found **/
	DictionaryDefinitionNotFound;
}
