package com.meldelix.wfframework.appmodel.user;

import android.content.Context;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

import java.util.List;

/**
 * Turns a user search by Google id into a single user. An empty result is reported as
 * GoogleUserNotFound, otherwise the first match is passed on.
 */
class UserCenter$32 extends SimpleRemoteServiceCallback<List<User>, User>
{
    final UserCenter userCenter;

    UserCenter$32(UserCenter usercenter, Context context, AppModelCallback callback)
    {
        super(context, callback);
        userCenter = usercenter;
    }

    @Override
    public void onComplete(int requestMethod, List<User> result)
    {
        if(result.size() == 0)
            notifyCallbackOnError(AppModelErrorCode.GoogleUserNotFound, R.string.error_message_google_user_search_id_not_found);
        else
        if(mAppModelCallback != null)
            mAppModelCallback.onComplete(result.get(0));
    }

    @Override
    public void onPostExecute(int requestMethod, List<User> result)
    {
    }
}
