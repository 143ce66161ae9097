/*
 * Domain-layer entry point for logins: each method hands its arguments and callback unchanged to
 * the injected SessionRepository, which passes them on to the SessionProvider. Nothing is
 * validated or cached here, and every outcome arrives through the callback.
 */
package com.meldelix.words2.session.domain;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.session.data.SessionRepository;
import com.meldelix.words2.user.data.User;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SessionManager
{
    private SessionRepository repository;

    @Inject
    public SessionManager(SessionRepository repository)
    {
        this.repository = repository;
    }

    /**
     * Named login like the repository method, though the provider call it ends in is loginUser.
     */
    public void login(String username, String password, IRemoteServiceCallback<User> callback)
    {
        this.repository.login(username, password, callback);
    }

    public void loginFacebookUser(String oauthToken, IRemoteServiceCallback<User> callback)
    {
        this.repository.loginFacebookUser(oauthToken, callback);
    }

    public void loginZLiveSSOUser(String accessToken, IRemoteServiceCallback<User> callback)
    {
        this.repository.loginZLiveSSOUser(accessToken, callback);
    }

    public void loginFirebasePhoneAuth(String token, IRemoteServiceCallback<User> callback)
    {
        this.repository.loginFirebasePhoneAuth(token, callback);
    }
}
