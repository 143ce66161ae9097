/*
 * Runs on the UI thread after SHOW_ADS_ELIGIBILITY_CHANGED fires for a query that was waiting on
 * economy startup. The first event argument is the popup callback that onQuery registered. The
 * runnable makes sure mobile ads are initialised, then answers that callback with a freshly
 * computed shouldShowAdPrestitial result. Any other first argument is ignored.
 */
package com.meldelix.words2.ui.ads;

import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.words2.Words2Application;

final class Words2AdsPrestitialManager$3 implements Runnable {
    final Object[] args;
    final Words2AdsPrestitialManager manager;

    Words2AdsPrestitialManager$3(Words2AdsPrestitialManager manager, Object[] args) {
        this.manager = manager;
        this.args = args;
    }

    @Override
    public final void run() {
        if(this.args[0] instanceof PopupManager.PopupCallback) {
            Words2Application.getInstance().initMobileAdsIfNecessary();
            ((PopupManager.PopupCallback)this.args[0]).onQueryComplete("ZADEPrestitial", this.manager.shouldShowAdPrestitial()?PopupManager.QueryState.WANT_TO_SHOW:PopupManager.QueryState.DOESNT_WANT_TO_SHOW);
        }

    }
}
