/*
 * Gives JavaScript Facebook connect and disconnect actions. Connecting builds an attach button on
 * the current activity and installs a listener that turns attach or cancel into a boolean promise
 * result. It then calls the button's click handler directly, so no button is ever shown.
 * Disconnecting posts a logout to the UI thread.
 */
package com.meldelix.words2.reactnative.bridge;

import android.app.Activity;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.auth.domain.SimpleFacebookButtonListener;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import javax.inject.Inject;

public class RNSocialBridge extends ReactContextBaseJavaModule
{
  private static final String NO_ERROR = "";

  @Inject
  Words2Application mApplication;

  @Inject
  RNUtilityHelper mRNUtilityHelper;

  @Inject
  W2ReferralsManager mReferralsManager;

  @Inject
  ExceptionLogger mExceptionLogger;

  @Inject
  FacebookManager mFacebookManager;

  public RNSocialBridge(ReactApplicationContext reactContext)
  {
    super(reactContext);
    W2ComponentProvider.get().inject(this);
  }

  @Override
  public String getName()
  {
    return "RNSocialBridge";
  }

  /**
   * Connects Facebook.
   */
  @ReactMethod
  public void invokeFacebookConnect(final String eventName, final Promise promise)
  {
    Activity activity = mApplication.getCurrentActivity();

    // Without a usable activity the method returns before the button is built.
    if (activity == null || activity.isFinishing()) {
      return;
    }

    AuthWidgetFacebookAttachButton fbbutton = new AuthWidgetFacebookAttachButton(activity);
    fbbutton.setOnFinishListener(new SimpleFacebookButtonListener() {

      @Override
      public Activity getActivity()
      {
        // The activity is looked up on each call, so the listener gets whichever activity is
        // current when the flow needs one, which need not be the one the button was built with.
        return mApplication.getCurrentActivity();
      }

      @Override
      public void onFacebookAttached()
      {
        // Attach resolves true and cancel resolves false; a null promise is tolerated by both.
        if (promise != null) {
          promise.resolve(true);
        }
      }

      @Override
      public void onFacebookCancel()
      {
        if (promise != null) {
          promise.resolve(false);
        }
      }
    });

    // The click is simulated, so no view is passed.
    fbbutton.onClick(null);
  }

  /**
   * Disconnects Facebook.
   */
  @ReactMethod
  public void disconnectFromFacebook()
  {
    // Both listener callbacks are empty, so JavaScript gets no result from the logout either way.
    UIUtils.runOnUIThread(()->
      mFacebookManager.logout(mApplication, new FacebookListener()
      {
        @Override
        public void onSuccess()
        {
        }

        @Override
        public void onFailure()
        {
        }
      }));
  }
}
