/*
 * Because the id is the ordinal, inserting or reordering constants changes every later dialog's
 * id.
 */
package com.meldelix.words.ui.login;

// The dialogs of this package's screens; a dialog's id is its ordinal.
public enum DialogType {
    Upgrading,
    NoNetwork,
    Deauthorized,
    FacebookAuthMethod,
    IncorrectPassword,
    BadEmail,
    Error,
    GWFSyncError
}
