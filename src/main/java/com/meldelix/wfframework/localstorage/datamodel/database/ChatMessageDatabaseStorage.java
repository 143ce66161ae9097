package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.meldelix.toybox.andengine.util.adt.array.ArrayUtils;
import com.meldelix.toybox.andengine.util.adt.list.IIntList;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.exception.ModelObjectNotFoundException;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stores chat messages in "chat_messages". In the code column, 0 means unread and 1 means read.
 * That is the rule every query below uses.
 */
public class ChatMessageDatabaseStorage extends DatabaseModelStorage<ChatMessage> {

    public ChatMessageDatabaseStorage(Context context, String databaseName) {
        super(context, databaseName);
    }

    @Override
    public void createTable() {
        DatabaseManager database = DatabaseManager.getInstance(this.databaseName);
        String tableName = this.getTableName();
        database.createTable(tableName);
        database.addColumn("chat_message_id", tableName, DatabaseManager.DataType.Long, true);
        database.addColumn("message", tableName, DatabaseManager.DataType.String, false);
        database.addColumn("code", tableName, DatabaseManager.DataType.Int, false);
        database.addColumn("created_at", tableName, DatabaseManager.DataType.Date, false);
        database.addColumn("user_id", tableName, DatabaseManager.DataType.Long, false);
        database.addColumn("game_id", tableName, DatabaseManager.DataType.Long, true);
    }

    @Override
    protected ChatMessage loadFromCursor(Cursor cursor) {

        int localPK = this.getIntColumn(cursor, "pk");
        long chatMessageId = this.getLongColumn(cursor, "chat_message_id");
        String message = this.getStringColumn(cursor, "message");
        int code = this.getIntColumn(cursor, "code");
        Date createdAt = this.getDateColumn(cursor, "created_at");
        long userId = this.getLongColumn(cursor, "user_id");
        long gameId = this.getLongColumn(cursor, "game_id");
        ChatMessage chatMessage = new ChatMessage(
                localPK, chatMessageId, message, userId, createdAt, code, gameId
                );
        return chatMessage;

    }

    @Override
    protected ContentValues getContentValues(ChatMessage chatMessage) {
        ContentValues values = new ContentValues();
        values.put("chat_message_id", chatMessage.getChatMessageId());
        // The message text goes through escapeQuotes before storage. loadFromCursor reads it back
        // as stored and applies no reverse step.
        values.put("message", this.escapeQuotes(chatMessage.getMessage()));
        values.put("code", chatMessage.getCode());
        // created_at is stored as ISO-8601 text. That is why the "created_at ASC" orderings sort
        // by time, as long as every value shares one format and offset.
        values.put("created_at",
                DateUtils.dateToISO8601(chatMessage.getCreatedAt()));
        values.put("user_id", chatMessage.getUserId());
        values.put("game_id", chatMessage.getGameId());
        return values;
    }

    @Override
    protected String getTableName() {
        return "chat_messages";
    }

    @Override
    protected String[] getColumns() {
        return LocalStorageConstants.chatMessageColumns;
    }

    @Override
    protected String getServerKeyColumnName() {
        return "chat_message_id";
    }

    /**
     * With skipUnreadFlag the row is written first and then switched to code 1. That takes two
     * separate statements.
     */
    public void create(ChatMessage chatMessage, boolean skipUnreadFlag) {

        super.create(chatMessage);

        if (skipUnreadFlag) {
            // Mark the freshly stored message as read
            int chatMessagePK = chatMessage.getPrimaryKey();
            StringBuilder sb = new StringBuilder();
            sb.append("UPDATE ")
                    .append(this.getTableName())
                    .append(" SET ");
            sb.append("code = 1 WHERE ")
                    .append("pk");
            sb.append(" = ")
                    .append(chatMessagePK);
            DatabaseManager databaseManager = DatabaseManager.getInstance(this.databaseName);
            databaseManager.executeSqlStatement(sb.toString());
        }

    }

    /**
     * Returns the game's messages oldest first. It gives an empty list when there are no rows or
     * on any exception. The list is built before the finally block closes the cursor.
     */
    public List<ChatMessage> findByGameId(long gameId) {
        Cursor cursor = null;
        try {
            DatabaseManager database = DatabaseManager.getInstance(this.databaseName);
            cursor = database.getCursor(
                    this.getTableName(),
                    LocalStorageConstants.chatMessageColumns,
                    "game_id",
                    String.valueOf(gameId),
                    "created_at ASC"
                    );
            if (!cursor.moveToFirst()) {
                return new ArrayList<>();
            }
            return loadListFromCursor(cursor);
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
            return new ArrayList<>();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * Same as above, but also filtered on code, e.g. code 0 for only the unread messages of a
     * game.
     */
    public List<ChatMessage> findByGameId(long gameId, int code) {
        Cursor cursor = null;
        try {
            DatabaseManager database = DatabaseManager.getInstance(this.databaseName);
            String[] whereColumns = new String[] {
                    "game_id",
                    "code"
            };
            String[] whereValues = new String[] {
                    String.valueOf(gameId),
                    String.valueOf(code)
            };
            cursor = database.getCursor(
                    this.getTableName(),
                    LocalStorageConstants.chatMessageColumns,
                    whereColumns,
                    whereValues,
                    "created_at ASC"
            );
            if (!cursor.moveToFirst()) {
                return new ArrayList<>();
            }
            return loadListFromCursor(cursor);
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
            return new ArrayList<>();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * Sets code 1 on every listed pk in one statement. An empty list returns early and runs
     * nothing. For example, pks 4 and 9 give "UPDATE chat_messages SET code = 1 WHERE pk IN
     * (4,9)".
     */
    public void markChatMessagesRead(IIntList chatMessagesToUpdate) {
        if (chatMessagesToUpdate.size() == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE ")
            .append(this.getTableName())
            .append(" SET ");
        sb.append("code = 1 WHERE ").append("pk");
        sb.append(" IN (");
        boolean first = true;
        for (int i = 0; i < chatMessagesToUpdate.size(); i++) {
            int localId = chatMessagesToUpdate.get(i);
            if (!first) {
                sb.append(',');
            }
            // The ids are ints, so they are appended bare with no quoting.
            sb.append(localId);
            first = false;
        }
        sb.append(')');
        DatabaseManager databaseManager = DatabaseManager.getInstance(this.databaseName);
        databaseManager.executeSqlStatement(sb.toString());
    }

    /**
     * Counts a game's rows with code 0. COUNT over chat_message_id skips rows where that column is
     * NULL. Returns 0 when nothing matches or the query fails.
     */
    public int getNumberOfUnreadChatMessages(long gameId) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT COUNT(chat_message_id")
            .append(") AS numUnread FROM ")
            .append(this.getTableName())
            .append(" WHERE game_id")
            .append(" = ").append(gameId)
            .append(" AND code")
            .append(" = 0");

        Cursor c = null;
        try {
            DatabaseManager database = DatabaseManager.getInstance(this.databaseName);
            c = database.getCursor(sb.toString());
            int unreadCount = 0;
            if (c.moveToFirst()) {
                unreadCount = this.getIntColumn(c, "numUnread");
            }
            return unreadCount;
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
            return 0;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Marks every message from this user as read, across all games.
     */
    public void markChatMessagesFromUserAsRead(long userId) {

        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE ")
                .append(this.getTableName())
                .append(" SET ");
        sb.append("code = 1 WHERE ")
                .append("user_id");
        sb.append(" = ")
                .append(userId);
        DatabaseManager databaseManager = DatabaseManager.getInstance(this.databaseName);
        databaseManager.executeSqlStatement(sb.toString());

    }

    /**
     * Each unread row is fetched again through get(pk) rather than read from this cursor. A pk
     * that get cannot find is reported and skipped, and the loop goes on. Any other failure
     * returns whatever was collected so far.
     */
    public List<ChatMessage> getAllUnreadChatMessages() {
        Cursor cursor = null;
        List<ChatMessage> unreadChats = new ArrayList<>();
        StringBuilder where = new StringBuilder()
                .append("code = 0");

        try {
            DatabaseManager database = DatabaseManager.getInstance(this.databaseName);
            cursor = database.getCursor(this.getTableName(), this.getColumns(), where.toString());
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    int localId = cursor.getInt(cursor.getColumnIndex("pk"));
                    try {
                        ChatMessage chat = get(localId);
                        if (chat != null) {
                            unreadChats.add(chat);
                        }
                    } catch (ModelObjectNotFoundException me) {
                        WFApplication.getInstance().caughtException(me);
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
        return unreadChats;
    }

    /**
     * A null list is ignored. Every row whose game_id is in the list is removed.
     */
    public void deleteChatsFromGames(List<Long> gameIds) {
        if (gameIds == null) {
            return;
        }
        DatabaseManager database = DatabaseManager.getInstance(this.databaseName);
        database.removeAll(
                this.getTableName(),
                "game_id",
                ArrayUtils.toLongArray(gameIds)
        );
    }

}
