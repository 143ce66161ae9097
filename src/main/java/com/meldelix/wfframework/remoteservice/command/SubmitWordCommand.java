/*
 * Sends suggested dictionary words as one JSON POST whose body is the caller's map turned into a
 * flat object, with one key per entry. The URL is joined by hand rather than through
 * buildServerUrl, so no query parameters are attached. The response has no body.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.Map;

import org.json.JSONObject;

/**
 * Suggests words for the dictionary, POST suggested_words on the given base URL (the game server's when null), with the words as the JSON body.
 */
public class SubmitWordCommand extends Command<Integer> {
    private final Map<String, String> mWords;
    private final String mBaseUrl;

    public SubmitWordCommand(Context context, String serverUrl, IRemoteServiceCallback<Integer> callback, Map<String, String> words, String baseUrl) {
        super(context, serverUrl, callback);
        mWords = words;
        mBaseUrl = baseUrl;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                // A null base falls back to mServerUrl from Command. A base "B" gives
                // "B/suggested_words", and a trailing slash on the base is kept as is.
                String base = mBaseUrl != null ? mBaseUrl : mServerUrl;
                return base + "/suggested_words";
            }

            @Override
            public String getHttpMethod() {
                return "POST";
            }

            @Override
            public String getRequestBody() {
                // Every value is a string, so each word goes out as a JSON string under its key.
                return new JSONObject(mWords).toString();
            }

            @Override
            public BodyType getRequestBodyType() {
                return BodyType.JSON;
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.None;
            }
        };
    }
}
