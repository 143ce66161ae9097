/*
 * Persists ChatMessage objects in the chat_messages table and answers the chat queries the
 * repository needs. Rows map to objects through loadFromCursor, and objects map to rows through
 * getContentValues. The code column acts as the read flag, with 0 meaning unread and 1 meaning
 * read, and the update and count queries rely on it. Query methods open a cursor, convert or count
 * rows, and close the cursor in a finally block. On an exception they report it to the application
 * and return an empty list or zero instead of throwing. Write helpers build SQL text directly and
 * run it through DatabaseManager.
 */
package com.meldelix.words2.chat.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.ListUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatMessageDatabaseStorage extends DatabaseModelStorage<ChatMessage> {

    public ChatMessageDatabaseStorage(DatabaseManager databaseManager, String tableName) {
        super(databaseManager, tableName);
    }

    /**
     * Column names here must match those read in loadFromCursor, written in getContentValues and
     * listed in LocalStorageConstants.chatMessageColumns.
     */
    @Override
    public void createTable() {
        String table = this.getTableName();
        mDatabaseManager.createTable(table);
        mDatabaseManager.addColumn("chat_message_id", table, DatabaseManager.DataType.Long, true);
        mDatabaseManager.addColumn("message", table, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("code", table, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("created_at", table, DatabaseManager.DataType.Date, false);
        mDatabaseManager.addColumn("user_id", table, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("game_id", table, DatabaseManager.DataType.Long, true);
    }

    @Override
    protected ChatMessage loadFromCursor(Cursor cursor) {
        // The pk column becomes the local id, so loaded messages keep their primary key for later
        // read updates.
        int pk = this.getInt(cursor, "pk");
        long chatMessageId = this.getLong(cursor, "chat_message_id");
        String message = this.getString(cursor, "message");
        int chatCode = this.getInt(cursor, "code");
        Date createdAt = this.getDate(cursor, "created_at");
        long userId = this.getLong(cursor, "user_id");
        long gameId = this.getLong(cursor, "game_id");
        ChatMessage message2 = new ChatMessage(pk, chatMessageId, message, userId, createdAt, chatCode, gameId);
        return message2;
    }

    @Override
    protected ContentValues getContentValues(ChatMessage object) {
        ContentValues m = new ContentValues();
        m.put("chat_message_id", object.getChatMessageId());
        // The text goes through escapeString and the date through dateToString before storage;
        // loadFromCursor reads them back with getString and getDate.
        m.put("message", escapeString(object.getMessage()));
        m.put("code", object.getCode());
        m.put("created_at", dateToString(object.getCreatedAt()));
        m.put("user_id", object.getUserId());
        m.put("game_id", object.getGameId());
        return m;
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.chatMessageColumns;
    }

    /**
     * Returns a fixed name whatever name is passed to the constructor, and every query and update
     * in this class uses this value.
     */
    @Override
    public String getTableName() {
        return "chat_messages";
    }

    @Override
    public String getServerKeyColumnName() {
        return "chat_message_id";
    }

    /**
     * Sorted oldest first, so callers get the conversation in creation order.
     */
    private Cursor queryByGameId(long gameId) {
        return mDatabaseManager.getCursor(this.getTableName(), LocalStorageConstants.chatMessageColumns, "game_id", String.valueOf(gameId), "created_at ASC");
    }

    /**
     * Both column filters must match. For example, game 42 with code 0 gives that game's unread
     * messages, oldest first.
     */
    private Cursor queryByGameIdAndCode(long gameId, int code) {
        return this.mDatabaseManager.getCursor(this.getTableName(), LocalStorageConstants.chatMessageColumns, new String[]{"game_id", "code"}, new String[]{String.valueOf(gameId), String.valueOf(code)}, "created_at ASC");
    }

    /**
     * Stores the message first. If read is true, it then sets code to 1 by primary key, so marking
     * depends on the message's primary key pointing at the inserted row.
     */
    public void create(ChatMessage msg, boolean read) {
        super.create(msg);
        if (read) {
            markChatMessageRead(msg.getPrimaryKey());
        }

    }

    /**
     * Returns a new empty list when the game has no messages or the query fails. The cursor is
     * closed on every path.
     */
    public List<ChatMessage> findByGameId(long gameId) {
        Cursor cursor = null;

        List<ChatMessage> chatMessages;
        try {
            cursor = this.queryByGameId(gameId);
            if (!cursor.moveToFirst()) {
                chatMessages = new ArrayList<>();
                return chatMessages;
            }

            chatMessages = this.loadListFromCursor(cursor);
        } catch (Exception e) {
            List<ChatMessage> emptyList = new ArrayList<>();
            WFApplication.getInstance().caughtException(e);
            return emptyList;
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return chatMessages;
    }

    /**
     * Same contract as findByGameId(long), but also filtered by the code column.
     */
    public List<ChatMessage> findByGameId(long gameId, int code) {
        Cursor cursor = null;

        List<ChatMessage> chatMessages;
        try {
            cursor = this.queryByGameIdAndCode(gameId, code);
            if (!cursor.moveToFirst()) {
                chatMessages = new ArrayList<>();
                return chatMessages;
            }

            chatMessages = this.loadListFromCursor(cursor);
        } catch (Exception e) {
            List<ChatMessage> emptyList = new ArrayList<>();
            WFApplication.getInstance().caughtException(e);
            return emptyList;
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return chatMessages;
    }

    /**
     * Sets code to 1 for every listed primary key in one statement. For [3, 7] the SQL is UPDATE
     * chat_messages SET code = 1 WHERE pk IN (3,7). An empty list is skipped, because IN () would
     * not be valid SQL, and duplicate keys do no harm.
     */
    public void markChatMessagesRead(List<Integer> chatMessageIds) {
        if(chatMessageIds.size() != 0) {
            StringBuilder updateQuery = new StringBuilder();
            String table = this.getTableName();
            boolean first = true;
            // code 1 marks a message as read
            updateQuery.append("UPDATE ");
            updateQuery.append(table);
            updateQuery.append(" SET ");
            updateQuery.append("code");
            updateQuery.append(" = 1");
            updateQuery.append(" WHERE ");
            updateQuery.append("pk");
            updateQuery.append(" IN (");

            for (int x = 0; x < chatMessageIds.size(); ++x) {
                int chatMessageId = chatMessageIds.get(x).intValue();
                // The first flag keeps a comma off the front of the list, so keys are separated
                // without a leading or trailing comma.
                if (!first) {
                    updateQuery.append(',');
                }

                updateQuery.append(chatMessageId);
                first = false;
            }

            updateQuery.append(')');
            mDatabaseManager.executeSqlStatement(updateQuery.toString());
        }
    }

    /**
     * Takes the row's local primary key, not the server chat id.
     */
    private void markChatMessageRead(int chatMessageId) {
        String table = this.getTableName();
        String updateQuery = "UPDATE " + table + " SET code = 1 WHERE pk = " + chatMessageId;
        this.mDatabaseManager.executeSqlStatement(updateQuery);
    }

    /**
     * Counts the game's rows whose code is 0. Returns 0 both when no row comes back and when the
     * query throws.
     */
    public int getNumberOfUnreadChatMessages(long gameId) {
        StringBuilder sqlQuery = new StringBuilder();
        sqlQuery.append("SELECT COUNT(").append("chat_message_id").append(") AS numUnread");
        sqlQuery.append(" FROM ").append(this.getTableName());
        sqlQuery.append(" WHERE ").append("game_id").append(" = ").append(gameId);
        sqlQuery.append(" AND ").append("code").append(" = 0");
        Cursor cursor = null;

        int i;
        try {
            i = 0;
            cursor = this.mDatabaseManager.getCursor(sqlQuery.toString());
            if (cursor.moveToFirst()) {
                i = this.getInt(cursor, "numUnread");
            }
        } catch (Exception e) {
            i = 0;
            WFApplication.getInstance().caughtException(e);
            return i;
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return i;
    }

    /**
     * Marks every message sent by that user as read, across all games.
     */
    public void markChatMessagesFromUserAsRead(long userId) {
        String table = this.getTableName();
        String updateQuery = "UPDATE " + table + " SET code = 1 WHERE user_id = " + userId;
        this.mDatabaseManager.executeSqlStatement(updateQuery);
    }

    /**
     * Finds the pk of each row with code 0 and then loads each message through get(pk); no sort
     * order is requested. A pk that get cannot find is reported and skipped. Any other failure
     * ends the scan, and the messages collected so far are returned.
     */
    public List<ChatMessage> getAllUnreadChatMessages() {
        List<ChatMessage> unreadChatMessages = new ArrayList<>();
        StringBuilder selection = new StringBuilder();
        selection.append("code").append(" = 0");
        Cursor cursor = null;

        try {
            cursor = this.mDatabaseManager.getCursor(this.getTableName(), this.getColumns(), selection.toString());
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    int pk = cursor.getInt(cursor.getColumnIndex("pk"));

                    try {
                        ChatMessage chatMessage = this.get(pk);
                        if (chatMessage != null) {
                            unreadChatMessages.add(chatMessage);
                        }
                    } catch (ModelObjectNotFoundException e) {
                        WFApplication.getInstance().caughtException(e);
                    }

                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return unreadChatMessages;
    }

    /**
     * Removes every message whose game_id is in the list in a single call. A null list does
     * nothing.
     */
    public void deleteChatsFromGames(List<Long> outdatedGames) {
        if (outdatedGames != null) {
            this.mDatabaseManager.removeAll(this.getTableName(), "game_id", ListUtils.toLongArray(outdatedGames));
        }

    }
}
