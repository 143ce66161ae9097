package com.meldelix.wfframework.remoteservice;

/**
 * SimpleRemoteServiceCallback.onError maps only some of these values. Every other value falls
 * through to the generic unexpected-failure message.
 */
public enum RemoteServiceErrorCode {
    Unrecognized,
    NoConnection,
    Timeout,
    InternalServerError,    // Server-side error
    InternalClientError,    // Client-side error
    UnauthorizedAccess,
    EmailAlreadyExists,
    IncorrectPassword,
    UserNotFound,
    UsernameAlreadyExists,
    UsernameTooLong,
    UnactivatedAccount,
    LoginFailed,
    InvalidMessage,
    ValidationFailed,
    TooManyGames,
    ServiceTooManyGames,
    InvalidMove,
    PasswordNotSet,
    AccountMergeInProgress,
    OpenChallengePostFailure,
    NoMatchingGoogleUser,
    GDPRAccountSuspended,
    AttSmsValidationRequestSent,
    // HTTP 412: the server refused the request because its precondition no longer holds
    PreconditionFailed
}
