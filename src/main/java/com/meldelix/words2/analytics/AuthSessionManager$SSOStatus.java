package com.meldelix.words2.analytics;

/**
 * The explicit numbers, not the ordinal, are what getSSOStatus reports.
 */
public enum AuthSessionManager$SSOStatus {
    NewUser(0),
    SSO(1),
    ZPIDFB(2),
    ZPIDGWF(3),
    LoggedOut(4)
    ;

    private int value;

    AuthSessionManager$SSOStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
