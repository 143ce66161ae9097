package com.meldelix.wfframework.ui.login;

/**
 * Hears the buttons and fields of UserLoginView's panels (the login screen that shows the view).
 */
public interface StatsProvider {
    /** The panel the player moved to */
    void onPanelSelected(FooterItem item);

    /** The options panel's email (GWF) login button */
    void onGwfLoginClicked();

    /** The options panel's Facebook button */
    void onFacebookLoginClicked();

    /** The password panel's OK, with the username and password typed */
    void onLogin(String username, String password);

    /** The password panel's OK with no password typed */
    void onPasswordMissing();

    /** The email login panel's OK, with the email typed (may be empty) */
    void onEmailSubmitted(String email);

    /** Enter on the username field: the view to read the username from */
    void onSubmit(UserLoginView view);
}
