/*
 * Subscriber handed to the Facebook logout use case: each emitted value refreshes the owning
 * presenter's cell, while completion and errors do nothing.
 */
package com.meldelix.words2.ui.settings.presenter.Account;

import rx.Subscriber;

final class FacebookAuthPresenter$1 extends Subscriber<Boolean>  {
  final FacebookAuthPresenter presenter;

  FacebookAuthPresenter$1(final FacebookAuthPresenter presenter)  {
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
  public final void onNext(Boolean result)  {
      // The Boolean is never read; any emission triggers the refresh.
      this.presenter.updateCellSafe();
      return;
  }
}
