/*
 * Abstract message holding a ZoomMessageType and a JSON payload. create() hands construction to
 * ChallengeZoomMessageImpl, and the type is passed in by the caller rather than fixed to
 * CHALLENGE.
 */
package com.meldelix.wfframework.zoom.messages;

import com.meldelix.wwf2.free.ChallengeZoomMessageImpl;

import org.json.JSONObject;

public abstract class ChallengeZoomMessage implements ZoomMessage {

    @Override
    public abstract ZoomMessageType messageType();

    public abstract JSONObject data();

    public static ChallengeZoomMessage create(
            final ZoomMessageType zoomMessageType,
            final JSONObject data) {
        return new ChallengeZoomMessageImpl(zoomMessageType, data);
    }

}
