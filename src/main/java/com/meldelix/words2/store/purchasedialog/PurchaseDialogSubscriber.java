/*
 * Handles the result of a coin purchase for a PurchaseDialogPresenter, filling in the dialog and
 * reporting analytics. If the package holds exactly one product, the dialog shows that product's
 * type as its title, its quantity, and either the user's avatar inside the purchased profile frame
 * or the package thumbnail. Every grant then plays the view's granted animation, tracks a success
 * and asks the store to refresh. Errors dismiss the view and send one result to the callback,
 * separating insufficient coins from offline and unknown failures.
 */
package com.meldelix.words2.store.purchasedialog;

import android.view.View;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wfframework.inventory.exceptions.InsufficientInventoryException;
import com.meldelix.words2.store.ProfileFrameUtils;
import com.meldelix.words2.store.PurchaseResult;
import com.meldelix.words2.ui.common.AvatarViewData;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.wwf2.free.R;

import rx.Subscriber;

/**
 * Subscriber for the purchase made by the {@link PurchaseDialogPresenter}.
 */
final class PurchaseDialogSubscriber extends Subscriber<com.meldelix.wfframework.economy.Package> {
    final PurchaseDialogPresenter presenter;

    PurchaseDialogSubscriber(final PurchaseDialogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCompleted() {}

    @Override
    public final void onNext(final com.meldelix.wfframework.economy.Package granted) {
        // Packages with more than one product leave the title, icon and quantity untouched.
        if (presenter.economyPackage.products().size() == 1) {
            // Get the Product's type.
            final InventoryItemType productType = presenter.economyPackage.type();

            // Set the Title based off the Product type.
            presenter.view.setTitleText(productType.getDisplayNameResource());

            final boolean isProduct = ProfileFrameUtils.isPackageProfileFrame(presenter.economyPackage);
            if (isProduct) {
                // Empty strings are used when the presenter has no user, so the avatar data is
                // still built with the default image resources and the frame.
                String avatarUrl = "";
                String letter = "";
                if (presenter.user != null) {
                    avatarUrl = presenter.user.getProfilePictureURL();
                    letter = presenter.user.getTileDisplayLetter();
                }
                // Show the purchased profile frame around the user's avatar instead of the icon.
                final PurchaseDialogView view = presenter.view;
                // The frame comes from the identifier of the package's first product, which in
                // this branch is its only product.
                final String frameId = presenter.economyPackage.products().get(0).productIdentifier();
                // The plain icon is hidden and the avatar view is shown in its place; both are
                // package-visible fields of the view.
                view.mIcon.setVisibility(View.GONE);
                view.mAvatarView.setVisibility(View.VISIBLE);
                AvatarViewData data = AvatarViewData.builder()
                        .avatarUrl(avatarUrl)
                        .avatarResource(R.drawable.icon_default_90)
                        .avatarDefaultLoadingResource(R.drawable.icon_default_90)
                        .avatarWidth(Words2UXMetrics.purchaseDialogAvatarWidth)
                        .avatarHeight(Words2UXMetrics.purchaseDialogAvatarHeight)
                        .avatarCornerRadius(Words2UXMetrics.avatarCornerRadius)
                        .profileFrameId(frameId)
                        .forceSmallProfileFrameImage(true)
                        .letterText(letter)
                        .build();
                view.mAvatarView.loadAvatar(data);
            } else {
                // Use the Image of the only product the user purchased if there's only 1 product in the package.
                presenter.view.setIconResource(presenter.economyPackage.thumbnailImage());
            }

            // Get the quantity of this product.
            presenter.view.setQuantityText(presenter.economyPackage.products().get(0).quantity());
        }

        // Trigger the view's animation callback on next.
        presenter.view.onPackageGranted(presenter.economyPackage);

        // Track the Purchase Result.
        presenter.analytics.trackPurchaseResult(presenter.purchaseSource, granted, PurchaseResult.SUCCESS.getZTrackString());

        // Refresh the Store.
        presenter.eventBus.dispatchEvent(new Event(Event.Type.REFRESH_STORE));
    }

    @Override
    public final void onError(final Throwable throwable) {
        // The view is dismissed before any callback, whatever the error type.
        presenter.view.dismiss();
        if (throwable instanceof InsufficientInventoryException) {
            presenter.callback.onComplete(PurchaseResult.INSUFFICIENT_COIN_BALANCE);
            // Failures track the presenter's requested package, whereas success tracks the package
            // emitted by the stream.
            presenter.analytics.trackPurchaseResult(presenter.purchaseSource, presenter.economyPackage, PurchaseResult.INSUFFICIENT_COIN_BALANCE.getZTrackString());
        } else {
            if (!presenter.connectivity.isConnected()) {
                presenter.callback.onComplete(PurchaseResult.OFFLINE);
                // Offline failures are recorded as a separate offline-attempt event rather than as
                // a purchase result.
                presenter.analytics.trackOfflinePurchaseAttempt();
            } else {
                presenter.callback.onComplete(PurchaseResult.UNKNOWN);
                presenter.analytics.trackPurchaseResult(presenter.purchaseSource, presenter.economyPackage, PurchaseResult.UNKNOWN.getZTrackString());
            }
        }
    }
}
