/*
 * Ids are ordinals, so reordering or inserting constants changes the existing ids.
 */
package com.meldelix.wfframework.ui.facebook;

/**
 * The dialogs of the Facebook contacts screen; a dialog's id is the ordinal.
 */
enum DialogType {
    Loading,
    RefreshFacebook,
    CreateGame,
    StartGamePrompt,
    NoNetwork,
    Error
}
