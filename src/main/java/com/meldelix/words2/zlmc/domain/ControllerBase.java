/*
 * Base class that keeps the application Context rather than the Context passed in.
 */
package com.meldelix.words2.zlmc.domain;

import android.content.Context;

public class ControllerBase {

    protected final Context context;

    protected ControllerBase(Context context) {
        this.context = context.getApplicationContext();
    }

}
