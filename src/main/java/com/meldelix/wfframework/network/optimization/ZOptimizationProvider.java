/*
 * Builds each request body by hand as a JSONObject and posts it as a raw JSON RequestBody, so the
 * custom converter factory only reads the answers. Both calls start from the object that identity
 * returns, add an assignments or events array, and enqueue through ZServiceCallback with the PBR
 * callback. A JSONException never stops a request: each try block drops what it could not add, and
 * the call is sent anyway.
 */
package com.meldelix.wfframework.network.optimization;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.session.UserSession;
import com.meldelix.sdk.zlmc.network.ZServiceCallback;
import com.meldelix.toybox.network.MeldelixApiBaseProvider;
import com.meldelix.toybox.network.ServiceConverterFactory;
import com.meldelix.wfframework.eos.responses.EOSAssignUserResponse;
import com.meldelix.wfframework.eos.responses.EOSLogEventResponse;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The experiment service through Retrofit. The bodies are those of the legacy EOS calls: the
 * user's identity, the attributes, and the experiments or events. Assignment authorizes with the
 * session's DAPI token, event logging with the session token, as the legacy calls do.
 */
public class ZOptimizationProvider extends MeldelixApiBaseProvider<ZOptimizationService> implements OptimizationProvider {

    public ZOptimizationProvider(String url) {
        super(url);
    }

    @Override
    public ServiceConverterFactory customConverterFactory() {
        return new ZOptimizationServiceConverterFactory();
    }

    @Override
    public Class<ZOptimizationService> getServiceClass() {
        return ZOptimizationService.class;
    }

    @Override
    public void fetchOptimizations(int projectId, int buildId, UserSession session, List<String> optimizationNames,
                                   Map<String, Object> customParams, PBRRemoteServiceCallback<EOSAssignUserResponse> callback) {
        JSONObject body = identity(projectId, buildId, session, customParams);
        JSONArray assignments = new JSONArray();
        try {
            for (String name : optimizationNames) {
                // Each name becomes {"experiment": name}, so ["a","b"] gives
                // [{"experiment":"a"},{"experiment":"b"}]. A null names list throws
                // NullPointerException before anything is sent.
                assignments.put(new JSONObject().put("experiment", name));
            }
            body.put("assignments", assignments);
        } catch (JSONException e) {
            // the assignments are left out
        }

        // getDapiToken goes into the Authorization header exactly as returned, with no scheme
        // prefix added.
        service.assignUser(session.getDapiToken(), jsonBody(body)).enqueue(new ZServiceCallback<>(callback));
    }

    @Override
    public void logEvents(int projectId, int buildId, UserSession session, List<Event> events,
                          Map<String, Object> attributes, PBRRemoteServiceCallback<EOSLogEventResponse> callback) {
        JSONObject body = identity(projectId, buildId, session, attributes);
        JSONArray eventArray = new JSONArray();
        try {
            for (Event event : events) {
                JSONObject eventObject = new JSONObject();
                // A null experiment, type or payload leaves that key out.
                eventObject.put("experiment", event.experiment);
                eventObject.put("type", event.type);
                eventObject.put("eventPayload", event.eventPayload);
                // toJson never returns null, so every event carries an attributes object, which is
                // empty when its map is null.
                eventObject.put("attributes", toJson(event.attributes));
                eventArray.put(eventObject);
            }
            // The array is added only after every event is built, so a JSONException partway
            // through drops the whole events array, not just the failing event.
            body.put("events", eventArray);
        } catch (JSONException e) {
            // the events are left out
        }

        service.logEvents(session.token, jsonBody(body)).enqueue(new ZServiceCallback<>(callback));
    }

    private static JSONObject identity(int projectId, int buildId, UserSession session, Map<String, Object> attributes) {
        JSONObject body = new JSONObject();
        try {
            body.put("appId", projectId);
            body.put("clientId", buildId);
            // snid is sent as its string form. A null snid puts null, which JSONObject.put treats
            // as removing the key, so snId is then absent.
            body.put("snId", session.snid == null ? null : session.snid.toString());
            body.put("userId", session.userId);
            body.put("zid", session.zid);
            // Shared by both calls, so the caller's customParams or attributes always land in this
            // one top-level attributes object.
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
                    // JSONObject.put rejects NaN and infinite numbers; those entries are dropped
                    // while the rest are kept.
                    attrs.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    // skipped
                }
            }
        }
        return attrs;
    }

    private static RequestBody jsonBody(JSONObject body) {
        // The Content-Type comes from ServiceConverterFactory's JSON media type, and toString
        // serialises the whole tree as one string.
        return RequestBody.create(ServiceConverterFactory.getJsonMediaType(), body.toString());
    }
}
