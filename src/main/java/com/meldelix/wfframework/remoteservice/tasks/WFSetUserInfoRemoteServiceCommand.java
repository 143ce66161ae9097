/*
 * Updates a user's account details on the server and reports only completion. The constructor
 * stores the user id and the four values. getParameters turns them into a PUT to users/<id>, with
 * the values form-encoded in the body. The XML reply is not read: parseXml returns null, so the
 * callback gets no data.
 */
package com.meldelix.wfframework.remoteservice.tasks;

import android.content.Context;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class WFSetUserInfoRemoteServiceCommand extends WFRemoteServiceCommand<Void> {
    private long mUserId;
    private String mEmailAddress;
    private String mPassword;
    private String mName;
    private String mPhoneNumber;

    public WFSetUserInfoRemoteServiceCommand(Context context, long userId, String emailAddress, String password, String name, String phoneNumber, WFRemoteServiceCallback<Void> callback) {
        super(context, callback);
        mUserId = userId;
        mEmailAddress = emailAddress;
        mPassword = password;
        mName = name;
        mPhoneNumber = phoneNumber;
    }

    protected TaskParameters getParameters() {
        return new TaskParameters() {
            public String getHttpMethod() { return "PUT"; }

            public String getUrl() {
                return buildServerUrl(
                    Toybox.getConfigManager().getString("ServerUrl", "http://localhost"),
                    "users/" + mUserId,
                    null);
            }

            public BodyType getRequestBodyType() { return BodyType.FormEncoded; }

            // The shared serializer builds the form-encoded body from all four stored fields,
            // passed exactly as the constructor received them.
            public String getRequestBody() {
                return WFFramework.getSerializer().serializeUserFields(
                    mEmailAddress,
                    mPassword,
                    mName,
                    mPhoneNumber);
            }

            public BodyType getResponseBodyType() { return BodyType.XML; }
        };
    }

    protected Void parseXml(String xml) throws IOException {
        return null;
    }

    protected Void parseJson(JSONObject json) throws JSONException {
        // With assertions enabled this throws AssertionError; otherwise it returns null. The
        // declared response type above is XML.
        assert false : "JSON not supported by service";
        return null;
    }
}
