/*
 * Sends one batch of analytics as a JSON POST to the stats/batch resource of a given server. Gson
 * serializes the payload map when the request body is asked for. Device and product headers are
 * added to the request, and an optional detailer may add more. The response is not parsed, so the
 * command yields no value, and a non-zero error code from the base command is only logged.
 */
package com.meldelix.toybox.analytics;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.toybox.utils.RemoteServiceCommand;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsRemoteServiceCommand extends RemoteServiceCommand<Void> {
    
    private static final String LOG_TAG = "AnalyticsRemoteServiceCommand";
    
    protected static final String STATS_RESOURCE = "stats/batch";
    
    private static final String ANDROID = "Android";
    private static final String ANDROID_HD = "AndroidHD";
    
    /**
     * Maps keys to lists of string maps, which Gson turns into a JSON object whose values are
     * arrays of objects.
     */
    private Map<String, List<Map<String, String>>> mPayload;
    private String mServerUrl;
    private AnalyticsDetailer mDetailer;
    
    protected AnalyticsRemoteServiceCommand(Context context, String serverUrl, Map<String, List<Map<String, String>>> payload, AnalyticsDetailer detailer) {
        super(context);
        
        mPayload = payload;
        mServerUrl = serverUrl;
        mDetailer = detailer;
    }
    
    private String getPlatform() {
        // Honeycomb or later reports AndroidHD; older devices report Android.
        return CurrentDevice.isHoneycombOrHigher() ? ANDROID_HD : ANDROID;
    }

    @Override
    protected void addCustomHeaders(HttpRequest request) {
        // Name and version are joined with no separator before Android/: name Toybox and version
        // 1.0 give ToyboxAndroid/1.0, while X-Product below gives Toybox/1.0.
        request.setHeader("User-Agent", Toybox.getConfigManager().getSoftwareName() + "Android/" + Toybox.getConfigManager().getSoftwareVersion());
        // Only spaces are escaped, so an OS string of 4.0 beta becomes 4.0%20beta and other
        // characters pass through unchanged.
        request.setHeader("Device-OS", CurrentDevice.getOSVersion().replace(" ", "%20"));
        request.setHeader("Device-Id", CurrentDevice.getDeviceId(mContext));
        request.setHeader("Device-Model", CurrentDevice.getModel().replace(" ", "%20"));
        request.setHeader("Device-Platform", getPlatform());
        request.setHeader("X-Product", Toybox.getConfigManager().getSoftwareName() + "/" + Toybox.getConfigManager().getSoftwareVersion());
        request.setHeader("Cache-Control", "no-cache");
        request.setHeader("Pragma", "no-cache");
        // The detailer runs last, so any header it sets with the same name replaces the default
        // above.
        if (mDetailer != null) {
            mDetailer.addCustomHeaders(request);
        }
    }
    
    /**
     * Builds host/resource and appends a UTF-8 form-encoded query only when params are given; with
     * null it returns just host/resource.
     */
    protected String buildServerUrl(String host, String resource, Map<String, String> requestParams) {
        StringBuilder serverUrl = new StringBuilder(host);
        serverUrl.append("/").append(resource);
        if (requestParams != null) {
            serverUrl.append("?").append(URLEncodedUtils.format(MapUtils.convertMapToNameValuePairList(requestParams), "UTF-8"));
        }
    
        return serverUrl.toString();
    }

    @Override
    public void preExecute() {
    }

    @Override
    public void postExecuteOnCurrentThread() {
        // mErrorCode comes from the base command; any non-zero value is logged and otherwise
        // dropped, with no retry here.
        if (mErrorCode != 0) {
            Log.e(LOG_TAG, "Error posting the analytics to the server: " + mErrorMessage);
        }
    }

    @Override
    public void postExecuteOnCallbackThread() {
    }

    @Override
    protected void parseXmlErrors(String xmlResponse) throws IOException {
    }

    @Override
    protected void parseJsonErrors(JSONObject jsonResponse) throws JSONException {
    }

    @Override
    protected void parseJsonArrayErrors(JSONArray jsonArrayResponse) throws JSONException {
    }


    /**
     * The server reply is not read; each parse method returns null, matching the Void result type.
     */
    @Override
    protected Void parseJson(JSONObject jsonResponse) throws JSONException {
        return null;
    }

    @Override
    protected Void parseJsonArray(JSONArray jsonArrayResponse) throws JSONException {
        return null;
    }

    @Override
    protected Void parseXml(String xmlResponse) throws IOException {
        return null;
    }

    @Override
    protected void readCustomHeaders(HttpResponse response) {
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                // Null params mean the URL has no query string: for a server URL H it is
                // H/stats/batch.
                return AnalyticsRemoteServiceCommand.this.buildServerUrl(mServerUrl, STATS_RESOURCE, null);
            }

            @Override
            public String getRequestBody() {
                // Serialized on each call, so the body reflects the payload map as it is at send
                // time.
                Gson gson = new Gson();
                return gson.toJson(mPayload);
            }

            @Override
            public BodyType getRequestBodyType() {
                return BodyType.JSON;
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.JSON;
            }

            @Override
            public String getHttpMethod() {
                return "POST";
            }
        };
    }

}
