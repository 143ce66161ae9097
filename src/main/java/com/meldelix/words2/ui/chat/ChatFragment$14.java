/*
 * Dialog click handler whose only effect is to clear the fragment's view-animating state,
 * whichever button index was pressed.
 */
package com.meldelix.words2.ui.chat;

import android.content.DialogInterface;

final class ChatFragment$14 implements DialogInterface.OnClickListener {
    final ChatFragment fragment;

    ChatFragment$14(final ChatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        this.fragment.setViewAnimating(false);
    }

}
