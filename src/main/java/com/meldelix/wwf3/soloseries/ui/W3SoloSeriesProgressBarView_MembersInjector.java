/*
 * Supplies a W3SoloSeriesProgressBarView with its progress-bar drawable. injectMembers pulls one
 * W3ProgressBarDrawable from the provider and hands it to the static injectMProgressBarDrawable,
 * which assigns the view's progressBarDrawable field.
 */
package com.meldelix.wwf3.soloseries.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SoloSeriesProgressBarView_MembersInjector implements MembersInjector<W3SoloSeriesProgressBarView> {
  private final Provider<W3ProgressBarDrawable> progressBarDrawableProvider;

  public W3SoloSeriesProgressBarView_MembersInjector(Provider<W3ProgressBarDrawable> progressBarDrawableProvider) {
    this.progressBarDrawableProvider = progressBarDrawableProvider;
  }

  public static MembersInjector<W3SoloSeriesProgressBarView> create(Provider<W3ProgressBarDrawable> progressBarDrawableProvider) {
    return new W3SoloSeriesProgressBarView_MembersInjector(progressBarDrawableProvider);
  }

  @Override
  public void injectMembers(W3SoloSeriesProgressBarView instance) {
    // Calls get() once per injection, so whether several views share one drawable depends on the
    // provider's scoping.
    injectMProgressBarDrawable(instance, progressBarDrawableProvider.get());
  }

  public static void injectMProgressBarDrawable(W3SoloSeriesProgressBarView instance, W3ProgressBarDrawable mProgressBarDrawable) {
    instance.progressBarDrawable = mProgressBarDrawable;
  }
}
