/*
 * Dagger factory for DebugClientConfigsSection. get asks the stored provider for a text presenter
 * on each call and passes it to the constructor. create wraps a provider in a new factory, and
 * newDebugClientConfigsSection takes a presenter that is already built.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.clientconfigs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugClientConfigsSection_Factory implements Factory<DebugClientConfigsSection> {
  private final Provider<DebugClientConfigsPresenter> clientConfigsPresenterProvider;

  public DebugClientConfigsSection_Factory(
      Provider<DebugClientConfigsPresenter> clientConfigsPresenterProvider) {
    this.clientConfigsPresenterProvider = clientConfigsPresenterProvider;
  }

  @Override
  public DebugClientConfigsSection get() {
    // Because the provider is asked per call, its scoping decides whether sections share one
    // presenter and therefore one config snapshot.
    return new DebugClientConfigsSection(clientConfigsPresenterProvider.get());
  }

  public static Factory<DebugClientConfigsSection> create(
      Provider<DebugClientConfigsPresenter> clientConfigsPresenterProvider) {
    return new DebugClientConfigsSection_Factory(clientConfigsPresenterProvider);
  }

  public static DebugClientConfigsSection newDebugClientConfigsSection(DebugClientConfigsPresenter clientConfigsPresenter) {
    return new DebugClientConfigsSection(clientConfigsPresenter);
  }
}
