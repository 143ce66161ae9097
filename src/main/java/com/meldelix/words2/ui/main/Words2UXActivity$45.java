/*
 * Asks the no-turn UX manager to show its dialog, if appropriate, inside the activity's
 * reactDialogHost.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.words2.managers.NoTurnUXManager;

final class Words2UXActivity$45 implements Runnable {
    final Words2UXActivity activity;

    Words2UXActivity$45(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The manager decides whether a dialog is shown.
        NoTurnUXManager.getInstance().showDialogIfAppropriate(this.activity.reactDialogHost);
    }
}
