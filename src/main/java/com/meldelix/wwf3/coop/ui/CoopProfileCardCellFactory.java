/*
 * Builds CoopProfileCardCell instances that share injected dependencies but take a different
 * CoopProfileCardData for each card. The injected Provider objects are stored unresolved, and each
 * create call asks every one of them for a value before calling the cell's constructor.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.navigators.W3ProfileNavigator;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CoopProfileCardCellFactory
{
    /**
     * Providers are kept rather than values, so dependency lookup happens at create time, once per
     * cell.
     */
    private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;
    private final Provider<TheirProfileNavigator> theirProfileNavigatorProvider;
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider;
    private final Provider<W3ProfileNavigator> myProfileNavigatorProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    @Inject
    public CoopProfileCardCellFactory(
            Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
            Provider<TheirProfileNavigator> theirProfileNavigatorProvider,
            Provider<Words2UserCenter> userCenterProvider,
            Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider,
            Provider<W3ProfileNavigator> myProfileNavigatorProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider
    ) {
        this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
        this.theirProfileNavigatorProvider = theirProfileNavigatorProvider;
        this.userCenterProvider = userCenterProvider;
        this.createGameAgainstUserNavigatorProvider = createGameAgainstUserNavigatorProvider;
        this.myProfileNavigatorProvider = myProfileNavigatorProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
    }

    /**
     * Arguments are passed by position and must match the cell constructor's order;
     * myProfileNavigatorProvider feeds its selfProfileNavigator parameter. data is passed straight
     * through, and the cell derives its navigation payloads from data.userId() during
     * construction.
     */
    public CoopProfileCardCell create(CoopProfileCardData data)
    {
        return new CoopProfileCardCell(
                coopTaxonomyHelperProvider.get(),
                theirProfileNavigatorProvider.get(),
                userCenterProvider.get(),
                createGameAgainstUserNavigatorProvider.get(),
                myProfileNavigatorProvider.get(),
                exceptionLoggerProvider.get(),
                data
        );
    }
}
