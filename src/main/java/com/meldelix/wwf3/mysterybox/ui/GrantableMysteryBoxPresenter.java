/*
 * Builds and drives a mystery box whose rewards are granted rather than bought. On first entry the
 * screen either plays an intro animation and waits for a tap, or, for the DIRECT type, shows a
 * spinner and claims at once. A claim picks one of three grant use cases from the login-bonus and
 * bridged flags, turns the returned products into reward view models, refreshes event challenges
 * if event cash is among them, sorts the rewards and plays the matching animation. The view, the
 * entered and claim-in-progress flags, the claim result and the rewards drawer manager are
 * inherited fields of MysteryBoxPresenter. At the end of the flow, updateEndOfFlowListeners adds
 * the flow-finished use case that matches the same flags.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.ClaimClaimableItemUseCase;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.dailydrip.domain.DailyDripFlowFinishedUseCase;
import com.meldelix.wwf3.dailydrip.domain.GrantDailyDripMysteryBoxUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.BridgedDailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.GrantBridgedDailyLoginBonusMysteryBoxUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.GrantDailyLoginBonusMysteryBoxUseCase;
import com.meldelix.wwf3.eventchallenge.domain.EventCarouselDataUseCase;
import com.meldelix.wwf3.eventchallenge.domain.W3ScoreEventChallengeManager;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

import rx.Subscriber;
import rx.functions.Actions;

@AutoFactory
public class GrantableMysteryBoxPresenter extends MysteryBoxPresenter<MysteryBoxView>
{
    /**
     * Also passed to the base constructor; kept here so onNext can call fetchChallenges after
     * event cash is granted.
     */
    private W3ScoreEventChallengeManager mEventChallengeManager;
    private final GrantDailyDripMysteryBoxUseCase mGrantDailyDripUseCase;
    private final GrantDailyLoginBonusMysteryBoxUseCase mGrantDailyLoginBonusUseCase;
    private final GrantBridgedDailyLoginBonusMysteryBoxUseCase mGrantBridgedDailyLoginBonusUseCase;
    /**
     * Chooses the texts in setText and whether the daily drip flow-finished listener is added; the
     * grant use case is not chosen by this flag, since the drip grant is simply the fallback
     * whenever mIsDailyLoginBonus is false.
     */
    private boolean mIsDailyDrip;
    /**
     * Together with mIsBridged, chooses both the grant use case and the flow-finished use case.
     */
    private boolean mIsDailyLoginBonus;
    private boolean mIsBridged;
    private final DailyDripFlowFinishedUseCase mDailyDripFlowFinishedUseCase;
    private final DailyLoginBonusFlowFinishedUseCase mDailyLoginBonusFlowFinishedUseCase;
    private final BridgedDailyLoginBonusFlowFinishedUseCase mBridgedDailyLoginBonusFlowFinishedUseCase;

    public GrantableMysteryBoxPresenter(@Provided MysteryBoxManager mysteryBoxManager,
            @Provided ClaimClaimableItemUseCase claimClaimableItemUseCase,
            @Provided EconomyManager economyManager,
            @Provided W3ScoreEventChallengeManager eventChallengeManager,
            @Provided ExceptionLogger exceptionLogger,
            @Provided Words2ConnectivityManager connectivityManager,
            @Provided MysteryBoxTaxonomyHelper mysteryBoxTaxonomyHelper,
            @Provided EventChallengeTaxonomyHelper eventChallengeTaxonomyHelper,
            @Provided GrantDailyDripMysteryBoxUseCase grantDailyDripUseCase,
            @Provided GrantDailyLoginBonusMysteryBoxUseCase grantDailyLoginBonusUseCase,
            @Provided GrantBridgedDailyLoginBonusMysteryBoxUseCase grantBridgedDailyLoginBonusUseCase,
            @Provided MysteryBoxType mysteryBoxType,
            @Provided MysteryBoxFlowFinishedUseCase mysteryBoxFlowFinishedUseCase,
            @Named("confirmation_button_text_override_resource")
            @Provided int confirmationButtonTextResource,
            @Named("is_daily_drip")
            @Provided boolean isDailyDrip,
            @Named("is_daily_login_bonus")
            @Provided boolean isDailyLoginBonus,
            @Named("is_bridged")
            @Provided boolean isBridged,
            @Provided DailyDripFlowFinishedUseCase dailyDripFlowFinishedUseCase,
            @Provided DailyLoginBonusFlowFinishedUseCase dailyLoginBonusFlowFinishedUseCase,
            @Provided BridgedDailyLoginBonusFlowFinishedUseCase bridgedDailyLoginBonusFlowFinishedUseCase,
            @Provided AudioManager audioManager,
            @Provided PopupManager popupManager,
            @Provided EventCarouselDataUseCase eventCarouselDataUseCase,
            MysteryBoxView mysteryBoxView)
    {
        // The three fixed values null, null and -1 fill base-class parameters that have no
        // counterpart among this constructor's arguments.
        super(
            mysteryBoxManager,
            claimClaimableItemUseCase,
            economyManager,
            eventChallengeManager,
            exceptionLogger,
            connectivityManager,
            mysteryBoxTaxonomyHelper,
            eventChallengeTaxonomyHelper,
            mysteryBoxType,
            mysteryBoxFlowFinishedUseCase,
            confirmationButtonTextResource,
            null,
            null,
            -1,
            audioManager,
            popupManager,
            eventCarouselDataUseCase,
            mysteryBoxView);

        mEventChallengeManager = eventChallengeManager;
        mGrantDailyDripUseCase = grantDailyDripUseCase;
        mGrantDailyLoginBonusUseCase = grantDailyLoginBonusUseCase;
        mGrantBridgedDailyLoginBonusUseCase = grantBridgedDailyLoginBonusUseCase;
        mIsDailyDrip = isDailyDrip;
        mIsDailyLoginBonus = isDailyLoginBonus;
        mIsBridged = isBridged;
        mDailyDripFlowFinishedUseCase = dailyDripFlowFinishedUseCase;
        mDailyLoginBonusFlowFinishedUseCase = dailyLoginBonusFlowFinishedUseCase;
        mBridgedDailyLoginBonusFlowFinishedUseCase = bridgedDailyLoginBonusFlowFinishedUseCase;
    }

    /**
     * The first entry sets the screen up; later entries only restart the DIRECT auto-dismiss
     * timer, so returning to the screen never replays the intro or starts a second claim.
     */
    @Override
    public void doOnEnterFragment()
    {
        if (!mHasEnteredFragment) {
            mHasEnteredFragment = true;

            setText();

            // Non-DIRECT boxes stay closed until the user taps, which reaches
            // onMysteryBoxClickedAction through the base class.
            if (mMysteryBoxType != MysteryBoxType.DIRECT) {
                mFragmentView.startIntroAnimation();

                mRewardsDrawerManager.setIsShowingMysteryBoxScreen(true);

                trackTaxonomy(MysteryBoxTaxonomyType.VIEW);
            } else {
                // DIRECT boxes skip the tap: the spinner shows while the grant request runs.
                showLoadingSpinner();
                onMysteryBoxClickedAction();
            }
        } else {
            // Only DIRECT boxes dismiss themselves; the null check covers a view that is already
            // gone.
            if (mMysteryBoxType == MysteryBoxType.DIRECT && mFragmentView != null) {
                mFragmentView.startAutoDismissTimer();
            }
        }
        // Runs on every entry, first or not, after the branch above.
        mLifecycleHelper.onResume();
    }

    @Override
    protected void setText()
    {
        // The daily drip check comes first, so a daily drip box gets the drip title and
        // description even when its type is DIRECT; only a DIRECT box that is not daily drip gets
        // empty texts.
        if (mIsDailyDrip) {
            mFragmentView.setTitleText(getActivity().getString(R.string.daily_drip_mystery_box_overlay_title));
            mFragmentView.setDescriptionText(getActivity().getString(R.string.daily_drip_mystery_box_overlay_description));
        } else if(mMysteryBoxType == MysteryBoxType.DIRECT) {
            mFragmentView.setTitleText("");
            mFragmentView.setDescriptionText("");
        } else {
            mFragmentView.setTitleText(getActivity().getString(R.string.daily_drip_mystery_box_overlay_title));
            mFragmentView.setDescriptionText(getActivity().getString(R.string.daily_drip_mystery_box_overlay_description));
        }
    }

    @Override
    protected void showLoadingSpinner()
    {
        if (mFragmentView != null) {
            // The view is told whether this is a DIRECT box, so it can pick the matching loading
            // animation.
            mFragmentView.showLoadingAnimation(mMysteryBoxType == MysteryBoxType.DIRECT);
        }
    }

    @Override
    protected void onMysteryBoxClickedTaxonomy()
    {
        // Records every tap as a mystery box claimed from the rewards drawer, whatever the grant
        // source.
        mRewardsDrawerTracker.trackMysteryBoxFromRewardsDrawerClaimed();
    }

    /**
     * This and the next three hooks are empty overrides, so none of the grant-overlay view or
     * click events are recorded for this presenter.
     */
    @Override
    protected void trackRewardsGrantOverlayView(String item, String context, String paymentMethod)
    { /* no-op */ }

    @Override
    protected void trackRewardsGrantOverlayClick(String button, String paymentMethod, String clickString)
    { /* no-op */ }

    @Override
    protected void trackPackageGrantOverlayView(String item, String context, String paymentMethod)
    { /* no-op */ }

    @Override
    protected void trackPackageGrantOverlayClick(String button, String paymentMethod, String clickString)
    { /* no-op */ }

    @Override
    protected void onMysteryBoxClickedAction()
    {
        // Blocks a second grant from repeated taps. Nothing in this class clears the flag again,
        // so after success or error further calls here return at once.
        if (mIsClaimInProgress) {
            return;
        }

        mIsClaimInProgress = true;

        UseCase<List<Product>, Void> useCase;
        // Example: login bonus true and bridged true gives the bridged grant; login bonus true and
        // bridged false gives the plain login bonus grant; login bonus false gives the drip grant
        // whatever the other flags hold.
        if (mIsDailyLoginBonus) {
            useCase = mIsBridged ? mGrantBridgedDailyLoginBonusUseCase : mGrantDailyLoginBonusUseCase ;
        } else {
            useCase = mGrantDailyDripUseCase;
        }

        // The grant runs with a null argument, and the returned subscription is handed to the base
        // class through registerSubscription.
        registerSubscription(
            useCase.execute(null, new Subscriber<List<Product>>()
                {
                    @Override
                    public void onCompleted()
                    {
                        // Handled in onNext.
                    }

                    @Override
                    public void onError(Throwable error)
                    {
                        // A failed grant is logged, tracked as ERROR and shown as an error dialog;
                        // no rewards are shown.
                        mExceptionLogger.caughtException(error);
                        trackTaxonomy(MysteryBoxTaxonomyType.ERROR);

                        showErrorDialog();
                    }

                    @Override
                    public void onNext(List<Product> products)
                    {
                        // An empty product list is handled like an error: it is tracked and shown
                        // the same way, but no exception is logged.
                        if (ListUtils.isEmpty(products)) {
                            trackTaxonomy(MysteryBoxTaxonomyType.ERROR);

                            showErrorDialog();
                        } else {
                            List<MysteryBoxRewardViewModel> rewards = new ArrayList<>();

                            boolean containsEventChallenge = false;

                            // Populate set of rewards
                            for (Product product : products) {
                                String identifier = product.productIdentifier();
                                int quantity = product.quantity();

                                // Products for which createRewardViewModel returns null are
                                // dropped quietly; for example, three products with one
                                // unrecognised identifier yield two rewards.
                                MysteryBoxRewardViewModel reward = createRewardViewModel(identifier, quantity);

                                if (reward != null) {
                                    rewards.add(reward);

                                    // A reward counts as event cash when its description resource
                                    // equals the EVENT_CASH name-and-quantity string resource.
                                    if (reward.descriptionResId() == MysteryBoxRewardDisplayData.EVENT_CASH
                                            .getNameAndQuantityStringResource()) {
                                        containsEventChallenge = true;
                                    }
                                }
                            }

                            // Refresh the challenges if the rewards contained event challenge products.
                            if (containsEventChallenge) {
                                // Called once per grant, however many event cash rewards were
                                // found.
                                mEventChallengeManager.fetchChallenges();
                            }

                            // Sort the rewards before showing them
                            mRewardsDrawerManager.sortRewards(rewards);

                            // If the view has detached by the time the grant returns, the rewards
                            // are still built and sorted and the challenge fetch still runs, but
                            // nothing is shown.
                            if (mFragmentView != null) {
                                if (mMysteryBoxType != MysteryBoxType.DIRECT) {
                                    mFragmentView.playOpenAnimation(rewards);
                                } else {
                                    // DIRECT boxes skip the opening animation; the rewards pop out
                                    // straight away and the same auto-dismiss timer that
                                    // doOnEnterFragment restarts is started.
                                    mFragmentView.playRewardsPoppingOutDirectly(rewards);
                                    mFragmentView.startAutoDismissTimer();
                                }
                            }
                        }
                    }
                }
            )
        );
    }

    /**
     * The base listeners are registered first. The drip and login bonus checks are independent, so
     * when both flags are true two flow-finished use cases are registered; each gets mDidClaim and
     * empty success and error actions, so their outcomes are ignored here.
     */
    @Override
    protected void updateEndOfFlowListeners()
    {
        super.updateEndOfFlowListeners();

        if (mIsDailyDrip) {
            registerSubscription(
                mDailyDripFlowFinishedUseCase.execute(
                    mDidClaim,
                    Actions.empty(),
                    Actions.empty()
                )
            );
        }

        if (mIsDailyLoginBonus) {
            if (mIsBridged) {
                registerSubscription(
                    mBridgedDailyLoginBonusFlowFinishedUseCase.execute(
                        mDidClaim,
                        Actions.empty(),
                        Actions.empty()
                    )
                );
            } else {
                registerSubscription(
                    mDailyLoginBonusFlowFinishedUseCase.execute(
                        mDidClaim,
                        Actions.empty(),
                        Actions.empty()
                    )
                );
            }
        }
    }
}
