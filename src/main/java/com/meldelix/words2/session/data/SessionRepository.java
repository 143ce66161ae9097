/*
 * Passes each login call straight to the injected SessionProvider with the same arguments and
 * callback, so results and errors reach the caller only through that callback. As a singleton it
 * holds one provider for the app's lifetime.
 */
package com.meldelix.words2.session.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.user.data.User;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SessionRepository
{
    private SessionProvider provider;

    @Inject
    public SessionRepository(SessionProvider provider)
    {
        this.provider = provider;
    }

    /**
     * The password login is named login here but ends in the provider's loginUser.
     */
    public void login(String username, String password, IRemoteServiceCallback<User> callback)
    {
        this.provider.loginUser(username, password, callback);
    }

    public void loginFacebookUser(String oauthToken, IRemoteServiceCallback<User> callback)
    {
        this.provider.loginFacebookUser(oauthToken, callback);
    }

    public void loginZLiveSSOUser(String accessToken, IRemoteServiceCallback<User> callback)
    {
        this.provider.loginZLiveSSOUser(accessToken, callback);
    }

    public void loginFirebasePhoneAuth(String token, IRemoteServiceCallback<User> callback)
    {
        this.provider.loginFirebasePhoneAuth(token, callback);
    }
}
