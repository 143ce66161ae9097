/*
 * Handles only the error path of an in-app purchase stream. Values and completion are ignored. An
 * error dismisses the presenter's view, reports UNKNOWN to its callback and then cancels the
 * presenter's subscription.
 */
package com.meldelix.words2.store.purchasedialog;

import com.meldelix.words2.store.PurchaseResult;

import rx.Subscriber;

final class IAPPurchaseErrorSubscriber extends Subscriber<Boolean> {
    final IAPPurchaseDialogPresenter presenter;

    IAPPurchaseErrorSubscriber(final IAPPurchaseDialogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCompleted() {}

    @Override
    public final void onNext(final Boolean aBoolean) {}

    @Override
    public final void onError(final Throwable throwable) {
        presenter.view.dismiss();
        presenter.callback.onComplete(PurchaseResult.UNKNOWN);

        presenter.subscription.unsubscribe();
    }
}
