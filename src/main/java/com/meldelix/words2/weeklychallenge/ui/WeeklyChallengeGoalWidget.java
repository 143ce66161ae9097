/*
 * Renders one weekly-challenge goal as a description line and a "current/target" progress counter,
 * which can count up from zero and then switch to a completed look with a pop animation.
 * bindPresenter copies the progress values from the presenter and draws the first state.
 * animateScore must be called after it, because it reads the presenter's goal index and those
 * stored values. Rendering goes through updateProgressText, and the delayed pop path goes
 * schedulePopAnimation, then applyPopAnimations, then updateProgressText. Methods return early
 * unless DexBridge reports the com.adjust SDK enabled (bindButterKnife checks butterknife
 * instead), and each wraps its work in StartTimeStats start/stop calls keyed by a fixed string.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeGoalWidget extends FrameLayout {

    /**
     * Milliseconds between the end of the count-up and the pop animations on a completed goal.
     */
    private static long popAnimationDelay = 100;
    /**
     * Count-up length in milliseconds, the same for every goal however large its progress value.
     */
    private static long animationDuration = 500;
    /**
     * Per-goal stagger in milliseconds, multiplied by the presenter's goal index, so the goal at
     * index 2 starts counting 400 ms after the goal at index 0.
     */
    private static long goalStartDelayStep = 200;

    /**
     * Set only in bindPresenter; it is the end value of the count-up, and the widget counts as
     * complete when it is at least targetProgress.
     */
    private long currentProgress;
    private long targetProgress;
    /**
     * Stays null until bindPresenter runs; animateScore dereferences it for the goal index.
     */
    private WeeklyChallengeGoalPresenter presenter;

    @BindView(R.id.progress_text)
    TextView mProgressTextView;

    /**
     * Nullable because the inflated layout may not contain this view; without it, completion is
     * shown by changing the progress text and its colour instead of swapping to an image.
     */
    @BindView(R.id.done_image_view)
    @Nullable
    ImageView mDoneImageView;

    @BindView(R.id.goal_description_text)
    TextView mDescriptionTextView;

    static {
        // Runs once at class load; when the SDK is enabled the measurement is started and stopped
        // at once, so it records only a timing point.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;-><clinit>()V");
            stats.stopMeasure("Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;-><clinit>()V");
        }
    }

    /**
     * Delegates to the private constructor, which opens a measurement through
     * startMeasureIfSDKEnabled; the stopMeasure below closes it with the same key minus the
     * "com.adjust|" prefix.
     */
    public WeeklyChallengeGoalWidget(Context context) {
        this(context, StartTimeStats.getInstance());
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;-><init>(Landroid/content/Context;)V");
    }

    /**
     * Inflation entry point from XML; it follows the same pairing as the single-argument
     * constructor, with the key that includes the AttributeSet signature.
     */
    public WeeklyChallengeGoalWidget(Context context, AttributeSet attrs) {
        this(context, attrs, StartTimeStats.getInstance());
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    /**
     * The stats argument is never read; it only gives this constructor a signature distinct from
     * the public ones.
     */
    private WeeklyChallengeGoalWidget(Context context, StartTimeStats stats) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;-><init>(Landroid/content/Context;)V");
        // Views are only set up when the measurement for this SDK is enabled
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;-><init>(Landroid/content/Context;)V")) {
            setupViews();
        }
    }

    private WeeklyChallengeGoalWidget(Context context, AttributeSet attrs, StartTimeStats stats) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            setupViews();
        }
    }

    /**
     * Inflates the goal layout into this FrameLayout and binds the annotated fields; the fields
     * stay null until this has run.
     */
    private void setupViews() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;->a()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;->a()V");
        inflate(getContext(), R.layout.weekly_challenge_goal_widget, this);
        // The Unbinder returned here is discarded, so bindings are never explicitly released.
        bindButterKnife(this);
        stats.stopMeasure("Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;->a()V");
    }

    /**
     * Returns null, binding nothing, when the butterknife SDK is disabled; otherwise it returns
     * the Unbinder from ButterKnife.bind.
     */
    public static Unbinder bindButterKnife(View view) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(view);
        stats.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    /**
     * Shows one of three states. When checkIfImageNeeded is true and progress has reached the
     * target, it shows the done image or the completed text. Otherwise it shows "progress/target"
     * in the default colour at zero and the in-progress colour above zero. Passing false forces
     * the counter form even at completion, which the count-up relies on.
     */
    @UiThread
    private void updateProgressText(long progress, boolean checkIfImageNeeded) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;->a(JZ)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;->a(JZ)V");

        Resources res = getResources();

        // With target 5, progress 5 or 7 reaches this branch; a target of 0 makes even progress 0
        // count as completed.
        if (checkIfImageNeeded && progress >= targetProgress) {
            if (mDoneImageView != null) {
                mDoneImageView.setVisibility(View.VISIBLE);
                // The counter is hidden rather than changed, so the image fully replaces it.
                mProgressTextView.setVisibility(View.GONE);
            } else {
                mProgressTextView.setText(res.getString(R.string.weekly_challenge_dialog_goal_widget_completed));
                mProgressTextView.setTextColor(res.getColor(R.color.weekly_challenge_goal_widget_completed_color));
            }
        } else {
            // Progress 3 with target 5 yields "3/5"; the targetProgress used is whatever
            // bindPresenter last stored.
            mProgressTextView.setText(progress + "/" + targetProgress);
            if (progress == 0) {
                mProgressTextView.setTextColor(res.getColor(R.color.weekly_challenge_default_primary_color));
            } else {
                mProgressTextView.setTextColor(res.getColor(R.color.weekly_challenge_goal_widget_in_progress_color));
            }
        }

        stats.stopMeasure("Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;->a(JZ)V");
    }

    /**
     * Puts the widget into its final state first, then attaches the entry animations to whichever
     * views that state uses: the counter pops out and the image pops in, or the counter text pops
     * in place when there is no image view.
     */
    private void applyPopAnimations(Animation progressOutAnimation, Animation doneImageInAnimation, Animation progressPopAnimation) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;->a(Landroid/view/animation/Animation;Landroid/view/animation/Animation;Landroid/view/animation/Animation;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;->a(Landroid/view/animation/Animation;Landroid/view/animation/Animation;Landroid/view/animation/Animation;)V");
        updateProgressText(currentProgress, true);
        if (mDoneImageView != null) {
            mProgressTextView.setAnimation(progressOutAnimation);
            mDoneImageView.setAnimation(doneImageInAnimation);
        } else {
            mProgressTextView.setAnimation(progressPopAnimation);
        }
        stats.stopMeasure("Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;->a(Landroid/view/animation/Animation;Landroid/view/animation/Animation;Landroid/view/animation/Animation;)V");
    }

    /**
     * Loads fresh animation instances on each call and hands them to applyPopAnimations after
     * popAnimationDelay, so the completed state appears 100 ms after the count-up ends.
     */
    private void schedulePopAnimation() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;->b()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;->b()V");
        final Animation popAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pop);
        final Animation popInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pop_in);
        final Animation popOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pop_out);
        // Posting through the text view runs the callback on the UI thread, which
        // updateProgressText requires.
        mProgressTextView.postDelayed(() -> {
            Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;->lambda$-GZOEV8eq03itJs1I9xCLaWoA9Y(Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;Landroid/view/animation/Animation;Landroid/view/animation/Animation;Landroid/view/animation/Animation;)V");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return;
            }
            StartTimeStats lambdaStats = StartTimeStats.getInstance();
            lambdaStats.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;->lambda$-GZOEV8eq03itJs1I9xCLaWoA9Y(Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;Landroid/view/animation/Animation;Landroid/view/animation/Animation;Landroid/view/animation/Animation;)V");
            // The argument order maps pop_out to the counter, pop_in to the done image and pop to
            // the text-only layout.
            applyPopAnimations(popOutAnimation, popInAnimation, popAnimation);
            lambdaStats.stopMeasure("Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;->lambda$-GZOEV8eq03itJs1I9xCLaWoA9Y(Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;Landroid/view/animation/Animation;Landroid/view/animation/Animation;Landroid/view/animation/Animation;)V");
        }, popAnimationDelay);
        stats.stopMeasure("Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;->b()V");
    }

    /**
     * Counts the displayed progress from 0 up to currentProgress over animationDuration, after a
     * delay of goal index times goalStartDelayStep. Only a completed goal gets an end listener
     * that triggers the pop to the done state. bindPresenter must run first.
     */
    @UiThread
    public void animateScore() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;->animateScore()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;->animateScore()V");

        // ofFloat produces intermediate values; with currentProgress 0 it animates from 0 to 0 and
        // the counter just stays at 0.
        ValueAnimator animator = ValueAnimator.ofFloat(0, currentProgress);
        animator.addUpdateListener(valueAnimator -> {
            Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;->a(Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;JZ)V");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return;
            }
            StartTimeStats updateStats = StartTimeStats.getInstance();
            updateStats.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;->a(Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;JZ)V");
            // The cast truncates, so during a count to 7 a frame value of 3.6 shows "3/target";
            // false keeps the counter form until the end, even once the value reaches the target.
            updateProgressText((long) ((Float) valueAnimator.getAnimatedValue()).floatValue(), false);
            updateStats.stopMeasure("Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;->a(Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;JZ)V");
        });

        // offset the goal start delay based on goalIndex
        animator.setStartDelay(presenter.getGoalIndex() * goalStartDelayStep);
        animator.setDuration(animationDuration);

        // Incomplete goals just stop on their final "current/target" text with no pop.
        if (currentProgress >= targetProgress) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;->a(Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;)V");
                    if (!DexBridge.isSDKEnabled("com.adjust")) {
                        return;
                    }
                    StartTimeStats endStats = StartTimeStats.getInstance();
                    endStats.startMeasure("com.adjust",
                            "Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;->a(Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;)V");
                    schedulePopAnimation();
                    endStats.stopMeasure("Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;->a(Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;)V");
                }
            });
        }

        animator.start();

        stats.stopMeasure("Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;->animateScore()V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Take up no space while the com.adjust SDK is disabled.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Stores the presenter and its progress values, sets the description, and draws the first
     * counter state. When the presenter asks for animation it starts at 0, expecting animateScore
     * to count up; otherwise it jumps straight to the final state, including completion.
     */
    @UiThread
    public void bindPresenter(WeeklyChallengeGoalPresenter presenter) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;->bindPresenter(Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalPresenter;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;->bindPresenter(Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalPresenter;)V");

        this.presenter = presenter;

        Resources res = getResources();
        String description = presenter.getGoalDescription();
        // An empty or null presenter description falls back to the presenter's default string
        // resource.
        if (TextUtils.isEmpty(description)) {
            description = res.getString(presenter.getDefaultGoalDescriptionResId());
        }
        this.currentProgress = presenter.getCurrentProgress();
        this.targetProgress = presenter.getTargetProgress();

        // Token replacement runs after currentProgress and targetProgress are assigned, so the
        // description is filled with the current values.
        description = ChallengeManagerUtils.replaceTokens(
            description,
            currentProgress,
            targetProgress,
            presenter.getGoalSubtype()
        );
        mDescriptionTextView.setText(
            description);

        if (presenter.shouldAnimate()) {
            // Zero with false shows "0/target" in the default colour, the starting frame of the
            // count-up.
            updateProgressText(0, false);
        } else {
            updateProgressText(currentProgress, true);
        }

        stats.stopMeasure("Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalWidget;->bindPresenter(Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeGoalPresenter;)V");
    }
}
