/* Stand-in for cocos2d-x's helper (not served): holds the game board's activity; plays no sound. */
package org.cocos2dx.lib;

import android.app.Activity;
import android.app.Application;

public class Cocos2dxHelper {

    private static Activity sActivity;
    private static Application sApplication;

    public static void initWithApplication(Application application) {
        sApplication = application;
    }

    public static void setActivity(Activity activity) {
        sActivity = activity;
    }

    public static Activity getActivity() {
        return sActivity;
    }
}
