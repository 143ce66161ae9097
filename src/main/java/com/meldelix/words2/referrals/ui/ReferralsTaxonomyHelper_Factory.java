/*
 * Builds ReferralsTaxonomyHelper instances for Dagger. It holds one Provider for each constructor
 * argument and asks every Provider for a value on each get call, so whether the helper's
 * dependencies are shared or new depends on how those Providers are scoped.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralsTaxonomyHelper_Factory implements Factory<ReferralsTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  private final Provider<W2ReferralsManager> referralsManagerProvider;

  public ReferralsTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider, Provider<W2ReferralsManager> referralsManagerProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
    this.referralsManagerProvider = referralsManagerProvider;
  }

  @Override
  public ReferralsTaxonomyHelper get() {
    // Arguments go in the constructor's order: taxonomy use case first, then referrals manager.
    return new ReferralsTaxonomyHelper(taxonomyUseCaseProvider.get(), referralsManagerProvider.get());
  }

  public static Factory<ReferralsTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider, Provider<W2ReferralsManager> referralsManagerProvider) {
    return new ReferralsTaxonomyHelper_Factory(taxonomyUseCaseProvider, referralsManagerProvider);
  }
}
