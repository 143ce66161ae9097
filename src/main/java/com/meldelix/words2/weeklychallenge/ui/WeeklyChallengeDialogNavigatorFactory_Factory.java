/*
 * Dagger factory for the navigator factory: get builds a new instance on every call and passes in
 * the manager provider itself, so no manager is resolved until a navigator is created.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeDialogNavigatorFactory_Factory
    implements Factory<WeeklyChallengeDialogNavigatorFactory> {
  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  public WeeklyChallengeDialogNavigatorFactory_Factory(
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider) {
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
  }

  @Override
  public WeeklyChallengeDialogNavigatorFactory get() {
    return new WeeklyChallengeDialogNavigatorFactory(weeklyChallengeManagerProvider);
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static Factory<WeeklyChallengeDialogNavigatorFactory> create(
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider) {
    return new WeeklyChallengeDialogNavigatorFactory_Factory(weeklyChallengeManagerProvider);
  }
}
