/*
 * Stores and queries game data in one SQLite file through a static connection that every
 * DatabaseHelper instance shares; initializeDatabase must run first, because openDatabase reads
 * the helper it creates. Writes are built as SQL text: a map from column name to a typed
 * DatabaseMember becomes an INSERT, UPDATE or ALTER statement, and getValue renders each value as
 * a literal. Most write and schema methods open the connection, run one statement, swallow any
 * exception and close the connection in finally. The cursor getters and executeRawQuery never open
 * it, so they depend on a connection left open by openDatabase or beginTransaction. buildSchema
 * drops and rebuilds the Game, Move, User, LogManager and ChatMessage tables, each starting with a
 * pk column.
 */
package com.meldelix.gwf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.meldelix.words.game.WordGame;
import com.meldelix.words.game.WordMove;
import com.meldelix.words.game.WordUser;

import java.util.ArrayList;
import java.util.HashMap;

public class DatabaseHelper {
	private static final boolean DATABASE_DEBUG = false;
	private static final String LOG_TAG      = "wwfdb";
	private static final String DATABASE_NAME = "wwf.sqlite";
	private static final int DATABASE_VERSION = 1;
	/**
	 * Static, so one instance's closeDatabase closes the connection for every instance;
	 * openDatabase reopens it whenever this is null or closed.
	 */
	private static SQLiteDatabase mDatabase = null;

	/**
	 * Created by initializeDatabase; openDatabase and checkDatabase dereference it, so that call
	 * has to happen first.
	 */
	public static DatabaseOpenHelper mDatabaseOpenHelper;
	/**
	 * Per-instance cursor slot: getCursor and the key/insert queries overwrite it with each new
	 * query, and closeCursor releases whichever cursor it currently holds.
	 */
	private Cursor mCursor;
	static public final int DTInt    = 1;
    static public final int DTBool   = 2;   
    static public final int DTDouble = 3;   
    static public final int DTString = 5;
    static public final int DTData   = 6;
    
	/**
	 * One typed column value, or a column definition when handed to addColumns: type says which
	 * value field is meaningful, and indexedColumn asks addColumn to also create an index. Being
	 * an inner class, it needs an enclosing DatabaseHelper instance to construct.
	 */
	public class DatabaseMember {
		int       type;
		public boolean indexedColumn;
		private boolean boolValue;
		private int intValue;
		private double doubleValue;
		private String stringValue;
		private Object dataValue;
		
		/**
		 * Records only the type code; every value field keeps its default (0, false or null), so
		 * getValue renders a DTInt member made this way as 0.
		 */
		public DatabaseMember(int inType, Object inDataValue) {
			type = inType;
		}				
		
		public DatabaseMember(int inIntValue) {
			type = DTInt;
			intValue = inIntValue;
		}
		
		public DatabaseMember(boolean inBoolValue) {
			type = DTBool;
			boolValue = inBoolValue;
		}
		
		public DatabaseMember(double inDoubleValue) {
			type        = DTDouble;
			doubleValue = inDoubleValue;   
		}
		
		/**
		 * A null argument leaves stringValue null; getValue then writes the quoted text 'null',
		 * not SQL NULL.
		 */
		public DatabaseMember(final String inStringValue) {
			type        = DTString;
			if(inStringValue != null) {
				stringValue = inStringValue;
			}
		}

		/**
		 * Overload resolution picks this form for any boxed argument, e.g. Integer.valueOf(3)
		 * becomes a DTData member that getValue renders as 3.
		 */
		public DatabaseMember(Object inDataValue) {
			type = DTData;
			if(inDataValue != null) {
				dataValue = inDataValue;
			}
		}
		
		/**
		 * Debug text such as "42 (DTInt)" or "NO  (DTBool)"; data members never print their value.
		 */
		public String description() {
			String theDescription;
	        switch (type) {
	            case DTInt:    theDescription = (new StringBuilder(String.valueOf(intValue))).append(" (DTInt)").toString();                  break;
	            case DTBool:   theDescription = boolValue ? "YES (DTBool)" : "NO  (DTBool)";                                                 break;
	            case DTDouble: theDescription = (new StringBuilder(String.valueOf(doubleValue))).append(" (DTDouble)").toString();		    break;
	            case DTString: theDescription = (new StringBuilder(String.valueOf(stringValue))).append(" (DTString)").toString();			break;
	            case DTData:   theDescription = "... (DTData)";                               			                                        break;
	            default:	   theDescription = "DatabaseMember - unknown type";                                                             break;
	        }
	        return theDescription;					
		}
		
		public int intValue() {
			return intValue;
		}
		
		public boolean boolValue() {
			return boolValue;
		}
		
		public double doubleValue() {
			return doubleValue;
		}
		
		public String stringValue() {
			if (stringValue != null) {return stringValue;} else {return null;}
		}
		
		public Object dataValue() {
			return dataValue;
		}
		
		public boolean isInt() {
			return type == DTInt;
		}				
		public boolean isBool() {
			return type == DTBool;
		}				
		public boolean isDouble() {
			return type == DTDouble;
		}
		public boolean isString() {
			return type == DTString;
		}
		public boolean isData() {
			return type == DTData;
		}		
		
		public class DBVersion {
			private int versionId;
			
			public void initWithVersion(int versionNumber) {
				versionId = versionNumber;
			}
		}		
	}
	
	/**
	 * Only builds the open helper; the database file itself is opened lazily by
	 * getWritableDatabase inside openDatabase.
	 */
	public static void initializeDatabase(Context context){ 
		mDatabaseOpenHelper=new DatabaseOpenHelper(context);
	}
	
	/**
	 * onCreate and onUpgrade do nothing, so tables come only from buildSchema, not from the
	 * helper's version callbacks.
	 */
	static public class DatabaseOpenHelper extends SQLiteOpenHelper
	{
		
		DatabaseOpenHelper (Context conext)
		{
			super(conext,DATABASE_NAME,null,DATABASE_VERSION);
		}
		
		@Override
		public void onCreate(SQLiteDatabase db)
		{
		} 
		
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
		}
		
	}
	/**
	 * Reads column index 0 of every row as an Integer. Returns an empty list when there are no
	 * rows or on any exception, and closes the cursor and database on every path.
	 */
	public ArrayList<Object> getAllKeysWithSQLCommand(String inSQLCommand) {
		ArrayList<Object> keysList;
		int numberOfKeys;
		int theKey;
		int i;
		
		try{
			openDatabase();
			mCursor = mDatabase.rawQuery(inSQLCommand, null);
			// getCount gives the row total up front; the cursor starts before the first row, so
			// the i-th moveToNext lands on row i.
			numberOfKeys = mCursor.getCount();
			if(numberOfKeys > 0) {
			    keysList = new ArrayList<Object>();				
				for(i=0; i<numberOfKeys; i++) {
				    mCursor.moveToNext();					
				    theKey = mCursor.getInt(0);
					keysList.add(Integer.valueOf(theKey));
				}
				closeCursor();
			    closeDatabase();				
				return keysList;				
			}
			else {
				closeCursor();
			    closeDatabase();
				return new ArrayList<Object>();					
			}
		}catch(Exception e){
		    closeCursor();
			closeDatabase();			
			return new ArrayList<Object>();
		}
	}
	
	/**
	 * The type string is used directly as the table name, e.g. "Game" gives SELECT pk FROM Game.
	 */
	public ArrayList<Object> getAllKeysForType(String theType) {
		String sqlCommand;
		String theTable;
		
		theTable   = theType;
		sqlCommand = (new StringBuilder("SELECT pk FROM ")).append(theTable).toString();
		return getAllKeysWithSQLCommand(sqlCommand);
	}
	
	
	/**
	 * The constraint is pasted verbatim after WHERE, e.g. ("Move", "gameId=5") gives SELECT pk
	 * FROM Move WHERE gameId=5.
	 */
	public ArrayList<Object> getAllKeysForType(String theType, String additionalConstraint) {
		String sqlCommand;
		String theTable;
		
		theTable   = theType;
		sqlCommand = (new StringBuilder("SELECT pk FROM ")).append(theTable).append(" WHERE ").append(additionalConstraint).toString();
		return getAllKeysWithSQLCommand(sqlCommand);
	}
	
	/**
	 * Only inSQLCommand is executed; inInfo and inPrimaryKey are not read. The result is false on
	 * any exception, and the finally block closes the database on both paths.
	 */
	public boolean executeStatement(String inSQLCommand, HashMap<String, DatabaseMember> inInfo, int inPrimaryKey) {
		
		try{
			openDatabase();
			mDatabase.execSQL(inSQLCommand);			
			return true;
		}catch(Exception e){
			return false;
		}finally{
			closeDatabase();
		}
		
	}
	
	
	/**
	 * A positive key updates that row and returns the same key; zero or negative inserts and
	 * returns the new rowid, or 0 when the insert failed.
	 */
	public int insertOrUpdateInstanceOfClass(String inType, int inPrimaryKey, HashMap<String, DatabaseMember> inInfo) {
		
			if(inPrimaryKey > 0)
				updateInstanceOfClass(inType, inPrimaryKey, inInfo);
			else
				inPrimaryKey = insertInstanceOfClass(inType, inInfo);
			return inPrimaryKey;			
	}
	
	
	/**
	 * Pairs are emitted in key-set iteration order, with the WHERE clause attached after the last
	 * pair: {score: DTInt 10, name: DTString x} on Game pk 3 gives UPDATE Game SET
	 * score=10,name='x' WHERE pk=3, in either pair order. An empty map leaves just "UPDATE Game
	 * SET ", which executeStatement turns into false.
	 */
	public void updateInstanceOfClass(String inType, int inPrimaryKey, HashMap<String, DatabaseMember> inInfo) {
		final StringBuffer sqlCommand;
		Object[] allKeys;
		DatabaseMember theMember;
		String key;
		int numberOfKeys;
		int i;
		
		sqlCommand = (new StringBuffer ((new StringBuilder("UPDATE ")).append(inType).append(" SET ").toString()));
		allKeys    = inInfo.keySet().toArray();
		numberOfKeys = allKeys.length;
		for (i=0; i<numberOfKeys; i++) {
		    key        = (String)(allKeys[i]);
		    theMember  = inInfo.get(key);		    
		    if(i == (allKeys.length -1)) {
		        sqlCommand.append((new StringBuilder(String.valueOf(key))).append("=").append(getValue(theMember)).append(" WHERE pk=").append(inPrimaryKey).toString());         		        	
		    }
		    else {
		        sqlCommand.append((new StringBuilder(String.valueOf(key))).append("=").append(getValue(theMember)).append(",").toString());	
		    }						
		}
		executeStatement(sqlCommand.toString(), inInfo, inPrimaryKey);		
	}
	
	/**
	 * Builds INSERT INTO <type> (cols) VALUES(vals), runs it, then reads back the new rowid. An
	 * empty map leaves an unterminated statement, which fails and returns 0.
	 */
	public int insertInstanceOfClass(String inType, HashMap<String, DatabaseMember> inInfo) {		
		StringBuffer sqlCommand;
		Object[] allKeys;
		DatabaseMember theMember;
		String key;
		int numberOfKeys;
		int i;
		
	    sqlCommand = new StringBuffer("INSERT INTO " + inType + " (");		
	    allKeys    = inInfo.keySet().toArray();
		numberOfKeys = allKeys.length;
		for (i=0; i<numberOfKeys; i++) {
		    key        = (String)(allKeys[i]);
		    if(i == (allKeys.length -1)) {
		        sqlCommand.append((new StringBuilder(String.valueOf(key))).append(") VALUES(").toString());         		        	
		    }
		    else {
		        sqlCommand.append((new StringBuilder(String.valueOf(key))).append(",").toString());	
		    }						
		}
	
        // The second pass walks the same allKeys array, so value i always lines up with column i.
        for (i=0; i<numberOfKeys; i++) {
		    theMember  = inInfo.get(allKeys[i]);		    
		    if(i == (allKeys.length -1)) {
		        sqlCommand.append((new StringBuilder(String.valueOf(getValue(theMember)))).append(")").toString());         		        	
		    }
		    else {
		        sqlCommand.append((new StringBuilder(String.valueOf(getValue(theMember)))).append(",").toString());	
		    }						
	    }		
		try{
			openDatabase();
			mDatabase.execSQL(sqlCommand.toString());
			// last_insert_rowid gives the pk of the row just inserted on this connection.
			// close() in the finally block releases this cursor.
			mCursor = mDatabase.rawQuery("SELECT last_insert_rowid()", null);
			mCursor.moveToFirst();
			int newKey = mCursor.getInt(0);
			return newKey;
		} catch (Exception e) {			
			// 0 is the failure signal, which insertOrUpdateInstanceOfClass passes back unchanged.
			return 0;		
		} finally {
		    close();
		}
	}
	
	/**
	 * Errors, such as a missing table, are swallowed; the finally block still closes the
	 * connection.
	 */
	public void removeInstanceOfClass(String inType, int inPrimaryKey) {		
		final String sqlCommand = "DELETE FROM " + inType + " WHERE pk=" + inPrimaryKey;
		
		try{
			openDatabase();
			mDatabase.execSQL(sqlCommand);			
		}
		catch(Exception e){
			return;
		}
		finally{
			closeDatabase();
		}
	}
	
	public HashMap<String, Object> step(String inSQLStatement) {
	return null;
	}
	
	
	public HashMap<String, Object> retrieveInstanceOfClass(String inType, int inPrimaryKey) {
		return null;
	}
	
	public void saveCurrentVersion() {
	
	}
	
	/**
	 * Static entry point: a throwaway instance runs buildSchema, which drops and recreates all
	 * five tables and so deletes every stored row.
	 */
	public static void wipeDatabase() {
		DatabaseHelper theDB = new DatabaseHelper();
		theDB.saveCurrentVersion();
		theDB.buildSchema();
		}
	
	/**
	 * The index is named after the column alone, e.g. column userId on Move gives CREATE INDEX
	 * userIdIndex ON Move (userId).
	 */
	public void addIndexToColumn(String inColumn, String inTable) {
		final String indexColumnName  = (new StringBuilder(String.valueOf(inColumn))).append("Index").toString();
		final String sqlCommand = "CREATE INDEX " + indexColumnName + " ON " + inTable + " (" + inColumn + ")";
		
		try{
			openDatabase();
			mDatabase.execSQL(sqlCommand);
		}
		catch(Exception e){
			return;
		}
		finally{
			closeDatabase();
		}
	}
	
	/**
	 * DTInt and DTBool map to NUMERIC, DTDouble and DTData to REAL, and DTString to TEXT; any
	 * other code leaves type null, so the command ends in the text null.
	 */
	public void addColumn(String inColumn, String inTable, int inType, boolean inIsIndexedColumn) {
		String type = null;
		switch (inType) {
		case DTInt:
		    type = "NUMERIC";
			break;			
		case DTBool:				
			type = "NUMERIC";
			break;
		case DTDouble:
			type = "REAL";
		    break;	
		case DTString:
			type = "TEXT";
			break;	
		case DTData:
			type = "REAL";
			break;				
		}
		
		final String sqlCommand = "ALTER TABLE " + inTable + " ADD " + inColumn + " " + type;

		try{
			openDatabase();
			mDatabase.execSQL(sqlCommand);
		}
		catch(Exception e){
			// When the ALTER fails, clearing the flag skips the index step below.
			inIsIndexedColumn = false;
		}
		finally{
		    closeDatabase();
		}
		if (inIsIndexedColumn)
		    addIndexToColumn(inColumn, inTable);
	}
	
	
	/**
	 * Reads only each member's type and indexedColumn; its value fields play no part here.
	 */
	public void addColumns(HashMap<String, DatabaseMember> inInfo, String inTableName) {
		Object allKeys[] = inInfo.keySet().toArray();
		final int numberOfKeys = allKeys.length;
		DatabaseMember theMember;		
		for (int i=0; i<numberOfKeys; i++) {
		    theMember = inInfo.get(allKeys[i]);				    
		    addColumn((String)allKeys[i], inTableName, theMember.type, theMember.indexedColumn);
	    }	
	}
	
	
	/**
	 * The class name doubles as the table name. The order matters: drop first so the create starts
	 * clean, then add each schema column to the pk-only table. An unrecognised name leaves
	 * theSchema null, and addColumns then throws on keySet().
	 */
	public void initializeTableForClass(String inTheClass) {
		
		HashMap<String, DatabaseMember> theSchema = null;
		
		if (inTheClass.equals("Game")) 
			theSchema = WordGame.buildSchema();
		else if (inTheClass.equals("Move"))
			theSchema = WordMove.buildSchema();
		else if (inTheClass.equals("User"))
			theSchema = WordUser.buildSchema();
		else if (inTheClass.equals("LogManager"))
			theSchema = LogManager.buildSchema();
		else if (inTheClass.equals("ChatMessage"))
			theSchema = ChatMessage.buildSchema();
		
		dropTableForClass(inTheClass);
		createTableForClass(inTheClass);
		addColumns(theSchema, inTheClass);			
	}
		
	
	/**
	 * Plain DROP TABLE throws when the table does not exist yet, for example on the first build;
	 * the catch absorbs that.
	 */
	public void dropTableForClass(String inTableName) {
		try{
			openDatabase();
			final String sqlCommand = "DROP TABLE " + inTableName;
			mDatabase.execSQL(sqlCommand);
		}catch(Exception e){
			return;
		}finally{
			closeDatabase();
		}
	
		
	}

	/**
	 * Rebuilds the five tables one after another; each call opens and closes the connection
	 * several times.
	 */
	public void buildSchema() {
		initializeTableForClass("Game");
		initializeTableForClass("Move");
		initializeTableForClass("User");
		initializeTableForClass("LogManager");
		initializeTableForClass("ChatMessage");
	}
	
	/**
	 * AUTOINCREMENT keeps pk values from being reused after deletes; every other column is added
	 * afterwards by addColumns.
	 */
	public void createTableForClass(String inTableName) {
		try{
			openDatabase();
			String sqlCommand = "CREATE TABLE " + inTableName + "(pk INTEGER PRIMARY KEY AUTOINCREMENT)";
			mDatabase.execSQL(sqlCommand);						
		}catch(Exception e){									
			return;
		}finally{	
			closeDatabase();
		}
	}
	
	public void executeSqlStatement(String inCommand) {
		try{
			openDatabase();
			mDatabase.execSQL(inCommand);						
		}catch(Exception e){									
			return;
		}finally{	
			closeDatabase();
		}
		
	}
	
	
	/**
	 * Opens the shared connection and leaves it open; only endTransaction closes it again.
	 * getCursor-based queries and executeRawQuery, which never open the database, can run on it in
	 * between.
	 */
	public void beginTransaction() {		
		openDatabase();
		mDatabase.beginTransaction();
	}
	
	
	
	/**
	 * Without an earlier commitTransaction, Android rolls the work back here. The checks skip a
	 * connection that is already closed or has no open transaction, and the database is closed in
	 * every case.
	 */
	public void endTransaction() {
		try{
			if(mDatabase != null && mDatabase.isOpen() && mDatabase.inTransaction())
				mDatabase.endTransaction();			
		}
		catch(Exception e) {			
				Log.e(LOG_TAG, "EndTransaction Exception: " + e);			
		}
		finally {
			closeDatabase();
		}
	 }	
	
	
	public void rollbackTransaction() {
	}
	
	/**
	 * Only marks the transaction successful; the changes are committed when endTransaction runs.
	 */
	public void commitTransaction() {
		if(mDatabase != null)
		{
			mDatabase.setTransactionSuccessful();
		}
	}
		
	
	/**
	 * The condition is appended verbatim after WHERE; like every getter here, this returns null
	 * when no connection is open.
	 */
	public Cursor getMoves(String condition) {
		final String sqlCommand = "SELECT * from Move WHERE " + condition;
		return getCursor(sqlCommand);
	}
	

	public Cursor getUsers() {
		final String sqlCommand = "SELECT * from User";
		return getCursor(sqlCommand);
	}
	

	public Cursor getGames() {
		final String sqlCommand = "SELECT * from Game";
		return getCursor(sqlCommand);
	}
	
	
	public Cursor getGameWithServerId(int inKey) {
		final String sqlCommand = "SELECT * from Game WHERE serverID = " + inKey;
		return getCursor(sqlCommand);
	}
	
	public Cursor getGameWithPk(int inKey) {
		final String sqlCommand = "SELECT * from Game WHERE pk = " + inKey;
		return getCursor(sqlCommand);
	}
	
	
	public Cursor getChatMessages(String sqlConstraint){		
		final String sqlCommand = "SELECT * from ChatMessage WHERE " + sqlConstraint;
		return getCursor(sqlCommand);
	}
	
	
	public Cursor getSqlQuery(String sqlStatement) {
		return getCursor(sqlStatement);
	}
	
	
		
	/**
	 * Does not open the database; if mDatabase is null, the NullPointerException is caught and the
	 * statement is silently skipped.
	 */
	public void executeRawQuery(String sqlStatement) {
		try {
			mDatabase.execSQL(sqlStatement);				
		}
		catch (Exception e) {}
	}
    
	
	
	/**
	 * Returns null when mDatabase is null or the query fails, so callers must check for null. The
	 * cursor also lands in mCursor, so close() on this instance releases it.
	 */
	public synchronized Cursor getCursor(String sqlCommand) { 
		 try {
			 mCursor = mDatabase.rawQuery(sqlCommand, null);
		 } catch(Exception e) {	
			 mCursor = null;
		 }
		 return mCursor;		 
	}

	/**
	 * Renders a member as an SQL literal: int 7 gives 7, double 2.5 gives 2.5, true gives 1 and
	 * false 0, the string O'Neil gives 'O''Neil', a data object gives its toString, and a null
	 * member gives empty text.
	 */
	public String getValue(DatabaseMember inMember) {
		String theValue = "";
		if (inMember == null)
			return theValue;
		else {
			if (inMember.isInt())
	            theValue = Integer.toString(inMember.intValue());
	        else if (inMember.isDouble())
	            theValue = String.valueOf(inMember.doubleValue);
	        else if (inMember.isBool()) {
	            if (inMember.boolValue)
	                theValue = "1";
	            else
	                theValue = "0";
	        } else if (inMember.isString())
	            // single quotes are doubled so the value stays a valid SQL string literal
	            theValue = (new StringBuilder("'")).append(String.valueOf(inMember.stringValue()).replace("'", "''")).append("'").toString();
	        else if (inMember.isData())
	            theValue = String.valueOf(inMember.dataValue());
			else
				return "?";

			if (theValue == null)
				theValue = "?";
			
			return theValue;
		}	
	}
	
	/**
	 * Reuses the shared connection when it is still open; otherwise the helper opens it, creating
	 * the file on first use.
	 */
	synchronized public void openDatabase() {
		if(mDatabase == null || !mDatabase.isOpen())
			mDatabase = mDatabaseOpenHelper.getWritableDatabase();
	}
	/**
	 * Nulling the field after closing lets openDatabase know to reopen; a second call does
	 * nothing.
	 */
	synchronized public void closeDatabase() {
		if(mDatabase != null)
		{
			if(mDatabase.isOpen())
			{
				mDatabase.close();
			}
			mDatabase = null;
		}
	}

	
	synchronized private void closeCursor() {
		if(mCursor != null) {			
			if(!mCursor.isClosed()) {
				mCursor.close(); 
			}
			mCursor = null;
		}		
	}
	
	/**
	 * Closes the cursor before the database it reads from.
	 */
	public void close() {
		closeCursor();
		closeDatabase();	
	}
	
	/**
	 * Reports whether a writable handle could be obtained, and closes that handle before
	 * returning.
	 */
	public boolean checkDatabase() {
		final boolean isDatabase;
		SQLiteDatabase sqdb = mDatabaseOpenHelper.getWritableDatabase();
		if (sqdb != null)  {			
			isDatabase = true;
			sqdb.close();
		}
		else {			
			isDatabase = false;
		}		
		return isDatabase;
	}	
}
