package com.meldelix.wfframework.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.WFFrameworkConstants;

/**
 * Base fragment that can be inserted into a WFBaseActivity as the fragment returned by
 * its newFragment method.
 */
public abstract class WFBaseFragment extends Fragment {

    private static final String LOG_TAG = "WFBaseFragment";

    /**
     * These helpers do nothing when the fragment is detached, so background callbacks need no null
     * check. The request or runnable is then dropped.
     */
    protected void showDialog(int id) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.showDialog(id);
        }
    }

    protected void removeDialog(int id) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.removeDialog(id);
        }
    }

    protected void runOnUiThread(Runnable r) {
        Activity a = getActivity();
        if (a != null) {
            a.runOnUiThread(r);
        }
    }

    /**
     * Override and create a dialog for the given id. for more fine control over the arguments of
     * the dialog, the bundle version of dialog creation can be used.
     */
    public Dialog onCreateDialog(int id, Bundle args) {
        // By default args are ignored and the call is forwarded, so subclasses may override either
        // overload.
        return onCreateDialog(id);
    }

    /**
     * Override and create a dialog for the given id.
     */
    public Dialog onCreateDialog(int id) {
        // Null tells WFBaseActivity to fall back to its own dialog creation.
        return null;
    }

    /**
     * Does nothing on tablets or when detached; the activity stays open.
     */
    protected void finish() {
        if (!WFFramework.isTablet()) {
            Activity a = getActivity();
            if (a != null) {
                a.finish();
            }
        }
    }

    /**
     * Attempt to process the back button press event.
     *
     * @return true if the back button press was handled here; false if not
     */
    public boolean onBackPressed() {
        // False lets the activity perform its default back action.
        return false;
    }

    /**
     * Gives the application context, not the activity. When detached it falls back to the
     * application object, so a context is available before attach and after detach.
     */
    public Context getContext() {
        Activity activity = getActivity();
        return (activity != null) ? activity.getApplicationContext() : WFApplication.getApplication();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (WFFrameworkConstants.DEBUG_MODE) {
            Log.i(LOG_TAG, "Create Fragment: " + getClass());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (WFFrameworkConstants.DEBUG_MODE) {
            Log.i(LOG_TAG, "Destroy Fragment: " + getClass());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (WFFrameworkConstants.DEBUG_MODE) {
            Log.i(LOG_TAG, "Pause Fragment: " + getClass());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (WFFrameworkConstants.DEBUG_MODE) {
            Log.i(LOG_TAG, "Resume Fragment: " + getClass());
        }
    }


}
