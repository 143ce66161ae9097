/*
 * Writes a set of user-data fields with one JSON PUT to update and returns the resulting UserData.
 * The caller's map is handed whole to the serializer to build the body, and the whole reply object
 * goes to parseUserData.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Updates fields of the current user's user data, PUT update.
 */
public class SetUserDataCommand extends Command<UserData> {
    /**
     * Values are typed as Object, so serializeUserDataFields decides which value types the body
     * can hold.
     */
    private final Map<String, Object> mUserData;

    public SetUserDataCommand(Context context, String serverUrl, Map<String, Object> userData, IRemoteServiceCallback<UserData> callback) {
        super(context, serverUrl, callback);
        mUserData = userData;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                // The target is the fixed path update, not a per-user path; this class sends no
                // user id and no game type.
                return buildServerUrl("update", null);
            }

            @Override
            public String getHttpMethod() {
                return "PUT";
            }

            @Override
            public String getRequestBody() {
                return WFApplication.getInstance().getSerializer().serializeUserDataFields(mUserData);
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
    protected UserData parseJson(JSONObject json) throws JSONException {
        return WFApplication.getInstance().getSerializer().parseUserData(json);
    }
}
