/*
 * Decides whether a store purchase needs a confirmation step before it is handed to
 * PurchaseDialogNavigator. execute checks the activity, then either forwards the purchase data
 * straight on or shows a PurchaseConfirmationDialogPresenter whose Boolean answer comes back to
 * handleConfirmationResult. A confirmed answer goes on to the purchase dialog. A declined one
 * either reopens the mini store or, after a slide-out delay, broadcasts DISMISS_PURCHASE_DIALOGS
 * on the event bus.
 */
package com.meldelix.words2.store.ui;

import android.app.Activity;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class PurchaseConfirmationDialogNavigator extends BaseNavigator<PurchaseFlowNavigator.PurchaseFlowData> {
    private EventBus eventBus;
    private Words2Application app;

    private PurchaseDialogNavigator purchaseDialogNavigator;
    private MiniStoreDialogNavigator miniStoreDialogNavigator;

    private CurrencyTaxonomyHelper currencyTaxonomyHelper;

    @Inject
    public PurchaseConfirmationDialogNavigator(Words2UXBaseActivity activity,
                                               Words2Application app,
                                               EventBus eventBus,
                                               PurchaseDialogNavigator purchaseDialogNavigator,
                                               MiniStoreDialogNavigator miniStoreDialogNavigator,
                                               CurrencyTaxonomyHelper currencyTaxonomyHelper) {
        super(activity);
        this.eventBus = eventBus;
        this.app = app;
        this.purchaseDialogNavigator = purchaseDialogNavigator;
        this.miniStoreDialogNavigator = miniStoreDialogNavigator;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
    }

    @Override
    public void execute(PurchaseFlowNavigator.PurchaseFlowData data) {
        Activity activity = getActivity();
        // A missing or finishing activity ends the flow silently, since no dialog can be shown on
        // it.
        if (activity == null || activity.isFinishing()) return;
        // A purchase counts as coming from the mini store only when the data carries a mini-store
        // item type.
        boolean fromMiniStore = data.miniStoreItemType() != null;

        // Only mini-store purchases cheaper than the configured limit skip confirmation. For
        // example, with a limit of 50, a 40-coin mini-store item goes straight to purchase, while
        // a 50-coin one, or any full-store item, is confirmed first.
        if (fromMiniStore && data.toPurchase().coinCost() < Words2Config.getStoreConfirmationCoinLimit()) {
            purchaseDialogNavigator.execute(data);
        } else {
            PurchaseConfirmationDialogPresenter presenter = new PurchaseConfirmationDialogPresenter(data.toPurchase(),
                    currencyTaxonomyHelper,
                    fromMiniStore,
                    (bool) -> handleConfirmationResult(data, fromMiniStore, activity, bool));
            presenter.show(activity);
        }
    }

    private void handleConfirmationResult(PurchaseFlowNavigator.PurchaseFlowData data, boolean fromMiniStore, Activity activity, Boolean bool) {
        if (bool) {
            // PURCHASE_CONFIRMED is sent only under the Words3 UI, and before the purchase dialog
            // opens.
            if (app.isWords3UI()) {
                eventBus.dispatchEvent(new Event(Event.Type.PURCHASE_CONFIRMED));
            }
            purchaseDialogNavigator.execute(data);
        } else if (fromMiniStore) {
            // Declining from the mini store reopens it on the same item type, with no second item
            // type, instead of dismissing.
            miniStoreDialogNavigator.execute(MiniStoreDialogNavigationData.create(data.miniStoreItemType(), null));
        } else {
            // wait a bit to dismiss so that the user sees the dialog slide out
            Animation slideOut = AnimationUtils.loadAnimation(activity, R.anim.slide_out_to_left);
            // The animation is loaded only to read its duration, so the wait matches the slide-out
            // length.
            long delay = slideOut.getDuration();
            // The no-argument Handler posts to the calling thread's Looper, so this must run on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(() -> dispatchDismissEvent(), delay);
        }
    }

    private void dispatchDismissEvent() {
        eventBus.dispatchEvent(new Event(Event.Type.DISMISS_PURCHASE_DIALOGS));
    }

}
