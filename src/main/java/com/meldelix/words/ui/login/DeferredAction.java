/*
 * Ten named actions of the login screens, from HideAll to GwfSyncPassword; their ordinals follow
 * this declared order.
 */
package com.meldelix.words.ui.login;

// Values that the screens of this package pass around by name.
public enum DeferredAction {
    HideAll,
    Options,
    Connecting,
    GwfLogin,
    PickUsername,
    EnterPassword,
    IncorrectPassword,
    GwfSyncEmail,
    RemoveProgress,
    GwfSyncPassword
}
