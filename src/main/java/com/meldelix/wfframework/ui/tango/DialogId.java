/*
 * Dialog ids are ordinals, so inserting or reordering constants changes the id of every constant
 * after the change.
 */
package com.meldelix.wfframework.ui.tango;

/**
 * The dialogs of the Tango contacts screen; a dialog's id is the ordinal.
 */
public enum DialogId {
    Loading,
    RefreshTango,
    CreateGame,
    StartGamePrompt,
    NoNetwork,
    Error
}
