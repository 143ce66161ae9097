/*
 * Dagger members injector for Words2UXWebviewFragment. It keeps a provider of the deep-link
 * manager, and each injectMembers call assigns one instance from it to the fragment's
 * deepLinkManager field.
 */
package com.meldelix.words2.webview.ui;

import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2UXWebviewFragment_MembersInjector implements MembersInjector<Words2UXWebviewFragment> {
  private final Provider<W2DeepLinkManager> deepLinkManagerProvider;

  public Words2UXWebviewFragment_MembersInjector(
      Provider<W2DeepLinkManager> deepLinkManagerProvider) {
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  public static MembersInjector<Words2UXWebviewFragment> create(
      Provider<W2DeepLinkManager> deepLinkManagerProvider) {
    return new Words2UXWebviewFragment_MembersInjector(deepLinkManagerProvider);
  }

  @Override
  public void injectMembers(Words2UXWebviewFragment instance) {
    // Only deepLinkManager is set here, and a new get() is made on every injection.
    injectMDeepLinkManager(instance, deepLinkManagerProvider.get());
  }

  public static void injectMDeepLinkManager(Words2UXWebviewFragment instance,
      W2DeepLinkManager mDeepLinkManager) {
    instance.deepLinkManager = mDeepLinkManager;
  }

  /**
   * Assigns the navigator factory field. injectMembers does not call this helper, so the field is
   * set only where the helper is invoked directly.
   */
  public static void injectMWords2UXActivityNavigatorFactory(Words2UXWebviewFragment instance,
      com.meldelix.words2.Words2UXActivityNavigatorFactory mWords2UXActivityNavigatorFactory) {
    instance.words2UXActivityNavigatorFactory = mWords2UXActivityNavigatorFactory;
  }
}
