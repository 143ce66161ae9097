/*
 * Dagger factory for UserTaxonomyHelper: get reads the taxonomy use case provider on each call and
 * wraps the result in a new helper. create builds from a provider, and the static proxy builds
 * from a ready use case.
 */
package com.meldelix.words2.user.domain;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserTaxonomyHelper_Factory implements Factory<UserTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public UserTaxonomyHelper_Factory(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public UserTaxonomyHelper get() {
    // A new helper is built on every call; whether the use case is shared depends on its
    // provider's scope.
    return
        new UserTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<UserTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new UserTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }

  /** Proxies {@link UserTaxonomyHelper#UserTaxonomyHelper(TaxonomyUseCase)}. */
  public static UserTaxonomyHelper newUserTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
    return new UserTaxonomyHelper(taxonomyUseCase);
  }
}
