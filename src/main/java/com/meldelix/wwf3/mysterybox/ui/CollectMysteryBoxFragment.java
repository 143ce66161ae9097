/*
 * Shows the collect-mystery-box screen. It reads reward images and box details from the host
 * activity's intent, injects its presenter and carousel adapter through a component built from
 * those details, fades in the reward views and loads two Lottie compositions in parallel. Once
 * both loads complete, the opening animations play after a short delay and the presenter starts
 * the reward sequence. The box is revealed by a button click or, when the button is hidden,
 * automatically at the end of the foreground animation. The reveal chains carousel slide-in,
 * reward fade-out with image translation, slide-out, closing the activity and a dismiss through
 * the presenter.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysteryboxcarousel.ui.MysteryBoxCarouselView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Completable;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class CollectMysteryBoxFragment extends MvpFragment<CollectMysteryBoxPresenter> {
    /**
     * Minimum side, in pixels, forced on the first carousel item image before the start image is
     * translated onto it; computed once from 56 dp when the class is loaded.
     */
    private static int itemSizePx = 0;

    static {
        itemSizePx = UIUtils.convertDpToPixels(56);
    }

    @BindView(R.id.collect_mystery_box_button)
    TextView mCTAButton;
    @BindView(R.id.animation_overlay)
    FrameLayout mAnimationOverlay;
    @BindView(R.id.collect_mystery_box_start_image)
    ImageView mMysteryBoxStartImage;
    @BindView(R.id.collect_mystery_box_container)
    RelativeLayout mMysteryBoxContainer;
    @BindView(R.id.collect_mystery_box_animation_background)
    LottieAnimationView mMysteryBoxBackground;
    @BindView(R.id.collect_mystery_box_animation_foreground)
    LottieAnimationView mMysteryBoxForeground;
    @BindView(R.id.reward_image_left)
    ImageView mRewardImageLeft;
    @BindView(R.id.reward_image_right)
    ImageView mRewardImageRight;
    @BindView(R.id.collect_mystery_box_title)
    TextView mTitle;
    @BindView(R.id.collect_mystery_box_subtitle)
    TextView mSubtitle;
    @BindView(R.id.mystery_box_carousel_view)
    MysteryBoxCarouselView mMysteryBoxCarouselView;

    @Inject
    RecyclerViewAdapter carouselAdapter;
    @Inject
    CustomTileEOSConfig eosConfig;

    /**
     * Decoded from the optional intent byte-array extras in onCreateView; while a bitmap is null,
     * showRewardViews does not show the matching reward image.
     */
    private Bitmap leftRewardBitmap;
    private Bitmap rightRewardBitmap;
    /**
     * Timing for the start-image translation. onTouch lowers both values to 100 when the button is
     * hidden, and the change only affects a translation that has not yet started, since
     * translateStartImage reads the fields when it runs.
     */
    private int translateDurationMs = 500;
    private int fadeDelayMs = 300;

    // reward animations/listeners
    private final LottieDrawable leftAnimation = new LottieDrawable();
    private final LottieDrawable rightAnimation = new LottieDrawable();
    /**
     * Field initializers run in textual order, so both drawables must be declared above these
     * listeners or the listeners would capture null. The left listener switches to the background
     * idle loop and the right listener to the foreground idle loop.
     */
    private final Animator.AnimatorListener leftAnimationListener = createAnimationListener(leftAnimation, MysteryBoxUiUtils.AnimationType.BACKGROUND_IDLE);
    private final Animator.AnimatorListener rightAnimationListener = createAnimationListener(rightAnimation, MysteryBoxUiUtils.AnimationType.FOREGROUND_IDLE);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.collect_mystery_box_view, container, false);
        ButterKnife.bind(this, rootView);

        // Each reward extra is optional and decoded on its own, so the screen may show zero, one
        // or two reward images.
        if (getActivity() != null) {
            Intent intent = getActivity().getIntent();
            if (intent != null) {
                if (intent.hasExtra("intent_reward_left")) {
                    byte[] rewardImage = intent.getByteArrayExtra("intent_reward_left");
                    leftRewardBitmap = BitmapFactory.decodeByteArray(rewardImage, 0, rewardImage.length);
                }
                if (intent.hasExtra("intent_reward_right")) {
                    byte[] rewardImage = intent.getByteArrayExtra("intent_reward_right");
                    rightRewardBitmap = BitmapFactory.decodeByteArray(rewardImage, 0, rewardImage.length);
                }
            }
        }

        // Injection must happen here, before the carousel setup below reads mPresenter and
        // carouselAdapter.
        initFromIntent();

        mMysteryBoxCarouselView.disableScrolling();
        // The presenter supplies the item presenters, so the adapter has its items before it is
        // attached to the carousel.
        carouselAdapter.setPresenters(mPresenter.createCarouselItemPresenters());
        mMysteryBoxCarouselView.setRecyclerViewAdapter(carouselAdapter);

        return rootView;
    }

    private void initFromIntent() {
        // Without a host intent there are no details to build the component from, so the screen
        // closes instead of injecting.
        if (getActivity() == null || getActivity().getIntent() == null) {
            finishActivity();
            return;
        }
        // -1 marks a missing claimable id; the string extras are null when absent and are passed
        // to the module as they are.
        long claimableId = getActivity().getIntent().getLongExtra("intent_claimable_id", -1L);
        String packageId = getActivity().getIntent().getStringExtra("intent_package_id");
        MysteryBoxType mysteryBoxType = MysteryBoxType.fromIdentifier(getActivity().getIntent().getStringExtra("intent_mystery_box_type"));
        String taxonomyClass = getActivity().getIntent().getStringExtra("intent_taxonomy_class");
        String taxonomyGenus = getActivity().getIntent().getStringExtra("intent_taxonomy_genus");
        String titleOverride = getActivity().getIntent().getStringExtra("intent_title_override");
        String subtitleOverride = getActivity().getIntent().getStringExtra("intent_subtitle_override");

        W3ComponentProvider.get().newCollectMysteryBoxDxComponent(new CollectMysteryBoxModule(this, claimableId, packageId, mysteryBoxType, taxonomyClass, taxonomyGenus, titleOverride, subtitleOverride))
                        .inject(this);
    }

    /**
     * Builds a one-shot listener: when the intro animation on the drawable ends, it detaches
     * itself, loads the idle composition that the presenter names for the given type and loops it
     * forever on the same drawable.
     */
    private AnimatorListenerAdapter createAnimationListener(LottieDrawable animationView, MysteryBoxUiUtils.AnimationType animationType) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Detaching first means later end events on this drawable, such as those of the
                // idle loop, do not start another load.
                animationView.removeAnimatorListener(this);
                // The composition load is asynchronous and needs a context, so nothing starts once
                // the activity is gone or finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                LottieComposition.Factory.fromAssetFileName(getContext(), mPresenter.getAnimationText(animationType), composition -> playComposition(animationView, composition));
            }

            private void playComposition(LottieDrawable animationView, LottieComposition composition) {
                animationView.setComposition(composition);
                animationView.playAnimation();
                animationView.setRepeatCount(ValueAnimator.INFINITE);
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cleanup animations and listeners
        leftAnimation.removeAnimatorListener(leftAnimationListener);
        leftAnimation.cancelAnimation();
        rightAnimation.removeAnimatorListener(rightAnimationListener);
        rightAnimation.cancelAnimation();

        // Cleanup title and subtitle animations
        if (mTitle != null && mTitle.getAnimation() != null) {
            mTitle.getAnimation().cancel();
        }
        if (mSubtitle != null && mSubtitle.getAnimation() != null) {
            mSubtitle.getAnimation().cancel();
        }
    }

    public void setTitleText(String text) {
        mTitle.setText(text);
    }

    /**
     * Null or empty text hides the subtitle with GONE so it takes no layout space; any other text
     * is shown.
     */
    public void setSubtitleText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mSubtitle.setText(text);
            mSubtitle.setVisibility(View.VISIBLE);
        } else {
            mSubtitle.setVisibility(View.GONE);
        }
    }

    /**
     * Fades in the container, title, subtitle and any decoded reward images with staggered
     * timings, then starts loading the box animations.
     */
    void showRewardViews() {
        final Context context = getContext();
        W2AnimationUtils.fadeInView(context, mMysteryBoxContainer, 150, 0);
        W2AnimationUtils.fadeInView(context, mTitle, 300, 50);
        W2AnimationUtils.fadeInView(context, mSubtitle, 300, 50);
        if (leftRewardBitmap != null) {
            mRewardImageLeft.setImageBitmap(leftRewardBitmap);
            mRewardImageLeft.setVisibility(View.VISIBLE);
            W2AnimationUtils.fadeInView(context, mRewardImageLeft, 200, 400);
        }
        if (rightRewardBitmap != null) {
            mRewardImageRight.setImageBitmap(rightRewardBitmap);
            mRewardImageRight.setVisibility(View.VISIBLE);
            W2AnimationUtils.fadeInView(context, mRewardImageRight, 200, 300);
        }
        prepareAnimationSubscriptions();
    }

    /**
     * Loads the background and foreground compositions named by the presenter into the two
     * drawables and picks the flow. With the button shown, each drawable switches to its idle loop
     * after its intro. Otherwise the button is hidden and the end of the foreground intro reveals
     * the box on its own.
     */
    private void prepareAnimationSubscriptions() {
        List<Observable> observables = buildLoadObservables(leftAnimation, rightAnimation, mPresenter.getAnimationText(MysteryBoxUiUtils.AnimationType.BACKGROUND), mPresenter.getAnimationText(MysteryBoxUiUtils.AnimationType.FOREGROUND), mMysteryBoxBackground, mMysteryBoxForeground);

        if (eosConfig.showRewardsFlowGreatButton()) {
            leftAnimation.addAnimatorListener(leftAnimationListener);
            rightAnimation.addAnimatorListener(rightAnimationListener);
        } else {
            mCTAButton.setVisibility(View.INVISIBLE);
            rightAnimation.addAnimatorListener(new W2AnimationUtils.SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // This listener also removes itself, so the reveal chain runs only once.
                    rightAnimation.removeAnimatorListener(this);
                    revealMysteryBox();
                }
            });
        }

        // The opening animations wait until both compositions are set; a load error goes to the
        // exception logger and the animations do not start.
        registerSubscription(
                combineLoads(observables)
                        .subscribe(
                                CollectMysteryBoxFragment.this::scheduleOpeningAnimations,
                                exceptionLogger::caughtException));
    }

    private void scheduleOpeningAnimations() {
        // Completion arrives on a computation thread, so posting to the root view both delays the
        // start by 450 ms and moves it back to the UI thread.
        getView().postDelayed(CollectMysteryBoxFragment.this::playOpeningAnimations, 450);
    }

    private List<Observable> buildLoadObservables(final LottieDrawable leftAnimation, final LottieDrawable rightAnimation, final String leftLottieName, final String rightLottieName,
                                                  final LottieAnimationView background, final LottieAnimationView foreground) {
        Observable<?> leftLoad = loadCompositionObservable(leftLottieName, background, leftAnimation);
        Observable<?> rightLoad = loadCompositionObservable(rightLottieName, foreground, rightAnimation);

        final List<Observable> loads = new ArrayList<>();
        loads.add(leftLoad);
        loads.add(rightLoad);

        return loads;
    }

    private Observable<?> loadCompositionObservable(final String lottieFileName, final LottieAnimationView lottieView, final LottieDrawable lottieDrawable) {
        // Emits no items: the observable only completes, once the composition has been loaded and
        // applied.
        return Observable.unsafeCreate(subscriber -> loadComposition(lottieFileName, lottieDrawable, lottieView, subscriber));
    }

    private void loadComposition(String lottieFileName, LottieDrawable lottieDrawable, LottieAnimationView lottieView, Subscriber subscriber) {
        LottieComposition.Factory.fromAssetFileName(getContext(), lottieFileName, composition -> applyComposition(lottieDrawable, lottieView, subscriber, composition));
    }

    /**
     * Setting the drawable on the view shows it there before playback starts; completing the
     * subscriber is what lets combineLoads finish.
     */
    private static void applyComposition(LottieDrawable lottieDrawable, LottieAnimationView lottieView, Subscriber subscriber, LottieComposition composition) {
        lottieDrawable.setComposition(composition);
        lottieView.setImageDrawable(lottieDrawable);
        subscriber.onCompleted();
    }

    private Completable combineLoads(List<Observable> loads) {
        // Each load is observed on the computation scheduler, and the list only completes after
        // every load has completed. For example, with two loads the Completable fires after the
        // second composition is applied.
        return Observable.from(loads)
                .flatMap(CollectMysteryBoxFragment::observeOnComputation)
                .toList()
                .toCompletable();
    }

    private static Observable observeOnComputation(Observable observable) {
        return observable.observeOn(Schedulers.computation());
    }

    /**
     * Both drawables already hold their compositions here; the presenter is null-checked because
     * this call is posted and may run later.
     */
    private void playOpeningAnimations() {
        leftAnimation.playAnimation();
        rightAnimation.playAnimation();
        if (mPresenter != null) {
            mPresenter.startRewardSequence();
        }
    }

    @OnClick(R.id.collect_mystery_box_button)
    void onCTAClicked() {
        // Button path of the reveal; the click is tracked after the reveal chain has started.
        revealMysteryBox();
        if (mPresenter != null) {
            mPresenter.trackOverlayClick();
        }
    }

    /**
     * Claims the reward, then runs the exit chain: carousel slide-in, reward fade-out with
     * start-image translation, slide-out of both views and finally closing the activity. Without a
     * presenter the screen just closes.
     */
    private void revealMysteryBox() {
        if (mPresenter == null) {
            finishActivity();
            return;
        }
        mPresenter.claimReward();
        slideCarouselIn(CollectMysteryBoxFragment.this::transitionToStartImage);
    }

    private void transitionToStartImage() {
        fadeOutRewardsAndTranslate(CollectMysteryBoxFragment.this::exitCarousel);
    }

    private void exitCarousel() {
        slideOutViews(CollectMysteryBoxFragment.this::finishActivity);
    }

    private void slideCarouselIn(@Nullable final Runnable afterAnimRunnable) {
        final Context context = getContext();
        // The button is INVISIBLE in the auto-reveal flow, so it is faded out only when it is
        // shown.
        if (mCTAButton.getVisibility() == View.VISIBLE) {
            W2AnimationUtils.fadeOutView(context, mCTAButton, 50, 0);
        }
        W2AnimationUtils.slideAnimation(
                context, mMysteryBoxCarouselView, true, R.anim.hs__slide_in_from_left, 300, 50, afterAnimRunnable);
    }

    private void fadeOutRewardsAndTranslate(@Nullable final Runnable afterAnimRunnable) {
        // stop the foreground animation and hide it
        rightAnimation.cancelAnimation();
        mMysteryBoxForeground.setVisibility(View.GONE);

        final Context context = getContext();
        // Reward images that were never shown are left alone rather than faded.
        if (mRewardImageLeft.getVisibility() == View.VISIBLE) {
            W2AnimationUtils.fadeOutView(context, mRewardImageLeft, 300, fadeDelayMs);
        }
        if (mRewardImageRight.getVisibility() == View.VISIBLE) {
            W2AnimationUtils.fadeOutView(context, mRewardImageRight, 300, fadeDelayMs);
        }

        // cancel left animation and fade out background
        leftAnimation.cancelAnimation();
        W2AnimationUtils.fadeOutView(context, mMysteryBoxBackground, 300, 0);

        // find start and end points of image animation
        mMysteryBoxStartImage.setImageResource(mPresenter.getLargeImageResId());
        mMysteryBoxStartImage.setVisibility(View.VISIBLE);
        // The first carousel item is the translation target; the size fix is skipped when the
        // carousel returns no item view.
        final View firstItemImageView = mMysteryBoxCarouselView.getFirstItemImageView();
        // Fix opening item size to be the minimum carousel item size.
        if (firstItemImageView != null) {
            firstItemImageView.setMinimumHeight(itemSizePx);
            firstItemImageView.setMinimumWidth(itemSizePx);
        }

        // The translation starts on the UI thread with the target found above, and its end runs
        // the next step of the chain.
        UIUtils.runOnUIThread(() -> translateStartImage(context, firstItemImageView, afterAnimRunnable));
    }

    private void translateStartImage(Context context, View firstItemImageView, @Nullable Runnable afterAnimRunnable) {
        // Moves the start image across the overlay onto the carousel item, using the current
        // timing fields, so an earlier touch can speed it up.
        W2AnimationUtils.translateImageFromStartToEnd(
            context,
            mAnimationOverlay,
            mMysteryBoxStartImage,
            firstItemImageView,
            translateDurationMs,
            fadeDelayMs,
            false,
            // Run the follow-up action, if any.
            () -> runIfNotNull(afterAnimRunnable));
    }

    private static void runIfNotNull(@Nullable Runnable afterAnimRunnable) {
        if (afterAnimRunnable != null) {
            afterAnimRunnable.run();
        }
    }

    /**
     * Both views slide out to the bottom, but only the carousel slide carries the follow-up, so
     * finishActivity is triggered once.
     */
    private void slideOutViews(@Nullable final Runnable afterAnimRunnable) {
        final Context context = getContext();
        W2AnimationUtils.slideAnimation(
                context, mMysteryBoxStartImage, false, R.anim.slide_out_to_bottom, 300, 500, null);

        W2AnimationUtils.slideAnimation(
                context, mMysteryBoxCarouselView, false, R.anim.slide_out_to_bottom, 300, 500, afterAnimRunnable);
    }

    /**
     * The guard stops repeated calls from pressing back twice once closing has started. Back is
     * pressed first and the presenter is dismissed 250 ms later.
     */
    private void finishActivity() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        getActivity().onBackPressed();

        UIUtils.runOnUIThreadDelayed(CollectMysteryBoxFragment.this::notifyFinished, 250L);
    }

    private void notifyFinished() {
        if (mPresenter != null) {
            mPresenter.dismiss();
        }
    }

    /**
     * Speeds up the remaining animations only in the auto-reveal flow; returning false leaves the
     * touch unconsumed, so normal handling continues.
     */
    @OnTouch(R.id.collect_mystery_box_container)
    boolean onTouch() {
        // if the user touches the screen, hurry up the animations
        if (!eosConfig.showRewardsFlowGreatButton()) {
            translateDurationMs = 100;
            fadeDelayMs = 100;
        }
        return false;
    }
}
