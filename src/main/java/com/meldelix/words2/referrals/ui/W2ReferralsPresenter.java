/*
 * Drives the referral dialog for both the sender and the recipient of an invite. On entering the
 * fragment it asks the referrals manager which flow is active, configures the view for that flow,
 * and loads the reward rows (and, for recipients, an avatar) through Rx streams. Button clicks are
 * forwarded to the manager, which records how the flow ended, and the activity is then finished.
 * The play button chains two subscriptions: the first waits for a live activity in which to create
 * a game against the sender, and the second waits for the game board to report ready before
 * completing the flow as "play". A connectivity listener is registered in the constructor and
 * removed in onDestroy; it closes the dialog when the connection drops.
 */
package com.meldelix.words2.referrals.ui;

import android.view.View;

import androidx.annotation.Nullable;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.referrals.domain.GetReferralsSimpleRewardItemDataUseCase;
import com.meldelix.words2.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The presenter used to host referrals content
 */
public class W2ReferralsPresenter extends BaseFragmentPresenter<W2ReferralsView>
        implements Words2ConnectivityManager.ConnectionChangedListener, W2ReferralsViewPresenter {
    /**
     * Supplies the resources used for sizes and flags, the current activity, and the activity and
     * game-board observables used by the play flow.
     */
    protected Words2Application application;

    // Underlying dependencies
    private W2ReferralsManager referralsManager;
    private Words2ConnectivityManager connectivityManager;
    private SimpleRewardItemPresenterFactory rewardItemPresenterFactory;
    private ConfirmationDialogNavigator confirmationDialogNavigator;
    private GetReferralsSimpleRewardItemDataUseCase getRewardItemDataUseCase;
    private Words2UserCenter userCenter;
    private Words2ZTrackHelper trackHelper;
    private ReferralsTaxonomyHelper taxonomyHelper;
    private CreateGameAgainstUserNavigatorFactory createGameNavigatorFactory;
    private ReferralsEOSConfig eosConfig;
    /**
     * Injected from the "is_tablet" binding; when true, the view gets its tablet setup every time
     * the fragment is entered.
     */
    private boolean isTablet;

    /**
     * Set only between the play click and the first active activity; createReferralGame
     * unsubscribes it and then clears it to null.
     */
    private Subscription activitySubscription;
    /**
     * Set once a referral game is requested and cleared in onGameBoardReady, so the flow is
     * completed on the first ready signal only.
     */
    private Subscription gameBoardSubscription;

    @Inject
    public W2ReferralsPresenter(W2ReferralsView view,
                                Words2Application application,
                                W2ReferralsManager referralsManager,
                                Words2ConnectivityManager connectivityManager,
                                SimpleRewardItemPresenterFactory presenterFactory,
                                ConfirmationDialogNavigator confirmationDialogNavigator,
                                GetReferralsSimpleRewardItemDataUseCase getRewardItemDataUseCase,
                                Words2UserCenter userCenter,
                                Words2ZTrackHelper trackHelper,
                                ReferralsTaxonomyHelper taxonomyHelper,
                                @Named("is_tablet") boolean isTablet,
                                CreateGameAgainstUserNavigatorFactory createGameNavigatorFactory,
                                ReferralsEOSConfig eosConfig) {
        super(view);

        // Init dependencies
        this.application = application;
        this.referralsManager = referralsManager;
        this.connectivityManager = connectivityManager;
        this.rewardItemPresenterFactory = presenterFactory;
        this.confirmationDialogNavigator = confirmationDialogNavigator;
        this.getRewardItemDataUseCase = getRewardItemDataUseCase;
        this.userCenter = userCenter;
        this.trackHelper = trackHelper;
        this.taxonomyHelper = taxonomyHelper;
        this.isTablet = isTablet;
        this.createGameNavigatorFactory = createGameNavigatorFactory;
        this.eosConfig = eosConfig;

        // Registered for the presenter's whole life and paired with the removal in onDestroy; the
        // false argument is passed to the connectivity manager as given.
        this.connectivityManager.addConnectivityListener(this, false);
    }

    @Override
    public void onConnected() { }

    @Override
    public void onDisconnected() {
        // A lost connection is handled the same way as a close click: the flow is marked complete,
        // the dismissal is tracked and the activity finishes.
        onCloseButtonClicked();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in the constructor so a destroyed presenter no longer
        // receives disconnect callbacks.
        connectivityManager.removeConnectivityListener(this);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        // With no view attached, nothing is configured and no loads are started.
        if (mFragmentView == null) {
            return;
        }

        if (isTablet) {
            mFragmentView.setupForTablet();
        }

        // The sender flow is checked first, so if the manager reports both flows, the sender
        // layout wins.
        if (referralsManager.isInSenderFlow()) {

            mFragmentView.setupSenderDialog(getTitleText(), getSubtitleText());
            mFragmentView.setBackgroundPeopleVisible(referralsManager.shouldShowBackgroundPeople());
            // Email invites are always offered to senders. SMS depends on the manager, the
            // Messenger button depends on an overridable hook, and the event artwork is set only
            // when the manager enables it.
            mFragmentView.setEmailInviteVisible(true);
            mFragmentView.setSmsInviteVisible(referralsManager.shouldShowSMSInvite());

            mFragmentView.setFBMessengerInviteVisible(shouldShowFBMessengerInviteButton());
            if (referralsManager.shouldShowEventImage()) {
                mFragmentView.setMainGiftDrawable(referralsManager.getEventDialogMainImageId());
                mFragmentView.setSecondaryGiftDrawable(referralsManager.getEventDialogSecondaryImageId());
            }

            updateRecyclerViewContent();
        }
        else if (referralsManager.isInRecipientFlow()) {

            // Recipients see a placeholder avatar first, which is replaced once the user named by
            // the manager has loaded.
            mFragmentView.setupRecipientDialog(getTitleText(), getSubtitleText());
            mFragmentView.setThanksButtonText(referralsManager.getThanksText());

            loadUserAvatar();
            updateRecyclerViewContent();
        }
        else {
            // Not in either flow, so just close.
            mFragmentView.finishActivity();
        }
    }

    /**
     * Shows the placeholder first, then looks up the user on the executor scheduler and observes
     * the result on the main-thread scheduler. Lookup errors are swallowed, so on failure the
     * placeholder simply stays.
     */
    private void loadUserAvatar() {
        // Set a placeholder image till we load the user's avatar.
        UIUtils.runOnUIThreadImmediate(this::loadDefaultAvatar);

        userCenter.getLocalOrFetchUser(referralsManager.getUserIdForDialog())
            .subscribeOn(W2Schedulers.executorScheduler())
            .observeOn(getMainThreadScheduler())
            .subscribe(this::onUserLoaded, e -> ignoreError(e));
    }

    /**
     * Passing null to buildAvatarViewData yields just the default background, with no user id, URL
     * or letter.
     */
    private void loadDefaultAvatar() {
        if (mFragmentView != null) {
            mFragmentView.loadAvatar(buildAvatarViewData(null));
        }
    }

    /**
     * Routes the loaded user through the UI-thread helper before the view is touched.
     */
    private void onUserLoaded(User user) {
        UIUtils.runOnUIThreadImmediate(() -> loadAvatar(user));
    }

    private void loadAvatar(User user) {
        // Only bother loading the user's avatar if the view is present.
        if(mFragmentView != null) {
            mFragmentView.loadAvatar(buildAvatarViewData(user));
        }
    }

    /**
     * Width and height come from one dimension, so the avatar is square. The same background
     * serves as both image and loading placeholder, and the edit overlay is hidden. A null user
     * keeps only these defaults.
     */
    private AvatarViewData buildAvatarViewData(@Nullable User user) {
        final int avatarSize = application.getResources().getDimensionPixelSize(R.dimen.referrals_dialog_avatarview_size);
        AvatarViewData.Builder builder = AvatarViewData.builder()
            .editOverlayVisibility(View.GONE)
            .avatarResource(R.drawable.default_avatar_background)
            .avatarDefaultLoadingResource(R.drawable.default_avatar_background)
            .avatarWidth(avatarSize)
            .avatarHeight(avatarSize);

        if (user != null) {
            builder.userId(user.getUserId())
                   .avatarUrl(user.getProfilePictureURL())
                   .letterText(user.getTileDisplayLetter());
        }
        return builder.build();
    }

    private CharSequence getTitleText() {
        return referralsManager.getTitleText();
    }

    private CharSequence getSubtitleText() {
        return referralsManager.getSubtitleText();
    }

    /**
     * Hook for subclasses; returning false keeps the Messenger invite hidden in this presenter.
     */
    protected boolean shouldShowFBMessengerInviteButton() {
        return false;
    }

    /**
     * Runs the reward use case with a null parameter and turns each emitted list into row
     * presenters. Completion and errors are ignored, so a failed load leaves the recycler view as
     * it was.
     */
    protected void updateRecyclerViewContent() {
        registerSubscription(getRewardItemDataUseCase.execute(null, new Subscriber<List<SimpleRewardItemData>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<SimpleRewardItemData> rewardsItemData) {
                List rewardPresenters = new ArrayList<>();
                // Every row except the last gets a top divider and no bottom divider. The last row
                // keeps its own top setting and gets a bottom divider for senders, or for
                // recipients when the boolean resource allows it. With three items, rows 0 and 1
                // get only a top divider, and row 2 gets the flow-dependent bottom divider.
                for (int index = 0; index < rewardsItemData.size(); index++) {
                    SimpleRewardItemData.Builder simpleRewardItemData = rewardsItemData.get(index).toBuilder();
                    if (index == rewardsItemData.size() - 1) {
                        boolean showBottomDividerForRecipient = application.getResources().getBoolean(R.bool.referrals_show_rewards_bottom_divider_for_recipient);
                        boolean shouldShowBottomDivider = referralsManager.isInSenderFlow() || showBottomDividerForRecipient;
                        simpleRewardItemData.shouldShowBottomDivider(shouldShowBottomDivider);
                    } else {
                        simpleRewardItemData.shouldShowTopDivider(true).shouldShowBottomDivider(false);
                    }
                    rewardPresenters.add(rewardItemPresenterFactory.create(simpleRewardItemData.build()));
                }
                // The view may have gone away while the data loaded; an empty list hides the
                // recycler view rather than showing it empty.
                if (mFragmentView != null) {
                    if (rewardPresenters.isEmpty()) {
                        mFragmentView.setRecyclerViewVisible(false);
                    } else {
                        mFragmentView.setRecyclerViewVisible(true);
                        mFragmentView.setRecyclerViewPresenters(rewardPresenters);
                    }
                }
            }
        }));
    }

    private void showLearnMore() {
        // Tracks the click, with the sender's id as a string, before the dialog opens.
        trackHelper.countFlowsReferrals("recipient_dialog", "clicked",  "learn_more", null, String.valueOf(referralsManager.getSendersUserId()));
        // The dialog's callback is a no-op, so its result has no effect on the referral flow.
        confirmationDialogNavigator.execute(ConfirmationDialogNavigator.Data.builder()
                .setTitle(R.string.referrals_learnmore_title)
                .setSubtitle(referralsManager.getLearnMoreText())
                .setSubtitleSize(R.dimen.referrals_dialog_subtitle_text_size)
                .setCallback(W2ReferralsPresenter::doNothing)
                .build());
    }

    @Override
    public void onCloseButtonClicked() {
        // Completes the flow without a result label, unlike the thanks, play and no-thanks paths,
        // which pass "ok", "play" and "no".
        referralsManager.onStateFlowCompleted();
        taxonomyHelper.trackReferralDialogDismissed();
        if (mFragmentView != null) {
            mFragmentView.finishActivity();
        }
    }

    @Override
    public void onLearnMoreClicked() {
        showLearnMore();
    }

    @Override
    public void onSmsInviteButtonClicked() {
        referralsManager.onSmsInviteButtonClicked();
    }

    @Override
    public void onEmailInviteButtonClicked() {
        referralsManager.onEmailInviteButtonClicked();
    }

    @Override
    public void onFBMessengerInviteButtonClicked() {
        referralsManager.onFBMessengerInviteButtonClicked();
    }

    @Override
    public void onMoreButtonClicked() {
        referralsManager.onSocialShareClicked();
    }

    @Override
    public void onThanksButtonClicked() {
        referralsManager.onStateFlowCompleted("ok");
        mFragmentView.finishActivity();
    }

    @Override
    public boolean shouldAutoCreateGame() {
        return eosConfig.shouldAutoCreateGame();
    }

    @Override
    public void onPlayButtonClicked() {
        // The dialog activity is finished first. The game is then created from the next activity
        // the application reports as non-null and not finishing, so the closing dialog is skipped.
        mFragmentView.finishActivity();

        activitySubscription = application.getCurrentActivityObservable()
                .filter(W2ReferralsPresenter::isActivityActive)
                .subscribe(this::createReferralGame, application::caughtException);
    }

    /**
     * Returns a boxed Boolean to match the Rx filter function type.
     */
    private static Boolean isActivityActive(Words2UXBaseActivity activity) {
        return (activity != null) && !activity.isFinishing();
    }

    private void createReferralGame(Words2UXBaseActivity activity) {
        // Unsubscribing first makes this run once, for the first qualifying activity, even if more
        // activities are reported later.
        activitySubscription.unsubscribe();
        activitySubscription = null;

        final long userId = referralsManager.getSendersUserId();
        // A non-positive sender id skips game creation, but the wait for the game board below
        // still starts.
        if (userId > 0) {
            CreateGameAgainstUserData data = CreateGameAgainstUserData.create(
                    userId,
                    GameCreateType.Referrals,
                    LocalizationManager.getDefaultLanguageForLocalUser(),
                    null
            );
            // Creates a referrals-type game against the sender, in the local user's default
            // language; the trailing null is passed as given.
            createGameNavigatorFactory.create(application.getCurrentActivity()).execute(data);
        }

        // The identity filter lets only true values through, so false emissions are ignored until
        // the board reports ready.
        gameBoardSubscription = application.getOnGameBoardObservable()
                .filter(W2ReferralsPresenter::identity)
                .subscribe(this::onGameBoardReady, application::caughtException);

    }

    private void onGameBoardReady(Boolean isReady) {
        // Unsubscribing here ensures the "play" completion below runs only for the first ready
        // signal.
        gameBoardSubscription.unsubscribe();
        gameBoardSubscription = null;
        // Complete the flow once the game board is shown.
        referralsManager.onStateFlowCompleted("play");
    }

    @Override
    public void onNoThanksButtonClicked() {
        referralsManager.onStateFlowCompleted("no");
        mFragmentView.finishActivity();
    }

    // Helper methods for method-refs

    private static Boolean identity(Boolean b) {
        return b;
    }

    /**
     * Method-reference target for callbacks whose value is not needed.
     */
    private static void doNothing(Object ignored) {
    }

    /**
     * Error handler for the avatar lookup; a failure leaves the placeholder in place.
     */
    private static void ignoreError(Throwable ignored) { }

    // Main thread scheduler, measured by SafeDK; null when the SDK is disabled.
    public static Scheduler getMainThreadScheduler() {
        Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        if (!DexBridge.isSDKEnabled("rx.android")) {
            return null;
        }
        // The lookup of the Android main-thread scheduler is bracketed by start and stop
        // measurement calls that use the same method signature string.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        Scheduler scheduler = AndroidSchedulers.mainThread();
        instance.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        return scheduler;
    }
}
