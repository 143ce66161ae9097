package com.meldelix.wfframework;

import com.meldelix.wfframework.appmodel.WFChatCenter;
import com.meldelix.wfframework.appmodel.WFGameCenter;
import com.meldelix.wfframework.appmodel.WFUserCenter;

/**
 * The older screens' way to reach the framework's services: the centers that WFFramework holds.
 */
public final class AppServices {

    private AppServices() {
    }

    public static boolean isTablet() {
        return WFFramework.isTablet();
    }

    public static void setTablet(boolean tablet) {
        WFFramework.setTablet(tablet);
    }

    public static WFUserCenter getUserCenter() {
        return WFFramework.getUserCenter();
    }

    public static WFGameCenter getGameCenter() {
        return WFFramework.getGameCenter();
    }

    public static WFChatCenter getChatCenter() {
        return WFFramework.getChatCenter();
    }
}
