/*
 * Members injector that fills the dailyDripManager field of an existing TryGrantDailyDripUseCase,
 * calling its provider's get on each injection, either through an instance or the static helper.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.words2.economy.DailyDripManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TryGrantDailyDripUseCase_MembersInjector implements MembersInjector<TryGrantDailyDripUseCase> {
  private final Provider<DailyDripManager> dailyDripManagerProvider;

  public TryGrantDailyDripUseCase_MembersInjector(Provider<DailyDripManager> dailyDripManagerProvider) {  
    // The assert fires only when assertions are enabled at run time; otherwise a null provider is
    // stored and fails later when get is called.
    assert dailyDripManagerProvider != null;
    this.dailyDripManagerProvider = dailyDripManagerProvider;
  }

  public static MembersInjector<TryGrantDailyDripUseCase> create(Provider<DailyDripManager> dailyDripManagerProvider) {  
      return new TryGrantDailyDripUseCase_MembersInjector(dailyDripManagerProvider);
  }

  @Override
  public final void injectMembers(TryGrantDailyDripUseCase instance) {  
    // A null instance is rejected with NullPointerException before the provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dailyDripManager = dailyDripManagerProvider.get();
  }

  /**
   * Static variant for callers holding a provider rather than an injector; unlike injectMembers it
   * does no null check on instance.
   */
  public static void injectMDripManager(
      TryGrantDailyDripUseCase instance, Provider<DailyDripManager> dailyDripManagerProvider) {
    instance.dailyDripManager = dailyDripManagerProvider.get();
  }
}
