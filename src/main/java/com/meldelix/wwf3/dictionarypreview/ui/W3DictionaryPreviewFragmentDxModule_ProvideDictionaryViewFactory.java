/*
 * Supplies the W3DictionaryPreviewView to the injection graph by calling provideDictionaryView on
 * the module for each get call. A null result throws NullPointerException rather than being
 * injected.
 */
package com.meldelix.wwf3.dictionarypreview.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3DictionaryPreviewFragmentDxModule_ProvideDictionaryViewFactory
    implements Factory<W3DictionaryPreviewView> {
  private final W3DictionaryPreviewFragmentDxModule module;

  public W3DictionaryPreviewFragmentDxModule_ProvideDictionaryViewFactory(W3DictionaryPreviewFragmentDxModule module) {
    this.module = module;
  }

  @Override
  public W3DictionaryPreviewView get() {
    return Preconditions.checkNotNull(module.provideDictionaryView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point; each call returns a new factory around the module.
   */
  public static Factory<W3DictionaryPreviewView> create(W3DictionaryPreviewFragmentDxModule module) {
    return new W3DictionaryPreviewFragmentDxModule_ProvideDictionaryViewFactory(module);
  }
}
