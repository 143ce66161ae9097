/*
 * Dagger Factory for RequestPermissionNavigatorFactory. Its get() asks each of three providers for
 * a value and constructs a new navigator factory, create() wraps the providers, and the static new
 * method skips providers entirely.
 */
package com.meldelix.words2.permissions.ui;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.permissions.domain.UpdatePermissionRequestedTimestampUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestPermissionNavigatorFactory_Factory implements Factory<RequestPermissionNavigatorFactory> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  private final Provider<UpdatePermissionRequestedTimestampUseCase> updatePermissionRequestedTimestampUseCaseProvider;

  private final Provider<EventBus> eventBusProvider;

  public RequestPermissionNavigatorFactory_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<UpdatePermissionRequestedTimestampUseCase> updatePermissionRequestedTimestampUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
    this.updatePermissionRequestedTimestampUseCaseProvider = updatePermissionRequestedTimestampUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RequestPermissionNavigatorFactory get() {
    // The providers are resolved at this call, so the new navigator factory captures the instances
    // they return now and keeps them for its whole life; anything a provider returns later never
    // reaches a navigator factory that already exists.
    return new RequestPermissionNavigatorFactory(taxonomyUseCaseProvider.get(), updatePermissionRequestedTimestampUseCaseProvider.get(), eventBusProvider.get());
  }

  public static Factory<RequestPermissionNavigatorFactory> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<UpdatePermissionRequestedTimestampUseCase> updatePermissionRequestedTimestampUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    // Only stores the providers; nothing is resolved until get() runs.
    return new RequestPermissionNavigatorFactory_Factory(taxonomyUseCaseProvider, updatePermissionRequestedTimestampUseCaseProvider, eventBusProvider);
  }

  public static RequestPermissionNavigatorFactory newRequestPermissionNavigatorFactory(TaxonomyUseCase taxonomyUseCase, UpdatePermissionRequestedTimestampUseCase updatePermissionRequestedTimestampUseCase, EventBus eventBus) {
    // For callers that already hold the three instances, passed in the constructor's order.
    return new RequestPermissionNavigatorFactory(taxonomyUseCase, updatePermissionRequestedTimestampUseCase, eventBus);
  }
}
