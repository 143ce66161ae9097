/*
 * Two exits: finish with a success flag, or go on to the next screen.
 */
package com.meldelix.words.ui.findsomeone;

// Implemented by FindSomeoneActivity.
public interface StoreListener {
    void finishWithResult(boolean success);

    void openNextScreen();
}
