/*
 * Abstract message holding a ZoomMessageType and a JSON payload. create() builds a
 * GoalCompletionZoomMessageImpl, and the caller chooses the type rather than it being fixed to
 * GOAL_COMPLETION.
 */
package com.meldelix.wfframework.zoom.messages;

import com.meldelix.wwf2.free.GoalCompletionZoomMessageImpl;

import org.json.JSONObject;

public abstract class GoalCompletionZoomMessage implements ZoomMessage {

    @Override
    public abstract ZoomMessageType messageType();

    public abstract JSONObject data();

    public static GoalCompletionZoomMessage create(
            final ZoomMessageType zoomMessageType,
            final JSONObject data) {
        return new GoalCompletionZoomMessageImpl(zoomMessageType, data);
    }

}
