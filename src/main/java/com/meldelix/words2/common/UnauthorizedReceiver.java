/*
 * Forwards the application's unauthorized-access broadcast to the activity, which either starts
 * the logout sequence or joins one already running.
 */
package com.meldelix.words2.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class UnauthorizedReceiver
  extends BroadcastReceiver
{
  final Words2UXBaseActivity activity;
  
  UnauthorizedReceiver(Words2UXBaseActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onReceive(Context context, Intent intent)
  {
    activity.onUserDeauthorized();
  }
}
