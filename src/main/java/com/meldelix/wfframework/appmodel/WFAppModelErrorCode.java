/*
 * Names the failures reported to app-model callbacks; the chat center, for one, reports both an
 * empty cleaned message and a remote InvalidMessage error as InvalidMessage.
 */
package com.meldelix.wfframework.appmodel;

public enum WFAppModelErrorCode {
    UnexpectedFailure, Cancelled, TimedOut, NoConnection, UnknownServerFailure,
    UnauthorizedAccess, UserNotFound, UsernameAlreadyExists, UsernameTooLong,
    IncorrectPassword, UserEmailAlreadyExists, InvalidMessage, ValidationError,
    TooManyGames, TooManyGamesInvite, CouldntMakeGameCurrent, InvalidMove, InvalidOpponent,
    RandomGameAlreadyPending, UnactivatedAccount, PasswordNotSet, MergingAccountsTimedOut, FacebookUserNotFound,
    FacebookAttachFailed, FacebookAlreadyAttached
}
