/*
 * Stores chat messages in a "messages" table of the named database and rebuilds them as
 * TextMessage, StickerMessage or UnsupportedMessage objects according to the stored type code. The
 * base class supplies the cursor readers and generic CRUD, but every query here is keyed on the
 * conv_id plus message_id pair rather than on a server key. insertOrUpdateMessage looks up the
 * existing row for that pair before writing, so a message that is saved again replaces its row.
 * Pruning relies on getLastCachedMessageID and keeps only the newest range of IDs per
 * conversation. createTable must run before any read or write, and upgradeTable calls it for
 * databases older than version 218.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.wfframework.datamodel.StickerMessage;
import com.meldelix.wfframework.datamodel.TextMessage;
import com.meldelix.wfframework.datamodel.UnsupportedMessage;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ConversationMessageDatabaseStorage extends DatabaseModelStorage<Message> {
    private final static String TAG = ConversationMessageDatabaseStorage.class.getSimpleName();

    public ConversationMessageDatabaseStorage(Context context, String databaseName) {
        super(context, databaseName);
    }

    /**
     * Creates the table first and then adds each column to it, so the table must exist before any
     * addColumn call. The "text" column is only read back for type 1 rows.
     */
    @Override
    public void createTable() {
        DatabaseManager databaseManager = DatabaseManager.getInstance(databaseName);
        String tableName = getTableName();

        databaseManager.createTable(tableName);
        databaseManager.addColumn("message_id", tableName, DatabaseManager.DataType.Int, true);
        databaseManager.addColumn("type", tableName, DatabaseManager.DataType.Int, false);
        databaseManager.addColumn("conv_id", tableName, DatabaseManager.DataType.String, true);
        databaseManager.addColumn("created_at", tableName, DatabaseManager.DataType.Long, false);
        databaseManager.addColumn("metadata", tableName, DatabaseManager.DataType.String, false);
        databaseManager.addColumn("user_meldelix_id", tableName, DatabaseManager.DataType.Long, false);
        databaseManager.addColumn("text", tableName, DatabaseManager.DataType.String, false);
    }

    /**
     * Reads the shared columns from the current cursor row and then picks the message class from
     * the "type" code: 1 gives a TextMessage, 2 a StickerMessage and 0 an UnsupportedMessage. Any
     * other code, such as 3, is reported through caughtException as an SQLException and the method
     * returns null. The caller must have the cursor positioned on a row already.
     */
    @Override
    protected Message loadFromCursor(Cursor cursor) {
        // The "pk" value is the row's local primary key, and it is copied onto the rebuilt message
        // below.
        int pk_messageRecord = getIntColumn(cursor, "pk");
        int type = getIntColumn(cursor, "type");
        int message_id = getIntColumn(cursor, "message_id");
        String conv_id = getStringColumn(cursor, "conv_id");
        long created_at = getLongColumn(cursor, "created_at");
        String metadata = getStringColumn(cursor, "metadata");
        long senderMeldelixID = getLongColumn(cursor, "user_meldelix_id");
        String text = "";
        Message message = null;
        switch (type) {
        case 1:
            text = getStringColumn(cursor, "text");
            message = new TextMessage(text, message_id, conv_id, senderMeldelixID, created_at, metadata);
            break;
        case 2:
            message = new StickerMessage(message_id, conv_id, senderMeldelixID, created_at, metadata);
            break;

        case 0:
            message = new UnsupportedMessage(message_id, conv_id, senderMeldelixID, created_at, metadata);
            break;

        default:
            WFApplication.getInstance()
                    .caughtException(new SQLException("Invalid message type in message db: " + type));
            break;
        }

        // Only a recognised type produces an object, so the null check keeps unknown types from
        // failing with a NullPointerException here.
        if (message != null) {
            message.setPrimaryKey(pk_messageRecord);
        }
        return message;
    }

    @Override
    protected ContentValues getContentValues(Message object) {
        // Uses the same Message.toContentValues mapping as insertOrUpdateMessage, so rows written
        // through the base class create() have the same columns.
        return object.toContentValues();
    }

    @Override
    protected String getTableName() {
        return "messages";
    }

    @Override
    protected String[] getColumns() {
        return LocalStorageConstants.chatMessageRecordColumns;
    }

    @Override
    protected String getServerKeyColumnName() {
        // No server key column is defined, so the base class's server-key lookups receive a null
        // column name for this table. This class matches rows on conv_id and message_id in its own
        // methods instead.
        return null;
    }

    /**
     * Does nothing when the message is null or its conversation id is empty. Otherwise it finds
     * the local primary key of the row with the same conv_id and message_id, passes it (or -1 when
     * there is none) to insertOrUpdate, and writes the returned key back onto the message.
     */
    public void insertOrUpdateMessage(Message message) {
        if (message != null && !TextUtils.isEmpty(message.getConversationId())) {
            StringBuilder selection = new StringBuilder();
            // The two ? placeholders are bound in order, conversation id first and then the
            // message id converted to a string.
            selection.append("conv_id").append(" = ?")
                     .append(" AND ").append("message_id").append(" = ?");

            int primaryKey = -1;
            List<Integer> keys = DatabaseManager.getInstance(databaseName)
                                                .getPrimaryKeys(getTableName(),
                                                                selection.toString(),
                                                                new String[] { message.getConversationId(),
                                                                               String.valueOf(message.getMessageId()) });
            if (keys.size() > 0) {
                primaryKey = keys.get(0);
                // If duplicate rows exist for one message, only the first key is used for the
                // write, and the duplicates are logged.
                if (keys.size() > 1) {
                    Log.e(TAG, "2+ primary keys found for a single message: " + message.getConversationId() + " " +
                               message.getMessageId());
                }
            }

            int newPrimaryKey = DatabaseManager.getInstance(databaseName)
                                               .insertOrUpdate(getTableName(), primaryKey, message.toContentValues());
            // A returned key of -1 leaves the message's current primary key unchanged.
            if (newPrimaryKey != -1) {
                message.setPrimaryKey(newPrimaryKey);
            }
        }
    }

    /**
     * Delete all messages for given conversation.
     */
    public void deleteMessagesFromConversation(String conversationId) {
        // An empty or null id removes nothing, so this never matches rows that have no
        // conversation.
        if (!TextUtils.isEmpty(conversationId)) {
            DatabaseManager.getInstance(databaseName).remove(getTableName(), "conv_id",
                                                             conversationId);
        }
    }

    /**
     * Keeps a window of IDs below the newest cached one. For example, with a last ID of 150 and a
     * maximum of 100, lastIDtoDelete is 50 and every row of that conversation with message_id
     * below 50 is deleted, leaving IDs 50 to 150. When the conversation has no rows, the last ID
     * is -1, so the difference is not positive and nothing runs.
     */
    public void pruneMessages(String conversationId, int maxMessagesToStoreInDatabase) {

        if (!TextUtils.isEmpty(conversationId)) {
            DatabaseManager dbManager = DatabaseManager.getInstance(databaseName);
            StringBuilder builder = new StringBuilder();
            // Find the oldest to delete.
            int lastMessageID = getLastCachedMessageID(conversationId);
            int lastIDtoDelete = lastMessageID - maxMessagesToStoreInDatabase;
            if (lastIDtoDelete > 0) {

                builder.append("DELETE ");
                builder.append(" FROM ").append(getTableName());
                // Double quotes in the id are doubled so the value stays inside one double-quoted
                // SQL literal, for example conv"1 is written as "conv""1".
                builder.append(" WHERE ").append("conv_id").append("=\"")
                       .append(conversationId.replace("\"", "\"\"")).append("\"");
                builder.append(" AND ").append("message_id").append(" < ").append(lastIDtoDelete);

                dbManager.executeSqlStatement(builder.toString());
            }

        }
    }

    /**
     * Returns null for a negative message id, an empty conversation id, no matching row, or an
     * unknown type code. Only the first matching row is loaded, and any exception is reported
     * rather than thrown. The cursor is closed in the finally block on every path.
     */
    public Message getMessage(int messageID, String conversationID) {
        Message msg = null;
        if (messageID >= 0 && !TextUtils.isEmpty(conversationID)) {
            DatabaseManager dbManager = DatabaseManager.getInstance(databaseName);
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT ").append("*");
            builder.append(" FROM ").append(getTableName());
            builder.append(" WHERE ").append("conv_id").append("=\"")
                   .append(conversationID.replace("\"", "\"\"")).append("\"");
            builder.append(" AND ").append("message_id").append("=\"").append(messageID).append("\"");

            Cursor cursor = null;
            try {
                cursor = dbManager.getCursor(builder.toString());
                if (cursor.moveToFirst()) {
                    msg = loadFromCursor(cursor);
                }
            }
            catch (Exception e) {
                WFApplication.getInstance().caughtException(e);
            }
            finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return msg;
    }

    /**
     * Returns every row of the conversation as messages in ascending message_id order. An empty
     * conversation id gives an empty list. A row with an unknown type code adds a null entry. If
     * an exception occurs partway through, the messages loaded up to that point are still
     * returned.
     */
    public List<Message> getMessages(String conversationID) {
        List<Message> messageList = new ArrayList<>();
        if (!TextUtils.isEmpty(conversationID)) {
            DatabaseManager dbManager = DatabaseManager.getInstance(databaseName);
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT ").append("*");
            builder.append(" FROM ").append(getTableName());
            builder.append(" WHERE ").append("conv_id").append("=\"")
                   .append(conversationID.replace("\"", "\"\"")).append("\"");
            builder.append(" ORDER BY ").append("message_id").append(" ASC ");

            Cursor cursor = null;
            try {
                cursor = dbManager.getCursor(builder.toString());
                if (cursor.moveToFirst()) {
                    do {
                        messageList.add(loadFromCursor(cursor));
                    } while (cursor.moveToNext());
                }
            }
            catch (Exception e) {
                WFApplication.getInstance().caughtException(e);
            }
            finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return messageList;
    }

    /**
     * Find the first message ID that is loaded from localstorage for this conversation.
     */
    public int getFirstCachedMessageID(String conversationID) {
        // Starts at -1 and keeps that value when the id is empty, the cursor has no first row, or
        // the query throws. Otherwise it takes the single MIN(message_id) value from column 0.
        int firstMessageID = -1;
        if (!TextUtils.isEmpty(conversationID)) {
            DatabaseManager dbManager = DatabaseManager.getInstance(databaseName);
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT MIN(").append("message_id").append(")");
            builder.append(" FROM ").append(getTableName());
            builder.append(" WHERE ").append("conv_id").append("=\"")
                   .append(conversationID.replace("\"", "\"\"")).append("\"");

            Cursor cursor = null;
            try {
                cursor = dbManager.getCursor(builder.toString());
                if (cursor.moveToFirst()) {
                    firstMessageID = cursor.getInt(0);
                }
            }
            catch (Exception e) {
                WFApplication.getInstance().caughtException(e);
            }
            finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return firstMessageID;
    }

    /**
     * Find the last message ID that is loaded from localstorage for this conversation.
     */
    public int getLastCachedMessageID(String conversationID) {
        // Same pattern as getFirstCachedMessageID but with MAX(message_id). pruneMessages depends
        // on this value, and the -1 default makes it skip deleting.
        int lastMessageID = -1;
        if (!TextUtils.isEmpty(conversationID)) {
            DatabaseManager dbManager = DatabaseManager.getInstance(databaseName);
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT MAX(").append("message_id").append(")");
            builder.append(" FROM ").append(getTableName());
            builder.append(" WHERE ").append("conv_id").append("=\"")
                   .append(conversationID.replace("\"", "\"\"")).append("\"");

            Cursor cursor = null;
            try {
                cursor = dbManager.getCursor(builder.toString());
                if (cursor.moveToFirst()) {
                    lastMessageID = cursor.getInt(0);
                }
            }
            catch (Exception e) {
                WFApplication.getInstance().caughtException(e);
            }
            finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return lastMessageID;
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        // The base implementation is called first, and then the table is created for databases
        // upgraded from versions below 218.
        super.upgradeTable(oldVersion, newVersion);

        // Databases older than version 218 get the messages table created.
        if (oldVersion < 218) {
            createTable();
        }
    }
}
