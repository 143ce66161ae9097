/*
 * Values stored by the GDPR repository and pushed through the user-state relay.
 */
package com.meldelix.words2.gdpr.data;

/**
 * The account's standing under GDPR, as the server reports it: in good standing, suspended while
 * a data request is handled, or blocked.
 */
public enum GdprUserState {
    NONE,
    SUSPENDED,
    BLOCKED
}
