/*
 * Persists Conversation records in the "conversations" table through the inherited
 * mDatabaseManager, with rows found by their "conv_id" string and carrying an integer primary key
 * read back as "pk". It overrides the DatabaseModelStorage hooks for creating, reading, writing
 * and upgrading the table. On top of these it adds upsert and delete by conversation id, queries
 * that return lists of conv_id values (all, stale by modified_at, muted), and hand-built UPDATE
 * statements for unread counts and mute state. Conversation ids that go into hand-built SQL text
 * pass through escapeQuotes first.
 */
package com.meldelix.words2.conversation.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.base.Joiner;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.toybox.utils.DatabaseManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConversationDatabaseStorage extends DatabaseModelStorage<Conversation>
{
    private static final String LOG_TAG = ConversationDatabaseStorage.class.getSimpleName();

    public ConversationDatabaseStorage( DatabaseManager databaseManager, String localKeyColumnName )
    {
        super( databaseManager, localKeyColumnName );
    }

    @Override
    public void createTable()
    {
        String tableName = getTableName();
        mDatabaseManager.createTable( tableName );

        // These column names must match the ones read in loadFromCursor and written in
        // getContentValues, so renaming one means changing all three places.
        mDatabaseManager.addColumn("conv_id", tableName,
                                   DatabaseManager.DataType.String, true);

        mDatabaseManager.addColumn("creator_meldelix_id", tableName,
                                   DatabaseManager.DataType.Long, false);

        mDatabaseManager.addColumn("created_at", tableName,
                                   DatabaseManager.DataType.Long, false);

        mDatabaseManager.addColumn("modified_at", tableName,
                                   DatabaseManager.DataType.Long, false);

        mDatabaseManager.addColumn("unread_count", tableName,
                                   DatabaseManager.DataType.Int, false);
        // upgradeTable also adds this column on its own for tables created by versions 218 to 239,
        // which predate it.
        mDatabaseManager.addColumn("is_muted", tableName,
                                   DatabaseManager.DataType.Bool, false);
    }

    @Override
    protected Conversation loadFromCursor(Cursor cursor)
    {
        // The cursor must contain every column read here; getConversation asks for the columns
        // listed in LocalStorageConstants.conversationColumns, so that list has to include them.
        int primaryKey = getInt( cursor, "pk" );
        String conversationId = getString( cursor, "conv_id" );
        long creatorMeldelixId = getLong( cursor, "creator_meldelix_id" );
        long createdAt = getLong( cursor, "created_at" );
        long modifiedAt = getLong( cursor, "modified_at" );
        int unreadCount = getInt( cursor, "unread_count" );
        boolean isMuted = getBoolean( cursor, "is_muted" );
        
        return new Conversation(primaryKey, conversationId, creatorMeldelixId, createdAt,
                                modifiedAt, unreadCount, isMuted);
    }

    @Override
    protected ContentValues getContentValues(Conversation conversation)
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put( "conv_id", conversation.getConversationId() );
        contentValues.put( "creator_meldelix_id", conversation.getCreatorMeldelixId() );
        contentValues.put("created_at", conversation.getCreatedAt() );
        contentValues.put("modified_at", conversation.getModifiedAt() );
        contentValues.put( "unread_count", conversation.getUnreadCount() );
        // Written as the text "1" or "0" to match the "is_muted = 1" filter in
        // getMutedConversationIds and the literal that updateMutedState writes.
        contentValues.put( "is_muted",  conversation.isMuted() ? "1" : "0" );
        return contentValues;
    }

    @Override
    public String getServerKeyColumnName()
    {
        return null;
    }

    @Override
    public String getTableName()
    {
        return "conversations";
    }

    @Override
    public String[] getColumns()
    {
        return LocalStorageConstants.conversationColumns;
    }

    public void insertOrUpdateConversation(Conversation conversation)
    {
        // A null conversation or an empty id is ignored, so nothing is written and the
        // conversation's primary key stays as it was.
        if ( conversation == null || TextUtils.isEmpty(conversation.getConversationId()))
        {
            return;
        }

        String where = "conv_id = ?";
        List<Integer> primaryKeys = mDatabaseManager.getPrimaryKeys(getTableName(),
                                                                    where,
                                                                    new String[]
                                                                            {
                                                                                    conversation.getConversationId()
                                                                            });
        // Stays -1 when no row has this conv_id, and in that case -1 is what goes to
        // insertOrUpdate.
        int primaryKey = -1;
        if ( primaryKeys.size() > 0 )
        {
            primaryKey = primaryKeys.get(0);
            // With keys [5, 9] for one id, row 5 is the one written and the error is logged, while
            // row 9 is left untouched.
            if ( primaryKeys.size() > 1 )
            {
                // If multiple primary keys were found multiple conversations exist
                // with the same conversation ID.  This should never happen, so print a warning.
                Log.e(LOG_TAG, "2+ primary keys found for a single conversation ID: "
                        + conversation.getConversationId());
            }
        }

        primaryKey = mDatabaseManager.insertOrUpdate(getTableName(), primaryKey,
                                                     getContentValues(conversation));

        // Only a result other than -1 is copied into the conversation, so a failed write keeps its
        // old key.
        if ( primaryKey != -1 )
        {
            conversation.setPrimaryKey(primaryKey);
        }
    }

    public void deleteConversation(String conversationId)
    {
        if (TextUtils.isEmpty(conversationId))
        {
            return;
        }

        mDatabaseManager.remove(getTableName(), "conv_id", conversationId);
    }

    public void deleteConversations(List<String> conversationIds)
    {
        if (conversationIds == null || conversationIds.size() == 0)
        {
            return;
        }

        // The list is copied into an array for removeAll; a null or empty list already returned
        // without touching the table.
        String[] conversationIdsArray = new String[conversationIds.size()];
        conversationIds.toArray(conversationIdsArray);
        mDatabaseManager.removeAll(getTableName(), "conv_id", conversationIdsArray);
    }

    public Conversation getConversation( String conversationId )
    {
        if (TextUtils.isEmpty(conversationId))
        {
            return null;
        }

        Cursor cursor = null;
        Conversation conversation = null;
        try
        {
            // The id is placed inside a double-quoted token after its quotes are doubled, so a"b
            // becomes "a""b". Only the first matching row is loaded; a missing row, or any
            // exception, which is reported to caughtException, makes the method return null.
            cursor = mDatabaseManager.getCursor(getTableName(), getColumns(),
                                              "conv_id" + " = \"" + escapeQuotes(conversationId) + "\"");
            if (cursor.moveToFirst())
            {
                conversation = loadFromCursor(cursor);
            }
        }
        catch ( Exception e )
        {
            WFApplication.getInstance().caughtException(e);
        }
        finally
        {
            // Closing in finally releases the cursor whether loading succeeded, found nothing or
            // threw.
            if ( cursor != null )
            {
                cursor.close();
            }
        }

        return conversation;
    }

    public List<String> getAllConversationIds()
    {
        StringBuilder sqlStatement = new StringBuilder();
        sqlStatement.append("SELECT ")
                    .append("conv_id")
                    .append(" FROM ")
                    .append(getTableName());
        return queryConversationIds(sqlStatement);
    }

    public List<String> getStaleConversations(Date beforeDate)
    {
        // A null date returns an empty list without running a query.
        if (beforeDate == null)
        {
            return new ArrayList<String>();
        }

        // We compare by times in milliseconds.
        long timeValue = beforeDate.getTime();

        // A date of 1000000 ms gives "SELECT conv_id FROM conversations WHERE modified_at <
        // 1000000", so a row modified at exactly that time does not count as stale.
        StringBuilder sqlStatement = new StringBuilder();
        sqlStatement.append("SELECT ")
                    .append("conv_id")
                    .append(" FROM ")
                    .append(getTableName())
                    .append(" WHERE ")
                    .append("modified_at")
                    .append(" < ")
                    .append(timeValue);
        return queryConversationIds(sqlStatement);
    }

    public List<String> getMutedConversationIds()
    {
        StringBuilder sqlStatement = new StringBuilder();
        sqlStatement.append("SELECT ")
                    .append("conv_id")
                    .append(" FROM ")
                    .append(getTableName())
                    .append(" WHERE ")
                    .append("is_muted")
                    .append(" = 1");
        return queryConversationIds(sqlStatement);
    }

    /**
     * Each caller's statement must select conv_id as its first column, because only column 0 is
     * read from each row.
     */
    private List<String> queryConversationIds(StringBuilder sqlStatement)
    {
        List<String> conversationIds = new ArrayList<>();
        Cursor cursor = null;
        try
        {
            cursor = mDatabaseManager.getCursor(sqlStatement.toString());

            // An empty result makes moveToFirst false and returns an empty list; if an exception
            // comes midway, it is reported and the ids collected so far are returned.
            if (cursor.moveToFirst())
            {
                do
                {
                    conversationIds.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        }
        catch (Exception e)
        {
            WFApplication.getInstance().caughtException(e);
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }

        return conversationIds;
    }

    /**
     * For id "abc" and count 3 this runs UPDATE conversations SET unread_count = 3 WHERE conv_id
     * IS "abc"; an id with no row changes nothing, and an empty id returns without running SQL.
     */
    final void updateUnreadCount( String conversationId, int newUnreadCount )
    {
        if (TextUtils.isEmpty(conversationId))
        {
            return;
        }

        String tableName = getTableName();

        StringBuilder sqlSetClause = new StringBuilder();
        sqlSetClause.append("UPDATE ").append(tableName)
                    .append(" SET ")
                    .append("unread_count").append(" = ").append(newUnreadCount)
                    .append(" WHERE ")
                    .append("conv_id").append(" IS \"").append(escapeQuotes(conversationId)).append("\"");
        mDatabaseManager.executeSqlStatement(sqlSetClause.toString());
    }

    final void updateMutedState(List<String> conversationIds, boolean isMuted)
    {
        // The list must not be null; an empty list returns here because an empty IN () list would
        // not be valid SQL.
        if ( conversationIds.isEmpty() )
        {
            return;
        }

        List<String> escapedIds = new ArrayList<>();
        for (String conversationId : conversationIds)
        {
            escapedIds.add(escapeQuotes(conversationId));
        }

        StringBuilder sqlSetClause = new StringBuilder();
        // For ids ["1:2", "3:4"] and isMuted true this builds UPDATE conversations SET is_muted =
        // 1 WHERE conv_id IN ("1:2", "3:4"); the join separator together with the outer quotes
        // wraps each escaped id in its own quotes.
        sqlSetClause.append("UPDATE ").append(getTableName())
                    .append(" SET ")
                    .append("is_muted")
                    .append(" = ").append(isMuted ? "1" : "0")
                    .append(" WHERE ")
                    .append("conv_id")
                    .append(" IN (\"")
                    .append(Joiner.on("\", \"").join(escapedIds)).append("\")");
        mDatabaseManager.executeSqlStatement(sqlSetClause.toString());
    }

    // Doubles embedded double quotes so a value stays inside its quoted SQL token.
    private static String escapeQuotes(String value)
    {
        return value == null ? null : value.replace("\"", "\"\"");
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion)
    {
        // The base upgrade runs first. oldVersion 100 recreates the whole table, is_muted
        // included; oldVersion 230 only adds is_muted; 240 or later changes nothing here.
        super.upgradeTable(oldVersion, newVersion);

        if (oldVersion < 218)
        {
            createTable();
        }
        else if ( oldVersion < 240 )
        {
            mDatabaseManager.addColumn("is_muted", getTableName(),
                                       DatabaseManager.DataType.Bool, false);
        }
    }
}
