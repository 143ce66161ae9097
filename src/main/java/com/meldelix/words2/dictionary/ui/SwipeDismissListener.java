/*
 * Follows swipe-to-dismiss progress on the activity's window. While the view is swiped, it lowers
 * the dim behind the window and the background alpha together. When the swipe completes, it
 * finishes the activity with window and transition animations turned off.
 */
package com.meldelix.words2.dictionary.ui;

import android.view.Window;
import android.view.WindowManager;

import com.meldelix.words2.common.widget.SwipeDismissView;

class SwipeDismissListener implements SwipeDismissView.OnSwipeDismissListener {

    final Words2UXDictionaryActivity activity;
    final Window window;

    SwipeDismissListener(Words2UXDictionaryActivity activity, final Window window) {
        this.activity = activity;
        this.window = window;
    }

    public void onDismiss() {
        // Window animations and the pending transition are both zeroed, so the activity closes
        // without an exit animation after the swipe.
        window.setWindowAnimations(0);
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    public void onAmountDismissed(float amount) {
        WindowManager.LayoutParams params = window.getAttributes();
        // Dim fades from 0.4 to 0 as the view is swiped away
        params.dimAmount = amount * -0.4f + 0.4f;
        // Alpha tracks dim: amount 0.5 gives dim 0.2 and alpha 51, and amount 1 gives dim 0 and a
        // fully transparent background.
        activity.backgroundDrawable.setAlpha((int)(255f * params.dimAmount));
        window.setBackgroundDrawable(activity.backgroundDrawable);
        // dimAmount only takes effect while FLAG_DIM_BEHIND is set on the window.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }
}
