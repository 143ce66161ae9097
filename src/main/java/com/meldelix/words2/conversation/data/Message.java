/*
 * Base for conversation messages: it holds the fields every message shares, derives a game id from
 * the JSON metadata once at construction, and turns those fields into a ContentValues row whose
 * columns subclasses such as TextMessage extend. typeToInt maps a wire type string to the int
 * constant stored in the type column. isMessageTypeSupported treats only the unknown value as
 * unsupported. All state is final, so a message never changes after it is built.
 */
package com.meldelix.words2.conversation.data;

import android.content.ContentValues;

import com.meldelix.words2.base.localstorage.ModelObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message from a user to a conversation. The metadata is kept verbatim; the game it belongs to
 * is read from its "WFGameID" field.
 */
public abstract class Message extends ModelObject {

    /**
     * The type strings typeToInt accepts; matching is exact, so "Sticker" maps to TYPE_UNKNOWN.
     */
    public static final String STRING_TYPE_PLAIN_TEXT = "plaintext";
    public static final String STRING_TYPE_STICKER = "sticker";
    public static final String STRING_TYPE_XPROMO = "xpromo";

    /**
     * The int form written to the "type" column; TYPE_UNKNOWN is the only value
     * isMessageTypeSupported rejects.
     */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_PLAIN_TEXT = 1;
    public static final int TYPE_STICKER = 2;
    public static final int TYPE_XPROMO = 3;

    private final int type;
    protected final int messageId;
    protected final String conversationId;
    protected final long creatorMeldelixId;
    protected final long creationTime;
    private final String metaData;
    private final long gameId;

    /**
     * The game id falls back to 0 when the metadata is not JSON or has no numeric "WFGameID".
     */
    protected Message(int type, int messageId, String conversationId, long creatorMeldelixId,
                      long creationTime, String metaData) {
        this.type = type;
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.creatorMeldelixId = creatorMeldelixId;
        this.creationTime = creationTime;
        this.metaData = metaData;
        // Parsed once here so getGameId needs no JSON work; for metadata {"WFGameID":42} the id is
        // 42.
        long parsedGameId;
        try {
            parsedGameId = new JSONObject(metaData).getLong("WFGameID");
        } catch (JSONException | NullPointerException e) {
            // Both caught failures give 0 instead of failing construction, so 0 is also what a
            // message tied to no game reports.
            parsedGameId = 0;
        }
        this.gameId = parsedGameId;
    }

    /**
     * The columns every message has; subclasses add their own.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        // Stores the int code from getType, not the wire string; the creator id goes under
        // user_meldelix_id.
        values.put("type", getType());
        values.put("message_id", getMessageId());
        values.put("conv_id", getConversationId());
        values.put("created_at", getCreationTimeMS());
        values.put("metadata", getMetaData());
        values.put("user_meldelix_id", getUserMeldelixId());
        return values;
    }

    /**
     * Messages carry no numeric server id.
     */
    @Override
    public long serverId() {
        return 0;
    }

    public int getType() {
        return type;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public long getUserMeldelixId() {
        return creatorMeldelixId;
    }

    public long getCreationTimeMS() {
        return creationTime;
    }

    public String getMetaData() {
        return metaData;
    }

    public long getGameId() {
        return gameId;
    }

    public boolean isMessageTypeSupported() {
        return type != TYPE_UNKNOWN;
    }

    /**
     * Case-sensitive; null or an unknown string gives TYPE_UNKNOWN.
     */
    public static int typeToInt(String messageType) {
        if (STRING_TYPE_PLAIN_TEXT.equals(messageType)) {
            return TYPE_PLAIN_TEXT;
        } else if (STRING_TYPE_STICKER.equals(messageType)) {
            return TYPE_STICKER;
        } else if (STRING_TYPE_XPROMO.equals(messageType)) {
            return TYPE_XPROMO;
        }
        return TYPE_UNKNOWN;
    }
}
