/* Stand-in for the Helpshift SDK (not served): lets the project's code run; opens no support screen and sends nothing. */
package com.helpshift.support;

import android.app.Activity;

public class Support {

    private static final Support INSTANCE = new Support();

    public static Support getInstance() {
        return INSTANCE;
    }

    /**
     * Opens nothing, whereas Helpshift shows its support screen.
     */
    public static void showConversation(Activity activity, ApiConfig config) {
    }

    public static void showFAQs(Activity activity, ApiConfig config) {
    }
}
