/*
 * Gathers the framework's shared constants: a version number, the database name, configuration and
 * feature-flag keys, poll-timer defaults and sound IDs. Most are final, but four debug and ads
 * flags are mutable statics that any code can change at runtime.
 */
package com.meldelix.wfframework;

public class WFFrameworkConstants {
	public static final int 			 		WFFRAMEWORK_VERSION_1_00 		= 100;
	/**
	 * Defined from the framework version, so changing that constant also changes the database
	 * version, which is currently 100.
	 */
	public static final int 			 		WF_DATABASE_VERSION = WFFRAMEWORK_VERSION_1_00;
	public static final String			 		WF_DATABASE 		= "WFDatabase";

	/**
	 * Config keys are CamelCase strings, unlike the lowercase hyphenated feature keys below.
	 */
	public static final String 				    CONFIG_KEY_CURRENT_USER_ID 		= "CurrentUserId";

	/**
	 * Not final, unlike the rest, so host code can switch these on at startup; each starts false.
	 */
	public static boolean 				 		DEBUG_MODE = false;
	public static boolean 				 		RESET_DB_ON_LAUNCH = false;
	public static boolean 				 		ADS_ENABLED = false;
	public static boolean     					OFFLINE_DEBUG_MODE = false;

	/**
	 * Feature keys are compared as strings, so the value matters, not the constant name;
	 * FEATURE_KEY_EYEBALLS, for example, carries the value "observer".
	 */
	public static final String				 	FEATURE_KEY_ACCOUNT_MERGE = "account-merge";
	public static final String				 	FEATURE_KEY_EYEBALLS = "observer";
	public static final String				 	FEATURE_KEY_GREYSTRIPE_PRECACHING = "greystripe-precaching";
	public static final String					FEATURE_KEY_CLEAR_ACTIVE_REQUESTS = "clear-active-requests";
	public static final String					FEATURE_KEY_STOP_RETRIEVE_TIMER = "stop-retrieve-timer";
	public static final String					FEATURE_KEY_RETRIEVE_OOS_GAME = "retrieve-oos-games";
	public static final String				 	FEATURE_KEY_ENABLE_VIDEO_ADS = "enable-video-ads";
	public static final String				 	FEATURE_KEY_ENABLE_MULTI_SCREEN_ADS = "enable-multi-screen-ads";
	public static final String				 	FEATURE_KEY_OFFLINE_PASS_AND_PLAY = "offline-pnp";
	public static final String					FEATURE_KEY_FB_REFRESH_FRIENDS_ON_LOAD = "fb-refresh-friends-on-load";
	/**
	 * The newest-first and oldest-first sorting options are separate keys, each with its own
	 * string.
	 */
	public static final String				 	FEATURE_KEY_YOUR_TURN_NEWEST_FIRST = "your-turn-newest-first";
	public static final String				 	FEATURE_KEY_YOUR_TURN_OLDEST_FIRST = "your-turn-oldest-first";
	public static final String				 	FEATURE_KEY_GAME_OVER_OLDEST_FIRST = "game-over-oldest-first";
	public static final String				 	FEATURE_KEY_THEIR_TURN_OLDEST_FIRST = "their-turn-oldest-first";
	public static final String					FEATURE_KEY_VERIFY_USER_CONNECTION_IN_BROWSER = "verify-user-connection-in-browser";

	/**
	 * Names under which configuration values are stored and read back; changing a string stops
	 * earlier stored values from being found.
	 */
	public static final String CONFIG_KEY_SERVER_URL = "ServerUrl";
	public static final String CONFIG_KEY_LAST_SYNC = "LastSync";
	public static final String CONFIG_KEY_DB_RESET_REQUESTED = "DbReset";
	public static final String CONFIG_KEY_GAME_DB_RESET_REQUESTED = "GameDbReset";
	public static final String CONFIG_KEY_BACKGROUND_POLL_TIMER = "BackgroundPollTimer";
	public static final String CONFIG_KEY_GAME_TYPE = "GameType";
	public static final String CONFIG_KEY_SHORT_POLL_TIMER = "ShortPollTimer";
	public static final String CONFIG_KEY_LONG_POLL_TIMER = "LongPollTimer";
	public static final String CONFIG_KEY_MERGE_NOTIFICATION_TIMER = "MergeLockedNotificationTimer";
	public static final String CONFIG_KEY_GAMEWATCHER_POLL_TIMER = "GamewatcherPollTimer";
	public static final String CONFIG_KEY_MINIMUM_CLIENT_VERSION = "MinimumClientVersion";
	public static final String CONFIG_KEY_CURRENT_EULA_DATE = "CurrentEulaDate";
	public static final String CONFIG_KEY_LAST_NEWS_ID = "LastNewsID";

	/**
	 * Default values for the matching short-poll, long-poll, merge-notification and gamewatcher
	 * config keys.
	 */
	public static final long DEFAULT_SHORT_POLL_TIMER = 60;
	public static final long DEFAULT_LONG_POLL_TIMER = 120;
	public static final long DEFAULT_MERGE_NOTIFICATION_TIMER = 60;
	public static final long DEFAULT_GAMEWATCHER_POLL_TIMER = 10;
	public static final long PNP_USER_SERVER_ID = 4;

	// Sound file IDs
	public static final int SOUND_CLICK = 900;
	/**
	 * The sound IDs run in sequence from 900, in the order click, won, lost and avatar selection.
	 */
	public static final int SOUND_GAME_WON = 901;
	public static final int SOUND_GAME_LOST = 902;
	public static final int SOUND_AVATAR_SELECTION = 903;
}
