package com.meldelix.words2.ui.chat;

import android.animation.Animator;

import android.view.View;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.utils.AnimUtils$SimpleAnimatorListener;

final class ChatFragment$45$1 extends AnimUtils$SimpleAnimatorListener
{
    final ChatFragment$45 clickListener;
    
    ChatFragment$45$1(final ChatFragment$45 clickListener) {
        this.clickListener = clickListener;
    }
    
    @Override
    public final void onAnimationEnd(final Animator animator) {
        // 8 is View.GONE; the banner leaves the layout only after the fade-out ends, and is then
        // logged as closed.
        this.clickListener.chatFragment.bannerLayout.setVisibility(View.GONE);
        Words2ZTrackHelper.getInstance().countChatBanner("zconvo_chat", "closed");
    }
}
