/*
 * Callback interface with two argument-less methods; a host implements both to hear how the screen
 * ends.
 */
package com.meldelix.wfframework.ui.facebook;

/**
 * The host of the rename screen that a Facebook player uses to set the name shown to friends
 * (WordsGWFRenameActivity): told when the screen is cancelled or closed.
 */
public interface FacebookShareListener {
    void onCancel();

    void close();
}
