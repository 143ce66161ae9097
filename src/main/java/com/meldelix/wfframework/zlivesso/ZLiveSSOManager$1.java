/*
 * Listener given to ZLiveSSO.init by the ZLiveSSOManager constructor. It hands the library the
 * application context it was built with, and it passes every exception the library reports on to
 * WFApplication's handler.
 */
package com.meldelix.wfframework.zlivesso;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.zlive.ZLiveSSO.ZLiveSSOListener;

final class ZLiveSSOManager$1 implements ZLiveSSOListener {
    final ZLiveSSOManager zLiveSSOManager;
    final Context context;

    ZLiveSSOManager$1(ZLiveSSOManager zLiveSSOManager, Context p_Context) {
        super();
        this.zLiveSSOManager = zLiveSSOManager;
        context = p_Context;
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final void caughtException(Throwable throwable) {
        WFApplication.getInstance().caughtException(throwable);
    }
}
