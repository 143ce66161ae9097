/*
 * Supplies the dictionary view for the fragment's dependency graph. Each get() delegates to the
 * module's provideDictionaryView, and create wraps a module in a new factory.
 */
package com.meldelix.wwf3.dictionary.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3DictionaryFragmentDxModule_ProvideDictionaryViewFactory
    implements Factory<W3DictionaryView> {
  private final W3DictionaryFragmentDxModule module;

  public W3DictionaryFragmentDxModule_ProvideDictionaryViewFactory(
      W3DictionaryFragmentDxModule module) {
    this.module = module;
  }

  @Override
  public W3DictionaryView get() {
    // Throws NullPointerException with this message if the module returns null, so a null view
    // never reaches consumers.
    return Preconditions.checkNotNull(
        module.provideDictionaryView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W3DictionaryView> create(W3DictionaryFragmentDxModule module) {
    return new W3DictionaryFragmentDxModule_ProvideDictionaryViewFactory(module);
  }
}
