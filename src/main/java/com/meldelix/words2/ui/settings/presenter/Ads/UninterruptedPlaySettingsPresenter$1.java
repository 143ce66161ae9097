/*
 * Subscriber for the uninterrupted-play use case: each emitted string is stored on the owning
 * presenter and its cell refreshed; completion and errors do nothing.
 */
package com.meldelix.words2.ui.settings.presenter.Ads;

import rx.Subscriber;

final class UninterruptedPlaySettingsPresenter$1 extends Subscriber<String>  {
  final UninterruptedPlaySettingsPresenter presenter;

  UninterruptedPlaySettingsPresenter$1(final UninterruptedPlaySettingsPresenter presenter)  {
      super();
      this.presenter = presenter;
      return;
  }
  
  @Override
  public final void onCompleted()  {
      return;
  }
  
  @Override
  public final void onError(Throwable unused)  {
      return;
  }
  
  @Override
  public final void onNext(String s)  {
      // An instance field, unlike the remove-ads subscriber's static one, so each presenter keeps
      // its own text.
      this.presenter.actionItem = s;
      this.presenter.updateCellSafe();
      return;
  }
}
