/*
 * Login keys resolved through AssetRegistry, which returns 0 for any the game left unregistered.
 */
package com.meldelix.wfframework;

/**
 * The login screen's assets that a game can register: its logo and the background of its panels.
 */
public enum LoginAsset implements AssetKey {
    LoginLogo,
    LoginBoxBackground,
    LoginIcon,
    LoginFacebookButtonBackground,
    LoginGwfButtonBackground
}
