package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stores conversations in "conversations", keyed locally by pk and matched by the conv_id string.
 */
public class ConversationDatabaseStorage extends DatabaseModelStorage<Conversation> {

    private static final String LOG_TAG = ConversationDatabaseStorage.class.getSimpleName();

    public ConversationDatabaseStorage(Context context, String databaseName) {
        super(context, databaseName);
    }

    @Override
    public void createTable() {
        DatabaseManager database = DatabaseManager.getInstance(this.databaseName);
        String tableName = this.getTableName();
        database.createTable(tableName);
        database.addColumn("conv_id", tableName, DatabaseManager.DataType.String, true);
        database.addColumn("creator_meldelix_id", tableName, DatabaseManager.DataType.Long, false);
        // created_at and modified_at are stored as Long columns here, unlike the text dates in
        // chat_messages.
        database.addColumn("created_at", tableName, DatabaseManager.DataType.Long, false);
        database.addColumn("modified_at", tableName, DatabaseManager.DataType.Long, false);
        database.addColumn("unread_count", tableName, DatabaseManager.DataType.Int, false);
    }

    @Override
    protected Conversation loadFromCursor(Cursor cursor) {

        int localPK = this.getIntColumn(cursor, "pk");
        String conversationId = this.getStringColumn(cursor, "conv_id");
        long creatorMeldelixId = this.getLongColumn(cursor, "creator_meldelix_id");
        long createdAt = this.getLongColumn(cursor, "created_at");
        long modifiedAt = this.getLongColumn(cursor, "modified_at");
        int unreadCount = this.getIntColumn(cursor, "unread_count");
        Conversation conversation = new Conversation(
            localPK, conversationId, creatorMeldelixId, createdAt, modifiedAt, unreadCount
        );
        return conversation;

    }

    @Override
    protected ContentValues getContentValues(Conversation conversation) {

        ContentValues values = new ContentValues();
        values.put("conv_id", conversation.getConversationId());
        values.put("creator_meldelix_id", conversation.getCreatorMeldelixId());
        values.put("created_at", conversation.getCreatedAt());
        values.put("modified_at", conversation.getModifiedAt());
        values.put("unread_count", conversation.getUnreadCount());
        return values;

    }

    @Override
    protected String getTableName() {
        return "conversations";
    }

    @Override
    protected String[] getColumns() {
        return LocalStorageConstants.conversationColumns;
    }

    /**
     * There is no server key column. insertOrUpdateConversation matches existing rows by conv_id
     * itself.
     */
    @Override
    protected String getServerKeyColumnName() {
        return null;
    }

    /**
     * A null conversation or an empty conv_id returns without writing.
     */
    public void insertOrUpdateConversation(Conversation conversation) {
        if (conversation == null || TextUtils.isEmpty(conversation.getConversationId())) {
            return;
        }

        // Let's find the LocalID for the conversation ID we have.
        String where = new StringBuilder()
            .append("conv_id")
            .append(" = ?").toString();

        List<Integer> localIds = DatabaseManager.getInstance(this.databaseName)
            .getPrimaryKeys(getTableName(),
                            where,
                            new String[] { conversation.getConversationId() });
        // localId stays -1 when no row has this conv_id, and that value is passed to
        // insertOrUpdate. If several rows match, the first pk is used and the duplicates are only
        // logged.
        int localId = -1;
        if (localIds.size() > 0) {
            localId = localIds.get(0);
            if (localIds.size() > 1) {
                Log.e(LOG_TAG, "2+ primary keys found for a single conversation ID: " + conversation.getConversationId());
            }
        }

        // Let's insert the entry in the DB, we'll update based on the LocalID that
        //   we found earlier.
        int newLocalId = DatabaseManager.getInstance(this.databaseName).insertOrUpdate(
            getTableName(),
            localId,
            getContentValues(conversation)
        );
        // The conversation's primary key is overwritten only when insertOrUpdate returns something
        // other than -1.
        if (newLocalId != -1) {
            conversation.setPrimaryKey(newLocalId);
        }
    }

    public void deleteConversation(String conversationId) {
        if (!TextUtils.isEmpty(conversationId)) {
            DatabaseManager.getInstance(this.databaseName).remove(getTableName(), "conv_id", conversationId);
        }
    }

    /**
     * The list is copied into a String array because removeAll takes an array. A null or empty
     * list runs nothing.
     */
    public void deleteConversations(List<String> conversationIds) {
        if (conversationIds == null || conversationIds.size() == 0) {
            return;
        }
        String[] asArray = new String[conversationIds.size()];
        conversationIds.toArray(asArray);
        DatabaseManager.getInstance(this.databaseName).removeAll(getTableName(), "conv_id", asArray);
    }

    /**
     * Returns null for an empty ID, a missing row or a failed query. Only the first matching row
     * is loaded.
     */
    public Conversation getConversation(String conversationId) {
        Conversation conversation = null;
        Cursor cursor = null;
        if (TextUtils.isEmpty(conversationId)) {
            return conversation;
        }

        try {
            // Quote the ID as an SQL string literal, doubling any single quotes it contains
            String where = "conv_id = '" + conversationId.replace("'", "''") + "'";
            cursor = DatabaseManager.getInstance(this.databaseName)
                .getCursor(getTableName(), getColumns(), where);
            if (cursor.moveToFirst()) {
                conversation = this.loadFromCursor(cursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return conversation;
    }

    public List<String> getAllConversationIds() {
        DatabaseManager database = DatabaseManager.getInstance(this.databaseName);
        StringBuilder sb = new StringBuilder();
        List<String> convIds = new ArrayList<>();
        sb.append("SELECT conv_id")
            .append(" FROM ")
            .append(this.getTableName());
        Cursor c = null;
        try {
            c = database.getCursor(sb.toString());
            if (c.moveToFirst()) {
                do {
                    // Index 0 is conv_id, the only selected column.
                    convIds.add(c.getString(0));
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (c != null) {
                c.close();
            }

        }

        return convIds;
    }

    /**
     * Returns the conv_id of rows whose modified_at compares below the given date, wrapped in
     * SQLite Datetime(). A null date gives an empty list.
     */
    public List<String> getStaleConversations(Date olderThanDate) {
        List<String> staleConversations = new ArrayList<>();
        if (olderThanDate == null) {
            return staleConversations;
        }

        String staleThreshold = "Datetime('" + DateUtils.dateToISO8601(olderThanDate) + "')";
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT conv_id");
        sb.append(" FROM ")
            .append(getTableName());
        sb.append(" WHERE modified_at")
            .append(" < ")
            .append(staleThreshold);

        Cursor c = null;
        try {
            DatabaseManager database = DatabaseManager.getInstance(this.databaseName);
            c = database.getCursor(sb.toString());
            if (c.moveToFirst()) {
                do {
                    staleConversations.add(c.getString(0));
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return staleConversations;
    }

    /**
     * Returns 0 for an empty ID or an unknown conversation, the same as a real zero count.
     */
    public int getUnreadCount(String conversationId) {
        int unreadCount = 0;
        if (!TextUtils.isEmpty(conversationId)) {
            Conversation conv = getConversation(conversationId);
            if (conv != null) {
                unreadCount = conv.getUnreadCount();
            }
        }

        return unreadCount;
    }


    public void updateUnreadCount(String conversationId, int unreadCount) {
        if (!TextUtils.isEmpty(conversationId)) {
            StringBuilder updateUnreadCountQueryBuilder = new StringBuilder();
            // conv_id is quoted as a string literal with single quotes doubled. For example, O'x
            // becomes 'O''x'. The literal is never NULL, so IS acts as plain equality here.
            updateUnreadCountQueryBuilder.append("UPDATE ")
                .append(getTableName())
                .append(" SET unread_count")
                .append(" = ")
                .append(unreadCount)
                .append(" WHERE conv_id")
                .append(" IS ")
                .append('\'')
                .append(conversationId.replace("'", "''"))
                .append('\'');
            DatabaseManager.getInstance(this.databaseName).executeSqlStatement(updateUnreadCountQueryBuilder.toString());
        }
    }

    @Override
    public void upgradeTable(int previousVersion, int newVersion) {
        super.upgradeTable(previousVersion, newVersion);
        // The table is only built by this override when upgrading from a version below 218. Later
        // upgrades rely on super.upgradeTable alone.
        if (previousVersion < 218) {
            createTable();
        }
    }
}
