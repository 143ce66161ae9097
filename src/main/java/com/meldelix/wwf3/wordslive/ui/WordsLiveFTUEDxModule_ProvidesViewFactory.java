/*
 * Factory that wraps one WordsLiveFTUEDxModule and returns the module's stored dialog view. get()
 * rejects null; proxyProvidesView skips that check.
 */
package com.meldelix.wwf3.wordslive.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WordsLiveFTUEDxModule_ProvidesViewFactory implements Factory<WordsLiveFTUEView> {
  private final WordsLiveFTUEDxModule module;

  public WordsLiveFTUEDxModule_ProvidesViewFactory(WordsLiveFTUEDxModule module) {
    this.module = module;
  }

  @Override
  public WordsLiveFTUEView get() {
    // Each call returns the same view instance the module was built with.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WordsLiveFTUEView> create(WordsLiveFTUEDxModule module) {
    return new WordsLiveFTUEDxModule_ProvidesViewFactory(module);
  }

  public static WordsLiveFTUEView proxyProvidesView(WordsLiveFTUEDxModule instance) {
    return instance.provideView();
  }
}
