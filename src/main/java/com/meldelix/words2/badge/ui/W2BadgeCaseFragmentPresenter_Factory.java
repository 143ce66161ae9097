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

/**
 * Dagger factory for W2BadgeCaseFragmentPresenter. There is no scoping here, so every get() builds
 * a new presenter.
 */
public final class W2BadgeCaseFragmentPresenter_Factory implements Factory<W2BadgeCaseFragmentPresenter> {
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
     * Providers are kept by position to match the constructor. provider9 is span_size, provider10
     * show_offline_dialog, provider11 the connectivity manager and provider12 the offline dialog
     * navigator.
     */
    public W2BadgeCaseFragmentPresenter_Factory(Provider<BadgeCaseView> provider, Provider<WeeklyChallengeManager> provider2, Provider<W2BadgeManager> provider3, Provider<GetBadgeUserDatasForUserUseCase> provider4, Provider<W2BadgeCaseWeeklyChallengeHeaderPresenter> provider5, Provider<Words2UserCenter> provider6, Provider<W2BadgeCaseCollectionSectionFactory> provider7, Provider<W2BadgeTaxonomyHelper> provider8, Provider<Integer> provider9, Provider<Boolean> provider10, Provider<Words2ConnectivityManager> provider11, Provider<OfflineDialogNavigator> provider12) {
        this.view = provider;
        this.weeklyChallengeManager = provider2;
        this.badgeManager = provider3;
        this.badgeDataUseCase = provider4;
        this.weeklyChallengeHeaderPresenter = provider5;
        this.userCenter = provider6;
        this.collectionSectionFactory = provider7;
        this.taxonomyHelper = provider8;
        this.spanSize = provider9;
        this.showOfflineDialog = provider10;
        this.connectivityManager = provider11;
        this.offlineDialogNavigator = provider12;
    }

    @Override
    public W2BadgeCaseFragmentPresenter get() {
        // All twelve Providers are resolved on each call. span_size and show_offline_dialog are
        // unboxed, so a null from either Provider throws NullPointerException.
        return W2BadgeCaseFragmentPresenter_Factory.newW2BadgeCaseFragmentPresenter(this.view.get(), this.weeklyChallengeManager.get(), this.badgeManager.get(), this.badgeDataUseCase.get(), this.weeklyChallengeHeaderPresenter.get(), this.userCenter.get(), this.collectionSectionFactory.get(), this.taxonomyHelper.get(), this.spanSize.get(), this.showOfflineDialog.get(), this.connectivityManager.get(), this.offlineDialogNavigator.get());
    }

    /**
     * Static entry point with the same effect as the constructor.
     */
    public static Factory<W2BadgeCaseFragmentPresenter> create(Provider<BadgeCaseView> provider, Provider<WeeklyChallengeManager> provider2, Provider<W2BadgeManager> provider3, Provider<GetBadgeUserDatasForUserUseCase> provider4, Provider<W2BadgeCaseWeeklyChallengeHeaderPresenter> provider5, Provider<Words2UserCenter> provider6, Provider<W2BadgeCaseCollectionSectionFactory> provider7, Provider<W2BadgeTaxonomyHelper> provider8, Provider<Integer> provider9, Provider<Boolean> provider10, Provider<Words2ConnectivityManager> provider11, Provider<OfflineDialogNavigator> provider12) {
        return new W2BadgeCaseFragmentPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12);
    }

    /**
     * Builds directly from already resolved values. The constructor registers the new presenter as
     * a connectivity listener, so each instance stays registered until its onDestroy runs.
     */
    public static W2BadgeCaseFragmentPresenter newW2BadgeCaseFragmentPresenter(BadgeCaseView badgeCaseView, WeeklyChallengeManager weeklyChallengeManager, W2BadgeManager w2BadgeManager, GetBadgeUserDatasForUserUseCase getBadgeUserDatasForUserUseCase, W2BadgeCaseWeeklyChallengeHeaderPresenter w2BadgeCaseWeeklyChallengeHeaderPresenter, Words2UserCenter words2UserCenter, W2BadgeCaseCollectionSectionFactory w2BadgeCaseCollectionSectionFactory, W2BadgeTaxonomyHelper w2BadgeTaxonomyHelper, int n, boolean bl, Words2ConnectivityManager words2ConnectivityManager, OfflineDialogNavigator offlineDialogNavigator) {
        return new W2BadgeCaseFragmentPresenter(badgeCaseView, weeklyChallengeManager, w2BadgeManager, getBadgeUserDatasForUserUseCase, w2BadgeCaseWeeklyChallengeHeaderPresenter, words2UserCenter, w2BadgeCaseCollectionSectionFactory, w2BadgeTaxonomyHelper, n, bl, words2ConnectivityManager, offlineDialogNavigator);
    }
}
