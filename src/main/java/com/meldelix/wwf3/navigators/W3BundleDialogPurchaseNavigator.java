/*
 * Runs a bundle purchase on top of the current activity. execute attaches a PurchaseFlowFragment
 * to the main layout, then shows a W3IAPPurchaseDialogPresenter built from the flow data's
 * purchase. The presenter reports a PurchaseResult through a lambda to onPurchaseResult. On
 * success it starts the bundle celebration and dispatches a success event and a finished event. On
 * cancel it dispatches only the finished event. Any other result opens a confirmation dialog whose
 * dismissal dispatches the finished event. After any of these branches, the result is tracked
 * through the currency taxonomy helper.
 */
package com.meldelix.wwf3.navigators;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase;
import com.meldelix.words2.store.ui.PurchaseFlowFragment;
import com.meldelix.words2.store.ui.PurchaseFlowNavigator;
import com.meldelix.words2.store.ui.PurchaseResult;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysterybox.ui.BundleCelebrationMysteryBoxNavigator;
import com.meldelix.wwf3.store.ui.W3IAPPurchaseDialogPresenter;

@AutoFactory
public class W3BundleDialogPurchaseNavigator extends BaseNavigator<PurchaseFlowNavigator.PurchaseFlowData>
{
    /**
     * The two use cases, the connectivity manager and the event bus are not used directly here;
     * execute hands them to the purchase dialog presenter.
     */
    private final GetIAPPurchaseFlowUseCase m_getIAPPurchaseFlowUseCase;
    private final IAPStartPurchaseUseCase m_iapStartPurchaseUseCase;
    private EventBus m_eventBus;
    private BundleCelebrationMysteryBoxNavigator m_bundleCelebrationMysteryBoxNavigator;
    private ConfirmationDialogNavigatorFactory m_confirmationDialogNavigatorFactory;
    private Words2ConnectivityManager m_connectivityManager;
    private CurrencyTaxonomyHelper m_currencyTaxonomyHelper;

    public W3BundleDialogPurchaseNavigator(Words2UXBaseActivity activity,
        BundleCelebrationMysteryBoxNavigator bundleCelebrationMysteryBoxNavigator,
        @Provided ConfirmationDialogNavigatorFactory confirmationDialogNavigatorFactory,
        @Provided EventBus eventBus,
        @Provided Words2ConnectivityManager connectivityManager,
        @Provided GetIAPPurchaseFlowUseCase getIAPPurchaseFlowUseCase,
        @Provided IAPStartPurchaseUseCase iapStartPurchaseUseCase,
        @Provided CurrencyTaxonomyHelper currencyTaxonomyHelper)
    {
        super(activity);
        m_eventBus = eventBus;
        m_getIAPPurchaseFlowUseCase = getIAPPurchaseFlowUseCase;
        m_confirmationDialogNavigatorFactory = confirmationDialogNavigatorFactory;
        m_bundleCelebrationMysteryBoxNavigator = bundleCelebrationMysteryBoxNavigator;
        m_connectivityManager = connectivityManager;
        m_iapStartPurchaseUseCase = iapStartPurchaseUseCase;
        m_currencyTaxonomyHelper = currencyTaxonomyHelper;
    }

    /**
     * Does nothing when the navigator has no live activity. In that case no fragment, dialog or
     * event is produced, so listeners waiting for PURCHASE_FLOW_FINISHED get nothing from this
     * call.
     */
    @Override
    public void execute(PurchaseFlowNavigator.PurchaseFlowData data)
    {
        FragmentActivity attachedActivity = getActivity();

        if (attachedActivity == null) {
            return;
        }

        if (attachedActivity != null) {
            // The fragment goes into the relativelayout_mainactivity container. commit only
            // schedules the transaction, so the fragment attaches after this method returns, while
            // the dialog below is shown right away.
            FragmentTransaction ft = attachedActivity.getSupportFragmentManager().beginTransaction();
            ft.add(R.id.relativelayout_mainactivity, new PurchaseFlowFragment());
            ft.commit();
        }

        // The lambda captures attachedActivity and data, so the result handler later works with
        // the same activity object and flow data that this call used, rather than re-reading
        // getActivity.
        W3IAPPurchaseDialogPresenter dialog = new W3IAPPurchaseDialogPresenter(data.toPurchase(),
                                                                               m_connectivityManager,
                                                                               m_eventBus,
                                                                               m_getIAPPurchaseFlowUseCase,
                                                                               m_iapStartPurchaseUseCase,
                                                                               (purchaseResult) -> onPurchaseResult(attachedActivity, data, purchaseResult));
        dialog.show(attachedActivity);
    }

    /**
     * Receives the presenter's outcome. It branches on the three kinds of result and then records
     * tracking for all of them.
     */
    private void onPurchaseResult(FragmentActivity activity,
                                  PurchaseFlowNavigator.PurchaseFlowData data,
                                  PurchaseResult result)
    {
        // SUCCESS and CANCELLED end the flow without any dialog. Every other PurchaseResult value
        // falls through to the error dialog.
        if (result == PurchaseResult.SUCCESS || result == PurchaseResult.CANCELLED) {
            if (result == PurchaseResult.SUCCESS) {
                // The celebration navigator gets the package identifier before either event is
                // dispatched. Bus listeners therefore run after the celebration has been asked to
                // start, and BUNDLE_PURCHASE_SUCCEEDED always precedes PURCHASE_FLOW_FINISHED.
                m_bundleCelebrationMysteryBoxNavigator.execute(data.toPurchase().packageIdentifier());
                m_eventBus.dispatchEvent(new Event(Event.Type.BUNDLE_PURCHASE_SUCCEEDED));
                m_eventBus.dispatchEvent(new Event(Event.Type.PURCHASE_FLOW_FINISHED));
            }
            else {
                m_eventBus.dispatchEvent(new Event(Event.Type.PURCHASE_FLOW_FINISHED));
            }
        } else {
            // The captured activity came from getActivity, which the other navigators assign to a
            // Words2UXBaseActivity without a cast, so this cast matches the object it was given.
            showErrorDialog((Words2UXBaseActivity) activity, result, data, false);
        }

        // Runs after whichever branch was taken, including the error path, where the dialog is
        // still open. The first argument is always false here, and the result supplies its own
        // tracking string.
        m_currencyTaxonomyHelper.trackPurchaseResult(false, data.toPurchase(), result.getZTrackString());
    }

    /**
     * Protected so a subclass can replace the error presentation. The dialog's title and subtitle
     * both come from the PurchaseResult itself, so each failure kind carries its own text.
     */
    protected void showErrorDialog(Words2UXBaseActivity activity, PurchaseResult result, PurchaseFlowNavigator.PurchaseFlowData data, boolean unlockAchievementPurchaseCompleted)
    {
        ConfirmationDialogNavigatorFactory factory = m_confirmationDialogNavigatorFactory;
        ConfirmationDialogNavigator navigator = factory.create(activity);

        ConfirmationDialogNavigator.Data confirmationDialogData = ConfirmationDialogNavigator.Data.builder()
                .setTitle(result.getTitle())
                .setSubtitle(result.getSubtitle())
                .setCallback((dialogResult) -> onConfirmationDismissed(dialogResult))
                .build();
        navigator.execute(confirmationDialogData);
    }

    /**
     * Any way of closing the error dialog ends the flow with the same PURCHASE_FLOW_FINISHED event
     * that a cancel dispatches.
     */
    private void onConfirmationDismissed(Object dialogResult) {
        m_eventBus.dispatchEvent(new Event(Event.Type.PURCHASE_FLOW_FINISHED));
    }
}
