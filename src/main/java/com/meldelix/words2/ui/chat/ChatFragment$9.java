package com.meldelix.words2.ui.chat;

import android.view.View;
import com.meldelix.wwf2.free.R$drawable;

final class ChatFragment$9 implements Runnable
{
    final ChatFragment chatFragment;
    
    ChatFragment$9(final ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }
    
    @Override
    public final void run() {
        // 0 is View.VISIBLE; the keyboard is shown and the button switches to its "on" icon.
        this.chatFragment.stickersKeyboard.setVisibility(View.VISIBLE);
        this.chatFragment.updateStickerState(true);
        this.chatFragment.stickerButton.setImageResource(R$drawable.icon_sticker_on);
    }
}
