/*
 * Shows one weekly challenge goal as a description, with tokens filled from the presenter's
 * current and target progress, and a progress label. bindPresenter must run before animateScore,
 * because animateScore reads the stored presenter and both progress fields. When the presenter
 * asks for animation, bindPresenter shows 0 and animateScore counts up to the current progress
 * after a delay set by the goal's index. If the goal is reached, a pop animation then swaps in the
 * completed text. setProgressText chooses between "score/target" in the in-progress colour and the
 * completed string in the completed colour.
 */
package com.meldelix.words2.ui.dialog.weeklychallenge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words.R;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeGoalPresenter;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;

public class WeeklyChallengeGoalWidget extends FrameLayout
{
    /**
     * Length of the count-up, in milliseconds.
     */
    private static long animationDuration = 500l;
    /**
     * Per-goal start delay in milliseconds, multiplied by the goal index: index 2 starts 400 ms
     * after index 0.
     */
    private static long goalStaggerDelay = 200l;
    
    @BindView(R.id.weekly_challenge_goal_widget_completion)
    TextView mProgressTextView;
    @BindView(R.id.weekly_challenge_goal_widget_description)
    TextView mDescriptionTextView;

    private WeeklyChallengeGoalPresenter presenter;
    long currentProgress;
    private long targetProgress;

    /**
     * Wait in milliseconds between the end of the count-up and the completed label with its pop
     * animation.
     */
    static long popDelay = 100l;

    public WeeklyChallengeGoalWidget(Context context)
    {
        super(context);
        initView();
    }

    public WeeklyChallengeGoalWidget(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), com.meldelix.wwf2.free.R.layout.weekly_challenge_goal_widget, this);
        ButterKnife.bind(this);
    }

    @UiThread
    public void animateScore() {
        // Counts from 0 to currentProgress as floats; each frame truncates the value to a long and
        // shows it with showComplete false, so a reached goal still reads "5/5" until the pop.
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, currentProgress);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                setProgressText((long) ((Float) animation.getAnimatedValue()).floatValue(), false);
            }
        });

        // Requires a bound presenter, so bindPresenter must have been called first.
        animator.setStartDelay(presenter.getGoalIndex() * goalStaggerDelay);
        animator.setDuration(animationDuration);

        // The pop listener is attached only for a reached goal; otherwise the count-up simply ends
        // on "current/target".
        if (currentProgress >= targetProgress) {
            animator.addListener(new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animator animation)
                {
                    final Animation animation1 = AnimationUtils.loadAnimation(getContext(), com.meldelix.wwf2.free.R.anim.pop);
                    mProgressTextView.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // showComplete true with currentProgress at or above targetProgress
                            // selects the completed string and colour.
                            setProgressText(currentProgress, true);
                            mProgressTextView.setAnimation(animation1);
                        }
                    }, popDelay);
                }
            });
        }

        animator.start();
    }

    @UiThread
    public void bindPresenter(WeeklyChallengeGoalPresenter presenter) {
        this.presenter = presenter;

        Resources resources = getResources();

        String goalDescription = presenter.getGoalDescription();
        // A null or empty description falls back to the presenter's default string resource.
        if(TextUtils.isEmpty(goalDescription)) {
            goalDescription = resources.getString(presenter.getDefaultGoalDescriptionResId());
        }
        // Both values must be stored before the setProgressText calls below and before
        // animateScore, which read these fields.
        currentProgress = this.presenter.getCurrentProgress();
        targetProgress = this.presenter.getTargetProgress();

        String replacedDescription = ChallengeManagerUtils.replaceTokens(goalDescription, currentProgress, targetProgress, presenter.getGoalSubtype());
        mDescriptionTextView.setText(replacedDescription);

        // When animating, the label starts at "0/target" for animateScore to count up; otherwise
        // the final state shows at once.
        if(this.presenter.shouldAnimate()) {
            setProgressText(0, false);
        } else {
            setProgressText(currentProgress, true);
        }
    }

    @UiThread
    final void setProgressText(final long score, final boolean showComplete) {
        Resources resources = getResources();
        // Example: score 5, target 5 gives the completed text only when showComplete is true; with
        // false it shows "5/5", and score 3 always shows "3/5".
        if (!showComplete || score < targetProgress) {
            StringBuilder scoreText = new StringBuilder();
            scoreText.append(score).append("/").append(targetProgress);
            mProgressTextView.setText(scoreText.toString());
            mProgressTextView.setTextColor(resources.getColor(com.meldelix.wwf2.free.R.color.weekly_challenge_goal_widget_in_progress_color));
        } else  {
            mProgressTextView.setText(resources.getString(com.meldelix.wwf2.free.R.string.weekly_challenge_dialog_goal_widget_completed));
            mProgressTextView.setTextColor(resources.getColor(com.meldelix.wwf2.free.R.color.weekly_challenge_goal_widget_completed_color));
        }
    }
}
