/*
 * Keeps the application context for app-model centers; init must run first, since getContext
 * returns null until it does.
 */
package com.meldelix.wfframework.appmodel;

import android.content.Context;

public class WFBaseAppModelCenter {
    private static final String LOG_TAG = "WFBaseAppModelCenter";

    private Context mContext;

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    protected Context getContext() {
        return mContext;
    }
}
