package com.meldelix.words2.ui.chat;

import android.view.View;

import com.meldelix.words2.Words2Application;

final class ChatFragment$45 implements View.OnClickListener
{
    final ChatFragment chatFragment;
    
    ChatFragment$45(final ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }
    
    @Override
    public final void onClick(final View view) {
        // The banner is marked seen when the fade starts, so it counts as seen even if the
        // animation never finishes.
        this.chatFragment.bannerLayout.animate().alpha(0.0f).setListener(new ChatFragment$45$1(this)).start();
        Words2Application.getInstance().getUserCenter().getUserPreferences().markZChatBannerSeen();
    }
}
