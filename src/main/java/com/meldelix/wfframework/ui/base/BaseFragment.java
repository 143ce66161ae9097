/*
 * Gives the framework's screens hooks for being hidden and shown, dialog handling by id, and
 * helpers for contexts, strings and freeing drawables. Dialogs are found through the fragment
 * manager by the tag "dialog_" plus the id, so showDialog, dismissDialog and removeDialog agree on
 * one dialog per id. Most helpers are aliases of one real method, so overriding the real one
 * changes every alias, while overriding an alias changes only that name.
 */
package com.meldelix.wfframework.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldelix.wfframework.WFApplication;

/**
 * Base fragment of the framework's screens. Dialogs are DialogFragments that a subclass builds in
 * createDialog(id) and that showDialog/dismissDialog find again by their id.
 */
public abstract class BaseFragment extends FrameworkFragment {

    /** Argument key of the web page id that getPageId reads */
    public static final String ARG_PAGE_ID = "page_id";

    /**
     * Tag prefix of shown dialogs; id 2 gives the tag "dialog_2".
     */
    private static final String DIALOG_TAG = "dialog_";

    private String pageId;

    /**
     * A host that hides and shows its fragments (tabs) tells the fragment here; onShown/onHidden
     * (onBecameVisible/onBecameHidden, the older screens' names) follow.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Both hook pairs run, the newer names first, so a subclass may override either name, and
        // overriding both makes both run.
        if (hidden) {
            onHidden();
            onBecameHidden();
        } else {
            onShown();
            onBecameVisible();
        }
    }

    protected void onShown() {
    }

    protected void onHidden() {
    }

    protected void onBecameVisible() {
    }

    protected void onBecameHidden() {
    }

    /**
     * Override to build the dialog for the given id; null shows nothing.
     */
    public DialogFragment createDialog(int id) {
        return null;
    }

    /**
     * Builds the dialog for the id with createDialog and shows it, once: a dialog of that id that
     * is already showing stays. Does nothing when detached.
     */
    public void showDialog(int id) {
        FragmentManager manager = getFragmentManager();
        // The manager is null before attach and isAdded is false after removal; in either case
        // createDialog is not even called, and an id whose tag is already present is not built
        // again.
        if (manager == null || !isAdded() || manager.findFragmentByTag(DIALOG_TAG + id) != null) {
            return;
        }
        DialogFragment dialog = createDialog(id);
        if (dialog != null) {
            // The dialog reports its buttons to this fragment (its target), when it is a listener.
            dialog.setTargetFragment(this, id);
            // dismissDialog looks up this same tag, so it finds only dialogs shown through this
            // method.
            dialog.show(manager, DIALOG_TAG + id);
        }
    }

    /**
     * Closes the dialog of the given id, if it shows.
     */
    public void dismissDialog(int id) {
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }
        // A fragment under this tag that is not a DialogFragment is left alone, and
        // onDismissDialog runs only when a dialog was found and closed.
        Fragment dialog = manager.findFragmentByTag(DIALOG_TAG + id);
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
            onDismissDialog(id);
        }
    }

    public void removeDialog(int id) {
        // onCleanupDialog always runs, even when no dialog of the id was showing, and only after
        // dismissDialog and any onDismissDialog.
        dismissDialog(id);
        onCleanupDialog(id);
    }

    /**
     * showDialog under the name some screens call.
     */
    protected void showDialogFragment(int id) {
        showDialog(id);
    }

    /**
     * dismissDialog under the name some screens call.
     */
    protected void dismissDialogFragment(int id) {
        dismissDialog(id);
    }

    /**
     * The dialog of this id was closed (dismissDialog): a subclass lets go of what it showed.
     */
    protected void onDismissDialog(int id) {
    }

    /**
     * The dialog of this id was removed (removeDialog): a subclass drops what it kept for it.
     */
    protected void onCleanupDialog(int id) {
    }

    /**
     * When detached the runnable is dropped, not queued; when already on the UI thread,
     * Activity.runOnUiThread runs it at once.
     */
    protected void runOnUiThread(Runnable r) {
        Activity a = getActivity();
        if (a != null) {
            a.runOnUiThread(r);
        }
    }

    /**
     * The application context; when detached, the application object.
     */
    public Context getAppContext() {
        Activity activity = getActivity();
        return (activity != null) ? activity.getApplicationContext() : WFApplication.getApplication();
    }

    /**
     * The hosting activity, null when detached.
     */
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * The host's callbacks: the hosting activity, which implements the callback interface of
     * the screen; null when detached.
     */
    protected Object getCallbacks() {
        return getActivity();
    }

    /**
     * getCallback, getListener and getFragmentListener all return getCallbacks, an untyped Object
     * the caller must cast to the interface it needs.
     */
    protected Object getCallback() {
        return getCallbacks();
    }

    protected Object getListener() {
        return getCallbacks();
    }

    protected Object getFragmentListener() {
        return getCallbacks();
    }

    /**
     * The hosting activity as context, null when detached.
     */
    public Context getHostContext() {
        return getActivity();
    }

    public Context getFragmentContext() {
        return getHostContext();
    }

    /**
     * The hosting activity while attached, else the application: never null.
     */
    public Context getSafeContext() {
        Activity activity = getActivity();
        return (activity != null) ? activity : getAppContext();
    }

    /**
     * The string resource formatted with the arguments.
     */
    protected String formatString(int resId, Object... args) {
        // Context.getString with arguments formats like String.format, so a resource "%1$d left"
        // with argument 3 gives "3 left"; formatString's three aliases forward here.
        return getAppContext().getString(resId, args);
    }

    protected String getFormattedString(int resId, Object... args) {
        return formatString(resId, args);
    }

    protected String formatLocalString(int resId, Object... args) {
        return formatString(resId, args);
    }

    protected String formatLocalizedString(int resId, Object... args) {
        return formatString(resId, args);
    }

    /**
     * The string resource in the app's language.
     */
    protected String getLocalizedString(int resId) {
        // Resolved through getAppContext, so it still works when detached; the four names below
        // forward here.
        return getAppContext().getString(resId);
    }

    protected String getLocalString(int resId) {
        return getLocalizedString(resId);
    }

    protected String getResourceString(int resId) {
        return getLocalizedString(resId);
    }

    protected String getStringResource(int resId) {
        return getLocalizedString(resId);
    }

    protected String getStringById(int resId) {
        return getLocalizedString(resId);
    }

    /**
     * The id of the web page this fragment shows: its argument ARG_PAGE_ID, else the one set with
     * setPageId (a host may replace the arguments); null if none.
     */
    protected String getPageId() {
        Bundle args = getArguments();
        // A present argument wins, so setPageId matters only when the arguments are null or hold
        // no ARG_PAGE_ID string.
        String id = (args != null) ? args.getString(ARG_PAGE_ID) : null;
        return (id != null) ? id : pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    /**
     * Drops the drawables of the view and, for a view group, of its children, so that the bitmaps
     * can be freed when the screen goes away.
     */
    protected void unbindDrawables(View view) {
        if (view == null) {
            return;
        }
        // Clearing the background's callback means the drawable no longer refers back to this
        // view.
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                unbindDrawables(group.getChildAt(i));
            }
        }
    }

    protected void unbind(View view) {
        unbindDrawables(view);
    }
}
