/*
 * Handles push-registration outcomes for the "gcm" source: every outcome is counted through
 * Words2ZTrackHelper, and failures can switch the app to its fallback push manager through
 * pushNotifManagerFallBack. Numeric errors are turned into Play Services messages.
 * User-recoverable ones also get a dialog posted on the activity's UI thread, and the two fields
 * carry that dialog state from one call to the next.
 */
package com.meldelix.words2;

import android.os.Build;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.pushnotification.domain.PushNotifManager;

final class Words2UXActivity$8 implements PushNotifManager.PushNotifManagerDelegate {
   final Words2UXActivity activity;

   /**
    * Works with lastErrorCode to remember which code already got a dialog; nothing here sets it
    * back to false, so it lasts as long as this delegate.
    */
   private boolean dialogShown;
   private int lastErrorCode;

   Words2UXActivity$8(Words2UXActivity activity) {
      this.activity = activity;
      this.dialogShown = false;
      this.lastErrorCode = 0;
   }

   @Override
   public final void onError(final String error) {
      int errorCode;
      try {
         errorCode = Integer.parseInt(error);
      } catch (NumberFormatException e) {
         Words2ZTrackHelper.getInstance().countPushNotifFailure("gcm", true, false, false, error, 0);
         return;
      }

      final String errorString = GooglePlayServicesUtil.getErrorString(errorCode);
      if(GooglePlayServicesUtil.isUserRecoverableError(errorCode)) {
         Words2ZTrackHelper.getInstance().countPushNotifFailure("gcm", true, true, false, errorString, 0);
         // show the dialog only once per distinct error code
         if(!this.dialogShown || this.lastErrorCode != errorCode) {
            this.dialogShown = true;
            this.lastErrorCode = errorCode;
            final int dialogErrorCode = errorCode;
            this.activity.runOnUiThread(new Runnable() {
               public void run() {
                  int code = dialogErrorCode;
                  // no Play Services dialog when the device brand is "generic"
                  if(!Build.BRAND.equals("generic")) {
                     GooglePlayServicesUtil.getErrorDialog(code, Words2UXActivity$8.this.activity, 0).show();
                  }

               }
            });
         }
      } else {
         Words2ZTrackHelper.getInstance().countPushNotifFailure("gcm", true, false, false, errorString, 0);
      }

      // Reached for every numeric code, whether it is recoverable or not.
      this.activity.app.pushNotifManagerFallBack();
   }

   @Override
   public final void onRegisterationError(String error, int attempts) {
      Words2ZTrackHelper.getInstance().countPushNotifFailure("gcm", false, false, true, error, attempts);
      // Each failure is counted, but the fallback needs more than 3 failed attempts, so the fourth
      // is the first to trigger it.
      if(this.activity.app.getPushNotifManager().getPushNotifRegistrationFailedAttempts() > 3) {
         this.activity.app.pushNotifManagerFallBack();
      }

   }

   @Override
   public final void onRegisterationSuccess() {
      Words2ZTrackHelper.getInstance().countPushNotifSuccess("gcm");
   }
}
