/*
 * Text watcher for the message input. It enables the send button only while text is present and
 * sends typing started or stopped to match.
 */
package com.meldelix.words2.ui.chat;

import android.text.Editable;
import android.text.TextWatcher;

final class ChatFragment$42 implements TextWatcher {
    final ChatFragment fragment;

    ChatFragment$42(final ChatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        this.fragment.sendButton.setEnabled(editable.length() > 0);
        // Every non-empty edit sends typing started again, so each keystroke reports typing. Only
        // clearing the field to zero length sends typing stopped.
        if (editable.length() > 0) {
            this.fragment.sendTypingStarted();
            return;
        }
        if (editable.length() == 0) {
            this.fragment.sendTypingStopped();
        }
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }
}
