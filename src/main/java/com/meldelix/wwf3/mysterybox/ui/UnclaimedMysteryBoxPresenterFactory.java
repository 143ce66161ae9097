/*
 * Builds UnclaimedMysteryBoxPresenter instances by joining four injected dependencies with
 * per-call arguments, the box ids and the plurals resource. The dependencies are held as Providers
 * and resolved at each create call rather than once at injection time.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.rewarddrawer.RewardDrawerTaxonomyHelper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public final class UnclaimedMysteryBoxPresenterFactory
{
    private final Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider;
    private final Provider<Words2Application> applicationProvider;
    private final Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider;
    private final Provider<RewardDrawerTaxonomyHelper> taxonomyHelperProvider;

    @Inject
    public UnclaimedMysteryBoxPresenterFactory(Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider, Provider<Words2Application> applicationProvider, Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider, Provider<RewardDrawerTaxonomyHelper> taxonomyHelperProvider)
    {
        this.navigatorFactoryProvider = navigatorFactoryProvider;
        this.applicationProvider = applicationProvider;
        this.flowFinishedUseCaseProvider = flowFinishedUseCaseProvider;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
    }

    /**
     * Calls get() on each Provider every time, so whether presenters share a dependency instance
     * depends on that dependency's binding scope.
     */
    public UnclaimedMysteryBoxPresenter create(List<Long> claimableBoxIds, int pluralsTextResId)
    {
        return new UnclaimedMysteryBoxPresenter(navigatorFactoryProvider.get(), applicationProvider.get(), flowFinishedUseCaseProvider.get(), taxonomyHelperProvider.get(), claimableBoxIds, pluralsTextResId);
    }
}
