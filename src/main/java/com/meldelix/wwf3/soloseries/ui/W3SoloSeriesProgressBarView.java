/*
 * Draws an event progress bar with an optional title, a counter that reads value against max, and
 * a row of reward images spaced along the bar by their progress thresholds. A caller passes a data
 * object to updateData or updateDataWithAnimation. Both store it and rebuild the view through
 * applyProgressData, which clears the reward row, sizes the bar, places the counter, picks the
 * bar's drawable and sets or animates the fill. The bar's full width is recorded at the first
 * layout and reused for right margins on later updates. The position getters report where the bar
 * sits on screen.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

public class W3SoloSeriesProgressBarView extends FrameLayout {
    /**
     * Used when segments are off; the code treats it as a LayerDrawable with background and
     * progress layers and tints those layers.
     */
    @BindDrawable(R.drawable.generic_progress_bar)
    protected Drawable mGenericProgressBar;
    @BindView(R.id.solo_series_progress_bar_layout)
    protected LinearLayout mProgressBarRootLayout;
    @BindView(R.id.progress_bar)
    protected ProgressBar mProgressBar;
    @BindView(R.id.progress_bar_container)
    protected FrameLayout mProgressBarContainer;
    @BindView(R.id.progress_bar_counter)
    protected TextView mProgressBarCounter;
    @BindView(R.id.progress_bar_title)
    protected TextView mProgressBarTitle;
    @BindView(R.id.solo_series_reward_container)
    protected LinearLayout mRewardContainer;

    /**
     * Filled in by inflateViews after view binding; the same instance is given new data on each
     * segmented update.
     */
    @Inject
    W3ProgressBarDrawable progressBarDrawable;

    /**
     * The last data applied; the counter animation's listener reads the counter max from it on
     * every frame.
     */
    W3EventProgressBarViewData progressData;

    /**
     * Milliseconds for a full change from 0 to 1; both animations scale it by the distance
     * covered.
     */
    private int defaultDuration = 3000;

    /**
     * -1 means the bar has not been laid out yet; onLayout sets the real value once.
     */
    int progressBarWidth = -1;

    /**
     * Inflating with this view as parent attaches the layout directly, so the bound fields point
     * into this view. Every constructor calls this method.
     */
    private void inflateViews(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.solo_series_progress_bar, this);
        ButterKnife.bind(this, root);

        W3ComponentProvider.get().inject(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Captured once, at the first layout, so later right margins are always subtracted from
        // the original full width rather than from a width already shrunk by an earlier update.
        // A right margin set by data applied before this layout is added back.
        if (progressBarWidth == -1) {
            progressBarWidth = mProgressBar.getWidth() + ((FrameLayout.LayoutParams) mProgressBar.getLayoutParams()).rightMargin;
        }
    }

    /**
     * Shows the new state at once; no previous progress is needed.
     */
    public void updateData(W3EventProgressBarViewData progressData) {
        this.progressData = progressData;
        applyProgressData(false, 0);
    }

    /**
     * prevProgress uses the same 0 to 1 scale as the data's progress and sets the starting point
     * of both the counter and the bar fill.
     */
    public void updateDataWithAnimation(W3EventProgressBarViewData progressData, float prevProgress) {
        this.progressData = progressData;
        applyProgressData(true, prevProgress);
    }

    private void applyProgressData(boolean animate, float prevProgress) {
        // The reward row is rebuilt from scratch on each call, so repeated updates do not stack
        // images.
        mRewardContainer.removeAllViews();

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)mProgressBar.getLayoutParams();
        // The height comes from the data on every call, converted from dp to pixels.
        params.height = UIUtils.convertDpToPixels(progressData.progressBarHeightDp());

        if (progressData.progressBarRightMarginDp() != null) {
            // For example, a 600 px bar with a margin of 40 px becomes 600 - 40 = 560 px wide,
            // pinned to the start edge. Before the first layout, while the full width is not known,
            // the bar fills its container less the same margin.
            int rightMargin = UIUtils.convertDpToPixels(progressData.progressBarRightMarginDp());
            params.width = progressBarWidth == -1 ? ViewGroup.LayoutParams.MATCH_PARENT : progressBarWidth - rightMargin;
            params.rightMargin = progressBarWidth == -1 ? rightMargin : 0;
            params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }

        // Reassigning the params makes the new size and margin take effect.
        mProgressBar.setLayoutParams(params);

        // The title is shown only when non-empty; an empty title leaves its visibility as it was.
        if (!TextUtils.isEmpty(progressData.title())) {
            mProgressBarTitle.setText(progressData.title());
            mProgressBarTitle.setVisibility(View.VISIBLE);
        }

        // Only BELOW and INSIDE set up the counter; any other position leaves it untouched.
        switch (progressData.progressCounterPosition()) {
            case BELOW:
                // Remove Progress Counter views from container if located in the center.
                if (mProgressBarCounter.getParent() == mProgressBarContainer) {
                    mProgressBarContainer.removeView(mProgressBarCounter);
                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            );

                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                    // Added last, so it appears under everything the root layout already holds.
                    mProgressBarRootLayout.addView(mProgressBarCounter, layoutParams);
                }
                // falls through
            case INSIDE:
                // For example, a max of 20 and progress 0.37 give 7.4, which rounds to 7.
                final int progressValue  = Math.round(progressData.progressCounterMax() * progressData.progress());

                if (animate) {
                    ValueAnimator valueAnimator =
                            ValueAnimator.ofInt(
                                    Math.round(progressData.progressCounterMax() * prevProgress), progressValue
                            );

//                Sets the duration based on the default duration with respect to the progress difference
                    float progressDifference = Math.abs(progressData.progress() - prevProgress);
                    // Scales the time to the distance covered, either way: a full 0 to 1 fill takes
                    // 3000 ms, and 0.25 to 0.5 or 0.5 to 0.25 takes 750 ms. Equal progress values
                    // give 0 ms, which jumps straight to the end.
                    valueAnimator.setDuration((int) (defaultDuration * progressDifference));
                    // Each frame rewrites the counter text with the current animated value.
                    valueAnimator.addUpdateListener(animator -> onProgressAnimationUpdate(animator));
                    valueAnimator.start();
                } else {
                    // The format string receives the current value and then the max.
                    mProgressBarCounter.setText(getContext().getString(R.string.progress_bar_counter,
                            progressValue,
                            progressData.progressCounterMax()));
                }

                mProgressBarCounter.setVisibility(View.VISIBLE);

                if (progressData.progressCounterIcon() != null) {
                    Drawable bitmapDrawable = new BitmapDrawable(getContext().getResources(), progressData.progressCounterIcon());
                    // A compound drawable needs explicit bounds; sizing it to the text's line
                    // height keeps the icon square and in step with the font size.
                    bitmapDrawable.setBounds(0, 0,
                            mProgressBarCounter.getLineHeight(),
                            mProgressBarCounter.getLineHeight());
                    mProgressBarCounter.setCompoundDrawables(bitmapDrawable, null, null, null);
                }

                break;
        }

        // Each level adds a weighted spacer and then its image. The spacer weights are the gaps
        // between thresholds: levels at 0.25, 0.5 and 1.0 give weights 0.25, 0.25 and 0.5. The
        // spacers share the width left over after the images.
        if (progressData.showMysteryBoxes()) {
            float lastProgressRequired = 0f;
            for (W3EventProgressBarViewData$W3EventProgressBarViewLevel viewLevel : progressData.levels()) {
                View spaceView = new View(getContext());
                spaceView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, viewLevel.progressRequired() - lastProgressRequired));
                if (spaceView != null) {
                    mRewardContainer.addView(spaceView);
                }

                ImageView imageView = new ImageView(getContext());

                FrameLayout.LayoutParams imageParams;
                // A bitmap is shown at its natural size; otherwise the resource drawable is sized
                // by imageScale.
                if (viewLevel.mysteryBoxBitmap() != null) {
                    imageView.setImageBitmap(viewLevel.mysteryBoxBitmap());
                    imageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
                } else {
                    final Drawable drawable = getResources().getDrawable(viewLevel.mysteryBoxDrawable(),
                            /* theme= */ null);

                    // For example, a 40 by 30 drawable with scale 1.5 becomes 60 by 45 pixels.
                    final int width = drawable != null
                            ? Math.round(drawable.getIntrinsicWidth() * viewLevel.imageScale())
                            : ViewGroup.LayoutParams.WRAP_CONTENT;
                    final int height = drawable != null
                            ? Math.round(drawable.getIntrinsicHeight() * viewLevel.imageScale())
                            : ViewGroup.LayoutParams.WRAP_CONTENT;
                    imageParams = new FrameLayout.LayoutParams(width, height, Gravity.CENTER_VERTICAL);

                    if (viewLevel.imageScale() > 1) { // Note: we used this as a flag to use the high res source
                        imageView.setImageResource(viewLevel.mysteryBoxDrawableHighRes());
                    } else {
                        imageView.setImageDrawable(drawable);
                    }
                }

                imageView.setLayoutParams(imageParams);
                // The translation moves only where the image is drawn, not the space it takes in
                // the row.
                imageView.setTranslationY(UIUtils.convertDpToPixels(progressData.levelsYOffsetDp()));
                if (imageView != null) {
                    mRewardContainer.addView(imageView);
                }

                // Remembered so the next spacer covers only the gap to the next threshold.
                lastProgressRequired = viewLevel.progressRequired();
            }
        }

        if (progressData.showSegments()) {
            // The segmented drawable is given one rectangle per level and the data's two colors.
            W3ProgressBarDrawableData pbData = W3ProgressBarDrawableData.builder()
                    .numRects(progressData.numLevels())
                    .fillColor(progressData.fillColor())
                    .backgroundColor(progressData.backgroundColor())
                    .build();

            progressBarDrawable.setData(pbData);
            mProgressBar.setProgressDrawable(progressBarDrawable);
        } else {
            mProgressBar.setProgressDrawable(mGenericProgressBar);
            LayerDrawable layerDrawable = (LayerDrawable) mProgressBar.getProgressDrawable();

            // A color of 0 keeps the drawable's own color; SRC_IN recolors the layer while keeping
            // its shape.
            if (progressData.backgroundColor() != 0) {
                Drawable backgroundDrawable = layerDrawable.findDrawableByLayerId(android.R.id.background);
                backgroundDrawable.setColorFilter(progressData.backgroundColor(), PorterDuff.Mode.SRC_IN);
            }

            if (progressData.fillColor() != 0) {
                Drawable progressDrawable = layerDrawable.findDrawableByLayerId(android.R.id.progress);
                progressDrawable.setColorFilter(progressData.fillColor(), PorterDuff.Mode.SRC_IN);
            }
        }

        // A large max gives fine steps: progress 0.37 becomes 3700.
        final int max = 10000;
        mProgressBar.setMax(max);

        // The cast truncates rather than rounds, unlike the counter: 0.99995 gives 9999.
        final int progress = (int) (max * progressData.progress());

        if (animate) {
            ObjectAnimator progressBarAnimator =
                    ObjectAnimator.ofInt(mProgressBar, "progress", (int) (prevProgress * max), progress);

            float progressDifference = Math.abs(progressData.progress() - prevProgress);
            // Uses the same duration formula as the counter, so both animations finish together.
            progressBarAnimator.setDuration((int) (defaultDuration * progressDifference));
            progressBarAnimator.start();
        } else {
            mProgressBar.setProgress(progress);
        }
    }

    private void onProgressAnimationUpdate(ValueAnimator animator) {
        mProgressBarCounter.setText(getContext().getString(R.string.progress_bar_counter,
                (int)animator.getAnimatedValue(),
                progressData.progressCounterMax()));
    }

    /**
     * Returns the vertical center in screen coordinates; half the height is found with integer
     * division.
     */
    public float getProgressBarY() {
        int[] location = new int[2];
        UIUtils.getLocationOnScreen(mProgressBar, location);
        return location[1] + mProgressBar.getHeight() / 2;
    }

    /**
     * Returns the bar's left edge in screen coordinates.
     */
    public float getProgressBarX() {
        int[] location = new int[2];
        UIUtils.getLocationOnScreen(mProgressBar, location);
        return location[0];
    }

    /**
     * Returns the current laid-out width, which is 0 before the first layout.
     */
    public float getProgressBarWidth() {
        return mProgressBar.getWidth();
    }

    /**
     * Each constructor calls its matching FrameLayout constructor and then inflates and binds the
     * child views.
     */
    public W3SoloSeriesProgressBarView(@NonNull Context context) {
        super(context);
        inflateViews(context);
    }

    public W3SoloSeriesProgressBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateViews(context);
    }

    public W3SoloSeriesProgressBarView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateViews(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only delegates; measuring is the same as in FrameLayout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
