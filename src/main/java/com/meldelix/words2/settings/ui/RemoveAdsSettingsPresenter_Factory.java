/*
 * Dagger factory for RemoveAdsSettingsPresenter, holding ten providers that match the presenter's
 * constructor parameters. One of them is a Boolean provider that fills the constructor's
 * @Named("is_tablet") parameter. Each get() reads all ten and builds a new presenter. That
 * presenter's constructor immediately requests the button text and applies tablet margins, so
 * every get() call triggers that work. create() is a static shortcut to the constructor.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.domain.GetNamedPackagesUseCase;
import com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase;
import com.meldelix.words2.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.domain.GetAdsActionStringNameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveAdsSettingsPresenter_Factory implements Factory<RemoveAdsSettingsPresenter> {
  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<GetNamedPackagesUseCase> getNamedPackagesUseCaseProvider;

  private final Provider<ConfirmationDialogNavigator> confirmationNavigatorProvider;

  private final Provider<ReferralsEOSConfig> referralsConfigProvider;

  /**
   * Supplies the application object, which the presenter asks for the current activity at click
   * time.
   */
  private final Provider<Words2Application> appProvider;

  private final Provider<GetIAPPurchaseFlowUseCase> purchaseFlowUseCaseProvider;

  private final Provider<IAPStartPurchaseUseCase> startPurchaseUseCaseProvider;

  private final Provider<GetAdsActionStringNameUseCase> actionStringNameUseCaseProvider;

  private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;

  /**
   * The Boolean is unboxed into the presenter's boolean parameter, so a null from this provider
   * throws a NullPointerException inside get().
   */
  private final Provider<Boolean> isTabletProvider;

  /**
   * Parameter order copies the presenter constructor, where the flow use case comes before the
   * start-purchase use case.
   */
  public RemoveAdsSettingsPresenter_Factory(
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<GetNamedPackagesUseCase> getNamedPackagesUseCaseProvider,
      Provider<ConfirmationDialogNavigator> confirmationNavigatorProvider,
      Provider<ReferralsEOSConfig> referralsConfigProvider,
      Provider<Words2Application> appProvider,
      Provider<GetIAPPurchaseFlowUseCase> purchaseFlowUseCaseProvider,
      Provider<IAPStartPurchaseUseCase> startPurchaseUseCaseProvider,
      Provider<GetAdsActionStringNameUseCase> actionStringNameUseCaseProvider,
      Provider<SettingsTaxonomyHelper> taxonomyHelperProvider,
      Provider<Boolean> isTabletProvider) {
    this.referralsManagerProvider = referralsManagerProvider;
    this.getNamedPackagesUseCaseProvider = getNamedPackagesUseCaseProvider;
    this.confirmationNavigatorProvider = confirmationNavigatorProvider;
    this.referralsConfigProvider = referralsConfigProvider;
    this.appProvider = appProvider;
    this.purchaseFlowUseCaseProvider = purchaseFlowUseCaseProvider;
    this.startPurchaseUseCaseProvider = startPurchaseUseCaseProvider;
    this.actionStringNameUseCaseProvider = actionStringNameUseCaseProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public RemoveAdsSettingsPresenter get() {
    // Arguments follow the constructor order exactly; the flow and start-purchase use cases are of
    // different types, so swapping them fails to compile.
    return new RemoveAdsSettingsPresenter(
        referralsManagerProvider.get(), 
        getNamedPackagesUseCaseProvider.get(), 
        confirmationNavigatorProvider.get(), 
        referralsConfigProvider.get(), 
        appProvider.get(), 
        purchaseFlowUseCaseProvider.get(), 
        startPurchaseUseCaseProvider.get(), 
        actionStringNameUseCaseProvider.get(), 
        taxonomyHelperProvider.get(), 
        isTabletProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same ten providers in the same order.
   */
  public static Factory<RemoveAdsSettingsPresenter> create(
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<GetNamedPackagesUseCase> getNamedPackagesUseCaseProvider,
      Provider<ConfirmationDialogNavigator> confirmationNavigatorProvider,
      Provider<ReferralsEOSConfig> referralsConfigProvider,
      Provider<Words2Application> appProvider,
      Provider<GetIAPPurchaseFlowUseCase> purchaseFlowUseCaseProvider,
      Provider<IAPStartPurchaseUseCase> startPurchaseUseCaseProvider,
      Provider<GetAdsActionStringNameUseCase> actionStringNameUseCaseProvider,
      Provider<SettingsTaxonomyHelper> taxonomyHelperProvider,
      Provider<Boolean> isTabletProvider) {
    return new RemoveAdsSettingsPresenter_Factory(
        referralsManagerProvider, 
        getNamedPackagesUseCaseProvider, 
        confirmationNavigatorProvider, 
        referralsConfigProvider, 
        appProvider, 
        purchaseFlowUseCaseProvider, 
        startPurchaseUseCaseProvider, 
        actionStringNameUseCaseProvider, 
        taxonomyHelperProvider, 
        isTabletProvider);
  }
}
