/*
 * Subscriber for the ads action-string use case: each emitted string becomes the action text read
 * by RemoveAdsSettingsPresenter, and the owning presenter's cell is refreshed; completion and
 * errors do nothing.
 */
package com.meldelix.words2.ui.settings.presenter.Ads;

import rx.Subscriber;

final class RemoveAdsSettingsPresenter$1 extends Subscriber<String>  {
  final RemoveAdsSettingsPresenter presenter;

  RemoveAdsSettingsPresenter$1(final RemoveAdsSettingsPresenter presenter)  {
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
  public final void onNext(String itemtoDisplay)  {
      // This writes the static field, so the text is shared by every RemoveAdsSettingsPresenter,
      // while only this subscriber's presenter is refreshed.
      RemoveAdsSettingsPresenter.actionItem = itemtoDisplay;
      this.presenter.updateCellSafe();
      return;
  }
}
