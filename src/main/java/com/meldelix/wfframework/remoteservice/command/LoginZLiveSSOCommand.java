/*
 * Logs in with a single sign-on token. The token goes in a header, while the POST body to
 * sessions/create describes the device and the app build, including a SHA-1 over the bundle name
 * and version. buildDeviceData runs each time getRequestBody is called, so the body reflects the
 * config values current at that moment. The reply is parsed into a User, and a short status table
 * handles access and login failures before the base mapping.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.CryptoUtils;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpRequest;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs in with a single sign-on token, POST sessions/create with the token in the X-Access-Network-Token header and the device data as the body: device id (also as udid), model, bundle name, client version and the SHA-1 of "<bundle name>, <client version>, ".
 */
public class LoginZLiveSSOCommand extends Command<User> {
    /**
     * Sent only as a header value; it never appears in the body or the URL.
     */
    private final String mAccessToken;

    public LoginZLiveSSOCommand(Context context, String serverUrl, String accessToken, IRemoteServiceCallback<User> callback) {
        super(context, serverUrl, callback);
        mAccessToken = accessToken;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                return buildServerUrl("sessions/create", null);
            }

            @Override
            public String getHttpMethod() {
                return "POST";
            }

            @Override
            public String getRequestBody() {
                return buildDeviceData();
            }

            @Override
            public BodyType getRequestBodyType() {
                return BodyType.JSON;
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.JSON;
            }
        };
    }

    @Override
    protected User parseJson(JSONObject json) throws JSONException {
        return WFApplication.getInstance().getSerializer().parseUser(json).getUser();
    }

    @Override
    protected void addCustomHeaders(HttpRequest request) {
        super.addCustomHeaders(request);
        request.setHeader("X-Access-Network-Token", mAccessToken);
    }

    private String buildDeviceData() {
        // The configured software name with the app SKU's qualifier appended directly, with no
        // separator.
        String bundleName = Toybox.getConfigManager().getSoftwareName() + WFApplication.getInstance().getAppSku().getAppSkuQualifierString();
        // The numeric software code as text, used both as client_version and inside the hash
        // input.
        String clientVersion = String.valueOf(Toybox.getConfigManager().getSoftwareCode());
        // If hashing fails the request still goes out, with an empty hash.
        String hash = "";
        try {
            // The hash input ends with a comma and a space, so bundle name B and version 42 hash
            // the text "B, 42, ".
            hash = CryptoUtils.sha1HexHash(bundleName + ", " + clientVersion + ", ");
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
        }

        Map<String, Object> data = new HashMap<String, Object>();
        // The udid entry below repeats the device id under a second key.
        data.put("device_identifier", CurrentDevice.getDeviceIdCompat(mContext));
        data.put("device_model", CurrentDevice.getModel());
        data.put("bundle_name", bundleName);
        data.put("client_version", clientVersion);
        data.put("hash", hash);
        data.put("udid", CurrentDevice.getDeviceIdCompat(mContext));
        // JSONObject serializes the map; the key order in the output follows the HashMap and has
        // no meaning in JSON.
        return new JSONObject(data).toString();
    }

    /**
     * 400 and 401 are access errors; 404 and 412 a failed login.
     */
    @Override
    protected RemoteServiceErrorCode translateServerErrorCode(int code) {
        // Unlike the password logins, 401 here means UnauthorizedAccess rather than
        // IncorrectPassword. 409 and 417 are not mapped here and fall through to the base mapping.
        switch (code) {
            case 400:
                return RemoteServiceErrorCode.Unrecognized;
            case 401:
                return RemoteServiceErrorCode.UnauthorizedAccess;
            case 404:
            case 412:
                return RemoteServiceErrorCode.LoginFailed;
            default:
                return super.translateServerErrorCode(code);
        }
    }
}
