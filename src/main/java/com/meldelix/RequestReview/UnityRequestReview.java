/*
 * Shows the in-app review prompt through a singleton. ShowReviewRequest moves onto the UI thread,
 * requests review info from the review manager and, when that succeeds, launches the review flow
 * with it. The caller's callback gets OnSuccess once the flow finishes, whatever the user did, and
 * OnFailure when the info request fails.
 */
package com.meldelix.RequestReview;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class UnityRequestReview {

    public interface OnRequestReviewCallback {
        public void OnSuccess();
        public void OnFailure();
    }

    private static final UnityRequestReview myInstance = new UnityRequestReview();
    public static UnityRequestReview GetInstance() { return myInstance; }
    private String LOGTAG = "STUDIO REVIEW";

    public void ShowReviewRequest(Activity myActivity, OnRequestReviewCallback callback) {

        // The manager and both tasks are created inside this runnable, so nothing starts until the
        // UI thread picks it up, and ShowReviewRequest itself returns at once.
        myActivity.runOnUiThread(new Runnable() {
            public void run() {
                ReviewManager manager = ReviewManagerFactory.create(myActivity);
                Task<ReviewInfo> request = manager.requestReviewFlow();
                request.addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // We can get the ReviewInfo object
                        ReviewInfo reviewInfo = task.getResult();
                        Task<Void> flow = manager.launchReviewFlow(myActivity, reviewInfo);
                        flow.addOnCompleteListener(task2 -> {
                            // The flow has finished; report success no matter the result.
                            callback.OnSuccess();
                        });
                    } else {
                        // A failed request is only logged here; the failure listener below also
                        // fires for the same failed task and reports OnFailure.
                        Log.i(LOGTAG, task.getException().getMessage());
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.i(LOGTAG, e.getMessage());
                        // Something is wrong.
                        callback.OnFailure();
                    }
                });
            }});
    }
}
