/*
 * Click handler that toggles the stickers keyboard based on stickersKeyboardShowing. When the
 * keyboard is hidden it counts the click and shows the keyboard; otherwise it hides it.
 */
package com.meldelix.words2.ui.chat;

import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class ChatFragment$43 implements View.OnClickListener {
    final ChatFragment fragment;

    ChatFragment$43(final ChatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        if (!this.fragment.stickersKeyboardShowing) {
            Words2ZTrackHelper.getInstance().countStickersKeyboardClicked();
            this.fragment.showStickersKeyboard();
            return;
        }
        this.fragment.hideStickersKeyboard();
    }
}
