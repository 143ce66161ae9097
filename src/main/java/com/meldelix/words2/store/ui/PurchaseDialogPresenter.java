/*
 * Runs the purchase of one package once the dialog is shown and turns the outcome into a
 * PurchaseResult for the dialog callback. buildDialogView creates the PurchaseDialogView and
 * stores it in a field, and the purchase subscriber later drives that view, so the view must be
 * built before onShow's purchase reports back. On success the view is filled in and animated, the
 * result is tracked and a store refresh event is dispatched, but the callback gets SUCCESS only
 * later, when the view reports user confirmation. On failure the view is dismissed and the error
 * is sorted into insufficient balance, offline, package mismatch or generic error, which is
 * reported and tracked.
 */
package com.meldelix.words2.store.ui;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.ForceGetPackagesUseCase;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.economy.domain.PurchasePackageUseCase;
import com.meldelix.words2.inventory.data.InsufficientInventoryException;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.user.data.User;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import rx.Subscriber;

public class PurchaseDialogPresenter extends BasePurchaseDialogPresenter {
    private PurchaseDialogView view;
    private PurchasePackageUseCase purchaseUseCase;
    private Words2ConnectivityManager connectivityManager;
    private CurrencyTaxonomyHelper taxonomyHelper;
    private final EventBus eventBus;
    /**
     * Passed unchanged as the first argument of every trackPurchaseResult call.
     */
    private boolean trackingFlag;
    /**
     * May be null; the avatar is then bound with empty picture and letter strings.
     */
    private User user;
    private Package purchasePackage;
    private final ForceGetPackagesUseCase forceGetPackagesUseCase;

    public PurchaseDialogPresenter(Package purchasePackage,
                                   PurchasePackageUseCase purchaseUseCase,
                                   Words2ConnectivityManager connectivityManager,
                                   CurrencyTaxonomyHelper taxonomyHelper,
                                   ForceGetPackagesUseCase forceGetPackagesUseCase,
                                   EventBus eventBus,
                                   boolean trackingFlag,
                                   User user,
                                   DialogMvpPresenter.DialogResultCallback<PurchaseResult> callback) {
        super(callback);
        this.purchasePackage = purchasePackage;
        this.purchaseUseCase = purchaseUseCase;
        this.connectivityManager = connectivityManager;
        this.taxonomyHelper = taxonomyHelper;
        this.trackingFlag = trackingFlag;
        this.user = user;
        this.eventBus = eventBus;
        this.forceGetPackagesUseCase = forceGetPackagesUseCase;
    }

    @NonNull
    @Override
    protected PurchaseDialogView buildDialogView() {
        // The held activity reference can return null, and the method is declared @NonNull, so it
        // throws rather than return no view.
        Activity activity = mActivity.get();
        if (activity == null) {
            throw new NullPointerException("Current Activity is null");
        }

        view = new PurchaseDialogView(this, activity);
        return view;
    }

    @Override
    public void onShow() {
        super.onShow();
        // The subscriber's callbacks use the view field, which is assigned only in
        // buildDialogView.
        purchaseUseCase.execute(purchasePackage, new Subscriber<Package>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                // Every failure path closes the dialog before the callback is told the result.
                view.dismiss();

                // This check comes first, so an insufficient balance is reported as such even when
                // the device is also offline.
                if (e instanceof InsufficientInventoryException) {
                    mCallback.onComplete(PurchaseResult.INSUFFICIENT_COIN_BALANCE);
                    taxonomyHelper.trackPurchaseResult(trackingFlag, purchasePackage, PurchaseResult.INSUFFICIENT_COIN_BALANCE.getZTrackString());
                }
                else if (!connectivityManager.isConnected()) {
                    // Any other error while offline becomes NO_CONNECTION whatever its type, and
                    // is tracked through a separate call that takes no package or result string.
                    mCallback.onComplete(PurchaseResult.NO_CONNECTION);
                    taxonomyHelper.trackOfflinePurchaseAttempt();
                }
                else {
                    // Stays GENERIC_ERROR unless an HTTP error body names the package mismatch.
                    PurchaseResult result = PurchaseResult.GENERIC_ERROR;

                    if (e instanceof HttpException) {
                        HttpException httpException = (HttpException) e;

                        try {
                            // A failure to read the body (IOException) or to parse it
                            // (JSONException) is swallowed below, leaving GENERIC_ERROR; a body
                            // such as {"error":"Package Products Do Not Match"} matches
                            // case-insensitively and gives PACKAGE_MISMATCH.
                            JSONObject jsonObject = new JSONObject(httpException.response().errorBody().string());
                            // A missing "error" key yields "unknown", which matches nothing, so
                            // result stays GENERIC_ERROR.
                            String error = jsonObject.optString("error", "unknown");

                            // The local package data is stale; reload the packages.
                            if (error.equalsIgnoreCase("package products do not match")) {
                                result = PurchaseResult.PACKAGE_MISMATCH;
                                // The reload is not awaited; PACKAGE_MISMATCH is reported right away whether or
                                // not it succeeds.
                                forceGetPackagesUseCase.execute(null);
                            }
                        } catch (IOException | JSONException ignore) {
                        }
                    }

                    // Reached for both the generic and the mismatch outcomes, so each is reported
                    // and tracked the same way.
                    mCallback.onComplete(result);
                    taxonomyHelper.trackPurchaseResult(trackingFlag, purchasePackage, result.getZTrackString());
                }
            }

            @Override
            public void onNext(Package p) {
                // Only single-product packages get a title, icon or avatar, and quantity; a
                // package with several products goes straight to the granted state with none of
                // these set.
                if (purchasePackage.products().size() == 1) {
                    final InventoryItemType type = purchasePackage.type();
                    view.showTitle(type.getDisplayNameResource());


                    // Profile frames show the user's avatar in that frame instead of the package
                    // thumbnail.
                    if (ProfileFrameUtils.isProfileFrame(purchasePackage)) {
                        String profilePicture = "";
                        String initial = "";
                        if (user != null) {
                            profilePicture = user.getProfilePictureURL();
                            initial = user.getTileDisplayLetter();
                        }
                        view.bindAvatar(profilePicture, initial, purchasePackage.products().get(0).productIdentifier());
                    } else {
                        view.setIconResource(purchasePackage.thumbnailImage());
                    }

                    // Uses the quantity of the only product, with the type's store name as the
                    // format resource.
                    view.showQuantity(type.getStoreDisplayNameResource(), purchasePackage.products().get(0).quantity());
                }

                view.onPackageGranted(purchasePackage);
                // Success is tracked with the package the use case emitted, while failures track
                // the package this presenter was built with.
                taxonomyHelper.trackPurchaseResult(trackingFlag, p, PurchaseResult.SUCCESS.getZTrackString());
                eventBus.dispatchEvent(new Event(Event.Type.REFRESH_STORE));
            }
        });
    }

    @Override
    public void onUserConfirmation() {
        // SUCCESS reaches the callback only here, after the view's dismissal animation ends; the
        // null check guards a presenter built without a callback.
        if (mCallback != null) {
            mCallback.onComplete(PurchaseResult.SUCCESS);
        }
    }

    @Override
    public void onClose() {
        // Adds nothing to the base behaviour; it only delegates.
        super.onClose();
    }
}
