/*
 * Contract for experiment assignment and event logging against a project and build, with both
 * calls reporting through the SDK's PBRRemoteServiceCallback. Event holds references as given, so
 * changes made to its attributes map later show up when the event is sent.
 */
package com.meldelix.wfframework.network.optimization;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.session.UserSession;
import com.meldelix.wfframework.eos.responses.EOSAssignUserResponse;
import com.meldelix.wfframework.eos.responses.EOSLogEventResponse;

import java.util.List;
import java.util.Map;

/**
 * The experiment service: which variant of each named experiment a user gets, and the events
 * logged against those experiments.
 */
public interface OptimizationProvider {

    /**
     * @param projectId the experiment project
     * @param buildId   the client build
     * @param session   the user's session, whose token authorizes the request
     */
    void fetchOptimizations(int projectId, int buildId, UserSession session, List<String> optimizationNames,
                            Map<String, Object> customParams, PBRRemoteServiceCallback<EOSAssignUserResponse> callback);

    /**
     * @param attributes sent beside the events; none sends an empty object
     */
    void logEvents(int projectId, int buildId, UserSession session, List<Event> events,
                   Map<String, Object> attributes, PBRRemoteServiceCallback<EOSLogEventResponse> callback);

    /**
     * One event against an experiment: its type ("view", "result" ...), the payload of the
     * user's assignment and the event's own attributes.
     */
    class Event {
        public final String experiment;
        public final String type;
        public final String eventPayload;
        /**
         * May be null; ZOptimizationProvider turns a null map into an empty JSON object.
         */
        public final Map<String, Object> attributes;

        /**
         * No argument is checked; nulls are stored and handled when the event is turned into JSON.
         */
        public Event(String experiment, String type, String eventPayload, Map<String, Object> attributes) {
            this.experiment = experiment;
            this.type = type;
            this.eventPayload = eventPayload;
            this.attributes = attributes;
        }
    }
}
