package com.meldelix.wfframework;

import com.meldelix.wfframework.appmodel.WFGameCenter;
import com.meldelix.wfframework.appmodel.WFUserCenter;

/**
 * The older block and contact screens' way to reach the framework's services: the centers that
 * WFFramework holds.
 */
public final class AppContext {

    private AppContext() {
    }

    public static boolean isTablet() {
        return WFFramework.isTablet();
    }

    public static WFUserCenter getUserCenter() {
        return WFFramework.getUserCenter();
    }

    public static WFGameCenter getGameCenter() {
        return WFFramework.getGameCenter();
    }
}
