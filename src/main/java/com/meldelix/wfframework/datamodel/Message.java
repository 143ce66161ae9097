package com.meldelix.wfframework.datamodel;

import android.content.ContentValues;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message from a User to a Conversation.
 */
public abstract class Message extends WFModelObject {
    public static final String STRING_TYPE_PLAIN_TEXT = "plaintext";
    public static final String STRING_TYPE_STICKER = "sticker";

    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_PLAIN_TEXT = 1;
    public static final int TYPE_STICKER = 2;

    private int mType;
    int mMessageId;
    String mConversationId;
    long mUserMeldelixId;
    long mCreationTimeMS;
    private String mMetaData;
    private long mGameId;

    /**
     * metaData is kept verbatim. The game ID is parsed from its "WFGameID" field and falls back to
     * 0 when the text is not JSON or has no numeric field of that name.
     */
    Message(int type, int id, String conversationId, long userId, long creationTimeMS, String metaData) {
        mType = type;
        mMessageId = id;
        mConversationId = conversationId;
        mUserMeldelixId = userId;
        mCreationTimeMS = creationTimeMS;
        mMetaData = metaData;
        try {
            JSONObject metaObj = new JSONObject(metaData);
            mGameId = metaObj.getLong("WFGameID");
        } catch (JSONException e) {
            mGameId = 0;
        }
    }

    /**
     * Convert this Message to ContentValues.
     * @return The ContentValues.
     */
    public ContentValues toContentValues() {
        // The game ID is not written as a column, because the constructor derives it from the
        // stored metadata.
        ContentValues values = new ContentValues();
        values.put("type", getType());
        values.put("message_id", getMessageId());
        values.put("conv_id", getConversationId());
        values.put("created_at", getCreationTimeMS());
        values.put("metadata", getMetaData());
        values.put("user_meldelix_id", getUserMeldelixId());
        return values;
    }

    /**
     * Messages carry no server ID, so this always returns 0.
     */
    @Override
    public long getServerId() {
        return 0;
    }

    /**
     * Get the message type of this message.
     * @return The message type.
     */
    public int getType() {
        return mType;
    }

    /**
     * Get the message ID of this message.
     * @return The message ID.
     */
    public int getMessageId() {
        return mMessageId;
    }

    /**
     * Get the conversation ID of this message.
     * @return The conversation ID.
     */
    public String getConversationId() {
        return mConversationId;
    }

    /**
     * Get the user Meldelix ID of this message.
     * @return The user Meldelix ID.
     */
    public long getUserMeldelixId() {
        return mUserMeldelixId;
    }

    /**
     * Get the creation time of this message.
     * @return The message's creation time.
     */
    public long getCreationTimeMS() {
        return mCreationTimeMS;
    }

    /**
     * Get the metadata of this message.
     * @return The metadata.
     */
    private String getMetaData() {
        return mMetaData;
    }

    /**
     * Get the game ID associated with this message.
     * @return The game ID.
     */
    public long getGameId() {
        return mGameId;
    }

    /**
     * This indicates if we support this message at the framework level or not.
     * @return If we support the message type or not.
     */
    public boolean isMessageTypeSupported() {
        return (mType != TYPE_UNKNOWN);
    }

    /**
     * The match is case-sensitive. Null or any unrecognized string gives TYPE_UNKNOWN, which
     * isMessageTypeSupported reports as unsupported.
     */
    public static int typeToInt(String messageType) {
        if (STRING_TYPE_PLAIN_TEXT.equals(messageType)) {
            return TYPE_PLAIN_TEXT;
        } else if (STRING_TYPE_STICKER.equals(messageType)) {
            return TYPE_STICKER;
        } else {
            return TYPE_UNKNOWN;
        }
    }
}
