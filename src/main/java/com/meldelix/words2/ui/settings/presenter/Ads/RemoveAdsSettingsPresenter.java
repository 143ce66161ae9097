/*
 * Backs the remove-ads row in settings. The constructor starts the action-string use case, whose
 * subscriber stores the result in the static actionItem and refreshes the cell. getActionItem
 * fires an ads view event unless the text is null, no_ads_purchased or store_pending_purchase.
 * shouldShowRemoveAdsButton is true only for those two strings. A tap opens the store navigator,
 * and the background depends on referral state.
 */
package com.meldelix.words2.ui.settings.presenter.Ads;

import com.meldelix.words2.navigators.OldStoreNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.usecase.GetAdsActionStringNameUseCase;
import com.meldelix.words2.ui.settings.viewholders.RemoveAdsViewHolder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class RemoveAdsSettingsPresenter extends RecyclerViewPresenter<Void> implements RemoveAdsViewHolder.Presenter
{
    /**
     * Static, so it is null until the use case first emits and keeps its value across presenter
     * instances.
     */
    static String actionItem;

    private OldStoreNavigator oldStoreNavigator;
    private GetAdsActionStringNameUseCase adsActionStringUseCase;
    private W2ReferralsManager referralsManager;
    private SettingsTaxonomyHelper taxonomyHelper;

    private int titleResId;

    @Inject
    public RemoveAdsSettingsPresenter(
            OldStoreNavigator oldStoreNavigator,
            W2ReferralsManager referralsManager,
            GetAdsActionStringNameUseCase useCase,
            SettingsTaxonomyHelper taxonomyHelper)
    {
        super(RemoveAdsViewHolder.class);

        this.oldStoreNavigator = oldStoreNavigator;
        this.referralsManager = referralsManager;
        this.selectable = false;
        this.taxonomyHelper = taxonomyHelper;
        this.adsActionStringUseCase = useCase;
        this.titleResId = R.string.game_settings_ads_text;
        // Runs after every field is assigned, since the subscriber calls updateCellSafe on this
        // presenter.
        this.adsActionStringUseCase.execute(null, new RemoveAdsSettingsPresenter$1(this));
    }

    @Override
    public void onActionButtonClicked()
    {
        oldStoreNavigator.execute(this);
    }

    @Override
    public int getTitle()
    {
        return titleResId;
    }

    @Override
    public String getActionItem()
    {
        // Example: if the stored text is no_ads_purchased, nothing is logged and that text is
        // returned; any other non-null text logs adsViewEvent on every call.
        if (actionItem != null && !(actionItem.equals(context.getResources().getString(R.string.no_ads_purchased))
                                    || actionItem.equals(context.getResources().getString(R.string.store_pending_purchase))))
        {
            taxonomyHelper.adsViewEvent();
        }
        return actionItem;
    }

    @Override
    public int getBackgroundResource()
    {
        // The plain white background applies only when sender optimization is on and the user is
        // either in the recipient flow or has not seen the first sender dialog; otherwise the
        // middle-cell background is used.
        if (referralsManager.isSenderOptimizationEnabled() && (referralsManager.isInRecipientFlow() || !referralsManager.hasSeenFirstSenderDialog()))
        {
            return R.drawable.cell_bg_white_states;
        }

        return R.drawable.cell_bg_white_middle_states;
    }

    @Override
    public boolean shouldShowRemoveAdsButton()
    {
        // Example: with any text other than the two purchase strings, the three getActionItem
        // calls fire adsViewEvent three times and the method returns false; with null it returns
        // false after one call.
        return getActionItem() != null && (getActionItem().equals(context.getResources().getString(R.string.store_pending_purchase))
                                                     || getActionItem().equals(context.getResources().getString(R.string.no_ads_purchased)));
    }

}
