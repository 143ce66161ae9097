/*
 * Completes a login. It finalizes the returned user, checks that the signed-in Google+ account
 * matches the user's linked Google id, and, when a Facebook session is valid, refreshes the user's
 * Facebook app friends before reporting. Completion reaches pCallback either directly or, after
 * the Facebook lookup, through the nested callback.
 */
package com.meldelix.wfframework.appmodel.user;

import android.content.Context;

import com.google.android.gms.plus.model.people.Person;
import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

class UserCenter$27 extends SimpleRemoteServiceCallback<User, User>
{
    final UserCenter userCenter;
    final com.meldelix.wfframework.appmodel.AppModelCallback pCallback;

    UserCenter$27(UserCenter usercenter, Context context, AppModelCallback callback, AppModelCallback appmodelcallback)
    {
        super(context, callback);
        userCenter = usercenter;
        pCallback = appmodelcallback;
    }

    @Override
    public void onPostExecute(int requestMethod, User result)
    {
        userCenter.finalizeLogin(result);
    }

    @Override
    public void onComplete(int requestMethod, User result)
    {
        // A null googleId skips the mismatch branch, so a user with no linked Google account is
        // still marked Google+-attached.
        String googleId = result.getGoogleId();
        Person person = Toybox.getGooglePlusManager().getCurrentPerson();
        String currentPersonId;
        // With no signed-in person, the id "-1" stands in, so any linked googleId other than "-1"
        // counts as a mismatch.
        if(person == null)
            currentPersonId = "-1";
        else
            currentPersonId = person.getId();
        // The signed-in Google+ account differs from the one linked to this user
        if(googleId != null && !googleId.equalsIgnoreCase(currentPersonId))
        {
            Toybox.getGooglePlusManager().logout();
            // On a mismatch, for example a linked "ABC" against a signed-in "XYZ", Google+ is
            // logged out and this flag is written synchronously. "abc" against "ABC" matches
            // because the comparison ignores case.
            userCenter.getApplicationContext().getSharedPreferences("PrefsGooglePlus", Context.MODE_PRIVATE).edit().putBoolean("PrefsGooglePlusConflictingAccountsFlag", true).commit();
        } else
        {
            WFApplication.getInstance().getRemoteService().setGooglePlusAttached(true);
        }
        // With a valid session, completion is deferred to the nested callback. The false flag is
        // passed to getFacebookUsers.
        if(Toybox.getFacebookManager().isSessionValid())
            userCenter.getFacebookUsers(Toybox.getFacebookManager().getCurrentFacebookUser().getAppFriendIds(), new UserCenter$27$1(this, result), false);
        else
            pCallback.onComplete(result);
    }
}
