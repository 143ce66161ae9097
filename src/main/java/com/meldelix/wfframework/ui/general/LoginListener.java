package com.meldelix.wfframework.ui.general;

/**
 * A screen that hears the steps of a login started on its behalf, and tells which kind of login
 * it asks for.
 */
public interface LoginListener {
    /** The kind of login a screen asks for; None when it asks for none. */
    enum LoginMode {
        None
    }

    void onLoginStarted();

    void onLoginSucceeded();

    void onLoginCancelled();

    void onLoginFailed(String message);

    void onLoginFinished();

    LoginMode getLoginMode();
}
