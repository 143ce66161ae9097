/*
 * Maps chat messages to and from the chat_messages table, building on the generic create, lookup
 * and delete logic of WFDatabaseDataHome. A ChatMessage is written through getContentValues and
 * rebuilt by loadFromCursor, and the code column serves as the read flag: creating with isRead and
 * the three mark methods set it to 1, while getNumberOfUnreadChatMessages counts rows still at 0.
 * getLastChatMessageId returns the highest stored server chat id.
 */
package com.meldelix.wfframework.localstorage.datahomes;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.localstorage.WFLocalStorageConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WFChatMessageDataHome extends WFDatabaseDataHome<ChatMessage>{

	// ================================================================================================
	// MARK: WFDatabaseDataHome Interface
	// ================================================================================================
	
	@Override
	protected String getTableName() {
		return WFLocalStorageConstants.TABLE_CHAT_MESSAGE;
	}

	@Override
	protected String[] getColumns() {
		return WFLocalStorageConstants.COLUMNS_CHAT_MESSAGE_ALL;
	}

	@Override
	protected String getServerKeyColumnName() {
		// Making chat_message_id the server key means the inherited get(long), find(Set),
		// delete(long), getPrimaryKey and doUpdate all match rows by it rather than by pk.
		return WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_CHAT_MESSAGE_ID;
	}
	
	// ================================================================================================
	// MARK: WFDataHome Interface
	// ================================================================================================

	@Override
	public void createTable() {
	
		// The trailing flag passed to addColumn is true only for chat_message_id and game_id, the
		// two columns that lookups here filter on.
		getDbManager().createTable(WFLocalStorageConstants.TABLE_CHAT_MESSAGE);
		
		// Field type codes: 1 = int, 4 = date, 5 = string, 7 = long
		getDbManager().addColumn(
									WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_CHAT_MESSAGE_ID,
									WFLocalStorageConstants.TABLE_CHAT_MESSAGE,
									7,
									true);
		
		getDbManager().addColumn(
									WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_MESSAGE,
									WFLocalStorageConstants.TABLE_CHAT_MESSAGE,
									5,
									false);
		
		// Type code 1 (int) matches getInt in loadFromCursor and the 0 and 1 read-flag values.
		getDbManager().addColumn(
									WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_CODE,
									WFLocalStorageConstants.TABLE_CHAT_MESSAGE,
									1,
									false);
		
		// Type code 4 is the date type, but values are written as ISO 8601 strings by dateToString
		// and parsed back by getDate.
		getDbManager().addColumn(
									WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_CREATED_AT,
									WFLocalStorageConstants.TABLE_CHAT_MESSAGE,
									4,
									false);
		
		getDbManager().addColumn(
									WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_USER_ID,
									WFLocalStorageConstants.TABLE_CHAT_MESSAGE,
									7,
									false);
		
		getDbManager().addColumn(
									WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_GAME_ID,
									WFLocalStorageConstants.TABLE_CHAT_MESSAGE,
									7,
									true);

	}
	
	@Override
	protected ChatMessage loadFromCursor(Cursor cursor) {
		
		// Each field is read by column name, so the cursor may list columns in any order but must
		// contain all seven.
		int primaryKey 					= getInt(cursor, WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_PRIMARY_KEY);
		long chatMessageId 				= getLong(cursor, WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_CHAT_MESSAGE_ID);
		String message 					= getString(cursor, WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_MESSAGE);
		int messageCode 				= getInt(cursor, WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_CODE);
		Date createdAt 					= getDate(cursor, WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_CREATED_AT);
		long userId 					= getLong(cursor, WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_USER_ID);
		long gameId 					= getLong(cursor, WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_GAME_ID);
	
		// ChatMessage takes userId before createdAt and messageCode, an order different from the
		// columns, so edits here must follow the constructor's parameter order.
		return new ChatMessage(primaryKey, chatMessageId, message, userId, createdAt, messageCode, gameId);
	}
	
	@Override
	protected ContentValues getContentValues(ChatMessage chatMessage) {
		
		// pk is left out; the database assigns it on insert and WFDatabaseDataHome.create copies
		// it back into the object.
		ContentValues contentValues = new ContentValues();
		
		contentValues.put(WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_CHAT_MESSAGE_ID,chatMessage.getChatMessageId());
		contentValues.put(WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_MESSAGE, safeString(chatMessage.getMessage()));
		contentValues.put(WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_CODE, chatMessage.getCode());
		// Dates go in as ISO 8601 text, which is the form getDate parses back.
		contentValues.put(WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_CREATED_AT, dateToString(chatMessage.getCreatedAt()));
		contentValues.put(WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_USER_ID, chatMessage.getUserId());
		contentValues.put(WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_GAME_ID, chatMessage.getGameId());
		
		return contentValues;
	}

	// ================================================================================================
	// MARK: Helper Methods
	// ================================================================================================
	
	protected Cursor getChatMessageCursorByGameId(long gameId) {
		
		// Returns every message of one game, oldest first, using the literal created_at ASC, which
		// must keep matching COLUMN_CHAT_MESSAGE_CREATED_AT.
		return getDbManager().getRowByKey(	
											WFLocalStorageConstants.TABLE_CHAT_MESSAGE, 
											WFLocalStorageConstants.COLUMNS_CHAT_MESSAGE_ALL,
											WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_GAME_ID,
											gameId,
											"created_at ASC");
		
	}

	// ================================================================================================
	// MARK: Basic Data Methods
	// ================================================================================================

	public void create(ChatMessage itemToCreate, boolean isRead) {
		// super.create must run first: it stores the new pk on itemToCreate, and
		// markChatMessageRead needs that pk to find the row.
		super.create(itemToCreate);
		
		// With isRead false the row keeps whatever code the message carried; with true a second
		// UPDATE forces code to 1.
		if (isRead) {
			markChatMessageRead(itemToCreate.getPrimaryKey());
		}
	}
	
	public List<ChatMessage> findByGameId(long gameId) {
		List<ChatMessage> chatMessages;
		
		Cursor cursor = getChatMessageCursorByGameId(gameId);
	
		// No rows gives an empty list, never null; otherwise the cursor is already on the first
		// row, which loadListFromCursor requires.
		if(!cursor.moveToFirst()) {
			cursor.close();
			chatMessages = new ArrayList<ChatMessage>();				
		} else {
			chatMessages = loadListFromCursor(cursor);
			cursor.close();			
		}		
		
		return chatMessages;
	}
	
	// ================================================================================================
	// MARK: Misc Data Methods
	// ================================================================================================
	
	public void markChatMessagesRead(List<Integer> chatMessagePrimaryKeys) {
		
		// An empty list returns without any database call.
		if (chatMessagePrimaryKeys.size() == 0) {
			return;
		}
		
		StringBuilder updateQuery = new StringBuilder();
		updateQuery.append("UPDATE ").append(WFLocalStorageConstants.TABLE_CHAT_MESSAGE).append(" SET ");
		updateQuery.append(WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_CODE).append(" = 1 WHERE ").append(WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_PRIMARY_KEY);
		updateQuery.append(" IN (");
				
		boolean first = true;
		// Keys are written into the SQL text as numbers; for [3, 7, 9] the statement becomes
		// UPDATE chat_messages SET code = 1 WHERE pk IN (3,7,9).
		for (Integer pk : chatMessagePrimaryKeys) {
			
			if (!first) {
				updateQuery.append(",");
			}
			updateQuery.append(pk);
			
			first = false;
		}
		updateQuery.append(")");
		
		getDbManager().executeSqlStatement(updateQuery.toString());
	}
	
	public void markChatMessageRead(int chatMessagePrimaryKey) {
		
		StringBuilder updateQuery = new StringBuilder();
		updateQuery.append("UPDATE ").append(WFLocalStorageConstants.TABLE_CHAT_MESSAGE).append(" SET ");
		updateQuery.append(WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_CODE).append(" = 1 WHERE ").append(WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_PRIMARY_KEY);
		updateQuery.append(" = ").append(chatMessagePrimaryKey);
		
		getDbManager().executeSqlStatement(updateQuery.toString());
	}
	
	public long getLastChatMessageId() {
		
		StringBuilder maxSelect = new StringBuilder();
		// On an empty table MAX still yields one row holding NULL, so the else branch runs and the
		// result is whatever getLong returns for NULL; the 0 fallback only covers a cursor with no
		// rows at all.
		maxSelect.append("SELECT MAX(").append(WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_CHAT_MESSAGE_ID).append(") As maxChatMessageId");
		maxSelect.append(" FROM ").append(WFLocalStorageConstants.TABLE_CHAT_MESSAGE);
		
		Cursor cursor = getDbManager().getCursor(maxSelect.toString(), null);
		
		long chatMessageSyncId;
		
		if(!cursor.moveToFirst()) {
			cursor.close();
			chatMessageSyncId =  0; 
		} else {
			chatMessageSyncId = getLong(cursor, "maxChatMessageId");
			cursor.close();
		}
		
		return chatMessageSyncId;
	}

	public int getNumberOfUnreadChatMessages(long gameId) {

		StringBuilder maxSelect = new StringBuilder();
		// COUNT always returns one row and skips rows whose chat_message_id is NULL; for game 42
		// with codes 0, 0 and 1 the result is 2.
		maxSelect.append("SELECT COUNT(").append(WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_CHAT_MESSAGE_ID).append(") AS numUnread ");
		maxSelect.append("FROM ").append(WFLocalStorageConstants.TABLE_CHAT_MESSAGE).append(" WHERE ");
		maxSelect.append(WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_GAME_ID).append(" = ").append(gameId);
		maxSelect.append(" AND ").append(WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_CODE).append(" = 0");		
		Cursor cursor = getDbManager().getCursor(maxSelect.toString(), null);
		
		if(!cursor.moveToFirst()) {
			cursor.close();
			return 0;
		} else {
			int numberOfUnreadChat = getInt(cursor, "numUnread");
			cursor.close();
			return numberOfUnreadChat;
		}
	}
	
	public void markChatMessagesFromUserAsRead(long userId){
		
		StringBuilder updateQuery = new StringBuilder();
		// Marks every message from this user as read in all games, not just in one game.
		updateQuery.append("UPDATE ").append(WFLocalStorageConstants.TABLE_CHAT_MESSAGE).append(" SET ");
		updateQuery.append(WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_CODE).append(" = 1 WHERE ").append(WFLocalStorageConstants.COLUMN_CHAT_MESSAGE_USER_ID);
		updateQuery.append(" = ").append(userId);
		
		getDbManager().executeSqlStatement(updateQuery.toString());
	}
	
}
