/*
 * Keeps the activity a navigator works from behind a weak reference, plus an optional callback for
 * when navigation ends. getActivity returns null once that activity has been collected or is
 * finishing. notifyNavigationComplete runs the callback only if one was set.
 */
package com.meldelix.words2.base.navigator;

import com.meldelix.words2.common.Words2UXBaseActivity;

import java.lang.ref.WeakReference;

public abstract class BaseNavigator<NavigationData> implements Navigator<NavigationData> {

    protected WeakReference<Words2UXBaseActivity> activityRef;
    /** The same reference under the name the navigators of the older layer use. */
    protected WeakReference<Words2UXBaseActivity> mFromActivity;
    protected Runnable navigationCompleteRunnable;

    public BaseNavigator(Words2UXBaseActivity activity) {
        activityRef = new WeakReference<>(activity);
        // Both fields point at the same WeakReference object, so they give the same activity until
        // a subclass reassigns one.
        mFromActivity = activityRef;
    }

    public Words2UXBaseActivity getActivity() {
        Words2UXBaseActivity activity = activityRef.get();
        return (activity == null || activity.isFinishing()) ? null : activity;
    }

    /**
     * Returns this so the call can be chained onto construction.
     */
    public BaseNavigator<NavigationData> setOnNavigationCompleteRunnable(Runnable navigationCompleteRunnable) {
        this.navigationCompleteRunnable = navigationCompleteRunnable;
        return this;
    }

    public void notifyNavigationComplete() {
        if (navigationCompleteRunnable != null) {
            navigationCompleteRunnable.run();
        }
    }
}
