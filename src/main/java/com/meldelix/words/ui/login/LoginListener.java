/*
 * Each panel of the view reports its buttons here, and most methods hand over just the value
 * typed. onEmailContinue instead passes the view, so the listener reads the email itself.
 */
package com.meldelix.words.ui.login;

/**
 * Hears the buttons and fields of UserLoginViewPhone's panels (UserLoginFragmentPhone implements
 * it).
 */
public interface LoginListener {
    /** The select-login panel's Facebook button */
    void onFacebookLoginClicked();

    /** The select-login panel's email (GWF) button */
    void onGwfLoginClicked();

    /** The support link */
    void onHelpClicked();

    /** The email panel's continue, with the view to read the email from */
    void onEmailContinue(UserLoginViewPhone view);

    /** The email panel's cancel */
    void onEmailLoginCancel();

    /**
     * Continue with the username entered.
     */
    void onUsernameContinue(String username);

    /**
     * Cancel from the same username step, with nothing passed on.
     */
    void onUsernameCancel();

    /** The welcome-back panel's continue, with the password typed */
    void onPasswordResume(String password);

    /**
     * Back from the welcome-back panel; unlike onPasswordResume, no password is passed.
     */
    void onPasswordBack();

    /** The sync panel's email */
    void onEmailSubmitted(String email);

    /** Syncing with the typed email and password is accepted */
    void onSyncPositive();

    /** Syncing is declined */
    void onSyncNegative();

    /** Back from the sync password panel to the sync email panel */
    void onSyncEmailRetry();
}
