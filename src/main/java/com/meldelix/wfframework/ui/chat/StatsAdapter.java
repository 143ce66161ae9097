/*
 * Adds nothing to ChatAdapter; its only constructor passes the context straight to the superclass.
 */
package com.meldelix.wfframework.ui.chat;

import android.content.Context;

/**
 * The chat list's adapter under the name ChatView uses: the rows of its ChatDataSource.
 */
public class StatsAdapter extends ChatAdapter {

    public StatsAdapter(Context context) {
        super(context);
    }
}
