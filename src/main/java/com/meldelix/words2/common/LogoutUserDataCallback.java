/*
 * Second step of the logout chain. After the user data has been overwritten with an empty map, it
 * asks the user center to unregister the purchase and passes a LogoutUnregisterPurchaseCallback
 * for the next step.
 */
package com.meldelix.words2.common;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.userdata.data.UserData;

final class LogoutUserDataCallback
  implements AppModelCallback<UserData>
{
  final Words2UXBaseActivity activity;
  
  LogoutUserDataCallback(Words2UXBaseActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onError(AppModelErrorCode errorCode, String errorMessage)
  {
    // A failed write is only reported. The sequence moves on to the purchase step either way.
    Words2Application.getInstance().caughtException(new IllegalStateException("LOGOUT_SEQUENCE_SET_DATA_ERROR: " + errorMessage));
    W2ComponentProvider.get().provideUserCenter().unregisterPurchase(new LogoutUnregisterPurchaseCallback(activity, Words2Application.getInstance(), null));
  }
  
  public final void onComplete(UserData data)
  {
    W2ComponentProvider.get().provideUserCenter().unregisterPurchase(new LogoutUnregisterPurchaseCallback(activity, Words2Application.getInstance(), null));
  }
}
