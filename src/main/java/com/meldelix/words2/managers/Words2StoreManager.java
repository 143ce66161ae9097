/*
 * Coordinates in-app purchases and free rewards for hindsight packs and the no-ads item, and reads
 * and spends hindsight inventory. Purchase and reward requests look up the economy Item by code.
 * They either hand it to the economy manager or dispatch a failure PurchaseEvent. Outcomes come
 * back through the EventBus to onEventDispatched, which clears the shared purchaseInProgress flag,
 * updates user preferences, logs analytics and shows an error dialog on the UI thread. When there
 * is no live activity, a flag defers the error until checkShouldShowErrorDialogOnResume is called;
 * the nested enum supplies per-item analytics fields, and a private check gates the hindsight
 * intro reprompt.
 */
package com.meldelix.words2.managers;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.meldelix.sdk.economy.model.Item;
import com.meldelix.sdk.economy.model.Price;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.economy.Words2MecoGood;
import com.meldelix.words2.economy.Words2MecoItem;
import com.meldelix.words2.events.PurchaseEvent;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;

import java.util.Currency;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Each constructed instance registers itself with the EventBus singleton in its constructor, so it
 * starts receiving purchase events as soon as it is created.
 */
public class Words2StoreManager implements IEventHandler{
    private static final String TAG = Words2StoreManager.class.getSimpleName();

    /**
     * Set when a purchase is handed to the economy manager, and cleared in onEventDispatched when
     * an event arrives for a hindsight pack or NO_ADS_IAP. While it is set, both purchase and
     * reward attempts are refused.
     */
    private boolean purchaseInProgress;
    /**
     * Type of the last NO_ADS_IAP event that was handled; used to drop a repeat of the same
     * non-failure outcome.
     */
    private Type lastEventType;
    private boolean showErrorDialogOnResume; // if store manager does not have current activity reference, then show errors on resume

    /**
     * Registers for the six purchase outcome types only. REWARD_VIRTUAL_FAILED, which
     * attemptToRewardVirtualItem dispatches, is not among them.
     */
    public Words2StoreManager() {
        EventBus.getInstance().registerEvent(new Type[] {
                Type.PURCHASE_CANCELLED,
                Type.PURCHASE_FAILED,
                Type.PURCHASE_FINISHED,
                Type.PURCHASE_PENDING,
                Type.PURCHASE_SUCCEEDED,
                Type.PURCHASE_WARNING,
        }, this);
    }

    /**
     * Replays a deferred purchase failure once. The flag is cleared before dispatch, so if there
     * is still no live activity the handler just sets it again. The replayed event always names
     * NO_ADS_IAP, so it takes the no-ads failure path, which reports an exception and counts
     * "purchase_failed" again.
     */
    public void checkShouldShowErrorDialogOnResume(){
    	if (this.showErrorDialogOnResume) {
    		this.showErrorDialogOnResume = false;
    		EventBus.getInstance().dispatchEvent(new PurchaseEvent(Type.PURCHASE_FAILED, Words2MecoItem.NO_ADS_IAP));
    	}
    }
    
    /**
     * Starts a real-money purchase. Returns false only when another purchase is already in
     * progress. A missing catalog item still returns true, and the failure is reported through a
     * PURCHASE_FAILED event instead.
     */
    public boolean attemptToPurchaseIAP(Words2MecoItem mecoItem) {
        boolean success = true;
        
        if (purchaseInProgress) {
        	// Ignore this additional purchase attempt and post a PURCHASE_FAILED event saying it's in progress.
        	EventBus.getInstance().dispatchEvent(new PurchaseEvent(Type.PURCHASE_FAILED, mecoItem));
        	success = false;
        } else {
            // Set before the item lookup and never cleared in this method, including on the
            // missing-item path; clearing is left to onEventDispatched.
            purchaseInProgress = true;
            // Get the Item from the EconomyManager
	        Item item = Words2Application.getInstance().getEconomyManager().getItemByCode(mecoItem.getItemCode());
	        
	        // If we don't have anything, then there is an error.
	        if (item == null) {
	        	EventBus.getInstance().dispatchEvent(new PurchaseEvent(Type.PURCHASE_FAILED, mecoItem));
	        } else {
                // The empty map passes no extra purchase parameters. The outcome arrives later as
                // a PurchaseEvent on the bus.
                Words2Application.getInstance().getEconomyManager().purchase(item, new HashMap<String,Object>());
	        }
        }
        return success;
    }

    /**
     * Grants one unit of an item without payment. Unlike attemptToPurchaseIAP, it only reads
     * purchaseInProgress and never sets it. Returns false when a purchase is in progress or the
     * item code is unknown, and true once rewardVirtual has been called.
     */
    public boolean attemptToRewardVirtualItem(Words2MecoItem mecoItem) {
        boolean success = true;
        
        // Analytics here always use the free-hindsight entry, whatever item is passed in.
        Words2MecoGoodTrackingData tracking = Words2MecoGoodTrackingData.HINDSIGHT_FREE_DATA;
        
        if (purchaseInProgress) {
            // Ignore this additional purchase attempt and post a REWARD_VIRTUAL_FAILED event saying it's in progress.
            EventBus.getInstance().dispatchEvent(new PurchaseEvent(Type.REWARD_VIRTUAL_FAILED, mecoItem));
            Words2ZTrackHelper zTrackHelper = Words2ZTrackHelper.getInstance();
            // Counted as a failed transaction with the reason purchase_in_progress; the two
            // trailing arguments are left null.
            zTrackHelper.countGoodsTransaction(
                    mecoItem.getItemCode(),
                    tracking.getPhylum(Words2MecoGoodTrackingData.TrackAction.PURCHASE),
                    "failure",
                    "purchase_in_progress",
                    null,
                    null);
            success = false;
        } else {
            // Get the Item from the EconomyManager
            Item item = Words2Application.getInstance().getEconomyManager().getItemByCode(mecoItem.getItemCode());
            
            // If we don't have anything, then there is an error.
            if (item == null) {
                EventBus.getInstance().dispatchEvent(new PurchaseEvent(Type.REWARD_VIRTUAL_FAILED, mecoItem));
                
                // Reported to the app's exception sink rather than thrown, so the caller only sees
                // the false return.
                Words2Application.getInstance().caughtException(new IllegalArgumentException("Item not found: " + mecoItem.getItemCode()));

                Words2ZTrackHelper zTrackHelper = Words2ZTrackHelper.getInstance();
                zTrackHelper.countGoodsTransaction(
                        mecoItem.getItemCode(),
                        tracking.getPhylum(Words2MecoGoodTrackingData.TrackAction.PURCHASE),
                        "failure",
                        "item_not_found",
                        null,
                        null);
                
                success = false;
            } else {
                // Quantity is fixed at one unit per call.
                Words2Application.getInstance().getEconomyManager().getHelper().rewardVirtual(item, 1);
            }
        }
        return success;
    }

    /**
     * Builds the label for a store button. For a dollar-symbol price of 0.99 the result is
     * "$0.99", with two decimals from String.format in the default locale. For any other symbol it
     * is the no_ads_buy string. Returns null when the item or its localized price is missing, or
     * when the currency code is rejected.
     */
    public String getPriceText(Context context, Words2MecoItem mecoItem){
        String priceText = null;
        StringBuilder priceBuilder = new StringBuilder();
        
        Item theItem = Words2Application.getInstance().getEconomyManager().getItemByCode(mecoItem.getItemCode());
        if (theItem != null) {
            Price itemPrice = theItem.getLocalizedPrice();
            if (itemPrice != null) {
                try {
                    // Currency.getInstance throws IllegalArgumentException for a code it does not
                    // recognise, which is caught below. getSymbol uses the default locale, so
                    // whether a currency shows as "$" can depend on the device locale.
                    String currencySymbol =  Currency.getInstance(itemPrice.getCurrencyCode()).getSymbol();
                    
                    // Only dollar prices are shown with their amount; any other currency gets the generic buy label.
                    if (currencySymbol.equals("$")) {
                        priceBuilder.append(currencySymbol);
                        // The amount comes from the Price as a double and is rounded to two
                        // decimal places by the format pattern.
                        priceBuilder.append(String.format("%.2f", itemPrice.getPriceAsDouble()));
                        priceText = priceBuilder.toString();
                    } else {
                        priceText = context.getResources().getString(R.string.no_ads_buy);
                    }
                } catch (IllegalArgumentException ex) {
                	// Wraps the exception's cause together with the price and currency code for
                	// diagnosis; priceText stays null.
                	RuntimeException huhException = new RuntimeException("Price was: " + itemPrice + " Currency Code was: " + itemPrice.getCurrencyCode(), ex.getCause());
                    Words2Application.getInstance().caughtException(huhException);
                }
            }
        }
        
        
        return priceText;
    }
    
    /**
     * Both per-pool counts query the IAP manager by good code with a null second argument, whereas
     * the trial count in showHindsightDialogIfAppropriate passes a DB count key.
     */
    public int getFreeHindsightInventoryCount() {
        return Words2IAPManager.getInstance().getInventoryCount("hindsight_free_good", null);
    }

    public int getPaidHindsightInventoryCount() {
        return Words2IAPManager.getInstance().getInventoryCount("hindsight", null);
    }
    public int getHindsightInventoryCount() {
        // Sum of free and paid units; for example, 2 free and 3 paid gives 5.
        return getFreeHindsightInventoryCount() + getPaidHindsightInventoryCount();
    }

    /**
     * Spends one hindsight, drawing from the free stock first and from paid only when no free
     * units remain. With 2 free and 3 paid, three calls leave 0 free and 2 paid. Failures,
     * including an empty inventory, are reported to the exception sink and not thrown, so callers
     * should check getHindsightInventoryCount first.
     */
    public void consumeHindsight() {
        if (getFreeHindsightInventoryCount() > 0) {
            // A false return means the spend did not go through; it is reported but not retried.
            boolean spendSuccess = Words2IAPManager.getInstance().spendInventoryGood(Words2MecoGood.HINDSIGHT_FREE, 1);
            if (!spendSuccess) {
                IllegalStateException huhException = new IllegalStateException("Consuming free hindsight failed.");
                Words2Application.getInstance().caughtException(huhException);
            }
        } else if (getPaidHindsightInventoryCount() > 0) {
            boolean spendSuccess = Words2IAPManager.getInstance().spendInventoryGood(Words2MecoGood.HINDSIGHT_PAID, 1);

            if (!spendSuccess) {
                IllegalStateException huhException = new IllegalStateException("Consuming paid hindsight failed.");
                Words2Application.getInstance().caughtException(huhException);
            }
        } else {
            IllegalStateException huhException = new IllegalStateException("Consuming hindsight failed. May have tried to consume without checking inventory count.");
            Words2Application.getInstance().caughtException(huhException);
        }
    }

    /** If it's an appropriate time, show a dialog for hindsight IAP purchase */
    public int showHindsightDialogIfAppropriate(int promptSource) {
        // Returns 1 only when the intro reprompt is queued. The trial-over branch can queue a
        // dialog yet still returns 0.
        boolean shownDialog = false;
        if (Words2Config.isHindsightFeatureEnabled()) {
            // The intro reprompt takes priority, and the trial-over branch is only evaluated when
            // the reprompt is not shown.
            if (shouldShowHindsightReprompt(promptSource)) {
                // hindsight intro dialog
                Words2Callbacks.queueGameboardDialogWithId(1, 31);
                shownDialog = true;
            } else {
                Words2UserPreferences userPrefs = Words2Application.getInstance().getUserCenter().getUserPreferences();
                // True while the trial good still has a positive count under its DB count key.
                boolean shouldShowDialog = Words2IAPManager.getInstance().getInventoryCount(Words2MecoGood.HINDSIGHT_TRIAL.getCode(), Words2MecoGood.HINDSIGHT_TRIAL.getDBCountKey()) > 0;
                // The last clause requires the free trial not to be completed, which makes the
                // first clause true whenever it matters. So the dialog is queued exactly when the
                // trial is not completed, the trial count is positive and no free or paid
                // hindsight remains.
                if ((!Words2Application.getInstance().getEconomyManager().hasCompletedHindsightFreeTrial() ||
                        !userPrefs.hasSeenHindsightDepletedDialog()) &&
                     shouldShowDialog && getHindsightInventoryCount() == 0 &&
                         !Words2Application.getInstance().getEconomyManager().hasCompletedHindsightFreeTrial()) {
                    // free trial used up
                    Words2Callbacks.queueGameboardDialogWithId(2, 31);
                    // Recorded on the economy manager right after the dialog is queued, in the
                    // same branch.
                    Words2Application.getInstance().getEconomyManager().markHindsightFreeTrialOver();
                }
            }
        }
        return shownDialog ? 1 : 0;
    }

    /**
     * Handles purchase results. Every registered type is a purchase type, so the event is cast to
     * PurchaseEvent. Only the three hindsight packs and NO_ADS_IAP are acted on, and for those
     * purchaseInProgress is cleared on any outcome. Succeeded, pending and warning outcomes
     * otherwise do nothing for the packs.
     */
    @Override
    public void onEventDispatched(Event evt) {

        if (evt != null) {
            PurchaseEvent purEvt = (PurchaseEvent)evt;

            // Only react for items that are handled here
            switch (purEvt.item) {
                case HINDSIGHT_IAP_STARTER_PACK:
                case HINDSIGHT_IAP_VALUE_PACK:
                case HINDSIGHT_IAP_SMALL_PACK:
                    Event.Type eventType = evt.getEventType();
                    Words2MecoItem mecoItem = purEvt.item;
                    // Cleared for every outcome type of a hindsight pack, before the
                    // outcome-specific work.
                    purchaseInProgress = false;
                    switch (eventType) {
                        // A finished pack purchase ends the free-trial state and resets the seen
                        // flag of the depleted dialog.
                        case PURCHASE_FINISHED:
                            Words2Application.getInstance().getEconomyManager().markHindsightFreeTrialOver();
                            Words2Application.getInstance().getUserCenter().getUserPreferences().resetHindsightDepletedDialogSeen();
                            break;
                        case PURCHASE_FAILED:
                            Words2UXBaseActivity currentActivity = Words2Application.getInstance().getCurrentActivity();
                            // The dialog needs a live activity and is built on its UI thread.
                            // Without one, the error is deferred through showErrorDialogOnResume
                            // and later replayed as a NO_ADS_IAP failure.
                            if (currentActivity != null && !currentActivity.isDestroyed()) {
                                currentActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final String titleString = currentActivity.getResources().getString(R.string.store_error_dialog_title);
                                        final String bodyString = currentActivity.getResources().getString(R.string.store_purchase_failure);
                                        final String positiveButtonString = currentActivity.getResources().getString(R.string.common_dialog_ok);

                                        Words2ZTrackHelper zTrackHelper;
                                        // mecoItem is always one of the three packs at this point,
                                        // so the failed purchase flow is always counted here.
                                        switch (mecoItem) {
                                            case HINDSIGHT_IAP_STARTER_PACK:
                                            case HINDSIGHT_IAP_VALUE_PACK:
                                            case HINDSIGHT_IAP_SMALL_PACK:
                                                zTrackHelper = Words2ZTrackHelper.getInstance();
                                                zTrackHelper.countHindsightPurchaseFlow("failed");
                                                break;
                                        }

                                        BasicConfirmationDialogData data = new BasicConfirmationDialogData(currentActivity,
                                                titleString,
                                                null,
                                                0,
                                                bodyString,
                                                positiveButtonString,
                                                null);
                                        // errorDialogShowing is read and written here and in the
                                        // listeners, all on the UI thread. It keeps a second error
                                        // dialog from opening while one shown by this class is
                                        // still up.
                                        if (!errorDialogShowing) {
                                            ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
                                            builder.setBasicData(data);
                                            builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // Dismissing does not fire the cancel listener, so
                                                    // the flag has to be cleared here as well as in
                                                    // onCancel.
                                                    getDialog().dismiss();
                                                    errorDialogShowing = false;
                                                }
                                            });
                                            Dialog dialog = builder.getResult();
                                            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                                @Override
                                                public void onCancel(DialogInterface dialogInterface) {
                                                    errorDialogShowing = false;
                                                }
                                            });
                                            dialog.show();
                                            // Set after show(); the OK click and the cancel path
                                            // both clear it again.
                                            errorDialogShowing = true;
                                        }
                                    }
                                });
                            } else {
                                showErrorDialogOnResume = true;
                            }

                            // Analytics and the exception report run whether a dialog was
                            // scheduled or deferred.
                            Words2MecoGoodTrackingData tracking = Words2MecoGoodTrackingData.getTrackingDataForItem(mecoItem);
                            if (tracking != null) {
                                Words2ZTrackHelper zTrackHelper = Words2ZTrackHelper.getInstance();
                                zTrackHelper.countGoodsTransaction(
                                        Words2MecoItem.HINDSIGHT_IAP_FREE_TRIAL.getItemCode(),
                                        tracking.getPhylum(Words2StoreManager.Words2MecoGoodTrackingData.TrackAction.PURCHASE),
                                        "meco_error",
                                        "purchase_in_progress",
                                        null,
                                        null);

                            }

                            Exception ex = new Exception("Tried to buy HINDSIGHT but something went wrong in MECO, status of No ads IAP:" +
                                    Words2Application.getInstance().getUserCenter().getUserPreferences().getStatusOfIAP(Words2MecoGood.HINDSIGHT_PAID));

                            Words2Application.getInstance().caughtException(ex);

                            break;
                        case PURCHASE_CANCELLED:
                            // Maps each pack straight to its tracking entry; for these three items
                            // the result matches getTrackingDataForItem.
                            Words2MecoGoodTrackingData tracking1 = null;
                            switch (mecoItem) {
                            case HINDSIGHT_IAP_STARTER_PACK:
                                tracking1 = Words2MecoGoodTrackingData.HINDSIGHT_PAID_STARTER_PACK_DATA;
                                break;
                            case HINDSIGHT_IAP_VALUE_PACK:
                                tracking1 = Words2MecoGoodTrackingData.HINDSIGHT_PAID_VALUE_PACK_DATA;
                                break;
                            case HINDSIGHT_IAP_SMALL_PACK:
                                tracking1 = Words2MecoGoodTrackingData.HINDSIGHT_PAID_SMALL_PACK_DATA;
                                break;
                            }
                            if (tracking1 != null) {
                                Words2ZTrackHelper zTrackHelper = Words2ZTrackHelper.getInstance();
                                zTrackHelper.countGoodsTransaction(
                                        Words2MecoItem.HINDSIGHT_IAP_FREE_TRIAL.getItemCode(),
                                        tracking1.getPhylum(Words2StoreManager.Words2MecoGoodTrackingData.TrackAction.PURCHASE),
                                        "failure",
                                        "cancelled",
                                        null,
                                        null);
                            }
                            break;
                    }
                    break;


                case NO_ADS_IAP:
                    Event.Type eventType1 = evt.getEventType();
                    // Cleared even when the event is then skipped below as a repeat.
                    purchaseInProgress = false;
                    
                    // Failures are always handled, while other types are handled only when they
                    // differ from the last handled type. For example, FINISHED then FINISHED
                    // counts "purchased" once, but FAILED then FAILED reports and shows the dialog
                    // twice. SUCCEEDED, PENDING and WARNING only update lastEventType.
                    if (eventType1 == Event.Type.PURCHASE_FAILED || eventType1 != lastEventType) {
                        lastEventType = eventType1;
                        switch (eventType1) {
                            case PURCHASE_FINISHED:
                                // A finished no-ads purchase turns ads off in user preferences.
                                Words2Application.getInstance().getUserCenter().getUserPreferences().updateShouldShowAds(false);
                                Words2ZTrackHelper zTrackHelper = Words2ZTrackHelper.getInstance();
                                zTrackHelper.countRemoveAdsStoreUserAction("purchased");
                                break;
                            case PURCHASE_FAILED:
                                Exception ex = new Exception("Tried to buy NO_ADS but something went wrong in MECO, status of No ads IAP:" +
                                        Words2Application.getInstance().getUserCenter().getUserPreferences().getStatusOfIAP(Words2MecoGood.NO_ADS_IAP));
                                Words2Application.getInstance().caughtException(ex);
                                // Set up the appropriate error for the current state
                                Words2UXBaseActivity currentActivity = Words2Application.getInstance().getCurrentActivity();
                                // Same live-activity check and deferral as the hindsight failure
                                // path. Here the exception is reported before the dialog is
                                // scheduled.
                                if (currentActivity != null && !currentActivity.isDestroyed()) {
                                    currentActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String titleString = currentActivity.getResources().getString(R.string.store_error_dialog_title);
                                            String bodyString = currentActivity.getResources().getString(R.string.store_purchase_failure);

                                            final String positiveButtonString = currentActivity.getResources().getString(R.string.common_dialog_ok);

                                            BasicConfirmationDialogData data = new BasicConfirmationDialogData(currentActivity,
                                                    titleString,
                                                    null,
                                                    0,
                                                    bodyString,
                                                    positiveButtonString,
                                                    null);
                                            if (!errorDialogShowing) {
                                                ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
                                                builder.setBasicData(data);
                                                builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        getDialog().dismiss();
                                                        errorDialogShowing = false;
                                                    }
                                                });
                                                Dialog dialog = builder.getResult();
                                                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                                    @Override
                                                    public void onCancel(DialogInterface dialogInterface) {
                                                        errorDialogShowing = false;
                                                    }
                                                });
                                                dialog.show();
                                                errorDialogShowing = true;
                                            }
                                        }
                                    });
                                } else {
                                    showErrorDialogOnResume = true;
                                }
                                // Counted after the dialog is scheduled or deferred, so it is
                                // recorded in both cases.
                                zTrackHelper = Words2ZTrackHelper.getInstance();
                                zTrackHelper.countRemoveAdsStoreUserAction("purchase_failed");
                                break;
                            case PURCHASE_CANCELLED:
                                zTrackHelper = Words2ZTrackHelper.getInstance();
                                zTrackHelper.countRemoveAdsStoreUserAction("purchase_canceled");
                                break;
                        }
                    }
                    break;



                default:
                    // ignore everything else.
                    break;

            }
        }
    }

    // Needed to prevent multiple dialogs from showing up at once.
    boolean errorDialogShowing;

    /**
     * Analytics descriptors for hindsight goods. The String fields hold single values, while the
     * String[] fields are indexed by TrackAction ordinal, so index 0 holds the PURCHASE value. The
     * free entry differs from the paid ones only in phylum and ecoPhylum, and the three paid packs
     * carry identical data.
     */
    public static enum Words2MecoGoodTrackingData {
        // Hindsight purchase data
        HINDSIGHT_FREE_DATA(
                "hindsight",                                         // trackingName
                Words2AnalyticsConstants.HINDSIGHT_KINGDOM,          // kingdom
                Words2AnalyticsConstants.HINDSIGHT_FREE_PHYLUM,      // phylum
                Words2AnalyticsConstants.HINDSIGHT_ECO_KINGDOM,      // ecoKingdom
                Words2AnalyticsConstants.HINDSIGHT_FREE_ECO_PHYLUM,  // ecoPhylum
                "consumable",                                        // itemType
                "hindsight",                                         // currencyName
                Words2AnalyticsConstants.HINDSIGHT_ECO_GENUS),       // ecoGenus

        HINDSIGHT_PAID_STARTER_PACK_DATA(
                "hindsight",                                         // trackingName
                Words2AnalyticsConstants.HINDSIGHT_KINGDOM,          // kingdom
                Words2AnalyticsConstants.HINDSIGHT_PAID_PHYLUM,      // phylum
                Words2AnalyticsConstants.HINDSIGHT_ECO_KINGDOM,      // ecoKingdom
                Words2AnalyticsConstants.HINDSIGHT_PAID_ECO_PHYLUM,  // ecoPhylum
                "consumable",                                        // itemType
                "hindsight",                                         // currencyName
                Words2AnalyticsConstants.HINDSIGHT_ECO_GENUS),       // ecoGenus

        HINDSIGHT_PAID_VALUE_PACK_DATA(
                "hindsight",                                         // trackingName
                Words2AnalyticsConstants.HINDSIGHT_KINGDOM,          // kingdom
                Words2AnalyticsConstants.HINDSIGHT_PAID_PHYLUM,      // phylum
                Words2AnalyticsConstants.HINDSIGHT_ECO_KINGDOM,      // ecoKingdom
                Words2AnalyticsConstants.HINDSIGHT_PAID_ECO_PHYLUM,  // ecoPhylum
                "consumable",                                        // itemType
                "hindsight",                                         // currencyName
                Words2AnalyticsConstants.HINDSIGHT_ECO_GENUS),       // ecoGenus

        HINDSIGHT_PAID_SMALL_PACK_DATA(
                "hindsight",                                         // trackingName
                Words2AnalyticsConstants.HINDSIGHT_KINGDOM,          // kingdom
                Words2AnalyticsConstants.HINDSIGHT_PAID_PHYLUM,      // phylum
                Words2AnalyticsConstants.HINDSIGHT_ECO_KINGDOM,      // ecoKingdom
                Words2AnalyticsConstants.HINDSIGHT_PAID_ECO_PHYLUM,  // ecoPhylum
                "consumable",                                        // itemType
                "hindsight",                                         // currencyName
                Words2AnalyticsConstants.HINDSIGHT_ECO_GENUS),       // ecoGenus
        ;

        // Single values of each tracking entry
        public final String itemType;
        public final String currencyName;
        public final String trackingName;

        // Collections of values sharing the same index, representing actions to be taken
        private final String[] kingdomValues;
        private final String[] phylumValues;
        private final String[] ecoKingdomValues;
        private final String[] ecoPhylumValues;
        private final String[] ecoGenusValues;


        /**
         * Ordinals index the value arrays. A new constant needs an element at its index in each
         * array, or the getters return null for it.
         */
        private enum TrackAction {
            PURCHASE,
        }

        /**
         * Arrays are stored as given and not copied, so constants built from the same array share
         * that one instance.
         */
        Words2MecoGoodTrackingData(String trackingName, String[] kingdomValues, String[] phylumValues, String[] ecoKingdomValues, String[] ecoPhylumValues, String itemType, String currencyName, String[] ecoGenusValues) {
            this.trackingName = trackingName;
            this.kingdomValues = kingdomValues;
            this.phylumValues = phylumValues;
            this.ecoKingdomValues = ecoKingdomValues;
            this.ecoPhylumValues = ecoPhylumValues;
            this.itemType = itemType;
            this.currencyName = currencyName;
            this.ecoGenusValues = ecoGenusValues;
        }

        /**
         * This and the getters below use the same bounds-checked lookup. PURCHASE has ordinal 0,
         * so an empty array yields null instead of throwing.
         */
        public String getKingdom(TrackAction action) {
            return action.ordinal() < kingdomValues.length ? kingdomValues[action.ordinal()] : null;
        }

        public String getPhylum(TrackAction action) {
            return action.ordinal() < phylumValues.length ? phylumValues[action.ordinal()] : null;
        }

        public String getEcoKingdom(TrackAction action) {
            return action.ordinal() < ecoKingdomValues.length ? ecoKingdomValues[action.ordinal()] : null;
        }

        public String getEcoPhylum(TrackAction action) {
            return action.ordinal() < ecoPhylumValues.length ? ecoPhylumValues[action.ordinal()] : null;
        }
        public String getEcoGenus(TrackAction action) {
            return action.ordinal() < ecoGenusValues.length ? ecoGenusValues[action.ordinal()] : null;
        }

        /**
         * The spend item maps to the starter-pack entry, and the spend-free item to the free entry
         * alongside the free trial. Any other item, such as NO_ADS_IAP, yields null, which callers
         * check before use.
         */
        public static Words2MecoGoodTrackingData getTrackingDataForItem(Words2MecoItem item) {
            Words2MecoGoodTrackingData trackingData=null;
            switch (item) {
                case HINDSIGHT_IAP_SPEND_ITEM:
                case HINDSIGHT_IAP_STARTER_PACK:
                    trackingData = Words2MecoGoodTrackingData.HINDSIGHT_PAID_STARTER_PACK_DATA;
                    break;
                case HINDSIGHT_IAP_VALUE_PACK:
                    trackingData = Words2MecoGoodTrackingData.HINDSIGHT_PAID_VALUE_PACK_DATA;
                    break;
                case HINDSIGHT_IAP_SMALL_PACK:
                    trackingData = Words2MecoGoodTrackingData.HINDSIGHT_PAID_SMALL_PACK_DATA;
                    break;
                case HINDSIGHT_IAP_FREE_TRIAL:
                case HINDSIGHT_IAP_SPEND_FREE_ITEM:
                    trackingData = Words2MecoGoodTrackingData.HINDSIGHT_FREE_DATA;
                    break;

            }
            return trackingData;
        }

        /**
         * Every hindsight good maps to "hindsights", and any other good gets the empty string.
         */
        public static String getEcoCurrencyForGood(Words2MecoGood good) {
            String ecoCurrency = "";
            switch (good) {
                case HINDSIGHT_FREE:
                case HINDSIGHT_PAID:
                case HINDSIGHT_TRIAL:
                case HINDSIGHT_TRIAL_OVER:
                    ecoCurrency = "hindsights";
                    break;
            }
            return ecoCurrency;
        }
    }

    /**
     * Callback contract with one method per purchase outcome, each receiving the item concerned.
     */
    public interface Words2PurchaseResultListener {
        public void transactionSucceed(Words2MecoItem item);

        public void transactionFailed(Words2MecoItem item);

        public void transactionCanceled(Words2MecoItem item);

        public void transactionFinished(Words2MecoItem item);

        public void transactionPending(Words2MecoItem item);
    }

    /**
     * Decides whether the hindsight intro may be shown again, and every condition must hold. The
     * cooldown is the configured hours converted to milliseconds; for example, 24 hours is
     * 86,400,000 ms, and the check passes only when the current time is strictly later than the
     * last showing plus that.
     */
    private boolean shouldShowHindsightReprompt(int promptSource) {
        final int hindsightRepromptAmount = Words2Config.getHindsightRepromptMaxViewsAmount();
        final int coolDownHindsightInHours = Words2Config.getHindsightRepromptCoolDownInHours();
        Words2UserPreferences userPrefs = Words2Application.getInstance().getUserCenter().getUserPreferences();

        // Compares the stored view count with the configured maximum; with a maximum of 3, views 0
        // through 2 still allow the prompt.
        boolean timesViewedAllowed = userPrefs.getNumberOfTimesSeenHindsightIntroPrompt()  < hindsightRepromptAmount;
        long lastTime = userPrefs.getLastTimeSawHindsightIntroPrompt();
        long ms = TimeUnit.MILLISECONDS.convert(coolDownHindsightInHours, TimeUnit.HOURS);
        boolean hoursPastAllowed = System.currentTimeMillis() > lastTime + ms;
        boolean isHindsightEnabled = userPrefs.isHindsightEnabled();
        boolean shouldShowHindsightRepromptAgain = userPrefs.getShouldShowHindsightRepromptAgain();
        boolean hasCompletedHindsightFreeTrial = Words2Application.getInstance().getEconomyManager().hasCompletedHindsightFreeTrial();
        // only prompt sources 0 and 2 may show the reprompt
        boolean isAllowedPromptSource = promptSource == 0 || promptSource == 2;
        // Starts as the trial flag. When the trial is completed the final check fails anyway, so
        // the move count is only read when it can affect the result.
        boolean hasPlayedEnoughMoves = hasCompletedHindsightFreeTrial;

        if (!hasCompletedHindsightFreeTrial) {
            try {
                // Counts the user's stored moves against the configured threshold; with a
                // threshold of 5, four moves keep the prompt hidden.
                hasPlayedEnoughMoves = Words2Application.getInstance().getLocalStorage().getMovesByUser(Words2Application.getInstance().getUserCenter().getUserId()).size() >= Words2Config.getHindsightSurfaceAfterNumMoves();
            } catch (UserNotFoundException e) {
                // A missing user is reported and treated as no prompt.
                Words2Application.getInstance().caughtException(e);
                return false;
            }
        }

        // Besides the values read above, the prompt also needs a game that is not solo play and at
        // least one free or paid hindsight in inventory.
        if (!hasCompletedHindsightFreeTrial
                && hasPlayedEnoughMoves
                && timesViewedAllowed
                && hoursPastAllowed
                && !isHindsightEnabled
                && shouldShowHindsightRepromptAgain
                && !Words2Application.getInstance().getGameCenter().isSoloPlay()
                && isAllowedPromptSource
                && getHindsightInventoryCount() > 0) {
            return true;
        } else {
            return false;
        }
    }
}
