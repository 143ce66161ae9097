/*
 * Keeps an application context, set by init, and a log flag that acceptURI switches according to
 * the action query parameter of a URI. Every method holds the instance lock, so init and URI
 * handling never run at the same time.
 */
package com.cydefen.sdk;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

/**
 * The app's Tango SDK session: set up by init, it takes the SDK's command URIs (log enable, disable
 * and send).
 */
public class Session {
    private static final String TAG = "tango.sdk.Session";

    private Context context;
    private boolean logEnabled;

    public synchronized void init(Context context) {
        // Storing the application context instead of the one passed in means an activity given
        // here is not held for the life of the session.
        this.context = context.getApplicationContext();
    }

    public synchronized boolean isInitialized() {
        return context != null;
    }

    public synchronized HandleUrlResultType acceptURI(String uri) {
        String action = Uri.parse(uri).getQueryParameter("action");
        // Before init, or when the action parameter is missing, the URI is rejected before any
        // command is matched.
        if (!isInitialized() || action == null) {
            return HandleUrlResultType.HANDLE_URL_RESULT_ERROR;
        }
        // Matching ignores case, so "?action=LogEnable" sets the flag just as "logenable" does.
        if (action.equalsIgnoreCase("logenable")) {
            logEnabled = true;
        } else if (action.equalsIgnoreCase("logdisable")) {
            logEnabled = false;
        } else if (action.equalsIgnoreCase("logsend")) {
            Log.i(TAG, "log send requested, log enabled: " + logEnabled);
        } else {
            return HandleUrlResultType.HANDLE_URL_RESULT_ERROR;
        }
        // All three known commands give the same result.
        return HandleUrlResultType.HANDLE_URL_RESULT_NOT_ACTION_NEEDED;
    }
}
