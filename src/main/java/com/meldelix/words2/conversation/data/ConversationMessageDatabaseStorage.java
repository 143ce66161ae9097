/*
 * Maps Message objects to table rows and back. Writes go through Message.toContentValues. Reads go
 * through the private find, which builds a text, sticker or xpromo message from each row by its
 * type column. The upsert, the prune and the id queries all key on conv_id together with
 * message_id, and pruneMessages relies on getLastCachedMessageID, which scans getMessages. A
 * failed read is reported to WFApplication, and the caller gets the rows read so far instead of an
 * exception.
 */
package com.meldelix.words2.conversation.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.toybox.utils.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores conversation messages in the "messages" table. Rows have no server key column; they are
 * found by conv_id together with message_id.
 */
public class ConversationMessageDatabaseStorage extends DatabaseModelStorage<Message> {

    private static final String LOG_TAG = ConversationMessageDatabaseStorage.class.getSimpleName();

    public ConversationMessageDatabaseStorage(DatabaseManager databaseManager, String localKeyColumnName) {
        super(databaseManager, localKeyColumnName);
    }

    @Override
    public void createTable() {
        String tableName = getTableName();
        // The table must exist before the columns below are added to it.
        mDatabaseManager.createTable(tableName);
        mDatabaseManager.addColumn("message_id", tableName, DatabaseManager.DataType.Int, true);
        mDatabaseManager.addColumn("type", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("conv_id", tableName, DatabaseManager.DataType.String, true);
        mDatabaseManager.addColumn("created_at", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("metadata", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("user_meldelix_id", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("text", tableName, DatabaseManager.DataType.String, false);
    }

    /**
     * Builds the message kind the type column names; any other type is reported and gives null.
     */
    @Override
    protected Message loadFromCursor(Cursor cursor) {
        // The shared columns are read first; only text and xpromo messages also read the text
        // column.
        int primaryKey = getInt(cursor, "pk");
        int type = getInt(cursor, "type");
        int messageId = getInt(cursor, "message_id");
        String conversationId = getString(cursor, "conv_id");
        long createdAt = getLong(cursor, "created_at");
        String metaData = getString(cursor, "metadata");
        long senderMeldelixId = getLong(cursor, "user_meldelix_id");

        Message message = null;
        switch (type) {
            case Message.TYPE_PLAIN_TEXT:
                message = new TextMessage(getString(cursor, "text"), messageId, conversationId, senderMeldelixId,
                        createdAt, metaData);
                break;
            case Message.TYPE_STICKER:
                message = new StickerMessage(messageId, conversationId, senderMeldelixId, createdAt, metaData);
                break;
            case Message.TYPE_XPROMO:
                message = new XpromoMessage(getString(cursor, "text"), messageId, conversationId, senderMeldelixId,
                        createdAt, metaData);
                break;
            default:
                // An unknown type is reported rather than thrown, so one bad row does not stop
                // find, which then drops the null.
                WFApplication.getInstance().caughtException(
                        new IllegalStateException("Invalid message type in message db: " + type));
                break;
        }

        // The key is set only on a built message, because the default case leaves message null.
        if (message != null) {
            message.setPrimaryKey(primaryKey);
        }
        return message;
    }

    @Override
    protected ContentValues getContentValues(Message message) {
        return message.toContentValues();
    }

    @Override
    public String getTableName() {
        return "messages";
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.conversationMessageColumns;
    }

    @Override
    public String getServerKeyColumnName() {
        // There is no server key column. Rows are matched by conv_id and message_id instead.
        return null;
    }

    /**
     * Upsert keyed on conv_id together with message_id. Null messages and messages without a
     * conversation id are ignored.
     */
    public void insertOrUpdateMessage(Message message) {
        // The message id is not checked here, unlike in getMessage, which rejects negative ids.
        if (message == null || TextUtils.isEmpty(message.getConversationId())) {
            return;
        }
        List<Integer> primaryKeys = mDatabaseManager.getPrimaryKeys(getTableName(), "conv_id = ? AND message_id = ?",
                new String[] { message.getConversationId(), String.valueOf(message.getMessageId()) });
        // -1 stands for no existing row, and it is passed on unchanged when the lookup finds no
        // match.
        int primaryKey = -1;
        if (primaryKeys.size() > 0) {
            primaryKey = primaryKeys.get(0);
            // Duplicates are only logged: the first key found gets the update, and the other rows
            // stay.
            if (primaryKeys.size() > 1) {
                Log.e(LOG_TAG, "2+ primary keys found for a single message: " + message.getConversationId() + " "
                        + message.getMessageId());
            }
        }
        // The result replaces the looked-up key, and only a result other than -1 is written back
        // to the message.
        primaryKey = mDatabaseManager.insertOrUpdate(getTableName(), primaryKey, message.toContentValues());
        if (primaryKey != -1) {
            message.setPrimaryKey(primaryKey);
        }
    }

    public void deleteMessagesFromConversation(String conversationId) {
        if (!TextUtils.isEmpty(conversationId)) {
            mDatabaseManager.remove(getTableName(), "conv_id", conversationId);
        }
    }

    /**
     * Keeps the messages whose id lies within the given count of the newest stored id; older ones
     * are deleted. For example, newest id 150 and a count of 100 deletes ids below 50.
     */
    public void pruneMessages(String conversationId, int maxMessagesToStore) {
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }
        // With no stored messages the newest id is -1, so the difference is negative and nothing
        // is deleted. For example, newest id 80 with a maximum of 100 gives -20, so nothing is
        // deleted either.
        int lastIdToDelete = getLastCachedMessageID(conversationId) - maxMessagesToStore;
        // A result of exactly 0 also skips the delete, even though no id would be below 0.
        if (lastIdToDelete > 0) {
            mDatabaseManager.executeSqlStatement("DELETE FROM " + getTableName() + " WHERE conv_id = ? AND message_id < ?",
                    new String[] { conversationId, String.valueOf(lastIdToDelete) });
        }
    }

    /**
     * Returns null for a negative id, an empty conversation id, no matching row or a failed query.
     */
    public Message getMessage(int messageId, String conversationId) {
        if (messageId < 0 || TextUtils.isEmpty(conversationId)) {
            return null;
        }
        List<Message> messages = find("conv_id = ? AND message_id = ?",
                new String[] { conversationId, String.valueOf(messageId) });
        // When duplicate rows match, only the first one is returned.
        return messages.isEmpty() ? null : messages.get(0);
    }

    /**
     * The stored messages of a conversation in ascending id order; empty, never null.
     */
    public List<Message> getMessages(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            return new ArrayList<>();
        }
        // The ORDER BY rides inside the where clause, so rows come back with the smallest id
        // first.
        return find("conv_id = ? ORDER BY message_id ASC", new String[] { conversationId });
    }

    /**
     * The oldest stored message id of a conversation, or -1 when there is none.
     */
    public int getFirstCachedMessageID(String conversationId) {
        int firstMessageId = -1;
        for (Message message : getMessages(conversationId)) {
            // Scans every stored message; the first non-null one sets the starting value, and any
            // smaller id replaces it.
            if (message != null && (firstMessageId == -1 || message.getMessageId() < firstMessageId)) {
                firstMessageId = message.getMessageId();
            }
        }
        return firstMessageId;
    }

    /**
     * The newest stored message id of a conversation, or -1 when there is none.
     */
    public int getLastCachedMessageID(String conversationId) {
        int lastMessageId = -1;
        for (Message message : getMessages(conversationId)) {
            // Starting from -1 means any id of 0 or more replaces it, and an empty list returns
            // -1.
            if (message != null && message.getMessageId() > lastMessageId) {
                lastMessageId = message.getMessageId();
            }
        }
        return lastMessageId;
    }

    private List<Message> find(String whereClause, String[] whereArgs) {
        List<Message> messages = new ArrayList<>();
        Cursor cursor = null;
        try {
            // A query error, or a null cursor making moveToFirst throw, lands in the catch, and
            // the messages added before that are still returned.
            cursor = mDatabaseManager.getCursor(getTableName(), getColumns(), whereClause, whereArgs);
            if (cursor.moveToFirst()) {
                do {
                    Message message = loadFromCursor(cursor);
                    if (message != null) {
                        messages.add(message);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return messages;
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        // The base upgrade runs before this table's own step.
        super.upgradeTable(oldVersion, newVersion);
        // The messages table came with version 218.
        if (oldVersion < 218) {
            // Databases already at version 218 or newer keep their existing table.
            createTable();
        }
    }
}
