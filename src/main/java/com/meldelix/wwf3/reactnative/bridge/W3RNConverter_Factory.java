/*
 * Dagger factory for W3RNConverter. It holds one provider for each of the eight injected
 * dependencies. get() runs the package-private constructor, which already injects itself from the
 * W3 component, and then replaces every field with a value from its provider through the
 * converter's members-injector setters. Sharing the converter's package is what lets it call that
 * constructor. create() is the static wiring entry, and newW3RNConverter() returns an instance
 * that has only the constructor's own injection.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3RNConverter_Factory implements Factory<W3RNConverter> {
  /**
   * Providers are kept rather than values, so dependencies are fetched on each get() call and not
   * when the factory is created.
   */
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<MoveRepository> moveRepositoryProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<CustomTileManager> customTileManagerProvider;

  private final Provider<Words2UserPreferences> userPreferencesProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RNSettingsManager> settingsManagerProvider;

  /**
   * Only stores the eight providers; no dependency is read until get() is called.
   */
  public W3RNConverter_Factory(Provider<Words2UserCenter> userCenterProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<CustomTileManager> customTileManagerProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RNSettingsManager> settingsManagerProvider) {
    this.userCenterProvider = userCenterProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.customTileManagerProvider = customTileManagerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.applicationProvider = applicationProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public W3RNConverter get() {
    // Each call constructs a new converter, so nothing is shared between results of this factory
    // beyond what the providers return.
    W3RNConverter instance = new W3RNConverter();
    // These setters run after the constructor's injection, so all eight fields end up holding the
    // provider values.
    W3RNConverter_MembersInjector.injectMUserCenter(instance, userCenterProvider.get());
    W3RNConverter_MembersInjector.injectMMoveRepository(instance, moveRepositoryProvider.get());
    W3RNConverter_MembersInjector.injectMGameRepository(instance, gameRepositoryProvider.get());
    W3RNConverter_MembersInjector.injectMCustomTileManager(instance, customTileManagerProvider.get());
    W3RNConverter_MembersInjector.injectMWords2UserPreferences(instance, userPreferencesProvider.get());
    W3RNConverter_MembersInjector.injectMApplication(instance, applicationProvider.get());
    W3RNConverter_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    W3RNConverter_MembersInjector.injectMSettingsManager(instance, settingsManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor; it only wraps the given providers.
   */
  public static Factory<W3RNConverter> create(Provider<Words2UserCenter> userCenterProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<CustomTileManager> customTileManagerProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RNSettingsManager> settingsManagerProvider) {
    return new W3RNConverter_Factory(userCenterProvider, moveRepositoryProvider, gameRepositoryProvider, customTileManagerProvider, userPreferencesProvider, applicationProvider, exceptionLoggerProvider, settingsManagerProvider);
  }

  /**
   * Skips the providers entirely; the converter keeps whatever its constructor injected.
   */
  public static W3RNConverter newW3RNConverter() {
    return new W3RNConverter();
  }
}
