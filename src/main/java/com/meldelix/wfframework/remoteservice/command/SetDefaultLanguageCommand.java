/*
 * Changes a user's default language with one JSON PUT to that user's resource. The serializer
 * wraps the language string into the body. No response body is read, and this class parses nothing
 * for its Integer callback.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

/**
 * Sets a user's default game language, PUT users/{id} with {"user": {"locale": ...}}.
 */
public class SetDefaultLanguageCommand extends Command<Integer> {
    private final String mLanguage;
    private final long mUserId;

    /**
     * The callback comes before the language and user id, unlike most commands, which take it
     * last.
     */
    public SetDefaultLanguageCommand(Context context, String serverUrl, IRemoteServiceCallback<Integer> callback, String language, long userId) {
        super(context, serverUrl, callback);
        mLanguage = language;
        mUserId = userId;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                // The user id goes in the path, and no query parameters are added.
                return buildServerUrl("users/" + mUserId, null);
            }

            @Override
            public String getHttpMethod() {
                return "PUT";
            }

            @Override
            public String getRequestBody() {
                return WFApplication.getInstance().getSerializer().serializeDefaultLanguage(mLanguage);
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
