/*
 * Stores the users from a user-list reply. onPostExecute writes each one locally as an opponent,
 * either fully or only its Facebook information depending on the flag. If that user is one of the
 * signed-in Facebook user's app friends, it also records the friend's Facebook display name.
 * onComplete then forwards the whole list unchanged.
 */
package com.meldelix.wfframework.appmodel.user;

import android.content.Context;
import android.util.Log;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.facebook.FacebookFriend;
import com.meldelix.toybox.facebook.FacebookUser;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

import java.util.Iterator;
import java.util.List;

class UserCenter$3 extends SimpleRemoteServiceCallback<List<User>, List<User>>
{
    final UserCenter userCenter;

    UserCenter$3(UserCenter usercenter, Context context, AppModelCallback callback, boolean flag)
    {
        super(context, callback);
        userCenter = usercenter;
        pUpdateUserAllInfo = flag;
    }

    @Override
    public void onComplete(int requestMethod, List<User> result)
    {
        mAppModelCallback.onComplete(result);
    }

    @Override
    public void onPostExecute(int requestMethod, List<User> result)
    {
        // Fetched once before the loop. When null, no display names are updated but users are
        // still stored.
        FacebookUser facebookuser = Toybox.getFacebookManager().getCurrentFacebookUser();
        for(Iterator<User> iterator = result.iterator(); iterator.hasNext();)
        {
            User user = iterator.next();
            // True stores every field of the user, false only its Facebook information.
            if(pUpdateUserAllInfo)
            {
                userCenter.createOrUpdateOpponentUser(user);
            } else
            {
                userCenter.createOrUpdateFacebookInfoOpponentUser(user);
            }
            if(facebookuser != null)
            {
                FacebookFriend facebookfriend = facebookuser.getFacebookAppFriendById(user.getFacebookId());
                // Users who are not app friends of the current Facebook user keep their stored
                // name.
                if(facebookfriend != null)
                {
                    String displayName = facebookfriend.getDisplayName();
                    try
                    {
                        // The user is stored above, before this step. The update throws
                        // UserNotFoundException when no local record matches the id. It is caught
                        // per user, so one failure is logged and the loop continues.
                        WFApplication.getInstance().getLocalStorage().updateUserFacebookName(user.getUserId(), displayName);
                    }
                    catch(UserNotFoundException usernotfoundexception)
                    {
                        Log.e(UserCenter.LOG_TAG, "Error", usernotfoundexception);
                    }
                }
            }
        }

    }

    /**
     * Declared after the methods but assigned in the constructor; it fixes the storage mode for
     * every user in the reply.
     */
    final boolean pUpdateUserAllInfo;
}
