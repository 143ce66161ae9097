/*
 * Counts push-registration outcomes under the source label given at construction. It falls back to
 * another push manager only when the app's current manager is an AdmManager; for any other
 * manager, failures are only counted.
 */
package com.meldelix.words2;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.pushnotification.domain.AdmManager;
import com.meldelix.words2.pushnotification.domain.PushNotifManager;

final class Words2UXActivity$9 implements PushNotifManager.PushNotifManagerDelegate {
   final Words2UXActivity activity;
   final String source;

   Words2UXActivity$9(Words2UXActivity activity, String source) {
      this.activity = activity;
      this.source = source;
   }

   @Override
   public final void onError(String error) {
      Words2ZTrackHelper.getInstance().countPushNotifFailure(this.source, false, false, false, error, 0);
      if(this.activity.app.getPushNotifManager() instanceof AdmManager) {
         this.activity.app.pushNotifManagerFallBack();
      }

   }

   @Override
   public final void onRegisterationError(String error, int attempts) {
      Words2ZTrackHelper.getInstance().countPushNotifFailure(this.source, false, false, true, error, attempts);
      // Both checks must hold: the manager is an AdmManager, and it has more than 3 failed
      // attempts, so the fourth failure is the first to fall back.
      if(this.activity.app.getPushNotifManager() instanceof AdmManager && this.activity.app.getPushNotifManager().getPushNotifRegistrationFailedAttempts() > 3) {
         this.activity.app.pushNotifManagerFallBack();
      }

   }

   @Override
   public final void onRegisterationSuccess() {
      Words2ZTrackHelper.getInstance().countPushNotifSuccess(this.source);
   }
}
