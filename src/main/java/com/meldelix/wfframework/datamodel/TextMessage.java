/*
 * Adds the message text to Message and writes it into the row that the superclass's
 * toContentValues builds, so a stored row has every base column plus the text.
 */
package com.meldelix.wfframework.datamodel;

import android.content.ContentValues;

/**
 * A plain text message of a conversation. Besides the columns every message has, it stores its
 * text in the "text" column, which ConversationMessageDatabaseStorage reads back for type 1.
 */
public class TextMessage extends Message {

    private final String mText;

    public TextMessage(String text, int id, String conversationId, long userId, long creationTimeMS, String metaData) {
        super(TYPE_PLAIN_TEXT, id, conversationId, userId, creationTimeMS, metaData);
        mText = text;
    }

    public String getText() {
        return mText;
    }

    @Override
    public ContentValues toContentValues() {
        // Starting from super keeps the base columns; a fresh ContentValues here would drop them.
        ContentValues values = super.toContentValues();
        values.put("text", getText());
        return values;
    }
}
