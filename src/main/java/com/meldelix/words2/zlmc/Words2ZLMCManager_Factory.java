/*
 * Dagger factory whose get creates a Words2ZLMCManager with its no-argument constructor, then
 * fills its injectable members through the given MembersInjector and returns that same instance.
 */
package com.meldelix.words2.zlmc;

import com.meldelix.words2.zlmc.domain.Words2ZLMCManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class Words2ZLMCManager_Factory implements Factory<Words2ZLMCManager> {
  private final MembersInjector<Words2ZLMCManager> injector;

  public Words2ZLMCManager_Factory(MembersInjector<Words2ZLMCManager> injector) {
      assert injector != null;
    this.injector = injector;
  }

  @Override
  public final Words2ZLMCManager get() {
    // Members are injected after construction, so they are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(injector, new Words2ZLMCManager());
  }

  public static Factory<Words2ZLMCManager> create(MembersInjector<Words2ZLMCManager> injector) {
    return new Words2ZLMCManager_Factory(injector);
  }
}
