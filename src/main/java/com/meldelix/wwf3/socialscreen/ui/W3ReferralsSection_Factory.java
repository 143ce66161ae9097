/*
 * Lets Dagger create W3ReferralsSection objects from a W2ReferralsManager provider and a
 * W3ReferralsWidgetPresenter provider. Each get call asks both providers again and builds a new
 * section, so the widget is shared between sections only if its provider returns the same object.
 * create just wraps the two providers in a new factory.
 */
package com.meldelix.wwf3.socialscreen.ui;

import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf3.referrals.ui.W3ReferralsWidgetPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3ReferralsSection_Factory implements Factory<W3ReferralsSection> {
  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<W3ReferralsWidgetPresenter> widgetPresenterProvider;

  public W3ReferralsSection_Factory(
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<W3ReferralsWidgetPresenter> widgetPresenterProvider) {
    this.referralsManagerProvider = referralsManagerProvider;
    this.widgetPresenterProvider = widgetPresenterProvider;
  }

  @Override
  public W3ReferralsSection get() {
    return new W3ReferralsSection(referralsManagerProvider.get(), widgetPresenterProvider.get());
  }

  public static Factory<W3ReferralsSection> create(
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<W3ReferralsWidgetPresenter> widgetPresenterProvider) {
    return new W3ReferralsSection_Factory(referralsManagerProvider, widgetPresenterProvider);
  }
}
