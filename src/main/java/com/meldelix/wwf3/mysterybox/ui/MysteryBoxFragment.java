/*
 * Runs a mystery-box reward screen that the presenter drives through the view interface. Launch
 * flags come from the host activity's intent, are passed into an injection module, and fill the
 * injected fields. The intro fades in the text and loads a background and a foreground Lottie
 * composition, combined into one Completable. It plays them after a short wait, and animator
 * listeners then swap in looping idle compositions. Opening places up to six reward views around a
 * center marker and slides them out of the box. The icons then fly to the inventory bar or the
 * event progress bar in staggered order, and every dismissal passes through dismissFlow.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeController;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.common.animation.FlyUpAnimationView;
import com.meldelix.wwf3.eventchallenge.ui.ScoreEventProgressView;
import com.meldelix.wwf3.inventory.ui.InventoryBarView;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;
import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnButtonLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Completable;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MysteryBoxFragment extends MvpFragment<MysteryBoxPresenter> implements MysteryBoxView
{
  /**
   * Parent of the whole box scene; the intro fades it in, and each fly-up view is added to it at
   * full size.
   */
  @BindView(R.id.mystery_box_backing_container)
  ViewGroup mMysteryBoxBackingContainer;

  /**
   * Intro background layer; its screen location and size are also the point from which rewards
   * burst out.
   */
  @BindView(R.id.mystery_box_background)
  LottieAnimationView mMysteryBoxBackground;

  /**
   * Second background layer; it receives the open composition when the default background is used.
   */
  @BindView(R.id.mystery_box_background_2)
  LottieAnimationView mMysteryBoxBackground2;

  /**
   * Intro foreground layer, hidden by resetOpenLayers once the open animation starts.
   */
  @BindView(R.id.mystery_box_foreground)
  LottieAnimationView mMysteryBoxForeground;

  /**
   * Open foreground layer; with a custom background it fades out when its animation ends.
   */
  @BindView(R.id.mystery_box_foreground_2)
  LottieAnimationView mMysteryBoxForeground2;

  @BindView(R.id.mystery_box_animation_holder)
  View mMysteryBoxAnimationHolder;

  @BindView(R.id.mystery_box_title)
  TextView mTitle;

  @BindView(R.id.mystery_box_sub_title)
  TextView mSubTitle;

  @BindView(R.id.mystery_box_description_text)
  TextView mDescription;

  @BindView(R.id.mystery_box_close)
  TextView mCloseButton;

  /**
   * Reference view whose X and Y anchor every computed reward position.
   */
  @BindView(R.id.mystery_box_center_point)
  View mCenter;

  @BindView(R.id.mystery_box_inventory_bar)
  InventoryBarView mInventoryBar;

  @BindView(R.id.doober_event_progress_view)
  ScoreEventProgressView mDooberEventProgressBar;

  @BindView(R.id.mystery_box_loading_spinner)
  Words2ProgressView mLoadingSpinner;

  @BindView(R.id.mystery_box_tap_instruction_text)
  TextView mInstruction;

  @BindView(R.id.mystery_box_w2e_buttons)
  WatchToEarnButtonLayout mWatchToEarnButtonLayout;

  /**
   * Six reward slots filled by index, so model i always goes to slot i; limitViewModels keeps
   * lists within this count.
   */
  @BindViews({R.id.mystery_box_reward_0, R.id.mystery_box_reward_1, R.id.mystery_box_reward_2,
              R.id.mystery_box_reward_3, R.id.mystery_box_reward_4, R.id.mystery_box_reward_5})
  MysteryBoxRewardView[] mRewardViews;

  @Inject
  ImageLoaderManager imageLoaderManager;

  /**
   * Intro drawables are created fresh in loadIntroAnimations; the idle listeners later reuse these
   * same drawables for the looping idle compositions.
   */
  private LottieDrawable introBackgroundDrawable;
  private LottieDrawable introForegroundDrawable;

  /**
   * Open drawables are created in loadOpenAnimations; with a custom background the background one
   * never gets a composition.
   */
  private LottieDrawable openBackgroundDrawable;
  private LottieDrawable openForegroundDrawable;

  /**
   * Gap between reward cells, read from a dimension resource in onCreateView and used by both
   * position calculations.
   */
  private float rewardMargin;

  /**
   * dismissFlow clears this so the back press it triggers itself is not reported to the presenter
   * as a user back press.
   */
  private boolean backPressEnabled = true;

  /**
   * Maps each reward type to the slot showing it, filled while rewards pop out; a second reward of
   * the same type replaces the first. Fly-up scheduling and the event progress bar read it.
   */
  private Map<MysteryBoxRewardDisplayData, MysteryBoxRewardView> rewardViewMap;
  /**
   * Daily-login-bonus mode picks the error texts, lets watch-to-earn show and makes the inventory
   * bar ignore the power-up disabled status.
   */
  private boolean isDailyLoginBonus;
  /**
   * Bundle-celebration mode takes priority when choosing the no-connection dialog text.
   */
  private boolean isBundleCelebration;
  private boolean isBridged;

  @Inject
  ExceptionLogger exceptionLogger;

  @Inject
  WatchToEarnManager watchToEarnManager;

  @Inject
  ConfirmationDialogNavigator confirmationDialogNavigator;

  /**
   * Runs autoDismissRunnable on the main looper; onDestroy removes any pending post.
   */
  protected Handler handler;
  protected Runnable autoDismissRunnable;

  /**
   * Fires once when the intro background finishes. It loads the idle composition (the default
   * asset or the presenter's name) into the same drawable and plays it on a loop. It then
   * unregisters itself so it does not load the idle composition again.
   */
  private final Animator.AnimatorListener idleBackgroundListener = new AnimatorListenerAdapter()
  {
    @Override
    public void onAnimationEnd(Animator animation)
    {
      final String backgroundCompositionName;
      if (mPresenter.usesDefaultBackground()) {
        backgroundCompositionName = "lottie_words3/mystery_box_bg_idle.json";
      } else {
        backgroundCompositionName = mPresenter.getIdleBackgroundAnimationName();
      }
      // Captures this listener so the asynchronous callback can unregister it after the idle
      // composition is applied.
      final Animator.AnimatorListener previousListener = this;
      LottieComposition.Factory.fromAssetFileName(getContext(), backgroundCompositionName, (composition) -> {
        introBackgroundDrawable.setComposition(composition);
        introBackgroundDrawable.playAnimation();
        introBackgroundDrawable.loop(true);
        introBackgroundDrawable.removeAnimatorListener(previousListener);
      });
    }
  };

  /**
   * Foreground counterpart of idleBackgroundListener; the idle name always comes from the
   * presenter because the foreground has no default asset.
   */
  private final Animator.AnimatorListener idleForegroundListener = new AnimatorListenerAdapter() {
    @Override
    public void onAnimationEnd(Animator animation)
    {
      final String compositionName = mPresenter.getIdleForegroundAnimationName();
      final Animator.AnimatorListener previousListener = this;

      LottieComposition.Factory.fromAssetFileName(getContext(), compositionName, (composition) -> {
        introForegroundDrawable.setComposition(composition);
        introForegroundDrawable.playAnimation();
        introForegroundDrawable.loop(true);
        introForegroundDrawable.removeAnimatorListener(previousListener);
      });
    }
  };

  /**
   * ButterKnife must bind before any view field is used, and readIntentAndInject must run before
   * isDailyLoginBonus and the injected fields are read below.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.activity_mystery_box, container, false);

    ButterKnife.bind(this, view);

    rewardViewMap = new HashMap<>();

    readIntentAndInject();

    mInventoryBar.setVisibility(View.GONE);
    // Manual update mode means quantities change only when updateQuantity is called as each fly-up
    // lands.
    mInventoryBar.setManualUpdateMode(true);
    mInventoryBar.setIgnorePowerupDisabledStatus(isDailyLoginBonus);
    // The watch-to-earn buttons end the screen through the same dismissFlow path as the close
    // button.
    mWatchToEarnButtonLayout.initialize(this::dismissFlow, WatchToEarnSurfacingLocation.DAILY_LOGIN_BONUS, false);
    rewardMargin = getContext().getResources().getDimension(R.dimen.mystery_box_reward_margin);

    handler = new Handler();
    autoDismissRunnable = this::autoDismiss;

    return view;
  }

  /**
   * Target of the auto-dismiss timer; it takes the normal dismissal path.
   */
  private void autoDismiss()
  {
    dismissFlow();
  }

  /**
   * Forwards only presses that did not come from dismissFlow; the superclass result is returned
   * either way.
   */
  @Override
  public boolean onBackPressed()
  {
    if (backPressEnabled && mPresenter != null) {
      mPresenter.onBackButtonPressed();
    }
    return super.onBackPressed();
  }

  /**
   * Removes the idle listeners before cancelling so a cancelled intro does not start an idle load.
   * It also stops every running animation, destroys the reward views and drops a pending auto
   * dismiss.
   */
  @Override
  public void onDestroy()
  {
    super.onDestroy();

    if (introBackgroundDrawable != null) {
      introBackgroundDrawable.removeAnimatorListener(idleBackgroundListener);
      introBackgroundDrawable.cancelAnimation();
    }
    if (introForegroundDrawable != null) {
      introForegroundDrawable.removeAnimatorListener(idleForegroundListener);
      introForegroundDrawable.cancelAnimation();
    }
    if (openBackgroundDrawable != null) {
      openBackgroundDrawable.cancelAnimation();
    }
    if (openForegroundDrawable != null) {
      openForegroundDrawable.cancelAnimation();
    }

    if (mTitle != null && mTitle.getAnimation() != null) {
      mTitle.getAnimation().cancel();
    }

    if (mSubTitle != null && mSubTitle.getAnimation() != null) {
      mSubTitle.getAnimation().cancel();
    }

    if (mDescription != null && mDescription.getAnimation() != null) {
      mDescription.getAnimation().cancel();
    }

    if (mInstruction != null && mInstruction.getAnimation() != null) {
      mInstruction.getAnimation().cancel();
    }

    if (mCloseButton != null && mCloseButton.getAnimation() != null) {
      mCloseButton.getAnimation().cancel();
    }

    if (mLoadingSpinner != null) {
      mLoadingSpinner.clearAnimation();
    }

    if (mRewardViews != null) {
      for (MysteryBoxRewardView rewardView : mRewardViews) {
        if (rewardView != null) {
          rewardView.destroy();
        }
      }
    }
    handler.removeCallbacks(autoDismissRunnable);
  }

  private void readIntentAndInject()
  {
    final boolean isMysteryBoxGrantable = getActivity().getIntent().getBooleanExtra("intent_is_grantable", false);
    final MysteryBoxType mbType = MysteryBoxType.fromIdentifier(getActivity().getIntent().getStringExtra("intent_mystery_box_type"));
    final int confirmButtonOverrideResource = getActivity().getIntent().getIntExtra("intent_confirmation_button_text_override_resource", -1);
    final boolean showDailyDrip = getActivity().getIntent().getBooleanExtra("intent_is_daily_drip", false);
    isDailyLoginBonus = getActivity().getIntent().getBooleanExtra("intent_is_daily_login_bonus", false);
    isBridged = getActivity().getIntent().getBooleanExtra("intent_is_bridged", false);
    isBundleCelebration = getActivity().getIntent().getBooleanExtra("intent_is_bundle_celebration", false);
    final boolean showDebugBox = getActivity().getIntent().getBooleanExtra("show_debug_box", false);
    final String titleOverride = getActivity().getIntent().getStringExtra("intent_title_override");
    final String packageName = getActivity().getIntent().getStringExtra("intent_bundle_package_name");
    final String subtitle = getActivity().getIntent().getStringExtra("intent_subtitle_override");
    final @StringRes int subtitleResource = getActivity().getIntent().getIntExtra("intent_subtitle_composite", -1);

    W3ComponentProvider.get().newMysteryBoxDxComponent(new MysteryBoxModule(this, isMysteryBoxGrantable, mbType, confirmButtonOverrideResource, showDailyDrip, isDailyLoginBonus, isBridged, showDebugBox, isBundleCelebration, packageName, titleOverride, subtitle, subtitleResource)).inject(this);
  }

  /*
   * Events
   */
  @OnClick(R.id.mystery_box)
  public void onMysteryBoxClicked()
  {
    mPresenter.onMysteryBoxClicked();
  }

  @OnClick(R.id.mystery_box_close)
  public void getConfirmButtonClicked()
  {
    dismissFlow();
  }

  /**
   * Clears backPressEnabled first, because the activity's back handling may reach onBackPressed
   * here and would otherwise report a second back press. The presenter hears onFinishFlow 250 ms
   * later when a view exists, or immediately when there is none.
   */
  private void dismissFlow()
  {
    backPressEnabled = false;
    getActivity().onBackPressed();

    // Delay calling finish flow by 250ms.
    View view = getView();
    if (view != null) {
      view.postDelayed(this::notifyFinishFlow, 250);
    } else if (mPresenter != null) {
      mPresenter.onFinishFlow();
    }
  }

  /**
   * Runs from a delayed post, so it checks the presenter for null at that moment.
   */
  private void notifyFinishFlow()
  {
    if (mPresenter != null) {
      mPresenter.onFinishFlow();
    }
  }

  /*
   * Initial State
   */

  @Override
  public void setTitleText(String text)
  {
    mTitle.setText(text);
  }

  /**
   * A null or empty subtitle hides the view entirely instead of leaving an empty line.
   */
  @Override
  public void setSubTitleText(String text)
  {
    if (!TextUtils.isEmpty(text)) {
      mSubTitle.setText(text);
      mSubTitle.setVisibility(View.VISIBLE);
    } else {
      mSubTitle.setVisibility(View.GONE);
    }
  }

  @Override
  public void setDescriptionText(String text)
  {
    mDescription.setText(text);
  }

  @Override
  public void setConfirmationButtonTextResource(@StringRes int confirmationButtonTextResource)
  {
    mCloseButton.setText(confirmationButtonTextResource);
  }

  /*
   * Loading State
   */

  @Override
  public void showLoadingAnimation(boolean isW2e)
  {
    if (isW2e) {
      final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLoadingSpinner.getLayoutParams();
      layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
      layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, 0);
      layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      layoutParams.setMargins(0,0,0,0);
    }
    mLoadingSpinner.setVisibility(View.VISIBLE);
    mLoadingSpinner.startAnimation();

    W2AnimationUtils.replaceTextWithFade(getContext(), mDescription, 50, R.string.mystery_box_reward_screen_description_loading);
    hideInstruction();
    hideSubTitle();
  }

  private void hideLoadingSpinner()
  {
    mLoadingSpinner.setVisibility(View.GONE);
    mLoadingSpinner.clearAnimation();
  }

  /*
   * Show Intro Stuff
   */

  @Override
  public void startIntroAnimation()
  {
    fadeInBackingContainer();
    fadeInTitle();
    fadeInSubTitle();
    fadeInDescription();
    fadeInInstruction();
    startIntroLoading();
  }

  private void fadeInBackingContainer()
  {
    // The container gets smaller timing arguments than the text views, so it appears before them.
    W2AnimationUtils.fadeInView(getContext(), mMysteryBoxBackingContainer, 150, 0);
  }

  private void fadeInTitle()
  {
    W2AnimationUtils.fadeInView(getContext(), mTitle, 300, 50);
  }

  private void fadeInSubTitle()
  {
    W2AnimationUtils.fadeInView(getContext(), mSubTitle, 300, 50);
  }

  private void fadeInDescription()
  {
    W2AnimationUtils.fadeInView(getContext(), mDescription, 300, 350);
  }

  private void fadeInInstruction()
  {
    W2AnimationUtils.fadeInView(getContext(), mInstruction, 300, 350);
  }

  /**
   * registerIntroListeners dereferences the drawables, so it must follow loadIntroAnimations,
   * which creates them. If any load fails, the error is logged and the intro never plays.
   */
  private void startIntroLoading()
  {
    List<Observable> introLoads = loadIntroAnimations();
    registerIntroListeners();

    registerSubscription(combineLoads(introLoads)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(() -> { onIntroLoaded(); }, exceptionLogger::caughtException));
  }

  /**
   * Waits 450 ms after both compositions are attached before starting playback.
   */
  private void onIntroLoaded()
  {
    // Short delay before the intro animations start playing.
    getView().postDelayed(this::playIntroAnimations, 450);
  }

  /*
   * Load Animations
   */

  private List<Observable> loadIntroAnimations()
  {
    introBackgroundDrawable = new LottieDrawable();
    introForegroundDrawable = new LottieDrawable();

    final String bgJsonResName = mPresenter.usesDefaultBackground() ? "lottie_words3/mystery_box_bg_start.json" : mPresenter.getIntroBackgroundAnimationName();
    final String fgJsonResName = mPresenter.getIntroForegroundAnimationName();

    return loadAnimationPair(introBackgroundDrawable, introForegroundDrawable, bgJsonResName, fgJsonResName, mMysteryBoxBackground, mMysteryBoxForeground);
  }

  /**
   * Returns two loads with the default background and only the foreground load otherwise, so
   * combineLoads then waits on a single composition.
   */
  private List<Observable> loadOpenAnimations()
  {
    openBackgroundDrawable = new LottieDrawable();
    openForegroundDrawable = new LottieDrawable();

    List<Observable> loads = new ArrayList<>();
    if (mPresenter.usesDefaultBackground()) {
      final String bgJsonResName = "lottie_words3/mystery_box_bg_open.json";
      final String fgJsonResName = mPresenter.getOpenForegroundAnimationName();

      loads = loadAnimationPair(openBackgroundDrawable, openForegroundDrawable, bgJsonResName, fgJsonResName, mMysteryBoxBackground2, mMysteryBoxForeground2);
    } else {
      final String fgJsonResName = mPresenter.getOpenForegroundAnimationName();
      loads.add(createLoadObservable(fgJsonResName, mMysteryBoxForeground2, openForegroundDrawable));
    }
    return loads;
  }

  /**
   * Pairs each drawable with the view that will show it; the list order is background first, then
   * foreground.
   */
  private List<Observable> loadAnimationPair(LottieDrawable backgroundDrawable, LottieDrawable foregroundDrawable,
                                             String bgJsonResName, String fgJsonResName,
                                             LottieAnimationView bgAnimationView, LottieAnimationView fgAnimationView)
  {
    Observable bgLoad = createLoadObservable(bgJsonResName, bgAnimationView, backgroundDrawable);
    Observable fgLoad = createLoadObservable(fgJsonResName, fgAnimationView, foregroundDrawable);

    List<Observable> loads = new ArrayList<>();
    loads.add(bgLoad);
    loads.add(fgLoad);

    return loads;
  }

  private void registerIntroListeners()
  {
    introBackgroundDrawable.addAnimatorListener(idleBackgroundListener);
    introForegroundDrawable.addAnimatorListener(idleForegroundListener);
  }

  /**
   * Observable.create is lazy: nothing loads until combineLoads subscribes. The observable emits
   * no items and only completes once its composition has been applied.
   */
  private Observable<?> createLoadObservable(final String resourceName, final LottieAnimationView animationView, final LottieDrawable drawable)
  {
    return Observable.create((subscriber) -> {
      loadComposition(resourceName, drawable, animationView, subscriber);
    });
  }

  /**
   * Asynchronous asset load; the callback applies the result and completes the subscriber.
   */
  private void loadComposition(final String resourceName, final LottieDrawable drawable, final LottieAnimationView animationView, final Subscriber subscriber)
  {
    LottieComposition.Factory.fromAssetFileName(getContext(), resourceName, (composition) -> {
      applyComposition(drawable, animationView, subscriber, composition);
    });
  }

  /**
   * The composition is set before the drawable is attached, so the view never shows an empty
   * drawable, and completion is signalled last.
   */
  private static void applyComposition(final LottieDrawable drawable, final LottieAnimationView animationView, final Subscriber subscriber, final LottieComposition composition)
  {
    drawable.setComposition(composition);
    animationView.setImageDrawable(drawable);
    subscriber.onCompleted();
  }

  /**
   * flatMap merges the loads and toList waits until every one has completed, so the Completable
   * finishes only when all compositions are applied. It finishes immediately for an empty list and
   * errors if any load errors.
   */
  private Completable combineLoads(List<Observable> loads)
  {
    return Observable.from(loads)
            .flatMap(MysteryBoxFragment::observeOnComputation)
            .toList()
            .toCompletable();
  }

  /**
   * Moves each load's completion signal onto the computation scheduler; callers then switch to the
   * main thread before touching views.
   */
  private static Observable observeOnComputation(Observable obs)
  {
    return obs.observeOn(Schedulers.computation());
  }

  /*
   * Animations
   */

  // Intro

  private void playIntroAnimations()
  {
    introBackgroundDrawable.playAnimation();
    introForegroundDrawable.playAnimation();
    if (mPresenter != null) {
      mPresenter.onIntroAnimationStart();
    }
  }

  // Open

  private void startOpenAnimations()
  {
    resetOpenLayers();
    if (!mPresenter.usesDefaultBackground()) {
      openForegroundDrawable.addAnimatorListener(new W2AnimationUtils.SimpleAnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animation)
        {
          W2AnimationUtils.fadeOutView(getContext(), mMysteryBoxForeground2, 300, 0);
        }
      });
    }
    if (mPresenter != null) {
      mPresenter.onOpenAnimationStart();
    }

    openBackgroundDrawable.playAnimation();
    openForegroundDrawable.playAnimation();
  }

  /**
   * Cancels the intro layers before hiding them so their looping idle animations stop too.
   */
  private void resetOpenLayers()
  {
    mMysteryBoxForeground.cancelAnimation();
    mMysteryBoxBackground.cancelAnimation();

    mMysteryBoxForeground.setVisibility(View.GONE);
    mMysteryBoxBackground.setVisibility(View.GONE);
  }

  /*
   * Show rewards opening animation
   */
  @Override
  public void playOpenAnimation(List<MysteryBoxRewardViewModel> viewModels)
  {
    final List<MysteryBoxRewardViewModel> models = limitViewModels(viewModels);
    hideDescription();
    hideLoadingSpinner();

    registerSubscription(combineLoads(loadOpenAnimations())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(() -> { onOpenAnimationsComplete(models); }, (e) -> {
              logPlaybackError(e);
            }));
  }

  /**
   * The order matters. animateRewardsPoppingOut sets each slot's final Y and fills rewardViewMap.
   * moveTitleAboveRewards reads those Y values, and showProgressAndInventory checks the map for
   * event cash.
   */
  private void onOpenAnimationsComplete(List models)
  {
    startOpenAnimations();

    animateRewardsPoppingOut(models);
    showProgressAndInventory();
    updateTitleAfterOpen();
    moveTitleAboveRewards(models.size());
    updateCloseButtonMargin(models.size());
    showViewWithFade(mCloseButton);
  }

  private void logPlaybackError(Throwable e)
  {
    exceptionLogger.caughtException(e);
  }

  /**
   * Skips the box animation and goes straight to the reward layout. The close button is not faded
   * in here, and watch-to-earn appears only for a daily login bonus when the manager allows it.
   */
  @Override
  public void playRewardsPoppingOutDirectly(List<MysteryBoxRewardViewModel> viewModels)
  {
    final List<MysteryBoxRewardViewModel> models = limitViewModels(viewModels);
    hideLoadingSpinner();
    hideDescription();

    animateRewardsPoppingOut(models);
    showProgressAndInventory();
    updateTitleAfterOpen();
    moveTitleAboveRewards(models.size());
    updateCloseButtonMargin(models.size());
    if (canShowWatchToEarn() && isDailyLoginBonus) {
      showViewWithFade(mWatchToEarnButtonLayout);
    }
  }

  // Cap the list at the number of reward views (6).
  public List<MysteryBoxRewardViewModel> limitViewModels(List<MysteryBoxRewardViewModel> viewModels)
  {
    if (viewModels.size() > 6) {
      final List<MysteryBoxRewardViewModel> croppedViewModels = new ArrayList<>();
      for (int i = 0; i < 6; i++) {
        croppedViewModels.add(viewModels.get(i));
      }

      return croppedViewModels;
    }
    else {
      return viewModels;
    }
  }

  /*
   * Error stuff
   */

  @Override
  public void showErrorDialog()
  {
    if (!isDailyLoginBonus) {
      showDialog(R.string.mystery_box_dialog_error_title, R.string.mystery_box_dialog_error_body);
    } else {
      showDialog(R.string.dlb_error, R.string.dlb_error_description);
    }
  }

  @Override
  public void showNoConnectionDialog()
  {
    if(isBundleCelebration) {
      showDialog(R.string.no_connection, R.string.network_required_to_access);
    } else if (!isDailyLoginBonus) {
      showDialog(R.string.mystery_box_dialog_error_title, R.string.mystery_box_dialog_error_body);
    } else {
      showDialog(R.string.dlb_error, R.string.dlb_error_description);
    }
  }

  /**
   * Without a navigator the screen dismisses at once; otherwise closing the dialog dismisses it
   * through onConfirmationDismissed.
   */
  private void showDialog(@StringRes int title, @StringRes int subtitle)
  {
    if (confirmationDialogNavigator == null) {
      dismissFlow();
    } else {
      String titleText = getActivity().getString(title);
      String subtitleText = getActivity().getString(subtitle);

      confirmationDialogNavigator.execute(ConfirmationDialogNavigator.Data.builder()
              .setTitle(titleText)
              .setSubtitle(subtitleText)
              .setCallback(this::onConfirmationDismissed)
              .build());
    }
  }

  /**
   * The callback data is ignored; any close of the dialog ends the flow.
   */
  private void onConfirmationDismissed(final Object callbackData)
  {
    dismissFlow();
  }

  /*
   * Hide stuff
   */

  private void hideSubTitle()
  {
    W2AnimationUtils.fadeOutView(getContext(), mSubTitle, 50, 0);
  }

  private void hideDescription()
  {
    W2AnimationUtils.fadeOutView(getContext(), mDescription, 50, 0);
  }

  private void hideInstruction()
  {
    W2AnimationUtils.fadeOutView(getContext(), mInstruction, 50, 0);
  }

  /*
   * Show stuff
   */

  private void updateTitleAfterOpen()
  {
    if (UIUtils.getScreenDensityString(getContext()).equals("hdpi")) {
      W2AnimationUtils.fadeOutView(getContext(), mTitle, 50, 0);
    } else {
      W2AnimationUtils.replaceTextWithFade(getContext(), mTitle, 200, R.string.mystery_box_reward_screen_title_after_opened);
    }
  }

  /**
   * The event progress bar appears only when an event-cash reward was registered and the presenter
   * has an active challenge. Its banner and icon images arrive asynchronously. The inventory bar
   * is always shown.
   */
  private void showProgressAndInventory()
  {
    if (rewardViewMap.get(MysteryBoxRewardDisplayData.EVENT_CASH) != null) {
      final ScoreEventChallengeController challenge = mPresenter.getActiveChallenge();

      if (challenge != null) {
        imageLoaderManager.loadImageFromURL(challenge.getWidgetBannerImageUrl(), new W2ImageLoadingListener() {
          @Override
          public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
          {
            mDooberEventProgressBar.setBackground(loadedImage);
          }
        });

        imageLoaderManager.loadImageFromURL(challenge.getDooberImageUrl(), new W2ImageLoadingListener() {
          @Override
          public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
          {
            mDooberEventProgressBar.setIconImage(loadedImage);
          }
        });

        mDooberEventProgressBar.setTitle(challenge.getEventProgressBannerTitle());
        mDooberEventProgressBar.setProgressData(mPresenter.getEventProgressBarViewData());

        mDooberEventProgressBar.setVisibility(View.VISIBLE);
      }
    }

    mInventoryBar.setVisibility(View.VISIBLE);
    mInventoryBar.animateIn(200);
  }

  /**
   * Places the title's bottom a margin above the highest reward, clamped to the top of the parent.
   * Fewer than three rewards use the larger padding. Example: top reward at 400, title height 60
   * and margin 20 give 320; a title at Y 100 animates translationY to 220.
   */
  private void moveTitleAboveRewards(int rewardCount)
  {
    final float rewardTop = findTopRewardY(rewardCount);
    final float titleHeight = mTitle.getHeight();
    final float margin = rewardCount < 3 ? Words2UXMetrics.LARGE_PADDING : Words2UXMetrics.PADDING;

    final float originalTitleTop = rewardTop - margin - titleHeight;
    final float newTitleTop = originalTitleTop < 0 ? 0 : originalTitleTop;
    final float yDelta = newTitleTop - mTitle.getY();
    final ObjectAnimator translationAnim = ObjectAnimator.ofFloat(mTitle, "translationY", yDelta);
    translationAnim.setInterpolator(new AccelerateDecelerateInterpolator());
    translationAnim.setDuration(200);
    translationAnim.start();
  }

  /**
   * Returns the smallest Y among the first rewardCount slots; it starts from slot 0, so a count of
   * 0 returns slot 0's Y.
   */
  private float findTopRewardY(int rewardCount)
  {
    float topRewardY = mRewardViews[0].getY();
    for (int i = 0; i < rewardCount; i++) {
      final float rewardTop = mRewardViews[i].getY();
      if (rewardTop < topRewardY) {
        topRewardY = rewardTop;
      }
    }

    return topRewardY;
  }

  /**
   * Five or six rewards fill three rows, so the close button gets the larger bottom margin.
   */
  private void updateCloseButtonMargin(int rewardCount)
  {
    final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCloseButton.getLayoutParams();
    if (rewardCount < 5) {
      layoutParams.bottomMargin = Words2UXMetrics.MEDIUM_PADDING;
    } else {
      layoutParams.bottomMargin = Words2UXMetrics.LARGER_MARGIN;
    }
    mCloseButton.setLayoutParams(layoutParams);
  }

  /**
   * Turns package products into view models. Temporary no-ads quantities are converted from
   * seconds to days, and products with a -1 title resource or a quantity of zero or less are
   * dropped. Unlike playOpenAnimation, the follow-up after loading does not call
   * startOpenAnimations.
   */
  @Override
  public void animateRewardsPoppingOut(com.meldelix.words2.economy.domain.Package package_)
  {
    final List<MysteryBoxRewardViewModel> models = new ArrayList<>();
    for (Product product : package_.products()) {
      final int titleId = MysteryBoxRewardDisplayData.fromKey(product.productIdentifier()).getNameAndQuantityStringResource();
      int quantity = product.quantity();
      if (product.productIdentifier().equals(InventoryItemType.NO_ADS_TEMP.getKey())) {
        quantity = DateUtils.convertSecondsToDays(quantity);
      }
      final int imageId = MysteryBoxRewardDisplayData.fromKey(product.productIdentifier()).getIconResource();

      if ((titleId != -1) && (quantity > 0)) {
        models.add(MysteryBoxRewardViewModel.builder()
                .imageResId(imageId)
                .descriptionResId(titleId)
                .quantity(quantity)
                .build());
      }
    }

    final List<MysteryBoxRewardViewModel> fixedModels = limitViewModels(models);
    hideIntroViews();
    hideLoadingSpinner();

    registerSubscription(combineLoads(loadOpenAnimations())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(() -> { finishOpenAnimation(fixedModels); }, (e) -> {
              logRewardError(e);
            }));
  }

  /**
   * Rewards are laid out first because the title move and the progress bar depend on the slot
   * positions and the map they fill.
   */
  private void finishOpenAnimation(List models)
  {
    animateRewardsPoppingOut(models);
    mPresenter.onOpenAnimationStart();

    showProgressAndInventory();
    updateTitleAfterOpen();
    moveTitleAboveRewards(models.size());
    updateCloseButtonMargin(models.size());
    showViewWithFade(mCloseButton);
  }

  private void logRewardError(Throwable e)
  {
    exceptionLogger.caughtException(e);
  }

  /**
   * Hides both pairs of box layers together with the tap instruction.
   */
  private void hideIntroViews()
  {
    mInstruction.setVisibility(View.GONE);

    mMysteryBoxBackground.setVisibility(View.GONE);
    mMysteryBoxForeground.setVisibility(View.GONE);

    mMysteryBoxBackground2.setVisibility(View.GONE);
    mMysteryBoxForeground2.setVisibility(View.GONE);
  }

  /*
  * Animate newly-opened rewards bursting out of box into their final locations.
  */
  public void animateRewardsPoppingOut(List<MysteryBoxRewardViewModel> models)
  {
    final int[] origin = new int[2];
    mMysteryBoxBackground.getLocationOnScreen(origin);

    final int rewardCount = models.size();

    final boolean hasCashReward = hasCashReward(models);
    for (int i = 0; i < rewardCount; i++) {
      final MysteryBoxRewardView view = mRewardViews[i];
      final MysteryBoxRewardViewModel model = models.get(i);
      registerRewardView(view, model);
      bindRewardView(view, model);
      final TranslateAnimation translation = createRewardTranslation(origin, rewardCount, view, i, hasCashReward);
      translation.setDuration(200);
      translation.setInterpolator(new LinearInterpolator());

      final AnimationSet animationSet = new AnimationSet(false);
      animationSet.addAnimation(translation);
      final long delay = i * 150 + 300;
      animationSet.setStartOffset(delay);
      view.startAnimation(animationSet);
      // The reward view's own animations start with the same delay as its slide-out.
      view.postDelayed(view::startAnimations, delay);
    }

    // Start the fly-ups once the rewards have popped out.
    final long delay = (Math.max(rewardCount - 1, 0)) * 150 + 500;
    scheduleFlyUps(delay);
  }

  /**
   * Detects event cash by comparing description resources. When it is found, every row is shifted
   * down by the container offset dimension.
   */
  private boolean hasCashReward(List<MysteryBoxRewardViewModel> models)
  {
    for (MysteryBoxRewardViewModel model : models) {
      if (model.descriptionResId() == MysteryBoxRewardDisplayData.EVENT_CASH.getNameAndQuantityStringResource()) {
        return true;
      }
    }

    return false;
  }

  /**
   * Recovers the reward type from its description resource. Types that resolve to NONE never fly
   * up and do not count in the map size.
   */
  private void registerRewardView(MysteryBoxRewardView view, MysteryBoxRewardViewModel model)
  {
    final MysteryBoxRewardDisplayData rewardDisplayData = MysteryBoxRewardDisplayData.fromNameAndQuantityStringResource(model.descriptionResId());

    if (rewardDisplayData != MysteryBoxRewardDisplayData.NONE) {
      rewardViewMap.put(rewardDisplayData, view);
    }
  }

  /**
   * A bitmap URL takes precedence and loads asynchronously; otherwise the local image resource is
   * set at once.
   */
  private void bindRewardView(final MysteryBoxRewardView rewardView, MysteryBoxRewardViewModel model)
  {
    if (model.bitmapUrl() != null) {
      imageLoaderManager.loadImageFromURL(model.bitmapUrl(), new W2ImageLoadingListener() {
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
        {
          rewardView.setImage(loadedImage);
        }
      });
    } else {
      rewardView.setImage(model.imageResId());
    }
    rewardView.setText(model.quantity(), model.descriptionResId(), model.displayName());
    rewardView.setVisibility(View.VISIBLE);
  }

  /**
   * Moves the view to its final spot first, then animates from the box-centre offset back to 0, so
   * it appears to leave the box. Example: box at x 100 and 300 wide with a reward 80 wide gives
   * 210. A final x of 50 then starts the slide at +160.
   */
  private TranslateAnimation createRewardTranslation(int[] origin, int rewardCount, MysteryBoxRewardView view, int index, boolean hasCashReward)
  {
    // Position that centers the reward on the box; the animation starts there.
    final float xDelta = origin[0] + mMysteryBoxBackground.getMeasuredWidth() / 2 - view.getMeasuredWidth() / 2;
    final float yDelta = origin[1] + mMysteryBoxBackground.getMeasuredHeight() / 2 - view.getMeasuredHeight() / 2;

    final float x = computeRewardX(rewardCount, index);
    final float y = computeRewardY(rewardCount, index, hasCashReward);

    view.setX(x);
    view.setY(y);

    return new TranslateAnimation(Animation.ABSOLUTE, xDelta - x, Animation.ABSOLUTE, 0,
            Animation.ABSOLUTE, yDelta - y, Animation.ABSOLUTE, 0);
  }

  /**
   * Layouts: one reward is centred; two sit either side of centre, rewardMargin apart. Three use
   * the pair for slots 0 and 1 and centre slot 2. Four and six use two columns by index parity.
   * Five put slots 0 to 3 in columns and centre slot 4. Example: centre 500, margin 20 and width
   * 100 put two rewards at 390 and 510.
   */
  private float computeRewardX(int rewardCount, int index)
  {
    final int viewWidth = mRewardViews[index].getWidth();

    final float centerX = mCenter.getX();
    switch (rewardCount) {
      case 1:
        return centerX - viewWidth / 2;
      case 2:
        // Put them on either side of center.
        return index == 0 ? ((centerX - rewardMargin / 2) - viewWidth) : (centerX + rewardMargin / 2);
      case 3:
        return index == 0 || index == 1 ? computeRewardX(2, index) : computeRewardX(1, index);
      case 4:
        // Figure out which column they belong to.
        return computeRewardX(2, index % 2);
      case 5:
        return (index == 4) ? computeRewardX(1, index) : computeRewardX(4, index);
      case 6:
        return computeRewardX(2, index % 2);
      default:
        return centerX;
    }
  }

  /**
   * One or two rewards form one row centred on baseY, three or four form two rows, and five or six
   * form three rows. Example: baseY 600, height 100 and margin 20 with six rewards give rows at
   * 430, 550 and 670, which leaves 20 px between rows.
   */
  private float computeRewardY(int rewardCount, int index, boolean hasCashReward)
  {
    final int viewHeight = mRewardViews[index].getHeight();

    float baseY = mCenter.getY();
    if (hasCashReward) {
      baseY += getResources().getDimension(R.dimen.mystery_box_reward_container_offset_top);
    }
    switch (rewardCount) {
      case 1:
      case 2:
        return baseY - viewHeight / 2;
      case 3:
      case 4:
        return index < 2  ? baseY - viewHeight - rewardMargin / 2 : baseY + rewardMargin / 2;
      case 5:
      case 6:
        return index < 2? baseY - viewHeight / 2 - viewHeight - rewardMargin
                : (index < 4 ? computeRewardY(1, index, hasCashReward) : baseY + viewHeight / 2 + rewardMargin);
      default:
        return baseY;
    }
  }

  /*
   * Fly up animations
   */

  private void scheduleFlyUps(long delay)
  {
    final View view = getView();

    if (view != null) {
      view.postDelayed(this::scheduleFlyUpAnimations, delay);
    }
  }

  /**
   * The power-ups fly in inventory-bar display order, not slot order. Each of the map.size()
   * passes advances through that order until it finds a registered type and schedules it i times
   * 300 ms later. Passes that run out of order entries schedule nothing.
   */
  private void scheduleFlyUpAnimations()
  {
    final List<MysteryBoxRewardDisplayData> inventoryItemsOrder = InventoryBarView.getPowerUpDisplayOrder();
    long delay = 0;
    int displayOrderIndex = 0;
    for (int i = 0; i < rewardViewMap.size(); i++) {
      boolean didAnimate = false;
      delay = i * 300L;
      while (!didAnimate && displayOrderIndex < inventoryItemsOrder.size()) {
        didAnimate = scheduleFlyUp(inventoryItemsOrder.get(displayOrderIndex), delay);
        displayOrderIndex++;
      }
    }

    // At most one of these flies up after the power-ups.
    if (rewardViewMap.containsKey(MysteryBoxRewardDisplayData.FINAL_REWARD_PRIMARY)) {
      delay = (rewardViewMap.size() - 1) * 300L;
      scheduleFlyUp(MysteryBoxRewardDisplayData.FINAL_REWARD_PRIMARY, delay);
    }

    else if (rewardViewMap.containsKey(MysteryBoxRewardDisplayData.FINAL_REWARD_SECONDARY)) {
      delay = (rewardViewMap.size() - 1) * 300L;
      scheduleFlyUp(MysteryBoxRewardDisplayData.FINAL_REWARD_SECONDARY, delay);
    }

    else if (rewardViewMap.containsKey(MysteryBoxRewardDisplayData.FINAL_REWARD_TERTIARY)) {
      delay = (rewardViewMap.size() - 1) * 300L;
      scheduleFlyUp(MysteryBoxRewardDisplayData.FINAL_REWARD_TERTIARY, delay);
    }

    // The event reward flies up last.
    if (rewardViewMap.containsKey(MysteryBoxRewardDisplayData.EVENT_CASH)) {
      delay = (rewardViewMap.size() + 1) * 300L;
      scheduleFlyUp(MysteryBoxRewardDisplayData.EVENT_CASH, delay);
    }
  }

  /**
   * Returns whether a view is registered for the type, which tells the caller's search loop to
   * stop advancing.
   */
  private boolean scheduleFlyUp(MysteryBoxRewardDisplayData rewardDisplayData, long delay)
  {
    final MysteryBoxRewardView view = rewardViewMap.get(rewardDisplayData);

    if (view != null) {
      scheduleFlyUpWithDelay(rewardDisplayData, view, delay);
      return true;
    }

    return false;
  }

  /**
   * An Rx timer delays the start and then switches to the main thread, which the view work
   * requires.
   */
  private void scheduleFlyUpWithDelay(final MysteryBoxRewardDisplayData rewardDisplayData, final MysteryBoxRewardView rewardView, long delay)
  {
    registerSubscription(Observable.timer(delay, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((elapsed) -> {
          onFlyUpDelayElapsed(rewardDisplayData, rewardView, elapsed);
        }));
  }

  private void onFlyUpDelayElapsed(MysteryBoxRewardDisplayData rewardDisplayData, MysteryBoxRewardView rewardView, Long elapsed)
  {
    startFlyUp(rewardDisplayData, rewardView);
  }

  /**
   * Types whose name resource equals NO_FLY_UP's are skipped. The start is the reward's position
   * plus its icon offset. Event cash aims at the progress bar icon's screen location; everything
   * else aims at the inventory bar icon, sized as a square from its height. The new view gets 50
   * ms after being added before it plays.
   */
  private void startFlyUp(final MysteryBoxRewardDisplayData rewardDisplayData, final MysteryBoxRewardView rewardView)
  {
    if (rewardDisplayData.getNameAndQuantityStringResource() == MysteryBoxRewardDisplayData.NO_FLY_UP.getNameAndQuantityStringResource()) {
      return;
    }

    final float fromX = rewardView.getX() + rewardView.getIconX();
    final float fromY = rewardView.getY() + rewardView.getIconY();
    final float iconWidth = rewardView.getIconWidth();
    final float iconHeight = rewardView.getIconHeight();

    final float toIconWidth;
    final float toIconHeight;

    final float x;
    final float y;
    if (rewardDisplayData == MysteryBoxRewardDisplayData.EVENT_CASH) {
      ImageView doorIcon = mDooberEventProgressBar.getIconImage();
      toIconWidth = doorIcon.getWidth();
      toIconHeight = doorIcon.getHeight();

      final int[] xy = new int[2];
      UIUtils.getLocationOnScreen(doorIcon, xy);
      x = xy[0];
      y = xy[1];
    } else {
      toIconWidth = mInventoryBar.getIconHeight(rewardDisplayData);
      x = mInventoryBar.getX() + mInventoryBar.getIconX(rewardDisplayData);
      y = mInventoryBar.getY() + mInventoryBar.getIconY(rewardDisplayData);
      toIconHeight = toIconWidth;
    }

    final FlyUpAnimationView flyUpView = new FlyUpAnimationView(getContext());

    final ViewGroup viewGroup = mMysteryBoxBackingContainer;
    if (flyUpView != null) {
      viewGroup.addView(flyUpView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    flyUpView.postDelayed(() -> {
      playFlyUpAnimation(rewardView, flyUpView, rewardDisplayData, fromX, fromY, iconWidth, iconHeight, toIconWidth, toIconHeight, x, y);
    }, 50);
  }

  /**
   * Prefers the reward view's current drawable, which covers bitmaps loaded from a URL, and falls
   * back to the type's static icon.
   */
  private void playFlyUpAnimation(MysteryBoxRewardView rewardView, final FlyUpAnimationView flyUpView, final MysteryBoxRewardDisplayData rewardDisplayData,
                                          float fromX, float fromY, float iconWidth, float iconHeight, float toIconWidth, float toIconHeight,
                                          float toX, float toY)
  {
    if (rewardView.getImageDrawable() != null) {
      flyUpView.setImage(rewardView.getImageDrawable());
    } else {
      flyUpView.setImage(rewardDisplayData.getIconResource());
    }
    flyUpView.playFlyUpAnimation(fromX, fromY, iconWidth, iconHeight, toIconWidth, toIconHeight, toX, toY,
            new FlyUpAnimationView.SimpleCallback() {
              @Override
              public void onFirstFlyup()
              {
                // Manual update mode means the inventory count changes only here, as the icon
                // arrives.
                mInventoryBar.updateQuantity(rewardDisplayData);

                if (rewardDisplayData == MysteryBoxRewardDisplayData.EVENT_CASH && mPresenter != null) {
                  final ScoreEventChallengeController activeChallenge = mPresenter.getActiveChallenge();

                  if (activeChallenge != null && activeChallenge.getWinCondition().getScoreToWin() > 0) {
                    final W3EventProgressBarViewData progressBarViewData = mPresenter.getEventProgressBarViewData();

                    // Derives the progress before this reward so the bar animates the increase.
                    // Example: progress 0.5, quantity 50 and score to win 500 give 0.4; the check
                    // above avoids dividing by zero.
                    float previousProgress = progressBarViewData.progress() - (float) rewardView.getQuantity() / (float) activeChallenge.getWinCondition().getScoreToWin();

                    mDooberEventProgressBar.updateProgressData(progressBarViewData, previousProgress);
                  }
                }
              }
            });
  }

  /**
   * Makes the view visible before fading so the fade has something to show.
   */
  private void showViewWithFade(View view)
  {
    view.setVisibility(View.VISIBLE);
    W2AnimationUtils.fadeInView(getContext(), view, 300, 500);
  }

  /**
   * Auto dismiss fires after 2500 ms only when watch-to-earn is unavailable, because then nothing
   * else on screen waits for input.
   */
  @Override
  public void startAutoDismissTimer()
  {
    if (!canShowWatchToEarn()) {
      handler.postDelayed(autoDismissRunnable, 2500);
    }
  }

  /**
   * Watch-to-earn is offered only for daily login bonuses and only when the manager allows it at
   * that location.
   */
  private boolean canShowWatchToEarn()
  {
    return isDailyLoginBonus && watchToEarnManager.canShowWatchToEarn(WatchToEarnSurfacingLocation.DAILY_LOGIN_BONUS);
  }
}
