/*
 * Drives a home-screen widget that shows the user's games list and an activity feed, with a tab
 * bar, a my-turn badge and buttons that open the app. Every broadcast lands in onReceive, which
 * stores the context statically, reloads the games and branches on the action. It then re-renders
 * badge, tabs and click bindings into a single RemoteViews and pushes it to every instance of the
 * widget. The static lists, badge count, nudge map and selected tab are shared with the list
 * services through the static accessors. sendUpdate and the tab actions re-enter onReceive by
 * broadcasting to this same provider, so rendering often runs several times per refresh.
 */
package com.meldelix.words.widget;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.meldelix.toybox.SessionManager;
import com.meldelix.toybox.images.loader.ProfileImageListener;
import com.meldelix.toybox.utils.BitmapUtils;
import com.meldelix.wfframework.AppContext;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.model.ActivityFeedItem;
import com.meldelix.wfframework.model.GameCreateResult;
import com.meldelix.wfframework.ui.gameslist.GamesListParameter;
import com.meldelix.words.R;
import com.meldelix.words.WordsApplication;
import com.meldelix.words.config.WordsConfig;
import com.meldelix.words.ui.gameslist.WordsCreateGamesActivity;
import com.meldelix.words.ui.launch.WordsMainActivity;
import com.meldelix.words.ui.launch.WordsMainMainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Collection-widget calls such as setRemoteAdapter and notifyAppWidgetViewDataChanged need API 11;
 * lint is silenced here because every such call sits behind a runtime SDK check against HONEYCOMB.
 */
@SuppressLint("NewApi")
public class WordsWidgetProvider extends AppWidgetProvider {
	/**
	 * Overwritten on every onReceive so the static helpers (loadGames, getProfileBitmap, the feed
	 * callback) have a Context; it stays null until the first broadcast arrives.
	 */
	static Context context;
    /**
     * Sorted snapshot of the user's games, replaced wholesale by loadGames; the list services read
     * it through getGame and getGameCount.
     */
    private static List<GameCreateResult> games;
    /**
     * Newest-first feed, capped at 15 entries by the fetch callback; stays null until the first
     * update with a Facebook connection.
     */
    public static List<ActivityFeedItem> activityFeed;
    /**
     * Game ids the user has nudged from the widget, read by isNudged; replaced with an empty map
     * each time the feed is re-fetched, so nudge marks last only until the next 30-minute feed
     * refresh.
     */
    private static HashMap<Long, Boolean> nudgedGames = new HashMap<Long, Boolean>();
    /**
     * Time of the last feed fetch in seconds since the epoch, not milliseconds; 0 makes the first
     * eligible update always fetch.
     */
    static long lastFeedUpdate = 0L;
    /**
     * Number of games where it is the user's turn, recounted from zero by each loadGames; 0 hides
     * the badge and shows the empty-state container.
     */
    private static int badgeCount = 0;
    /**
     * Remembers which tab is selected across broadcasts: true after ActionGameListDown, false
     * after ActionActivityListDown, and used to restore that tab after a full update.
     */
    private static boolean gamesTabActive = false;
    /**
     * Lets loadGames call sendUpdate only once per process, which also stops the loop sendUpdate →
     * loadGames → sendUpdate.
     */
    private static boolean initialLoad = true;
    private static boolean refreshPending = false;
    

    @Override
    public void onReceive(final Context context, Intent intent) {
    	AppContext.getUserManager().isLoggedIn();
    	// Assigns the static field, so the last receiving context is the one later used by
    	// callbacks and static helpers.
    	this.context = context;
        final String action = intent.getAction();

        // Honeycomb and later get the layout with scrolling list views; older releases get the v2
        // layout without them, and the later code never touches list views there.
        int layout = Integer.valueOf(android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.HONEYCOMB ? R.layout.wwf_widget_layout : R.layout.wwf_widget_layout_v2; 
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layout);
        AppWidgetManager wm = AppWidgetManager.getInstance(context);
        // Falls back to 0 when the broadcast carries no single widget id, as with the tab and
        // button broadcasts built below.
        int woID = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        // Passed on to the launched activities as "OrientationId" so they can open in the widget's
        // current orientation.
        int currentOrientation = context.getResources().getConfiguration().orientation;
        
        // Every broadcast on API 11+ reloads games and re-attaches the games adapter. The data Uri
        // is the intent's own URI form, so intents for different widget ids stay distinct and are
        // not merged into one adapter.
        if(Integer.valueOf (android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.HONEYCOMB) {
    		loadGames(context);
    		wm.notifyAppWidgetViewDataChanged(woID, R.id.wwf_widget_game_list);
    		Intent svcIntent = new Intent(context, WordsWidgetRemoteGamesService.class);
    		svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, woID);
    		svcIntent.setData(Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME )));
    		remoteViews.setRemoteAdapter(woID, R.id.wwf_widget_game_list, svcIntent);
        }
        
        // ACTION_APPWIDGET_ENABLED arrives when the first instance is placed; it only logs load
        // events for the header bar and both tabs.
        if (AppWidgetManager.ACTION_APPWIDGET_ENABLED.equals(action)) {
            // Telemetry
            WordsApplication.getInstance().getTracker().trackEvent("network_widget", "header_bar", null, "load", null, null, true);
            WordsApplication.getInstance().getTracker().trackEvent("network_widget", "header_bar", "activity_tab", "load", null, null, true);
            WordsApplication.getInstance().getTracker().trackEvent("network_widget", "header_bar", "games_tab", "load", null, null, true);
        }
        else if("ActionStartGameActivity".equals(action)) {
        	WordsApplication.getInstance().getTracker().trackEvent("network_widget", "activity_feed", "start_CTA", "click", null, null, true);
        	Intent startGameIntent = new Intent(context, WordsMainMainActivity.class);
        	startGameIntent.putExtra(GamesListParameter.FromWidget.name(), true);
        	startGameIntent.putExtra("sender_id", intent.getLongExtra("FacebookId", -1));
        	startGameIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	startGameIntent.putExtra("OrientationId",  currentOrientation);
        	context.startActivity(startGameIntent);
        }
        else if("ActionCreateGameActivity".equals(action)) {
        	// Masks out the size bits of screenLayout. Extra-large screens go to the main activity
        	// with a create-game flag; every other size opens the create-games screen directly,
        	// with suggested friends hidden.
        	int screenSize = (context.getResources().getConfiguration().screenLayout &    Configuration.SCREENLAYOUT_SIZE_MASK);
        	if(screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            	Intent startGameIntent = new Intent(context, WordsMainMainActivity.class);
            	startGameIntent.putExtra(GamesListParameter.FromWidget.name(), true);
            	startGameIntent.putExtra("sender_id", intent.getLongExtra("FacebookId", -1));
            	startGameIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            	startGameIntent.putExtra("ActionCreateGameActivity",  true);
            	context.startActivity(startGameIntent);
        	}
        	else {
                Intent createGameIntent =
                    new Intent(context, WordsCreateGamesActivity.class);
                createGameIntent.putExtra("showSuggestedFriendsProvided", true);
                createGameIntent.putExtra("showSuggestedFriends", false);
                createGameIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                createGameIntent.putExtra("OrientationId",  currentOrientation);
                Log.d("WordsWidget", currentOrientation + "");
                context.startActivity(createGameIntent);    		
        	}
        }
        else if("ActionLaunchGame".equals(action)) {
            // Plain launch of the app; it is also the target of the login prompt buttons bound
            // further down.
            Intent launchGameIntent =
                new Intent(context, WordsMainActivity.class);
            launchGameIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchGameIntent);
        }
        else if("com.meldelix.words.WIDGET_NUDGE".equals(action)) {
        	WordsApplication.getInstance().getTracker().trackEvent("network_widget", "games_feed", "nudge_CTA", "click", null, null, true);
            AppContext.getGameManager().nudgeGame(intent.getLongExtra("WidgetStartGameId", 0), null);
            nudgedGames.put(intent.getLongExtra("WidgetStartGameId", -1), true);

   		 	if(Integer.valueOf (android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.HONEYCOMB) {
   		 		if(games != null && games.size() > 0) {
   		 		    Intent intentService = new Intent(context.getApplicationContext(), WordsWidgetRemoteGamesService.class);
   		 		    intentService.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, woID);
   		 		    intentService.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME )));
   		 		    remoteViews.setRemoteAdapter(woID, R.id.wwf_widget_game_list, intentService);   		 			
   		 		}
   	        	WordsApplication.getInstance().getTracker().trackEvent("network_widget", "games_feed", "nudge_CTA", "fade", null, null, true);
   	        	wm.notifyAppWidgetViewDataChanged(woID, R.id.wwf_widget_game_list);
   		 	}

        }
        else if("ActionGameListDown".equals(action)) {
        	// Selects the games tab: swaps the button backgrounds and shows the list when games
        	// exist, otherwise the empty container. The feed list ends GONE in both cases, which
        	// overrides the INVISIBLE set in the else branch.
        	int gc = getGameCount();
        	gamesTabActive = true;
            remoteViews.setInt(R.id.wwf_widget_games_button, "setBackgroundResource", R.drawable.widget_right_button_down);
           	remoteViews.setInt(R.id.wwf_widget_activity_button, "setBackgroundResource", R.drawable.widget_left_button_up);
           	if(badgeCount == 0) {
           		remoteViews.setViewVisibility(R.id.wwf_widget_badge, View.INVISIBLE);
           		remoteViews.setViewVisibility(R.id.wwf_widget_badge_count, View.INVISIBLE);          		
           	}
            if(games != null && gc > 0) {
           		remoteViews.setViewVisibility(R.id.wwf_widget_empty_container, View.GONE);
           		remoteViews.setViewVisibility(R.id.wwf_widget_game_list, View.VISIBLE); 
            }
            else {
        	    remoteViews.setViewVisibility(R.id.wwf_widget_user_feed_list, View.INVISIBLE); 
            	remoteViews.setViewVisibility(R.id.wwf_widget_empty_container, View.VISIBLE);         	
            }  
            remoteViews.setViewVisibility(R.id.wwf_widget_user_feed_list, View.GONE);         	
        }
        else if("com.meldelix.words.WIDGET_ENTER_GAME".equals(action)) {
        	// Opens a game from a list row. The activity gets the "WidgetStartGameId" extra plus a
        	// deep-link Uri naming the games-list destination, the row's "gameId" (-1 when
        	// missing) and the from-widget flag. CLEAR_TOP lets an existing instance of the
        	// activity be reused for the new launch.
        	WordsApplication.getInstance().getTracker().trackEvent("network_widget", "games_feed", "play_CTA", "click", null, null, true);
            // Intent to open a game
            Intent widgetGameIntent = new Intent(context, WordsMainMainActivity.class);
            widgetGameIntent.setAction("com.meldelix.words.WIDGET_LAUNCH");
            widgetGameIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            widgetGameIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            widgetGameIntent.putExtra("WidgetStartGameId", intent.getLongExtra("WidgetStartGameId", -1));
			Uri.Builder uriBuilder = Uri.parse("zyngawf://wwf").buildUpon();
			uriBuilder.appendQueryParameter(com.meldelix.wfframework.ui.launch.LaunchDestination.getQueryKey(),
											com.meldelix.wfframework.ui.launch.LaunchDestination.GameList.getQueryValue());
			uriBuilder.appendQueryParameter(GamesListParameter.GameId.name(),
											String.valueOf(intent.getLongExtra("gameId", -1)));
			uriBuilder.appendQueryParameter(GamesListParameter.FromWidget.name(), String.valueOf(true));
			widgetGameIntent.setData(uriBuilder.build());
            context.startActivity(widgetGameIntent);
        }
        else if("ActionActivityListDown".equals(action)) {
            // Selects the activity tab: hides the games list and its empty state, then shows the
            // feed list when it has items, otherwise the empty-activity container.
            gamesTabActive = false;
            remoteViews.setInt(R.id.wwf_widget_games_button, "setBackgroundResource", R.drawable.widget_right_button_up);
            remoteViews.setViewVisibility(R.id.wwf_widget_game_list, View.INVISIBLE);
            remoteViews.setViewVisibility(R.id.wwf_widget_empty_container, View.INVISIBLE);
            remoteViews.setInt(R.id.wwf_widget_activity_button, "setBackgroundResource", R.drawable.widget_left_button_down);
            if(activityFeed != null && activityFeed.size() > 0) {
            	if(Integer.valueOf (android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            		remoteViews.setViewVisibility(R.id.wwf_widget_user_feed_list, View.VISIBLE);
            	}
            	remoteViews.setViewVisibility(R.id.wwf_widget_empty_activity_container, View.INVISIBLE);
            }
            else {
           		if(Integer.valueOf (android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.HONEYCOMB) {
           			remoteViews.setViewVisibility(R.id.wwf_widget_user_feed_list, View.INVISIBLE);
           		}
            	remoteViews.setViewVisibility(R.id.wwf_widget_empty_activity_container, View.VISIBLE);
             }
        }
        else if(AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)){
            // curTime below is in seconds so it compares directly with lastFeedUpdate.
            games = loadGames(context);
            long curTime = System.currentTimeMillis() / 1000L;
            
            // Fetches the feed only with a Facebook connection, the feed enabled and API 11+, and
            // only when no feed exists yet or more than 1800 s have passed. Example: last fetch at
            // 1000, update at 2500 gives 1500, so no fetch; an update at 2900 gives 1900, so it
            // fetches.
            if(SessionManager.getInstance().isFacebookConnected() && !WordsConfig.isActivityFeedDisabled() && Integer.valueOf (android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.HONEYCOMB && (activityFeed == null || curTime - lastFeedUpdate > 1800)) {
            	nudgedGames = new HashMap<Long, Boolean>();
				long fetchFromDate = lastFeedUpdate;
				activityFeed = activityFeed == null ? new ArrayList<ActivityFeedItem>() : activityFeed;
				// The fetch is asynchronous. The previous fetch time goes in as the starting
				// point, and the callback prepends the new items to the existing ones.
				if (!WordsConfig.isActivityFeedDisabled() && AppContext.getUserManager().isLoggedIn()) {
					AppContext.getActivityFeedManager().fetchActivityFeed(context, lastFeedUpdate, 
						new AppModelCallback() {								
							public final void onSuccess(Object v) {
								List<ActivityFeedItem> newItems = (List<ActivityFeedItem>) v;
								// Example: 4 new items plus 20 stored items make 24. subList keeps
								// the first 15, which are the 4 new items and the first 11 stored
								// ones. sendUpdate then re-renders with the merged feed.
								lastFeedUpdate = System.currentTimeMillis() / 1000L;
								newItems.addAll(activityFeed);
								activityFeed = newItems.subList(0, Math.min(newItems.size(),  15));
								sendUpdate(context);
							}
							
    						@Override
    	    				public final void onError(AppModelErrorCode resultCode, String errorMessage) {
    							// Failures are only logged; the existing feed stays as it was.
    							errorMessage = errorMessage == null ? "No message" : errorMessage;
								Log.e("WordsWidgetProvider", errorMessage);
							}
						});					
				}
				// Set right away, before the callback runs, so updates in the next 30 minutes skip
				// the fetch even while this one is still pending or has failed.
				lastFeedUpdate = curTime;

            }
            // Send the activity feed
            if(Integer.valueOf (android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            	
	    		// Attaches both adapters for the widget id in this broadcast. The feed adapter
	    		// uses a different service from the games adapter, and each service intent gets
	    		// its own URI-form data so it is not merged with another.
	    		wm.notifyAppWidgetViewDataChanged(woID, R.id.wwf_widget_user_feed_list);
	    		Intent svcRemoteIntent = new Intent(context, WordsWidgetRemoteViewService.class);
	    		svcRemoteIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, woID);
	    		svcRemoteIntent.setData(Uri.parse(svcRemoteIntent.toUri(Intent.URI_INTENT_SCHEME )));                       
	    		remoteViews.setRemoteAdapter(woID, R.id.wwf_widget_user_feed_list, svcRemoteIntent);                              
	    		
	    		// Send the games feed
	            games = loadGames(context);
	            if(games != null) {
	        		wm.notifyAppWidgetViewDataChanged(woID, R.id.wwf_widget_game_list);
	        		Intent svcGamesIntent = new Intent(context, WordsWidgetRemoteGamesService.class);
	        		svcGamesIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, woID);
	        		svcGamesIntent.setData(Uri.parse(svcGamesIntent.toUri(Intent.URI_INTENT_SCHEME )));                       
	        		remoteViews.setRemoteAdapter(woID, R.id.wwf_widget_game_list, svcGamesIntent);                              
	            }
        		
             	wm.notifyAppWidgetViewDataChanged(woID, R.id.wwf_widget_user_feed_list);
				wm.notifyAppWidgetViewDataChanged(woID, R.id.wwf_widget_game_list);			
            }
            
            // Each broadcast below re-enters onReceive. Order matters: the activity tab is applied
            // first, then the games tab if it was selected, so the last render restores the tab
            // the user left.
            if(Integer.valueOf (android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            	
            	// Default to tab 1
            	Intent updateTab = new Intent(context, WordsWidgetProvider.class);
            	updateTab.setAction("ActionActivityListDown");
            	context.sendBroadcast(updateTab);
            	
            	// If the games tab was active, switch back to it
            	if(gamesTabActive) {
            		updateTab = new Intent(context, WordsWidgetProvider.class);
                	updateTab.setAction("ActionGameListDown");
                	context.sendBroadcast(updateTab);
            	}            	

        	}
        }
        
        // Update Badging
        if(badgeCount == 0) {
       		remoteViews.setViewVisibility(R.id.wwf_widget_badge, View.INVISIBLE);
       		remoteViews.setViewVisibility(R.id.wwf_widget_badge_count, View.INVISIBLE);          		
       	}
        
        // With no my-turn games, the empty-state text is chosen. Logged out gives a login prompt
        // and hides the feed (and the games list if empty); logged in with no games gives a
        // start-game prompt. The tab section below sets the final visibility of the container.
        if(badgeCount == 0) {
            remoteViews.setViewVisibility(R.id.wwf_widget_empty_container, View.VISIBLE);
        	remoteViews.setViewVisibility(R.id.wwf_widget_badge, View.INVISIBLE);
        	remoteViews.setViewVisibility(R.id.wwf_widget_badge_count, View.INVISIBLE);
	        if(AppContext.getUserManager().isLoggedIn() == false) { 
	        	remoteViews.setTextViewText(R.id.wwf_widget_no_games, "You are not currently logged in.");
	        	remoteViews.setTextViewText(R.id.wwf_widget_no_games_button, "Click to Login");
	       		if(Integer.valueOf (android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.HONEYCOMB) {
	       			remoteViews.setViewVisibility(R.id.wwf_widget_user_feed_list, View.INVISIBLE);
	       			if(getGameCount() == 0) {
	       				remoteViews.setViewVisibility(R.id.wwf_widget_game_list, View.INVISIBLE);	
	       			}
	       		}
	        	
	        }
	        else if(getGameCount() == 0 && Integer.valueOf (android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.HONEYCOMB) {
	        	remoteViews.setTextViewText(R.id.wwf_widget_no_games, "You have no active games.");
	        	remoteViews.setTextViewText(R.id.wwf_widget_no_games_button, "Start a New Game");
	        }
        }
        else {
        	// A non-zero badge shows the count, for example "3" when three games are waiting on
        	// the user. On an update broadcast, the games adapter is re-attached for every placed
        	// instance.
        	remoteViews.setViewVisibility(R.id.wwf_widget_badge, View.VISIBLE);
          	remoteViews.setViewVisibility(R.id.wwf_widget_badge_count, View.VISIBLE);
            WordsApplication.getInstance().getTracker().trackEvent("network_widget", "games_feed", "notif", "load", null, null, true);
        	remoteViews.setViewVisibility(R.id.wwf_widget_badge, View.VISIBLE);
        	remoteViews.setViewVisibility(R.id.wwf_widget_badge_count, View.VISIBLE);
        	
        	remoteViews.setTextViewText(R.id.wwf_widget_badge_count, "" + badgeCount);
        	ComponentName thisWidget = new ComponentName(context.getPackageName(),
                    getClass().getName());
        	
        	if(AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)){

                // Re-attaches the games adapter for each placed instance id, so every copy of the
                // widget gets the current list.
                for (int where : wm.getAppWidgetIds(thisWidget)) {
            		if(Integer.valueOf (android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            			if(games != null && games.size() > 0) {
                    		wm.notifyAppWidgetViewDataChanged(woID, R.id.wwf_widget_game_list);
                    		Intent svcRemoteGamesIntent = new Intent(context.getApplicationContext(), WordsWidgetRemoteGamesService.class);
                    		svcRemoteGamesIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, where);
                    		svcRemoteGamesIntent.setData(Uri.parse(svcRemoteGamesIntent.toUri(Intent.URI_INTENT_SCHEME )));                       
                    		remoteViews.setRemoteAdapter(where, R.id.wwf_widget_game_list, svcRemoteGamesIntent);                          		   
            			}
            		}
                }
        	}
        }
        
        
        
        // Populate Activity Feed if eligible
        if (SessionManager.getInstance().isFacebookConnected() && !WordsConfig.isActivityFeedDisabled() && Integer.valueOf (android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.HONEYCOMB) {
        	if(gamesTabActive) {
                remoteViews.setViewVisibility(R.id.wwf_widget_activity_button, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.wwf_widget_games_button, View.VISIBLE);
                remoteViews.setInt(R.id.wwf_widget_games_button, "setBackgroundResource", R.drawable.widget_right_button_down);
                remoteViews.setInt(R.id.wwf_widget_activity_button, "setBackgroundResource", R.drawable.widget_left_button_up);
            	int gc = getGameCount();
             	if(games != null && gc > 0) {
             		if(Integer.valueOf (android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.HONEYCOMB) {
             			remoteViews.setViewVisibility(R.id.wwf_widget_game_list, View.VISIBLE);
             			remoteViews.setViewVisibility(R.id.wwf_widget_user_feed_list, View.INVISIBLE);
             		}
                	remoteViews.setViewVisibility(R.id.wwf_widget_empty_container, View.INVISIBLE);
             	}
             	else {
             		if(Integer.valueOf (android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.HONEYCOMB) {
             			remoteViews.setViewVisibility(R.id.wwf_widget_game_list, View.INVISIBLE);
             			remoteViews.setViewVisibility(R.id.wwf_widget_user_feed_list, View.INVISIBLE);
             		}
             		
                	remoteViews.setViewVisibility(R.id.wwf_widget_empty_container, View.VISIBLE);
             	}

        	}
         	else {
                remoteViews.setViewVisibility(R.id.wwf_widget_activity_button, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.wwf_widget_games_button, View.VISIBLE);
           		if(activityFeed != null && activityFeed.size() > 0) {
               		if(Integer.valueOf (android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.HONEYCOMB) {
               			remoteViews.setViewVisibility(R.id.wwf_widget_user_feed_list, View.VISIBLE); 
               		}
                	remoteViews.setViewVisibility(R.id.wwf_widget_empty_activity_container, View.INVISIBLE);

           		}
           		else {
               		if(Integer.valueOf (android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.HONEYCOMB) {
               			remoteViews.setViewVisibility(R.id.wwf_widget_user_feed_list, View.INVISIBLE); 
               		}
                	remoteViews.setViewVisibility(R.id.wwf_widget_empty_activity_container, View.VISIBLE);
           		}
                remoteViews.setInt(R.id.wwf_widget_games_button, "setBackgroundResource", R.drawable.widget_right_button_up);
            	remoteViews.setViewVisibility(R.id.wwf_widget_empty_container, View.INVISIBLE);
           		if(Integer.valueOf (android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.HONEYCOMB) {
           			remoteViews.setViewVisibility(R.id.wwf_widget_user_feed_list, View.VISIBLE);
           			remoteViews.setViewVisibility(R.id.wwf_widget_game_list, View.INVISIBLE);
           		}
           		
                remoteViews.setInt(R.id.wwf_widget_activity_button, "setBackgroundResource", R.drawable.widget_left_button_down);                		
         	}
        }
        else {
        	// Without a feed there are no tabs. The no-Facebook button shows for logged-in users,
        	// and only the games list or its empty container is visible.
        	remoteViews.setViewVisibility(R.id.wwf_widget_activity_button, View.INVISIBLE);
            remoteViews.setViewVisibility(R.id.wwf_widget_games_button, View.INVISIBLE);

            if(AppContext.getUserManager().isLoggedIn() == true) 
            	remoteViews.setViewVisibility(R.id.wwf_widget_games_no_fb_button, View.VISIBLE);
    		if(Integer.valueOf (android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.HONEYCOMB) 
	       		remoteViews.setViewVisibility(R.id.wwf_widget_user_feed_list, View.INVISIBLE); 
            remoteViews.setViewVisibility(R.id.wwf_widget_empty_activity_container, View.INVISIBLE);
            if(games != null && games.size() > 0) {	
        		if(Integer.valueOf (android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.HONEYCOMB) 
        			remoteViews.setViewVisibility(R.id.wwf_widget_game_list, View.VISIBLE);
        		remoteViews.setViewVisibility(R.id.wwf_widget_empty_container, View.INVISIBLE);
            }
            else {
            	remoteViews.setViewVisibility(R.id.wwf_widget_empty_container, View.VISIBLE);
        		if(Integer.valueOf (android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.HONEYCOMB) 
        			remoteViews.setViewVisibility(R.id.wwf_widget_game_list, View.INVISIBLE);
            }
       		remoteViews.setViewVisibility(R.id.wwf_widget_activity_button, View.GONE);
        }     
                
        // Click bindings are rebuilt on every render. Each PendingIntent gets its own request code
        // (0–8) so the system keeps them separate instead of reusing one entry.
        if(Integer.valueOf (android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            Intent configIntent = new Intent(context, WordsWidgetProvider.class);
            configIntent.setAction("ActionLaunchGame");
            PendingIntent configPendingIntent = PendingIntent.getBroadcast(context, 0, configIntent, 0);
            remoteViews.setOnClickPendingIntent(R.id.wwf_logo_icon, configPendingIntent);
            
            Intent activityConfigIntent = new Intent(context, WordsWidgetProvider.class);
            activityConfigIntent.setAction("ActionActivityListDown");
            PendingIntent activityConfigPendingIntent = PendingIntent.getBroadcast(context, 1, activityConfigIntent, 0);
            remoteViews.setOnClickPendingIntent(R.id.wwf_widget_activity_button, activityConfigPendingIntent);

            Intent gamesConfigIntent = new Intent(context, WordsWidgetProvider.class);
            gamesConfigIntent.setAction("ActionGameListDown");
            PendingIntent gamesConfigPendingIntent = PendingIntent.getBroadcast(context, 2, gamesConfigIntent, 0);
            remoteViews.setOnClickPendingIntent(R.id.wwf_widget_games_button, gamesConfigPendingIntent);

            // "RefreshUserData" matches no action branch above, so a tap only re-runs the shared
            // reload and render.
            Intent intervalConfigIntent = new Intent(context, WordsWidgetProvider.class);
            intervalConfigIntent.setAction("RefreshUserData");
            PendingIntent intervalConfigPendingIntent = PendingIntent.getBroadcast(context, 3, intervalConfigIntent, 0);
            remoteViews.setOnClickPendingIntent(R.id.wwf_widget_refresh_button, intervalConfigPendingIntent);

            // The same empty-state buttons log the user in when logged out and start a new game
            // when logged in.
            Intent noGamesIntent = new Intent(context, WordsWidgetProvider.class);
            
            if(AppContext.getUserManager().isLoggedIn() == false)        
            	noGamesIntent.setAction("ActionLaunchGame");
            else
            	noGamesIntent.setAction("ActionCreateGameActivity");
            PendingIntent noGamesPendingIntent = PendingIntent.getBroadcast(context, 4, noGamesIntent, 0);
            remoteViews.setOnClickPendingIntent(R.id.wwf_widget_no_games_button, noGamesPendingIntent);

            Intent noGamesActivityIntent = new Intent(context, WordsWidgetProvider.class);
         
            if(AppContext.getUserManager().isLoggedIn() == false) 
            	noGamesActivityIntent.setAction("ActionLaunchGame");
            else
            	noGamesActivityIntent.setAction("ActionCreateGameActivity");
            	
            PendingIntent noGamesActivityPendingIntent = PendingIntent.getBroadcast(context, 5, noGamesActivityIntent, 0);
            remoteViews.setOnClickPendingIntent(R.id.wwf_widget_no_games_activity_button, noGamesActivityPendingIntent);
            
            // "ActionOpenMenuActivity" matches no branch either, so tapping the no-games text just
            // re-renders.
            Intent menuIntent = new Intent(context, WordsWidgetProvider.class);
            menuIntent.setAction("ActionOpenMenuActivity");
            PendingIntent menuPendingIntent = PendingIntent.getBroadcast(context, 6, menuIntent, 0);
            remoteViews.setOnClickPendingIntent(R.id.wwf_widget_no_games, menuPendingIntent);

            // Template for feed rows. Each row's fill-in intent is merged into it, and the result
            // is broadcast back to this provider. FLAG_UPDATE_CURRENT replaces any older
            // template's extras with these.
            Intent clickIntentTemplate = new Intent(context, WordsWidgetProvider.class);
            PendingIntent clickPendingIntentTemplate = PendingIntent.getBroadcast(context,
            			   7, clickIntentTemplate, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setPendingIntentTemplate(R.id.wwf_widget_user_feed_list, clickPendingIntentTemplate);
	        
            // Same row-click template for the games list, kept separate by request code 8.
            Intent gamesClickIntentTemplate = new Intent(context, WordsWidgetProvider.class);
            PendingIntent gamesClickPendingIntentTemplate = PendingIntent.getBroadcast(context,
            		8, gamesClickIntentTemplate, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setPendingIntentTemplate(R.id.wwf_widget_game_list, gamesClickPendingIntentTemplate);
            
    		// Re-attaches both list adapters for this broadcast's widget id, so the lists stay
    		// bound whichever action arrived.
    		wm.notifyAppWidgetViewDataChanged(woID, R.id.wwf_widget_game_list);
    		Intent svcIntentGames = new Intent(context, WordsWidgetRemoteGamesService.class);
    		svcIntentGames.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, woID);
    		svcIntentGames.setData(Uri.parse(svcIntentGames.toUri(Intent.URI_INTENT_SCHEME )));
    		remoteViews.setRemoteAdapter(woID, R.id.wwf_widget_game_list, svcIntentGames);
    		
    		wm.notifyAppWidgetViewDataChanged(woID, R.id.wwf_widget_user_feed_list);
    		Intent svcIntentActivity = new Intent(context, WordsWidgetRemoteViewService.class);
    		svcIntentActivity.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, woID);
    		svcIntentActivity.setData(Uri.parse(svcIntentActivity.toUri(Intent.URI_INTENT_SCHEME )));                       
    		remoteViews.setRemoteAdapter(woID, R.id.wwf_widget_user_feed_list, svcIntentActivity);                              

        } else {
        	// Pre-Honeycomb rendering has no lists or tabs. It shows a login prompt when logged
        	// out, otherwise the v2 container with the badge count as text.
        	remoteViews.setViewVisibility(R.id.wwf_widget_activity_button, View.INVISIBLE);
            remoteViews.setViewVisibility(R.id.wwf_widget_games_button, View.INVISIBLE);
            remoteViews.setViewVisibility(R.id.wwf_widget_empty_activity_container, View.INVISIBLE);
            remoteViews.setViewVisibility(R.id.wwf_widget_empty_container, View.INVISIBLE);
        	remoteViews.setViewVisibility(R.id.wwf_widget_badge, View.INVISIBLE);
        	remoteViews.setViewVisibility(R.id.wwf_widget_badge_count, View.INVISIBLE);
	        if(AppContext.getUserManager().isLoggedIn() == false) {
	        	remoteViews.setViewVisibility(R.id.wwf_widget_empty_container_v2, View.INVISIBLE);
	        	remoteViews.setViewVisibility(R.id.wwf_widget_empty_container, View.VISIBLE);
	        	remoteViews.setTextViewText(R.id.wwf_widget_no_games, "You are not currently logged in.");
	        	remoteViews.setTextViewText(R.id.wwf_widget_no_games_button, "Click to Login");
	  			Intent startGameIntent = new Intent(context,  WordsWidgetProvider.class);
	  			startGameIntent.setAction("ActionLaunchGame");
	            // Request code 4 with the same action matches the login button binding used on
	            // newer releases.
	            PendingIntent startGamePendingIntent = PendingIntent.getBroadcast(context, 4, startGameIntent, 0);
	            remoteViews.setOnClickPendingIntent(R.id.wwf_widget_no_games_button, startGamePendingIntent);
	
	        }
	        else {
	  			remoteViews.setViewVisibility(R.id.wwf_widget_empty_container_v2, View.VISIBLE);
	  			remoteViews.setViewVisibility(R.id.wwf_widget_empty_container, View.INVISIBLE);      
	  			remoteViews.setTextViewText(R.id.wwf_v2_badge_text, "" + badgeCount);
	        }
            // The logo and the v2 button both launch the app through the same broadcast
            // PendingIntent.
            Intent startGameIntent = new Intent(context, WordsWidgetProvider.class);
            startGameIntent.setAction("ActionLaunchGame");
            PendingIntent startGamePendingIntent = PendingIntent.getBroadcast(context, 0, startGameIntent, 0);
            remoteViews.setOnClickPendingIntent(R.id.wwf_logo_icon, startGamePendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.wwf_widget_no_games_v2_button, startGamePendingIntent);
        }        

        ComponentName thisWidget = new ComponentName(context.getPackageName(),
                getClass().getName());

        // On a full update, each placed instance gets its feed adapter (only with a Facebook
        // connection) and its games adapter when games exist. The feed list is made visible unless
        // the games tab is selected.
        if(AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)){

            for (int where : wm.getAppWidgetIds(thisWidget)) {
        		if(Integer.valueOf (android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.HONEYCOMB) {
        			wm.notifyAppWidgetViewDataChanged(where, R.id.wwf_widget_user_feed_list);
        			        			
                    if(SessionManager.getInstance().isFacebookConnected()) {
                		Intent svcRemoteViewIntent = new Intent(context.getApplicationContext(), WordsWidgetRemoteViewService.class);
                		svcRemoteViewIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, where);
                		svcRemoteViewIntent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME )));                       
                		remoteViews.setRemoteAdapter(where, R.id.wwf_widget_user_feed_list, svcRemoteViewIntent);                          		
                   		if(activityFeed.size() >= 0 && !gamesTabActive)
                   			remoteViews.setViewVisibility(R.id.wwf_widget_user_feed_list, View.VISIBLE); 
                    }
                    
        			if(games != null && games.size() > 0) {	
                		wm.notifyAppWidgetViewDataChanged(where, R.id.wwf_widget_game_list);
                		Intent svcRemoteGamesIntent = new Intent(context.getApplicationContext(), WordsWidgetRemoteGamesService.class);
                		svcRemoteGamesIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, where);
                		svcRemoteGamesIntent.setData(Uri.parse(svcRemoteGamesIntent.toUri(Intent.URI_INTENT_SCHEME )));                       
                		remoteViews.setRemoteAdapter(where, R.id.wwf_widget_game_list, svcRemoteGamesIntent);                          		   			
        			}
        		}
            }           
        }

        // The single RemoteViews is pushed to every placed instance, so all copies of the widget
        // show the same state. super.onReceive then dispatches the standard widget callbacks such
        // as onUpdate.
        wm.updateAppWidget(wm.getAppWidgetIds(thisWidget), remoteViews);
        super.onReceive(context, intent);
    }
		
    /**
     * Rebuilds the static games list from the game manager's list, sorted by SORT_ORDER, and
     * recounts badgeCount from the games where it is the user's turn. Any exception leaves an
     * empty or partly filled list and the badge count reached so far. It assigns games itself and
     * returns that same list.
     */
    private static List<GameCreateResult> loadGames(Context c) {
    	games = new ArrayList<GameCreateResult> ();
        // Get updated list of games and put it in view
        List<GameCreateResult> gameList;
        badgeCount = 0;
        try {
	        gameList = AppContext.getGameManager().getGames(0);
	        Collections.sort(gameList, GameCreateResult.SORT_ORDER);
	        for(GameCreateResult g : gameList) {
	    	    if ( g.isMyTurn() ){
	    	    	badgeCount ++;
	    	    }
	        	games.add(g);
	        }
        }
        catch (Exception E) {}
        	
        AppWidgetManager wm = AppWidgetManager.getInstance(c);
	    Intent intent = new Intent(c, WordsWidgetProvider.class);
	    intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	    int[] ids = wm.getAppWidgetIds(new ComponentName(c.getPackageName(),
	    		                       				 WordsWidgetProvider.class.getName()));
	    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
	    
	    // Only the first call after the static context is set triggers sendUpdate. sendUpdate
	    // calls loadGames again, but by then initialLoad is false, so there is no loop.
	    if(initialLoad && context != null) {
	    	initialLoad = false;
		    sendUpdate(context);
	    }
	    
    	return games;
    }
    
     
    /**
     * A negative id returns the blank tile drawable; this needs the static context, so onReceive
     * must have run first. Otherwise the profile picture is requested, and when refreshOnLoad is
     * true a loaded image triggers sendUpdate so rows can ask again. The bitmap returned is what
     * loadBitmap yields for the returned URL right now.
     */
    public static Bitmap getProfileBitmap(long fbId, final boolean refreshOnLoad) {
        Bitmap profileBitmap = null;

        if(fbId < 0) {
        	profileBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.wwf_letterblank_shadow_2);
        }
        else {
	        String profileImageUrl = SessionManager.getInstance().loadProfilePicture(fbId, false, false, new ProfileImageListener() {
				public final void onImageLoaded(long userId, Bitmap bitmap) {
					if(refreshOnLoad)
						sendUpdate(context);
					
				}
	
				public final void onImageFailed(long userId) {
				}
	        });
        
	        profileBitmap = BitmapUtils.loadBitmap(profileImageUrl, false);
        }
        return profileBitmap;
    }

    /**
     * Indexes the static list directly; callers must keep pos below getGameCount(), and games must
     * already be loaded.
     */
    public static GameCreateResult getGame(int pos) {
    	return games.get(pos);
    }
    
    /**
     * Returns 0 when games is null, which is before the first load.
     */
    public static int getGameCount() {
    	return games == null ? 0 : games.size();
    }
    
    /**
     * Indexes the feed directly; pos must be below getFeedCount(), and the feed must exist.
     */
    public static ActivityFeedItem getFeedItem(int pos) {
    	return activityFeed.get(pos);
    }
    
    /**
     * Returns 0 when activityFeed is null, which is before the first fetch.
     */
    public static int getFeedCount() {
    	return activityFeed == null ? 0 : activityFeed.size();
    }

    /**
     * Game ids never nudged, or nudged before the last feed refresh cleared the map, read as
     * false.
     */
    public static boolean isNudged(long gameId) {
    	return nudgedGames.get(gameId) == null ? false : nudgedGames.get(gameId);
    }
        
    /**
     * Adds nothing; all rendering happens in onReceive before super.onReceive dispatches here.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
            int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

	/**
	 * Does nothing without a context or with no placed instances. Otherwise it re-applies the
	 * selected tab, then broadcasts ACTION_APPWIDGET_UPDATE with all instance ids. For a logged-in
	 * user it reloads the games and broadcasts the update a second time so the fresh list and
	 * badge are rendered.
	 */
	public static void sendUpdate (Context context) {
		if(context != null) {
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, WordsWidgetProvider.class));
			if(appWidgetIds.length > 0) {
			    Intent intent = new Intent(context, WordsWidgetProvider.class);
			    intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			    // Same tab restore as the update handler: the activity tab first, then the games
			    // tab if it was last selected.
			    if(Integer.valueOf (android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			    	// Default to tab 1
			    	Intent updateTab = new Intent(context, WordsWidgetProvider.class);
			    	updateTab.setAction("ActionActivityListDown");
			    	context.sendBroadcast(updateTab);
			    	
			    	// If the games tab was active, switch back to it
			    	if(gamesTabActive) {
			    		updateTab = new Intent(context, WordsWidgetProvider.class);
			        	updateTab.setAction("ActionGameListDown");
			        	context.sendBroadcast(updateTab);
			    	}		    			      	    	
		    	}

				// Trigger an update
				AppWidgetManager wm = AppWidgetManager.getInstance(context);
				// Carries every placed instance id, so super.onReceive passes them all to
				// onUpdate.
				intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, wm.getAppWidgetIds (new ComponentName (context.getPackageName(), WordsWidgetProvider.class.getName ())));

				context.sendBroadcast(intent);
				
	            if(AppContext.getUserManager().isLoggedIn() == true) { 
	            	loadGames(context);
	                // Trigger another update for the games
					context.sendBroadcast(intent);
	            }

			}
		}
	} 
}
