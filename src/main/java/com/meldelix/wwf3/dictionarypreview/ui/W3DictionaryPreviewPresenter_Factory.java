/*
 * Dagger factory that builds W3DictionaryPreviewPresenter from three providers, one for each
 * constructor argument.
 */
package com.meldelix.wwf3.dictionarypreview.ui;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.dictionary.domain.DictionaryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3DictionaryPreviewPresenter_Factory implements Factory<W3DictionaryPreviewPresenter> {
  private final Provider<W3DictionaryPreviewView> viewProvider;

  private final Provider<Words2ConnectivityManager> connectivityProvider;

  private final Provider<DictionaryManager> dictionaryProvider;

  public W3DictionaryPreviewPresenter_Factory(Provider<W3DictionaryPreviewView> viewProvider,
      Provider<Words2ConnectivityManager> connectivityProvider,
      Provider<DictionaryManager> dictionaryProvider) {
    this.viewProvider = viewProvider;
    this.connectivityProvider = connectivityProvider;
    this.dictionaryProvider = dictionaryProvider;
  }

  @Override
  public W3DictionaryPreviewPresenter get() {
    // Each get() reads the providers again and builds a new presenter with nothing cached, and
    // every new presenter registers its own connectivity listener.
    return new W3DictionaryPreviewPresenter(viewProvider.get(), connectivityProvider.get(), dictionaryProvider.get());
  }

  public static Factory<W3DictionaryPreviewPresenter> create(Provider<W3DictionaryPreviewView> viewProvider,
      Provider<Words2ConnectivityManager> connectivityProvider,
      Provider<DictionaryManager> dictionaryProvider) {
    // Static entry point that wraps the three providers in a new factory.
    return new W3DictionaryPreviewPresenter_Factory(viewProvider, connectivityProvider, dictionaryProvider);
  }
}
