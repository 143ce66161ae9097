/*
 * Opens the store featuring the remove-ads item, or hands off to the store-did-not-open navigator
 * when the store cannot price that item. On success it records a clicked analytics count, starts
 * Words2StoreActivity with the current window height, and slides the new screen in from the right.
 */
package com.meldelix.words2.navigators;

import android.content.Intent;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.economyold.Words2MecoItem;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.settings.presenter.Ads.RemoveAdsSettingsPresenter;
import com.meldelix.words2.ui.storeold.Words2StoreActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import com.meldelix.words2.store.ui.GameSettingsStoreDidNotOpenNavigator;

public class OldStoreNavigator extends BaseNavigator<RemoveAdsSettingsPresenter> {
    GameSettingsStoreDidNotOpenNavigator storeDidNotOpenNavigator;

    @Inject
    public OldStoreNavigator(Words2UXBaseActivity words2UXBaseActivity, GameSettingsStoreDidNotOpenNavigator gameSettingsStoreDidNotOpenNavigator) {
        super(words2UXBaseActivity);
        this.storeDidNotOpenNavigator = gameSettingsStoreDidNotOpenNavigator;
    }

    @Override
    public void execute(RemoveAdsSettingsPresenter removeAdsSettingsPresenter) {
        // A null price text for NO_ADS_IAP is taken to mean the store is unavailable; the fallback
        // navigator runs with null and nothing else happens.
        if (Words2Application.getInstance().getStoreManager().getPriceText(getActivity(), Words2MecoItem.NO_ADS_IAP) == null) {
            this.storeDidNotOpenNavigator.execute(null);
            return;
        }
        Words2ZTrackHelper.getInstance().countRemoveAdsButtonAction("clicked");
        Intent intent = new Intent(getActivity(), Words2StoreActivity.class);
        // SINGLE_TOP reuses the store activity if it is already at the top of the task, instead of
        // stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Root view height of the current window, in pixels, at the moment of the click.
        intent.putExtra("VIEW_HEIGHT", getActivity().getWindow().getDecorView().getRootView().getHeight());
        intent.putExtra("ITEM_TO_FEATURE", 1);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.hold);
    }
}
