/*
 * Creates DailyLoginBonusStorageService instances from a Words2Application, either through the
 * provider-backed get or directly through the static newDailyLoginBonusStorageService.
 */
package com.meldelix.wwf3.dailyloginbonus.data;

import com.meldelix.words2.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLoginBonusStorageService_Factory implements Factory<DailyLoginBonusStorageService> {
  private final Provider<Words2Application> applicationProvider;

  public DailyLoginBonusStorageService_Factory(Provider<Words2Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DailyLoginBonusStorageService get() {
    // Fetches the application from the provider at call time, so each get returns a separate
    // service.
    return new DailyLoginBonusStorageService(applicationProvider.get());
  }

  public static Factory<DailyLoginBonusStorageService> create(Provider<Words2Application> applicationProvider) {
    return new DailyLoginBonusStorageService_Factory(applicationProvider);
  }

  /**
   * Skips the provider entirely, for callers that already hold the application.
   */
  public static DailyLoginBonusStorageService newDailyLoginBonusStorageService(
      Words2Application application) {
    return new DailyLoginBonusStorageService(application);
  }
}
