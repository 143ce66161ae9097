/*
 * Dagger factory that builds a new TOSSettingsPresenter on each get() call, asking
 * navigatorProvider for its WebViewNavigator at that moment rather than when the factory is made;
 * create() only wraps the constructor.
 */
package com.meldelix.words2.termsofservice.ui;

import com.meldelix.words2.webview.ui.WebViewNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TOSSettingsPresenter_Factory implements Factory<TOSSettingsPresenter> {
  private final Provider<WebViewNavigator> navigatorProvider;

  public TOSSettingsPresenter_Factory(Provider<WebViewNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public TOSSettingsPresenter get() {
    return new TOSSettingsPresenter(navigatorProvider.get());
  }

  public static Factory<TOSSettingsPresenter> create(Provider<WebViewNavigator> navigatorProvider) {
    return new TOSSettingsPresenter_Factory(navigatorProvider);
  }
}
