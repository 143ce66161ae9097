/*
 * Keeps the most recent log messages in a static ring buffer of MAX_LOGS slots and sends them off
 * as one string. add and addWithStackTrace write to the slot at mIndex and advance it, wrapping to
 * slot 0 so that the oldest entry is overwritten. The assert helpers format a message and store it
 * through add, and a failed hard assert also calls transmitToServer. transmitToServer appends its
 * own entry, joins and clears every filled slot, passes the text to ServerConnection.addLog and
 * resets mIndex. All state is static, so every caller shares one buffer.
 */
package com.meldelix.gwf;

import android.util.Log;

import java.util.HashMap;

public class LogManager
{	
	private static boolean DEBUG_LOGGING = false;
	private static String LOG_TAG = "wwf_logmanager";
	
	private static int MAX_LOGS = 50;
	private static int MAX_STACK_DEPTH = 10;
	
	/**
	 * Stays at -1 until the first message allocates the buffer. After that it stays within
	 * 0..MAX_LOGS-1 and points at the next slot to write.
	 */
	private static int mIndex = -1;
	private static String[] mLogMsgs;
		
	/**
	 * Returns a map with the single key "logBlob". With null the member is built from the (5,
	 * null) constructor, and otherwise from an empty string. DatabaseMember is an inner class, so
	 * a DatabaseHelper instance is created only to construct it.
	 */
	public static HashMap<String, DatabaseHelper.DatabaseMember> createDatabaseMembersWithInstance(LogManager thisObject)
	{
		HashMap<String, DatabaseHelper.DatabaseMember> candidate = new HashMap<String, DatabaseHelper.DatabaseMember>();
		DatabaseHelper tempHelper = new DatabaseHelper();
		
		if (thisObject == null)
		{
			DatabaseHelper.DatabaseMember tempArray = tempHelper.new DatabaseMember(5, null);
			candidate.put("logBlob", tempArray);		
		}
		else
		{
			String test = "";
			DatabaseHelper.DatabaseMember tempString = tempHelper.new DatabaseMember(test);
			candidate.put("logBlob", tempString);
		}

		return candidate;
	}

	/**
	 * Schema form of the map, taken from the null branch of createDatabaseMembersWithInstance.
	 */
	public static HashMap<String, DatabaseHelper.DatabaseMember> buildSchema()
	{
		return LogManager.createDatabaseMembersWithInstance(null);
	}
	
	/**
	 * Add a message, simple, no frills additional logging
	 * @param logMsg
	 */
	public static void add(String logMsg)
	{
		if (LogManager.DEBUG_LOGGING)
			Log.i(LogManager.LOG_TAG, "add: " + logMsg);
		// Null messages are dropped without allocating the buffer.
		if (logMsg != null)
		{
			if (LogManager.mLogMsgs == null)
			{
				LogManager.mLogMsgs = new String[LogManager.MAX_LOGS];
				LogManager.mIndex = 0;
			}
			
			if (LogManager.mIndex >= 0 && LogManager.mIndex < LogManager.MAX_LOGS)
			{
				LogManager.mLogMsgs[LogManager.mIndex] = logMsg;
				LogManager.mIndex++;
	
				// After 50 adds mIndex is back at 0, so the 51st message overwrites slot 0, which
				// holds the oldest entry.
				if (LogManager.mIndex >= LogManager.MAX_LOGS)
					LogManager.mIndex = 0;			
			}
		}
	}

	/**
	 * Add a log message along with the stack trace
	 * @param logMsg
	 */
	public static void addWithStackTrace(String logMsg)
	{
		if (LogManager.DEBUG_LOGGING)
			Log.i(LogManager.LOG_TAG, "addWithStackTrace: " + logMsg);
		if (logMsg != null)
		{
			if (LogManager.mLogMsgs == null)
			{
				LogManager.mLogMsgs = new String[LogManager.MAX_LOGS];
				LogManager.mIndex = 0;
			}
			
			if (LogManager.mIndex >= 0 && LogManager.mIndex < LogManager.MAX_LOGS)
			{
				// provoke an exception to capture the current stack trace
				StackTraceElement[] trace = null;
				try
				{
					// Because trace is null, indexing it throws NullPointerException, and the
					// caught exception's first frame is this method itself.
					trace[0].getFileName();
				}
				catch(Exception exception)
				{
					trace = exception.getStackTrace();
				}
				int index = 0;
		
				StringBuilder sb = new StringBuilder();
				sb.append(logMsg);
				sb.append('\n');
				
				if (trace != null)
		    	{
				    for (StackTraceElement e : trace)
				    {
				    	index++;
				    	
				        // Only the first MAX_STACK_DEPTH frames are kept: with 10, frames 1 to 10
				        // are appended and the 11th ends the loop. Each frame becomes one line of
				        // the form "File.java: method() line: 42".
				        if (index > LogManager.MAX_STACK_DEPTH)
				        	break;
				        
				        sb.append(e.getFileName());
				        sb.append(": ");
				        sb.append(e.getMethodName());
				        sb.append("() line: ");
				        sb.append(e.getLineNumber());
				        sb.append('\n');
				    }
		    	}
				
				LogManager.mLogMsgs[LogManager.mIndex] = sb.toString();
				
				if (LogManager.DEBUG_LOGGING)
					Log.i(LogManager.LOG_TAG, "Log message: " + LogManager.mLogMsgs[LogManager.mIndex]);
				
				LogManager.mIndex++;
	
				if (LogManager.mIndex >= LogManager.MAX_LOGS)
					LogManager.mIndex = 0;
			}
		}
	}

	/**
	 * Counts non-null slots, so the result is 0 before the first add and at most MAX_LOGS.
	 * transmitToServer sets slots back to null, which lowers the count.
	 */
	public static int logCount()
	{
		int retValue = 0;
		if (LogManager.mLogMsgs != null)
		{
			for (int i=0; i < LogManager.MAX_LOGS; i++)
			{
				if (LogManager.mLogMsgs[i] != null)
					retValue++;
			}
		}
		
		return retValue;
	}
	
	public static void ntAddAssertEntryFromFile(boolean expression, String func, String msg)
	{
		ntAddAssertEntryFromFile(expression, func, msg, null);		
	}
	
	/**
	 * Does nothing when expression is true. A null optMsg is appended as the text "null". The
	 * entry is stored through add, and the transmit that follows sends it and empties the buffer.
	 */
	public static void ntAddAssertEntryFromFile(boolean expression, String func, String msg, String optMsg)
	{
		if (!expression)
		{
			if (LogManager.DEBUG_LOGGING)
				Log.i(LogManager.LOG_TAG, "ntAddAssertEntryFromFile func: " + func + " msg: " + msg + " optMsg: " + optMsg);
			
			StringBuilder str = new StringBuilder("ASSERTION FAILED - func ");
			str.append(func).append(" msg: ").append(msg).append(" optMsg: ").append(optMsg);
			
			LogManager.add(str.toString());
			
			LogManager.logUsefulDeviceInfo();
			LogManager.transmitToServer("Assertion triggered");
		}
	}
	
	public static void ntAddSoftAssertEntryFromFile(boolean expression, String func, String msg)
	{
		ntAddSoftAssertEntryFromFile(expression, func, msg, null);		
	}
	
	/**
	 * Uses the same entry format with a SOFT ASSERT prefix, but nothing is transmitted, so the
	 * entry stays in the buffer.
	 */
	public static void ntAddSoftAssertEntryFromFile(boolean expression, String func, String msg, String optMsg)
	{
		if (!expression)
		{
			if (LogManager.DEBUG_LOGGING)
				Log.i(LogManager.LOG_TAG, "ntAddSoftAssertEntryFromFile func: " + func + " msg: " + msg + " optMsg: " + optMsg);
			
			StringBuilder str = new StringBuilder("SOFT ASSERT - func ");
			str.append(func).append(" msg: ").append(msg).append(" optMsg: ").append(optMsg);
			
			LogManager.add(str.toString());
			LogManager.logUsefulDeviceInfo();
		}
	}
		
	/**
	 * Only writes to the Android log, and only when DEBUG_LOGGING is true; it stores nothing in
	 * the buffer.
	 */
	public static void logUsefulDeviceInfo()
	{
		if (LogManager.DEBUG_LOGGING)
			Log.i(LogManager.LOG_TAG, "logUsefulDeviceInfo");
	}
	
	public static void transmitToServer(String reason)
	{		
		StringBuilder str = new StringBuilder("LOG CREATE REQUEST - reason: ");
		str.append(reason);

		// The request entry is stored first, so it is part of the text sent below and the buffer
		// exists by the time it is checked.
		LogManager.add(str.toString());
		
		if (LogManager.mLogMsgs != null)
		{
			if (LogManager.DEBUG_LOGGING)
				Log.i(LogManager.LOG_TAG, "transmitToServer");
			
			StringBuffer allMsgs = new StringBuffer();
			// Slots are read from 0 upward rather than from oldest to newest, so after a wrap the
			// joined text is not in time order. Each slot is cleared as it is copied.
			for (int i=0; i < LogManager.MAX_LOGS; i++)
			{
				if (LogManager.mLogMsgs[i] != null)
				{
					allMsgs.append(LogManager.mLogMsgs[i]);
					allMsgs.append('\n');
					LogManager.mLogMsgs[i] = null;
				}
			}
			
			if (allMsgs.length() == 0)
				return; // If no logMsgs then we have no further work to do... move along
	
			ServerConnection sendConnection = new ServerConnection();
			sendConnection.addLog(allMsgs.toString());
			// Every slot is now null, so writing restarts at slot 0.
			LogManager.mIndex = 0;
		}
		else if (LogManager.DEBUG_LOGGING)
			Log.i(LogManager.LOG_TAG, "transmitToServer failed, no logs msg present");
	}
}
