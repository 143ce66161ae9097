package com.meldelix.words2.auth.ui;

/**
 * The states of the auth flow, listed from Splash through Loading to Finish.
 */
public enum Words2AuthFragment$Configuration {
    Splash,
    Welcome,
    LoginWithoutPassword,
    LoginWithPassword,
    LoginZPIDFB,
    LoginZPIDGWF,
    GooglePlusSecondary,
    Loading,
    Finish
}
