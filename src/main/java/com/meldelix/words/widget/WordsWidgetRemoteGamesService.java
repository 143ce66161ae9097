package com.meldelix.words.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViewsService;

import com.meldelix.words.WordsApplication;

/**
 * The RemoteViewsService is responsible for providing an IRemoteViewsFactory.  The factory is 
 * the interface that binds the raw data set to remote view on the other end of the RemoteViewsService.
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class WordsWidgetRemoteGamesService extends RemoteViewsService {
	@Override
	public RemoteViewsFactory onGetViewFactory(Intent intent) {
		// Counts a load every time the widget host requests a factory; each request gets a new one
		// bound to this service and the application context.
		WordsApplication.getInstance().getTracker().countEvent("network_widget", "games_feed", null, "load", null, null, true);
		return new ShareConfig(this, getApplicationContext());
	}
}
