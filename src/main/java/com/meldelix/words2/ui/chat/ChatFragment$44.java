package com.meldelix.words2.ui.chat;

import android.view.View;
import android.widget.AdapterView;

import com.meldelix.words2.ui.chat.stickers.StickersManager;

final class ChatFragment$44 implements AdapterView.OnItemClickListener
{
    final ChatFragment chatFragment;
    
    ChatFragment$44(final ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }
    
    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        // Taps are ignored while a send is in progress; the tapped grid position is mapped to a
        // sticker name before sending.
        if (!this.chatFragment.sendingMessage) {
            this.chatFragment.sendSticker(StickersManager.getInstance().getStickerNameFromPosition(n));
            this.chatFragment.closeStickersKeyboard(true);
        }
    }
}
