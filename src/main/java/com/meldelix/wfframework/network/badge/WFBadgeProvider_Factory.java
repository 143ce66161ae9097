/*
 * Builds a new WFBadgeProvider on each get() call. It pulls the game type and base URL from two
 * providers, calls the injecting constructor, then runs member injection on the new instance
 * before returning it.
 */
package com.meldelix.wfframework.network.badge;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WFBadgeProvider_Factory implements Factory<WFBadgeProvider> {
  private final MembersInjector<WFBadgeProvider> membersInjector;

  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  public WFBadgeProvider_Factory(
      MembersInjector<WFBadgeProvider> membersInjector,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider) {
    // These asserts only fire when assertions are enabled; otherwise a null provider surfaces
    // later as a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert gameTypeProvider != null;
    this.gameTypeProvider = gameTypeProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public final WFBadgeProvider get() {
    return MembersInjectors.injectMembers(
        membersInjector, new WFBadgeProvider(gameTypeProvider.get(), baseUrlProvider.get()));
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<WFBadgeProvider> create(
      MembersInjector<WFBadgeProvider> membersInjector,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider) {
    return new WFBadgeProvider_Factory(membersInjector, gameTypeProvider, baseUrlProvider);
  }
}
