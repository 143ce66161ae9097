package com.meldelix.wwf2.free;

/**
 * Screen that the auth fragment shows.
 */
public enum AuthState {
    Splash,
    Loading,
    Welcome,
    LoginWithPassword,
    LoginWithoutPassword,
    LoginZPIDFB,
    LoginZPIDGWF,
    GooglePlusSecondary,
    Finish
}
