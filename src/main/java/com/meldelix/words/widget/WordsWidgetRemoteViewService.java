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
public class WordsWidgetRemoteViewService extends RemoteViewsService {
	@Override
	public RemoteViewsFactory onGetViewFactory(Intent intent) {
		// Counts a load every time the widget host requests a factory; each request gets a new
		// activity feed factory.
		WordsApplication.getInstance().getTracker().countEvent("network_widget", "activity_feed", null, "load", null, null, true);
		return new ActivityFeedViewFactory(this, getApplicationContext());
	}
}
