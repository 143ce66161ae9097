/*
 * Runs SQL queries against an existing on-device SQLite database and reports the results to Unity
 * as JSON messages. createModule wraps the platform thread pool in SerialExecutor, and the module
 * keeps a database handle only when the named database file already exists. getDatabaseRows checks
 * for that handle and a query, then runs the query on a background task that collects the rows
 * into a JSON array. Every outcome, whether success or error, is sent to
 * PluginCallbackBridge.InvokeCallback in a packet that carries the caller's callbackId.
 */
package com.meldelix.DatabaseUtilities;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;

import com.unity3d.player.UnityPlayer;

import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeDatabaseModule {

	private final SerialExecutor executor;
	/**
	 * Holds the shared singleton supplier, so closing it here also closes the database for anyone
	 * else holding that instance.
	 */
	private NativeDatabaseSupplier mNativeDatabaseSupplier;
	
	public static NativeDatabaseModule createModule(Activity context, String name, int version) {
		return new NativeDatabaseModule(context, 
				AsyncTask.THREAD_POOL_EXECUTOR,
				name,
				version);
	}
	
	private NativeDatabaseModule(Activity context, Executor executor, String name, int version) {
		this.executor = new SerialExecutor(executor);
		// A supplier is created only for an existing file. Otherwise hasDatabase stays false and
		// every query is answered with the not-available error.
		if (context.getDatabasePath(name).exists()) {
	        mNativeDatabaseSupplier = NativeDatabaseSupplier.getInstance(context, name, version);

		}
	}
	
	public boolean hasDatabase() {
		return mNativeDatabaseSupplier != null;
	}
	
	public void closeDatabaseModule() {
		if (mNativeDatabaseSupplier != null) {
			// Close failures are ignored. The reference is cleared either way, so later queries
			// report the database as not available.
			try {
				mNativeDatabaseSupplier.closeDatabase();
			} catch (Exception e) {};
			mNativeDatabaseSupplier = null;
		}
	}
	
	public void getDatabaseRows(String sql, final String callbackId) {
		if (mNativeDatabaseSupplier == null) {
			SendToUnityError(callbackId, getDatabaseNotAvailableError());
			return;
		}
		if (sql == null) { 
			SendToUnityError(callbackId, getMissingSqlQueryError());
			return;
		}
		// The query runs off the calling thread, and the callback is sent from that background
		// thread when the task finishes.
		new AsyncTask<Void, Void, Void>() {
		@Override
		protected Void doInBackground(Void... params) {
	        try {
	            // ensureDatabase returns false only when there is no supplier. A failed open
	            // instead throws SQLiteException, and the outer catch reports it.
	            if (!ensureDatabase()) {
	            	SendToUnityError(callbackId, getDBError(null));
	                return null;
	            }


	            JSONArray array = new JSONArray();
	            Cursor cursor = mNativeDatabaseSupplier.get().rawQuery(sql, null);
	            try {
	                // Each row becomes an object that maps column names to string values. Two rows
	                // with columns id and name give [{"id":"1","name":"a"},{"id":"2","name":"b"}],
	                // and no rows give an empty array.
	                int columnCount = cursor.getColumnCount();
	                if (columnCount > 0) {
	                	if (cursor.moveToFirst()) {
							do {
								JSONObject rowObject = new JSONObject();
								for (int pos = 0; pos < columnCount; pos++)
									rowObject.put(cursor.getColumnName(pos), cursor.getString(pos));
								array.put(rowObject);
							} while (cursor.moveToNext());
						}
	                }
	            }
	            catch (Exception e) {
	            	// Row-reading errors, JSONException included, end the task before any success
	            	// packet is sent, and the finally block still closes the cursor.
	            	SendToUnityError(callbackId, getError(null, e.getMessage()));
	                return null;
	            }
	            finally {
	                cursor.close();
	            }
	            
	            
				SendToUnity(callbackId, array);
	        } catch (RuntimeException e) {
	        	SendToUnityError(callbackId,  getError(null, e.getMessage()));
	        }
			return null;
		}}.executeOnExecutor(executor);
	}
	
	
	private boolean ensureDatabase() {
        if (mNativeDatabaseSupplier == null) {
            return false;
        }
        return mNativeDatabaseSupplier.ensureDatabase();
	}
	
	/**
	 * The key field is added only for a non-null key. A JSONException is swallowed, which can
	 * leave a partly filled object.
	 */
	private static JSONObject getError(String key, String message) {
		JSONObject error = new JSONObject();
		try
		{
			error.put("message", message);
			if (key != null)
				error.put("key", key);			
		}
		catch (JSONException ex) {
			
		}
		return error;
	}

	
	
	private static JSONObject getDatabaseNotAvailableError() {
		return getError(null, "Database not available");
	}
	
	private static JSONObject getMissingSqlQueryError() {
		return getError(null, "Missing SQL query");
	}
	
	private static JSONObject getInvalidKeyError(String key) {
		return getError(key, "Invalid key");
	}
	
	private static JSONObject getInvalidValueError(String key) {
		return getError(key, "Invalid Value");
	}
	
	private static JSONObject getDBError(String key) {
		return getError(key, "Database Error");
	}
	
	private static void SendToUnity(final String callbackId, final JSONArray data) {
		JSONObject packet = new JSONObject();
		try {
			packet.put("callbackId", callbackId);
			packet.put("data", data);
			// org.json's put with a null value removes the name, so the success packet has no
			// error field and the error packet below has no data field.
			packet.put("error", null);
		}
		catch (JSONException ex) {
			
		}
		UnityPlayer.UnitySendMessage("PluginCallbackBridge", "InvokeCallback", packet.toString());
	}
	
	private static void SendToUnityError(final String callbackId, final JSONObject error) {
		JSONObject packet = new JSONObject();
		try {
			packet.put("callbackId", callbackId);
			packet.put("data", null);
			packet.put("error", error);
		}
		catch (JSONException ex) {
			
		}
		UnityPlayer.UnitySendMessage("PluginCallbackBridge", "InvokeCallback", packet.toString());
	}
}
