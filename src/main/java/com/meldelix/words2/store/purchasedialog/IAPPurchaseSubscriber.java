/*
 * Subscribes to an in-app purchase stream for an IAPPurchaseDialogPresenter and reads the
 * presenter's view, callback, event bus, connectivity and subscription directly. A value means the
 * package was granted: the view shows its granted state, the store is told to refresh and this
 * subscriber unsubscribes itself. An error dismisses the view and maps the failure to one
 * PurchaseResult for the callback.
 */
package com.meldelix.words2.store.purchasedialog;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.wfframework.network.economy.EconomyException;
import com.meldelix.words2.store.PurchaseResult;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

final class IAPPurchaseSubscriber extends Subscriber<Boolean> {
    final IAPPurchaseDialogPresenter presenter;

    IAPPurchaseSubscriber(final IAPPurchaseDialogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCompleted() {}

    @Override
    public final void onNext(final Boolean aBoolean) {
        presenter.view.onPackageGranted(presenter.economyPackage);

        // Refresh the Store.
        presenter.eventBus.dispatchEvent(new Event(Event.Type.REFRESH_STORE));

        this.unsubscribe();
    }

    @Override
    public final void onError(final Throwable throwable) {
        presenter.view.dismiss();
        if (throwable instanceof EconomyException) {
            final EconomyException economyException = (EconomyException) throwable;

            // Economy response codes map as follows: 4 to UNAVAILABLE, 1 to CANCELED and 6 to
            // TOKEN_FAIL; any other code gives UNKNOWN.
            switch (economyException.getResponseCode()) {
                case 4:
                    presenter.callback.onComplete(PurchaseResult.UNAVAILABLE);
                    break;
                case 1:
                    presenter.callback.onComplete(PurchaseResult.CANCELED);
                    break;
                case 6:
                    presenter.callback.onComplete(PurchaseResult.TOKEN_FAIL);
                    break;
                default:
                    presenter.callback.onComplete(PurchaseResult.UNKNOWN);
                    break;
            }
        } else if (throwable instanceof HttpException) {
            final HttpException httpException = (HttpException) throwable;

            switch (httpException.code()) {
                // HTTP 412 from the server is treated as a token failure.
                case 412:
                    presenter.callback.onComplete(PurchaseResult.TOKEN_FAIL);
                    break;
                default:
                    presenter.callback.onComplete(PurchaseResult.UNKNOWN);
                    break;
            }
        } else {
            // For any other exception, connectivity decides the result: no connection gives
            // OFFLINE, otherwise UNKNOWN.
            if (!presenter.connectivity.isConnected()) {
                presenter.callback.onComplete(PurchaseResult.OFFLINE);
            } else {
                presenter.callback.onComplete(PurchaseResult.UNKNOWN);
            }
        }

        // The presenter's subscription is cancelled only after the callback has run.
        presenter.subscription.unsubscribe();
    }
}
