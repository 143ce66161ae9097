/*
 * Registers a new user by POSTing an XML body with email, name, password and phone number to the
 * users path. The query parameters come from buildLoginParams, as for the password login. The XML
 * reply is parsed into a WFUser and given encoded authentication from the returned email and the
 * password sent, so a new user ends up set up the same way as after a password login.
 * translateServerErrorCode reads the stored name to tell apart two causes of a 412 reply.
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

public class WFRegisterUserRemoteServiceCommand extends WFRemoteServiceCommand<WFUser> {

    private String mEmailAddress;
    private String mName;
    private String mPassword;
    private String mPhoneNumber;

    /**
     * Used only to interpret a 412 reply; the name is not checked against it before the request is
     * sent.
     */
    private static final int MAX_USERNAME_LENGTH = 40;

    /**
     * Creates a task to register a new user in the WordFeud service.
     *
     * @param context      the context
     * @param emailAddress email address for the user
     * @param name         full name of the user
     * @param password     password chosen by the user
     * @param phoneNumber  the phone number to associate with the user
     * @param callback     the optional callback to notify when the task completes/fails
     */
    public WFRegisterUserRemoteServiceCommand(Context context, String emailAddress, String name, String password,
                                              String phoneNumber, WFRemoteServiceCallback<WFUser> callback) {
        super(context, callback);
        mEmailAddress = emailAddress;
        mPassword = password;
        mName = name;
        mPhoneNumber = phoneNumber;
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
                // The path is users, while the query parameters are the same as those the password
                // login sends.
                return buildServerUrl(baseUrl, "users", buildLoginParams(mContext, mEmailAddress));
            }

            @Override
            public BodyType getRequestBodyType() {
                return BodyType.XML;
            }

            @Override
            public String getRequestBody() {
                // The serializer receives email, name, password and phone in that order, which
                // differs from the order the fields are assigned in.
                return WFFramework.getSerializer().serializeRegistrationFields(mEmailAddress, mName, mPassword, mPhoneNumber);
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

    @Override
    protected WFRemoteServiceErrorCode translateServerErrorCode(int errorCode) {
        if (errorCode == 404) { // 404 (not found)
            return WFRemoteServiceErrorCode.UserNotFound;
        } else if (errorCode == 412) { // 412 (precondition failed)
            // mName must be non-null here or length() throws; a 41-character name gives
            // UsernameTooLong, while a 40-character name gives UsernameAlreadyExists.
            if (mName.length() > MAX_USERNAME_LENGTH) {
                return WFRemoteServiceErrorCode.UsernameTooLong;
            } else {
                return WFRemoteServiceErrorCode.UsernameAlreadyExists;
            }
        } else if (errorCode == 401) { // 401 (unauthorized)
            return WFRemoteServiceErrorCode.IncorrectPassword;
        } else if (errorCode == 409) { // 409 (conflict)
            return WFRemoteServiceErrorCode.UnactivatedAccount;
        } else if (errorCode == 400) { // 400 (bad request)
            return WFRemoteServiceErrorCode.LoginFailed;
        } else {
            // Statuses not listed, such as 417, fall through to the base mapping, unlike in the
            // password login.
            return super.translateServerErrorCode(errorCode);
        }
    }
}
