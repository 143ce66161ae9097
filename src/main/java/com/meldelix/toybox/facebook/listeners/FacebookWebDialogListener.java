/*
 * Adapts WebDialog.OnCompleteListener: onComplete routes a null error to the abstract onSuccess
 * and anything else to onFailure. The default onFailure drops a FacebookOperationCanceledException
 * quietly, and otherwise logs the exception and toasts its message. Subclasses must implement
 * onSuccess and may override onFailure, calling super to keep the logging and toast.
 */
package com.meldelix.toybox.facebook.listeners;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog;

/**
 * Splits the result of a Facebook web dialog (or session open) into success, with the result
 * values, and failure. A failure other than a cancellation is logged and, when the listener was
 * given a context, shown to the user.
 */
public abstract class FacebookWebDialogListener implements WebDialog.OnCompleteListener {

    /**
     * Tag of the Log.e line written for each failure that is not a cancellation.
     */
    private static final String LOG_TAG = "gwf_fb";

    /**
     * Null when the no-argument constructor was used; failures are then only logged, never
     * toasted.
     */
    private final Context mContext;

    public FacebookWebDialogListener() {
        this(null);
    }

    public FacebookWebDialogListener(Context context) {
        mContext = context;
    }

    @Override
    public void onComplete(Bundle values, FacebookException error) {
        if (error == null) {
            onSuccess(values);
        } else {
            onFailure(error);
        }
    }

    public abstract void onSuccess(Bundle values);

    protected void onFailure(FacebookException exception) {
        if (exception instanceof FacebookOperationCanceledException) {
            return;
        }
        Log.e(LOG_TAG, this.getClass().getName() + " : " + exception);
        // A Toast needs a context to show in, and a failure with no message has nothing to show,
        // so either case is only logged.
        if (mContext != null && exception.getMessage() != null) {
            Toast.makeText(mContext, exception.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
