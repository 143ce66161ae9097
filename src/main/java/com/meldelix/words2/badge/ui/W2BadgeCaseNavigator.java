/*
 * Opens the badge case screen for one user. execute builds an Intent for W2BadgeCaseActivity with
 * CLEAR_TOP and SINGLE_TOP flags and a "user_id" long extra taken from the navigator data. It then
 * starts the intent from the activity held by BaseNavigator, and does nothing if that activity is
 * null. Each intent step goes through a static tracked* wrapper that logs the call and skips the
 * real work when the intent is null.
 */
package com.meldelix.words2.badge.ui;

import android.content.Context;
import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

@AutoFactory
public class W2BadgeCaseNavigator extends BaseNavigator<W2BadgeCaseNavigatorData> {

  @Inject
  public W2BadgeCaseNavigator(Words2UXBaseActivity activity) { super(activity); }

  @Override
  public void execute(W2BadgeCaseNavigatorData w2BadgeCaseNavigatorData) {
      Words2UXBaseActivity activity = getActivity();
      // If getActivity returns null, there is no context to start from, so navigation is dropped
      // without error.
      if ( activity == null ) { return; }

      Intent intent = new Intent(activity, W2BadgeCaseActivity.class);

      // If W2BadgeCaseActivity is already in the task, activities above it are finished, and the
      // existing instance receives the intent through onNewIntent instead of a second copy being
      // created.
      trackedAddFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP |
                      Intent.FLAG_ACTIVITY_SINGLE_TOP);

      // The extra is stored as a long under "user_id"; the receiving activity must read the same
      // key and type.
      trackedPutExtra(intent, "user_id", w2BadgeCaseNavigatorData.userId());
      trackedStartActivity(activity, intent);
  }

  // SafeDK wrappers: log the call and guard against a null intent.
  public static Intent trackedAddFlags(Intent intent, int flags) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
    if (intent == null) {
      // A null intent yields a placeholder from DexBridge instead of throwing. execute ignores the
      // returned value, because addFlags changes the original intent.
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.addFlags(flags);
  }

  public static Intent trackedPutExtra(Intent intent, String name, long value) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;J)Landroid/content/Intent;");
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.putExtra(name, value);
  }

  public static void trackedStartActivity(Context context, Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/words2/common/Words2UXBaseActivity;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) {
      return;
    }
    // The intent is first passed to BrandSafetyUtils.detectAdClick with the "com.adjust" key. It
    // is then started through AdjustCameraBridge.activityStartActivity using the given context,
    // not by calling startActivity on the activity.
    BrandSafetyUtils.detectAdClick(intent, "com.adjust");
    AdjustCameraBridge.activityStartActivity(context, intent);
  }

}
