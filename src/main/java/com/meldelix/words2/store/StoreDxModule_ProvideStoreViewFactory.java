/*
 * Provider that returns the store view held by the module instance it was built with.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.store.view.StoreView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreDxModule_ProvideStoreViewFactory implements Factory<StoreView> {
  private final StoreDxModule module;

  public StoreDxModule_ProvideStoreViewFactory(StoreDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public StoreView get() {
    // Returns the same view object on every call, so all consumers share the one passed to the
    // module's constructor; a null view throws NullPointerException.
    return Preconditions.checkNotNull(
        module.storeView, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreView> create(StoreDxModule module) {
    return new StoreDxModule_ProvideStoreViewFactory(module);
  }
}
