/*
 * The five failure kinds a ResultListener can receive.
 */
package com.meldelix.wfframework.appmodel;

/**
 * Why a request failed, as a ResultListener hears it (the same names as ServiceError).
 */
public enum ErrorType {
    UserNotFound,
    TooManyGames,
    TooManyGamesInvite,
    UnauthorizedTwitterAccess,
    Unknown
}
