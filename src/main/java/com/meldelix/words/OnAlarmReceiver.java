/*
 * Turns an alarm broadcast into a SyncService start that carries a poll kind, read from the
 * intent's action string or else from its POLL_TIMER_TYPE extra, and starts the service only while
 * CurrentUser.mCurrentUser is set.
 */
package com.meldelix.words;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.words.game.CurrentUser;

public class OnAlarmReceiver extends BroadcastReceiver {
	public OnAlarmReceiver() {
		super();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int ptt = -1;
		if (intent.getAction() != null) {
			String stringPTT = intent.getAction();
			// A non-numeric action throws NumberFormatException.
			ptt = Integer.parseInt(stringPTT);
		} else {
			ptt = intent.getIntExtra(Constants.POLL_TIMER_TYPE, Constants.SHORT_POLL);
		}

		if(CurrentUser.mCurrentUser != null) {
			Intent onAlarmServerItent = new Intent("android.intent.action.SYNC",null, context,
					SyncService.class);
			onAlarmServerItent.putExtra(Constants.POLL_TIMER_TYPE, ptt);
			context.startService(onAlarmServerItent);
		}
	}
}
