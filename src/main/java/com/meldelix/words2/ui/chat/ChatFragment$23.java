/*
 * Key listener that turns an Enter key press into a newline appended to the message input.
 */
package com.meldelix.words2.ui.chat;

import android.view.KeyEvent;
import android.view.View;

final class ChatFragment$23 implements View.OnKeyListener {
    final ChatFragment fragment;

    ChatFragment$23(final ChatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(final View view, final int keyCode, final KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            this.fragment.messageInput.append("\n");
            // Returning true consumes the key-down, so Enter gets no further handling; the key-up
            // and all other keys return false and pass through.
            return true;
        }
        return false;
    }
}
