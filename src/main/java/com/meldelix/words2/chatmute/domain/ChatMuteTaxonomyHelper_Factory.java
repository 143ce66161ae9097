/*
 * Dagger factory that produces ChatMuteTaxonomyHelper from a single TaxonomyUseCase provider,
 * which is resolved when get() runs.
 */
package com.meldelix.words2.chatmute.domain;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMuteTaxonomyHelper_Factory implements Factory<ChatMuteTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public ChatMuteTaxonomyHelper_Factory(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    // Keeping the provider means the use case is looked up per get() call, not when the factory is
    // made.
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public ChatMuteTaxonomyHelper get() {
    // Nothing is cached here, so two get() calls give two separate helper objects.
    return
        new ChatMuteTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<ChatMuteTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new ChatMuteTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }

  /** Proxies {@link ChatMuteTaxonomyHelper#ChatMuteTaxonomyHelper(TaxonomyUseCase)}. */
  public static ChatMuteTaxonomyHelper newChatMuteTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
    // Builds the helper from a use case already in hand, without going through a provider.
    return new ChatMuteTaxonomyHelper(taxonomyUseCase);
  }
}
