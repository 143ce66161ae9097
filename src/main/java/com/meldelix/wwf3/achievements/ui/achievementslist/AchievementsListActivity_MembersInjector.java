/*
 * Injects the achievements list activity. Five dependencies go into fields declared on
 * BaseAchievementActivity through that class's static injectors. The popup manager goes into the
 * activity's own popupManager field through injectMAchievementsListPopupManager. The six providers
 * are fixed at construction, and each is asked for one value per injectMembers call. The
 * activity's onStart and measuredOnDestroy call the popup manager, so injection has to finish
 * before either runs.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.wwf3.achievements.domain.AchievementsListPopupManager;
import com.meldelix.wwf3.achievements.domain.AchievementsUIManager;
import com.meldelix.wwf3.hud.AchievementHudPresenterFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementsListActivity_MembersInjector implements MembersInjector<AchievementsListActivity> {
  /**
   * Feeds the base activity's header adapter field.
   */
  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  private final Provider<AchievementHudPresenterFactory> hudPresenterFactoryProvider;

  private final Provider<AchievementsUIManager> uiManagerProvider;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  /**
   * The only provider whose value is stored on AchievementsListActivity itself and not on the base
   * class.
   */
  private final Provider<AchievementsListPopupManager> popupManagerProvider;

  public AchievementsListActivity_MembersInjector(
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider,
      Provider<AchievementHudPresenterFactory> hudPresenterFactoryProvider,
      Provider<AchievementsUIManager> uiManagerProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<AchievementsListPopupManager> popupManagerProvider) {  
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;  
    this.hudPresenterFactoryProvider = hudPresenterFactoryProvider;  
    this.uiManagerProvider = uiManagerProvider;  
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;  
    this.connectivityManagerProvider = connectivityManagerProvider;  
    this.popupManagerProvider = popupManagerProvider;
  }

  /**
   * Static entry point that builds the same injector as the constructor, typed as MembersInjector.
   */
  public static MembersInjector<AchievementsListActivity> create(
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider,
      Provider<AchievementHudPresenterFactory> hudPresenterFactoryProvider,
      Provider<AchievementsUIManager> uiManagerProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<AchievementsListPopupManager> popupManagerProvider) {  
      return new AchievementsListActivity_MembersInjector(recyclerViewAdapterProvider, hudPresenterFactoryProvider, uiManagerProvider, offlineDialogNavigatorProvider, connectivityManagerProvider, popupManagerProvider);
  }

  @Override
  public void injectMembers(AchievementsListActivity instance) {  
    // Base-class fields are filled first and the subclass field last. Each get() is resolved just
    // before its setter, so a provider that throws leaves the following fields unset.
    BaseAchievementActivity_MembersInjector.injectMHeaderAdapter(instance, recyclerViewAdapterProvider.get());

    BaseAchievementActivity_MembersInjector.injectMAchievementHudPresenterFactory(instance, hudPresenterFactoryProvider.get());

    BaseAchievementActivity_MembersInjector.injectMUIManager(instance, uiManagerProvider.get());

    BaseAchievementActivity_MembersInjector.injectMOfflineDialogNavigator(instance, offlineDialogNavigatorProvider.get());

    BaseAchievementActivity_MembersInjector.injectMConnectivityManager(instance, connectivityManagerProvider.get());

    // This class's own setter is used because popupManager is declared on
    // AchievementsListActivity, not on the base class.
    injectMAchievementsListPopupManager(instance, popupManagerProvider.get());
    }

  /**
   * Public and static, so other injectors can set the field without an instance of this class.
   * Whatever value is passed is stored as is, including null.
   */
  public static void injectMAchievementsListPopupManager(AchievementsListActivity instance, AchievementsListPopupManager achievementsListPopupManager) {
    instance.popupManager = achievementsListPopupManager;
  }
}
