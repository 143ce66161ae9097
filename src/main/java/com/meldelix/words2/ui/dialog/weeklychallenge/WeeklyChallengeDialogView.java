/*
 * Inflates and binds the weekly challenge dialog layout and offers UI-thread setters that the
 * presenter calls to fill the banner, texts, goal rows and buttons. Button handlers call back into
 * the presenter: okay runs presenter.initialize, while the badge and opt-out buttons log a click,
 * navigate, then close the dialog. Banner images load asynchronously through the application's
 * image loader and are applied on the UI thread only when the bitmap has a positive size. A
 * glimmer animator on the banner is created in init and destroyed when the presenter closes.
 */
package com.meldelix.words2.ui.dialog.weeklychallenge;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words.R;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.badge.GlimmerAnimator;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorData;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.ui.dialog.widgets.TwoButton;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeGoalPresenter;
import com.meldelix.words2.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogData;

public class WeeklyChallengeDialogView extends DialogMvpView<WeeklyChallengeDialogPresenter, WeeklyChallengeDialogData> {

    // Members
    @BindView(R.id.weekly_challenge_banner) ImageView mBannerImageView;
    @BindView(R.id.weekly_challenge_banner_text) TextView mBannerTextView;
    @BindView(R.id.weekly_challenge_header) TextView mHeaderTextView;
    @BindView(R.id.weekly_challenge_description) TextView mDescriptionTextView;
    @BindView(R.id.weekly_challenge_last_week_status) TextView mLastWeekDescriptionTextView;
    @BindView(R.id.weekly_challenge_goal_linearlayout) LinearLayout mGoalLayout;
    @BindView(R.id.weekly_challenge_time_remaining) TextView mTimeRemainingTextView;
    @BindView(R.id.weekly_challenge_two_button) TwoButton mTwoButton;
    @BindView(R.id.weekly_challenge_okay) Button mOkayButton;
    @BindView(R.id.weekly_challenge_dialog_opt_out) TextView mOptOutTextView;
    private GlimmerAnimator glimmerAnimator;
    /**
     * Package-visible so the presenter's onShow can animate each goal row; populateGoals refills
     * it.
     */
    List<WeeklyChallengeGoalWidget> goalWidgets = new ArrayList<>();
    // Constructor
    WeeklyChallengeDialogView(@NonNull WeeklyChallengeDialogPresenter presenter,
                                     Activity activity) {
        super(presenter, activity);
    }

    @Override
    public void init()
    {
        super.init();

        // The layout must be set before ButterKnife.bind, since binding looks up each required id
        // in it and fails when one is absent.
        setContentView(com.meldelix.wwf2.free.R.layout.weekly_challenge_dialog_prestitial);
        
        // Bind butterknife.
        ButterKnife.bind(this);
        // Needs the bound field, so it must come after ButterKnife.bind.
        mTwoButton.init(this);
        // Created whether or not badges are on, so stopGlimmerAnimation always has an animator
        // once init has run.
        glimmerAnimator = new GlimmerAnimator(mBannerImageView);
        // add touch listener for the banner image
        if (((WeeklyChallengeDialogPresenter)mPresenter).badgeFeatureEnabled) {
            W2BadgeUtils.addBounceEffectOnTouch(mBannerImageView, glimmerAnimator);
        }
        // Underlines the whole opt-out text from the layout, from index 0 to its full length.
        SpannableString content = new SpannableString(mOptOutTextView.getText());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        mOptOutTextView.setText(content);
    }

    @UiThread
    final void loadBannerImage(@NonNull String url)
    {
        // Grab the image loader from the application instance and load the bitmap into the banner
        Words2Application.getInstance().getImageLoader().loadBitmapFromURL(url, 0, 0, new W2ImageLoadingListener() {
            @Override
            public final void onLoadingComplete(String imageUri, View view, final Bitmap bitmap) {
                // Skips the update when the view has been unbound, since unbind sets the bound
                // fields to null.
                if (mBannerImageView != null) {
                    // The loader's callback thread is not fixed here, so the view change is moved
                    // onto the UI thread.
                    UIUtils.runOnUIThreadImmediate(new Runnable() {
                        @Override
                        public final void run() {
                            // A null or zero-sized bitmap is ignored and the current banner image
                            // stays.
                            if (bitmap != null && bitmap.getHeight() > 0 && bitmap.getWidth() > 0) {
                                mBannerImageView.setImageBitmap(bitmap);
                                mBannerTextView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }

            }
        });
    }

    @UiThread
    final void setPrimaryText(String primaryText, @ColorInt int primaryTextColor)
    {
        // Used for the in-progress state and for a new week without last-week progress: the header
        // and last-week rows are hidden, the time-left row is shown, and the HTML description is
        // rendered.
        mHeaderTextView.setVisibility(View.GONE);
        mTimeRemainingTextView.setVisibility(View.VISIBLE);
        mLastWeekDescriptionTextView.setVisibility(View.GONE);
        mDescriptionTextView.setText(Html.fromHtml(primaryText));
        mDescriptionTextView.setTextColor(primaryTextColor);
    }

    @UiThread
    final void setTimeRemaining(@NonNull String text, @ColorInt int color)
    {
        // Sets only text and colour; the time row's visibility is decided by setPrimaryText or
        // setCompletedText.
        mTimeRemainingTextView.setText(text);
        mTimeRemainingTextView.setTextColor(color);
    }

    // Shows last week's status above the description
    @UiThread final void setSecondaryText(String secondaryText, String primaryText, @ColorInt int primaryTextColor)
    {
        mHeaderTextView.setVisibility(View.GONE);

        // An empty or null primary text hides the last-week row instead of showing a blank one;
        // note the secondary text comes first in the parameters.
        if (!TextUtils.isEmpty(primaryText)) {
            mLastWeekDescriptionTextView.setVisibility(View.VISIBLE);
            mLastWeekDescriptionTextView.setText(Html.fromHtml(primaryText));
            mLastWeekDescriptionTextView.setTextColor(primaryTextColor);
        } else {
            mLastWeekDescriptionTextView.setVisibility(View.GONE);
        }
        mDescriptionTextView.setText(Html.fromHtml(secondaryText));
    }

    @UiThread
    final void setCompletedText(String primaryText, @ColorInt int primaryTextColor, String secondaryText)
    {
        // Moves the primary text into the header and hides the time-left and last-week rows,
        // leaving the secondary text as the description.
        mHeaderTextView.setVisibility(View.VISIBLE);
        mTimeRemainingTextView.setVisibility(View.GONE);
        mLastWeekDescriptionTextView.setVisibility(View.GONE);
        mHeaderTextView.setText(Html.fromHtml(primaryText));
        mHeaderTextView.setTextColor(primaryTextColor);
        mDescriptionTextView.setText(Html.fromHtml(secondaryText));
    }

    @UiThread final void setBannerText(CharSequence bannerText, @ColorInt int bannerColor)
    {
        // Called only when the badge feature is off; with badges on the banner text keeps its
        // layout value.
        mBannerTextView.setText(bannerText);
        mBannerTextView.setTextColor(bannerColor);
    }

    @UiThread
    final void populateGoals(List<WeeklyChallengeGoalPresenter> presenters)
    {
        // Empties the widget list that onShow animates before new widgets are added.
        goalWidgets.clear();

        ImageView divider = new ImageView(getContext());
        divider.setBackgroundResource(com.meldelix.wwf2.free.R.drawable.auth_divider_line);

        // A leading divider, then each widget followed by its own divider; 2 presenters give
        // divider, widget, divider, widget, divider, so 5 children are added.
        mGoalLayout.addView(divider);

        for(WeeklyChallengeGoalPresenter presenter : presenters)
        {
            WeeklyChallengeGoalWidget widget = new WeeklyChallengeGoalWidget(getContext());
            widget.bindPresenter(presenter);
            goalWidgets.add(widget);
            mGoalLayout.addView(widget);
            ImageView divider2 = new ImageView(getContext());
            divider2.setBackgroundResource(com.meldelix.wwf2.free.R.drawable.auth_divider_line);

            mGoalLayout.addView(divider2);
        }

    }

    @UiThread
    public void showTwoButtons() {
        // The two button layouts are exclusive: each setter shows one and hides the other.
        mTwoButton.setVisibility(View.VISIBLE);
        mOkayButton.setVisibility(View.GONE);
    }

    @UiThread
    public void showSingleButton() {
        mTwoButton.setVisibility(View.GONE);
        mOkayButton.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick(R.id.weekly_challenge_okay)
    public void onNegativeButtonPressed() {
        // Bound to the okay button through @OnClick; the presenter logs, reports completion and
        // closes.
        mPresenter.initialize();
    }

    @Override
    public void onPositiveButtonPressed() {
        final WeeklyChallengeDialogPresenter presenter = this.mPresenter;
        presenter.trackHelper.countFlowsWeeklyChallenge("click_dialog", presenter.taxonomy.getZTrackString(),
                "see_badges", null);
        // The user id is supplied on demand through this anonymous object instead of being read up
        // front.
        presenter.badgeCaseNavigator.execute(new W2BadgeCaseNavigatorData() {
            @Override
            public long userId() {
                // Stays 0 when the user center throws UserNotFoundException, so the navigator
                // still gets a value.
                long userId = 0;
                try {
                    userId = presenter.userCenter.getUserId();
                } catch (UserNotFoundException e) {
                }
                return userId;
            }
        });
        // Closes after handing off navigation, so the dialog does not stay under the badge case.
        presenter.close();
    }

    @OnClick(R.id.weekly_challenge_dialog_opt_out)
    public void onOptOutPressed() {
        final WeeklyChallengeDialogPresenter presenter = this.mPresenter;
        presenter.trackHelper.countFlowsWeeklyChallenge("click_dialog",
                presenter.taxonomy.getZTrackString(),
                "opt_out",
                null);
        presenter.settingsNavigator.execute(Integer.valueOf(2));
        // Like the other buttons, logs first, navigates, then closes.
        presenter.close();
    }

    public void stopGlimmerAnimation() {
        // Guards the case where init never ran and no animator exists.
        if (glimmerAnimator != null) {
            glimmerAnimator.destroy();
        }
    }

    public void bounceBadgeIn(@Nullable final Animation.AnimationListener listener) {
        // Scales from zero to full size around the banner's centre (0.5 of its own width and
        // height).
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(500);
        // Runs 500 ms after a 250 ms delay; the overshoot interpolator goes past full size before
        // settling back.
        anim.setInterpolator(new OvershootInterpolator());
        anim.setStartOffset(250);
        if (listener != null) {
            anim.setAnimationListener(listener);
        }
        mBannerImageView.startAnimation(anim);
    }
}
