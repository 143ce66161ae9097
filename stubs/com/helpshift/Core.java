/* Stand-in for the Helpshift SDK (not served): lets the project's code run; opens no support screen and sends nothing. */
package com.helpshift;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.helpshift.exceptions.InstallException;
import com.helpshift.support.Support;

public class Core {

    public static void init(Support provider) {
    }

    /**
     * Ignores its arguments and never throws, whereas Helpshift's install sets up the SDK with
     * these keys.
     */
    public static void install(Application application, String apiKey, String domainName, String appId, InstallConfig config)
            throws InstallException {
    }

    public static void handlePush(Context context, Bundle data) {
    }

    public static void registerDeviceToken(Context context, String deviceToken) {
    }

    public static void setSDKLanguage(String language) {
    }
}
