/*
 * Shows a full-screen translucent dialog listing the rewards from the given config, with a
 * rotating and pulsing glow behind each reward shown. The no-ads and coin sections each appear
 * only when their string is non-empty. The star section, with the button relabelled, appears only
 * when both are empty. Reward tracking is sent with false when the dialog starts and with true
 * when it stops, and the collect button simply dismisses it.
 */
package com.meldelix.words2.ui.matchoftheday;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.ui.common.widget.Button_Museo_900;

public class MatchOfTheDayRewardDialog extends Dialog {

    private final MatchOfTheDayTaxonomyHelper taxonomyHelper;

    @BindView(R.id.matchoftheday_reward_text_task)
    TextView mTextTask;

    // Reward No Ads

    @BindView(R.id.layout_noads)
    LinearLayout mNoAdsLayout;

    @BindView(R.id.matchoftheday_reward_noads_days)
    TextView mTextRewardNoAdDays;

    @BindView(R.id.image_graphic_noads)
    ImageView mImageGraphicNoAds;

    @BindView(R.id.image_glow_noads)
    ImageView mImageGlowNoAds;

    // Reward Coins

    @BindView(R.id.layout_coins)
    LinearLayout mCoinsLayout;

    @BindView(R.id.matchoftheday_reward_currency_coins)
    TextView mTextRewardCoins;

    @BindView(R.id.image_graphic_coins)
    ImageView mImageGraphicCoins;

    @BindView(R.id.image_glow_coins)
    ImageView mImageGlowCoins;

    // Reward Stars

    @BindView(R.id.layout_stars)
    LinearLayout mStarLayout;

    @BindView(R.id.image_graphic_star)
    ImageView mImageGraphicStar;

    @BindView(R.id.image_glow_star)
    ImageView mImageGlowStar;

    @BindView(R.id.button_collect_rewards)
    Button_Museo_900 mCollectButton;


    public MatchOfTheDayRewardDialog(Activity activity, Words2Application application, MatchOfTheDayEOSConfig eosConfig, MatchOfTheDayTaxonomyHelper taxonomyHelper) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        this.taxonomyHelper = taxonomyHelper;

        // Runs before getRewardMoves and the reward strings are read.
        eosConfig.generateRewardStrings();

        setContentView(com.meldelix.wwf2.free.R.layout.dialog_matchoftheday_rewards);
        ButterKnife.bind(this);

        // The task text includes the number of moves from the config.
        mTextTask.setText(application.getString(com.meldelix.wwf2.free.R.string.matchoftheday_rewards_task, eosConfig.getRewardMoves()));

        String noAdString = eosConfig.getRewardTimeString();
        if (TextUtils.isEmpty(noAdString)) {
            mNoAdsLayout.setVisibility(View.GONE);
        } else {
            mTextRewardNoAdDays.setText(noAdString);
            startGlowAnimations(mImageGlowNoAds, mImageGraphicNoAds);
        }

        String coinString = eosConfig.getRewardCoinString();
        if (TextUtils.isEmpty(coinString)) {
            mCoinsLayout.setVisibility(View.GONE);
        } else {
            mTextRewardCoins.setText(coinString);
            startGlowAnimations(mImageGlowCoins, mImageGraphicCoins);
        }

        // Stars are shown only when there is no other reward
        boolean showStars = TextUtils.isEmpty(noAdString) && TextUtils.isEmpty(coinString);

        // Visibility is set in both directions, so the layout's default does not matter here.
        mStarLayout.setVisibility(showStars ? View.VISIBLE : View.GONE);

        if (showStars) {
            // With no real reward, the collect button gets the alternative label.
            mCollectButton.setText(application.getString(com.meldelix.wwf2.free.R.string.matchoftheday_rewards_gotit));

            startGlowAnimations(mImageGlowStar, mImageGraphicStar);
        }
    }

    @OnClick(R.id.button_collect_rewards)
    public void onCollectClicked() {
        // Dismissing runs onStop, which sends the collected event.
        dismiss();
    }


    /**
     * Spins the icon and, separately, spins and pulses the glow behind it.
     */
    private void startGlowAnimations(ImageView glowView, ImageView iconView) {
        Animation rotateAnimationIcon = AnimationUtils.loadAnimation(getContext(), com.meldelix.wwf2.free.R.anim.rotate_cw);
        rotateAnimationIcon.setRepeatMode(Animation.RESTART);
        // The icon takes 20 s per rotation and the glow 25 s, so the two drift apart. The restart
        // mode applies to whatever repeat count the rotate_cw resource sets.
        rotateAnimationIcon.setDuration(20000);

        Animation rotateAnimationGlow = AnimationUtils.loadAnimation(getContext(), com.meldelix.wwf2.free.R.anim.rotate_cw);
        rotateAnimationGlow.setRepeatMode(Animation.RESTART);
        rotateAnimationGlow.setDuration(25000);

        Animation pulseAnimation = AnimationUtils.loadAnimation(getContext(), com.meldelix.wwf2.free.R.anim.pulse);
        pulseAnimation.setDuration(2500);
        // The pulse repeats forever, each cycle 2.5 s, with an accelerating curve.
        pulseAnimation.setRepeatCount(Animation.INFINITE);
        pulseAnimation.setInterpolator(new FastOutLinearInInterpolator());

        // With false, each child keeps its own interpolator instead of sharing one.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(rotateAnimationGlow);
        animationSet.addAnimation(pulseAnimation);

        glowView.startAnimation(animationSet);
        iconView.startAnimation(rotateAnimationIcon);
    }

    @Override
    protected void onStart() {
        super.onStart();

        this.taxonomyHelper.trackRewardMoment(false);
    }

    @Override
    protected void onStop() {
        super.onStop();

        boolean collected = true;
        // Sent with true on every stop, whether the dialog closed through the button or some other
        // way.
        this.taxonomyHelper.trackRewardMoment(collected);
    }
}
