/*
 * Builds W3FacebookReconnectPopupReceiver instances for dependency injection from eight providers,
 * one per constructor argument. get resolves every provider at call time and passes the values in
 * the receiver's constructor order. create only wraps the providers into a factory.
 * newW3FacebookReconnectPopupReceiver calls the constructor directly with values that are already
 * resolved. The factory holds no instance of its own, so each get call constructs a new receiver.
 */
package com.meldelix.wwf3.facebook.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.facebook.FacebookTaxonomyHelper;
import com.meldelix.words2.facebook.domain.DefaultFacebookManager;
import com.meldelix.words2.facebook.domain.FacebookReconnectEOSConfig;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.facebook.ui.FacebookReconnectDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link W3FacebookReconnectPopupReceiver}.
 */
public final class W3FacebookReconnectPopupReceiver_Factory implements Factory<W3FacebookReconnectPopupReceiver> {
  /**
   * Providers are stored unresolved, and nothing is fetched from them until get runs.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<TwoButtonDialogNavigatorFactory> dialogNavigatorFactoryProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<FacebookReconnectEOSConfig> eosConfigProvider;

  private final Provider<DefaultFacebookManager> facebookManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<FacebookTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<FacebookReconnectDialogNavigatorFactory> reconnectNavigatorFactoryProvider;

  /**
   * Each provider must match the receiver constructor parameter of the same position, because get
   * forwards them one by one in that order.
   */
  public W3FacebookReconnectPopupReceiver_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<TwoButtonDialogNavigatorFactory> dialogNavigatorFactoryProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<FacebookReconnectEOSConfig> eosConfigProvider,
      Provider<DefaultFacebookManager> facebookManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<FacebookTaxonomyHelper> taxonomyHelperProvider,
      Provider<FacebookReconnectDialogNavigatorFactory> reconnectNavigatorFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.dialogNavigatorFactoryProvider = dialogNavigatorFactoryProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.reconnectNavigatorFactoryProvider = reconnectNavigatorFactoryProvider;
  }

  @Override
  public W3FacebookReconnectPopupReceiver get() {
    // Each call pulls a value from every provider in constructor order. The two-button navigator
    // factory fills the superclass's dialog slot, and the reconnect navigator factory goes last as
    // the subclass's own argument.
    return new W3FacebookReconnectPopupReceiver(
      applicationProvider.get(), 
      dialogNavigatorFactoryProvider.get(), 
      popupManagerProvider.get(), 
      eosConfigProvider.get(), 
      facebookManagerProvider.get(), 
      userCenterProvider.get(), 
      taxonomyHelperProvider.get(), 
      reconnectNavigatorFactoryProvider.get());
  }

  /**
   * Static entry point that only stores the providers in a new factory; no provider is invoked
   * here.
   */
  public static Factory<W3FacebookReconnectPopupReceiver> create(
      Provider<Words2Application> applicationProvider,
      Provider<TwoButtonDialogNavigatorFactory> dialogNavigatorFactoryProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<FacebookReconnectEOSConfig> eosConfigProvider,
      Provider<DefaultFacebookManager> facebookManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<FacebookTaxonomyHelper> taxonomyHelperProvider,
      Provider<FacebookReconnectDialogNavigatorFactory> reconnectNavigatorFactoryProvider) {
    return new W3FacebookReconnectPopupReceiver_Factory(
        applicationProvider, 
        dialogNavigatorFactoryProvider, 
        popupManagerProvider, 
        eosConfigProvider, 
        facebookManagerProvider, 
        userCenterProvider, 
        taxonomyHelperProvider, 
        reconnectNavigatorFactoryProvider);
  }

  /** Proxies {@link W3FacebookReconnectPopupReceiver#W3FacebookReconnectPopupReceiver}. */
  public static W3FacebookReconnectPopupReceiver newW3FacebookReconnectPopupReceiver(
      Words2Application application,
      TwoButtonDialogNavigatorFactory newDialogNavigatorFactory,
      PopupManager popupManager,
      FacebookReconnectEOSConfig reconnectEOSConfig,
      DefaultFacebookManager facebookManager,
      Words2UserCenter userCenter,
      FacebookTaxonomyHelper taxonomyHelper,
      FacebookReconnectDialogNavigatorFactory reconnectNavigatorFactory) {
    // Skips the providers entirely. The caller supplies the resolved dependencies, and the same
    // constructor runs with no provider lookup.
    return new W3FacebookReconnectPopupReceiver(
        application, 
        newDialogNavigatorFactory, 
        popupManager, 
        reconnectEOSConfig, 
        facebookManager, 
        userCenter, 
        taxonomyHelper, 
        reconnectNavigatorFactory);
  }
}
