/*
 * Answers a user request with the current user's person data, tokens, device locale and optional
 * extended data. A current user id of zero or less is rejected synchronously with an error.
 * Otherwise a non-forced token check runs first, and the UserResponse is sent from both its
 * success and error callbacks, so the reply goes out whether or not the token update works. The
 * payload is built only inside those callbacks, after the check has finished.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessageUtils;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponse;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponseError;

import java.util.Map;

public final class WordsLiveMessageRequestUser extends WordsLiveMessageRequest {
    public WordsLiveMessageRequestUser(String requestId, JsonElement payload) {
        super(requestId, payload, "UserRequest");
    }

    @Override
    public WordsLiveMessage processAndBuildResponseMessage(final String requestId) throws JsonParseException {
        final Words2UserCenter userCenter = W3ComponentProvider.get().provideUserCenter();
        final long ownUserId = userCenter.getCurrentUserId();
        // Ids of zero or below are treated as no valid user; the error text includes the id, for
        // example "Current user id is invalid: 0".
        if (ownUserId <= 0) {
            return new WordsLiveMessageResponseError(requestId, messageId, null, "Current user id is invalid: " + ownUserId, null);
        }

        // False here, unlike the forced refresh request, which passes true.
        W3ComponentProvider.get().provideZLMCManager().checkAndUpdateToken(false, new AppModelCallback<Void>() {
            @Override
            public void onComplete(Void result) {
                sendUserResponse();
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                // A failed token check is ignored; the reply still goes out with whatever tokens
                // are then available.
                sendUserResponse();
            }

            // A shared helper so both callback branches send the identical response.
            private void sendUserResponse(){
                W3ComponentProvider.get().provideWordsLiveManager().sendMessageToWebView(buildUserResponse(requestId, userCenter, ownUserId));
            }
        });

        return null;
    }

    private WordsLiveMessage buildUserResponse(String requestId, Words2UserCenter wordsUserCenter, long ownUserId) {
        return new WordsLiveMessageResponse(requestId, buildUserPayload(wordsUserCenter, ownUserId), messageId, "UserResponse");
    }

    /**
     * Starts from the person object for the user and adds "tokens", "locale" and, when available,
     * "data" to it.
     */
    private JsonObject buildUserPayload(Words2UserCenter wordsUserCenter, long ownUserId) {
        JsonObject userPayload = WordsLiveMessageUtils.getPersonJsonObject(ownUserId);

         // tokens object
        JsonObject tokensObj = WordsLiveMessageUtils.getTokensObject();
        userPayload.add("tokens", tokensObj);

        // Locale comes from the device default game language, not from the user record.
        String locale = LocalizationManager.getDeviceDefaultGameLanguage().toLanguageAndCountryCode();
        userPayload.addProperty("locale", locale);

        // extendedData json
        try {
            // Only the "v1_e_data" entry is forwarded, as a plain string rather than parsed JSON.
            // A missing user is swallowed by the empty catch below.
            Map<String, String> extendedDataMap = wordsUserCenter.getUser(ownUserId).getExtendedData();
            if (!MapUtils.isEmpty(extendedDataMap)) {
                String extendedData = extendedDataMap.get("v1_e_data");
                if (!TextUtils.isEmpty(extendedData)) {
                    userPayload.addProperty("data", extendedData);
                }
            }
        } catch (UserNotFoundException e) {}
        // When the user is not found or has no such entry, the payload simply has no "data" key.
        return userPayload;
    }
}
