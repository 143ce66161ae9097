/*
 * Drives a dialog that shows a newly completed achievement as a card, then runs reward animations
 * and tooltips one step at a time. Each animation step reports completion by calling
 * mPresenter.onAnimationEnd, either from an animation listener or from a one-second post on
 * mCardContainer. The HUD list holds one AchievementHudPresenter, set through setHudPresenter. The
 * same reference is read when the page icon's fly-up lands, to push the final XP into the HUD.
 * hudAdapter must be injected before onCreate, because onCreate attaches it to the RecyclerView.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.achievements.data.AchievementCompleteDialogPresenterData;
import com.meldelix.wwf3.achievements.domain.AchievementsUIUtils;
import com.meldelix.wwf3.achievements.ui.AchievementImageLoader;
import com.meldelix.wwf3.common.animation.FlyUpAnimationView;
import com.meldelix.wwf3.hud.AchievementHudPresenter;
import com.meldelix.wwf3.hud.AchievementHudViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class AchievementCompletedFtueView extends BaseDialogView<AchievementCompletedFtuePresenter, AchievementCompleteDialogPresenterData, Void> {
    /**
     * Lottie asset paths for the looping sparkle; setupAndPlaySparkleAnimation picks one at
     * random, so new entries widen the choice with no other change.
     */
    private static final String[] sparkleAnimationPaths = {
            "lottie_words3/vfx_sparkes_large.json"
    };


    /**
     * Null until setHudPresenter runs. updateHudProgressBar tolerates that, but the fly-up landing
     * callback expects it to be set by then.
     */
    private AchievementHudPresenter hudPresenter;
    /**
     * Created once in the constructor and used only to pick the sparkle asset.
     */
    private Random random;
    @BindView(R.id.achievement_complete_title)
    TextView mTitle;
    @BindView(R.id.achievement_title)
    TextView mAchievementTitle;
    @BindView(R.id.achievement_detail_icon)
    ImageView mAchievementIcon;
    @BindView(R.id.achievement_tier_frame)
    ImageView mTierFrame;
    @BindView(R.id.achievement_type_color)
    ImageView mAchievementTypeColorStripe;
    @BindView(R.id.achievement_complete_description)
    TextView mAchievementDescription;
    @BindView(R.id.achievement_complete_card_reward_page_amount)
    TextView mPageAmount;
    @BindView(R.id.achievement_complete_card_reward_page)
    ImageView mPageIcon;
    @BindView(R.id.achievement_complete_card_container)
    FrameLayout mCardContainer;
    @BindView(R.id.achievement_complete_earned)
    TextView mEarnedText;
    @BindView(R.id.achievement_complete_card_content_container)
    ViewGroup mCardContentContainer;
    @BindView(R.id.achievement_complete_card_reward_container)
    ViewGroup mRewardContainer;
    @BindView(R.id.achievement_complete_card_reward_checkbox)
    ImageView mCheckbox;
    @BindView(R.id.achievement_complete_continue_button)
    Button mContinueButton;
    @BindView(R.id.achievement_completed_layout)
    RelativeLayout mAchievementCompleteLayout;
    @BindView(R.id.achievement_complete_hud_recyclerview)
    RecyclerView mHudRecyclerView;
    @BindView(R.id.achievement_complete_tooltip_hud_container)
    LinearLayout mHudTooltip;
    @BindView(R.id.achievement_complete_tooltip_hud_text)
    TextView mHudTooltipText;
    @BindView(R.id.achievement_complete_tooltip_pages_container)
    LinearLayout mPagesTooltip;
    @BindView(R.id.achievement_complete_tooltip_pages_text)
    TextView mPagesTooltipText;
    @BindView(R.id.achievement_complete_tooltip_congratulations_container)
    LinearLayout mCongratulationsTooltip;
    @BindView(R.id.sparkle_view)
    LottieAnimationView mSparkleView;

    /**
     * Built in setupHudRecyclerView; the default LinearLayoutManager orientation is vertical.
     */
    RecyclerView.LayoutManager layoutManager;


    /**
     * The name qualifier makes the component supply the HUD-specific adapter binding;
     * setHudPresenter fills it with a one-element presenter list.
     */
    @Inject
    @Named("hud_adapter")
    RecyclerViewAdapter hudAdapter;
    @Inject
    AchievementsUIUtils achievementsUIUtils;
    @Inject
    AchievementImageLoader achievementImageLoader;


    /**
     * Passes the activity and presenter data to the base dialog and creates the random source used
     * for sparkle selection.
     */
    public AchievementCompletedFtueView(Activity dialogContext, AchievementCompleteDialogPresenterData data) {
        super(dialogContext, data);

        this.random = new Random();
    }

    @Override
    public void buildObjectGraph() {
        // Builds a per-dialog component from a module that receives this view, presenterData and
        // the activity, then fills the @Inject fields below.
        W3ComponentProvider.get().newAchievementCompletedFtueDxComponent(
                new AchievementCompletedFtueDxModule(this, presenterData, getActivity()))
                .inject(this);
    }

    @Override
    public void setWindowAttributes() {
        super.setWindowAttributes();

        // Dims what lies behind the dialog to 90 percent, and lets both back and a tap outside
        // dismiss it.
        getWindow().setDimAmount(0.9f);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.achievement_completed_ftue_dialog);
        // Binding must follow setContentView so the @BindView ids resolve in the inflated layout;
        // the three setup calls after it all use bound views.
        ButterKnife.bind(this);

        setupHudRecyclerView();
        setupPagesTooltipText();
        setupHudTooltipText();
    }

    private void setupHudRecyclerView() {
        mHudRecyclerView.setHasFixedSize(true);
        mHudRecyclerView.setAdapter(this.hudAdapter);
        layoutManager = new LinearLayoutManager(getContext());
        mHudRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator animator = mHudRecyclerView.getItemAnimator();
        // With change animations off, DefaultItemAnimator does not cross-fade the HUD row when an
        // item change is notified.
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    private void setupPagesTooltipText() {
        // UIUtils.getStringWithIcon builds the tooltip text with the pages drawable placed into
        // the string resource.
        SpannableString string = UIUtils.getStringWithIcon(
                getActivity().getResources(),
                R.drawable.icon_pages_large,
                R.string.achievement_complete_tooltip_pages);
        mPagesTooltipText.setText(string);
    }

    private void setupHudTooltipText() {
        // Uses the same icon and helper as the pages tooltip, applied to the HUD tooltip string.
        SpannableString str = UIUtils.getStringWithIcon(
                getActivity().getResources(),
                R.drawable.icon_pages_large,
                R.string.achievement_complete_tooltip_hud);
        mHudTooltipText.setText(str);
    }

    @OnClick(R.id.achievement_complete_continue_button)
    void onContinueClick() {
        // Forwards the tap to the presenter without handling it here.
        mPresenter.onContinueClick();
    }

    public void setHudPresenter(AchievementHudPresenter presenter) {
        this.hudPresenter = presenter;
        // The adapter takes a list of presenters, and this HUD has exactly one, so it sits at
        // adapter position 0, where startPageFlyUp looks for its view holder.
        final List presenters = new ArrayList<>();
        presenters.add(presenter);
        hudAdapter.setPresenters(presenters);
        hudAdapter.notifyDataSetChanged();
        // Seeds the HUD bar with the presenter's start values as soon as the presenter is
        // attached.
        updateHudProgressBar();
    }

    void updateHudProgressBar() {
        // Does nothing until setHudPresenter has run, so earlier calls have no effect.
        if (hudPresenter == null) {
            return;
        }
        // Passes the start XP, goal XP and start level from mPresenter so the bar begins where the
        // later XP animation begins.
        hudPresenter.updateInitialProgressBar(mPresenter.getAnimationStartXp(), mPresenter.getAnimationGoalXp(), mPresenter.getAnimationStartLevel());
    }

    private void slideInHudRecyclerView(long offset) {
        // Loads the slide-in from XML but overrides its offset and sets a 500 ms duration;
        // fillAfter holds the list at its end position after the animation finishes.
        final Animation slideInFromLevel = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_top);
        slideInFromLevel.setStartOffset(offset);
        slideInFromLevel.setDuration(500);
        slideInFromLevel.setFillAfter(true);

        mHudRecyclerView.startAnimation(slideInFromLevel);
    }

    public void setupAndPlaySparkleAnimation() {
        // Picks an index in the range 0 to length - 1; with the single path listed, nextInt(1)
        // always yields 0.
        final int randomSelectedAnimation = random.nextInt(sparkleAnimationPaths.length - 1 - 0 + 1) + 0;
        final String randomAnimation = sparkleAnimationPaths[randomSelectedAnimation];

        // The animation loops with no stop call in this class; CacheStrategy.Weak holds the parsed
        // composition only through a weak reference.
        mSparkleView.loop(true);
        mSparkleView.setAnimation(randomAnimation, LottieAnimationView.CacheStrategy.Weak);
        mSparkleView.playAnimation();
    }

    /**
     * Gives the card entrance a fixed one-second window, posted on mCardContainer, before
     * reporting the step as done.
     */
    void scheduleCardAnimationEnd() {
        mCardContainer.postDelayed(() -> {
            notifyCardAnimationEnd();
        }, 1000);
    }

    private void notifyCardAnimationEnd() {
        // Skips the callback when mPresenter is null at the moment the post runs.
        if (mPresenter != null) {
            mPresenter.onAnimationEnd();
        }
    }

    /**
     * Starts the HUD slide-in at once and reports completion after a fixed 1000 ms, which covers
     * the 500 ms slide.
     */
    void startRewardAnimation() {
        slideInHudRecyclerView();
        mCardContainer.postDelayed(() -> {
            notifyRewardAnimationEnd();
        }, 1000);
    }

    private void notifyRewardAnimationEnd() {
        if (mPresenter != null) {
            mPresenter.onAnimationEnd();
        }
    }

    /**
     * Reports the fly-up step as done after a fixed 1000 ms, not from the fly-up's own end
     * callback.
     */
    void scheduleFlyUpAnimationEnd() {
        mCardContainer.postDelayed(() -> {
            notifyFlyUpAnimationEnd();
        }, 1000);
    }

    private void notifyFlyUpAnimationEnd() {
        if (mPresenter != null) {
            mPresenter.onAnimationEnd();
        }
    }

    void showCongratulationsTooltip() {
        // Fades the tooltip in over 300 ms with no delay and reports completion when the fade
        // ends; the continue button fades in at the same time.
        W2AnimationUtils.fadeInView(getContext(), mCongratulationsTooltip, 300, 0, new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg) {
                super.onAnimationEnd(arg);
                if (mPresenter != null) {
                    mPresenter.onAnimationEnd();
                }
            }
        });
        fadeInContinueButton(0);
    }

    void hideCongratulationsTooltip() {
        // Fades out in 150 ms, half the fade-in time, together with the continue button; nothing
        // is reported to the presenter.
        W2AnimationUtils.fadeOutView(getContext(), mCongratulationsTooltip,150, 0);
        fadeOutContinueButton(0);
    }

    void showPagesTooltip() {
        // Same timing and completion report as the congratulations tooltip, applied to the pages
        // tooltip.
        W2AnimationUtils.fadeInView(getContext(), mPagesTooltip, 300, 0, new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg) {
                super.onAnimationEnd(arg);
                if (mPresenter != null) {
                    mPresenter.onAnimationEnd();
                }
            }
        });
        fadeInContinueButton(0);
    }

    void slideInHudRecyclerView() {
        // Runs the slide-in with no start offset.
        slideInHudRecyclerView(0L);
    }

    void delayHudSlideIn() {
        // Schedules the page fly-up after a zero-millisecond timer; the HUD itself is not moved
        // here.
        scheduleHudSlideIn(0L);
    }

    private void scheduleHudSlideIn(long delay) {
        // Observable.timer emits once after the delay on RxJava's computation scheduler, and
        // observeOn moves that emission to the main thread, which the fly-up needs because it
        // reads and adds views. Even with a delay of 0, the fly-up runs on a later main-thread
        // turn, not inline.
        Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((timer) -> {
                    onHudSlideInComplete(timer);
                });
    }

    /**
     * The timer value is ignored; the emission only marks when to start.
     */
    private void onHudSlideInComplete(Long action) {
        startPageFlyUpAnimation();
    }

    void showHudTooltip() {
        W2AnimationUtils.fadeInView(getContext(), mHudTooltip, 300, 0, new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg) {
                super.onAnimationEnd(arg);
                if (mPresenter != null) {
                    mPresenter.onAnimationEnd();
                }
            }
        });
        // Switches the button label to the close string, so from this step on the button reads as
        // closing.
        setContinueButtonCloseText();
        fadeInContinueButton(0);
    }

    private void setContinueButtonCloseText() {
        mContinueButton.setText(R.string.achievement_complete_continue_button_close);
    }


    void hidePagesTooltip() {
        W2AnimationUtils.fadeOutView(getContext(), mPagesTooltip, 150, 0);
        fadeOutContinueButton(0);
    }

    /**
     * The delay is in milliseconds and is passed straight through; every caller in this class
     * passes 0.
     */
    private void fadeInContinueButton(int delay) {
        W2AnimationUtils.fadeInView(getContext(), mContinueButton, 300, delay);
    }

    private void fadeOutContinueButton(int delay) {
        W2AnimationUtils.fadeOutView(getContext(), mContinueButton, 150, delay);
    }


    void fadeOutCardContainer() {
        // Waits 1000 ms, fades the card out over 150 ms and reports completion from the listener;
        // the sparkle uses the same timing, so both disappear together.
        W2AnimationUtils.fadeOutView(getContext(), mCardContainer, 150, 1000, new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg) {
                mPresenter.onAnimationEnd();
            }
        });

        W2AnimationUtils.fadeOutView(getContext(), mSparkleView, 150, 1000);
    }

    public void setAchievementTitle(String title) {
        mAchievementTitle.setText(title);
    }

    public static AchievementCompletedFtueView create(Activity dialogContext, AchievementCompleteDialogPresenterData data) {
        return new AchievementCompletedFtueView(dialogContext, data);
    }

    public void setDescription(String description) {
        // The text colour follows the achievement category, the same colour the stripe uses.
        mAchievementDescription.setTextColor(getCategoryColor());
        mAchievementDescription.setText(description);
    }

    public void setPageAmount(long pageAmount) {
        // Shows the raw count, so 25 becomes "25", with no grouping or locale formatting.
        mPageAmount.setText(Long.toString(pageAmount));
    }

    private void startPageFlyUpAnimation() {
        // Adds each nested container's offset within its parent to give the page icon's top-left
        // relative to mCardContainer's parent. For example, card x 40, content 16, reward row 100
        // and icon 8 give x = 164.
        final float x = mCardContainer.getX() + mCardContentContainer.getX() + mRewardContainer.getX() + mPageIcon.getX();
        final float y = mCardContainer.getY() + mCardContentContainer.getY() + mRewardContainer.getY() + mPageIcon.getY();
        final float width = mPageIcon.getWidth();
        final float height = mPageIcon.getHeight();

        // The cast expects the HUD adapter to bind an AchievementHudViewHolder at position 0. The
        // method returns without animating when that row has no view holder yet.
        AchievementHudViewHolder viewHolder = (AchievementHudViewHolder)mHudRecyclerView.findViewHolderForAdapterPosition(0);
        if (viewHolder == null) return;
        // These four values are handed to playFlyUpAnimation, in this order, as its HUD target
        // arguments.
        final float hudX = viewHolder.getPageWidth();
        final float hudY = viewHolder.getPageHeight();
        final float hudWidthEndPoint = viewHolder.getPageIconX();
        final float hudHeightEndPoint = viewHolder.getPageIconY();

        final FlyUpAnimationView flyView = new FlyUpAnimationView(getContext());
        // The overlay fills the whole layout so the icon copy can travel from the card to the HUD.
        // The animation starts 50 ms later, not in the same call that adds the overlay.
        mAchievementCompleteLayout.addView(flyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        flyView.postDelayed(() -> {
            playPageFlyUp(flyView, x, y, width, height, hudX, hudY, hudWidthEndPoint, hudHeightEndPoint);
        }, 50);
    }

    private void playPageFlyUp(final FlyUpAnimationView flyView, float x, float y, float width, float height, float hudX, float hudY, float endX, float endY) {
        // Uses the card's own page drawable, so the flying copy matches the icon it leaves behind.
        flyView.setImage(mPageIcon.getDrawable());
        flyView.playFlyUpAnimation(x, y, width, height, hudX, hudY, endX, endY, new FlyUpAnimationView.SimpleCallback() {
            @Override
            public void onFlyupEnd() {
                // On landing, pushes the end XP into the HUD; hudPresenter must be set by this
                // point.
                hudPresenter.updateXpForCurrentLevel(mPresenter.getAnimationEndXp());
            }
        }, true);
    }

    void showCheckbox() {
        // The growth starts 450 ms after the call and lasts 250 ms, so completion is reported
        // about 700 ms in; the checkbox is made visible straight after the animation starts.
        Animation rewardAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.achievements_checkbox_grow);
        rewardAnimation.setDuration(250);
        rewardAnimation.setStartOffset(450);
        rewardAnimation.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg) {
                super.onAnimationEnd(arg);
                if (mPresenter != null) {
                    mPresenter.onAnimationEnd();
                }
            }
        });
        mCheckbox.startAnimation(rewardAnimation);
        mCheckbox.setVisibility(View.VISIBLE);

    }

    private int getCategoryColor() {
        // Resolves the category's colour resource, or falls back to light blue when the presenter
        // has no category.
        if (mPresenter.getAchievementCategory() != null) {
            return getContext().getResources().getColor(mPresenter.getAchievementCategory().getColor());
        } else {
            return getContext().getResources().getColor(R.color.blue_light);
        }
    }

    public void setAchievementTierFrame(int tier) {
        // Builds a two-digit resource name: tier 3 gives achievement_tier_03, and tier 12 gives
        // achievement_tier_12.
        if (tier > 9) {
            mTierFrame.setImageDrawable(
                    getContext().getDrawable(
                            UIUtils.getDrawableResourceId(getContext(), "achievement_tier_" + Integer.toString(tier))));
        } else {
            mTierFrame.setImageDrawable(
                    getContext().getDrawable(
                            UIUtils.getDrawableResourceId(getContext(), "achievement_tier_0" + Integer.toString(tier))));
        }
    }

    public void setAchievementImage(String imagePath) {
        // Loading into the icon view is handed to the injected loader.
        achievementImageLoader.loadImage(imagePath, mAchievementIcon);
    }

    public void setAchievementCategoryStripe() {
        mAchievementTypeColorStripe.setBackgroundColor(getCategoryColor());
    }

    public void fadeOutTheView() {
        // The HUD slides out over 150 ms while the card fades for 150 ms after a 150 ms delay, so
        // both finish by 300 ms. Closing through onBackPressed at 350 ms leaves a 50 ms margin.
        Animation slideOutPages = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_to_top);
        slideOutPages.setDuration(150);
        slideOutPages.setFillAfter(true);
        mHudRecyclerView.startAnimation(slideOutPages);

        W2AnimationUtils.fadeOutView(getContext(), mCardContainer, 150, 150);
        UIUtils.runOnUIThreadDelayed(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        }, 350);

    }
}
