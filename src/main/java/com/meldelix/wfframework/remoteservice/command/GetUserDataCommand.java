/*
 * Fetches the current user's data with a GET on user_data. It always asks for item data, asks for
 * badges only when told to, and hands the JSON object reply whole to the serializer's
 * parseUserData.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the current user's user data with item data, GET user_data.
 */
public class GetUserDataCommand extends Command<UserData> {
    /**
     * Sent as the badges parameter, as "true" or "false" via String.valueOf.
     */
    private final boolean mIncludeBadges;

    public GetUserDataCommand(Context context, String serverUrl, boolean includeBadges, IRemoteServiceCallback<UserData> callback) {
        super(context, serverUrl, callback);
        mIncludeBadges = includeBadges;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                Map<String, String> params = new HashMap<String, String>();
                // Fixed to true: every request this command makes asks for item data, and no
                // constructor argument turns it off.
                params.put("include_item_data", "true");
                params.put("badges", String.valueOf(mIncludeBadges));
                return buildServerUrl("user_data", params);
            }

            @Override
            public String getHttpMethod() {
                return "GET";
            }

            @Override
            public String getRequestBody() {
                return null;
            }

            @Override
            public BodyType getRequestBodyType() {
                return BodyType.None;
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.JSON;
            }
        };
    }

    @Override
    protected UserData parseJson(JSONObject json) throws JSONException {
        // All parsing rules live in parseUserData; a JSONException thrown there propagates out of
        // parseJson.
        return WFApplication.getInstance().getSerializer().parseUserData(json);
    }
}
