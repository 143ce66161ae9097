/*
 * Looks up the system vibrator through the activity's application context, asks VibrateFactory for
 * a Vibrate matching the type string, and applies it to that vibrator; a missing vibrator service
 * or an unknown type is only logged.
 */
package com.meldelix.HapticFeedback;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import com.meldelix.HapticFeedback.VibrateFactory.Vibrate;
import com.meldelix.HapticFeedback.VibrateFactory.VibrateFactory;

public class HapticFeedback {
    private static final String TAG = "HapticFeedback";

  public static void _Trigger(Activity activity, String vibrationType) {
    Vibrator vibrator = (Vibrator) activity.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
    if (vibrator == null) {
      Log.d(TAG, "Can not get the Vibration service");
      return;
    }

    Vibrate vibrate = VibrateFactory.getVibration(vibrationType);
    if (vibrate == null) {
      Log.d(TAG, "Can not find a factory for the "+vibrationType+" vibration type");
      return;
    }
    vibrate.apply(vibrator);
  }
}
