/*
 * Handles a share request from the web view by checking the JSON payload, decoding an optional
 * Base64 image into a Bitmap, asking Branch for a short deep link, and then showing the native
 * share chooser with that link placed into the text. processAndBuildResponseMessage returns an
 * error message at once only when the payload is malformed. Otherwise it returns null, and the
 * later reply is pushed through WordsLiveManager.sendMessageToWebView. That happens either from
 * the Branch callback when link creation fails, or from the chooser listener when the user picks a
 * destination or cancels. When the text is empty, no link is requested and nothing further
 * happens.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meldelix.words2.socialsharing.SharingListener;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.utils.JsonUtils;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponse;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponseError;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

public class WordsLiveMessageRequestShare extends WordsLiveMessageRequest {
    /**
     * Tag for both Log.d output and the exception logger below.
     */
    private static String logTag = "WordsLiveMessageRequestShare";

    public WordsLiveMessageRequestShare(String requestId, JsonElement payload) {
        super(requestId, payload, "ShareRequest");
    }

    @Override
    public WordsLiveMessage processAndBuildResponseMessage(final String requestId) throws JsonParseException {
        // A payload that is missing or is not a JSON object gets an immediate error reply carrying
        // this request's id and messageId.
        if (payload == null || !payload.isJsonObject()) {
            return new WordsLiveMessageResponseError(requestId, messageId, null, "message payload is null or not json object", null);
        }

        // A null from either lookup counts as missing at the check below; an empty string passes
        // that check.
        final String shareImageBase64 = JsonUtils.getAsString(payload.getAsJsonObject(), "image");
        final String shareText = JsonUtils.getAsString(payload.getAsJsonObject(), "text");
        // A present but JSON-null "data" passes validation and is skipped only when building the
        // link parameters.
        final JsonElement shareData = payload.getAsJsonObject().get("data");

        // validate
        if (shareImageBase64 == null || shareText == null || shareData == null) {
            // All three keys are required, even though image and text may be empty strings.
            return new WordsLiveMessageResponseError(requestId, messageId, null, "one of the required keys are missing in payload", null);
        }

        // Stays null when the image string is empty or cannot be decoded; the chooser is then
        // given a null bitmap.
        Bitmap sharedBitmap = null;
        if (!TextUtils.isEmpty(shareImageBase64)) {
            // remove header portion from Base 64 image
            int base64IndexOfImageData = shareImageBase64.indexOf(",");
            if (base64IndexOfImageData != -1) {
                byte[] decodedString = Base64.decode(shareImageBase64.substring(base64IndexOfImageData + 1), Base64.DEFAULT);
                // BitmapFactory returns null when the bytes are not a supported image, which leads
                // to the log call below.
                sharedBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            }

            if (sharedBitmap == null) {
                // An unusable image is reported but does not fail the request; sharing continues
                // without a picture.
                W3ComponentProvider.get().provideExceptionLogger().caughtException(logTag, new Exception("Base64 image format from web is unsupported"));
            }
        }

        if (!TextUtils.isEmpty(shareText)) {
            // Effectively-final copy so the anonymous link listener can capture it.
            final Bitmap finalSharedBitmap = sharedBitmap;
            // Control parameters make the generated link navigate to the words_live screen.
            LinkProperties linkProperties = new LinkProperties()
                    .setChannel("android")
                    .setFeature("words_live")
                    .addControlParameter("wf_action", "navigate")
                    .addControlParameter("wf_screen", "words_live");

            // The data element is serialized to JSON text, so an object such as {"a":1} travels as
            // the string {"a":1}.
            if (!shareData.isJsonNull()) {
                linkProperties.addControlParameter("words_live_entry_data", shareData.toString());
            }

            // The current activity supplies the title and description strings and serves as the
            // Context for both link generation and the chooser.
            final Context currentActivityContext = W3ComponentProvider.get().provideApplication().getCurrentActivity();
            final WordsLiveManager wordsLiveManager = W3ComponentProvider.get().provideWordsLiveManager();

            BranchUniversalObject branchUniversalObject = new BranchUniversalObject()
                    .setTitle(currentActivityContext.getString(R.string.words_live_invite_title))
                    .setContentDescription(currentActivityContext.getString(R.string.words_live_invite_description));

            // Link creation is asynchronous, so the callback runs after this method has already
            // returned null.
            branchUniversalObject.generateShortUrl(currentActivityContext, linkProperties, new Branch.BranchLinkCreateListener() {
                @Override
                public void onLinkCreate(final String url, BranchError error) {
                    onShareLinkGenerated(shareText, currentActivityContext, requestId, finalSharedBitmap, wordsLiveManager, url, error);
                }
            });
        }
        // Null on every non-error path: any reply for these paths is sent later through
        // wordsLiveManager.
        return null;
    }

    /**
     * On success every occurrence of the placeholder is replaced and the chooser is shown. On
     * failure an error reply is sent instead, and no chooser appears.
     */
    private void onShareLinkGenerated(String shareText, Context currentActivityContext, String requestId, Bitmap sharedBitmap, WordsLiveManager wordsLiveManager, String url, BranchError error) {
        if (error == null) {
            Log.d(logTag, "Words Live share url generated: " + url);
            // the share text carries a placeholder for the generated deep link
            showShareChooser(currentActivityContext, requestId, sharedBitmap, shareText.replace("%deep_link%", url),
                    wordsLiveManager);
        } else {
            Log.d(logTag, "Words Live share url not generated: " + error.getMessage());
            // Produces text of the form "Unable to generate link, error: <message>  errorCode:
            // <code>", with two spaces before errorCode.
            String alertMessage = "Unable to generate link, error: " + error.getMessage() +
                    "  errorCode: " + error.getErrorCode();
            wordsLiveManager.sendMessageToWebView(new WordsLiveMessageResponseError(requestId, messageId, null, alertMessage, null));
        }
    }

    /**
     * Each outcome of the chooser sends one ShareResponse back to the web view for the original
     * requestId.
     */
    private void showShareChooser(Context context, final String requestId, Bitmap bitmapToSend, String textToSend, final WordsLiveManager wordsLiveManager) {
        SharingUtils.showSocialShareChooser(context, textToSend, bitmapToSend, "words_live", null, null, null,
                new SharingListener() {
                    @Override
                    public void dialogItemSelected(String sharingDestination) {
                        // A picked destination is reported with canceled set to false.
                        WordsLiveMessage shareResponse = buildShareResponse(requestId, sharingDestination, false);
                        wordsLiveManager.sendMessageToWebView(shareResponse);
                    }

                    @Override
                    public void dialogCancelled() {
                        // Cancellation reports no destination and sets canceled to true.
                        WordsLiveMessage shareResponse = buildShareResponse(requestId, null, true);
                        wordsLiveManager.sendMessageToWebView(shareResponse);
                    }
                });
    }

    /**
     * Builds, for example, {"selected":"sms","canceled":false} or {"canceled":true}; a null or
     * empty destination leaves out the "selected" key.
     */
    private WordsLiveMessage buildShareResponse(String requestId, String sharedDestination, boolean isCancelled) {
        JsonObject responseData = new JsonObject();
        if (!TextUtils.isEmpty(sharedDestination)) {
            responseData.addProperty("selected", sharedDestination);
        }
        responseData.addProperty("canceled", isCancelled);
        return new WordsLiveMessageResponse(requestId, responseData, messageId, "ShareResponse");
    }
}
