/*
 * Fills the five injected fields of an RNAchievementBridge. create and the constructor only store
 * one Provider per dependency. injectMembers then asks each Provider for a value and writes it
 * into the matching field through the static inject methods. The bridge's fields are
 * package-private, which is why this class sits in the same package. Nothing is cached here: every
 * injectMembers call draws new values from the Providers, so whether instances are shared depends
 * on how each Provider is scoped.
 */
package com.meldelix.words2.reactnative.bridge;

import com.google.gson.Gson;
import com.meldelix.words2.achievements.domain.W2AchievementsRNBridge;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNUtilityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNAchievementBridge_MembersInjector implements MembersInjector<RNAchievementBridge> {
  private final Provider<W2AchievementsRNBridge> achievementsBridgeProvider;

  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<RNUtilityHelper> rnUtilityHelperProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Gson> gsonProvider;

  public RNAchievementBridge_MembersInjector(
      Provider<W2AchievementsRNBridge> achievementsBridgeProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Gson> gsonProvider) {
    this.achievementsBridgeProvider = achievementsBridgeProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.rnUtilityHelperProvider = rnUtilityHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<RNAchievementBridge> create(
      Provider<W2AchievementsRNBridge> achievementsBridgeProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Gson> gsonProvider) {
    return new RNAchievementBridge_MembersInjector(achievementsBridgeProvider, rnHelperProvider, rnUtilityHelperProvider, exceptionLoggerProvider, gsonProvider);
  }

  /**
   * Fields are assigned in the same order as the constructor's Providers. Each get() runs here, at
   * injection time, and not when the injector is created.
   */
  @Override
  public void injectMembers(RNAchievementBridge instance) {
    injectMBridge(instance, achievementsBridgeProvider.get());
    injectMRNHelper(instance, rnHelperProvider.get());
    injectMRNUtilityHelper(instance, rnUtilityHelperProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMGson(instance, gsonProvider.get());
  }

  /**
   * Each static setter writes one field on its own, for example when wiring a bridge by hand,
   * without needing the other four Providers.
   */
  public static void injectMBridge(RNAchievementBridge instance, W2AchievementsRNBridge mBridge) {
    instance.mBridge = mBridge;
  }

  public static void injectMRNHelper(RNAchievementBridge instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }

  public static void injectMRNUtilityHelper(RNAchievementBridge instance, RNUtilityHelper mRNUtilityHelper) {
    instance.mRNUtilityHelper = mRNUtilityHelper;
  }

  public static void injectMExceptionLogger(RNAchievementBridge instance, ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }

  public static void injectMGson(RNAchievementBridge instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
