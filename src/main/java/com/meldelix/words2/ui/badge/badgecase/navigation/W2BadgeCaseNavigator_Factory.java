/*
 * Dagger factory for W2BadgeCaseNavigator. Each get() builds a new navigator from the activity the
 * provider returns, then runs the members injector on it before returning it.
 */
package com.meldelix.words2.ui.badge.badgecase.navigation;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W2BadgeCaseNavigator_Factory implements Factory<W2BadgeCaseNavigator> {
  private final MembersInjector<W2BadgeCaseNavigator> membersInjector;
  private final Provider<Words2UXBaseActivity> provider;

  public W2BadgeCaseNavigator_Factory(MembersInjector<W2BadgeCaseNavigator> membersInjector,
      Provider<Words2UXBaseActivity> provider) {
    // These asserts only run when JVM assertions are enabled; otherwise null arguments are stored
    // without a check.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public W2BadgeCaseNavigator get() {
    // The activity is fetched from the provider on every call, not once when the factory is built.
    return MembersInjectors.injectMembers(
      membersInjector, new W2BadgeCaseNavigator(provider.get()));
  }

  public static Factory<W2BadgeCaseNavigator> create(
      MembersInjector<W2BadgeCaseNavigator> membersInjector,
      Provider<Words2UXBaseActivity> provider) {
    return new W2BadgeCaseNavigator_Factory(membersInjector, provider);
  }
}
