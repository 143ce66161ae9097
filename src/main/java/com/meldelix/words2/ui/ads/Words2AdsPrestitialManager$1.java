/*
 * Economy startup listener that onQuery registers while the economy manager hasn't started. On an
 * error it answers the waiting popup query with DOESNT_WANT_TO_SHOW. It also drops the manager's
 * SHOW_ADS_ELIGIBILITY_CHANGED registration, so that event won't answer the same query a second
 * time. On success it does nothing, which leaves the answer to that event.
 */
package com.meldelix.words2.ui.ads;

import com.meldelix.sdk.economy.EconomyErrorCode;
import com.meldelix.sdk.economy.listener.StartupListener;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.popups.PopupManager;

final class Words2AdsPrestitialManager$1 implements StartupListener {
    final PopupManager.PopupCallback callback;
    final Words2AdsPrestitialManager manager;

    Words2AdsPrestitialManager$1(Words2AdsPrestitialManager manager, PopupManager.PopupCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError(EconomyErrorCode economyErrorCode, String s) {
        this.callback.onQueryComplete("ZADEPrestitial", PopupManager.QueryState.DOESNT_WANT_TO_SHOW);
        EventBus.getInstance().deregisterEvent(Event.Type.SHOW_ADS_ELIGIBILITY_CHANGED, this.manager);
    }
}
