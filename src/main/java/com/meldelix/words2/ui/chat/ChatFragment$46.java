package com.meldelix.words2.ui.chat;

import android.animation.Animator;

import android.view.View;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.utils.AnimUtils;

final class ChatFragment$46 extends AnimUtils.SimpleAnimatorListener
{
    final ChatFragment chatFragment;
    
    ChatFragment$46(final ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }
    
    @Override
    public final void onAnimationEnd(final Animator animator) {
        // 8 is View.GONE; the GWF banner leaves the layout only after its fade ends, then is
        // logged closed.
        this.chatFragment.gwfBannerView.setVisibility(View.GONE);
        Words2ZTrackHelper.getInstance().countChatBanner("gwf_chat", "closed");
    }
}
