package com.meldelix.wfframework.appmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.features.FeatureManagerListener;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.WFFrameworkConstants;
import com.meldelix.wfframework.datamodel.WFGame;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceErrorCode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Polls the remote service for which followed users are watching which game. The last answer is
 * cached as user ID to game ID, and polling runs only while the "observer" feature is active.
 */
public class WFGameWatcher implements FeatureManagerListener {
	private final static String LOG_TAG = "WFGameWatcher";
	
	private static final int MESSAGE_START_POLL = 102;

	public interface WFGameWatcherListener{
		/**
		 * Receives the raw map from each successful poll, called from the remote callback's
		 * onPostExecute.
		 */
		public void onGameWatchersReceived(Map<Long, Long> results);
	}
	/*
	 *	store a list of user Ids we have interest in
	 * Send a request to mobileapi to check if they are watching any games
	 * Return a set of {userId, gameId} pairs
	 * Have a timer so that its updated periodically
	 */
	private List<Long> mUserList;
	private Context    mContext;
	private Handler	   mPollHandler;
	// Interval of poll in seconds
	private long       mPollInterval;
	// Whether a request is currently active
	private boolean    mRequestActive;
	// The last result from mobileapi
	private Map<Long,  Long> mCachedResult;
	// Whether the observer is enabled or not
	private boolean mEnabled;
	
	private WFGameWatcherListener mGameWatcherListener;
	
	public WFGameWatcher(Context context, WFGameWatcherListener listener){
		this(context);
		mGameWatcherListener = listener;
	}
	
	public WFGameWatcher(Context context){
		if(WFFrameworkConstants.DEBUG_MODE) {
			Log.d(LOG_TAG, "initialize");
		}
		Toybox.getFeatureManager().register(this);
		mEnabled = Toybox.getFeatureManager().isActive("observer");
		mUserList = new ArrayList<Long>();
		// The application context keeps this long-lived object from holding an Activity.
		mContext = context.getApplicationContext();
		mRequestActive = false;
		// In seconds; the default 10 becomes a delay of 10000 ms when scheduling.
		mPollInterval = Toybox.getConfigManager().getLong("GamewatcherPollTimer", 10L);
		// Handler to schedule polls on...
		mPollHandler = new Handler() {
            @Override
			public void handleMessage(Message msg) {
				if (msg != null && msg.what == MESSAGE_START_POLL) {
					if (WFFrameworkConstants.DEBUG_MODE) {
						Log.d(LOG_TAG, "mPollHandler handleMessage scheduling next poll");
					}

					// The next tick is scheduled before the guard below, so the loop keeps running
					// even when this round is skipped; only stopPolling ends it.
					mPollHandler.sendEmptyMessageDelayed(msg.what, (mPollInterval * 1000));					
					
					// Do not proceed if a poll is already in progress or if the list is empty
					synchronized (this) {
						if (mRequestActive || mUserList.isEmpty()) {
							return;
						}
						mRequestActive = true;
					}

					WFFramework.getRemoteService().getGameWatchers(mContext,mUserList,new WFDefaultRemoteServiceCallback<Map<Long, Long>, Void> (mContext,null){

						@Override
						public void onPostExecute(int requestId,
								Map<Long, Long> result) {
							
							synchronized(this){
								// The cache is replaced whole. A failed poll leaves the previous
								// result in place.
								mCachedResult = result;
							}
							if(mGameWatcherListener != null){
								mGameWatcherListener.onGameWatchersReceived(result);
							}
						}

						@Override
						public void onError(int requestId,
								WFRemoteServiceErrorCode errorCode,
								String errorMessage) {
							if (WFFrameworkConstants.DEBUG_MODE) {
								Log.w(LOG_TAG, "Failed to retrieve game watcher list: " + errorMessage);
							}
							
							synchronized(this){
								mRequestActive = false;
							}
							
						}

						@Override
						public void onComplete(int requestId,
								Map<Long, Long> result) {
							synchronized(this){
							// onComplete, onError and onCancelled each clear the flag so the next
							// tick can send again.
							mRequestActive = false;
							}
							
						}

						@Override
						public void onCancelled(int requestId) {
							synchronized(this){
								mRequestActive = false;
								}							
						}
						
					},ThreadMode.BackgroundThread);
				} else {
					if (WFFrameworkConstants.DEBUG_MODE) {
						Log.w(LOG_TAG, "mPollHandler handleMessage received unrecognized message");
					}
				}
			}			
		};
	}
	
	public synchronized void interestedIn(long userId){
		// Negative IDs and 4L, the ID init gives the local "Player 2" user, are ignored, and
		// duplicates are not added.
		if ((userId >= 0L) && (userId != 4L) && !mUserList.contains(userId))
		{
			mUserList.add(userId);
		}

	}
	
	public synchronized void noLongerInterestedIn(long userId){
		if ((userId >= 0L) && (userId != 4L) && mUserList.contains(userId))
		{
			// long boxes to Long here, so this is List.remove(Object) and removes by value, not by
			// index.
			mUserList.remove(userId);
		}
	}
	
	public synchronized void clearInterests(){
		mUserList.clear();
	}
	
	public synchronized void startPolling(){
		// Does nothing while a request is in flight or the feature is off. Removing pending
		// messages first keeps a single loop, and the first poll is sent at once.
		if ((mPollHandler != null) && !mRequestActive && mEnabled) {
			if (WFFrameworkConstants.DEBUG_MODE) {
				Log.d(LOG_TAG, "startPolling");
			}

			mPollHandler.removeMessages(MESSAGE_START_POLL);
			mPollHandler.sendEmptyMessage(MESSAGE_START_POLL);

		}
	}
	
	public synchronized void stopPolling()
	{
		if (mPollHandler != null) {
			if (WFFrameworkConstants.DEBUG_MODE) {
				Log.d(LOG_TAG, "stopPolling");
			}

			// Stops only future ticks; a request already sent still completes and updates the
			// cache.
			mPollHandler.removeMessages(MESSAGE_START_POLL);

		}
	}
	
	/**
	 * returns true if there is an opponent watching the specified game
	 */
	public synchronized boolean isOpponentWatching(WFGame game){
		boolean ret = false;
		// Returns false for a null game and until a poll has succeeded at least once.
		if (game != null && mCachedResult != null) {
			long opponentId = game.getOpponentId();
			Long watchingGameId = mCachedResult.get(opponentId);
			// Did we find an entry in the cache?
			if (watchingGameId != null) {
				// Is the gameId the opponent is watching equal to the gameId of the interesting conversation?
				if (watchingGameId == game.getGameId()) {
					ret = true;
				}
			}
		}
		return ret;
	}
	
	/**
	 * returns true if the opponent is watching the specified gameId
	 * @param opponentId
	 * @param gameId
	 */
	public synchronized boolean isOpponentWatching(long opponentId, long gameId) {
		boolean ret = false;
		if (mCachedResult != null) {
			Long watchingGameId = mCachedResult.get(opponentId);
			if (watchingGameId != null && watchingGameId.longValue() == gameId) {
				ret = true;
			}
		}
		return ret;
	}

	@Override
	public void onFeatureChanged(String featureName) {
		synchronized (this) {
			mEnabled = Toybox.getFeatureManager().isActive("observer");
			// Turning the feature back on does not restart polling; startPolling has to be called
			// again.
			if (!mEnabled) {
				stopPolling();
			}
		}
	}

}
