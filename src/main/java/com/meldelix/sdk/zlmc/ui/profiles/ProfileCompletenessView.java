/*
 * A card that tracks profile completeness and switches to a reward button once the profile is
 * complete. bindProfile stores the profile and computes a state against the ProfileImageLoader
 * requirements. It hides the card when the state is Finished and otherwise passes the profile to
 * the embedded AnimatedProgressBar. Through ProgressListener, the bar's start and end callbacks
 * recompute and apply the state with setState. At 100% the content fades out, the state becomes
 * RewardPending and the reward button fades in. Row, details and reward clicks go to the
 * CompletenessListener and to the tracker.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.sdk.zlmc.LayoutIds;
import com.meldelix.sdk.zlmc.StringIds;
import com.meldelix.sdk.zlmc.ViewIds;
import com.meldelix.sdk.zlmc.core.AppContainer;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.sdk.zlmc.profiles.ProfileImageLoader;

public class ProfileCompletenessView extends RelativeLayout implements ProgressListener, ProfileBindable {

    protected LinearLayout contentLayout;

    protected AnimatedProgressBar progressBar;

    protected TextView statusText;

    protected Button rewardButton;

    protected Button detailsButton;

    protected Profile profile;

    protected CompletenessListener listener;

    protected double fraction = 0.0;

    protected double previousProgress = 0.0;

    /**
     * Set to true by setState and to false by deactivate, which the fragment calls on pause.
     */
    protected boolean active = false;

    protected CompletenessState state = CompletenessState.Incomplete;

    public ProfileCompletenessView(Context context) {
        super(context);
        initViews();
    }

    public ProfileCompletenessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ProfileCompletenessView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.profile_completeness_view, this);

        contentLayout = (LinearLayout)findViewById(ViewIds.completeness_content);
        detailsButton = (Button)findViewById(ViewIds.completeness_details_button);

        // A single handler serves both the content row and the details button, so both trigger
        // onRowClicked and the same tracker event.
        OnClickListener onClickListener = new OnClickListener() {
            public final void onClick(View v) {
                if (listener != null) {
                    listener.onRowClicked();
                }

                AppContainer.getInstance().getTracker().trackDetailsClick();
            }
        };
        contentLayout.setOnClickListener(onClickListener);
        detailsButton.setOnClickListener(onClickListener);

        progressBar = (AnimatedProgressBar)findViewById(ViewIds.completeness_progress_bar);
        // Registering this view makes the bar's start and end callbacks drive the state changes
        // below.
        progressBar.setProgressListener(this);

        statusText = (TextView)findViewById(ViewIds.completeness_status_text);

        rewardButton = (Button)findViewById(ViewIds.completeness_reward_button);
        rewardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRewardClicked();
                }

                AppContainer.getInstance().getTracker().trackRewardClick();
            }
        });

        state = CompletenessState.Incomplete;
    }

    @Override
    public final void bindProfile(Profile p) {
        this.profile = p;

        // computeState reads the profile field, so the assignment above must come first.
        CompletenessState newState = computeState();
        if (newState == CompletenessState.Finished) {
            setVisibility(GONE);
        }
        else {

            progressBar.bindProfile(p);
            // The view is counted as shown only when the card itself is visible.
            if (getVisibility() == VISIBLE) {
                AppContainer.getInstance().getTracker().trackCompletenessView();
            }
        }
    }

    /**
     * Incomplete shows the content and hides the reward button. RewardPending does the reverse and
     * sets the status text. Any other state hides the whole card, and neither setState nor
     * bindProfile makes it visible again.
     */
    public void setState(CompletenessState newState) {
        active = true;

        state = newState;

        if (state == CompletenessState.Incomplete) {
            contentLayout.setVisibility(VISIBLE);
            rewardButton.setVisibility(GONE);
        }
        else if (state == CompletenessState.RewardPending) {
            contentLayout.setVisibility(GONE);
            rewardButton.setVisibility(View.VISIBLE);
            statusText.setText(StringIds.profile_reward_pending);
        }
        else {
            setVisibility(View.GONE);
        }

    }

    public final void deactivate() {
        active = false;
    }

    @Override
    public final void onProgressStart(int percent) {
        // At 100% the state is left alone here, because onProgressEnd handles the fade into the
        // reward button.
        if (percent != 100) {
            setState(computeState());
        }
    }

    @Override
    public final void onProgressEnd(int percent) {
        // A full bar runs two fades in a row: the content fades out, then on its end the reward
        // button fades in, and the tracker logs that the reward was shown once the fade-in ends.
        if (percent == 100) {
            Animation outAnim = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
            outAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    //switch to the reward button
                    Animation inAnim = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
                    inAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (listener != null) {
                                CompletenessListener completenessListener = listener;
                            }

                            AppContainer.getInstance().getTracker().trackRewardShown();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // The state is switched before the fade-in starts, so the reward button is
                    // already visible and the content hidden while it animates.
                    setState(CompletenessState.RewardPending);
                    rewardButton.startAnimation(inAnim);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            contentLayout.startAnimation(outAnim);

        }
        else {
            setState(computeState());
        }
    }

    private CompletenessState computeState() {
        // isComplete is checked before the profile's own test, so Finished takes priority over
        // RewardPending. The profile must already be bound, because it is read here.
        CompletenessState state;
        if (isComplete()) {
            state = CompletenessState.Finished;
        } else if (profile.isProfileComplete(ProfileImageLoader.getRequirements())) {
            state = CompletenessState.RewardPending;
        } else {
            state = CompletenessState.Incomplete;
        }

        return state;
    }

    protected boolean isComplete() {
        // In this class the value is always false, so Finished is reached only through a subclass
        // that overrides this method.
        return false;
    }

    public final void setListener(CompletenessListener completenessListener) {
        this.listener = completenessListener;
    }
}
