/* Stand-in for Login with Amazon (not served): lets the project's code run; signs nobody in. */
package com.amazon.identity.auth.device.api.workflow;

import android.content.Context;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;

public class RequestContext {

    public static RequestContext create(Context context) {
        return new RequestContext();
    }

    private AuthorizeListener listener;

    public void registerListener(AuthorizeListener listener) {
        this.listener = listener;
    }

    /** Hands an authorize error to the registered listener. */
    public void onError(AuthError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    /**
     * Empty here; the real one delivers pending authorization results on resume.
     */
    public void onResume() {
    }
}
