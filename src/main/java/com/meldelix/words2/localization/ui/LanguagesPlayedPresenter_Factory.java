/*
 * Supplies LanguagesPlayedPresenter instances for injection from two providers, one for the
 * language selector navigator and one for the event bus. Each get() call takes the current value
 * from both providers and builds a new presenter from them. The static create wraps a pair of
 * providers in this factory, while newLanguagesPlayedPresenter builds a presenter directly from
 * ready instances and skips providers.
 */
package com.meldelix.words2.localization.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguagesPlayedPresenter_Factory implements Factory<LanguagesPlayedPresenter> {
  private final Provider<LanguageSelectorActivityNavigator> languageSelectorNavigatorProvider;

  private final Provider<EventBus> eventBusProvider;

  public LanguagesPlayedPresenter_Factory(Provider<LanguageSelectorActivityNavigator> languageSelectorNavigatorProvider,
      Provider<EventBus> eventBusProvider) {
    this.languageSelectorNavigatorProvider = languageSelectorNavigatorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public LanguagesPlayedPresenter get() {
    // Arguments go in the presenter constructor's order: navigator first, then event bus.
    return new LanguagesPlayedPresenter(languageSelectorNavigatorProvider.get(), eventBusProvider.get());
  }

  public static Factory<LanguagesPlayedPresenter> create(Provider<LanguageSelectorActivityNavigator> languageSelectorNavigatorProvider,
      Provider<EventBus> eventBusProvider) {
    return new LanguagesPlayedPresenter_Factory(languageSelectorNavigatorProvider, eventBusProvider);
  }

  public static LanguagesPlayedPresenter newLanguagesPlayedPresenter(LanguageSelectorActivityNavigator languageSelectorNavigator, EventBus eventBus) {
    return new LanguagesPlayedPresenter(languageSelectorNavigator, eventBus);
  }
}
