/*
 * Asks the application's react-friends manager to show its dialog, if its own conditions allow,
 * hosted by the activity's reactDialogHost.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.words2.Words2Application;

final class Words2UXActivity$42 implements Runnable {
    final Words2UXActivity activity;

    Words2UXActivity$42(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Whether a dialog actually appears is decided by the manager, not here.
        Words2Application.getInstance().getReactFriendsManager().showReactDialogIfPossible(this.activity, this.activity.reactDialogHost);
    }
}
