/*
 * A fragment that shows a solo series ladder: header banner and character images, a progress line
 * with a progress bar, a vertical list of cells, an optional mastery star counter and a bottom
 * footer that counts down until mastery expires. onCreateView binds views, injects dependencies
 * and then configures the list, in that order, because list setup reads bound views, the presenter
 * and the injected adapter and logger. After that the presenter drives the screen through the
 * public setters and scroll methods. The fragment reports drag state, back presses, dismissal and
 * star counter clicks back to the presenter. A touch layer consumes touches while uiStateManager
 * reports an intro or pending cell animations.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProgressBarView;

import java.util.List;

import javax.inject.Inject;

public class W3SoloSeriesFragment extends MvpFragment<W3SoloSeriesPresenter> {

    /**
     * Component built in injectDependencies, whose module supplies this fragment and its activity
     * to the graph.
     */
    private W3SoloSeriesFragmentDxComponent dxComponent;

    /**
     * Each bound view stays null until bindViews runs in onCreateView.
     */
    @BindView(R.id.solo_series_header_container)
    protected ImageView mSoloSeriesHeaderContainer;
    @BindView(R.id.solo_series_header_character)
    protected ImageView mSoloSeriesHeaderCharacter;
    @BindView(R.id.solo_series_header_text)
    protected TextView mHeaderTextView;
    @BindView(R.id.solo_series_subheader_text)
    protected TextView mSubHeaderTextView;
    @BindView(R.id.mastery_stars_counter)
    protected W3SoloSeriesStarsCounter mMasteryStarsCounter;
    @BindView(R.id.header_footer_text_progress)
    protected TextView mHeaderFooterTextProgress;
    @BindView(R.id.header_footer_progress_bar)
    protected W3SoloSeriesProgressBarView mProgressBar;
    @BindView(R.id.solo_progression_recycler_view)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.back_button)
    protected Button mBackButton;
    @BindView(R.id.animation_overlay)
    protected FrameLayout mAnimationOverlay;
    @BindView(R.id.solo_series_bottom_footer_container)
    protected FrameLayout mBottomFooterContainer;
    @BindView(R.id.solo_series_bottom_footer_text)
    protected TextView mBottomFooterText;
    @BindView(R.id.solo_challenge_touch_layer)
    protected View mTouchLayer;

    /**
     * These injected fields stay null until injectDependencies runs, and setupRecyclerView already
     * needs exceptionLogger and adapter.
     */
    @Inject
    ExceptionLogger exceptionLogger;
    @Inject
    W3SoloSeriesManager soloSeriesManager;
    @Inject
    SoloSeriesUIStateManager uiStateManager;
    @Inject
    ImageLoaderManager imageLoaderManager;
    @Inject
    RecyclerViewAdapter adapter;

    /**
     * The members injector also sets mPresenter, so nothing may call the presenter before this
     * runs.
     */
    private void injectDependencies() {
        dxComponent = W3ComponentProvider.get().W3SoloProgressionDxComponent(new W3SoloSeriesFragmentDxModule(this));
        dxComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.solo_progression_list, container, false);
        // This must run before setupRecyclerView, which reads mRecyclerView, mTouchLayer and the
        // other bound views.
        bindViews(this, view);
        // This must come before setupRecyclerView, which calls mPresenter and hands adapter and
        // exceptionLogger to the list.
        injectDependencies();
        setupRecyclerView();
        // Posted so it runs after layout, because getHitRect returns an empty rect for a view that
        // has not been laid out yet.
        view.post(() -> expandBackButtonTouchArea());

        return view;
    }

    private void expandBackButtonTouchArea() {
        expandTouchArea(mBackButton);
    }

    /**
     * The one-argument setTextSize takes sp, so the progress text becomes 14sp and is left-aligned
     * next to the now visible counter.
     */
    public void setupForMastery() {
        mMasteryStarsCounter.setVisibility(View.VISIBLE);
        mHeaderFooterTextProgress.setGravity(Gravity.START);
        mHeaderFooterTextProgress.setTextSize(14.0F);
    }

    @OnClick(R.id.mastery_stars_counter)
    void onMasteryCounterClicked() {
        mPresenter.openMasteryRewards();
    }

    public void setHeaderText(String headerText) {
        mHeaderTextView.setText(headerText);
    }

    public void setSubheaderText(String subheaderText) {
        mSubHeaderTextView.setText(subheaderText);
    }

    /**
     * Wires the list to its layout manager and adapter, reports drag state to the presenter,
     * passes the intro scroll parameters and installs the touch blocker.
     */
    private void setupRecyclerView() {
        // Starts in a known not-scrolling state, and the listener below updates it from then on.
        mPresenter.setIsScrolling(false);
        // Tells the RecyclerView that adapter changes never change its own size, so it skips
        // relayout of itself on item updates.
        mRecyclerView.setHasFixedSize(true);

        W3SoloSeriesLinearLayoutManager layoutManager = new W3SoloSeriesLinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false, exceptionLogger);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setAdapter(adapter);

        // Tracks whether the user is dragging the list
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only IDLE and DRAGGING touch the flag. A fling after a drag (SETTLING) keeps
                // reporting true until idle, and a programmatic smooth scroll that never drags
                // leaves it false.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        mPresenter.setIsScrolling(false);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        mPresenter.setIsScrolling(true);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;

                }
            }
        });

        // With change animations off, notifyItemChanged rebinds a cell in place instead of
        // cross-fading an old and a new copy.
        final RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        if(itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        Intent intent = getActivity().getIntent();

        // With no intent the helper returns false, so auto start happens only when the launching
        // intent carries true.
        boolean shouldAutoScroll = getBooleanExtra(intent, "intent_should_auto_start", false);

        // Stays null when auto start is off, so the layout manager gets no callback.
        Runnable onFinishedScroll = null;
        if (shouldAutoScroll) {
            onFinishedScroll = () -> startAutoScroll();
        }

        // The header height, ladder height and duration come from the helpers below. For example,
        // 3 tiers, 20 levels and an adjustment of 5 give 5800 ms.
        layoutManager.setupIntroScrollValues(getTotalHeaderHeight(), getHeightOfLadder(), getTotalMillisForIntro(), onFinishedScroll);

        // A listener returning true consumes the event on the touch layer, and false lets it pass
        // on. The view and event are ignored and only the uiStateManager state decides.
        mTouchLayer.setOnTouchListener((View v, MotionEvent event) -> shouldInterceptTouch(v, event));
    }

    /**
     * Runs as onFinishedScroll when the intro scroll ends, and does nothing if the presenter is
     * already null.
     */
    private void startAutoScroll() {
        if (mPresenter != null) {
            mPresenter.onScrollFinished();
        }
    }

    private boolean shouldInterceptTouch(View v, MotionEvent event) {
        return (uiStateManager.shouldShowLadderIntro() || uiStateManager.waitingForCellAnimations());
    }

    public void updateMasteryStarsCounter(int starsEarned, int starsEarnedThisTier) {
        mMasteryStarsCounter.updateText(starsEarned, starsEarnedThisTier);
    }

    public FrameLayout getAnimationOverlay(){
        return mAnimationOverlay;
    }

    public W3SoloSeriesStarsCounter getStarsCounter() {
        return mMasteryStarsCounter;
    }

    /**
     * Bottom padding equal to the footer height leaves room at the end of the list while the
     * footer shows.
     */
    private void showBottomFooter(int offset) {
        mBottomFooterContainer.setVisibility(View.VISIBLE);
        mRecyclerView.setPadding(0,0,0, offset);
    }

    private void hideBottomFooter() {
        mBottomFooterContainer.setVisibility(View.GONE);
        mRecyclerView.setPadding(0,0,0,0);
    }

    /**
     * When animating, the footer starts offset px below its place and slides to 0 in 300 ms.
     * setListener(null) drops a hide listener left from hideFooter, which would otherwise hide the
     * footer when this animation ends.
     */
    private void showFooter(boolean animate, int offset) {
        if (animate) {
            mBottomFooterContainer.setTranslationY(offset);
            showBottomFooter(offset);

            // A height of 0 means the container has not been laid out yet (it was GONE), so the
            // slide waits 500 ms, otherwise it starts at once.
            int startDelay = mBottomFooterContainer.getHeight() <= 0 ? 500 : 0;

            mBottomFooterContainer.animate()
                    .translationY(0)
                    .setListener(null)
                    .setStartDelay(startDelay)
                    .setDuration(300)
                    .start();
        } else {
            showBottomFooter(offset);
        }
    }

    /**
     * When animating, the footer slides down by offset in 300 ms, and only on end is it set GONE
     * and the padding removed. It keeps that translation, which showFooter resets.
     */
    private void hideFooter(boolean animate, int offset) {
        if (animate) {
            mBottomFooterContainer.animate()
                    .translationY(offset)
                    .setListener(new W2AnimationUtils.SimpleAnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            hideBottomFooter();
                        }
                    })
                    .setStartDelay(mBottomFooterContainer.getHeight() <= 0 ? 500 : 0)
                    .setDuration(300)
                    .start();
        } else {
            hideBottomFooter();
        }
    }

    /**
     * A positive countdown refreshes the text on each call but shows the footer only if it is
     * hidden. Zero or negative hides it only if visible. So repeated calls in the same state start
     * no new animation, e.g. 90 then 89 seconds only change the text.
     */
    public void updateBottomFooter(long secsUntilMasteryExpire, boolean animate) {
        int offset = (int)getResources().getDimension(R.dimen.solo_series_bottom_footer_height);

        if (secsUntilMasteryExpire > 0) {
            String text = getContext().getString(R.string.ss_mastery_bottom_footer_bot_timer_text,
                    getCountdownText(secsUntilMasteryExpire));
            mBottomFooterText.setText(text);

            if (mBottomFooterContainer.getVisibility() != View.VISIBLE) {
                showFooter(animate, offset);
            }
        } else {
            if (mBottomFooterContainer.getVisibility() == View.VISIBLE) {
                hideFooter(animate, offset);
            }
        }

    }

    /**
     * Localize picks among the four timer formats for the given seconds.
     */
    private String getCountdownText(long secsUntilMasteryExpire) {
        return Localize.getPrettyCountdownTime(getContext(), secsUntilMasteryExpire,
                R.string.timer_days_hours, R.string.timer_hours_minutes,
                R.string.timer_minutes_seconds, R.string.timer_seconds);
    }

    /**
     * Each dimension is truncated to int before adding, so 56.5 + 40.5 px gives 96, not 97.
     */
    public int getTotalHeaderHeight() {
        return (int) getContext().getResources().getDimension(R.dimen.solo_challenge_main_header_height) +
               (int) getContext().getResources().getDimension(R.dimen.solo_challenge_sub_header_height);
    }

    /**
     * Levels times the cell height plus tiers times the tier cell height. For example, 10 levels
     * at 100 px and 2 tiers at 50 px give 1100 px.
     */
    public int getHeightOfLadder() {
        return (mPresenter.getNumberOfLevels() * (int)getContext().getResources().getDimension(R.dimen.solo_challenge_bot_cell_height)) +
               (mPresenter.getNumberOfTiers() * (int) getContext().getResources().getDimension(R.dimen.solo_challenge_tier_cell_height));
    }

    /**
     * 400 ms per tier plus 400 ms per level beyond the resource adjustment, minus a fixed 1400 ms.
     * For example, 3 tiers and 20 levels with adjustment 5 give 1200 + 6000 - 1400 = 5800 ms.
     */
    public long getTotalMillisForIntro() {

        int headersOfMaxSize = mPresenter.getNumberOfTiers();

        long scrollTimeForTiers = 400L * headersOfMaxSize;

        // Adjust number of levels by the number the user should be scrolled down
        int adjustedLevels = mPresenter.getNumberOfLevels() - getResources().getInteger(R.integer.solo_challenge_ladder_intro_adjustment);

        long scrollTimeForCells = 400L * adjustedLevels;

        long totalMillis = scrollTimeForCells + scrollTimeForTiers;

        return totalMillis - 800L - 600L;
    }

    /**
     * The adapter must only change on the main thread.
     */
    @UiThread
    public void setPresenters(List<RecyclerViewPresenter> presenters) {
        adapter.setPresenters(presenters);
    }

    /**
     * This jumps without animation, while smoothScrollTo animates to the same position.
     */
    public void scrollTo(int position) {
        mRecyclerView.scrollToPosition(position);
    }

    public void smoothScrollTo(int position) {
        mRecyclerView.smoothScrollToPosition(position);
    }

    public void smoothScrollToBottom() {
        // With no views, no adapter or no items there is no last position, so the call does
        // nothing. Otherwise it scrolls to index count - 1.
        if (mRecyclerView == null || adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        mRecyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    public void setCurrentStatus(int defeated, int currentTier, W3EventProgressBarViewData progressBarData) {
        // The defeated count and the current tier fill the footer format string, and the bar
        // redraws from progressBarData.
        mHeaderFooterTextProgress.setText(
                getString(R.string.solo_series_ladder_footer_defeated, defeated, currentTier));
        mProgressBar.updateData(progressBarData);
    }

    @OnClick(R.id.back_button)
    public void back() {
        // overridePendingTransition must follow the back handling that closes the screen. 0 means
        // no enter animation, so only the slide-out plays.
        getActivity().onBackPressed();
        getActivity().overridePendingTransition(0, R.anim.slide_out_to_right);
    }

    @Override
    public boolean onBackPressed() {
        // The dismissal is tracked before the result of MvpFragment's handling is returned.
        mPresenter.trackDismissed();
        return super.onBackPressed();
    }

    /**
     * The load is asynchronous and only onLoadingComplete is overridden, so any other outcome
     * leaves the current banner as it is.
     */
    public void setBannerUrl(String bannerUrl) {
        imageLoaderManager.loadImageFromURL(bannerUrl, new W2ImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                mSoloSeriesHeaderContainer.setImageBitmap(loadedImage);
            }
        });
    }

    public void setCharacterUrl(String bannerUrl) {
        imageLoaderManager.loadImageFromURL(bannerUrl, new W2ImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                mSoloSeriesHeaderCharacter.setImageBitmap(loadedImage);
            }
        });
    }

    /**
     * Grows the button's hit rect by 100 px on each side, in parent coordinates, e.g.
     * (10,10)-(50,50) becomes (-90,-90)-(150,150), and sets it as the parent's touch delegate. A
     * parent holds one delegate, so this replaces any earlier one.
     */
    private void expandTouchArea(final View view) {
        final int moreArea = 100;

        final Rect hitRect = new Rect();
        view.getHitRect(hitRect);

        hitRect.right += moreArea;
        hitRect.left -= moreArea;
        hitRect.top -= moreArea;
        hitRect.bottom += moreArea;

        final TouchDelegate touchDelegate = new TouchDelegate(hitRect, view);
        if (View.class.isInstance(view.getParent())) {
            ((View) view.getParent()).setTouchDelegate(touchDelegate);
        }
    }

    // Binds views through ButterKnife only while the SDK is enabled, measuring the call
    public static Unbinder bindViews(Object target, View source) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        // When the SDK reports butterknife disabled, nothing is bound and the caller gets null.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        // The timer brackets only the bind call, keyed by the same method signature string.
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(target, source);
        startTimeStats.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    // Returns false when there is no intent
    public static boolean getBooleanExtra(Intent intent, String name, boolean defaultValue) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getBooleanExtra(Ljava/lang/String;Z)Z");
        if (intent == null) {
            return false;
        }
        // Otherwise the extra's value is returned, or defaultValue when the extra is absent.
        return intent.getBooleanExtra(name, defaultValue);
    }
}
