package com.meldelix.words2.session.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.user.data.User;

/**
 * Backend for the login flows; each result or error comes back only through the callback.
 */
public interface SessionProvider
{
    void loginUser(String username, String password, IRemoteServiceCallback<com.meldelix.words2.user.data.User> callback);
    void loginFacebookUser(String oauthToken, IRemoteServiceCallback<com.meldelix.words2.user.data.User> callback);
    void loginZLiveSSOUser(String accessToken, IRemoteServiceCallback<User> callback);
    void loginFirebasePhoneAuth(String token, IRemoteServiceCallback<User> callback);
}
