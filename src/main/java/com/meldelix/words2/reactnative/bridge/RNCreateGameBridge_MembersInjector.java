/*
 * Fills the five injected fields of an RNCreateGameBridge. create and the constructor only store
 * the Providers. injectMembers later calls get() on each one, in the order RNHelper, delegate,
 * RNUtilityHelper, GameCreateManager, ExceptionLogger, and writes the results through the static
 * inject methods. Those fields are package-private, which ties this class to the bridge's package.
 * Each injectMembers call draws new values, so sharing depends on how each Provider is scoped.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNUtilityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNCreateGameBridge_MembersInjector implements MembersInjector<RNCreateGameBridge> {
  private final Provider<RNHelper> rnHelperProvider;

  /**
   * Supplies the object that RNCreateGameBridge asks to open a game after a practice-partner game
   * is created with navigation turned on.
   */
  private final Provider<RNCreateGameBridge.IDelegate> delegateProvider;

  private final Provider<RNUtilityHelper> rnUtilityHelperProvider;

  private final Provider<GameCreateManager> gameCreateManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public RNCreateGameBridge_MembersInjector(
      Provider<RNHelper> rnHelperProvider,
      Provider<RNCreateGameBridge.IDelegate> delegateProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.rnHelperProvider = rnHelperProvider;
    this.delegateProvider = delegateProvider;
    this.rnUtilityHelperProvider = rnUtilityHelperProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public static MembersInjector<RNCreateGameBridge> create(
      Provider<RNHelper> rnHelperProvider,
      Provider<RNCreateGameBridge.IDelegate> delegateProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new RNCreateGameBridge_MembersInjector(rnHelperProvider, delegateProvider, rnUtilityHelperProvider, gameCreateManagerProvider, exceptionLoggerProvider);
  }

  @Override
  public void injectMembers(RNCreateGameBridge instance) {
    injectMRNHelper(instance, rnHelperProvider.get());
    injectMDelegate(instance, delegateProvider.get());
    injectMRNUtilityHelper(instance, rnUtilityHelperProvider.get());
    injectMGameCreateManager(instance, gameCreateManagerProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  /**
   * Each static setter writes one field and can be used alone, for example to put a test double in
   * place of GameCreateManager.
   */
  public static void injectMRNHelper(RNCreateGameBridge instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }

  public static void injectMDelegate(RNCreateGameBridge instance, RNCreateGameBridge.IDelegate mDelegate) {
    instance.mDelegate = mDelegate;
  }

  public static void injectMRNUtilityHelper(RNCreateGameBridge instance,
      RNUtilityHelper mRNUtilityHelper) {
    instance.mRNUtilityHelper = mRNUtilityHelper;
  }

  public static void injectMGameCreateManager(RNCreateGameBridge instance,
      GameCreateManager mGameCreateManager) {
    instance.mGameCreateManager = mGameCreateManager;
  }

  public static void injectMExceptionLogger(RNCreateGameBridge instance,
      ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }
}
