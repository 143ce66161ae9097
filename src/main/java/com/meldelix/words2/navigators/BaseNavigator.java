/*
 * Base for navigators that hold an activity and hand it to subclasses only while it is still alive
 * and not finishing.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.base.navigator.Navigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import java.lang.ref.WeakReference;

/**
 * Base of the navigators that the older screens (words2.ui) start from their own activity.
 */
public abstract class BaseNavigator<NavigationData> implements Navigator<NavigationData> {

    /**
     * Held weakly, so a navigator does not keep a finished activity in memory.
     */
    protected final WeakReference<Words2UXBaseActivity> activityReference;

    public BaseNavigator(Words2UXBaseActivity activity) {
        activityReference = new WeakReference<>(activity);
    }

    /**
     * Null once the activity is collected or finishing.
     */
    public Words2UXBaseActivity getActivity() {
        // Callers must handle null here, since both a collected activity and a finishing one yield
        // null.
        Words2UXBaseActivity activity = activityReference.get();
        return (activity == null || activity.isFinishing()) ? null : activity;
    }
}
