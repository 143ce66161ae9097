/*
 * Dagger members injector for Words2AuthActivity, called from the activity's buildObjectGraph
 * through its component. It keeps one Provider for each injected field. injectMembers calls get()
 * on each provider once per injection and hands the result to a static helper. Each helper assigns
 * the activity's package-private field directly, so this class must stay in the same package as
 * the activity and those fields must not become private. The static create factory takes the same
 * parameters in the same order as the constructor.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.FragmentManager;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameSyncManager;
import com.meldelix.words2.gdpr.ui.GdprActivityHelper;
import com.meldelix.words2.utility.domain.IUtilityCenter;
import com.meldelix.words2.zlmc.domain.ZLMCManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2AuthActivity_MembersInjector implements MembersInjector<Words2AuthActivity>  {
  /**
   * The providers are held for the injector's lifetime. Whether two injections receive the same
   * instance depends on how each binding is scoped, not on this class.
   */
  private final Provider<IUtilityCenter> utilityCenterProvider;
  private final Provider<GameCenter> gameCenterProvider;
  private final Provider<FacebookManager> facebookManagerProvider;
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<ZLMCManager> zlmcManagerProvider;
  private final Provider<GameSyncManager> gameSyncManagerProvider;
  private final Provider<GameObservers> gameObserversProvider;
  private final Provider<FragmentManager> fragmentManagerProvider;
  private final Provider<GdprActivityHelper> gdprActivityHelperProvider;

  /**
   * Parameters are matched by position, so their order must stay the same as in create and in the
   * component code that calls it.
   */
  public Words2AuthActivity_MembersInjector(
      Provider<IUtilityCenter> utilityCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ZLMCManager> zlmcManagerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<GdprActivityHelper> gdprActivityHelperProvider) {
    this.utilityCenterProvider = utilityCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.zlmcManagerProvider = zlmcManagerProvider;
    this.gameSyncManagerProvider = gameSyncManagerProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.gdprActivityHelperProvider = gdprActivityHelperProvider;
  }

  public static MembersInjector<Words2AuthActivity> create(
      Provider<IUtilityCenter> utilityCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ZLMCManager> zlmcManagerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<GdprActivityHelper> gdprActivityHelperProvider) { 
    // Does nothing more than construct the injector; it keeps no cache of earlier instances.
    return new Words2AuthActivity_MembersInjector(
        utilityCenterProvider,
        gameCenterProvider,
        facebookManagerProvider,
        configManagerProvider,
        zlmcManagerProvider,
        gameSyncManagerProvider,
        gameObserversProvider,
        fragmentManagerProvider,
        gdprActivityHelperProvider);
  }

  @Override
  public final void injectMembers(Words2AuthActivity instance) {
    // The fields are filled in this fixed order, one get() per provider. Nothing checks the
    // results, so whatever a provider returns, null included, is stored as is.
    injectMUtilityCenter(instance, utilityCenterProvider.get());
    injectMGameCenter(instance, gameCenterProvider.get());
    injectMFacebookManager(instance, facebookManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
    injectMZLMCManager(instance, zlmcManagerProvider.get());
    injectMGameSyncManager(instance, gameSyncManagerProvider.get());
    injectMGameObservers(instance, gameObserversProvider.get());
    injectMFragmentManager(instance, fragmentManagerProvider.get());
    injectMGdprActivityHelper(instance, gdprActivityHelperProvider.get());
  }

  /**
   * Each helper is public and static, so other generated code can set a single field without going
   * through injectMembers.
   */
  public static void injectMUtilityCenter(Words2AuthActivity instance, IUtilityCenter mUtilityCenter) {
    instance.utilityCenter = mUtilityCenter;
  }

  public static void injectMGameCenter(Words2AuthActivity instance, GameCenter mGameCenter) {
    instance.gameCenter = mGameCenter;
  }

  public static void injectMFacebookManager(Words2AuthActivity instance, FacebookManager mFacebookManager) {
    instance.facebookManager = mFacebookManager;
  }

  public static void injectMConfigManager(Words2AuthActivity instance, ConfigManager mConfigManager) {
    instance.configManager = mConfigManager;
  }

  public static void injectMZLMCManager(Words2AuthActivity instance, ZLMCManager mZLMCManager) {
    instance.zlmcManager = mZLMCManager;
  }

  public static void injectMGameSyncManager(Words2AuthActivity instance, GameSyncManager mGameSyncManager) {
    instance.gameSyncManager = mGameSyncManager;
  }

  public static void injectMGameObservers(Words2AuthActivity instance, GameObservers mGameObservers) {
    instance.gameObservers = mGameObservers;
  }

  public static void injectMFragmentManager(Words2AuthActivity instance, FragmentManager mFragmentManager) {
    instance.fragmentManager = mFragmentManager;
  }

  public static void injectMGdprActivityHelper(Words2AuthActivity instance, GdprActivityHelper mGdprActivityHelper) {
    // The last assignment; injectMembers returns only after all nine fields are set, and only then
    // may the activity use them.
    instance.gdprActivityHelper = mGdprActivityHelper;
  }
}
