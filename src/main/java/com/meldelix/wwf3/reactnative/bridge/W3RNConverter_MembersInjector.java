/*
 * Copies eight collaborators into the package-visible fields of a W3RNConverter through the Dagger
 * MembersInjector contract. These run from the user center and the repositories to the settings
 * manager. The providers are captured once, at construction. injectMembers then asks each provider
 * for a value and hands it to a static per-field setter, in the order the constructor received
 * them. The static setters can also be called directly on an existing converter, without an
 * injector instance.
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

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond the providers, so one injector can fill any number of converters. Each
 * fill calls get() again on every provider.
 */
public final class W3RNConverter_MembersInjector implements MembersInjector<W3RNConverter> {
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<MoveRepository> moveRepositoryProvider;
  private final Provider<GameRepository> gameRepositoryProvider;
  private final Provider<CustomTileManager> customTileManagerProvider;
  private final Provider<Words2UserPreferences> words2UserPreferencesProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<RNSettingsManager> settingsManagerProvider;

  /**
   * Providers are stored as given, with no null check. A null provider only fails later, when
   * injectMembers calls get() on it.
   */
  public W3RNConverter_MembersInjector(Provider<Words2UserCenter> userCenterProvider, Provider<MoveRepository> moveRepositoryProvider, Provider<GameRepository> gameRepositoryProvider, Provider<CustomTileManager> customTileManagerProvider, Provider<Words2UserPreferences> words2UserPreferencesProvider, Provider<Words2Application> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RNSettingsManager> settingsManagerProvider) {
    this.userCenterProvider = userCenterProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.customTileManagerProvider = customTileManagerProvider;
    this.words2UserPreferencesProvider = words2UserPreferencesProvider;
    this.applicationProvider = applicationProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  /**
   * Same as calling the constructor, but returns the injector typed as MembersInjector rather than
   * as the concrete class.
   */
  public static MembersInjector<W3RNConverter> create(Provider<Words2UserCenter> userCenterProvider, Provider<MoveRepository> moveRepositoryProvider, Provider<GameRepository> gameRepositoryProvider, Provider<CustomTileManager> customTileManagerProvider, Provider<Words2UserPreferences> words2UserPreferencesProvider, Provider<Words2Application> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RNSettingsManager> settingsManagerProvider) {
      return new W3RNConverter_MembersInjector(userCenterProvider, moveRepositoryProvider, gameRepositoryProvider, customTileManagerProvider, words2UserPreferencesProvider, applicationProvider, exceptionLoggerProvider, settingsManagerProvider);
  }

  @Override
  public final void injectMembers(W3RNConverter converter) {
    // Each provider's get() is called here, once per injected converter. Whether converters share
    // an instance therefore depends on how each provider is scoped.
    injectMUserCenter(converter, this.userCenterProvider.get());
    injectMMoveRepository(converter, this.moveRepositoryProvider.get());
    injectMGameRepository(converter, this.gameRepositoryProvider.get());
    injectMCustomTileManager(converter, this.customTileManagerProvider.get());
    injectMWords2UserPreferences(converter, this.words2UserPreferencesProvider.get());
    injectMApplication(converter, this.applicationProvider.get());
    injectMExceptionLogger(converter, this.exceptionLoggerProvider.get());
    injectMSettingsManager(converter, this.settingsManagerProvider.get());
  }

  /**
   * Writes straight into the converter's field with no check, so passing null leaves the field
   * null.
   */
  public static void injectMUserCenter(W3RNConverter converter, Words2UserCenter mUserCenter) {
    converter.userCenter = mUserCenter;
  }

  public static void injectMMoveRepository(W3RNConverter converter, MoveRepository mMoveRepository) {
    converter.moveRepository = mMoveRepository;
  }

  public static void injectMGameRepository(W3RNConverter converter, GameRepository mGameRepository) {
    converter.gameRepository = mGameRepository;
  }

  public static void injectMCustomTileManager(W3RNConverter converter, CustomTileManager mCustomTileManager) {
    converter.customTileManager = mCustomTileManager;
  }

  /**
   * The setter name carries Words2UserPreferences, but the field it writes is userPreferences.
   * Keep both in step when renaming either.
   */
  public static void injectMWords2UserPreferences(W3RNConverter converter, Words2UserPreferences mWords2UserPreferences) {
    converter.userPreferences = mWords2UserPreferences;
  }

  public static void injectMApplication(W3RNConverter converter, Words2Application mApplication) {
    converter.application = mApplication;
  }

  public static void injectMExceptionLogger(W3RNConverter converter, ExceptionLogger mExceptionLogger) {
    converter.exceptionLogger = mExceptionLogger;
  }

  public static void injectMSettingsManager(W3RNConverter converter, RNSettingsManager mSettingsManager) {
    converter.settingsManager = mSettingsManager;
  }
}
