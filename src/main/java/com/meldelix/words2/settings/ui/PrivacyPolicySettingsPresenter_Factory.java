/*
 * Dagger factory that creates a PrivacyPolicySettingsPresenter around whatever WebViewNavigator
 * its single provider supplies, resolving that provider again on each get() call.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.webview.ui.WebViewNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyPolicySettingsPresenter_Factory implements Factory<PrivacyPolicySettingsPresenter> {
  /**
   * Read only inside get(), so the navigator is not looked up until a presenter is needed.
   */
  private final Provider<WebViewNavigator> navigatorProvider;

  public PrivacyPolicySettingsPresenter_Factory(
      Provider<WebViewNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PrivacyPolicySettingsPresenter get() {
    return new PrivacyPolicySettingsPresenter(
        navigatorProvider.get());
  }

  public static Factory<PrivacyPolicySettingsPresenter> create(
      Provider<WebViewNavigator> navigatorProvider) {
    // Static shortcut that does the same as calling the constructor.
    return new PrivacyPolicySettingsPresenter_Factory(navigatorProvider);
  }
}
