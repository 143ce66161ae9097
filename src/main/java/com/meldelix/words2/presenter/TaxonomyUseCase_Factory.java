/*
 * Dagger factory that builds a TaxonomyUseCase from three providers and then runs the members
 * injector on the new instance. Each get call asks every provider again, so whether instances are
 * shared depends on how those providers are scoped.
 */
package com.meldelix.words2.presenter;

import com.meldelix.words2.analytics.Words2ZTrackHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class TaxonomyUseCase_Factory implements Factory<TaxonomyUseCase> {
  private final MembersInjector<TaxonomyUseCase> membersInjector;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public TaxonomyUseCase_Factory(MembersInjector<TaxonomyUseCase> membersInjector,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails later with a NullPointerException inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final TaxonomyUseCase get() {  
    // The constructor takes the subscriber scheduler before the observer scheduler; swapping these
    // two providers would swap which thread subscribes and which one observes.
    return MembersInjectors.injectMembers(membersInjector, new TaxonomyUseCase(trackHelperProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get()));
  }

  /**
   * Same as calling the constructor, but returns the result as the Factory interface.
   */
  public static Factory<TaxonomyUseCase> create(MembersInjector<TaxonomyUseCase> membersInjector,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {  
    return new TaxonomyUseCase_Factory(membersInjector, trackHelperProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
