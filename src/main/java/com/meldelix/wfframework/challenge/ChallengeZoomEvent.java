/*
 * Wraps a JSON message in a parametized event of one fixed type and passes the JSON object through
 * as is.
 */
package com.meldelix.wfframework.challenge;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.ParametizedEvent;

import org.json.JSONObject;

/**
 * A challenge-progress message that arrived over zoom, dispatched as
 * ZOOM_CLIENT_CHALLENGE_UPDATE_RECEIVED with the message's JSON as its parameter.
 */
public class ChallengeZoomEvent extends ParametizedEvent<JSONObject> {

    public ChallengeZoomEvent(JSONObject msg) {
        super(Event.Type.ZOOM_CLIENT_CHALLENGE_UPDATE_RECEIVED, msg);
    }
}
