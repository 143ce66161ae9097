/*
 * Builds one POST to the ZTrack service from a map of batches: the map becomes a single JSON
 * object body, and the headers are device details plus whatever the header detailer adds. The base
 * command drives the request through getParameters and addCustomHeaders. It then calls
 * postExecuteOnCurrentThread, which uses only the inherited error code to choose the callback. The
 * response body is never read: every parse method returns null or does nothing. The same map
 * object that was sent is handed back to the callback, so the caller learns exactly which batches
 * the outcome covers.
 */
package com.meldelix.wfframework.analytics.ztrack.provider;

import android.content.Context;
import android.util.Log;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.toybox.utils.RemoteServiceCommand;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts batches of ZTrack events to the ZTrack service as one JSON object, each batch under its
 * key, with the device headers and the application's own headers. It runs on the thread that
 * starts it and then tells the callback, with the same batches, whether the upload succeeded.
 */
public class LegacyZTrackRemoteServiceCommand extends RemoteServiceCommand<Void> {
    private static final String LOG_TAG = LegacyZTrackRemoteServiceCommand.class.getSimpleName();
    private static final String ANDROID = "Android";
    private static final String ANDROID_HD = "AndroidHD";

    private final String mServiceUrl;
    /**
     * Sent as the body and later returned to the callback. It is one shared object, so changes
     * made to it before the request body is built appear in the upload.
     */
    private final Map<String, JSONArray> mBatchData;
    private final LegacyZTrackHttpHeaderDetailer mHeaderDetailer;
    private final LegacyZTrackRemoteServiceCommandCallback mCallback;

    public LegacyZTrackRemoteServiceCommand(Context context, String serviceUrl, Map<String, JSONArray> batchData,
                                            LegacyZTrackHttpHeaderDetailer headerDetailer,
                                            LegacyZTrackRemoteServiceCommandCallback callback) {
        super(context);
        mServiceUrl = serviceUrl;
        mBatchData = batchData;
        mHeaderDetailer = headerDetailer;
        mCallback = callback;
    }

    @Override
    public void postExecuteOnCurrentThread() {
        // With no callback there is nothing to report, and the failure log below is skipped too.
        if (mCallback == null) {
            return;
        }
        // The inherited error code decides the outcome: zero is success, anything else is an
        // error.
        if (mErrorCode == 0) {
            mCallback.onJSONSuccess(mBatchData);
        } else {
            Log.e(LOG_TAG, "Error posting the ztrack batch to the server: " + mErrorMessage);
            mCallback.onJSONError(mBatchData);
        }
    }

    @Override
    protected void addCustomHeaders(HttpRequest request) {
        // The software name and "Android/" are joined with no separator. A name "Words" and
        // version "2.1" give "WordsAndroid/2.1".
        request.setHeader("User-Agent", Toybox.getConfigManager().getSoftwareName() + "Android/" + Toybox.getConfigManager().getSoftwareVersion());
        // Only spaces are escaped. An OS string "4.4 KitKat" is sent as "4.4%20KitKat", and other
        // characters pass unchanged.
        request.setHeader("Device-OS", CurrentDevice.getOSVersion().replace(" ", "%20"));
        request.setHeader("Device-Id", CurrentDevice.getDeviceId(mContext));
        request.setHeader("Device-Model", CurrentDevice.getModel().replace(" ", "%20"));
        // Devices on Honeycomb or higher report the ANDROID_HD platform, and older ones report
        // ANDROID.
        request.setHeader("Device-Platform", CurrentDevice.isHoneycombOrHigher() ? ANDROID_HD : ANDROID);
        request.setHeader("Cache-Control", "no-cache");
        request.setHeader("Pragma", "no-cache");
        // Runs last, so the application's headers win over the defaults above.
        if (mHeaderDetailer != null) {
            mHeaderDetailer.addCustomHeaders(request);
        }
    }

    /**
     * The response headers, body and error payloads are all ignored. The result type is Void, so
     * these hooks have nothing to build.
     */
    @Override
    protected void readCustomHeaders(HttpResponse response) {
    }

    @Override
    protected Void parseJson(JSONObject json) throws JSONException {
        return null;
    }

    @Override
    protected Void parseJsonArray(JSONArray json) throws JSONException {
        return null;
    }

    @Override
    protected Void parseXml(String content) throws IOException {
        return null;
    }

    @Override
    protected void parseJsonErrors(JSONObject json) throws JSONException {
    }

    @Override
    protected void parseJsonArrayErrors(JSONArray json) throws JSONException {
    }

    @Override
    protected void parseXmlErrors(String content) throws IOException {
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
                return mServiceUrl;
            }

            @Override
            public BodyType getRequestBodyType() {
                return BodyType.JSON;
            }

            @Override
            public String getRequestBody() {
                // Each map key becomes a property holding its JSONArray. Batches under keys "100"
                // and "200" are sent as {"100":[...],"200":[...]}.
                return new JSONObject(mBatchData).toString();
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.JSON;
            }
        };
    }
}
