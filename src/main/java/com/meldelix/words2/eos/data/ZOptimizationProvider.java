/*
 * Builds JSON request bodies for the experiment service by hand and parses its replies into
 * response objects. Both calls start from identity(), which writes the app, build and user fields
 * plus an attributes object; fetchOptimizations then adds one assignment entry per name, and
 * logEvent adds one event. The service field comes from the base class. Each JSONException is
 * caught, so a request still goes out with whatever was built.
 */
package com.meldelix.words2.eos.data;

import com.meldelix.sdk.zlmc.core.session.UserSession;
import com.meldelix.wfframework.eos.responses.EOSAssignUserResponse;
import com.meldelix.wfframework.eos.responses.EOSLogEventResponse;
import com.meldelix.words2.network.MeldelixApiBaseProvider;
import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * Asks the experiment service (EOS) which variant of each named optimization the user gets, and
 * logs events against an assignment. The bodies carry the user's identity and the attributes;
 * assignment authorizes with the session's DAPI token, event logging with the session token.
 * A reply that is not JSON gives a response whose error fields say so.
 */
public class ZOptimizationProvider extends MeldelixApiBaseProvider<ZOptimizationService> {

    /**
     * Content type of both request bodies; the JSON is sent as UTF-8 text.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    @Inject
    public ZOptimizationProvider(@Named("dapi_base_url") String baseUrl, MeldelixApiConverterFactory apiConverterFactory) {
        super(baseUrl, apiConverterFactory);
    }

    @Override
    protected Class<ZOptimizationService> getServiceClass() {
        return ZOptimizationService.class;
    }

    public Observable<EOSAssignUserResponse> fetchOptimizations(int projectId, int buildId, UserSession session,
                                                                List<String> optimizationNames, Map<String, Object> attributes) {
        JSONObject body = identity(projectId, buildId, session, attributes);
        // Example: names ["a", "b"] give assignments [{"experiment":"a"},{"experiment":"b"}], and
        // an empty list gives an empty array.
        JSONArray assignments = new JSONArray();
        try {
            for (String name : optimizationNames) {
                assignments.put(new JSONObject().put("experiment", name));
            }
            body.put("assignments", assignments);
        } catch (JSONException e) {
            // the assignments are left out
        }

        // The reply body is parsed here, not by a converter, so any parse or read failure becomes
        // a response built from null instead of an error on the observable; errors from the call
        // itself still arrive as onError.
        return service.assignUser(session.getDapiToken(), RequestBody.create(JSON, body.toString()))
                .map(responseBody -> {
                    try {
                        // string() reads the whole body at once and closes it.
                        return new EOSAssignUserResponse(new JSONObject(responseBody.string()));
                    } catch (Exception e) {
                        return new EOSAssignUserResponse(null);
                    }
                });
    }

    public Observable<EOSLogEventResponse> logEvent(int projectId, int buildId, UserSession session, String experiment,
                                                    String eventType, String eventPayload, Map<String, Object> attributes) {
        // Null attributes make the top-level attributes an empty object; the given attributes go
        // inside the event instead.
        JSONObject body = identity(projectId, buildId, session, null);
        try {
            JSONObject event = new JSONObject();
            event.put("experiment", experiment);
            event.put("type", eventType);
            // The payload is stored as a string, not parsed into nested JSON.
            event.put("eventPayload", eventPayload);
            event.put("attributes", toJson(attributes));
            // Each call sends exactly one event in the events array.
            body.put("events", new JSONArray().put(event));
        } catch (JSONException e) {
            // the event is left out
        }

        return service.logEvents(session.token, RequestBody.create(JSON, body.toString()))
                .map(responseBody -> {
                    try {
                        return new EOSLogEventResponse(new JSONObject(responseBody.string()));
                    } catch (Exception e) {
                        return new EOSLogEventResponse(null);
                    }
                });
    }

    private static JSONObject identity(int projectId, int buildId, UserSession session, Map<String, Object> attributes) {
        JSONObject body = new JSONObject();
        try {
            body.put("appId", projectId);
            body.put("clientId", buildId);
            // A null snid becomes a null value, which JSONObject.put treats as removing the key,
            // so snId is then absent from the body.
            body.put("snId", session.snid == null ? null : session.snid.toString());
            body.put("userId", session.userId);
            body.put("zid", session.zid);
            body.put("attributes", toJson(attributes));
        } catch (JSONException e) {
            // the fields after the failing one are left out
        }
        return body;
    }

    /**
     * Null or empty attributes give an empty object; a value JSONObject rejects is skipped.
     */
    private static JSONObject toJson(Map<String, Object> attributes) {
        JSONObject attrs = new JSONObject();
        if (attributes != null) {
            for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                try {
                    // Example: {level=5, x=NaN} gives {"level":5}, since a non-finite number is
                    // rejected; a null value also leaves its key out.
                    attrs.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    // skipped
                }
            }
        }
        return attrs;
    }
}
