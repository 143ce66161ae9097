/*
 * Declares the login calls a session backend must offer. Each takes a token or credentials and
 * returns nothing, so the resulting User or error is delivered later through the
 * IRemoteServiceCallback.
 */
package com.meldelix.wfframework.network.session;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

public interface SessionProvider
{
    void checkGooglePlusUser(String googleAuthToken, IRemoteServiceCallback<User> callback);
    void loginFacebookUser(String token, IRemoteServiceCallback<User> callback);
    void loginUser(String email, String password, IRemoteServiceCallback<User> callback);
    void loginNewGooglePlusUser(String googleAuthToken, IRemoteServiceCallback<User> callback);
    void loginGooglePlusAndFBUser(String googleAuthToken, IRemoteServiceCallback<User> callback);
    /**
     * Unlike the other Google Plus variants, this one takes a username and password rather than a
     * Google token.
     */
    void loginGooglePlusAndGwfUser(String username, String password, IRemoteServiceCallback<User> callback);
    void loginZLiveSSOUser(String accessToken, IRemoteServiceCallback<User> callback);
}
