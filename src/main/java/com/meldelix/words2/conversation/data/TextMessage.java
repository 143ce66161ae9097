/*
 * Plain text message: it fixes the type to TYPE_PLAIN_TEXT, keeps the text, adds it to the shared
 * columns when turned into a row, and prints every field but the metadata and game id in toString.
 */
package com.meldelix.words2.conversation.data;

import android.content.ContentValues;

/**
 * A plain text message; its text is stored in the "text" column.
 */
public class TextMessage extends Message {

    private final String text;

    public TextMessage(String text, int messageId, String conversationId, long senderId, long creationTime,
                       String metaData) {
        super(TYPE_PLAIN_TEXT, messageId, conversationId, senderId, creationTime, metaData);
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public ContentValues toContentValues() {
        // Starts from the shared columns so the base fields stay in the row; the text column is
        // added on top.
        ContentValues values = super.toContentValues();
        values.put("text", text);
        return values;
    }

    @Override
    public String toString() {
        return "TEXT MESSAGE\n"
                + "Message Id = " + messageId + "\n"
                + "Conversation Id = " + conversationId + "\n"
                + "Creation Time = " + creationTime + "\n"
                + "Creator Meldelix Id = " + creatorMeldelixId + "\n"
                + "Text = " + text + "\n";
    }
}
