/* Stand-in for cocos2d-x v2's helper (not served): keeps the context; plays no sound. */
package org.cocos2dxv2.lib;

import android.content.Context;

public class Cocos2dxHelper {

    private static Context sContext;

    public interface Cocos2dxHelperListener {
    }

    public static void init(Context context, Cocos2dxHelperListener listener) {
        sContext = context;
    }

    public static void stopAllEffects() {
    }
}
