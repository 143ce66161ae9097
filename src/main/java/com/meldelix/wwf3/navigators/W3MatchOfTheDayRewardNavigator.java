/*
 * Shows the Match of the Day reward dialog for a given challenger. The activity is supplied when
 * the navigator is created, and the nine @Provided dependencies come from injection. The navigator
 * keeps those dependencies only to hand all nine, together with the activity and the user given to
 * execute, straight into a new W3MatchOfTheDayRewardDialog. Nothing is kept between calls, so each
 * execute builds and shows a fresh dialog.
 */
package com.meldelix.wwf3.navigators;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;
import com.meldelix.wwf3.matchoftheday.ui.W3MatchOfTheDayRewardDialog;
import com.meldelix.wwf3.mysterybox.domain.GetMatchOfTheDayMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;

@AutoFactory
public class W3MatchOfTheDayRewardNavigator extends BaseNavigator<User> {

    private final GetMatchOfTheDayMysteryBoxRewardTypeUseCase rewardTypeUseCase;
    private final Words2Application application;
    private final MatchOfTheDayEOSConfig matchOfTheDayConfig;
    private final ReactNativeEOSConfig reactNativeConfig;
    private final MatchOfTheDayTaxonomyHelper taxonomyHelper;
    private final EconomyEOSConfig economyConfig;
    private final W3MatchOfTheDayManager manager;
    private final MysteryBoxManager mysteryBoxManager;
    private final ClaimableMysteryBoxNavigatorFactory claimableMysteryBoxNavigatorFactory;

    public W3MatchOfTheDayRewardNavigator(Words2UXBaseActivity activity,
                                   @Provided Words2Application application,
                                   @Provided MatchOfTheDayEOSConfig matchOfTheDayConfig,
                                   @Provided MatchOfTheDayTaxonomyHelper taxonomyHelper,
                                   @Provided EconomyEOSConfig economyConfig,
                                   @Provided ReactNativeEOSConfig reactNativeConfig,
                                   @Provided GetMatchOfTheDayMysteryBoxRewardTypeUseCase rewardTypeUseCase,
                                   @Provided W3MatchOfTheDayManager manager,
                                   @Provided MysteryBoxManager mysteryBoxManager,
                                   @Provided ClaimableMysteryBoxNavigatorFactory claimableMysteryBoxNavigatorFactory){
        // BaseNavigator keeps the activity, and execute reads it back through getActivity().
        super(activity);
        this.application = application;
        this.matchOfTheDayConfig = matchOfTheDayConfig;
        this.taxonomyHelper = taxonomyHelper;
        this.economyConfig = economyConfig;
        this.reactNativeConfig = reactNativeConfig;
        this.rewardTypeUseCase = rewardTypeUseCase;
        this.manager = manager;
        this.mysteryBoxManager = mysteryBoxManager;
        this.claimableMysteryBoxNavigatorFactory = claimableMysteryBoxNavigatorFactory;
    }

    @Override
    public void execute(User challengerUser){
        Words2UXBaseActivity activity = getActivity();

        // getActivity() can return null; in that case no dialog is built and the challenger is
        // ignored, so execute ends quietly instead of failing.
        if(activity == null){
            return;
        }

        // The dialog's argument order differs from this class's fields (reactNativeConfig comes
        // before taxonomyHelper, and the claimable factory before mysteryBoxManager), so keep it
        // matched to the dialog's signature, not to the field order.
        new W3MatchOfTheDayRewardDialog(activity,
                                        application,
                                        matchOfTheDayConfig,
                                        reactNativeConfig,
                                        taxonomyHelper,
                                        economyConfig,
                                        rewardTypeUseCase,
                                        manager,
                                        claimableMysteryBoxNavigatorFactory,
                                        mysteryBoxManager,
                                        challengerUser).show();
    }
}
