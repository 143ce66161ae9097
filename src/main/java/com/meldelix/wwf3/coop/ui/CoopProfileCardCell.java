/*
 * Presents one player's card in a coop profile list and turns its button clicks into navigation.
 * The constructor stores the injected navigators and the card data, then builds the game-creation
 * and other-profile payloads once from the card's userId. Each click handler logs a taxonomy event
 * where relevant and calls a navigator, or forwards to the Interactor from the base presenter when
 * one is present. Viewing another player's full profile first fetches that user off the main
 * thread and navigates only after the fetch succeeds.
 */
package com.meldelix.wwf3.coop.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.navigators.W3ProfileNavigator;

import javax.inject.Inject;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The CoopProfileCardData is the init data, and the remaining references all are dependencies.
 *
 * The cell is responsible for navigating to the complete profile view, and for initiating game creation
 * given the associated user ID
 */
@AutoFactory
public class CoopProfileCardCell extends RecyclerViewPresenter<CoopProfileCardCell.Interactor> implements CoopProfileCardViewHolder.Presenter
{
    /**
     * Callbacks to the hosting screen, reached through mInteractor from the base presenter.
     */
    public interface Interactor
    {
        void finishActivity();

        void onAvatarClicked(long userId, String imageUrl);
    }

    /**
     * Immutable card data given at construction; its userId drives both precomputed navigator
     * payloads.
     */
    private CoopProfileCardData mCoopProfileCardData;

    private TheirProfileNavigator mTheirProfileNavigator;
    private TheirProfileData mTheirProfileData;

    private CreateGameAgainstUserNavigator mCreateGameAgainstUserNavigator;
    /**
     * Built once in the constructor, so every Play Now click reuses the same payload.
     */
    private CreateGameAgainstUserData mCreateGameAgainstUserNavigatorData;

    private W3ProfileNavigator mMyProfileNavigator;

    private ExceptionLogger mExceptionLogger;
    private Words2UserCenter mUserCenter;
    private CoopTaxonomyHelper mCoopTaxonomyHelper;
    /**
     * Holds the user-fetch subscriptions started by onFullProfileClicked.
     */
    private CompositeSubscription mCompositeSubscription;

    @Inject
    public CoopProfileCardCell(@Provided CoopTaxonomyHelper coopTaxonomyHelper,
                               @Provided TheirProfileNavigator theirProfileNavigator,
                               @Provided Words2UserCenter userCenter,
                               @Provided CreateGameAgainstUserNavigator createGameAgainstUserNavigator,
                               @Provided W3ProfileNavigator selfProfileNavigator,
                               @Provided ExceptionLogger exceptionLogger,
                               CoopProfileCardData coopProfileCardData)
    {
        super(CoopProfileCardViewHolder.class);
        mTheirProfileNavigator = theirProfileNavigator;
        mCoopProfileCardData = coopProfileCardData;
        mMyProfileNavigator = selfProfileNavigator;

        mCoopTaxonomyHelper = coopTaxonomyHelper;

        mUserCenter = userCenter;
        mCreateGameAgainstUserNavigator = createGameAgainstUserNavigator;
        mExceptionLogger = exceptionLogger;

        mCompositeSubscription = new CompositeSubscription();

        // Fixes game creation to a coop game against the card's user, in the local user's default
        // language, with "coop_profile" as the source label.
        mCreateGameAgainstUserNavigatorData = CreateGameAgainstUserData.create(
                coopProfileCardData.userId(),
                GameCreateType.Coop,
                LocalizationManager.getDefaultLanguageForLocalUser(),
                "coop_profile");
        mTheirProfileData = TheirProfileData.create(mCoopProfileCardData.userId());
    }

    @Override
    public CoopProfileCardData getProfileCardData()
    {
        return mCoopProfileCardData;
    }

    @Override
    public void onPlayNowClicked(long userId)
    {
        // The event is recorded before navigation and carries the card's team flag and party id.
        // The game is created from the constructor's payload, so it targets the card's user rather
        // than the userId argument.
        mCoopTaxonomyHelper.trackProfileCardInteraction("start_game", mCoopProfileCardData.isPlayerOnMyTeam(), mCoopProfileCardData.partyId());
        mCreateGameAgainstUserNavigator.execute(mCreateGameAgainstUserNavigatorData);
    }

    @Override
    public void onDoneClicked()
    {
        // mInteractor.get() can return null, and the finish request is then skipped.
        Interactor interactor = mInteractor.get();
        if(interactor != null)
        {
            interactor.finishActivity();
        }
    }

    @Override
    public void onFullProfileClicked(long userId)
    {
        // Tracked before either branch, so the event is logged even when navigation later waits on
        // a fetch.
        mCoopTaxonomyHelper.trackProfileCardInteraction("view_profile", mCoopProfileCardData.isPlayerOnMyTeam(), mCoopProfileCardData.partyId());

        // The own card opens the player's own profile, which takes no payload, hence null. Any
        // other card fetches the user on the executor scheduler and navigates on the main thread.
        // If the fetch fails, no navigation happens and the error goes to ExceptionLogger.
        if(mCoopProfileCardData.isMyProfile())
        {
            mMyProfileNavigator.execute(null);
        }
        else
        {
            //load the user before navigating to their profile
            mCompositeSubscription.add(
                    mUserCenter.fetchUser(userId)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .observeOn(safedk_AndroidSchedulers_mainThread())
                    .subscribe(user -> {
                                // The loaded user is not passed along; its arrival only gates
                                // navigation, which uses the payload built in the constructor.
                                mTheirProfileNavigator.execute(mTheirProfileData);
                            },
                            mExceptionLogger::caughtException));
        }
    }

    @Override
    public void onAvatarClicked(long userId, String avatarUrl)
    {
        // Forwards the click unchanged and, as in onDoneClicked, drops it when no interactor is
        // set.
        Interactor interactor = mInteractor.get();
        if(interactor != null)
        {
            interactor.onAvatarClicked(userId, avatarUrl);
        }
    }

    /**
     * Returns null when rx.android is disabled.
     */
    public static Scheduler safedk_AndroidSchedulers_mainThread()
    {
        Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        if(!DexBridge.isSDKEnabled("rx.android"))
        {
            return null;
        }
        // If rx.android is enabled, the main-thread scheduler lookup is timed between startMeasure
        // and stopMeasure and its result returned.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        Scheduler scheduler = AndroidSchedulers.mainThread();
        instance.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        return scheduler;
    }
}
