/*
 * Dismiss listener for the delete-button dialog. When no button has set unusedFlag, the dismissal
 * counts as a plain dismiss: it clears the view-animating state and logs a dismiss event.
 */
package com.meldelix.words2.ui.chat;

import android.content.DialogInterface;

import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class ChatFragment$13 implements DialogInterface.OnDismissListener {
    final ChatFragment fragment;

    ChatFragment$13(final ChatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        if (!this.fragment.unusedFlag) {
            this.fragment.setViewAnimating(false);
            Words2ZTrackHelper.getInstance().countDeleteMessages("delete_button", "dismiss");
        }
        // Reset on every dismissal so the next dialog starts with the flag false.
        this.fragment.unusedFlag = false;
    }

}
