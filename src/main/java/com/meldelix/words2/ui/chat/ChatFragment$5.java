package com.meldelix.words2.ui.chat;

import android.animation.Animator;

import android.view.View;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.utils.AnimUtils;

final class ChatFragment$5 extends AnimUtils.SimpleAnimatorListener
{
    final ChatFragment chatFragment;
    final int stickerIndex;
    
    ChatFragment$5(final ChatFragment chatFragment, final int stickerIndex) {
        this.chatFragment = chatFragment;
        this.stickerIndex = stickerIndex;
    }
    
    @Override
    public final void onAnimationStart(final Animator animator) {
        // 0 is View.VISIBLE; each step's view appears as its animation starts.
        this.chatFragment.ftueViews[this.stickerIndex].setVisibility(View.VISIBLE);
    }
    
    @Override
    public final void onAnimationEnd(final Animator animator) {
        // If the FTUE was turned off mid-animation, the chain stops here.
        if (this.chatFragment.ftueActive) {
            // Steps chain while the index is below length - 2. With 4 views, steps 0, 1 and 2 run,
            // and step 2's end completes the FTUE.
            if (this.stickerIndex < this.chatFragment.ftueViews.length - 2) {
                this.chatFragment.animateFtueStep(this.stickerIndex + 1);
            }
            else {
                this.chatFragment.hideStickersFtue();
                this.chatFragment.completeStickersFtue();
                Words2ZTrackHelper.getInstance().countStickersFTUE("step_2");
            }
        }
    }
}
