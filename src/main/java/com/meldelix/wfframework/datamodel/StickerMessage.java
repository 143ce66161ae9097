/*
 * Creates a message of type TYPE_STICKER and pulls the sticker URL out of its metadata once, at
 * construction, so getStickerUrl never parses again.
 */
package com.meldelix.wfframework.datamodel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A sticker message of a conversation. The sticker's URL is the "url" field of its metadata; it
 * stays null when the metadata is not JSON or has no such field.
 */
public class StickerMessage extends Message {

    private String mStickerUrl;

    public StickerMessage(int id, String conversationId, long userId, long creationTimeMS, String metaData) {
        super(TYPE_STICKER, id, conversationId, userId, creationTimeMS, metaData);
        try {
            // A JSON object without "url" also makes getString throw JSONException, which the
            // catch turns into null.
            mStickerUrl = new JSONObject(metaData).getString("url");
        } catch (JSONException e) {
            mStickerUrl = null;
        }
    }

    public String getStickerUrl() {
        return mStickerUrl;
    }
}
