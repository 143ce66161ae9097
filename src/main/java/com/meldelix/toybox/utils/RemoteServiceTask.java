/*
 * Adds nothing to RemoteServiceAsyncTask: construction, request ids and phase order are all
 * inherited unchanged.
 */
package com.meldelix.toybox.utils;

import android.content.Context;

/**
 * A {@link RemoteServiceAsyncTask} under the name that the remote service uses.
 */
public class RemoteServiceTask extends RemoteServiceAsyncTask {

    public RemoteServiceTask(Context context, RemoteServiceCommand<?> command) {
        super(context, command);
    }
}
