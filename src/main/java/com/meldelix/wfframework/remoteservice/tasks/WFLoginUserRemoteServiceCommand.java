/*
 * Logs a user in with an email address and a password. It POSTs an XML body to sessions/create,
 * with query parameters from buildLoginParams using the context and email. The XML reply is parsed
 * into a WFUser, and then the password kept from construction is attached as encoded
 * authentication, so the returned user carries credentials. Error translation matches the Facebook
 * login, with one extra status.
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

/**
 * Represents the remote service task used to log in a WordFeud user
 */
public class WFLoginUserRemoteServiceCommand extends WFRemoteServiceCommand<WFUser> {

    /**
     * The email is used in both the URL parameters and the request body; the password goes into
     * the body and is used again in parseXml.
     */
    private String mEmailAddress;
    private String mPassword;

    /**
     * Creates a task to login a user based on email address and password
     *
     * @param context      the context
     * @param emailAddress the user's emailAddress
     * @param password     the user's password
     * @param callback     the optional callback to notify when the task completes/fails
     */
    public WFLoginUserRemoteServiceCommand(Context context, String emailAddress, String password, WFRemoteServiceCallback<WFUser> callback) {
        super(context, callback);
        mEmailAddress = emailAddress;
        mPassword = password;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {

            @Override
            public String getHttpMethod() {
                return "POST";
            }

            @Override
            public String getUrl() {
                String baseUrl = Toybox.getConfigManager().getString("ServerUrl", "http://localhost");
                // Unlike the Facebook login, query parameters from buildLoginParams are added to
                // the same path.
                return buildServerUrl(baseUrl, "sessions/create", buildLoginParams(mContext, mEmailAddress));
            }

            @Override
            public BodyType getRequestBodyType() {
                return BodyType.XML;
            }

            @Override
            public String getRequestBody() {
                // The serializer receives the raw password here; no encoding is applied in this
                // class.
                return WFFramework.getSerializer().serializeLoginFields(mEmailAddress, mPassword);
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.XML;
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
        // Grab information about the user using the serializer
        WFUser user = WFFramework.getSerializer().parseUser(root);

        // Set the basic auth parameters
        user.setEncodedAuthentication(user.getEmailAddress(), mPassword);

        return user;
    }

    /**
     * Statuses map one to one, for example 401 to IncorrectPassword; the name plays no part here,
     * unlike in registration.
     */
    @Override
    protected WFRemoteServiceErrorCode translateServerErrorCode(int errorCode) {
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
        } else if (errorCode == 417) { // 417 (expectation failed)
            return WFRemoteServiceErrorCode.PasswordNotSet;
        } else {
            return super.translateServerErrorCode(errorCode);
        }
    }
}
