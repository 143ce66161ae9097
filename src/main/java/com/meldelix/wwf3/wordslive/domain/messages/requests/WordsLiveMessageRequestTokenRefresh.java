/*
 * Forces a token update and reports the result to the web view asynchronously. The method itself
 * always returns null. When the update completes, the callback sends a TokenRefreshResponse
 * carrying the current tokens object; when it fails, the callback sends an error reply carrying
 * only the callback's message text.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessageUtils;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponse;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponseError;

public final class WordsLiveMessageRequestTokenRefresh extends WordsLiveMessageRequest {
    public WordsLiveMessageRequestTokenRefresh(String requestId, JsonElement payload) {
        super(requestId, payload, "TokenRefreshRequest");
    }

    @Override
    public WordsLiveMessage processAndBuildResponseMessage(final String requestId) throws JsonParseException {
        // Passes true here, whereas the user request passes false to the same check.
        W3ComponentProvider.get().provideZLMCManager().checkAndUpdateToken(true, new SimpleAppModelCallback<Void>() {
            @Override
            public void onComplete(Void result) {
                // This local payload shadows the inherited payload field inside the callback.
                JsonObject payload = new JsonObject();
                // Tokens are read inside the callback, after the update has completed.
                payload.add("tokens", WordsLiveMessageUtils.getTokensObject());
                // The qualified this is used because the code runs inside an anonymous callback,
                // so messageId must be the enclosing request's field.
                W3ComponentProvider.get().provideWordsLiveManager().sendMessageToWebView(new WordsLiveMessageResponse(requestId, payload, WordsLiveMessageRequestTokenRefresh.this.messageId, "TokenRefreshResponse"));
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                // The error code is dropped; only the message text reaches the web view.
                W3ComponentProvider.get().provideWordsLiveManager().sendMessageToWebView(new WordsLiveMessageResponseError(requestId, WordsLiveMessageRequestTokenRefresh.this.messageId, null, errorMessage, null));
            }
        });
        return null;
    }
}
