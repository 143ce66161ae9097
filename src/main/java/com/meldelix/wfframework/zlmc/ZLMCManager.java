/*
 * Keeps the current user's profile and the client's auth context in step with a stored game token.
 * checkAndUpdateToken either requests a new token, whose callback saves it and calls
 * updateAuthContext, or calls updateAuthContext directly while the stored token is still valid.
 * updateAuthContext builds an AuthContext from the user and the saved token, installs it, forces a
 * profile fetch and dispatches AUTH_CONTEXT_SET. Fetched profiles come back through
 * onProfileUpdate, which keeps the one matching the user's account id.
 */
package com.meldelix.wfframework.zlmc;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.meldelix.sdk.zlmc.client.AuthContext;
import com.meldelix.sdk.zlmc.client.ZLMC;
import com.meldelix.sdk.zlmc.core.session.UserSessionManager;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfileFetchAsyncTask;
import com.meldelix.words2.zlmc.ui.ProfilesContentObserver;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.ThreadMode;

import java.util.List;

public class ZLMCManager implements ProfileFetchAsyncTask.IProfileDataConsumer,
        ProfilesContentObserver.IProfilesContentObserverCallback
{
    private static final String TAG = ZLMCManager.class.getSimpleName();
    /**
     * Null until an update contains the user's own profile; an update without a match leaves the
     * previous value in place.
     */
    private Profile profile;
    /**
     * Package-private because ZLMCManager$2 creates it and checks it; a non-null value means
     * registration has already happened.
     */
    ProfilesContentObserver profilesObserver;

    @Override
    public void fetchProfile(boolean forceFetch)
    {
        try
        {
            User user = WFApplication.getInstance().getUserCenter().getUser();

            // No fetch starts without an account id, because the fetch is keyed on that id.
            if (user != null && user.hasMeldelixAccountId())
            {
                // the profile fetch is started on the main looper
                new Handler(Looper.getMainLooper()).post(new ZLMCManager$1(this, user, forceFetch));
            }
        }
        catch (UserNotFoundException unfe)
        {
            WFApplication.getInstance().caughtException(unfe);
        }
    }

    @Override
    public void onProfileUpdate(List<Profile> profiles)
    {
        User user = null;

        try
        {
            user = WFApplication.getInstance().getUserCenter().getUser();
        }
        catch (UserNotFoundException unfe)
        {
            WFApplication.getInstance().caughtException(unfe);
        }

        if (null != user && user.hasMeldelixAccountId() && profiles != null)
        {
            // Profile ids are strings, so the account id is compared in decimal form, for example
            // 12345 against "12345"; the first match wins.
            String zid = Long.toString(user.getMeldelixAccountId());

            for (Profile p : profiles)
            {
                if (zid.equals(p.getZid()))
                {
                    this.profile = p;
                    break;
                }
            }
        }
    }

    /**
     * A failed fetch keeps the previous profile.
     */
    @Override
    public void onProfileUpdateFailed(Throwable error)
    {
    }

    public Profile getProfile()
    {
        return this.profile;
    }

    final void updateAuthContext()
    {
        User user = null;
        try
        {
            user = WFApplication.getInstance().getUserCenter().getUser();
        }
        catch (UserNotFoundException e)
        {
            WFApplication.getInstance().caughtException(e);
        }

        if (user == null)
        {
            // if user is null, we need to delete the session
            UserSessionManager.getInstance().deleteSession(SocialUtil.SNID.GamesWithFriends);
        }
        else
        {
            // create a new context
            SharedPreferences prefs = getPreferences();
            AuthContext context = new AuthContext();
            context.setAppId(String.valueOf(WFApplication.getInstance().getMeldelixAppId()));
            context.setUserId(Long.toString(user.getUserId()));
            context.setZid(Long.toString(user.getMeldelixAccountId()));
            // Missing keys give an empty token and an expiry of 0 rather than failing.
            context.setToken(prefs.getString("gwf_token/token", ""));
            context.setSNID(SocialUtil.SNID.GamesWithFriends);
            context.setAccessTokenExpires(prefs.getLong("gwf_token/expiry", 0));

            ZLMC.getInstance().setAuthContext(context);

            // Forced so the profile is fetched again under the new context.
            fetchProfile(true);

            // Fire off event saying auth context was set
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.AUTH_CONTEXT_SET));
        }
    }

    static SharedPreferences getPreferences()
    {
        // Private preferences file holding the token and expiry keys that ZLMCManager$3 writes and
        // this class reads.
        return WFApplication.getInstance().getSharedPreferences("ZLMCManager",
                Context.MODE_PRIVATE);
    }

    public void checkAndUpdateToken()
    {
        checkAndUpdateToken(false);
    }

    public void checkAndUpdateToken(boolean forceRefresh)
    {
        // forceRefresh skips the expiry check and always requests a new token.
        if (forceRefresh || needsTokenRefresh())
        {
            ZLMCManager$3 ghandler = new ZLMCManager$3(this);
            Context ctx = WFApplication.getInstance().getApplicationContext();
            WFApplication.getInstance().getRemoteService().getGWFToken(ctx, ghandler, ThreadMode.BackgroundThread);
        }
        else
        {
            updateAuthContext();
        }
    }

    private boolean needsTokenRefresh()
    {
        boolean result = false;
        User user = null;

        try
        {
            user = WFApplication.getInstance().getUserCenter().getUser();
        }
        catch (UserNotFoundException unfe)
        {
            WFApplication.getInstance().caughtException(unfe);
        }

        // With no user, result stays false, so checkAndUpdateToken calls updateAuthContext, which
        // then deletes the session.
        if (user != null)
        {
            // An id of 0 is what ZLMCManager$3 stores when the response lacks one, so it counts as
            // missing.
            if (!user.hasMeldelixAccountId() || user.getMeldelixAccountId() == 0)
            {
                result = true;
            }
            else
            {
                // refresh when the token is missing or expires within a day
                SharedPreferences prefs = getPreferences();
                // The margin is 86400000 ms; a token expiring in 12 hours is earlier than now plus
                // that margin, so a refresh is requested.
                result = prefs.getString("gwf_token/token", null) == null ||
                         prefs.getLong("gwf_token/expiry", 0L) < System.currentTimeMillis() + 86400000L;
            }
        }

        return result;
    }
}
