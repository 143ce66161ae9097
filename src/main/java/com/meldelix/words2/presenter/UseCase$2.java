/*
 * Subscriber for fire-and-forget execution: it ignores every value, the completion and any error,
 * and keeps the use case and the argument only as fields.
 */
package com.meldelix.words2.presenter;

import rx.Subscriber;

final class UseCase$2 extends Subscriber {
  final UseCase useCase;
  @SuppressWarnings({ "unused", "RedundantSuppression" })
  final Object argument;

  @Override
  public final void onCompleted() {
  }

  @Override
  public final void onError(Throwable e) {
  }

  UseCase$2(UseCase useCase, final Object argument) {
    this.useCase = useCase;
    this.argument = argument;
  }

  @Override
  public final void onNext(Object o) {
  }
}
