package com.meldelix.wfframework.appmodel;

/**
 * Why a service request failed, as a ServiceCallback hears it.
 */
public enum ServiceError {
    /** The player asked for does not exist */
    UserNotFound,
    /** The user has as many games going as allowed */
    TooManyGames,
    /** The invited player has as many games going as allowed */
    TooManyGamesInvite,
    /** The player's Twitter account no longer lets the game post */
    UnauthorizedTwitterAccess,
    /** Any other failure (network, server) */
    Unknown
}
