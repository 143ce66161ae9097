/*
 * Dagger factory that builds a ReactFriendsManager from eight providers. The providers are stored
 * at construction and read only inside get(), so each get() call pulls one instance from every
 * provider and builds a new manager. The manager's constructor registers the instance with
 * PopupManager and opens its preferences file, so every get() call repeats those steps.
 */
package com.meldelix.words2.reactdialog.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactdialog.FindMoreGamesTaxonomyHelper;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogFactory;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactFriendsManager_Factory implements Factory<ReactFriendsManager> {
  /**
   * Fields are held in the manager's constructor order, which puts the dialog factory second;
   * get() and create() keep that order.
   */
  private final Provider<LapsedUserManager> lapsedUserManagerProvider;

  private final Provider<FindMoreGamesDialogFactory> dialogFactoryProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<ReactFriendsEOSConfig> eosConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider;

  public ReactFriendsManager_Factory(Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<FindMoreGamesDialogFactory> dialogFactoryProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<ReactFriendsEOSConfig> eosConfigProvider, Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider) {  
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.eventBusProvider = eventBusProvider;
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public ReactFriendsManager get() {  
    // Arguments go in constructor order: lapsed-user manager, dialog factory, popup manager, EOS
    // config, event bus, application, user center, taxonomy helper. All eight types differ, so a
    // mismatched order fails to compile.
    return new ReactFriendsManager(lapsedUserManagerProvider.get(), dialogFactoryProvider.get(), popupManagerProvider.get(), eosConfigProvider.get(), eventBusProvider.get(), applicationProvider.get(), userCenterProvider.get(), taxonomyHelperProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; nothing is read from them until get().
   */
  public static Factory<ReactFriendsManager> create(
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<FindMoreGamesDialogFactory> dialogFactoryProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<ReactFriendsEOSConfig> eosConfigProvider, Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider) {  
    return new ReactFriendsManager_Factory(lapsedUserManagerProvider, dialogFactoryProvider, popupManagerProvider, eosConfigProvider, eventBusProvider, applicationProvider, userCenterProvider, taxonomyHelperProvider);
  }
}
