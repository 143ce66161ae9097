/*
 * Supplies the activity to the injection graph by calling provideActivity on the given
 * W3DictionaryPreviewFragmentDxModule for each get call. A null result throws NullPointerException
 * with the stated message instead of being injected.
 */
package com.meldelix.wwf3.dictionarypreview.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3DictionaryPreviewFragmentDxModule_ProvideActivityFactory
    implements Factory<Words2UXBaseActivity> {
  private final W3DictionaryPreviewFragmentDxModule module;

  public W3DictionaryPreviewFragmentDxModule_ProvideActivityFactory(W3DictionaryPreviewFragmentDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point; each call wraps the module in a new factory.
   */
  public static Factory<Words2UXBaseActivity> create(W3DictionaryPreviewFragmentDxModule module) {
    return new W3DictionaryPreviewFragmentDxModule_ProvideActivityFactory(module);
  }
}
