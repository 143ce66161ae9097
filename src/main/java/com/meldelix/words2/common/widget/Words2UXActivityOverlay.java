/*
 * On each first-finger touch-down this view asks the current activity to hide its overlays, if
 * that activity is a Words2UXActivity, and consumes the touch. Every constructor runs a debug
 * assertion that compares the current activity's class with the class registered for GameList.
 */
package com.meldelix.words2.common.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.common.utils.Utils;

public class Words2UXActivityOverlay extends View {
    public Words2UXActivityOverlay(Context context) {
        super(context);
        assertActivityClass();
    }

    public Words2UXActivityOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        assertActivityClass();
    }

    public Words2UXActivityOverlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        assertActivityClass();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // ACTION_MASK strips the pointer index, so ACTION_POINTER_DOWN from another finger does
        // not match. Anything except a first touch-down returns false and is not consumed.
        if ((event.getAction() & MotionEvent.ACTION_MASK) != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (Words2Application.getInstance().getCurrentActivity() instanceof Words2UXActivity) {
            ((Words2UXActivity) Words2Application.getInstance().getCurrentActivity()).hideOverlays();
        }
        return true;
    }

    private static void assertActivityClass() {
        Activity currentActivity = Words2Application.getInstance().getCurrentActivity();
        // The check is skipped when there is no current activity or it is finishing.
        if (currentActivity != null && !currentActivity.isFinishing()) {
            Class gameListClass = Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList);
            Utils.debugAssert(currentActivity.getClass()==gameListClass,
                    "Words2UXActivityOverlay created on an activity that is not Words2UXActivity");
        }
    }
}
