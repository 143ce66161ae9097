/*
 * Opens a mystery box that is granted on the spot: it runs one of three grant use cases, turns
 * every granted product into reward view models, and queues reward fragments through its
 * superclass. Three flags fixed at construction choose the path: isDailyLoginBonus and isBridged
 * pick the grant use case and the login-bonus flow-finished use case, and isDailyDrip adds the
 * drip flow-finished call. A failed or empty grant sets the inherited claimSucceeded to false and
 * pushes false through claimResultRelay. updateEndOfFlowListeners later hands claimSucceeded to
 * the flow-finished use cases.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.ClaimClaimableItemUseCase;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.dailydrip.domain.DailyDripFlowFinishedUseCase;
import com.meldelix.wwf3.dailydrip.domain.GrantDailyDripMysteryBoxUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.BridgedDailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.GrantBridgedDailyLoginBonusMysteryBoxUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.GrantDailyLoginBonusMysteryBoxUseCase;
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
public class OpenGrantableMysteryBoxPresenter extends OpenMysteryBoxPresenter
{
    private GrantDailyDripMysteryBoxUseCase grantDailyDripUseCase;
    private GrantDailyLoginBonusMysteryBoxUseCase grantDailyLoginBonusUseCase;
    private GrantBridgedDailyLoginBonusMysteryBoxUseCase grantBridgedDailyLoginBonusUseCase;
    private DailyDripFlowFinishedUseCase dailyDripFlowFinishedUseCase;
    private DailyLoginBonusFlowFinishedUseCase dailyLoginBonusFlowFinishedUseCase;
    private BridgedDailyLoginBonusFlowFinishedUseCase bridgedDailyLoginBonusFlowFinishedUseCase;
    /**
     * Read only by updateEndOfFlowListeners; claimMysteryBox does not check it.
     */
    private boolean isDailyDrip;
    private boolean isDailyLoginBonus;
    /**
     * Matters only when isDailyLoginBonus is true; both methods ignore it otherwise.
     */
    private boolean isBridged;

    OpenGrantableMysteryBoxPresenter(@Named("intent_claimable_id") @Provided long claimableId,
                                     @Named("intent_package_id") @Provided String packageId,
                                     @Provided MysteryBoxType mysteryBoxType,
                                     @Named("intent_taxonomy_class") @Provided String taxonomyClass,
                                     @Named("intent_taxonomy_genus") @Provided String taxonomyGenus,
                                     @Named("intent_title_override") @Provided String title,
                                     @Named("intent_subtitle_override") @Provided String subtitle,
                                     @Provided MysteryBoxManager mysteryBoxManager,
                                     @Provided ClaimClaimableItemUseCase claimClaimableItemUseCase,
                                     @Provided AudioManager audioManager,
                                     @Provided PopupManager popupManager,
                                     @Provided ExceptionLogger exceptionLogger,
                                     @Provided MysteryBoxFlowFinishedUseCase mysteryBoxFlowFinishedUseCase,
                                     @Provided EconomyManager economyManager,
                                     @Provided GrantDailyDripMysteryBoxUseCase grantDailyDripUseCase,
                                     @Provided GrantDailyLoginBonusMysteryBoxUseCase grantDailyLoginBonusUseCase,
                                     @Provided GrantBridgedDailyLoginBonusMysteryBoxUseCase grantBridgedDailyLoginBonusUseCase,
                                     @Provided MysteryBoxTaxonomyHelper taxonomyHelper,
                                     @Provided Words2ConnectivityManager connectivityManager,
                                     @Provided InventoryManager inventoryManager,
                                     @Provided Words2UserCenter words2UserCenter,
                                     @Provided DailyDripFlowFinishedUseCase dailyDripFlowFinishedUseCase,
                                     @Provided DailyLoginBonusFlowFinishedUseCase dailyLoginBonusFlowFinishedUseCase,
                                     @Provided BridgedDailyLoginBonusFlowFinishedUseCase bridgedDailyLoginBonusFlowFinishedUseCase,
                                     OpenMysteryBoxFragment fragment,
                                     boolean isDailyDrip,
                                     boolean isDailyLoginBonus,
                                     boolean isBridged)
    {
        // The superclass gets every dependency except the six grant and flow-finished use cases
        // and the three flags, which stay in this class.
        super(claimableId, packageId, mysteryBoxType, taxonomyClass, taxonomyGenus, title, subtitle,
                mysteryBoxManager, claimClaimableItemUseCase, audioManager, popupManager, exceptionLogger,
                mysteryBoxFlowFinishedUseCase, economyManager, taxonomyHelper, connectivityManager,
                inventoryManager, words2UserCenter, fragment);

        this.grantDailyDripUseCase = grantDailyDripUseCase;
        this.grantDailyLoginBonusUseCase = grantDailyLoginBonusUseCase;
        this.grantBridgedDailyLoginBonusUseCase = grantBridgedDailyLoginBonusUseCase;

        this.dailyDripFlowFinishedUseCase = dailyDripFlowFinishedUseCase;
        this.dailyLoginBonusFlowFinishedUseCase = dailyLoginBonusFlowFinishedUseCase;
        this.bridgedDailyLoginBonusFlowFinishedUseCase = bridgedDailyLoginBonusFlowFinishedUseCase;

        this.isDailyDrip = isDailyDrip;
        this.isDailyLoginBonus = isDailyLoginBonus;
        this.isBridged = isBridged;
    }

    /**
     * Calls the bridged or plain GrantDailyLoginBonusUseCase when this is a daily login bonus,
     * otherwise the GrantDailyDripUseCase
     */
    @Override
    protected void claimMysteryBox()
    {
        // Worked cases: isDailyLoginBonus true with isBridged true gives the bridged grant, and
        // true with false gives the plain one. isDailyLoginBonus false gives the drip grant
        // whatever isDailyDrip and isBridged hold. The use case runs with a null argument, and its
        // subscription is registered with the superclass.
        registerSubscription(
            (isDailyLoginBonus ? (isBridged ? grantBridgedDailyLoginBonusUseCase :
                                              grantDailyLoginBonusUseCase)
                               : grantDailyDripUseCase).execute(null, new Subscriber<List<Product>>()
            {
                @Override
                public void onError(Throwable e)
                {
                    // The error is logged and then handled like an empty grant, so the flow ends
                    // with a false result instead of showing rewards.
                    exceptionLogger.caughtException(e);
                    stopLoopAndSubscriptions();
                }

                @Override
                public void onNext(List<Product> products)
                {
                    // An empty or absent product list means nothing was granted, so no fragment is
                    // queued.
                    if (ListUtils.isEmpty(products))
                    {
                        stopLoopAndSubscriptions();
                    }
                    else
                    {
                        // Tracked once per non-empty grant, before any view model is built.
                        taxonomyHelper.trackMysteryBoxFromRewardsDrawerClaimed();
                        // The three lists are filled by the superclass's createAndAddViewModels,
                        // called once per product with its identifier and quantity; that method
                        // decides which list each product lands in.
                        ArrayList<MysteryBoxRewardViewModel> dailyDripRewardViewModelList = new ArrayList<>();
                        ArrayList<MysteryBoxRewardViewModel> dollarViewModelList = new ArrayList<>();
                        ArrayList<SpecialRewardViewModel> specialRewardViewModels = new ArrayList<>();

                        for(Product product : products)
                        {
                            String productIdentifier = product.productIdentifier();
                            int quantity = product.quantity();
                            createAndAddViewModels(dailyDripRewardViewModelList, dollarViewModelList,specialRewardViewModels,
                                    productIdentifier, quantity);
                        }

                        // Queued only after the loop, so every product of the grant goes out in
                        // one batch.
                        queueFragments(dailyDripRewardViewModelList, dollarViewModelList, specialRewardViewModels);
                    }
                }

                // Nothing to do on completion; the whole result is handled in onNext.
                @Override
                public void onCompleted()
                {
                }
            }));
    }

    /**
     * Wraps the reward list and the special reward in fragment data and adds isDailyLoginBonus,
     * the only flag of this class that reaches the reward fragment.
     */
    @Override
    protected RewardFragment.FragmentData createFragmentData(List<MysteryBoxRewardViewModel> rewardViewModelList,
                                                             SpecialRewardViewModel specialRewardViewModel)
    {
        return RewardFragment.FragmentData.builder()
                .mysteryBoxRewardViewModelList(rewardViewModelList)
                .specialRewardViewModel(specialRewardViewModel)
                .isDailyLoginBonus(isDailyLoginBonus)
                .build();
    }

    /**
     * Shared failure path for a grant error and for an empty grant.
     */
    private void stopLoopAndSubscriptions()
    {
        // The field is set before the relay fires, so it already agrees with the emitted false
        // when the relay's listeners run.
        claimSucceeded = false;
        claimResultRelay.call(false);
    }

    @Override
    protected void updateEndOfFlowListeners()
    {
        // Parent listeners are registered first, then the flow-specific ones below.
        super.updateEndOfFlowListeners();
        // The two checks are independent, so with isDailyDrip and isDailyLoginBonus both true, the
        // drip and a login-bonus flow-finished use case both run. Each gets the current
        // claimSucceeded and empty actions, so their outcomes are ignored here.
        if(isDailyDrip)
        {
            registerSubscription(dailyDripFlowFinishedUseCase.execute(claimSucceeded, Actions.empty(), Actions.empty()));
        }
        if(isDailyLoginBonus)
        {
            if(isBridged)
            {
                registerSubscription(bridgedDailyLoginBonusFlowFinishedUseCase.execute(claimSucceeded, Actions.empty(), Actions.empty()));
            }
            else
            {
                registerSubscription(dailyLoginBonusFlowFinishedUseCase.execute(claimSucceeded, Actions.empty(), Actions.empty()));
            }
        }
    }
}
