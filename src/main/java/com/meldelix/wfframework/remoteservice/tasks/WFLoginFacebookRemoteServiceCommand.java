/*
 * Logs a user in with a Facebook access token by POSTing an XML body to the sessions/create path
 * and parsing the XML reply into a WFUser. The token kept at construction is handed to the
 * serializer only when the request body is asked for. The reply goes to parseXml, while parseJson
 * returns null. translateServerErrorCode maps the HTTP statuses a login can return onto framework
 * error codes and defers every other status to the base mapping. Unlike the password login, the
 * returned user gets no encoded credentials attached here.
 */
package com.meldelix.wfframework.remoteservice.tasks;

import android.content.Context;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.datamodel.WFUser;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceErrorCode;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class WFLoginFacebookRemoteServiceCommand extends WFRemoteServiceCommand<WFUser> {

    private final String mAccessToken;

    /**
     * Creates a task to login a user using Facebook credentials.
     *
     * @param context     the context
     * @param accessToken the facebook access token
     * @param callback    the optional callback to notify when the task completes/fails
     */
    public WFLoginFacebookRemoteServiceCommand(Context context, String accessToken, WFRemoteServiceCallback<WFUser> callback) {
        super(context, callback);
        mAccessToken = accessToken;
    }

    /**
     * Defines any request-specific task properties
     *
     * @return The task parameters to use for the request
     */
    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                String baseUrl = Toybox.getConfigManager().getString("ServerUrl", "http://localhost");
                // Formats to "sessions/create", the same path the password login uses; passing
                // null means no query parameters are added.
                String servicePath = String.format("%s%s", "sessions", "/create");
                return buildServerUrl(baseUrl, servicePath, null);
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.XML;
            }

            @Override
            public BodyType getRequestBodyType() {
                return BodyType.XML;
            }

            @Override
            public String getRequestBody() {
                // The body is built on demand from the stored token, so the token must be set when
                // the request is assembled.
                return WFFramework.getSerializer().serializeLoginFacebookFields(mAccessToken);
            }

            @Override
            public String getHttpMethod() {
                return "POST";
            }

        };
    }

    @Override
    protected WFUser parseJson(JSONObject root) throws JSONException {
        assert (false) : "JSON not supported by service";
        return null;
    }

    @Override
    protected WFUser parseXml(String root) throws IOException {
        // The parsed user is returned as is; no password exists here to build encoded
        // authentication from.
        return WFFramework.getSerializer().parseUser(root);
    }

    @Override
    protected WFRemoteServiceErrorCode translateServerErrorCode(int errorCode) {
        // Any status not listed, for example 500, falls through to the base class mapping.
        if (errorCode == 404) { // 404 (not found)
            return WFRemoteServiceErrorCode.UserNotFound;
        } else if (errorCode == 412) { // 412 (precondition failed)
            return WFRemoteServiceErrorCode.UsernameAlreadyExists;
        } else if (errorCode == 401) { // 401 (unauthorized)
            return WFRemoteServiceErrorCode.IncorrectPassword;
        } else if (errorCode == 409) { // 409 (conflict)
            return WFRemoteServiceErrorCode.UnactivatedAccount;
        } else if (errorCode == 400) { // 400 (bad request)
            return WFRemoteServiceErrorCode.LoginFailed;
        } else {
            return super.translateServerErrorCode(errorCode);
        }
    }
}
