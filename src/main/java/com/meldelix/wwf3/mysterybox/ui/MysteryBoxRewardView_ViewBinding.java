/*
 * Binds a MysteryBoxRewardView's image, Lottie sparkle and text fields to child views found by id,
 * and clears them again on unbind. The constructor fills the fields; unbind may run only once
 * after that.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.wwf3.R;

public class MysteryBoxRewardView_ViewBinding implements Unbinder 
{

	/**
	 * Uses the reward view itself as the root to search, so the three ids must belong to its own
	 * view tree.
	 */
	@UiThread
	public MysteryBoxRewardView_ViewBinding(MysteryBoxRewardView mysteryBoxRewardView) {
        this(mysteryBoxRewardView, mysteryBoxRewardView);
    }

	@UiThread
	public MysteryBoxRewardView_ViewBinding(MysteryBoxRewardView target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent or the view has another type; the quoted
        // field name only labels that error.
        target.mRewardView = Utils.findRequiredViewAsType(source, R.id.reward_image, "field 'mRewardView'", ImageView.class);
        target.mSparkleView = Utils.findRequiredViewAsType(source, R.id.reward_sparkle, "field 'mSparkleView'", LottieAnimationView.class);
        target.mRewardText = Utils.findRequiredViewAsType(source, R.id.reward_text, "field 'mRewardText'", TextView.class);
    }

	@CallSuper
    @Override
    public void unbind() 
	{
        MysteryBoxRewardView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind throw at the check above rather
        // than silently repeat.
        this.target = null;

        target.mRewardView = null;
        target.mSparkleView = null;
        target.mRewardText = null;
    }

	private MysteryBoxRewardView target;

}
