/*
 * Drives the remove-ads cell in settings. The cell shows a button text obtained from
 * GetAdsActionStringNameUseCase, and a click starts an in-app purchase of a named no-ads package
 * while the purchase flow is also watched for eligibility. The text lives in a static field, so
 * every instance shares the latest value, and each setter refreshes the cell through
 * updateCellSafe(). Both Rx subscriptions go into one CompositeSubscription. The flow subscriber
 * notifies the current activity and reloads the text when the result is eligible. The
 * start-purchase subscriber shows a failure dialog on an error or a false result.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.domain.GetNamedPackagesUseCase;
import com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.domain.GetAdsActionStringNameUseCase;
import com.meldelix.wwf2.free.R;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class RemoveAdsSettingsPresenter extends RecyclerViewPresenter<Void> implements RemoveAdsViewHolder.Presenter {
    private W2ReferralsManager referralsManager;
    private GetNamedPackagesUseCase getNamedPackagesUseCase;
    private ConfirmationDialogNavigator confirmationNavigator;
    private ReferralsEOSConfig referralsConfig;
    private Words2Application app;
    private final IAPStartPurchaseUseCase startPurchaseUseCase;
    private final GetIAPPurchaseFlowUseCase purchaseFlowUseCase;
    private SettingsTaxonomyHelper taxonomyHelper;
    private GetAdsActionStringNameUseCase actionStringNameUseCase;
    private boolean isTablet;
    private int titleResId;
    /**
     * Holds the flow and purchase subscriptions together, so a single clear() or unsubscribe()
     * ends both.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Static, so text set by any instance is what getActionItem returns for every instance.
     */
    private static String actionText;

    @Inject
    public RemoveAdsSettingsPresenter(W2ReferralsManager referralsManager, GetNamedPackagesUseCase getNamedPackagesUseCase,
                                      ConfirmationDialogNavigator confirmationNavigator, ReferralsEOSConfig referralsConfig,
                                      Words2Application app, GetIAPPurchaseFlowUseCase purchaseFlowUseCase,
                                      IAPStartPurchaseUseCase startPurchaseUseCase, GetAdsActionStringNameUseCase actionStringNameUseCase,
                                      SettingsTaxonomyHelper taxonomyHelper,
                                      @Named("is_tablet") boolean isTablet) {
        super(RemoveAdsViewHolder.class);
        this.referralsManager = referralsManager;
        this.getNamedPackagesUseCase = getNamedPackagesUseCase;
        this.referralsConfig = referralsConfig;
        this.app = app;
        this.startPurchaseUseCase = startPurchaseUseCase;
        this.mShowOverlayWhenOffline = false;
        this.purchaseFlowUseCase = purchaseFlowUseCase;
        this.taxonomyHelper = taxonomyHelper;
        this.actionStringNameUseCase = actionStringNameUseCase;
        this.confirmationNavigator = confirmationNavigator;
        this.titleResId = R.string.game_settings_ads_text;
        this.isTablet = isTablet;
        RemoveAdsSettingsPresenter presenter = this;
        // Requests the button text once during construction; the callback stores it in the shared
        // field and redraws the cell.
        this.actionStringNameUseCase.execute(null, actionText -> presenter.setActionText(actionText));
        // Must come after the isTablet assignment above, because setTabletMargins reads that
        // field.
        setTabletMargins();
    }

    private void setActionText(String actionText) {
        RemoveAdsSettingsPresenter.actionText = actionText;
        updateCellSafe();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onActionButtonClicked() {
        // Drops the subscriptions left from a previous click before the two new ones are added.
        subscriptions.clear();
        // The current activity is read at click time and handed to the flow use case.
        subscriptions.add(purchaseFlowUseCase.execute(this.app.getCurrentActivity(), new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                subscriptions.clear();
                updateCellSafe();
            }

            @Override
            public void onNext(final Boolean isEligible) {
                // On an eligible result, the current activity, if there is one, is told the no-ads
                // purchase finished, and then the text is fetched again so the cell shows the new
                // state.
                if (isEligible) {
                    if(RemoveAdsSettingsPresenter.this.app.getCurrentActivity() != null) {
                        RemoveAdsSettingsPresenter.this.app.getCurrentActivity().handleNoAdsPurchaseFinished();
                    }

                    RemoveAdsSettingsPresenter.this.actionStringNameUseCase.execute(null, actionText -> setActionText(actionText));
                }
                // Runs for both true and false results and ends both subscriptions held in the
                // composite.
                subscriptions.unsubscribe();
            }

            // Works like the outer setActionText: it writes the shared static text and redraws
            // this presenter's cell.
            private void setActionText(String actionText) {
                RemoveAdsSettingsPresenter.actionText = actionText;
                updateCellSafe();
            }
        }));

        // The package comes from loadNoAdsPackage, which returns null when no package matched.
        subscriptions.add(startPurchaseUseCase.execute(loadNoAdsPackage(), new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                showGrantFailDialog();
                subscriptions.clear();
                updateCellSafe();
            }

            @Override
            public void onNext(Boolean isEligible) {
                // Only a false result is handled here; for a true result, the flow subscriber does
                // the follow-up work.
                if (!isEligible) {
                    showGrantFailDialog();
                    updateCellSafe();
                    subscriptions.unsubscribe();
                }
            }
        }));
    }

    /**
     * Looks up the no-ads package by its product id and returns the first match. The one-slot
     * array lets the lambda store a value that the method can return. The slot is read right after
     * subscribe() returns, so it holds whatever the subscriber stored by then, and an empty list
     * leaves it null.
     */
    private Package loadNoAdsPackage() {
        final Package[] storePackage = new Package[1];
        getNamedPackagesUseCase.buildUseCaseObservable(
                Arrays.asList("com.meldelix.newwordswithfriendsandroid.wwf2_no_more_ads")).subscribe(
                        (List<Package> packages) -> storeFirstPackage(storePackage, packages));

        return storePackage[0];
    }

    private static void storeFirstPackage(Package[] storePackage, List<Package> packages) {
        if (!packages.isEmpty()) {
            storePackage[0] = packages.get(0);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getTitle() {
        return titleResId;
    }

    @Override
    public String getActionItem() {
        // Logs the ads view event only when the text is present and is neither the purchased
        // string nor the pending string. For example, a null text logs nothing and returns null.
        if (RemoveAdsSettingsPresenter.actionText != null && !RemoveAdsSettingsPresenter.actionText.equals(mContext.getResources().getString(R.string.no_ads_purchased))
                && !RemoveAdsSettingsPresenter.actionText.equals(mContext.getResources().getString(R.string.store_pending_purchase))) {
            taxonomyHelper.adsViewEvent();
        }
        return RemoveAdsSettingsPresenter.actionText;
    }

    @Override
    public int getBackgroundResource() {
        // The bottom-rounded background is used when referral sender optimization is enabled and
        // the user is either in the recipient flow or has not seen the first sender dialog; in
        // every other case the plain background is used.
        if (this.referralsConfig.isSenderOptimizationEnabled() &&
                (this.referralsManager.isInRecipientFlow() || !this.referralsManager.hasSeenFirstSenderDialog())) {
            return R.drawable.cell_bg_white_bottom_states;
        }
        return R.drawable.cell_bg_white_states;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldShowRemoveAdsButton() {
        // True only for the pending text or the purchased text; a null text gives false. Each
        // getActionItem call here may log the view event as a side effect.
        return getActionItem() != null && (getActionItem().equals(mContext.getResources().getString(R.string.store_pending_purchase))
                || getActionItem().equals(mContext.getResources().getString(R.string.no_ads_purchased)));
    }

    /**
     * If on tablet, sets equal left and right margins on the card.
     */
    public void setTabletMargins() {
        if (this.isTablet) {
            // Top and bottom margins are zero.
            this.setMargins(Words2UXMetrics.t, 0, Words2UXMetrics.t, 0);
        }
    }

    private void showGrantFailDialog() {
        // Used by both failure paths of the start-purchase subscriber: an error and a false
        // result.
        confirmationNavigator.execute(ConfirmationDialogNavigator.Data.builder()
                .setTitle(mContext.getString(R.string.store_ftue_dialog_grant_fail_title))
                .setSubtitle(mContext.getString(R.string.store_error_generic_body))
                .build());
    }
}
