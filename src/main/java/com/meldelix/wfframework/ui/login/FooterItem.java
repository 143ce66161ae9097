/*
 * A plain enum with no fields; its values are passed to onPanelSelected when the player moves
 * between panels.
 */
package com.meldelix.wfframework.ui.login;

/**
 * The panels of UserLoginView that showPanel brings up: none (the current one hidden), the login
 * options, the email (GWF) login, picking a username, entering the password, and connecting.
 */
public enum FooterItem {
    HideAll,
    Options,
    GwfLogin,
    PickUsername,
    EnterPassword,
    Connecting
}
