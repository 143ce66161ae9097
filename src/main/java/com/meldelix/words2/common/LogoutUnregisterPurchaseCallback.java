/*
 * Third step of the logout chain. When the purchase-unregister call ends, it asks the user center
 * to log out, and LogoutUserCenterCallback then runs the final teardown.
 */
package com.meldelix.words2.common;

import android.content.Context;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;

final class LogoutUnregisterPurchaseCallback
  extends SimpleRemoteServiceCallback<Void, Void>
{
  final Words2UXBaseActivity activity;
  
  LogoutUnregisterPurchaseCallback(Words2UXBaseActivity activity, Context context, AppModelCallback callback)
  {
    super(context, null);
    this.activity = activity;
  }
  
  public final void onError(int responseCode, RemoteServiceErrorCode errorCode, String errorMessage)
  {
    // A failure is reported as a caught exception and does not stop the sequence. Logout goes
    // ahead exactly as it does on success.
    Words2Application.getInstance().caughtException(new IllegalStateException("LOGOUT_SEQUENCE_UNREGISTER_PURCHASE_ERROR: " + errorMessage));
    Words2Application.getInstance().getUserCenter().logout(new LogoutUserCenterCallback(activity));
  }
  
  public final void onComplete(int responseCode, Void data)
  {
    Words2Application.getInstance().getUserCenter().logout(new LogoutUserCenterCallback(activity));
  }
  
  /**
   * Does nothing here, because the next step starts from onComplete or onError instead.
   */
  public final void onPostExecute(int responseCode, Void data) {}
}
