package com.meldelix.wfframework.appmodel.user;

import android.content.Context;

import com.google.android.gms.plus.model.people.Person;
import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

/**
 * Reports a user from a settings-side request. It checks the user's linked Google id against the
 * signed-in Google+ account, logging out and flagging a conflict on a mismatch, otherwise marking
 * Google+ as attached, and always passes the user to pCallback. Unlike the login callbacks,
 * onPostExecute is empty, so finalizeLogin is never called.
 */
class UserCenter$33 extends SimpleRemoteServiceCallback<User, User>
{
    final UserCenter userCenter;
    final com.meldelix.wfframework.appmodel.AppModelCallback pCallback;

    UserCenter$33(UserCenter usercenter, Context context, AppModelCallback callback, AppModelCallback appmodelcallback)
    {
        super(context, callback);
        userCenter = usercenter;
        pCallback = appmodelcallback;
    }

    @Override
    public void onPostExecute(int requestMethod, User result)
    {
    }

    @Override
    public void onComplete(int requestMethod, User result)
    {
        // A null googleId skips the conflict branch entirely.
        String googleId = result.getGoogleId();
        Person person = Toybox.getGooglePlusManager().getCurrentPerson();
        String currentPersonId;
        if(person == null)
            currentPersonId = "-1";
        else
            currentPersonId = person.getId();
        // The signed-in Google+ account differs from the one linked to this user
        if(googleId != null && !googleId.equalsIgnoreCase(currentPersonId))
        {
            Toybox.getGooglePlusManager().logout();
            // Uses the Settings flag key, not the key the login paths write, so the two conflict
            // flags stay separate.
            userCenter.getApplicationContext().getSharedPreferences("PrefsGooglePlus", Context.MODE_PRIVATE).edit().putBoolean("PrefsGooglePlusConflictingAccountsFlagSettings", true).commit();
        } else
        {
            WFApplication.getInstance().getRemoteService().setGooglePlusAttached(true);
        }
        pCallback.onComplete(result);
    }
}
