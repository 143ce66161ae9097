package com.meldelix.wwf3.mysterybox.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs the opening sequence: fade in, load and play the entry animations, move the box down, load
 * and play the OPEN animation, then claim the reward. A failed claim or a load error ends in the
 * error dialog, and confirming that dialog exits the flow.
 */
public class OpenMysteryBoxFragment extends MvpFragment<OpenMysteryBoxPresenter> {

    @Inject ConfirmationDialogNavigator confirmationDialogNavigator;

    @BindView(R.id.open_mystery_box_animation_background) LottieAnimationView mMysteryBoxBackground;
    @BindView(R.id.open_mystery_box_animation_foreground) LottieAnimationView mMysteryBoxForeground;
    @BindView(R.id.open_mystery_box_title) TextView mTitle;
    @BindView(R.id.open_mystery_box_subtitle) TextView mSubtitle;
    @BindView(R.id.open_mystery_box_loading_spinner) Words2ProgressView mLoadingSpinner;
    @BindView(R.id.open_mystery_box_container) RelativeLayout mMysteryBoxContainer;
    @BindView(R.id.open_mystery_box_animation_container) FrameLayout mMysteryBoxAnimationContainer;

    /**
     * Held weakly so this fragment does not keep the activity alive. It stays null when the host
     * activity does not implement FragmentQueueManager; a successful claim then advances nothing.
     */
    private WeakReference<OpenMysteryBoxPresenter.FragmentQueueManager> fragmentQueueManagerRef;

    /**
     * Both drawables are reused for the whole flow. The foreground one later receives the OPEN
     * composition in place of its entry composition.
     */
    private LottieDrawable backgroundDrawable = new LottieDrawable();
    private LottieDrawable foregroundDrawable = new LottieDrawable();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View theView = inflater.inflate(R.layout.open_mystery_box_view, container, false);
        // Binding happens before injection, so the module built in injectFromIntent receives a
        // fragment whose views are already set.
        safedkButterKnifeBind(this, theView);
        injectFromIntent();

        // The queue manager is only recorded when the host activity implements the interface.
        if (getActivity() instanceof OpenMysteryBoxPresenter.FragmentQueueManager) {
            this.fragmentQueueManagerRef = new WeakReference<>((OpenMysteryBoxPresenter.FragmentQueueManager)getActivity());
        }

        return theView;
    }

    private void injectFromIntent() {
        if (getActivity() != null && getActivity().getIntent() != null) {
            // A missing claimable id extra becomes -1L. The flags below default to false when
            // absent.
            long claimableItemId = safedkIntentGetLongExtra(getActivity().getIntent(), "intent_claimable_id", -1L);
            String packageId = safedkIntentGetStringExtra(getActivity().getIntent(), "intent_package_id");
            MysteryBoxType mysteryBoxType = MysteryBoxType.fromIdentifier(safedkIntentGetStringExtra(getActivity().getIntent(), "intent_mystery_box_type"));
            String taxonomyClass = safedkIntentGetStringExtra(getActivity().getIntent(), "intent_taxonomy_class");
            String taxonomyGenus = safedkIntentGetStringExtra(getActivity().getIntent(), "intent_taxonomy_genus");
            String overrideTitle = safedkIntentGetStringExtra(getActivity().getIntent(), "intent_title_override");
            String overrideSubtitle = safedkIntentGetStringExtra(getActivity().getIntent(), "intent_subtitle_override");

            boolean isDailyDripMysteryBox = safedkIntentGetBooleanExtra(getActivity().getIntent(), "intent_is_daily_drip", false);
            boolean isDailyLoginBonusMysteryBox = safedkIntentGetBooleanExtra(getActivity().getIntent(), "intent_is_daily_login_bonus", false);
            boolean isBridgedDailyLoginBonus = safedkIntentGetBooleanExtra(getActivity().getIntent(), "intent_is_bridged", false);

            // A fresh component is built each time the view is created, so the intent values are
            // read at that moment and fixed for this presenter.
            W3ComponentProvider.get().newOpenMysteryBoxDxComponent(new OpenMysteryBoxModule(this, claimableItemId, packageId, mysteryBoxType, taxonomyClass, taxonomyGenus, overrideTitle, overrideSubtitle, isDailyDripMysteryBox, isDailyLoginBonusMysteryBox, isBridgedDailyLoginBonus)).inject(this);
        } else {
            // With no activity or no intent, nothing is injected and the flow goes straight to the
            // error path.
            showErrorDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops both drawables so the entry and open animations do not keep running after the
        // fragment is destroyed.
        this.backgroundDrawable.cancelAnimation();
        this.foregroundDrawable.cancelAnimation();

        // The views can be null here, for example when the bind call was skipped, so each one is
        // checked before its animation is cancelled.
        if (mTitle != null) {
            Animation animation = mTitle.getAnimation();
            if (animation != null) {
                animation.cancel();
            }
        }

        if (mSubtitle != null) {
            Animation animation = mSubtitle.getAnimation();
            if (animation != null) {
                animation.cancel();
            }
        }
    }

    /**
     * Sets the text of the title to the one provided
     * @param title, String
     */
    public void setTitleText(String title) {
        mTitle.setText(title);
    }

    /**
     * Sets the text of the subtitle TextView to the one provided.
     * If it is empty, the Subtitle View will be hidden.
     * @param subtitle, String
     */
    public void setSubtitleText(String subtitle) {
        // TextUtils.isEmpty treats both null and "" as empty, and either hides the subtitle
        // instead of showing blank space.
        if (!TextUtils.isEmpty(subtitle)) {
            mSubtitle.setText(subtitle);
            mSubtitle.setVisibility(View.VISIBLE);
        } else {
            mSubtitle.setVisibility(View.GONE);
        }
    }

    /**
     * Performs a fade-in animation on all views necessary and then
     * starts the animation for the mystery box itself.
     */
    void fadeInViews() {
        W2AnimationUtils.fadeInView(getContext(), mMysteryBoxContainer, 150, 0);
        W2AnimationUtils.fadeInView(getContext(), mTitle, 300, 50);
        W2AnimationUtils.fadeInView(getContext(), mSubtitle, 300, 50);
        playEntryAnimations();
    }

    /**
     * Begins an animation for the mystery box itself
     */
    private void playEntryAnimations() {
        // Both compositions must finish loading before anything plays. The asset names come from
        // the presenter by animation type.
        List<Observable> observables = buildAnimationObservables(backgroundDrawable, foregroundDrawable,
                mPresenter.getAnimationResource(MysteryBoxUiUtils.AnimationType.BACKGROUND),
                mPresenter.getAnimationResource(MysteryBoxUiUtils.AnimationType.FOREGROUND),
                mMysteryBoxBackground, mMysteryBoxForeground);

        // The listener removes itself on the first end, so it fires once. The same foreground
        // drawable later plays the OPEN animation, and a lingering listener would run
        // fadeOutAndMoveContainer a second time.
        this.foregroundDrawable.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                foregroundDrawable.removeAnimatorListener(this);
                fadeOutAndMoveContainer();
            }
        });

        // There is no main-thread switch here because completion arrives on the computation thread
        // and scheduleAnimationStart posts back through the view. Load errors are only logged; no
        // dialog is shown.
        registerSubscription(combineToCompletable(observables)
                .subscribe(OpenMysteryBoxFragment.this::scheduleAnimationStart, exceptionLogger::caughtException));
    }

    /**
     * Schedules a delayed start to the mystery box loading animations
     */
    private void scheduleAnimationStart() {
        // Waits 50 ms after the compositions are attached before playing. The fragment view must
        // still exist when this runs.
        getView().postDelayed(OpenMysteryBoxFragment.this::startPlayingAnimations, 50);
    }

    /**
     * Constructs Observables from the provided AnimationDrawables to set them on the respective
     * views, and perform pre-loading.
     *
     * @param backgroundDrawable, LottieDrawable the background AnimationDrawable for the box
     * @param foregroundDrawable, LottieDrawable the foreground AnimationDrawable for the box
     * @param backgroundName, @Nullable String the background asset filename
     * @param foregroundName, @Nullable String the foreground asset filename
     * @param backgroundView, LottieAnimationView backing for the background asset
     * @param foregroundView, LottieAnimationView backing for the foreground asset
     *
     *  Used for pre-loading - so that the animations can start nearly instantly.
     * @return a list of Observables to combine for load performing
     */
    private List<Observable> buildAnimationObservables(LottieDrawable backgroundDrawable, LottieDrawable foregroundDrawable, @Nullable String backgroundName,
                                                    @Nullable String foregroundName, LottieAnimationView backgroundView, LottieAnimationView foregroundView) {
        Observable backgroundLoad = createLoadObservable(backgroundName, backgroundView, backgroundDrawable);
        Observable foregroundLoad = createLoadObservable(foregroundName, foregroundView, foregroundDrawable);

        List<Observable> list = new ArrayList<>();
        list.add(backgroundLoad);
        list.add(foregroundLoad);
        return list;
    }

    /**
     * Constructs an Observable for a specific Lottie Animation to perform an asset loading.
     *
     * @param name @Nullable String the filename of the asset to load
     * @param view the view backing the drawable for the asset
     * @param drawable LottieDrawable the Drawable object for the asset
     * @return an Observable performing the loading task and passing it data as received.
     */
    private Observable<?> createLoadObservable(String name, LottieAnimationView view, LottieDrawable drawable) {
        // The subscriber only ever gets onCompleted, which is signalled once the composition has
        // been applied; no items are emitted.
        return Observable.unsafeCreate((Observable.OnSubscribe<?>) subscriber ->
                loadComposition(name, drawable, view, subscriber));
    }

    /**
     * Performs a composition from an asset to the passed in AnimationDrawable, and sets that drawable on the target view.
     *
     * @param name name of the asset to load
     * @param drawable Drawable to set the asset data on
     * @param view View to host the Drawable
     * @param subscriber Observable Subscriber to notify of completion
     */
    private void loadComposition(String name, LottieDrawable drawable, LottieAnimationView view, Subscriber subscriber) {
        // Loading is callback-based, so completion is signalled later from applyComposition, not
        // when this method returns.
        LottieComposition.Factory.fromAssetFileName(getContext(), name, (LottieComposition lottieComposition) -> applyComposition(drawable, view, subscriber, lottieComposition));

    }

    /**
     * Applies a composition to a drawable, and applies that drawable to the target view.  Notifies with the subscriber once this is done
     *
     * @param drawable drawable object for the composition
     * @param view view backing the drawable
     * @param subscriber subscriber to notify of completion
     * @param lottieComposition the composition to use
     */
    private static void applyComposition(LottieDrawable drawable, LottieAnimationView view, Subscriber subscriber, LottieComposition lottieComposition) {
        // The order matters: set the composition, then attach the drawable to the view, then
        // signal completion, so waiting code sees a ready view.
        drawable.setComposition(lottieComposition);
        view.setImageDrawable(drawable);
        subscriber.onCompleted();
    }

    /**
     * Combines a list of Observables into one Completable
     *
     * @param observables the list of Observables to combine
     * @return a Completable to signal completion
     */
    private Completable combineToCompletable(List<Observable> observables) {
        // flatMap merges all loads and toList waits for every one of them. The Completable
        // therefore completes only after all loads finish, and it errors if any load errors.
        return Observable.from(observables)
                .flatMap(OpenMysteryBoxFragment::observeOnComputation)
                .toList()
                .toCompletable();
    }

    /**
     * Worker method for pushing a given type to a computation thread/
     *
     * @param obs Observable to receive notification on a new Thread from
     * @return the passed in Observable, now operating on a new thread
     */
    private static Observable observeOnComputation(Observable obs) {
        // Everything downstream of this call runs on the computation scheduler. Callers that touch
        // views must switch back to the main thread or post to the view.
        return obs.observeOn(Schedulers.computation());
    }

    /**
     * Starts all of the currently ready mystery box loading animations
     */
    private void startPlayingAnimations() {
        // Background and foreground start in the same call so the two layers stay in sync.
        this.backgroundDrawable.playAnimation();
        this.foregroundDrawable.playAnimation();

        if (this.mPresenter != null) {
            this.mPresenter.startOpeningAnimation();
        }
    }

    /**
     * Shows the embedded loading spinner.
     */
    private void showLoadingSpinner() {
        mLoadingSpinner.setVisibility(View.VISIBLE);
        mLoadingSpinner.startAnimation();
    }

    /**
     * Hides the embedded loading spinner.
     */
    private void hideLoadingSpinner() {
        mLoadingSpinner.setVisibility(View.GONE);
        mLoadingSpinner.clearAnimation();
    }

    /**
     * Handles an exit from the flow, returning to the previous screen.
     */
    public void exitFlow() {
        // The guard makes the method do nothing once the activity is finishing, so repeated calls
        // do not press back twice. The claim is marked unsuccessful before leaving.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (mPresenter != null) {
                mPresenter.markClaimUnsuccessful();
            }
            getActivity().onBackPressed();
            // The presenter is released 250 ms after the back navigation, not immediately.
            UIUtils.runOnUIThreadDelayed(this::onDelayedFlowExit, 250L);
        }
    }

    /**
     * Releases data and such for the flow when it is complete or otherwise finished.
     */
    private void onDelayedFlowExit() {
        if (mPresenter != null) {
            mPresenter.release();
        }
    }

    /**
     * Simple transition which will move the mystery box container to near the bottom of the screen
     */
    void fadeOutAndMoveContainer() {
        // Stops the entry playback before the move. Both drawables are played again in
        // playOpenAnimation.
        this.backgroundDrawable.cancelAnimation();
        this.foregroundDrawable.cancelAnimation();

        W2AnimationUtils.fadeOutView(getContext(), mTitle, 50, 5);
        W2AnimationUtils.fadeOutView(getContext(), mSubtitle, 50, 5);

        // The target top sits so the box ends one bottom margin above the screen bottom, for
        // example 1920 − 72 (status bar) − 300 (box) − 48 (margin) = 1500 px.
        float newY = UIUtils.getDefaultDisplayHeight() - UIUtils.getStatusBarHeight() - getContext().getResources().getDimension(R.dimen.mystery_box_animation_size) - getContext().getResources().getDimension(R.dimen.open_mystery_box_margin_bottom);
        // The 500 ms move uses an anticipate interpolator, and its end action chains the next
        // step, the completion sequence.
        mMysteryBoxAnimationContainer.animate()
                .y(newY)
                .setInterpolator(new AnticipateInterpolator())
                .setDuration(500)
                .withEndAction(OpenMysteryBoxFragment.this::startCompletionSequence)
                .start();
    }

    /**
     * Method to prime the completion animations for the flow
     */
    void startCompletionSequence() {
        List<Observable> observables = buildCompletionObservables();
        // observeOn the main thread is required here because load completion arrives on the
        // computation thread and the next step plays animations and changes views.
        registerSubscription(
                combineToCompletable(observables)
                        .observeOn(safedkAndroidSchedulersMainThread())
                        .subscribe(OpenMysteryBoxFragment.this::onExitAnimationsComplete,
                                OpenMysteryBoxFragment.this::onCompletionError)
        );

    }

    /**
     * Notification that the initial set of animation loads has completed.
     */
    private void onExitAnimationsComplete() {
        // The claim only starts after the OPEN animation has finished.
        playOpenAnimation(OpenMysteryBoxFragment.this::claimReward);
    }

    /**
     * Performs the actual claim of the mystery box.
     */
    private void claimReward() {
        if (mPresenter != null) {
            showLoadingSpinner();
            // The claim work runs on the executor scheduler. Results come back on the main thread
            // because both handlers hide the spinner or show dialogs.
            registerSubscription(mPresenter.observeClaimResult()
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .observeOn(safedkAndroidSchedulersMainThread())
                    .subscribe(OpenMysteryBoxFragment.this::onClaimResult, OpenMysteryBoxFragment.this::onClaimError));
        } else {
            // Without a presenter nothing is claimed, no spinner is shown and no dialog appears;
            // the problem is only logged.
            exceptionLogger.caughtException(new NullPointerException("mPresenter is null"));
        }
    }

    /**
     * Callback from the claim mystery box method
     */
    private void onClaimResult(Boolean claimSuccessful) {
        hideLoadingSpinner();
        // A false result shows the error dialog. A true result advances the queue only if the host
        // activity implemented the manager and is still reachable.
        if (!claimSuccessful) {
            showErrorDialog();
        } else if (this.fragmentQueueManagerRef != null) {
            OpenMysteryBoxPresenter.FragmentQueueManager fragmentQueueManager = fragmentQueueManagerRef.get();
            if (fragmentQueueManager != null) {
                fragmentQueueManager.showNext();
            }
        }
    }

    /**
     * Error state from the claim call
     */
    private void onClaimError(Throwable error) {
        showErrorDialog();
        exceptionLogger.caughtException(error);
    }

    /**
     * Error state from loading the completion animations
     *
     * @param throwable the error raised while loading
     */
    private void onCompletionError(Throwable throwable) {
        showErrorDialog();
        exceptionLogger.caughtException(throwable);
    }

    /**
     * Returns a list of Observables used for the beginning of the animation exit sequence - loading of the completion assets
     * @return a list of Observables for use in combining
     */
    private List<Observable> buildCompletionObservables() {
        List<Observable> observables = new ArrayList<>();
        if (mPresenter != null) {
            // The OPEN composition is loaded into the foreground view and drawable, replacing the
            // entry composition on the same objects.
            observables.add(createLoadObservable(mPresenter.getAnimationResource(MysteryBoxUiUtils.AnimationType.OPEN), mMysteryBoxForeground, foregroundDrawable));
        } else {
            // The error observable makes the combined Completable fail, which routes the flow to
            // onCompletionError and the error dialog.
            observables.add(Observable.error(new NullPointerException("mPresenter is null")));
        }

        return observables;
    }

    /**
     * Plays the animation that follows the initial building transition of the mystery box
     */
    private void playOpenAnimation(Runnable runOnCompletion) {
        if (mPresenter != null) {
            // The reveal is reported before the open animation starts playing.
            mPresenter.onRevealComplete();
        }

        // This listener also removes itself on the first end, so runOnCompletion, and with it the
        // claim, runs at most once.
        this.foregroundDrawable.addAnimatorListener(new W2AnimationUtils.SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                foregroundDrawable.removeAnimatorListener(this);

                if (runOnCompletion != null) {
                    runOnCompletion.run();
                }
            }
        });

        this.backgroundDrawable.playAnimation();
        this.foregroundDrawable.playAnimation();

        // The background fades out while the open animation plays in the foreground.
        W2AnimationUtils.fadeOutView(getContext(), mMysteryBoxBackground, 200, 5);
    }

    /**
     * Hides the mystery box animation container
     */
    void hideAnimationContainer() {
        mMysteryBoxAnimationContainer.setVisibility(View.GONE);
    }

    /**
     * Displays a Dialog for a generic error received from actions and steps during the flow.
     */
    public void showErrorDialog() {
        // The error is tracked even when the dialog cannot be shown because the activity is gone
        // or finishing.
        if (this.mPresenter != null) {
            this.mPresenter.trackClaimError();
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            String title = getActivity().getString(R.string.mystery_box_dialog_error_title);
            String message = getActivity().getString(R.string.mystery_box_dialog_error_body);

            confirmationDialogNavigator.execute(ConfirmationDialogNavigator.Data.builder()
                .setTitle(title)
                .setSubtitle(message)
                .setCallback(OpenMysteryBoxFragment.this::onErrorDialogConfirmed)
                .build());
        }
    }

    /**
     * Any confirmation exits the flow; the callback data is ignored.
     */
    private void onErrorDialogConfirmed(Object data) {
        exitFlow();
    }

    // SafeDK-instrumented call wrappers: each logs the call and, where the SDK is disabled, skips it.

    public static Scheduler safedkAndroidSchedulersMainThread() {
        Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        if (!DexBridge.isSDKEnabled("rx.android")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        Scheduler scheduler = AndroidSchedulers.mainThread();
        instance.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        return scheduler;
    }

    public static Unbinder safedkButterKnifeBind(Object target, View source) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(target, source);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    public static boolean safedkIntentGetBooleanExtra(Intent intent, String name, boolean defaultValue) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getBooleanExtra(Ljava/lang/String;Z)Z");
        if (intent == null) {
            return false;
        }
        return intent.getBooleanExtra(name, defaultValue);
    }

    public static long safedkIntentGetLongExtra(Intent intent, String name, long defaultValue) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getLongExtra(Ljava/lang/String;J)J");
        if (intent == null) {
            return 0L;
        }
        return intent.getLongExtra(name, defaultValue);
    }

    public static String safedkIntentGetStringExtra(Intent intent, String name) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getStringExtra(Ljava/lang/String;)Ljava/lang/String;");
        if (intent == null) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        return intent.getStringExtra(name);
    }

}
