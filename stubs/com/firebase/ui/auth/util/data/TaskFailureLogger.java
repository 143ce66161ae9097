/* Stand-in for FirebaseUI Auth (not served): lets the project's code run; its sign-in screen signs nobody in. */
package com.firebase.ui.auth.util.data;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public class TaskFailureLogger implements OnFailureListener {

    private final String tag;
    private final String message;

    public TaskFailureLogger(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w(tag, message, e);
    }
}
