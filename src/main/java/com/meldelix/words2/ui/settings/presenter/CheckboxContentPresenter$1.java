/*
 * Receives the checkbox use case's result: each emitted Boolean becomes the presenter's checked
 * state and the cell is redrawn. Completion and errors are ignored, which leaves checked as it
 * was.
 */
package com.meldelix.words2.ui.settings.presenter;

import rx.Subscriber;

final class CheckboxContentPresenter$1 extends Subscriber<Boolean> {
  final CheckboxContentPresenter presenter;

  CheckboxContentPresenter$1(final CheckboxContentPresenter checkboxContentPresenter) {
    super();
    this.presenter = checkboxContentPresenter;
  }

  @Override
  public final void onCompleted() {
  }

  @Override
  public final void onError(final Throwable t) {
  }

  @Override
  public final void onNext(final Boolean b) {
    this.presenter.checked = b;
    this.presenter.updateCellSafe();
  }
}
