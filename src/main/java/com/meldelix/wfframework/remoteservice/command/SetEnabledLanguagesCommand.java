/*
 * Replaces the set of languages a user plays in with one JSON PUT to users/{id}, the same resource
 * SetDefaultLanguageCommand writes. The caller's JSONArray is stored by reference and is only read
 * when the serializer builds the body.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import org.json.JSONArray;

/**
 * Sets the game languages a user plays in, PUT users/{id} with {"user": {"enabled_locales": [...]}}.
 */
public class SetEnabledLanguagesCommand extends Command<Integer> {
    private final JSONArray mLanguages;
    private final long mUserId;

    /**
     * As with SetDefaultLanguageCommand, the callback comes before the payload and user id.
     */
    public SetEnabledLanguagesCommand(Context context, String serverUrl, IRemoteServiceCallback<Integer> callback, JSONArray languages, long userId) {
        super(context, serverUrl, callback);
        mLanguages = languages;
        mUserId = userId;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                return buildServerUrl("users/" + mUserId, null);
            }

            @Override
            public String getHttpMethod() {
                return "PUT";
            }

            @Override
            public String getRequestBody() {
                return WFApplication.getInstance().getSerializer().serializeEnabledLanguages(mLanguages);
            }

            @Override
            public BodyType getRequestBodyType() {
                return BodyType.JSON;
            }

            @Override
            public BodyType getResponseBodyType() {
                // Only success or failure comes back; nothing is parsed.
                return BodyType.None;
            }
        };
    }
}
