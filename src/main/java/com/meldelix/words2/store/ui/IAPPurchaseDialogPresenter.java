/*
 * Drives the in-app purchase dialog. When the dialog appears, it fills in the header for
 * single-product packages, then runs two RxJava subscriptions side by side: one waits on the
 * purchase flow's grant result and one sends the start-purchase request. Either subscription can
 * end the dialog by mapping its outcome to a PurchaseResult for the base-class callback. Either
 * one also unsubscribes the shared composite, which stops the other as well. A grant hands the
 * package to the view and dispatches PACKAGE_GRANTED, and SUCCESS is reported only when the user
 * then confirms.
 */
package com.meldelix.words2.store.ui;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.data.EconomyException;
import com.meldelix.words2.economy.domain.ForceGetPackagesUseCase;
import com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase;
import com.meldelix.words2.inventory.data.InventoryItemType;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class IAPPurchaseDialogPresenter extends BasePurchaseDialogPresenter {

    /**
     * Not final, but only assigned in the constructor; both subscriptions and the grant path read
     * it.
     */
    private com.meldelix.words2.economy.domain.Package purchasePackage;
    private final GetIAPPurchaseFlowUseCase purchaseFlowUseCase;
    private final IAPStartPurchaseUseCase startPurchaseUseCase;
    private final ForceGetPackagesUseCase forceGetPackagesUseCase;

    /**
     * Assigned only in buildDialogView, so that must run before onShow or any subscriber touches
     * the view.
     */
    private PurchaseDialogView dialogView;

    /**
     * Holds both purchase subscriptions so any terminal path or onClose can cancel them together.
     * In RxJava 1 an unsubscribed composite at once unsubscribes anything added later, so one
     * instance supports a single run of onShow.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private Words2ConnectivityManager connectivityManager;
    private final EventBus eventBus;

    public IAPPurchaseDialogPresenter(com.meldelix.words2.economy.domain.Package purchasePackage,
                                      Words2ConnectivityManager connectivityManager,
                                      EventBus eventBus,
                                      GetIAPPurchaseFlowUseCase purchaseFlowUseCase,
                                      IAPStartPurchaseUseCase startPurchaseUseCase,
                                      ForceGetPackagesUseCase forceGetPackagesUseCase,
                                      DialogMvpPresenter.DialogResultCallback<PurchaseResult> callback) {
        super(callback);
        this.purchasePackage = purchasePackage;
        this.connectivityManager = connectivityManager;
        this.eventBus = eventBus;
        this.purchaseFlowUseCase = purchaseFlowUseCase;
        this.startPurchaseUseCase = startPurchaseUseCase;
        this.forceGetPackagesUseCase = forceGetPackagesUseCase;
    }

    @Override
    public void onShow() {
        super.onShow();

        // Header, icon and quantity are set here only when the package has exactly one product,
        // and the quantity comes from that first product; with zero or several products the view
        // is not touched here.
        if (this.purchasePackage.products().size() == 1) {
            InventoryItemType type = this.purchasePackage.type();
            int storeDisplayNameResource = type.getDisplayNameResource();
            this.dialogView.showTitle(storeDisplayNameResource);
            this.dialogView.setIconResource(this.purchasePackage.thumbnailImage());
            this.dialogView.showQuantity(type.getStoreDisplayNameResource(), this.purchasePackage.products().get(0).quantity());
        }

        // The flow use case is given the current Activity, and its Boolean tells whether the
        // package was granted. onCompleted stays empty because every outcome is handled in onNext
        // or onError.
        this.subscriptions.add(this.purchaseFlowUseCase.execute(this.getActivity(), new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                IAPPurchaseDialogPresenter.this.dialogView.dismiss();
                if (e instanceof EconomyException) {
                    int responseCode = ((EconomyException) e).getResponseCode();
                    // EconomyException codes map as 1 to CANCELLED, 4 to ITEM_UNAVAILABLE, 6 to
                    // PRECONDITION_FAILED and any other code to GENERIC_ERROR. For example, code 4
                    // dismisses the dialog and reports ITEM_UNAVAILABLE.
                    if (responseCode != 1) {
                        if (responseCode != 4) {
                            if (responseCode != 6) {
                                IAPPurchaseDialogPresenter.this.mCallback.onComplete(PurchaseResult.GENERIC_ERROR);
                            } else {
                                IAPPurchaseDialogPresenter.this.mCallback.onComplete(PurchaseResult.PRECONDITION_FAILED);
                            }
                        } else {
                            IAPPurchaseDialogPresenter.this.mCallback.onComplete(PurchaseResult.ITEM_UNAVAILABLE);
                        }
                    } else {
                        IAPPurchaseDialogPresenter.this.mCallback.onComplete(PurchaseResult.CANCELLED);
                    }
                } else if (e instanceof HttpException) {
                    // Only HTTP 412 becomes PRECONDITION_FAILED; any other status, such as 500, is
                    // GENERIC_ERROR.
                    if (((HttpException)e).code() != 412) {
                        IAPPurchaseDialogPresenter.this.mCallback.onComplete(PurchaseResult.GENERIC_ERROR);
                    } else {
                        IAPPurchaseDialogPresenter.this.mCallback.onComplete(PurchaseResult.PRECONDITION_FAILED);
                    }
                } else {
                    // Any other throwable counts as NO_CONNECTION only if the connectivity manager
                    // reports no connection at that moment; otherwise it is GENERIC_ERROR.
                    if (!IAPPurchaseDialogPresenter.this.connectivityManager.isConnected()) {
                        IAPPurchaseDialogPresenter.this.mCallback.onComplete(PurchaseResult.NO_CONNECTION);
                    } else {
                        IAPPurchaseDialogPresenter.this.mCallback.onComplete(PurchaseResult.GENERIC_ERROR);
                    }
                }
                // Unsubscribing the composite also cancels the start-purchase subscription, so it
                // cannot report a second result after this one.
                IAPPurchaseDialogPresenter.this.subscriptions.unsubscribe();
            }

            @Override
            public void onNext(Boolean granted) {
                // A grant keeps the dialog open and lets the view show the granted package; no
                // callback fires here, and SUCCESS is sent later from onUserConfirmation. A false
                // value dismisses and reports GENERIC_ERROR.
                if (granted.booleanValue()) {
                    IAPPurchaseDialogPresenter.this.dialogView.onPackageGranted(IAPPurchaseDialogPresenter.this.purchasePackage);
                    IAPPurchaseDialogPresenter.this.eventBus.dispatchEvent(new Event(Event.Type.PACKAGE_GRANTED));
                } else {
                    IAPPurchaseDialogPresenter.this.dialogView.dismiss();
                    IAPPurchaseDialogPresenter.this.mCallback.onComplete(PurchaseResult.GENERIC_ERROR);
                }
                IAPPurchaseDialogPresenter.this.subscriptions.unsubscribe();
            }
        }));

        // Sends the purchase request for the same package; this runs alongside the flow
        // subscription above, not after it.
        this.subscriptions.add(this.startPurchaseUseCase.execute(this.purchasePackage, new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Starts as GENERIC_ERROR and changes only when an HTTP error body parses as JSON
                // and its "error" field matches. Non-HTTP errors, unreadable bodies and other
                // reasons all stay GENERIC_ERROR.
                PurchaseResult purchaseResult = PurchaseResult.GENERIC_ERROR;
                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    try {
                        String responseBody = responseBodyString(responseErrorBody(httpException.response()));
                        JSONObject jsonObject = new JSONObject(responseBody);
                        // A missing "error" field becomes "unknown", which never matches the
                        // mismatch text below.
                        String errorReason = jsonObject.optString("error", "unknown");

                        // The match ignores case, so {"error":"Package Products Do Not Match"}
                        // yields PACKAGE_MISMATCH, while {"error":"expired"} stays GENERIC_ERROR.
                        if (errorReason.equalsIgnoreCase("package products do not match")) {
                            purchaseResult = PurchaseResult.PACKAGE_MISMATCH;
                            // On a mismatch the package list is force-refreshed with a null
                            // argument, outside the composite, so the unsubscribe below does not
                            // cancel it.
                            IAPPurchaseDialogPresenter.this.forceGetPackagesUseCase.execute(null);
                        }

                    } catch (java.io.IOException ex) {
                        // ignore error body
                    } catch (org.json.JSONException ex) {
                        // ignore error body
                    }
                }
                // For each failure here, the dismiss comes before the callback, in the same order
                // the flow subscriber uses.
                IAPPurchaseDialogPresenter.this.dialogView.dismiss();
                IAPPurchaseDialogPresenter.this.mCallback.onComplete(purchaseResult);
                IAPPurchaseDialogPresenter.this.subscriptions.unsubscribe();
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // True is not a final outcome: the dialog stays open and waits for the flow
                // subscription to report the grant. Only false ends the dialog, with
                // GENERIC_ERROR.
                if (!aBoolean) {
                    IAPPurchaseDialogPresenter.this.dialogView.dismiss();
                    IAPPurchaseDialogPresenter.this.mCallback.onComplete(PurchaseResult.GENERIC_ERROR);
                    IAPPurchaseDialogPresenter.this.subscriptions.unsubscribe();
                }
            }
        }));
    }

    // Reads the body through SafeDK, which logs and times the call and may switch the SDK off.
    private static String responseBodyString(ResponseBody body) throws IOException {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/ResponseBody;->string()Ljava/lang/String;");
        // When the okhttp3 SDK is switched off, the body is left unread and the object DexBridge
        // generates for a String goes to the JSON parser instead.
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("okhttp3", "Lokhttp3/ResponseBody;->string()Ljava/lang/String;");
        // If string() throws IOException, stopMeasure is skipped and the exception reaches the
        // caller, which ignores it and keeps GENERIC_ERROR.
        String string = body.string();
        startTimeStats.stopMeasure("Lokhttp3/ResponseBody;->string()Ljava/lang/String;");
        return string;
    }

    // Gets the error body through SafeDK; null when the SDK is switched off.
    private static ResponseBody responseErrorBody(Response<?> response) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Response;->errorBody()Lokhttp3/ResponseBody;");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("retrofit2", "Lretrofit2/Response;->errorBody()Lokhttp3/ResponseBody;");
        // Same timing bracket as for the body read, around errorBody() alone.
        ResponseBody body = response.errorBody();
        startTimeStats.stopMeasure("Lretrofit2/Response;->errorBody()Lokhttp3/ResponseBody;");
        return body;
    }

    @Override
    public void onClose() {
        super.onClose();
        // Runs after the base close, so results arriving after the dialog closes reach neither the
        // view nor the callback.
        this.subscriptions.unsubscribe();
    }

    @NonNull
    @Override
    protected PurchaseDialogView buildDialogView() {
        // mActivity comes from the base class, and its get() can give null once the Activity is
        // gone. Then no view is built and a NullPointerException with a message is thrown, instead
        // of returning null against @NonNull.
        Activity activity = this.mActivity.get();
        if (activity != null) {
            this.dialogView = new PurchaseDialogView(this, activity);
            return this.dialogView;
        }
        throw new NullPointerException("Current Activity is null");
    }

    @Override
    public void onUserConfirmation() {
        // Unlike the error paths, this one checks mCallback for null before reporting SUCCESS.
        if (this.mCallback != null) {
            this.mCallback.onComplete(PurchaseResult.SUCCESS);
        }
    }

}
