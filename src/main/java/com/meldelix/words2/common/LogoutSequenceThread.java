/*
 * Runs the first step of the logout chain on its own thread. It unregisters push notifications,
 * then writes an empty user-data map, and that write's callback carries the sequence on.
 */
package com.meldelix.words2.common;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.remoteservice.ThreadMode;

import java.util.HashMap;

final class LogoutSequenceThread
  extends Thread
{
  final Words2UXBaseActivity activity;
  
  LogoutSequenceThread(Words2UXBaseActivity activity, String name)
  {
    super(name);
    this.activity = activity;
  }
  
  public final void run()
  {
    Words2Application.getInstance().getPushNotifManager().unregister();
    
    // CurrentThread mode keeps the write on this worker thread.
    Words2Application.getInstance().getUserCenter().setUserData(new HashMap(), new LogoutUserDataCallback(activity), ThreadMode.CurrentThread);
  }
}
