/*
 * Receives a list of users from a remote call and stores each one through the user center as an
 * opponent user. It then hands the same list, unchanged, to the app-level callback. Both hooks
 * receive a request number n but do not use it.
 */
package com.meldelix.wfframework.appmodel.user;

import android.content.Context;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

import java.util.Iterator;
import java.util.List;

class UserCenter$4 extends SimpleRemoteServiceCallback<List<User>, List<User>>
{
    final UserCenter userCenter;
    
    UserCenter$4(final UserCenter userCenter, final Context context, final AppModelCallback<List<User>> appModelCallback) {
        super(context, appModelCallback);
        this.userCenter = userCenter;
    }
    
    @Override
    public void onComplete(final int n, final List<User> list) {
        mAppModelCallback.onComplete(list);
    }
    
    @Override
    public void onPostExecute(final int n, final List<User> list) {
        // Each user goes to createOrUpdateOpponentUser in its own call, so a list of three users
        // makes three calls and an empty list makes none.
        final Iterator<User> iterator = list.iterator();
        while (iterator.hasNext()) {
            userCenter.createOrUpdateOpponentUser(iterator.next());
        }
    }
}
