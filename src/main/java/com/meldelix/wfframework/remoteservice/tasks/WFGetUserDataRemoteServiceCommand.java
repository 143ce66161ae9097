/*
 * Loads user data for the command's game type with a GET on user_data and returns it as
 * WFUserData. The request carries no body and only a game_type parameter. The JSON reply goes to
 * the serializer's parseUserData, while parseXml only asserts. No user id is sent in the URL, so
 * this command does not choose which user is loaded.
 */
package com.meldelix.wfframework.remoteservice.tasks;

import android.content.Context;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.datamodel.WFUserData;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WFGetUserDataRemoteServiceCommand extends WFRemoteServiceCommand<WFUserData> {

    public WFGetUserDataRemoteServiceCommand(Context context, WFRemoteServiceCallback<WFUserData> callback) {
        super(context, callback);
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {

            public String getHttpMethod() {
                return "GET";
            }

            public String getUrl() {
                Map<String, String> params = new HashMap<String, String>();
                // game_type is the only query parameter, and the user is not named anywhere in the
                // URL.
                params.put("game_type", getGameType());
                String url = buildServerUrl(Toybox.getConfigManager().getString("ServerUrl", "http://localhost"), "user_data", params);
                return url;
            }

            public BodyType getRequestBodyType() {
                return BodyType.None;
            }

            public String getRequestBody() {
                return null;
            }

            public BodyType getResponseBodyType() {
                // The JSON type matches parseJson being the parser that does the work here.
                return BodyType.JSON;
            }
        };
    }

    @Override
    protected WFUserData parseJson(JSONObject json) throws JSONException {
        return WFFramework.getSerializer().parseUserData(json);
    }

    @Override
    protected WFUserData parseXml(String xml) throws IOException {
        // With assertions disabled this returns null instead of failing.
        assert false: "XML not supported by service";
        return null;
    }

}
