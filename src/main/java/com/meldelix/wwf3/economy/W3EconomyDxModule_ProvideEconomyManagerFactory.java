/*
 * Dagger factory for EconomyManager. On each get it pulls a W3EconomyManager from its provider,
 * passes it through the module's provides method, and null-checks the result. create builds the
 * factory, and the static proxy calls the module method directly without the null check.
 */
package com.meldelix.wwf3.economy;

import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.wwf3.economy.domain.W3EconomyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3EconomyDxModule_ProvideEconomyManagerFactory implements Factory<EconomyManager> {
  private final W3EconomyDxModule module;

  private final Provider<W3EconomyManager> managerProvider;

  public W3EconomyDxModule_ProvideEconomyManagerFactory(W3EconomyDxModule module,
                                                        Provider<W3EconomyManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public EconomyManager get() {
    // Throws with this message if the module returns null. Because provideEconomyManager returns
    // its argument, that happens only when the provider yields null.
    return Preconditions.checkNotNull(
        module.provideEconomyManager(managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EconomyManager> create(W3EconomyDxModule module,
                                               Provider<W3EconomyManager> managerProvider) {
    return new W3EconomyDxModule_ProvideEconomyManagerFactory(module, managerProvider);
  }

  /** Proxies {@link W3EconomyDxModule#provideEconomyManager(W3EconomyManager)}. */
  public static EconomyManager proxyProvideEconomyManager(W3EconomyDxModule instance,
                                                          W3EconomyManager manager) {
    return instance.provideEconomyManager(manager);
  }
}
