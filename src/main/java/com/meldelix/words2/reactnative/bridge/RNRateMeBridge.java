/*
 * Lets JavaScript show the Play in-app review dialog in two steps. prepareForReviewPrompt creates
 * a ReviewManager and requests a ReviewInfo asynchronously, storing it once the request succeeds.
 * requestReview then launches the flow with that info on the current activity. The promise
 * resolves false if preparation has not finished or has failed, or if no activity is current;
 * otherwise it resolves true once the launched flow completes.
 */
package com.meldelix.words2.reactnative.bridge;

import android.app.Activity;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;

import javax.inject.Inject;

public class RNRateMeBridge extends ReactContextBaseJavaModule {
  @Inject
  public Words2Application mApplication;

  private ReviewManager mReviewManager;
  private ReviewInfo mReviewInfo;

  public RNRateMeBridge(ReactApplicationContext reactContext) {
    super(reactContext);
    W2ComponentProvider.get().inject(this);
  }

  @Override
  public String getName() {
    return "RNRateMeBridge";
  }

  @ReactMethod
  void prepareForReviewPrompt() {
    mReviewManager = ReviewManagerFactory.create(this.getReactApplicationContext());
    Task<ReviewInfo> request = mReviewManager.requestReviewFlow();
    request.addOnCompleteListener(task -> {
      if (task.isSuccessful()) {
        // If the request fails, mReviewInfo keeps its earlier value, which is null on first use.
        mReviewInfo = task.getResult();
      }
    });
  }

  @ReactMethod
  public void requestReview(Promise promise) {
    if (mReviewManager == null || mReviewInfo == null) {
      promise.resolve(false);
      return;
    }
    Activity activity = mApplication.getCurrentActivity();
    if (activity == null) {
      promise.resolve(false);
      return;
    }
    Task<Void> flow = mReviewManager.launchReviewFlow(activity, mReviewInfo);
    flow.addOnCompleteListener(task -> {
      // True only means the flow ended; the Play review API does not report whether a review was
      // left.
      promise.resolve(true);
    });
  }
}
