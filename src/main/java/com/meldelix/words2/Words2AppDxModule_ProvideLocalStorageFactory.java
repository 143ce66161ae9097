/*
 * Exposes a LocalStorage as the ILocalStorage interface: each get() first resolves the concrete
 * LocalStorage from its provider, then passes it to the module's static provideLocalStorage, whose
 * result is null-checked before return. Whether callers share one storage object depends on the
 * LocalStorage provider, since this factory keeps nothing between calls.
 */
package com.meldelix.words2;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.base.localstorage.LocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Words2AppDxModule_ProvideLocalStorageFactory implements Factory<ILocalStorage> {
  private final Words2AppDxModule module;

  private final Provider<LocalStorage> localStorageProvider;

  public Words2AppDxModule_ProvideLocalStorageFactory(
      Words2AppDxModule module, Provider<LocalStorage> localStorageProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public ILocalStorage get() {
    // The provider is resolved before the static call, so a failure building LocalStorage surfaces
    // here.
    return Preconditions.checkNotNull(
        proxyProvideLocalStorage(module, localStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILocalStorage> create(
      Words2AppDxModule module, Provider<LocalStorage> localStorageProvider) {
    return new Words2AppDxModule_ProvideLocalStorageFactory(module, localStorageProvider);
  }

  public static ILocalStorage proxyProvideLocalStorage(
      Words2AppDxModule instance, LocalStorage localStorageImpl) {
    return Words2AppDxModule.provideLocalStorage(localStorageImpl);
  }
}
