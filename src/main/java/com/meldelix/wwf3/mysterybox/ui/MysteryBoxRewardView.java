/*
 * A mystery-box reward popup that inflates its own layout, loads a randomly chosen looping Lottie
 * sparkle, and on startAnimations pops the reward image up and back before playing the sparkle and
 * fading in the reward caption. Callers fill it through setText and setImage, can read the icon's
 * position and size and the stored quantity, and call destroy to stop the sparkle. The animation
 * timings and scale are class-wide values fixed in the static initializer.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.safedk.android.internal.DexBridge;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.wwf3.R;

import java.util.Random;

public class MysteryBoxRewardView extends FrameLayout {
    @BindView(R.id.reward_sparkle) LottieAnimationView mSparkleView;
    @BindView(R.id.reward_image) ImageView mRewardView;
    @BindView(R.id.reward_text) TextView mRewardText;

    /**
     * Holds the count last passed to setText and stays 0 until then.
     */
    private int quantity = 0;
    private Random random;                                  // Used to pick a sparkle animation

    // Lottie sparkle animation asset paths
    private static String[] sparkleAnimationPaths = null;

    private static float scaleFactor;                       // Controls how much we will scale mRewardView
    private static long scaleDownDuration;                  // Controls how long we will take to scale down mRewardView
    private static long animationDuration;                  // Controls how long we will display mRewardView for before we scale it down

    public MysteryBoxRewardView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public MysteryBoxRewardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    static {
        // To add more sparkles, add their file paths to the array.
        sparkleAnimationPaths = new String[]{ "lottie_words3/reward_vfx_01.json",
                                             "lottie_words3/reward_vfx_02.json"};

        // The peak scale of the reward image, reached at the end of the scale-up and undone by the
        // scale-down.
        scaleFactor = 1.1f;
        animationDuration = 150;    // ms
        scaleDownDuration = 300;    // ms
    }

    /**
     * Inflating into this and binding must come before playRandomSparkle, which dereferences
     * mSparkleView; binding first would leave the fields unset.
     */
    private void initViews(Context context){
        LayoutInflater li = LayoutInflater.from(context);
        li.inflate(R.layout.mystery_box_reward_view, this);
        ButterKnife.bind(this);

        random = new Random();

        // Play sparkle
        playRandomSparkle();
    }

    /**
     * Total run is 450 ms: 150 ms growing from 0 to 1.1, then, offset by 150 ms, 300 ms shrinking
     * from 1.1 to 1. Only after that does the set's end listener start the sparkle and reveal the
     * text.
     */
    public void startAnimations() {
        mRewardView.setVisibility(View.VISIBLE);

        ScaleAnimation showReward = getScaleUpAnimation();
        ScaleAnimation hideReward = getScaleDownAnimation();

        // Passing false keeps each child's own interpolator rather than a shared one.
        AnimationSet s = new AnimationSet(false);
        s.addAnimation(showReward);                         // First, make the reward view big
        hideReward.setStartOffset(animationDuration);       // After a set amount of time, make it small again
        s.addAnimation(hideReward);

        s.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(final Animation animation) {
                super.onAnimationEnd(animation);

                mSparkleView.playAnimation();                                           // Play Sparkle
                mRewardText.setVisibility(View.VISIBLE);                                // Animate text last
                W2AnimationUtils.fadeInView(getContext(), mRewardText, 200, 0);
            }
        });

        // Play animation
        mRewardView.startAnimation(s);
    }

    /**
     * quantity is stored whichever branch builds the text. With 5 and "coins" the caption becomes
     * "5 coins"; with null secondary text the string resource is formatted with 5 as its argument.
     */
    public void setText(int rewardQuantity,
                        @StringRes int rewardTextId,
                        String rewardSecondaryText) {

        quantity = rewardQuantity;

        if (rewardSecondaryText != null) {
            mRewardText.setText(String.format("%d %s", rewardQuantity, rewardSecondaryText));
        } else {
            mRewardText.setText(getResources().getString(rewardTextId, rewardQuantity));
        }
    }

    public void setImage(Bitmap image) {
        mRewardView.setImageBitmap(image);
    }

    public void setImage(@DrawableRes int drawable) {
        mRewardView.setImageResource(drawable);
    }

    public Drawable getImageDrawable() {
        return mRewardView.getDrawable();
    }

    /**
     * The icon getters report the image's position within this view and its pixel size, all 0
     * until it has been laid out.
     */
    public float getIconX() {
        return mRewardView.getX();
    }

    public float getIconY() {
        return mRewardView.getY();
    }

    public float getIconWidth() {
        return mRewardView.getWidth();
    }

    public float getIconHeight() {
        return mRewardView.getHeight();
    }

    public int getQuantity() {
        return quantity;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // When DexBridge reports the given SDK key as disabled, the view measures itself as 0 by 0
        // and skips normal measuring of its children.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Method should be called when we want to free up resources
     */
    public void destroy() {
        // The null check makes a second call do nothing, since the first clears the field.
        if (mSparkleView!= null) {
            mSparkleView.cancelAnimation();
            mSparkleView = null;
        }
    }

    /**
     * nextInt(length) yields 0 up to length - 1, so with two paths it picks index 0 or 1. The only
     * playAnimation call in this class is in startAnimations' end listener.
     */
    private void playRandomSparkle() {
        // Randomly pick sparkle
        int i = random.nextInt(sparkleAnimationPaths.length);
        String path = sparkleAnimationPaths[i];

        // Looping means the sparkle keeps repeating once started, until destroy cancels it.
        mSparkleView.loop(true);
        mSparkleView.setAnimation(path, LottieAnimationView.CacheStrategy.Weak);
    }

    private ScaleAnimation getScaleDownAnimation() {
        float sfX = scaleFactor, sfY = scaleFactor;
        final int pivotXType = Animation.RELATIVE_TO_SELF;
        final float pivotXValue = 0.5f;
        final int pivotYType = Animation.RELATIVE_TO_SELF;
        final float pivotYValue = 0.5f;
        // Shrinks from 1.1 back to 1 around the image's own centre.
        ScaleAnimation s = new ScaleAnimation(sfX, 1, sfY, 1, pivotXType, pivotXValue, pivotYType, pivotYValue);
        s.setDuration(scaleDownDuration);
        s.setInterpolator(new LinearInterpolator());

        return s;
    }

    private ScaleAnimation getScaleUpAnimation() {
        float fromX = 0, fromY = 0, sfX = scaleFactor, sfY = scaleFactor;
        final int pivotXType = Animation.RELATIVE_TO_SELF;
        final float pivotXValue = 0.5f;
        // The horizontal pivot is the image's own centre, while the vertical pivot is half the
        // parent's height.
        final int pivotYType = Animation.RELATIVE_TO_PARENT;
        final float pivotYValue = 0.5f;
        ScaleAnimation s = new ScaleAnimation(fromX, sfX, fromY, sfY, pivotXType, pivotXValue, pivotYType, pivotYValue);
        s.setDuration(animationDuration);
        s.setInterpolator(new LinearInterpolator());

        return s;
    }
}
