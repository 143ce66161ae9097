/*
 * Turns each SessionProvider login into an enqueued POST on the inherited service, so every method
 * returns before the response arrives and the result reaches the caller through a
 * WFServiceCallback subclass. Password and Facebook logins go through loginWithRequest and
 * WFSessionProvider$1. The two token logins use WFSessionProvider$2 and a fresh map from
 * buildLoginParams on each call, and configManager supplies the software name and code for that
 * map.
 */
package com.meldelix.words2.session.data;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.toybox.utils.CryptoUtils;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.LoginRequest;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * Sends login requests to the session endpoint. Password and Facebook logins share one request
 * body type; the SSO and Firebase phone logins send their token in a header and device details in the body.
 */
@Singleton
public class WFSessionProvider extends WFBaseProvider<WFSessionService> implements SessionProvider
{
    /**
     * Read on each buildLoginParams call rather than cached here.
     */
    private final ConfigManager configManager;

    @Inject
    public WFSessionProvider(@Named("wf_okhttp_client") OkHttpClient client, @Named("game_type") String gameType, @Named("base_url") String baseUrl, WFServiceConverterFactory factory, ConfigManager configManager)
    {
        super(client, gameType, baseUrl, factory);
        this.configManager = configManager;
    }

    /**
     * Names the Retrofit interface whose methods the login calls reach through this.service.
     */
    @Override
    public Class<WFSessionService> getServiceClass()
    {
        return WFSessionService.class;
    }

    private void loginWithRequest(LoginRequest request, final IRemoteServiceCallback<User> callback)
    {
        // WFSessionProvider$1 receives the request as well as the callback so it can read the sent
        // password on success.
        this.service.loginUser(request).enqueue(new WFSessionProvider$1(this, callback, request));
    }

    @Override
    public void loginFacebookUser(String oauthToken, final IRemoteServiceCallback<User> callback)
    {
        LoginRequest request = new LoginRequest(oauthToken);
        loginWithRequest(request, callback);
    }

    @Override
    public void loginUser(String username, String password, final IRemoteServiceCallback<User> callback)
    {
        LoginRequest request = new LoginRequest(username, password);
        loginWithRequest(request, callback);
    }

    @Override
    public void loginZLiveSSOUser(String accessToken, final IRemoteServiceCallback<User> callback)
    {
        // The token goes in the SSO header, and the response is handled by WFSessionProvider$2,
        // the same callback class the Firebase login uses.
        this.service.loginZLiveSSO(accessToken, buildLoginParams()).enqueue(new WFSessionProvider$2(this, callback));
    }

    /**
     * The Firebase phone sign-in's ID token goes in a header, with the same device details and
     * callback as the SSO login.
     */
    @Override
    public void loginFirebasePhoneAuth(String token, final IRemoteServiceCallback<User> callback)
    {
        this.service.loginFirebasePhoneAuth(token, buildLoginParams()).enqueue(new WFSessionProvider$2(this, callback));
    }

    private Map<String, Object> buildLoginParams()
    {
        // The hashed text is the bundle name, then the software code, each followed by ", "; for
        // example name "Game", qualifier "Free" and code 120 give "GameFree, 120, ", while
        // bundle_name and client_version below send "GameFree" and "120".
        StringBuilder hashBuilder = new StringBuilder();
        hashBuilder.append(configManager.getSoftwareName()).append(WFApplication.getInstance().getAppSku().getAppSkuQualifierString())
                .append(", ")
                .append(configManager.getSoftwareCode())
                .append(", ");

        String hashString = "";

        try
        {
            // If hashing throws, the exception is swallowed and hash is sent as an empty string.
            hashString = CryptoUtils.sha1HexHash(hashBuilder.toString());
        }
        catch (NoSuchAlgorithmException | UnsupportedEncodingException e)
        {
            // ignore
        }

        HashMap<String, Object> loginParams = new HashMap<>();

        // device_identifier and udid both carry the same device id from getDeviceIdCompat.
        loginParams.put("device_identifier", CurrentDevice.getDeviceIdCompat(WFApplication.getInstance()));
        loginParams.put("device_model", CurrentDevice.getModel());
        loginParams.put("bundle_name", configManager.getSoftwareName() + WFApplication.getInstance().getAppSku().getAppSkuQualifierString());
        loginParams.put("client_version", String.valueOf(configManager.getSoftwareCode()));
        loginParams.put("hash", hashString);
        loginParams.put("udid", CurrentDevice.getDeviceIdCompat(WFApplication.getInstance()));

        return loginParams;
    }

}
