/*
 * Dagger factory for W2BadgeCaseFragmentPresenter. It keeps one Provider per constructor argument
 * and, on each get(), resolves all twelve in order and builds a new presenter. Each new presenter
 * registers itself with the connectivity manager in its constructor, so each instance made here
 * has to reach onDestroy to be removed again. create() only wraps providers. The static
 * newW2BadgeCaseFragmentPresenter builds a presenter from values that are already resolved.
 * spanSize and showOfflineDialog hold boxed values that get() unboxes into the int and boolean
 * parameters.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.badge.domain.GetBadgeUserDatasForUserUseCase;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.badge.domain.W2BadgeTaxonomyHelper;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2BadgeCaseFragmentPresenter_Factory implements Factory<W2BadgeCaseFragmentPresenter> {
    /**
     * Fields follow the presenter constructor's parameter order one to one.
     */
    private final Provider<BadgeCaseView> view;
    private final Provider<WeeklyChallengeManager> weeklyChallengeManager;
    private final Provider<W2BadgeManager> badgeManager;
    private final Provider<GetBadgeUserDatasForUserUseCase> badgeDataUseCase;
    private final Provider<W2BadgeCaseWeeklyChallengeHeaderPresenter> weeklyChallengeHeaderPresenter;
    private final Provider<Words2UserCenter> userCenter;
    private final Provider<W2BadgeCaseCollectionSectionFactory> collectionSectionFactory;
    private final Provider<W2BadgeTaxonomyHelper> taxonomyHelper;
    private final Provider<Integer> spanSize;
    private final Provider<Boolean> showOfflineDialog;
    private final Provider<Words2ConnectivityManager> connectivityManager;
    private final Provider<OfflineDialogNavigator> offlineDialogNavigator;

    /**
     * Providers are kept by position to match the constructor. spanSize is span_size,
     * showOfflineDialog show_offline_dialog, connectivityManager the connectivity manager and
     * offlineDialogNavigator the offline dialog navigator.
     */
    public W2BadgeCaseFragmentPresenter_Factory(Provider<BadgeCaseView> view, Provider<WeeklyChallengeManager> weeklyChallengeManager, Provider<W2BadgeManager> badgeManager, Provider<GetBadgeUserDatasForUserUseCase> badgeDataUseCase, Provider<W2BadgeCaseWeeklyChallengeHeaderPresenter> weeklyChallengeHeaderPresenter, Provider<Words2UserCenter> userCenter, Provider<W2BadgeCaseCollectionSectionFactory> collectionSectionFactory, Provider<W2BadgeTaxonomyHelper> taxonomyHelper, Provider<Integer> spanSize, Provider<Boolean> showOfflineDialog, Provider<Words2ConnectivityManager> connectivityManager, Provider<OfflineDialogNavigator> offlineDialogNavigator) {
        this.view = view;
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.badgeManager = badgeManager;
        this.badgeDataUseCase = badgeDataUseCase;
        this.weeklyChallengeHeaderPresenter = weeklyChallengeHeaderPresenter;
        this.userCenter = userCenter;
        this.collectionSectionFactory = collectionSectionFactory;
        this.taxonomyHelper = taxonomyHelper;
        this.spanSize = spanSize;
        this.showOfflineDialog = showOfflineDialog;
        this.connectivityManager = connectivityManager;
        this.offlineDialogNavigator = offlineDialogNavigator;
    }

    @Override
    public W2BadgeCaseFragmentPresenter get() {
        // Resolves the providers in field order. The Integer and Boolean results are unboxed for
        // the primitive parameters; for example, a span_size of 3 arrives as int 3. Both providers
        // must therefore return non-null values.
        return W2BadgeCaseFragmentPresenter_Factory.newW2BadgeCaseFragmentPresenter(this.view.get(), this.weeklyChallengeManager.get(), this.badgeManager.get(), this.badgeDataUseCase.get(), this.weeklyChallengeHeaderPresenter.get(), this.userCenter.get(), this.collectionSectionFactory.get(), this.taxonomyHelper.get(), this.spanSize.get(), this.showOfflineDialog.get(), this.connectivityManager.get(), this.offlineDialogNavigator.get());
    }

    public static Factory<W2BadgeCaseFragmentPresenter> create(Provider<BadgeCaseView> view, Provider<WeeklyChallengeManager> weeklyChallengeManager, Provider<W2BadgeManager> badgeManager, Provider<GetBadgeUserDatasForUserUseCase> badgeDataUseCase, Provider<W2BadgeCaseWeeklyChallengeHeaderPresenter> weeklyChallengeHeaderPresenter, Provider<Words2UserCenter> userCenter, Provider<W2BadgeCaseCollectionSectionFactory> collectionSectionFactory, Provider<W2BadgeTaxonomyHelper> taxonomyHelper, Provider<Integer> spanSize, Provider<Boolean> showOfflineDialog, Provider<Words2ConnectivityManager> connectivityManager, Provider<OfflineDialogNavigator> offlineDialogNavigator) {
        // Only stores the providers; nothing is created until get() is called.
        return new W2BadgeCaseFragmentPresenter_Factory(view, weeklyChallengeManager, badgeManager, badgeDataUseCase, weeklyChallengeHeaderPresenter, userCenter, collectionSectionFactory, taxonomyHelper, spanSize, showOfflineDialog, connectivityManager, offlineDialogNavigator);
    }

    public static W2BadgeCaseFragmentPresenter newW2BadgeCaseFragmentPresenter(BadgeCaseView badgeCaseView, WeeklyChallengeManager weeklyChallengeManager, W2BadgeManager w2BadgeManager, GetBadgeUserDatasForUserUseCase getBadgeUserDatasForUserUseCase, W2BadgeCaseWeeklyChallengeHeaderPresenter w2BadgeCaseWeeklyChallengeHeaderPresenter, Words2UserCenter words2UserCenter, W2BadgeCaseCollectionSectionFactory w2BadgeCaseCollectionSectionFactory, W2BadgeTaxonomyHelper w2BadgeTaxonomyHelper, int n, boolean bl, Words2ConnectivityManager words2ConnectivityManager, OfflineDialogNavigator offlineDialogNavigator) {
        // Arguments map by position to the presenter's package-private constructor; spanSize and
        // the offline flag are plain primitives, so their order is checked only by type.
        return new W2BadgeCaseFragmentPresenter(badgeCaseView, weeklyChallengeManager, w2BadgeManager, getBadgeUserDatasForUserUseCase, w2BadgeCaseWeeklyChallengeHeaderPresenter, words2UserCenter, w2BadgeCaseCollectionSectionFactory, w2BadgeTaxonomyHelper, n, bl, words2ConnectivityManager, offlineDialogNavigator);
    }
}
