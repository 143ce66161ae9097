/*
 * Sends a GET request with the device id as the udid query parameter and no body, and maps the
 * JSON object reply onto a RecentFromDeviceId with Gson. getParameters supplies the URL, method
 * and body types to the base Command, and parseJson builds the result.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.google.gson.Gson;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks which account was last used on a device, GET users/recent_from_udid.
 */
public class GetRecentFromDeviceId extends Command<RecentFromDeviceId> {
    private final String mDeviceId;

    public GetRecentFromDeviceId(Context context, String serverUrl, String deviceId, IRemoteServiceCallback<RecentFromDeviceId> callback) {
        super(context, serverUrl, callback);
        mDeviceId = deviceId;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("udid", mDeviceId);
                return buildServerUrl("users/recent_from_udid", params);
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
    protected RecentFromDeviceId parseJson(JSONObject json) throws JSONException {
        // Gson matches JSON keys to the class's fields by name or by field annotations. Keys with
        // no matching field are ignored, and fields absent from the reply keep their defaults. The
        // reply goes through toString because Gson reads text, not org.json objects.
        return new Gson().fromJson(json.toString(), RecentFromDeviceId.class);
    }
}
