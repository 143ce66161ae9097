/*
 * Sets the dependencies of a WordsLiveWebviewFragment from five providers. injectMembers first
 * fills the two fields declared by Words2UXWebviewFragment through that class's injector. It then
 * sets the three Words Live fields through the static setters here, which write the
 * package-visible fields directly. Each call to injectMembers asks every provider for a value
 * again, so what is injected depends on how each provider is scoped.
 */
package com.meldelix.wwf3.wordslive.ui;

import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.webview.ui.Words2UXWebviewFragment_MembersInjector;
import com.meldelix.wwf3.wordslive.domain.WordsLiveJavaScriptObjectFactory;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveTaxonomyHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordsLiveWebviewFragment_MembersInjector implements MembersInjector<WordsLiveWebviewFragment> {
  /**
   * Providers are stored rather than values, so each injection fetches its dependencies at that
   * moment.
   */
  private final Provider<W2DeepLinkManager> deepLinkManagerProvider;

  private final Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider;

  private final Provider<WordsLiveJavaScriptObjectFactory> javaScriptObjectFactoryProvider;

  private final Provider<WordsLiveManager> wordsLiveManagerProvider;

  private final Provider<WordsLiveTaxonomyHelper> taxonomyHelperProvider;

  public WordsLiveWebviewFragment_MembersInjector(
      Provider<W2DeepLinkManager> deepLinkManagerProvider,
      Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider,
      Provider<WordsLiveJavaScriptObjectFactory> javaScriptObjectFactoryProvider,
      Provider<WordsLiveManager> wordsLiveManagerProvider,
      Provider<WordsLiveTaxonomyHelper> taxonomyHelperProvider) {
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.javaScriptObjectFactoryProvider = javaScriptObjectFactoryProvider;
    this.wordsLiveManagerProvider = wordsLiveManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and only wraps them.
   */
  public static MembersInjector<WordsLiveWebviewFragment> create(
      Provider<W2DeepLinkManager> deepLinkManagerProvider,
      Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider,
      Provider<WordsLiveJavaScriptObjectFactory> javaScriptObjectFactoryProvider,
      Provider<WordsLiveManager> wordsLiveManagerProvider,
      Provider<WordsLiveTaxonomyHelper> taxonomyHelperProvider) {
    return new WordsLiveWebviewFragment_MembersInjector(deepLinkManagerProvider, navigatorFactoryProvider, javaScriptObjectFactoryProvider, wordsLiveManagerProvider, taxonomyHelperProvider);
  }

  @Override
  public void injectMembers(WordsLiveWebviewFragment instance) {
    // The superclass fields are set through Words2UXWebviewFragment_MembersInjector, which owns
    // those members; the subclass fields follow.
    Words2UXWebviewFragment_MembersInjector.injectMDeepLinkManager(instance, deepLinkManagerProvider.get());
    Words2UXWebviewFragment_MembersInjector.injectMWords2UXActivityNavigatorFactory(instance, navigatorFactoryProvider.get());
    injectMWordsLiveJavaScriptObjectFactory(instance, javaScriptObjectFactoryProvider.get());
    injectMWordsLiveManager(instance, wordsLiveManagerProvider.get());
    injectMTaxonomyHelper(instance, taxonomyHelperProvider.get());
  }

  /**
   * Each static setter assigns one field without checks, so a null value passes straight through.
   * The fragment then calls methods on that field without a null check.
   */
  public static void injectMWordsLiveJavaScriptObjectFactory(
      WordsLiveWebviewFragment instance, WordsLiveJavaScriptObjectFactory mWordsLiveJavaScriptObjectFactory) {
    instance.javaScriptObjectFactory = mWordsLiveJavaScriptObjectFactory;
  }

  public static void injectMWordsLiveManager(WordsLiveWebviewFragment instance,
      WordsLiveManager mWordsLiveManager) {
    instance.wordsLiveManager = mWordsLiveManager;
  }

  public static void injectMTaxonomyHelper(WordsLiveWebviewFragment instance,
      WordsLiveTaxonomyHelper mTaxonomyHelper) {
    instance.taxonomyHelper = mTaxonomyHelper;
  }
}
