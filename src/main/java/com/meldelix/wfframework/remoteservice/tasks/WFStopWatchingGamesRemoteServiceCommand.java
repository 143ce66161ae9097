/*
 * Ends game watching by sending DELETE to checkin on the configured server, with no query
 * arguments and no body. It carries no game id, unlike the POST that starts watching. The XML
 * reply is not parsed, and the callback receives null.
 */
package com.meldelix.wfframework.remoteservice.tasks;

import android.content.Context;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class WFStopWatchingGamesRemoteServiceCommand extends WFRemoteServiceCommand<Void> {
    public WFStopWatchingGamesRemoteServiceCommand(Context context, WFRemoteServiceCallback<Void> callback) {
        super(context, callback);
    }

    protected TaskParameters getParameters() {
        return new TaskParameters() {
            public String getHttpMethod() { return "DELETE"; }

            public String getUrl() {
                // The path matches the start-watching command; only the HTTP method and the
                // missing game_id differ.
                return buildServerUrl(
                    Toybox.getConfigManager().getString("ServerUrl", "http://localhost"),
                    "checkin",
                    null);
            }

            public BodyType getRequestBodyType() { return BodyType.None; }

            public String getRequestBody() { return null; }

            public BodyType getResponseBodyType() { return BodyType.XML; }
        };
    }

    protected Void parseXml(String xml) throws IOException {
        // The reply body is ignored and null is returned as the command's Void result.
        return null;
    }

    protected Void parseJson(JSONObject json) throws JSONException {
        assert false : "JSON not supported by service";
        return null;
    }
}
