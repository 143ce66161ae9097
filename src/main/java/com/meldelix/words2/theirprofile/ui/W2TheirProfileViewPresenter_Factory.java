/*
 * Dagger factory that builds a new W2TheirProfileViewPresenter on every get() call. It takes one
 * value from each of its 24 providers and passes them to the presenter's constructor in parameter
 * order. The providers are stored unchanged and nothing is cached here, so any reuse of presenters
 * must come from the caller or the providers. The static create method is an equivalent way to
 * build the factory.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.domain.UserStatsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2TheirProfileViewPresenter_Factory implements Factory<W2TheirProfileViewPresenter> {
  /**
   * Each field holds the provider for one constructor dependency, in the same order as the
   * presenter's constructor parameters.
   */
  private final Provider<TheirProfileView> viewProvider;

  /**
   * Supplies the boxed id bound under opponent_user_id; get() unboxes it to a long, so a null
   * value throws NullPointerException there.
   */
  private final Provider<Long> opponentIdProvider;

  /**
   * The presenter uses the application to resolve string resources for its dialogs and menu title.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<UserStatsManager> userStatsManagerProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  /**
   * The presenter uses this manager only once, in its constructor, to decide whether the opponent
   * is a bot.
   */
  private final Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider;

  private final Provider<BlockUsersManager> blockUsersManagerProvider;

  private final Provider<SecurityMenuDialogNavigator> securityMenuNavigatorProvider;

  private final Provider<Words2UXActivityNavigator> uxActivityNavigatorProvider;

  private final Provider<ConfirmationDialogNavigator> confirmationNavigatorProvider;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  private final Provider<TheirProfileHeaderPresenter> headerPresenterProvider;

  /**
   * The section providers supply objects that the presenter both fills with user data and collects
   * row presenters from.
   */
  private final Provider<ComparativeStatsSection> comparativeStatsSectionProvider;

  private final Provider<FirstHeadToHeadSection> firstHeadToHeadSectionProvider;

  private final Provider<SecondHeadToHeadSection> secondHeadToHeadSectionProvider;

  private final Provider<ChatMuteEOSConfig> chatMuteConfigProvider;

  private final Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider;

  /**
   * Boxed span size, unboxed to an int in get(); a null value throws NullPointerException.
   */
  private final Provider<Integer> spanSizeProvider;

  /**
   * The three Boolean providers share a type, so swapping any two of them in get() would still
   * compile while mixing up tablet layout, spacer use and the offline dialog.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<Boolean> useSpacerProvider;

  private final Provider<Boolean> showOfflineDialogProvider;

  /**
   * Only stores the providers; no provider is called until get() runs.
   */
  public W2TheirProfileViewPresenter_Factory(
      Provider<TheirProfileView> viewProvider, 
      Provider<Long> opponentIdProvider, 
      Provider<Words2Application> applicationProvider, 
      Provider<Words2UserCenter> userCenterProvider, 
      Provider<Words2ZTrackHelper> trackHelperProvider, 
      Provider<Words2ConnectivityManager> connectivityManagerProvider, 
      Provider<UserStatsManager> userStatsManagerProvider, 
      Provider<DiscoverManager> discoverManagerProvider, 
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider, 
      Provider<BlockUsersManager> blockUsersManagerProvider, 
      Provider<SecurityMenuDialogNavigator> securityMenuNavigatorProvider, 
      Provider<Words2UXActivityNavigator> uxActivityNavigatorProvider, 
      Provider<ConfirmationDialogNavigator> confirmationNavigatorProvider, 
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider, 
      Provider<TheirProfileHeaderPresenter> headerPresenterProvider, 
      Provider<ComparativeStatsSection> comparativeStatsSectionProvider, 
      Provider<FirstHeadToHeadSection> firstHeadToHeadSectionProvider, 
      Provider<SecondHeadToHeadSection> secondHeadToHeadSectionProvider, 
      Provider<ChatMuteEOSConfig> chatMuteConfigProvider, 
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider, 
      Provider<Integer> spanSizeProvider, 
      Provider<Boolean> isTabletProvider, 
      Provider<Boolean> useSpacerProvider, 
      Provider<Boolean> showOfflineDialogProvider) {  
    this.viewProvider = viewProvider;
    this.opponentIdProvider = opponentIdProvider;
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.userStatsManagerProvider = userStatsManagerProvider;
    this.discoverManagerProvider = discoverManagerProvider;
    this.brandedSoloPlayManagerProvider = brandedSoloPlayManagerProvider;
    this.blockUsersManagerProvider = blockUsersManagerProvider;
    this.securityMenuNavigatorProvider = securityMenuNavigatorProvider;
    this.uxActivityNavigatorProvider = uxActivityNavigatorProvider;
    this.confirmationNavigatorProvider = confirmationNavigatorProvider;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    this.headerPresenterProvider = headerPresenterProvider;
    this.comparativeStatsSectionProvider = comparativeStatsSectionProvider;
    this.firstHeadToHeadSectionProvider = firstHeadToHeadSectionProvider;
    this.secondHeadToHeadSectionProvider = secondHeadToHeadSectionProvider;
    this.chatMuteConfigProvider = chatMuteConfigProvider;
    this.spacerPresenterFactoryProvider = spacerPresenterFactoryProvider;
    this.spanSizeProvider = spanSizeProvider;
    this.isTabletProvider = isTabletProvider;
    this.useSpacerProvider = useSpacerProvider;
    this.showOfflineDialogProvider = showOfflineDialogProvider;
  }

  /**
   * Calls every provider once per call, left to right in argument order, so the view is requested
   * first. Each call builds a new presenter, and each new presenter adds its own connectivity
   * listener.
   */
  @Override
  public W2TheirProfileViewPresenter get() {  
    // Position, not name, ties each value to a constructor parameter, so this list must stay
    // aligned with the constructor whenever either one changes.
    return new W2TheirProfileViewPresenter(
        viewProvider.get(), 
        opponentIdProvider.get(), 
        applicationProvider.get(), 
        userCenterProvider.get(), 
        trackHelperProvider.get(), 
        connectivityManagerProvider.get(), 
        userStatsManagerProvider.get(), 
        discoverManagerProvider.get(), 
        brandedSoloPlayManagerProvider.get(), 
        blockUsersManagerProvider.get(), 
        securityMenuNavigatorProvider.get(), 
        uxActivityNavigatorProvider.get(), 
        confirmationNavigatorProvider.get(), 
        offlineDialogNavigatorProvider.get(), 
        headerPresenterProvider.get(), 
        comparativeStatsSectionProvider.get(), 
        firstHeadToHeadSectionProvider.get(), 
        secondHeadToHeadSectionProvider.get(), 
        chatMuteConfigProvider.get(), 
        spacerPresenterFactoryProvider.get(), 
        spanSizeProvider.get(), 
        isTabletProvider.get(), 
        useSpacerProvider.get(), 
        showOfflineDialogProvider.get());
  }

  /**
   * Static entry point that forwards straight to the constructor; it calls no provider either.
   */
  public static Factory<W2TheirProfileViewPresenter> create(
      Provider<TheirProfileView> viewProvider, 
      Provider<Long> opponentIdProvider, 
      Provider<Words2Application> applicationProvider, 
      Provider<Words2UserCenter> userCenterProvider, 
      Provider<Words2ZTrackHelper> trackHelperProvider, 
      Provider<Words2ConnectivityManager> connectivityManagerProvider, 
      Provider<UserStatsManager> userStatsManagerProvider, 
      Provider<DiscoverManager> discoverManagerProvider, 
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider, 
      Provider<BlockUsersManager> blockUsersManagerProvider, 
      Provider<SecurityMenuDialogNavigator> securityMenuNavigatorProvider, 
      Provider<Words2UXActivityNavigator> uxActivityNavigatorProvider, 
      Provider<ConfirmationDialogNavigator> confirmationNavigatorProvider, 
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider, 
      Provider<TheirProfileHeaderPresenter> headerPresenterProvider, 
      Provider<ComparativeStatsSection> comparativeStatsSectionProvider, 
      Provider<FirstHeadToHeadSection> firstHeadToHeadSectionProvider, 
      Provider<SecondHeadToHeadSection> secondHeadToHeadSectionProvider, 
      Provider<ChatMuteEOSConfig> chatMuteConfigProvider, 
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider, 
      Provider<Integer> spanSizeProvider, 
      Provider<Boolean> isTabletProvider, 
      Provider<Boolean> useSpacerProvider, 
      Provider<Boolean> showOfflineDialogProvider) {  
    // Passes the providers through in the order the constructor expects, where a mix-up between
    // providers of the same type would compile without error.
    return new W2TheirProfileViewPresenter_Factory(
        viewProvider, 
        opponentIdProvider, 
        applicationProvider, 
        userCenterProvider, 
        trackHelperProvider, 
        connectivityManagerProvider, 
        userStatsManagerProvider, 
        discoverManagerProvider, 
        brandedSoloPlayManagerProvider, 
        blockUsersManagerProvider, 
        securityMenuNavigatorProvider, 
        uxActivityNavigatorProvider, 
        confirmationNavigatorProvider, 
        offlineDialogNavigatorProvider, 
        headerPresenterProvider, 
        comparativeStatsSectionProvider, 
        firstHeadToHeadSectionProvider, 
        secondHeadToHeadSectionProvider, 
        chatMuteConfigProvider, 
        spacerPresenterFactoryProvider, 
        spanSizeProvider, 
        isTabletProvider, 
        useSpacerProvider, 
        showOfflineDialogProvider);
  }
}
