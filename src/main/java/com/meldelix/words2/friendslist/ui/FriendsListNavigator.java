/*
 * Opens the friends-list activity for a result, with flags and extras taken from a
 * FriendsListNavigatorData. execute builds the Intent and routes each change through a static
 * helper that logs the call and returns a DexBridge placeholder instead of using a null intent.
 * The launch helper runs the ad-click check on the intent, then starts the activity through
 * AdjustCameraBridge. If the base navigator has no activity, execute does nothing.
 */
package com.meldelix.words2.friendslist.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class FriendsListNavigator extends BaseNavigator<FriendsListNavigatorData> {
  @Inject
  public FriendsListNavigator(Words2UXBaseActivity activity) {
    super(activity);
  }

  @NonNull
  @Override
  public void execute(FriendsListNavigatorData navigatorData) {
    Words2UXBaseActivity activity = getActivity();
    // getActivity can return null, and then no intent is built and nothing is launched.
    if (activity != null) {
      Intent intent = new Intent(activity, W2FriendsListActivity.class);
      // SINGLE_TOP with CLEAR_TOP reuses an existing list activity on the back stack and removes
      // the activities above it, instead of stacking a second copy.
      addFlagsSafely(intent, Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      // CREATE_TYPE is 0 in every case; fast mode adds an override extra below and leaves this
      // value alone.
      putIntExtraSafely(intent, "CREATE_TYPE", 0);
      putBooleanExtraSafely(intent, "DEFAULT_FAST_MODE", navigatorData.defaultToFastMode());
      putStringExtraSafely(intent, "SOURCE", navigatorData.source());
      // OVERRIDE_CREATE_TYPE is absent whenever defaultToFastMode is false.
      if (navigatorData.defaultToFastMode()) {
        putIntExtraSafely(intent, "OVERRIDE_CREATE_TYPE", 17);
      }
      // The request code comes from the data; FriendsPresenter passes 2.
      startActivityForResultSafely(activity, intent, navigatorData.activityCode());
    }
  }

  public static Intent addFlagsSafely(Intent intent, int flags) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
    // A null intent yields a placeholder instead of a NullPointerException; otherwise addFlags ORs
    // the flags in and returns the same intent.
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.addFlags(flags);
  }

  /**
   * The three putExtra helpers share the null guard of addFlagsSafely and differ only in which
   * putExtra overload they call, which fixes the type the receiver reads back.
   */
  public static Intent putStringExtraSafely(Intent intent, String name, String value) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.putExtra(name, value);
  }

  public static Intent putBooleanExtraSafely(Intent intent, String name, boolean value) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Z)Landroid/content/Intent;");
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.putExtra(name, value);
  }

  public static Intent putIntExtraSafely(Intent intent, String name, int value) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;I)Landroid/content/Intent;");
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.putExtra(name, value);
  }

  // Starts the activity through the ad-click detection bridge.
  public static void startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
    Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/words2/common/Words2UXBaseActivity;->startActivityForResult(Landroid/content/Intent;I)V");
    // A null intent is skipped quietly, so no activity starts and no error is raised.
    if (intent == null) {
      return;
    }
    // The ad-click check sees the intent under the com.adjust key before the launch goes to
    // AdjustCameraBridge with the same request code.
    BrandSafetyUtils.detectAdClick(intent, "com.adjust");
    AdjustCameraBridge.activityStartActivityForResult(activity, intent, requestCode);
  }
}
