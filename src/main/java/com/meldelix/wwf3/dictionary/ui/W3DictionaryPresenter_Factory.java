/*
 * Dagger factory that builds a W3DictionaryPresenter from three providers: the view, the
 * connectivity manager and the dictionary manager. Each get call asks every provider again and
 * constructs a new presenter. Each new presenter then registers itself as a connectivity listener.
 */
package com.meldelix.wwf3.dictionary.ui;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.dictionary.domain.DictionaryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3DictionaryPresenter_Factory implements Factory<W3DictionaryPresenter> {
  private final Provider<W3DictionaryView> viewProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<DictionaryManager> dictionaryManagerProvider;

  public W3DictionaryPresenter_Factory(
      Provider<W3DictionaryView> viewProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DictionaryManager> dictionaryManagerProvider) {
    this.viewProvider = viewProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.dictionaryManagerProvider = dictionaryManagerProvider;
  }

  @Override
  public W3DictionaryPresenter get() {
    // Provider values are passed in constructor order: view first, then the connectivity manager,
    // then the dictionary manager.
    return new W3DictionaryPresenter(
        viewProvider.get(), connectivityManagerProvider.get(), dictionaryManagerProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; no presenter is built until get is called.
   */
  public static Factory<W3DictionaryPresenter> create(
      Provider<W3DictionaryView> viewProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DictionaryManager> dictionaryManagerProvider) {
    return new W3DictionaryPresenter_Factory(
        viewProvider, connectivityManagerProvider, dictionaryManagerProvider);
  }
}
