/*
 * A debug menu button that runs the Play in-app review flow. A tap creates a ReviewManager for the
 * remembered activity and requests review info, then launches the flow once that request completes
 * successfully.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Button that asks the store for its rating (in-app review) prompt.
 */
public class DebugRatingDialogPresenter extends DebugMenuButtonPresenter {
    /**
     * Weak, so the presenter does not pin the activity.
     */
    private WeakReference<Activity> activityRef;

    @Inject
    public DebugRatingDialogPresenter(Words2UXBaseActivity activity) {
        super(R.string.debug_dialog_rating);
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onButtonClicked() {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // A new manager is created on each tap; nothing is kept between taps.
        final ReviewManager manager = ReviewManagerFactory.create(activity);
        final Task<ReviewInfo> request = manager.requestReviewFlow();
        // The listener captures the strong activity reference taken on the tap, so the activity
        // stays reachable until the request completes.
        request.addOnCompleteListener(task -> {
            // Without review info the store shows nothing, and neither does this button.
            if (task.isSuccessful()) {
                // The result of launchReviewFlow is not observed, so the button gives no feedback
                // either way.
                manager.launchReviewFlow(activity, task.getResult());
            }
        });
    }
}
