/*
 * Implements the session logins by turning each kind of credential into a request on the inherited
 * WFSessionService and enqueuing it, so every method returns at once and the outcome arrives
 * through the callback. Email and Facebook logins share loginWithRequest and send a LoginRequest
 * object. The Google Plus variants send a map nested under "login_request", or a header. The ZLive
 * login sends device and app data in the body. The anonymous WFServiceCallback subclasses turn
 * HTTP status codes into RemoteServiceErrorCode values, and two of them also cache the password on
 * success.
 */
package com.meldelix.wfframework.network.session;

import android.text.TextUtils;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.CryptoUtils;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf2.free.LoginRequest;
import com.meldelix.wwf2.free.ProviderServiceCallback;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class WFSessionProvider extends WFBaseProvider<WFSessionService> implements SessionProvider
{
    public WFSessionProvider(String baseUrl, String gatewayUrl) { super(baseUrl, gatewayUrl); }

    /**
     * This binds the base provider to WFSessionService, whose calls the inherited service field
     * makes below.
     */
    @Override
    protected Class<WFSessionService> getServiceClass() { return WFSessionService.class; }

    @Override
    public void checkGooglePlusUser(String googleAuthToken, IRemoteServiceCallback<User> callback)
    {
        // The token is wrapped one level down, so the body holds a login_request entry that maps
        // "access_google_token" to the token.
        Map<String, String> body = new HashMap<>();
        body.put("access_google_token", googleAuthToken);

        Map<String, Object> m = new HashMap<>();
        m.put("login_request", body);

        // ProviderServiceCallback handles the reply here, so the status-code mapping used by the
        // later methods does not apply to this call.
        service.checkGooglePlusUser(m).enqueue(new ProviderServiceCallback<>(this, callback));
    }

    /**
     * Shared by the Facebook and email logins. The request is final so the anonymous callback can
     * read its password after the reply arrives.
     */
    private void loginWithRequest(final LoginRequest request,
                                  IRemoteServiceCallback<User> callback)
    {
        service.loginUser(request).enqueue(
                new WFServiceCallback<User>(callback) {
                    @Override
                    protected final RemoteServiceErrorCode translateServerErrorCode(int errorCode) {
                        RemoteServiceErrorCode remoteServiceErrorCode;

                        // Login-specific statuses come first. For example, 401 becomes
                        // IncorrectPassword and 409 becomes UnactivatedAccount, while any other
                        // code, such as 500, is left to the base class translation.
                        switch(errorCode) {
                            case 400:
                                remoteServiceErrorCode = RemoteServiceErrorCode.LoginFailed;
                                break;
                            case 401:
                                remoteServiceErrorCode = RemoteServiceErrorCode.IncorrectPassword;
                                break;
                            case 404:
                                remoteServiceErrorCode = RemoteServiceErrorCode.UserNotFound;
                                break;
                            case 409:
                                remoteServiceErrorCode = RemoteServiceErrorCode.UnactivatedAccount;
                                break;
                            case 412:
                                remoteServiceErrorCode = RemoteServiceErrorCode.UsernameAlreadyExists;
                                break;
                            case 417:
                                remoteServiceErrorCode = RemoteServiceErrorCode.PasswordNotSet;
                                break;
                            default:
                                remoteServiceErrorCode = super.translateServerErrorCode(errorCode);
                        }
                        return remoteServiceErrorCode;
                    }

                    @Override
                    protected final void onSuccess(User loginSettings) {
                        // The base handling runs first. The password is cached only when the
                        // request carries a non-empty one, and TextUtils.isEmpty also counts null
                        // as empty, so a request without a password caches nothing.
                        super.onSuccess(loginSettings);
                        if (!TextUtils.isEmpty(request.loginRequest.password)) {
                            // Caching the login information
                            loginSettings.setEncodedAuthentication(loginSettings.getEmailAddress(), request.loginRequest.password);
                        }
                    }
                });
    }

    @Override
    public void loginFacebookUser(String token, IRemoteServiceCallback<User> callback) {
        // Built from the token alone, so any password caching depends on what the LoginRequest
        // built from a token holds.
        final LoginRequest request = new LoginRequest(token);
        loginWithRequest(request, callback);
    }

    @Override
    public void loginUser(String email, String password, IRemoteServiceCallback<User> callback)
    {
        // Both credentials go into one LoginRequest. Its password is what onSuccess caches under
        // the email address the server returns.
        final LoginRequest request = new LoginRequest(email, password);
        loginWithRequest(request, callback);
    }

    @Override
    public void loginNewGooglePlusUser(String googleAuthToken, IRemoteServiceCallback<User> callback)
    {
        // No body is sent. The Google token travels only as the X-Access-Google-Token header.
        service.loginNewGooglePlusUser(googleAuthToken).enqueue(new ProviderServiceCallback<>(this, callback));
    }

    @Override
    public void loginGooglePlusAndFBUser(String googleAuthToken, IRemoteServiceCallback<User> callback)
    {
        Map<String, String> body = new HashMap<>();
        // The key here is "access_token", not the "access_google_token" used by
        // checkGooglePlusUser, even though a Google token is passed in both.
        body.put("access_token", googleAuthToken);

        Map<String, Object> m = new HashMap<>();
        m.put("login_request", body);

        // A dedicated callback class handles this reply instead of one of the inline
        // WFServiceCallback subclasses.
        service.loginNewGooglePlusAndFbUser(m).enqueue(new WFGooglePlusAndFbUserServiceCallback<>(callback));
    }

    @Override
    public void loginGooglePlusAndGwfUser(final String username, final String password, IRemoteServiceCallback<User> callback)
    {
        // The body is nested under "login_request", with the account name under "login" and the
        // password under "password".
        Map<String, String> body = new HashMap<>();
        body.put("login", username);
        body.put("password", password);

        Map<String, Object> m = new HashMap<>();
        m.put("login_request", body);

        // The status mapping repeats the one in loginWithRequest, so a change to one should be
        // mirrored in the other.
        service.loginGooglePlusAndGwfUser(m).enqueue(
                new WFServiceCallback<User>(callback){
                    @Override
                    protected final RemoteServiceErrorCode translateServerErrorCode(int errorCode) {
                        RemoteServiceErrorCode remoteServiceErrorCode;

                        switch(errorCode) {
                            case 400:
                                remoteServiceErrorCode = RemoteServiceErrorCode.LoginFailed;
                                break;
                            case 401:
                                remoteServiceErrorCode = RemoteServiceErrorCode.IncorrectPassword;
                                break;
                            case 404:
                                remoteServiceErrorCode = RemoteServiceErrorCode.UserNotFound;
                                break;
                            case 409:
                                remoteServiceErrorCode = RemoteServiceErrorCode.UnactivatedAccount;
                                break;
                            case 412:
                                remoteServiceErrorCode = RemoteServiceErrorCode.UsernameAlreadyExists;
                                break;
                            case 417:
                                remoteServiceErrorCode = RemoteServiceErrorCode.PasswordNotSet;
                                break;
                            default:
                                remoteServiceErrorCode = super.translateServerErrorCode(errorCode);
                        }
                        return remoteServiceErrorCode;
                    }

                    @Override
                    protected final void onSuccess(User loginSettings) {
                        super.onSuccess(loginSettings);
                        // The captured password parameter is read here, because no request object
                        // exists in this method.
                        if (!TextUtils.isEmpty(password)) {
                            // Caching the login information
                            loginSettings.setEncodedAuthentication(loginSettings.getEmailAddress(), password);
                        }
                    }
                });
    }

    @Override
    public void loginZLiveSSOUser(String accessToken, IRemoteServiceCallback<User> callback)
    {
        // Hash input is "<software name><SKU qualifier>, <software code>, " with a trailing
        // separator. For name "Words", qualifier "Free" and code 42 it is "WordsFree, 42, ".
        StringBuilder builder = new StringBuilder();
        builder.append(Toybox.getConfigManager().getSoftwareName() + WFApplication.getInstance().getAppSku().getAppSkuQualifierString());
        builder.append(", ");
        builder.append(Toybox.getConfigManager().getSoftwareCode());
        builder.append(", ");

        // sha1HexDigest keeps this initial value if sha1HexHash throws either of the two checked
        // exceptions caught below.
        String sha1HexDigest = "";
        try
        {
            sha1HexDigest = CryptoUtils.sha1HexHash(builder.toString());

        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {}

        // bundle_name and client_version carry the same two values that went into the hash.
        // device_identifier and udid are both filled from the same getDeviceIdCompat call.
        Map<String, Object> networkData = new HashMap<>();
        networkData.put("device_identifier", CurrentDevice.getDeviceIdCompat(WFApplication.getInstance()));
        networkData.put("device_model", CurrentDevice.getModel());
        networkData.put("bundle_name", Toybox.getConfigManager().getSoftwareName() + WFApplication.getInstance().getAppSku().getAppSkuQualifierString());
        // The code is converted with String.valueOf here, while the builder above appends it
        // directly.
        networkData.put("client_version", String.valueOf(Toybox.getConfigManager().getSoftwareCode()));
        networkData.put("hash", sha1HexDigest);
        networkData.put("udid", CurrentDevice.getDeviceIdCompat(WFApplication.getInstance()));

        // The access token goes in the X-Access-Network-Token header and the device data in the
        // body. With no onSuccess override, nothing is cached for this login.
        service.loginZLiveSSO(accessToken, networkData).enqueue(
                new WFServiceCallback<User>(callback){
                    @Override
                    protected final RemoteServiceErrorCode translateServerErrorCode(int errorCode) {
                        RemoteServiceErrorCode remoteServiceErrorCode;

                        // This mapping differs from the other logins. 400 means Unrecognized, 401
                        // means UnauthorizedAccess, and both 404 and 412 collapse to LoginFailed.
                        switch(errorCode) {
                            case 400:
                                remoteServiceErrorCode = RemoteServiceErrorCode.Unrecognized;
                                break;
                            case 401:
                                remoteServiceErrorCode = RemoteServiceErrorCode.UnauthorizedAccess;
                                break;
                            case 404:
                            case 412:
                                remoteServiceErrorCode = RemoteServiceErrorCode.LoginFailed;
                                break;
                            case 409:
                                remoteServiceErrorCode = RemoteServiceErrorCode.UnactivatedAccount;
                                break;
                            case 417:
                                remoteServiceErrorCode = RemoteServiceErrorCode.PasswordNotSet;
                                break;
                            default:
                                remoteServiceErrorCode = super.translateServerErrorCode(errorCode);
                        }
                        return remoteServiceErrorCode;
                    }
                });
    }
}
