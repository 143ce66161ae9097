/*
 * Shows a special reward screen as one step in a queue of fragments that the hosting activity
 * manages. On each start it takes its view model from the activity's queue manager and runs a
 * chain of stages: progress data, then the reward bitmap, then a slide of the reward view, then
 * the background Lottie composition, and finally a fly-up to the end of the progress bar. Each
 * stage subscribes on the executor scheduler, delivers on the main thread, and is added to one
 * CompositeSubscription that onStop clears. Normal completion, a tap on the overlay and every
 * subscription error all end in finishWithError, whose nextShown guard lets only the first call
 * advance the queue.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.common.animation.FlyUpAnimationView;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProgressBarView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * View fields are filled by SpecialRewardFragment_ViewBinding through safedkButterKnifeBind in
 * onCreateView, and exceptionLogger is filled by the injector right after that.
 */
public class SpecialRewardFragment extends Fragment {
  @BindView(R.id.special_reward_progress_bar)
  W3SoloSeriesProgressBarView mProgressBar;
  /**
   * Marker view that animateRewardToProgressBar moves to the estimated end of the filled bar; its
   * screen position is where the fly-up ends.
   */
  @BindView(R.id.progress_bar_end)
  View mProgressBarEnd;
  /**
   * End point of the slide in animateRewardToProgressBar; mRewardStartView is the start point, and
   * its image view is also the source of the fly-up.
   */
  @BindView(R.id.special_reward_item)
  OpenMysteryBoxRewardLargeView mReward;
  @BindView(R.id.special_reward_background_lottie)
  LottieAnimationView mBackgroundLottie;
  @BindView(R.id.special_reward_title)
  TextView mTitle;
  @BindView(R.id.special_reward_subtitle)
  TextView mSubtitle;
  /**
   * Holds the slide and fly-up views, and a tap on it ends the screen early through onClick.
   */
  @BindView(R.id.animation_overlay)
  FrameLayout mAnimationOverlay;
  @BindView(R.id.reward_start_view)
  OpenMysteryBoxRewardLargeView mRewardStartView;

  /**
   * Used by finishWithError, and only when it gets a non-null throwable.
   */
  @Inject
  ExceptionLogger exceptionLogger;

  /**
   * Read again on every onStart from the queue manager's fragment data; when it is null the screen
   * is skipped.
   */
  private SpecialRewardViewModel viewModel;
  /**
   * Held weakly so that this fragment does not keep the activity alive; get() is checked for null
   * before showNext in finishWithError.
   */
  private WeakReference<OpenMysteryBoxPresenter.FragmentQueueManager> fragmentQueueManagerRef;
  /**
   * Reset in onStart and set by the first finishWithError, so the queue advances at most once per
   * start through that method.
   */
  private boolean nextShown;
  /**
   * A single container for every stage's subscription, so one clear in onStop stops whichever
   * stage is running.
   */
  private final CompositeSubscription subscriptions = new CompositeSubscription();

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.special_reward_view, container, false);
    // Binding must run before any code reads the @BindView fields; if the wrapper returns null
    // without binding, those fields stay null.
    safedkButterKnifeBind(this, v);
    W3ComponentProvider.get().inject(this);

    return v;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Resetting here lets a fragment that is started again advance the queue once more.
    nextShown = false;

    // Nothing loads unless the host activity implements FragmentQueueManager.
    if (this.getActivity() instanceof OpenMysteryBoxPresenter.FragmentQueueManager) {
      this.fragmentQueueManagerRef =
          new WeakReference<>((OpenMysteryBoxPresenter.FragmentQueueManager) this.getActivity());

      // The reference was just made from a live activity, so get() returns it here.
      this.viewModel = this.fragmentQueueManagerRef.get().getFragmentData().specialRewardViewModel();

      if (this.viewModel != null) {
        this.subscribeToViewModel();
      } else {
        if (this.fragmentQueueManagerRef != null) {
          // With no view model there is nothing to show, so this screen is skipped by going
          // straight to the next queued fragment.
          this.fragmentQueueManagerRef.get().showNext();
        }
      }
    }
  }

  @Override
  public void onStop() {
    // The loads stop with the fragment; onStart subscribes them again.
    subscriptions.clear();
    super.onStop();
  }

  private void subscribeToViewModel() {
    // First stage: each emission of progress data starts bindRewardData on the main thread.
    subscriptions.add(viewModel.progressBarViewDataObservable()
        .subscribeOn(W2Schedulers.executorScheduler())
        .observeOn(safedkAndroidSchedulersMainThread())
        .subscribe(this::bindRewardData, this::finishWithError));
  }


  private void bindRewardData(W3EventProgressBarViewData progressBarViewData) {
    // The cast makes the division floating point, so quantity 3 and scoreToWin 10 give 0.3 rather
    // than the integer 0; with a progress of 0.8 the start is 0.5. With a progress of 0.2 the
    // result is -0.1, which the next line clamps to 0.
    float relativeStartingProgress = progressBarViewData.progress() - (float) viewModel.quantity() / viewModel.scoreToWin();

    // The progress bar starts at the progress before this reward, never below zero
    W3EventProgressBarViewData noBoxSkipProgressBarViewData = progressBarViewData.toBuilder().progress(relativeStartingProgress < 0 ? 0 : relativeStartingProgress).build();
    // The bar first shows the progress before the reward; onFirstFlyup later animates it from
    // relativeStartingProgress to the full progress.
    mProgressBar.updateData(noBoxSkipProgressBarViewData);
    mRewardStartView.setQuantityText(this.viewModel.quantity());

    // Title and subtitle are set and faded in only when their text is non-empty, and the fade is
    // skipped when the fragment has no context.
    if (!TextUtils.isEmpty(this.viewModel.displayName())) {
      mTitle.setText(this.viewModel.displayName());
      mTitle.setVisibility(View.VISIBLE);
      if (getContext() != null) {
        W2AnimationUtils.fadeInView(getContext(), mTitle, 100, 150);
      }
    }

    if (!TextUtils.isEmpty(this.viewModel.description())) {
      mSubtitle.setText(viewModel.description());
      mSubtitle.setVisibility(View.VISIBLE);
      if (getContext() != null) {
        W2AnimationUtils.fadeInView(getContext(), mSubtitle, 100, 150);
      }
    }

    // Second stage, started only after progress data has arrived; the lambda carries the same data
    // and starting progress on to later stages.
    subscriptions.add(this.viewModel.bitmapObservable()
        .subscribeOn(W2Schedulers.executorScheduler())
        .observeOn(safedkAndroidSchedulersMainThread())
        .subscribe(bitmap -> this.onRewardBitmapLoaded(progressBarViewData, relativeStartingProgress, bitmap), this::finishWithError));
  }

  private void onRewardBitmapLoaded(W3EventProgressBarViewData progressBarViewData, float relativeStartingProgress, Bitmap bitmap) {
    // The start view shows the loaded image before the slide, and the fly-up later copies its
    // drawable.
    mRewardStartView.setRewardImage(bitmap);
    UIUtils.runOnUIThread(() -> this.animateRewardToProgressBar(progressBarViewData, relativeStartingProgress));
  }

  private void animateRewardToProgressBar(W3EventProgressBarViewData progressBarViewData, float relativeStartingProgress) {
    // Get the (estimated view coordinates) position of where the progress bar ends for position
    float currentProgress = mProgressBar.getProgressBarWidth() * progressBarViewData.progress();
    float currentProgressBarEnd = currentProgress + mProgressBar.getProgressBarX();
    mProgressBarEnd.setX(currentProgressBarEnd);
    mProgressBarEnd.setY(mProgressBar.getProgressBarY());

    // The Lottie stage starts only in the slide's completion callback, so the background never
    // loads before the slide ends.
    W2AnimationUtils.translateViewFromStartToEnd(mAnimationOverlay, mRewardStartView, mReward, 150, 5,
        () -> this.subscribeBackgroundLottie(progressBarViewData, relativeStartingProgress));
  }

  private void subscribeBackgroundLottie(W3EventProgressBarViewData progressBarViewData, float relativeStartingProgress) {
    // Third stage: loads the background composition, then goes on to the fly-up.
    subscriptions.add(this.viewModel.backgroundLottieObservable()
        .subscribeOn(W2Schedulers.executorScheduler())
        .observeOn(safedkAndroidSchedulersMainThread())
        .subscribe(lottieComposition -> this.onBackgroundLottieLoaded(progressBarViewData, relativeStartingProgress, lottieComposition), this::finishWithError));
  }

  private void onBackgroundLottieLoaded(W3EventProgressBarViewData progressBarViewData, float relativeStartingProgress, LottieComposition lottie) {
    // A null composition, or a finish that already cleared the view, skips the background but
    // still continues to the fly-up.
    if (lottie != null && mBackgroundLottie != null) {
      mBackgroundLottie.setComposition(lottie);
      mBackgroundLottie.setRepeatCount(LottieDrawable.INFINITE);
      mBackgroundLottie.playAnimation();
    }

    this.startFlyUpAnimation(mRewardStartView.getImageView(), progressBarViewData, relativeStartingProgress);
  }

  private void startFlyUpAnimation(ImageView startView, W3EventProgressBarViewData progressBarViewData, float relativeStartingProgress) {
    // getLocationOnScreen fills index 0 with x and index 1 with y; these screen coordinates are
    // the start and end of the fly-up.
    int[] startPos = new int[2];
    UIUtils.getLocationOnScreen(startView, startPos);

    int[] endPos = new int[2];
    UIUtils.getLocationOnScreen(mProgressBarEnd, endPos);

    // A fragment with no context cannot create the animation view, so it finishes at once and the
    // queue advances without an error being logged.
    if (this.getContext() != null) {
      FlyUpAnimationView flyUpAnimationView = new FlyUpAnimationView(getContext());
      FrameLayout mapFunctionLayoutInner = mAnimationOverlay;
      if (flyUpAnimationView != null) {
        mapFunctionLayoutInner.addView(flyUpAnimationView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
      }

      // The fly-up begins 1000 ms after the view is added to the overlay.
      flyUpAnimationView.postDelayed(() -> {
        this.runFlyUpAnimation(flyUpAnimationView, startView, startPos, endPos, progressBarViewData, relativeStartingProgress);
      }, 1000);
    } else {
      this.finishWithError(null);
    }
  }

  private void runFlyUpAnimation(FlyUpAnimationView flyUpAnimationView, ImageView startView, int[] startPos,
                                 int[] endPos, W3EventProgressBarViewData progressBarViewData, float relativeStartingProgress) {
    flyUpAnimationView.setImage(startView.getDrawable());

    // The flight runs from the start image's position and size to the marker's position and size,
    // both taken on screen.
    flyUpAnimationView.playFlyUpAnimation(startPos[0], startPos[1],
        startView.getWidth(), startView.getHeight(), mProgressBarEnd.getWidth(), mProgressBarEnd.getHeight(),
        endPos[0], endPos[1], new FlyUpAnimationView.SimpleCallback() {
          @Override
          public void onFirstFlyup() {
            // When the first fly-up lands, the bar animates up from the starting progress; 1550 ms
            // later the screen completes.
            mProgressBar.updateDataWithAnimation(progressBarViewData, relativeStartingProgress);
            UIUtils.runOnUIThreadDelayed(() -> {
              this.notifyComplete();
            }, 1550);
          }

          private void notifyComplete() {
            // The completion callback is optional, but the queue advances whether or not one is
            // set.
            if (SpecialRewardFragment.this.viewModel.callback() != null) {
              // hand the view model to the completion callback
              SpecialRewardFragment.this.viewModel.callback().onComplete(SpecialRewardFragment.this.viewModel);
            }

            // A null throwable means a normal finish: the queue advances and nothing is logged.
            SpecialRewardFragment.this.finishWithError(null);
          }
        });
  }

  /**
   * Only the first call advances the queue, so an overlay tap followed by normal completion calls
   * showNext once. Only the first call also cancels the animation, since the field is then cleared.
   */
  private void finishWithError(Throwable throwable) {
    if (mBackgroundLottie != null) {
      mBackgroundLottie.cancelAnimation();
      mBackgroundLottie = null;
    }

    OpenMysteryBoxPresenter.FragmentQueueManager fragmentQueueManager = null;
    if (this.fragmentQueueManagerRef != null) {
      fragmentQueueManager = this.fragmentQueueManagerRef.get();
    }
    
    if (fragmentQueueManager != null && !nextShown) {
      nextShown = true;
      fragmentQueueManager.showNext();
    }

    // Only real errors are logged; completion, an overlay tap and a missing context all pass null.
    if (throwable != null) {
      this.exceptionLogger.caughtException(throwable);
    }
  }

  /**
   * A tap ends the screen at once, but later stages can still run until onStop; their own
   * finishWithError calls then do nothing to the queue because nextShown is already set.
   */
  @OnClick(R.id.animation_overlay)
  void onClick() {
    finishWithError(null);
  }

  // Returns null when the rx.android SDK is disabled
  public static Scheduler safedkAndroidSchedulersMainThread() {
    Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
    if (!DexBridge.isSDKEnabled("rx.android")) {
      return null;
    }
    // When the SDK is enabled, the real AndroidSchedulers.mainThread() call is timed between
    // startMeasure and stopMeasure under the "rx.android" key.
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
    Scheduler scheduler = AndroidSchedulers.mainThread();
    startTimeStats.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
    return scheduler;
  }

  // Returns null without binding when the butterknife SDK is disabled
  public static Unbinder safedkButterKnifeBind(Object target, View source) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return null;
    }
    // When the SDK is enabled, ButterKnife.bind is timed under the "butterknife" key, and the
    // Unbinder it returns is passed back; the fragment does not keep it.
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife",
        "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
    Unbinder unbinder = ButterKnife.bind(target, source);
    startTimeStats.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
    return unbinder;
  }
}
