/*
 * Runs one throttled sync of game updates per intent, off the UI thread. onHandleIntent picks a
 * poll interval from shared preferences by poll type and does nothing but report STATUS_DELAYED if
 * that interval has not passed since last_update_time. Otherwise it reads high-water marks from
 * the local database (newest move date, highest server move id, highest chat message id), saves
 * the new update time, and passes the marks to ServerConnection.getGames with SyncHandler as the
 * callback. SyncHandler then reports back through the ResultReceiver, shows turn notifications on
 * background polls, and stores the poll timers the server returned for the next run. The receiver,
 * poll type and server id are stored in fields per intent so the handler can read them later.
 */
package com.meldelix.words;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ResultReceiver;

import com.meldelix.gwf.DatabaseHelper;
import com.meldelix.gwf.ServerConnection;
import com.meldelix.words.menu.GameListActivity;

//
// handle sync on a separate thread from the UI
//

public class SyncService extends IntentService implements Constants {

	public static final String CURRENT_REQUEST_TYPE = "CurrentRequestType";
	
	public static final String LAST_GAME_UPDATED_DATE = "LastGameUpdatedDate";
	public static final String LAST_SERVER_MOVE_ID = "LastServerMoveId";
	public static final String LAST_APP_OPEN_DATE = "LastAppOpenDate";
	public static final String LAST_CHAT_MESSAGE_ID = "LastChatMessageId";

	public static final String EXTRA_STATUS_RECEIVER = "com.newtoyinc.wwf.extra.STATUS_RECEIVER";
	public static final int STATUS_RUNNING = 1;
	public static final int STATUS_ERROR = 2;
	public static final int STATUS_FINISHED = 3;	
	public static final int STATUS_DELAYED = 4;	
	private static final boolean DEBUG_SYNC = false;
	

	private static final String TAG = "wwfSync";
	
	/**
	 * Status receiver from the latest intent; every send is guarded because the extra may be
	 * absent.
	 */
	private ResultReceiver mReceiver;
	
	/**
	 * Poll type of the latest intent; SyncHandler reads it to decide whether turn notifications
	 * are shown.
	 */
	public int mPollType; 
	
	/**
	 * Server id from the intent; it is echoed back in the STATUS_FINISHED bundle so the caller can
	 * match the result.
	 */
	private int mCurrentGameServerId = -1;

	public SyncService() {
		super(TAG);
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}
		
	@Override
	protected void onHandleIntent(Intent intent) {
	
		mReceiver = intent.getParcelableExtra(EXTRA_STATUS_RECEIVER);
		mPollType = intent.getIntExtra("PollTimerType", 1);
		int serverID = intent.getIntExtra("ServerId",-1);
	
		mCurrentGameServerId = serverID;
		
		long deltaTime = 0;
		
		SharedPreferences prefs = getSharedPreferences("wwf_prefs", Context.MODE_PRIVATE);
		
		// 1 = short, 2 = long, 3 = background poll
		if (mPollType == 1)
			deltaTime = prefs.getLong("short_poll_timer",60);
		else if (mPollType == 2)
			deltaTime = prefs.getLong("long_poll_timer",120);
		else if (mPollType == 3)
			deltaTime = prefs.getLong("background_poll_timer",300);			
		
		// Stored timers are in seconds; for example, poll type 2 with the default 120 gives 120000
		// ms.
		long timeInterval = deltaTime * 1000;
		
		long lastUpdateTime = prefs.getLong("last_update_time",0);
		
		long currentTime = System.currentTimeMillis();
		
		
		
		// With a last update at 1,000,000 ms and an interval of 120,000, a call at 1,100,000 is
		// below 1,120,000 and is answered with STATUS_DELAYED. A stored time of 0 lets the first
		// run always pass.
		if (currentTime >= lastUpdateTime + timeInterval) {
			
			if (mReceiver != null)
				mReceiver.send(STATUS_RUNNING, Bundle.EMPTY);		
				
			DatabaseHelper mDbHelper = new DatabaseHelper();		
		
			// Zero is sent for any mark the database cannot supply, such as an empty Game or
			// ChatMessage table.
			long lastBestDate = 0;
			long lastBestMoveId = 0;
			int lastBestChatMessageId = 0; 
		
			try {
		        mDbHelper.openDatabase();
		        	        
		        Cursor cursor = mDbHelper.getSqlQuery("SELECT MAX(lastMoveDate2) from Game");
		        
				if (cursor != null) {
					if (cursor.moveToFirst()) {					
						String moveDate = cursor.getString(0);
						if (moveDate != null)
							lastBestDate = Long.valueOf(moveDate);
					}
					cursor.close();
				}

		        // Each value is parsed as a long and the largest kept, so the comparison is
		        // numeric rather than done on the text form. Null rows are skipped.
		        cursor = mDbHelper.getSqlQuery("SELECT lastServerMoveID from Game");
		        
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						do {
							String serverMoveId = cursor.getString(0);
							if (serverMoveId != null) {
								long tempMoveId = Long.valueOf(serverMoveId);
								if (tempMoveId > lastBestMoveId)
									lastBestMoveId = tempMoveId;	
							}								
						}
						while (cursor.moveToNext());
					}
					cursor.close();
				}
						
				cursor = mDbHelper.getSqlQuery("SELECT MAX(serverID) from ChatMessage");			
				if (cursor != null) {
					if (cursor.moveToFirst())
						lastBestChatMessageId = cursor.getInt(0);					
					cursor.close();
				}				
				
				mDbHelper.close();
				
				int always = 0;
			
				// A zero update time means no sync has been recorded before, so the request is
				// flagged with 2.
				if (lastUpdateTime == 0)
					always = 2;
			
				SharedPreferences.Editor editor = prefs.edit();
				// The time is saved before the request is made, so a failed or timed-out request
				// still counts toward the throttle.
				editor.putLong("last_update_time",currentTime);
				editor.commit();
						
				ServerConnection conn = new ServerConnection();

				conn.getGames("WordGame",lastBestDate,lastBestMoveId,lastBestChatMessageId,always,SyncHandler);							
			
			} catch (Exception e) {
				
				if (mReceiver != null)
					mReceiver.send(STATUS_ERROR, Bundle.EMPTY);				
			}
		} else {
			
			if (mReceiver != null)
				mReceiver.send(STATUS_DELAYED, Bundle.EMPTY);				
		}
	}
	
	 /**
	  * Created with no explicit looper, so it is bound to the looper of the thread that constructs
	  * the service. Message codes: 104 shows a notification, 102 means completed, and 101 means
	  * timed out.
	  */
	 public final Handler SyncHandler = new Handler() {
		 
		@Override
		public void handleMessage(Message msg) {
			
			switch(msg.what) {
				
				// notification request
				case 104:
					
					// Notifications are raised only for background polls (type 3).
					if (mPollType == 3) {
						Bundle data = msg.getData();
						int primaryID = data.getInt("GamePrimaryKey");
						String opponentName = data.getString("OpponentName");
						showNotification(primaryID,opponentName);
					}
					break;
					
				// request completed
				case 102:
		
					SharedPreferences prefs = getSharedPreferences("wwf_prefs", Context.MODE_PRIVATE);
					
					if (mReceiver != null) {
						
						Bundle data = msg.getData();
						
						if (data == null) {
							data = new Bundle();
						}
						
						// The bundle from the message is reused, or a new one is made, so the
						// receiver always gets the server id.
						data.putInt("ServerId", mCurrentGameServerId);
								
						mReceiver.send(STATUS_FINISHED, data);
					}
					
					try {
			
						Bundle connData = msg.getData();
						
						// A missing key reads as 0, so no reset is requested. The flag is only
						// ever set true here and is never cleared.
						int forceDBReset = connData.getInt("ForceDbReset");
						int forceGameDBReset = connData.getInt("ForceGameDbReset");
		
						if (forceDBReset == 1 || forceGameDBReset == 1) {
							SharedPreferences.Editor prefsEditor = prefs.edit();
							prefsEditor.putBoolean("ForceDbReset",true);
							prefsEditor.commit();
						}
										
						// A missing or non-numeric timer throws and ends the whole block. The
						// timers are saved in order, so a failure on a later timer keeps the
						// earlier ones already stored.
						String timer = connData.getString("background_poll_timer");
						
						long timerValue = Long.parseLong(timer); 
						SharedPreferences.Editor prefsEditor = prefs.edit();
						prefsEditor.putLong("background_poll_timer",timerValue);
						prefsEditor.commit();
						
						timer = connData.getString("long_poll_timer");	
						timerValue = Long.parseLong(timer);
						// The long poll timer is clamped to at least 60 seconds; a server value of
						// 30 is stored as 60.
						if (timerValue < 60)
							timerValue = 60;
						prefsEditor = prefs.edit();
						prefsEditor.putLong("long_poll_timer",timerValue);
						prefsEditor.commit();
						
						timer = connData.getString("short_poll_timer");
						timerValue = Long.parseLong(timer); 
						prefsEditor = prefs.edit();
						prefsEditor.putLong("short_poll_timer",timerValue);
						prefsEditor.commit();				
					} catch (Exception e) {
						
					}
					
					break;
					
				// request timed out
				case 101:
							
					if (mReceiver != null)
						mReceiver.send(STATUS_ERROR, Bundle.EMPTY);
		
					break;
					
				default:
					break;
			}
		}
	 };
	 
	 /**
	  * Posts a turn notification that opens the game list for one game. It returns early without
	  * posting when the opponent name starts with "Player 2".
	  */
	 public void showNotification(int primaryKey, String opponentName) {
		    // the same text is used for the ticker and the expanded notification
		  
		    CharSequence text = "Your turn, open to play!";
		  
		    int icon = R.drawable.icon;
		    CharSequence title = "Words With Friends";
		    
		    Notification notification;
		    
		    if (opponentName.startsWith("Player 2"))
		    	return;
		    	
		    NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		    
		    long when = System.currentTimeMillis();
		    
		    // Clears every earlier notification from this app, so at most one turn notification is
		    // shown at a time.
		    nm.cancelAll();
		    
		    notification = new Notification(icon, text, when);
		    
		    Intent notificationIntent = new Intent(this, GameListActivity.class);
		    
		    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    
		    notificationIntent.putExtra("GamePrimaryKey", primaryKey);
		    
		    // Request code 0 with FLAG_UPDATE_CURRENT reuses a single pending intent and replaces
		    // its GamePrimaryKey extra with the newest value.
		    PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		  
		    notification.setLatestEventInfo(this, title, text, contentIntent);
		   
		    // The game's primary key doubles as the notification id.
		    nm.notify(primaryKey, notification);
	}
}
