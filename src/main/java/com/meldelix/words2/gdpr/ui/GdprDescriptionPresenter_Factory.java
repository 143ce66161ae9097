/*
 * Dagger factory for GdprDescriptionPresenter, whose only dependency is a UIStringFactory. get
 * builds a new presenter on each call from the provider's current value. create wraps a provider,
 * and newGdprDescriptionPresenter builds a presenter directly from an already resolved factory.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.wwf2.free.GdprDescriptionPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprDescriptionPresenter_Factory implements Factory<GdprDescriptionPresenter> {
  private final Provider<UIStringFactory> uiStringFactoryProvider;

  public GdprDescriptionPresenter_Factory(Provider<UIStringFactory> uiStringFactoryProvider) {
    this.uiStringFactoryProvider = uiStringFactoryProvider;
  }

  @Override
  public GdprDescriptionPresenter get() {
    return new GdprDescriptionPresenter(uiStringFactoryProvider.get());
  }

  public static Factory<GdprDescriptionPresenter> create(
      Provider<UIStringFactory> uiStringFactoryProvider) {
    return new GdprDescriptionPresenter_Factory(uiStringFactoryProvider);
  }

  public static GdprDescriptionPresenter newGdprDescriptionPresenter(UIStringFactory uiStringFactory) {
    return new GdprDescriptionPresenter(uiStringFactory);
  }
}
