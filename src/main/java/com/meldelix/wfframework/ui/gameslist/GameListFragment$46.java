/*
 * Runnable that shows prestitial dialogs when the wwf_show_prestitial experiment is on and the
 * user has not removed ads. It builds the dialogs with the current user id, a user-state code and
 * the configured app id and key, prefetches one and shows another over the fragment's activity.
 */
package com.meldelix.wfframework.ui.gameslist;

import com.meldelix.sdk.promotions.ui.PrestitialDialog;
import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.config.ToyboxConfig;
import com.meldelix.toybox.user.ToyboxUser;
import com.meldelix.wfframework.AppServices;

final class GameListFragment$46 implements Runnable {
    final GameListFragment owner;

    GameListFragment$46(GameListFragment gameListFragment) {
        this.owner = gameListFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // i is 1 when a user is signed in and 24 otherwise. userId stays null when there is no user.
        int i;
        ToyboxUser user = ToyboxServices.getUserService().getCurrentUser();
        String userId = null;
        if (user != null) {
            i = 1;
            userId = String.valueOf(user.getUserId());
        } else {
            i = 24;
        }
        if (user != null) {
            userId = String.valueOf(user.getUserId());
        }
        // Both conditions must hold. If the experiment is off, hasAdsRemoved is not checked
        // because && short-circuits.
        if (ToyboxServices.getExperiments().isEnabled("wwf_show_prestitial") && !AppServices.getUserCenter().hasAdsRemoved()) {
            // Two separate dialog objects are built with the same arguments: this one is
            // prefetched and the next one is shown.
            PrestitialDialog.create(this.owner.getAppContext(), userId, i, ToyboxConfig.getInstance().getAppId(), ToyboxConfig.getInstance().getAppKey()).prefetch();
            PrestitialDialog.create(this.owner.getAppContext(), userId, i, ToyboxConfig.getInstance().getAppId(), ToyboxConfig.getInstance().getAppKey()).show(this.owner.getActivity());
        }
    }
}
