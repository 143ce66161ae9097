/*
 * Dagger members injector for AchievementsMapActivity. It holds five providers and, in
 * injectMembers, takes one object from each and stores it in the activity's inherited fields
 * through the static inject helpers of BaseAchievementActivity_MembersInjector. Nothing is cached
 * here, so every injectMembers call asks each provider again, and whether the activity gets a
 * fresh or a shared instance depends on how that provider is scoped. create builds the same
 * injector as the constructor.
 */
package com.meldelix.wwf3.achievements.ui.achievementsmap;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.wwf3.achievements.domain.AchievementsUIManager;
import com.meldelix.wwf3.achievements.ui.achievementslist.BaseAchievementActivity_MembersInjector;
import com.meldelix.wwf3.hud.AchievementHudPresenterFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementsMapActivity_MembersInjector implements MembersInjector<AchievementsMapActivity> {
  /**
   * Supplies the adapter stored by injectMHeaderAdapter; each provider field below pairs with one
   * helper call in injectMembers.
   */
  private final Provider<RecyclerViewAdapter> headerAdapterProvider;

  private final Provider<AchievementHudPresenterFactory> achievementHudPresenterFactoryProvider;

  private final Provider<AchievementsUIManager> achievementsUIManagerProvider;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  /**
   * Providers are stored as given with no null check, so a null provider only fails later, when
   * injectMembers calls get on it.
   */
  public AchievementsMapActivity_MembersInjector(
      Provider<RecyclerViewAdapter> headerAdapterProvider,
      Provider<AchievementHudPresenterFactory> achievementHudPresenterFactoryProvider,
      Provider<AchievementsUIManager> achievementsUIManagerProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    this.headerAdapterProvider = headerAdapterProvider;
    this.achievementHudPresenterFactoryProvider = achievementHudPresenterFactoryProvider;
    this.achievementsUIManagerProvider = achievementsUIManagerProvider;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  public static MembersInjector<AchievementsMapActivity> create(
      Provider<RecyclerViewAdapter> headerAdapterProvider,
      Provider<AchievementHudPresenterFactory> achievementHudPresenterFactoryProvider,
      Provider<AchievementsUIManager> achievementsUIManagerProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    // Static entry point used in place of the constructor; it returns a new injector on each call.
    return new AchievementsMapActivity_MembersInjector(headerAdapterProvider, achievementHudPresenterFactoryProvider, achievementsUIManagerProvider, offlineDialogNavigatorProvider, connectivityManagerProvider);
  }

  @Override
  public void injectMembers(AchievementsMapActivity instance) {
    // Fields are set in this fixed order; if a provider's get throws, the fields after it are left
    // unset on the activity.
    BaseAchievementActivity_MembersInjector.injectMHeaderAdapter(instance, headerAdapterProvider.get());
    BaseAchievementActivity_MembersInjector.injectMAchievementHudPresenterFactory(instance, achievementHudPresenterFactoryProvider.get());
    BaseAchievementActivity_MembersInjector.injectMUIManager(instance, achievementsUIManagerProvider.get());
    BaseAchievementActivity_MembersInjector.injectMOfflineDialogNavigator(instance, offlineDialogNavigatorProvider.get());
    BaseAchievementActivity_MembersInjector.injectMConnectivityManager(instance, connectivityManagerProvider.get());
  }
}
