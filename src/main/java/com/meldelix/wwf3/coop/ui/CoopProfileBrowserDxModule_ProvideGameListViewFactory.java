/*
 * Dagger Factory that exposes the FragmentView returned by
 * CoopProfileBrowserDxModule.provideGameListView. It asks the module on every get and rejects a
 * null result.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.base.fragmentmvp.FragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoopProfileBrowserDxModule_ProvideGameListViewFactory implements Factory<FragmentView> {
  private final CoopProfileBrowserDxModule module;

  public CoopProfileBrowserDxModule_ProvideGameListViewFactory(CoopProfileBrowserDxModule module) {
    this.module = module;
  }

  @Override
  public FragmentView get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(module.provideGameListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentView> create(CoopProfileBrowserDxModule module) {
    return new CoopProfileBrowserDxModule_ProvideGameListViewFactory(module);
  }
}
