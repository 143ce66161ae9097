/*
 * Dismiss listener for the delete confirmation. Unless the confirm handler set unusedFlag, the
 * dismissal is a cancel, so it clears the view-animating state and logs a cancel event.
 */
package com.meldelix.words2.ui.chat;

import android.content.DialogInterface;

import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class ChatFragment$16 implements DialogInterface.OnDismissListener {
    final ChatFragment fragment;

    ChatFragment$16(final ChatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        if (!this.fragment.unusedFlag) {
            this.fragment.setViewAnimating(false);
            Words2ZTrackHelper.getInstance().countDeleteMessages("delete_confirmation", "cancel");
        }
        // Cleared after every dismissal so the flag never carries over into the next dialog.
        this.fragment.unusedFlag = false;
    }
}
