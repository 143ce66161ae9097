/*
 * Supplies the shared SQLite plumbing for the data homes: a subclass names its table, columns and
 * server key column and converts rows to and from its model type, and this class turns that into
 * create, lookup, bulk find, delete, drop and logging. Lookups take either an int primary key or a
 * long server id, chosen by overload, and the lookup methods close each cursor they open before
 * returning. Helpers encode dates as ISO 8601 text and maps or arrays as tilde-separated strings,
 * and all database access goes through the DatabaseManager found by the handle given to init.
 */
package com.meldelix.wfframework.localstorage.datahomes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.wfframework.datamodel.WFModelObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class WFDatabaseDataHome<T extends WFModelObject> implements WFDataHome<T> {

	// ================================================================================================
	// MARK: WFDatabaseDataHome Interface
	// ================================================================================================	
	
	//Basic
	protected abstract String getTableName();
	/**
	 * Projection for every getCursor call; it must include each column loadFromCursor reads, since
	 * a missing name makes getColumnIndex return -1.
	 */
	protected abstract String[] getColumns();
	/**
	 * Column matched by get(long), find(Set), delete(long), getPrimaryKey and doUpdate.
	 */
	protected abstract String getServerKeyColumnName();
	/**
	 * Must read only the current row and leave the cursor where it is; loadListFromCursor does the
	 * advancing.
	 */
	protected abstract T loadFromCursor(Cursor cursor);
	protected abstract ContentValues getContentValues(T modelObject);	
	
	private static final String LOG_TAG = "WFDatabaseDataHome";

	// Member variables
	private String mDatabaseHandle;

	// ================================================================================================
	// MARK: Utility Methods
	// ================================================================================================
	
	protected DatabaseManager getDbManager() {
		// Uses the handle stored by init on every call; before init it passes null.
		return DatabaseManager.getInstance(mDatabaseHandle);		
	}
	
	//Update
	protected void doUpdate(Map<String, String> valuesToUpdate, long modelObjectId){
		
		// An empty map returns at once, since the SET clause would otherwise be empty.
		if (valuesToUpdate.size() == 0) {
			return;
		}
		
		StringBuilder updateQuery = new StringBuilder();
		updateQuery.append("UPDATE ").append(getTableName()).append(" SET ");
		
		boolean first = true;			
		List<String> queryArgsList = new ArrayList<String>();
		
		// Column names go into the SQL text while values are bound as ? arguments in the same
		// loop, which keeps the arguments in step with the placeholders; in the chat home,
		// {message=hi} with id 12 gives UPDATE chat_messages SET message = ? WHERE chat_message_id
		// = ? with arguments [hi, 12].
		for (Map.Entry<String, String> entry : valuesToUpdate.entrySet()) {
			if (!first) {
				updateQuery.append(",");
			}
			
			updateQuery.append(entry.getKey()).append(" = ?");
			
			first = false;
			
			queryArgsList.add(entry.getValue());
		}
		
		updateQuery.append(" WHERE ").append(getServerKeyColumnName()).append(" = ? ");
		
		// The id is appended last, as its decimal string, to fill the WHERE placeholder.
		queryArgsList.add(modelObjectId + "");
		String[] queryArgs = new String[queryArgsList.size()];		
		queryArgsList.toArray(queryArgs);
		
		getDbManager().executeSqlStatement(updateQuery.toString(), queryArgs);
		
	}	
	
	//Helper Methods
	protected String dateToString(Date date) {
		return DateUtils.dateToISO8601(date);
	}
	
	protected String safeString(String unsafeString) {
		//TODO: this is not perfect!
		return (unsafeString != null) ? unsafeString.replaceAll("[']","\\'") : null;
	}
	
	protected Map<String, String> stringToMap(String stringOfData) {
		
		// Null or empty input gives null, not an empty map.
		if (stringOfData == null || (stringOfData.length() == 0)) {
			return null;
		}
		
		// Pairs alternate key and value: a~1~b~2 gives {a=1, b=2}. A trailing key with no value is
		// dropped by the check below, String.split drops trailing empty parts so a~ yields no
		// entry, and a key or value containing ~ shifts every later pair.
		String[] components = stringOfData.split("~");

		Map<String, String> mapOfData = new HashMap<String, String>();
		
		for (int i = 0; i < components.length; i+=2) {	
			
			if (i + 1 < components.length) {
			
				String key = components[i];
				String value = components[i+1];
		
				mapOfData.put(key, value);
			}
		}
	
		return mapOfData;	
	}
	
	protected String mapToString(Map<String, String> mapOfData) {
		
		if (mapOfData == null || mapOfData.size() == 0) {
			return null;
		}
		
		StringBuilder stringOfData = new StringBuilder();
		
		boolean first = true;
		
		// Inverse of stringToMap: {a=1} gives a~1, pair order follows the map's iteration order,
		// and null or empty maps give null.
		for (Map.Entry<String, String> entry : mapOfData.entrySet()) {
			
			if (!first) {
				stringOfData.append("~");
			}
			
			stringOfData.append(entry.getKey()).append("~");
			stringOfData.append(entry.getValue());
			
			first = false;
		}
		
		return stringOfData.toString();
		
	}
	
	protected String arrayToString(String[] arrayOfStrings) {
		if (arrayOfStrings == null || arrayOfStrings.length == 0) {
			return null;
		}
		
		StringBuilder stringOfStrings = new StringBuilder();
		
		boolean first = true;
		
		// {x, y} gives x~y, the form getStringArray splits back; null or empty arrays give null.
		for (String string : arrayOfStrings) {
			
			if (!first) {
				stringOfStrings.append("~");
			}
			
			stringOfStrings.append(string);
			
			first = false;
		}
		
		return stringOfStrings.toString();		
	}
	
	protected String arrayToString(int[] arrayOfInts) {
		if (arrayOfInts == null || arrayOfInts.length == 0) {
			return null;
		}
		
		StringBuilder stringOfInts = new StringBuilder();
		
		boolean first = true;
		
		// {1, 2, 3} gives 1~2~3, the form getIntArray reads back.
		for (int integer : arrayOfInts) {
			
			if (!first) {
				stringOfInts.append("~");
			}
			
			stringOfInts.append(integer);
			
			first = false;
		}
		
		return stringOfInts.toString();		
	}	
	
	//Get Cursor Data Methods
	protected String getString(Cursor cursor, String columnName) {
		// getColumnIndex returns -1 when the name is not in the cursor's projection.
		int columnIndex = cursor.getColumnIndex(columnName);
		return cursor.getString(columnIndex);
	}
	protected int getInt(Cursor cursor, String columnName) {
		int columnIndex = cursor.getColumnIndex(columnName);
		return cursor.getInt(columnIndex);
	}
	
	protected int[] getIntArray(Cursor cursor, String columnName) {
		
		
		int columnIndex = cursor.getColumnIndex(columnName);
		// Expects a non-null string in the column, since split is called on it directly.
		String stringOfInts = cursor.getString(columnIndex);

		String[] arrayOfStringInts = stringOfInts.split("~");
		
		int[] arrayOfInts = new int[arrayOfStringInts.length];
		
		for (int i = 0; i < arrayOfStringInts.length; i++) {
			try {
				// Entries that are not integers become 0, so 1~x~3 gives {1, 0, 3}.
				arrayOfInts[i] = Integer.valueOf(arrayOfStringInts[i]);
			} catch (NumberFormatException e) {
				arrayOfInts[i] = 0;
			}
		}
		
		return arrayOfInts;
	}
	
	protected String[] getStringArray(Cursor cursor, String columnName) {
		
		int columnIndex = cursor.getColumnIndex(columnName);
		String stringOfStrings = cursor.getString(columnIndex);

		// An empty string splits to a one-element array holding an empty string.
		String[] arrayOfStrings = stringOfStrings.split("~");
		
		return arrayOfStrings;
	}	
	
	protected Date getDate(Cursor cursor, String columnName) {
		int columnIndex = cursor.getColumnIndex(columnName);
		String dateString = cursor.getString(columnIndex);
		// Parses the ISO 8601 text written by dateToString.
		return DateUtils.dateFromISO8601(dateString);
	}
	protected long getLong(Cursor cursor, String columnName) {
		int columnIndex = cursor.getColumnIndex(columnName);
		return cursor.getLong(columnIndex);
	}
	protected double getDouble(Cursor cursor, String columnName) {
		int columnIndex = cursor.getColumnIndex(columnName);
		return cursor.getDouble(columnIndex);
	}
	protected boolean getBool(Cursor cursor, String columnName) {
		int columnIndex = cursor.getColumnIndex(columnName);
		
		// Any nonzero integer reads as true, 0 as false.
		int bool = cursor.getInt(columnIndex);
		
		return bool != 0;
	}		
	
	protected List<T> loadListFromCursor(Cursor cursor) {
		
		List<T> modelObjects = new ArrayList<T>();
		
		// The do-while reads the current row before moving, so the caller must already be on a
		// valid first row; each caller here checks moveToFirst first.
		do {
			T modelObject = loadFromCursor(cursor);
			modelObjects.add(modelObject);
		} while(cursor.moveToNext());
		
		return modelObjects;		
	}	
	
	protected Cursor getCursor() {
		return getDbManager().getAllRows(getTableName(), getColumns());
	}	
	/**
	 * The getCursor overloads split by argument type: int searches the primary key column, long
	 * the server key column, and a Set is copied into a new ArrayList for getRowsByKeys.
	 */
	protected Cursor getCursor(int primaryKey) {
		return getDbManager().getRowByPrimaryKey(getTableName(), getColumns(), primaryKey);
	}	
	protected Cursor getCursor(long modelObjectId) {
		return getDbManager().getRowByKey(
											getTableName(), 
											getColumns(),
											getServerKeyColumnName(),
											modelObjectId);
	}	
	protected Cursor getCursor(Set<Long> modelObjectIds) {
		return getDbManager().getRowsByKeys(
											getTableName(), 
											getColumns(),
											getServerKeyColumnName(),
											new ArrayList<Long>(modelObjectIds));
	}	
	
	
	// ================================================================================================
	// MARK: WFDataHome Interface
	// ================================================================================================
	
	@Override
	public void init(Context context, String databaseHandle) {
		// Only the handle is kept; the context argument is not used here.
		mDatabaseHandle = databaseHandle;
	}

	@Override
	public void create(T modelObject) {
		ContentValues values = getContentValues(modelObject);
		// The key from insertRow is written back into the model, so callers can read the object's
		// primary key right after create.
		int primaryKey = getDbManager().insertRow(getTableName(), values);
		modelObject.setPrimaryKey(primaryKey);
	}

	@Override
	public int getPrimaryKey(long serverKey) {
		return getDbManager().getPrimaryKey(getTableName(), getServerKeyColumnName(), serverKey);
	}

	@Override
	public T get(int primaryKey) {
		T modelObject;
		
		Cursor cursor = getCursor(primaryKey);
	
		// A missing row gives null, and the cursor is closed on both branches.
		if(!cursor.moveToFirst()) {
			cursor.close();
			modelObject = null;				
		} else {
			modelObject = loadFromCursor(cursor);
			cursor.close();			
		}	
		
	return modelObject;
	}
	
	@Override
	public T get(long modelObjectId) {
		T modelObject;
		
		Cursor cursor = getCursor(modelObjectId);
	
		if(!cursor.moveToFirst()) {
			cursor.close();
			modelObject = null;				
		} else {
			modelObject = loadFromCursor(cursor);
			cursor.close();			
		}	
		
	return modelObject;
	}

	@Override
	public List<T> find(Set<Long> modelObjectIds) {
		List<T> modelObjects;
		
		Cursor cursor = getCursor(modelObjectIds);
	
		// No matches gives an empty list, never null.
		if(!cursor.moveToFirst()) {
			cursor.close();
			modelObjects = new ArrayList<T>();				
		} else {
			modelObjects = loadListFromCursor(cursor);
			cursor.close();			
		}		
		
		return modelObjects;
	}

	@Override
	public List<T> find() {
		List<T> modelObjects;
		
		Cursor cursor = getCursor();
	
		if(!cursor.moveToFirst()) {
			cursor.close();
			modelObjects = new ArrayList<T>();				
		} else {
			modelObjects = loadListFromCursor(cursor);
			cursor.close();			
		}		
		
		return modelObjects;
	}

	@Override
	public void delete(int primaryKey) {
		// delete(int) removes by primary key and delete(long) by server key, so pass a long
		// variable or an L literal to delete by server id.
		getDbManager().removeRow(getTableName(), primaryKey);
		
	}
	
	@Override
	public void delete(long modelObjectId) {
		getDbManager().removeRowByKey(getTableName(), getServerKeyColumnName(), modelObjectId);
		
	}

	
	@Override
	public void deleteAll() {
		// Removes the rows but keeps the table, unlike dropTable.
		getDbManager().removeAll(getTableName());
		
	}

	@Override
	public void printAll() {
	
		// Loads every row into memory first, then logs a separator line and the toString of each
		// row.
		List<T> modelObjects = find();
		
		for (T modelObject : modelObjects) {
			Log.i(LOG_TAG, "================================================\n");
			Log.i(LOG_TAG, modelObject.toString());
			
		}
		
	}
	
	@Override
	public void dropTable() {
		getDbManager().dropTable(getTableName());
		
	}
	
	/**
	 * Empty hooks; a subclass that needs work at open or on a version change overrides them.
	 */
	@Override
	public void onDatabaseOpen() {
		
	}
	
	@Override
	public void upgradeTable(int oldVersion, int newVersion) {
		
	}
	
	
}
