/*
 * Supplies the activity for the dictionary fragment's dependency graph. Each get() delegates to
 * the module's provideActivity, and create wraps a module in a new factory.
 */
package com.meldelix.wwf3.dictionary.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3DictionaryFragmentDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W3DictionaryFragmentDxModule module;

  public W3DictionaryFragmentDxModule_ProvideActivityFactory(W3DictionaryFragmentDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // Throws NullPointerException with this message if the module returns null, so consumers never
    // receive a null activity.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W3DictionaryFragmentDxModule module) {
    return new W3DictionaryFragmentDxModule_ProvideActivityFactory(module);
  }
}
