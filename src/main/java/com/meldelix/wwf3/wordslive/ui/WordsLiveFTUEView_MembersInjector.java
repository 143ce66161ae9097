/*
 * Injects the dialog view's dependencies. injectMembers takes one instance from each of four
 * providers. It writes three of them into the base dialog fields through the base class's injector
 * and the fourth into the view's config field. The providers are read again on every injectMembers
 * call, so their scoping decides whether views share instances.
 */
package com.meldelix.wwf3.wordslive.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;
import com.meldelix.wwf3.wordslive.domain.WordsLiveFTUERulesDialogEOSConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordsLiveFTUEView_MembersInjector implements MembersInjector<WordsLiveFTUEView> {
  private final Provider<WordsLiveFTUEPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  private final Provider<WordsLiveFTUERulesDialogEOSConfig> rulesDialogEOSConfigProvider;

  public WordsLiveFTUEView_MembersInjector(
      Provider<WordsLiveFTUEPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider,
      Provider<WordsLiveFTUERulesDialogEOSConfig> rulesDialogEOSConfigProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
    this.rulesDialogEOSConfigProvider = rulesDialogEOSConfigProvider;
  }

  /**
   * Static factory equivalent to the constructor, keeping the provider order: presenter, lifecycle
   * relay, lifecycle listener, config.
   */
  public static MembersInjector<WordsLiveFTUEView> create(
      Provider<WordsLiveFTUEPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider,
      Provider<WordsLiveFTUERulesDialogEOSConfig> rulesDialogEOSConfigProvider) {
    return new WordsLiveFTUEView_MembersInjector(
        presenterProvider,
        viewLifecycleRelayProvider,
        viewLifecycleListenerProvider,
        rulesDialogEOSConfigProvider);
  }

  @Override
  public void injectMembers(WordsLiveFTUEView instance) {
    // The base class fields are filled first, then this subclass's own field.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(
        instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(
        instance, viewLifecycleListenerProvider.get());
    injectMFTUERulesDialogEOSConfig(instance, rulesDialogEOSConfigProvider.get());
  }

  /**
   * Writes the field directly, which requires rulesDialogEOSConfig to stay non-private and in this
   * package.
   */
  public static void injectMFTUERulesDialogEOSConfig(
      WordsLiveFTUEView instance, WordsLiveFTUERulesDialogEOSConfig mFTUERulesDialogEOSConfig) {
    instance.rulesDialogEOSConfig = mFTUERulesDialogEOSConfig;
  }
}
