/*
 * Turns batches of game-over results from the server into a queue of alert dialogs shown one at a
 * time, and handles the rematch choice. handleGameOvers skips some entries, logs analytics for
 * declined invites, and builds one dialog for each remaining entry. It appends each dialog and its
 * game id to two parallel lists, and presentNextGameOverDialog takes the head of both when no
 * dialog is showing. A click either advances the queue or starts a rematch for mCurrentGameId. A
 * rematch shows a progress dialog by id, and each callback path removes it; the launch variant
 * also opens the new game.
 */
package com.meldelix.wfframework.ui.general;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.WFFrameworkActivityManager;
import com.meldelix.wfframework.appmodel.WFAppModelErrorCode;
import com.meldelix.wfframework.appmodel.WFCallback;
import com.meldelix.wfframework.appmodel.WFGameManager;
import com.meldelix.wfframework.appmodel.WFGameOverReason;
import com.meldelix.wfframework.datamodel.WFGame;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Helper class in dealing with gameovers from the server.
 */
public class WFGameOverDialogHelper{

	/**
	 * Host activity used to build, show and remove dialogs, read strings, show toasts and start
	 * the game activity.
	 */
	private Activity mActivity = null;
	/**
	 * Pending dialogs in arrival order, kept parallel to mGameIds: index i of each list refers to
	 * the same game, because both are always added and removed together.
	 */
	private List<AlertDialog> mGameOverDialogs = new ArrayList<AlertDialog>();
	/**
	 * The dialog on screen now; null means presentNextGameOverDialog may show the next one.
	 */
	private AlertDialog mCurrentAlertDialog = null;
	/**
	 * Game id of the most recently presented dialog, used as the rematch source. Dismissing the
	 * dialog does not clear it.
	 */
	private Long mCurrentGameId = null;
	
	private List<Long> mGameIds = new ArrayList<Long>();
	
	/**
	 * Dialog id passed to showDialog/removeDialog for the dialog shown while a rematch is being
	 * created.
	 */
	private int mCreateGameDialogId = -1;
	/**
	 * When true, a successful rematch goes through mRematchLaunchCallback and opens the new game;
	 * otherwise the dialog is just removed.
	 */
	private boolean mLaunch = false;
	/**
	 * When true, the host activity is finished after the game activity is started.
	 */
	private boolean mCloseOnLaunch = false;

	public WFGameOverDialogHelper(Activity activity, int createGameDialogId, boolean launchRematches, boolean closeOnLaunch){
		mActivity = activity;
		mCreateGameDialogId = createGameDialogId;
		mLaunch = launchRematches;
		mCloseOnLaunch = closeOnLaunch;
	}
	

	/**
	 * Handler for when the gameover dialog is clicked
	 */
	private final OnClickListener mGameOverClickListener = new OnClickListener(){
		// The button ids decide the action; any other view id is ignored.
		public void onClick(View v){
			// Rematch path: the queue is not advanced here, so remaining dialogs wait until a
			// later presentNextGameOverDialog call.
			if (v.getId() == R.id.button_ok){ // "Rematch"
				
				//dismiss the dialog
				if (mCurrentAlertDialog != null){
					synchronized(this){
						mCurrentAlertDialog.dismiss();
						mCurrentAlertDialog = null;
					}
				}
				
				//send rematch notification to the server
				rematch();
				Toybox.getAnalyticsManager().logEvent("game_action: create_game: rematch_yes");
			}
			else if (v.getId() == R.id.button_cancel){
				// Decline path: dismissing the dialog and nulling mCurrentAlertDialog is what
				// allows the next queued dialog to show.
				Toybox.getAnalyticsManager().logEvent("game_action: create_game: rematch_no");
				
				//dismiss the current dialog
				synchronized(this){
					if (mCurrentAlertDialog != null){
						mCurrentAlertDialog.dismiss();
						mCurrentAlertDialog = null;
					}
				}
				
				//try to present the next game over dialog, if present.
				presentNextGameOverDialog();
			}
		}
	};

	/**
	 * Handle the game over events from the server
	 */
	public void handleGameOvers( Map<Long, WFGameOverReason> gameOverIds ) {
		// An empty map does nothing, not even presenting dialogs already queued.
		if(gameOverIds.size() > 0){
			for(Map.Entry<Long, WFGameOverReason> entry: gameOverIds.entrySet()){

				// The game the user is currently in gets no dialog, and OutOfSync entries never
				// get one.
				if( (WFFramework.getGameCenter().hasCurrentGame() && entry.getKey().longValue() == WFFramework.getGameCenter().getCurrentGameId()) ||
						(entry.getValue() == WFGameOverReason.OutOfSync) ) 
				{
					// user is currently in this game so don't show dialog
					continue;
				}
				else if ( entry.getValue() == WFGameOverReason.TheyDeclined ) {

					// A declined invite is counted once overall, then again by creation type if
					// the game is still in local game data.
					Toybox.getAnalyticsManager().ztCount("game_creation",
							"failed",
							"rejected",
							null,
							null,
							"1",
							null);
					
					WFGame game = WFFramework.getGameDataHome().get(entry.getKey().longValue());
					if (game != null) {
						WFGame.WFGameCreationType creationType = game.getGameCreationType();
						Toybox.getAnalyticsManager().ztCount("game_creation",
								creationType.zTrackString(),
								"failed",
								"rejected",
								null,
								"1",
								null);
					}
				}
				
				//build the appropriate dialog for this game over
				AlertDialog dialog = buildGameOverDialog(mActivity,
						mGameOverClickListener,
						entry.getKey(),
						entry.getValue());

				//add to the queue of game over dialogs waiting to be presented
				if (dialog != null){
					// Both lists are appended under one lock so their indexes stay aligned.
					synchronized(this){
						mGameIds.add(entry.getKey());
						mGameOverDialogs.add(dialog);
					}
				}
			}
			// Presentation happens once after the whole batch is queued; if a dialog is already
			// showing, this call does nothing.
			presentNextGameOverDialog();
		}
	}

	private void rematch(){
		// The dialog is shown before the request starts; every callback path below removes it
		// again.
		mActivity.showDialog(mCreateGameDialogId);
		WFFramework.getGameCenter().createRematchGame(mCurrentGameId, (mLaunch ? mRematchLaunchCallback : mRematchCallback));
	}
	
	private final WFCallback<WFGame> mRematchCallback = new WFCallback<WFGame>(){
		
		// Without launching, success only removes the dialog; the new game is not opened.
		public void onComplete(WFGame response){
			mActivity.removeDialog(mCreateGameDialogId);
		}
		
		public void onError(final WFAppModelErrorCode errorCode, final String errorMessage){
			mActivity.removeDialog(mCreateGameDialogId);
			// The toast is posted through runOnUiThread so it shows on the UI thread whichever
			// thread calls onError.
			mActivity.runOnUiThread(new Runnable(){
				public void run(){
					Toast.makeText( mActivity, errorMessage, Toast.LENGTH_SHORT ).show();
				}
			});
		}
		
	};
	
	private final WFCallback<WFGame> mRematchLaunchCallback = new WFCallback<WFGame>(){
		
		public void onComplete( final WFGame response ) {
			
			// Chains a second request: the new game must become current before the game activity
			// opens, which happens in mSetCurrentGameCallback.
			WFFramework.getGameCenter().setCurrentGame(response.getGameId(), mSetCurrentGameCallback);
			
		}
		
		public void onError(final WFAppModelErrorCode errorCode, final String errorMessage) {
			
			// TooManyGames gets an extra analytics event; every error still removes the dialog and
			// shows the server message.
			if ( errorCode == WFAppModelErrorCode.TooManyGames ) {
				Toybox.getAnalyticsManager().logEvent("game_action: create_game: failure: full_client_error");
			}
			
			mActivity.removeDialog(mCreateGameDialogId);
			mActivity.runOnUiThread(new Runnable(){
				public void run(){
					Toast.makeText( mActivity, errorMessage, Toast.LENGTH_SHORT ).show();
				}
			});
			
		}
		
	};
	
	private final WFCallback<WFGameManager> mSetCurrentGameCallback = new WFCallback<WFGameManager>(){
		
		public void onComplete( WFGameManager response ) {
			
			// The game activity is started before the dialog is removed, and the host activity is
			// finished last only when mCloseOnLaunch is set.
			mActivity.startActivity(new Intent( mActivity, WFFrameworkActivityManager.getInstance().getGameActivity() ) );
			
			mActivity.removeDialog(mCreateGameDialogId);
			
			if ( mCloseOnLaunch ) {
				
				mActivity.finish();
				
			}
		}
		
		public void onError(final WFAppModelErrorCode errorCode, final String errorMessage) {
			
			mActivity.runOnUiThread(new Runnable(){
				public void run(){
					Toast.makeText( mActivity, errorMessage, Toast.LENGTH_SHORT ).show();
				}
			});
			
			mActivity.removeDialog(mCreateGameDialogId);
		}
		
	};

	/**
	 * Attempt to display the next gameover dialog, if it exists.
	 */
	private void presentNextGameOverDialog(){

		synchronized(this){
			// All three conditions must hold; otherwise the call returns without effect, so it can
			// be called freely after each dismissal or batch.
			if (mGameOverDialogs.size() > 0 &&
					mGameIds.size() > 0 &&
					mCurrentAlertDialog == null){		

				// Removing index 0 from both lists gives first-in, first-out order and keeps the
				// current id matched to its dialog.
				mCurrentAlertDialog = mGameOverDialogs.remove(0);
				mCurrentGameId = mGameIds.remove(0);
				mCurrentAlertDialog.show();

				// Vibrates once for each dialog that is shown.
				Toybox.getVibrationManager().vibrate();
			}
		}

	}

	/**
	 * Build a standard gameover dialog.
	 */
	private AlertDialog buildGameOverDialog(Context context,
			OnClickListener okListener,
			String message ){

		// Labels the two buttons with btn_ok and btn_rematch around the given message.
		AlertDialog customDialog = UIUtils.buildAlertDialog(context,
				okListener,
				null,
				message, 
				true, true,
				context.getString(R.string.btn_ok),
				context.getString(R.string.btn_rematch));

		return customDialog;
	}

	/**
	 * Build a game over dialog, for input into the queue.
	 */
	private AlertDialog buildGameOverDialog(Context context,
			OnClickListener okListener,
			long gameId,
			WFGameOverReason gameOverReason ) {

		// Looks up the game only to get the opponent's name for the message.
		WFGame game = WFFramework.getGameCenter().getGame(gameId);

		return buildGameOverDialog(okListener, gameOverReason, game.getOpponentName());
	}
	
	public AlertDialog buildGameOverDialog(OnClickListener okListener,  WFGameOverReason gameOverReason,  String opponentName ) {
		AlertDialog dialog = null;
		// Draw, YouWon and TheyWon log a success event; the resign and decline cases log nothing.
		// Any other reason, such as OutOfSync, returns null, which handleGameOvers drops.
		switch ( gameOverReason ) {
		case Draw:
			Toybox.getAnalyticsManager().logEvent("state_info: game_ended: success");
			dialog = buildGameOverDialog(mActivity,
					okListener,
					String.format(mActivity.getString(R.string.txt_gameover_draw), opponentName));
			break;
		case YouWon:
			Toybox.getAnalyticsManager().logEvent("state_info: game_ended: success");
			dialog = buildGameOverDialog(mActivity,
					okListener,
					String.format(mActivity.getString(R.string.txt_gameover_you_won), opponentName));
			break;
		case TheyWon:
			Toybox.getAnalyticsManager().logEvent("state_info: game_ended: success");
			dialog = buildGameOverDialog(mActivity,
					okListener,
					String.format(mActivity.getString(R.string.txt_gameover_they_won), opponentName));
			break;
		case YouResigned:
			dialog = buildGameOverDialog(mActivity,
					okListener,
					String.format(mActivity.getString(R.string.txt_gameover_you_resigned), opponentName));
			break;
		case TheyResigned:
			dialog = buildGameOverDialog(mActivity,
					okListener,
					String.format(mActivity.getString(R.string.txt_gameover_they_resigned),opponentName));
			break;
		case YouDeclined:
			dialog = buildGameOverDialog(mActivity,
					okListener,
					String.format(mActivity.getString(R.string.txt_gameover_declined_invite), WFFramework.getUserCenter().getCurrentUser().getName()));
			break;
		case TheyDeclined:
			dialog = buildGameOverDialog(mActivity,
					okListener,
					String.format(mActivity.getString(R.string.txt_gameover_declined_invite),opponentName));
			break;
		default:
			dialog = null;
			break;
		}
		
		return dialog;
	}
	
}
