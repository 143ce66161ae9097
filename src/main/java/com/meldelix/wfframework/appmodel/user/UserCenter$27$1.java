/*
 * Finishes the Facebook lookup that the login callback starts. Both outcomes mark Facebook as
 * attached and hand the original login user, not the lookup's list, to the parent's pCallback. A
 * failed lookup therefore never fails the login.
 */
package com.meldelix.wfframework.appmodel.user;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;

import java.util.List;

class UserCenter$27$1
    implements AppModelCallback<List<User>>
{
    final User result;
    final UserCenter$27 parentCallback;

    UserCenter$27$1(UserCenter$27 loginCallback, User user)
    {
        parentCallback = loginCallback;
        result = user;
    }

    @Override
    public void onError(AppModelErrorCode errorCode, String errorMessage)
    {
        WFApplication.getInstance().getRemoteService().setFacebookAttached(true);
        // errorCode and errorMessage are dropped, and the login result is reported as a success.
        parentCallback.pCallback.onComplete(result);
    }

    @Override
    public void onComplete(List<User> users)
    {
        WFApplication.getInstance().getRemoteService().setFacebookAttached(true);
        // The fetched users list is ignored, and only the captured login user goes on.
        parentCallback.pCallback.onComplete(result);
    }

}
