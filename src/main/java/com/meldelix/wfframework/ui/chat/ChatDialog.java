/*
 * Because ids are ordinals, reordering these constants changes every dialog's id.
 */
package com.meldelix.wfframework.ui.chat;

/**
 * The dialogs of the chat screen; a dialog's id is the ordinal.
 */
enum ChatDialog {
    Sending,
    CreateGamePrompt,
    CreatingGame,
    Error
}
