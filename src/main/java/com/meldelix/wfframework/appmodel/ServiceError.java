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
    /** Any other failure (network, server) */
    Unknown
}
