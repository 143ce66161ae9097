/*
 * Opens the store screen for a given StoreViewContext, skipping the profile-frame context when the
 * economy manager reports that store cannot be shown.
 */
package com.meldelix.words2.store.navigator;

import android.content.Intent;

import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.store.view.StoreActivity;
import com.meldelix.words2.store.view.StoreView;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class StoreNavigator extends BaseNavigator<StoreView.StoreViewContext> {

    private final EconomyManager economyManager;

    @Inject
    public StoreNavigator(Words2UXBaseActivity activity,
                          EconomyManager economyManager) {
        super(activity);

        this.economyManager = economyManager;
    }

    @Override
    public void execute(StoreView.StoreViewContext storeViewContext) {
        // A null context throws here, because equals is called on it. For CHOOSE_FRAME, the call
        // returns without navigating whenever canShowProfileFramesStore() is false.
        if (storeViewContext.equals(StoreView.StoreViewContext.CHOOSE_FRAME) && !economyManager.canShowProfileFramesStore()) {
            return;
        }

        Words2UXBaseActivity activity = this.getActivity();

        // Nothing is launched when the base navigator has no activity to start from.
        if (activity != null) {
            Intent intent = new Intent(activity, StoreActivity.class);

            // SINGLE_TOP reuses a StoreActivity that is already on top of the task, delivering the
            // intent to it instead of stacking a second instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The context travels as its enum constant name, so renaming a StoreViewContext
            // constant changes the value StoreActivity receives.
            intent.putExtra("store_context", storeViewContext.name());
            activity.startActivity(intent);
            // Must come after startActivity so the slide-in and sink animations apply to this
            // transition.
            activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
        }
    }
}
