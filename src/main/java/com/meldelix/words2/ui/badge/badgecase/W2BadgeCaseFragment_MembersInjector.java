/*
 * Fills W2BadgeCaseFragment's injected fields from two providers. The presenter goes through the
 * MvpFragment injector and the adapter is set directly. Each injectMembers call asks each provider
 * once, so whether the fragment gets a shared or a new instance depends on the provider behind it.
 */
package com.meldelix.words2.ui.badge.badgecase;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2BadgeCaseFragment_MembersInjector implements MembersInjector<W2BadgeCaseFragment> {
  private final Provider<W2BadgeCasePresenter> presenterProvider;
  private final Provider<RecyclerViewAdapter> adapterProvider;

  public W2BadgeCaseFragment_MembersInjector(
      Provider<W2BadgeCasePresenter> presenterProvider, 
      Provider<RecyclerViewAdapter> adapterProvider) {
    // These checks run only when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<W2BadgeCaseFragment> create(
      Provider<W2BadgeCasePresenter> presenterProvider, 
      Provider<RecyclerViewAdapter> adapterProvider) {
    return new W2BadgeCaseFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(W2BadgeCaseFragment instance) {
    // A null fragment is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    instance.adapter = adapterProvider.get();
  }

  /**
   * Sets only the adapter and leaves the presenter untouched.
   */
  public static void injectMRecyclerViewAdapter(
      W2BadgeCaseFragment instance, Provider<RecyclerViewAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
