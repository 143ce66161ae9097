/*
 * Failure reasons handed to WFRemoteServiceCallback.onError, covering connection and client
 * problems as well as account, validation and game rules. The trailing numbers match each
 * constant's ordinal(), so inserting or reordering constants changes the later ordinals and leaves
 * those numbers stale.
 */
package com.meldelix.wfframework.remoteservice;

public enum WFRemoteServiceErrorCode {
    Unrecognized,                     //    0
    NoConnection,                     //    1
    TimedOut,                         //    2
    InternalServerError,              //    3
    InternalClientError,              //    4
    UnauthorizedAccess,               //    5
    EmailAlreadyExists,               //    6
    IncorrectPassword,                //    7
    UserNotFound,                     //    8
    UsernameAlreadyExists,            //    9
    UsernameTooLong,                  //   10
    UnactivatedAccount,               //   11
    LoginFailed,                      //   12
    InvalidMessage,                   //   13
    ValidationFailed,                 //   14
    TooManyGames,                     //   15
    ServiceTooManyGames,              //   16
    InvalidMove,                      //   17
    PasswordNotSet,                   //   18
    AccountMergeInProgress,           //   19
}
