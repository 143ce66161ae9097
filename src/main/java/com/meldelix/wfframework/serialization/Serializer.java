/*
 * Turns server JSON into the app's data-model objects (users, games, moves, chat messages,
 * conversations, presence, user data) and builds the JSON request bodies the client sends back.
 * The larger parsers are built from the smaller ones: parseSyncData and parseResyncData run
 * parseGame, parseMoves/parseMove and parseChatMessages/parseChatMessage over each game, and
 * parseSyncData also calls parseUser, parseLastReadChats and parsePresence. Likewise,
 * parseConversations calls parseConversation, which uses parseConversationUnreadCount and
 * parseMessages/parseMessage. Some parsers also write shared application state while they parse:
 * parseUser can set the geo region and dispatch a badge event, and parseUserData updates the
 * client-to-server clock offset and dispatches a badge event. Most serializers wrap their fields
 * in one named outer object and turn a JSONException into an IllegalArgumentException.
 */
package com.meldelix.wfframework.serialization;

import android.annotation.SuppressLint;
import android.support.v4.util.LongSparseArray;
import android.text.Html;
import android.util.Log;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.badge.domain.BadgeEvent;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.InventoryItem;
import com.meldelix.wfframework.datamodel.LocalNotification;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.OpenChallengesData;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.datamodel.StickerMessage;
import com.meldelix.wfframework.datamodel.SuggestedFriendData;
import com.meldelix.wfframework.datamodel.TextMessage;
import com.meldelix.wfframework.datamodel.UnsupportedMessage;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.User.ChatFeatureStates;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.datamodel.UserProfileData;
import com.meldelix.wfframework.datamodel.UserResult;
import com.meldelix.wfframework.datamodel.WFRivalryStats;
import com.meldelix.wfframework.datamodel.XPromoGameType;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint warning is suppressed because dateFormat below is built without an explicit Locale, so
 * it formats with the device's default locale.
 */
@SuppressLint("SimpleDateFormat")
public class Serializer implements ISerializer {
    /**
     * One static instance shared by every caller; the trailing Z pattern letter writes and expects
     * a numeric zone offset such as +0000.
     */
    public final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");
    
    /**
     * Resolves to "Serializer" even when a subclass runs this code, because it names this class
     * literally rather than calling getClass().
     */
    private final static String logTag = Serializer.class.getSimpleName();
    
	/**
	 * Required-field guard for strings. Null is the marker for a missing value, so an empty string
	 * passes the check.
	 */
	protected void throwIfNotSet(String stringValue, String name) throws IOException {
		if (stringValue == null) {
			throw new IOException("Missing required element: " + name);
		}
	}
	
	/**
	 * Required-field guard for ints. -1 is the missing-value marker, which matches the -1
	 * fallbacks passed to optInt/optLong elsewhere in this class; a real value of -1 cannot be
	 * told apart from a missing one.
	 */
	protected void throwIfNotSet(int intValue, String name) throws IOException {
		if (intValue == -1) {
			throw new IOException("Missing required element: " + name);
		}
	}

	/**
	 * Long version of the -1 sentinel check; it pairs with optLong(key, -1) reads such as the chat
	 * message id, user id and game id.
	 */
	protected void throwIfNotSet(long longValue, String name) throws IOException {
		if (longValue == -1) {
			throw new IOException("Missing required element: " + name);
		}
	}

	/**
	 * Required-field guard for parsed dates, where null means the field was absent or could not be
	 * parsed.
	 */
	protected void throwIfNotSet(Date dateValue, String name) throws IOException {
		if (dateValue == null) {
			throw new IOException("Missing required element: " + name);
		}
	}

    /**
     * Builds one LocalNotification per array element from its alert, url and tracking category.
     * Any "action_params" object is flattened into a query string on the url. A null array gives
     * null, not an empty list, and any element that is not a JSON object makes getJSONObject
     * throw.
     */
    private static List<LocalNotification> parseLocalNotifications(JSONArray jsonArray)
            throws JSONException {
        if (jsonArray == null) {
            return null;
        }

        int len = jsonArray.length();
        // The list is pre-sized to the array length, because each element adds at most one
        // notification.
        List<LocalNotification> ret = new ArrayList<LocalNotification>(len);

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            if (jsonObject != null) {

                // optString(key) gives "" when the key is missing, so alert, url and category are
                // never null here.
                String alert = jsonObject.optString("alert");
                String url = jsonObject.optString("url");
                String category = jsonObject.optString("ztrack_notification_category");

                // handle the action_params
                JSONObject actionParams = jsonObject.optJSONObject("action_params");
                if (actionParams != null) {
                    StringBuilder sb = new StringBuilder();

                    Iterator<String> keys = actionParams.keys();
                    while(keys.hasNext())
                    {
                        Object next = keys.next();
                        // Only String values are written out. Numbers, booleans and nested objects
                        // contribute no pair, so {"count":3} adds nothing but its separator.
                        if (next instanceof String) {
                            String param = (String) next;
                            Object value = actionParams.opt(param);
                            if (value instanceof String)
                            {
                                // launch_action is passed on as launchAction
                                if ("launch_action".equals(next)) {
                                    param = "launchAction";
                                }
                                sb.append(param);
                                sb.append('=');
                                sb.append((String)value);
                            }
                        }
                        // the separator is added whenever more keys follow, even after a skipped key
                        if (keys.hasNext()) {
                            sb.append('&');
                        }
                    }

                    // append to the url
                    if (url != null && url.contains("?")) {
                        url = url + "&";
                    } else {
                        url = url + "?";
                    }
                    url = url + sb.toString();
                }

                ret.add(new LocalNotification(alert, url, category));
            }
        }

        return ret;
    }

	/**
	 * Required keys are read with get* and throw JSONException when absent: id, game_id,
	 * created_at, user_id, move_index and text. Board coordinates, promoted and board_checksum
	 * fall back to 0 through optInt. The whole object is also handed to
	 * getCustomPropertiesForMove, so a subclass can attach extra fields.
	 */
	@Override
	public Move parseMove(JSONObject moveJSONObject) throws JSONException {
		// Extract necessary fields
		long id = moveJSONObject.getLong("id");
		long gameId = moveJSONObject.getLong("game_id");
		Date createdAt = DateUtils.dateFromISO8601(moveJSONObject.getString("created_at"));
		long userId = moveJSONObject.getLong("user_id");
		int moveIndex = moveJSONObject.getInt("move_index");
		int fromX = moveJSONObject.optInt("from_x");
		int toX = moveJSONObject.optInt("to_x");
		int fromY = moveJSONObject.optInt("from_y");
		int toY = moveJSONObject.optInt("to_y");
		int promoted = moveJSONObject.optInt("promoted");
		// get("text") throws if the key is missing. An explicit JSON null becomes "", and any
		// other value becomes its text form, so a numeric 5 becomes "5".
		Object text = moveJSONObject.get("text");
		String textString = JSONObject.NULL.equals(text) 
		    ? "" : text.toString();
		int checksum = moveJSONObject.optInt("board_checksum");
		
		Move newObject = new Move(id, gameId, createdAt, userId, moveIndex, fromX,
		        toX, fromY, toY, promoted, textString, checksum, getCustomPropertiesForMove(moveJSONObject));
		return newObject;
	}
	
	/**
	 * Default implementation - return null.
	 * Override to get the framework to add some custom properties to the Move.
	 */
	public Map<String, String> getCustomPropertiesForMove(JSONObject moveJSON) throws JSONException {
        return null;
    }

	/**
	 * Nothing here is required. A missing id, user_id or game_id becomes -1, which is the sentinel
	 * throwIfNotSet checks. A missing message becomes null, a missing code becomes 0, and
	 * created_at is parsed only when the key exists, so its absence leaves the date null.
	 */
	@Override
	public ChatMessage parseChatMessage(JSONObject chatMessageJSONObject) throws JSONException {
		// Extract the appropriate fields from the request
		long id = chatMessageJSONObject.optLong("id", -1);
		String message = chatMessageJSONObject.optString("message", null);
		Date createdAt = (chatMessageJSONObject.has("created_at")) ? DateUtils.dateFromISO8601(chatMessageJSONObject.getString("created_at")) : null;
		int code = chatMessageJSONObject.optInt("code");
		long userId = chatMessageJSONObject.optLong("user_id", -1);
		long gameId = chatMessageJSONObject.optLong("game_id", -1);
		
		return new ChatMessage(id, message, userId, createdAt, code, gameId);
	}

    /**
     * Each element goes through parseUser, and only the User is kept; each result's cross-promo
     * games and local notifications are dropped. The per-user side effects of parseUser still run
     * for every element. A single bad element discards the whole list as an
     * IllegalArgumentException.
     */
    @Override
    public List<User> parseUsers(JSONArray usersJSONArray) {
        List<User> users = new ArrayList<User>();
        try {
            for (int i = 0; i < usersJSONArray.length(); i++) {
                JSONObject json = usersJSONArray.getJSONObject(i);
                UserResult u = parseUser(json);
                users.add(u.getUser());
            }
        } catch (JSONException e) {
            Log.e(logTag, "Could not parse users", e);
            throw new IllegalArgumentException("Could not parse users", e);
        }
        return users;
    }

    /**
     * Missing counts and averages become 0 and a missing name becomes "". The constructor takes
     * wins before losses, which is not the order they are read in, so keep the argument order when
     * editing.
     */
    @Override
    public WFRivalryStats parseRivalStats(JSONObject rivalObject) throws JSONException {
        int ties = rivalObject.optInt("ties");
        int losses = rivalObject.optInt("losses");
        int wins = rivalObject.optInt("wins");
        String name = rivalObject.optString("name");
        int avOpScore = rivalObject.optInt("average_game_score_opponent");
        int avUScore = rivalObject.optInt("average_game_score_user");
        return new WFRivalryStats(ties, wins, losses, avOpScore, avUScore, name);
    }
    
    /**
     * All five keys are required, and getLong/getString throw JSONException if any one is absent.
     * The keys match those that serializeProfileToJSON writes, apart from id.
     */
    @Override
    public UserProfileData parseUserProfile(JSONObject profileObject) throws JSONException {
        
        long id = profileObject.getLong("id");
        String userName = profileObject.getString("name");
        String profilePhoto = profileObject.getString("profile_photo");
        String statusMessage = profileObject.getString("status_message");
        String location = profileObject.getString("location");
        
        UserProfileData profile = 
                new UserProfileData(id, userName, profilePhoto, statusMessage, location);
        
        return profile;
    }

    /**
     * Every key is required. The "ztrack" value is stored as the third constructor argument, zid.
     */
    @Override
    public SuggestedFriendData parseSuggestedFriend(JSONObject suggestedFriendJSON) throws JSONException {
        long id = suggestedFriendJSON.getLong("gwf_id");
        long fbid = suggestedFriendJSON.getLong("fb_id");
        String zid = suggestedFriendJSON.getString("ztrack");
        String trait = suggestedFriendJSON.getString("trait");
        SuggestedFriendData suggestedFriend = 
                new SuggestedFriendData(id, fbid, zid, trait);
        return suggestedFriend;
    }
    
    /**
     * The "open_challenges" value is read as a string and parsed again, so it can arrive as JSON
     * text, and each challenge is handled the same way. Keys must be numeric:
     * {"42":{"message":"hi"}} yields (42, "hi"), but a non-numeric key throws
     * NumberFormatException, which this method does not catch. List order follows the key
     * iteration order.
     */
    @Override
    public List<OpenChallengesData> parseOpenChallenges(JSONObject openChallenges) throws JSONException {
        JSONObject challenges = new JSONObject(openChallenges.getString("open_challenges"));
        Iterator<String> keys = challenges.keys();
        List<OpenChallengesData> openChallengesArray = new ArrayList<OpenChallengesData>();
        
        while (keys.hasNext()) {
            String id = keys.next();
            long openChallengeId = Long.parseLong(id);
            JSONObject openChallenge = new JSONObject(challenges.getString(id));
            String challenge = openChallenge.getString("message");
            OpenChallengesData openChallengeElement = new OpenChallengesData(openChallengeId, challenge);
            openChallengesArray.add(openChallengeElement);
        }
        return openChallengesArray;
    }

	/**
	 * All five keys are required. The constructor order is id, fbid, name, trait, profilePic,
	 * which differs from the order the keys are read in.
	 */
	@Override
	public ReactNoTurnSuggestedFriend parseReactSuggestedFriend(
			JSONObject suggestedFriendJSON) throws JSONException {
		long id = suggestedFriendJSON.getLong("gwf_id");
        long fbid = suggestedFriendJSON.getLong("fb_id");
        String profilePic = suggestedFriendJSON.getString("profile_pic");
        String name = suggestedFriendJSON.getString("name");
        String trait = suggestedFriendJSON.getString("trait");
		ReactNoTurnSuggestedFriend suggestedFriend = new ReactNoTurnSuggestedFriend(id, fbid, name, trait, profilePic);
		return suggestedFriend;
	}

    /**
     * Null input returns null, which is how parseSyncData handles a response with no "user"
     * object. Only id and name are strictly required; everything else falls back to a sentinel or
     * is skipped. The result bundles the User with any cross-promo games and local notifications.
     * Parsing can also set the signed-in user's geo region and dispatch a badge metadata event.
     */
    @Override
    public UserResult parseUser(JSONObject userJSONObject) throws JSONException {
        
        if (userJSONObject == null) {
            return null;
        }
        
        UserResult result;
        
        // Extract required fields from user
        long id = -1;
        String login = null;
        String name = null;
        Date dateCreated = null;
        String phoneNumber = "";
        Date reactivated = null;
        Date lastActiveAt = null;
        int nonGameQueryRequained = -1;
        long facebookUID = 0;
        String facebookFeedId = null;
        String facebookInviteFeedId = null;
        String twitterInvitePostText = null;
        String twitterInvitePostLink = null;
        String twitterBragPostText = null;
        String twitterBragPostLink = null;
        String serverGameIds = null;
        String yourTurnServerGameIds = null;
        String theirTurnServerGameIds = null;
        String googlePlusUserId = null;

        long zid = -1;
        long meldelix_account_id = -1;
        int chatEnabled = 0;

        List<XPromoGameType> xpromoGames = null;
        List<LocalNotification> localNotifications = null;
        
        // Update all of this from the JSON.

        id = userJSONObject.getLong("id");
        // login falls back to "" rather than null when missing, unlike the optional string fields
        // read further down.
        login = userJSONObject.optString("login");
        name = userJSONObject.getString("name");
        dateCreated = DateUtils.dateFromISO8601(userJSONObject.optString("created_at"));

        // phone number (if any)
        Object phone = userJSONObject.opt("phone_number");
        if (JSONObject.NULL.equals(phone)) {
            phone = "";
        }
        phoneNumber = phone.toString();

        // When the user last reactivated their account
        if (userJSONObject.has("reactivated_times")) {
            reactivated = parseTimestamp(userJSONObject.getJSONObject("reactivated_times"));
        }

        // When the user was last active
        if (userJSONObject.has("last_active_at_times")) {
            lastActiveAt = parseTimestamp(userJSONObject.getJSONObject("last_active_at_times"));
        }

        // Number of active word games
        if (userJSONObject.has("active_game_counts")) {
            JSONObject activeGameCounts = userJSONObject.getJSONObject("active_game_counts");
            nonGameQueryRequained = activeGameCounts == null ? -1 : activeGameCounts.optInt("WordGame", -1);
        }

        // facebook facebookUID
        if (userJSONObject.has("fb_uid")) {
            facebookUID = userJSONObject.getLong("fb_uid");
        } else if (userJSONObject.has("fb-uid")) {
            facebookUID = userJSONObject.getLong("fb-uid");
        } else if (userJSONObject.has("fb_id")) {
            facebookUID = userJSONObject.optLong("fb_id", 0);
        }
        // The explicit null fallback means a missing key gives null here, whereas optString
        // without a fallback would give "".
        facebookFeedId = userJSONObject.optString("facebook_feed_id", null);
        facebookInviteFeedId = userJSONObject.optString("facebook_invite_feed_id", null);
        twitterInvitePostText = userJSONObject.optString("twitter_invite_post_text", null);
        twitterInvitePostLink = userJSONObject.optString("twitter_invite_post_link", null);
        twitterBragPostText = userJSONObject.optString("twitter_brag_post_text", null);
        twitterBragPostLink = userJSONObject.optString("twitter_brag_post_link", null);
        serverGameIds = userJSONObject.optString("server_game_ids", null);
        yourTurnServerGameIds = userJSONObject.optString("your_turn_server_game_ids", null);
        theirTurnServerGameIds = userJSONObject.optString("their_turn_server_game_ids", null);
        
        // google plus user id
        JSONObject accountObject = userJSONObject.optJSONObject( "google_account" );
        // The google_account object is optional, but once it is present its google_id is required,
        // and getString throws without it.
        if ( null != accountObject )
        {
        	googlePlusUserId = accountObject.getString( "google_id" );
        }
        
        
        // xpromo games
        JSONArray upsellArray = userJSONObject.optJSONArray("cross_promo_bar_items");
        // A missing or empty array leaves xpromoGames null rather than an empty list, so consumers
        // must handle null.
        if ( (upsellArray != null) && (upsellArray.length() > 0) )
        {
            xpromoGames = new ArrayList<XPromoGameType>(upsellArray.length());
            for (int i = 0; i < upsellArray.length(); i++) {
                JSONObject xpromoJSONObject = upsellArray.getJSONObject(i);
                if (xpromoJSONObject != null) {
                    // comma separated list of url schemes
                    String[] urlSchemes = null;
                    // url_scheme is a comma list with each part trimmed, so " a, b " gives
                    // ["a","b"]. A missing key gives "", which splits to a single empty entry
                    // [""].
                    String urlSchemeList = xpromoJSONObject.optString("url_scheme");
                    if (urlSchemeList != null) {
                        urlSchemes = urlSchemeList.split("[,]");
                        for (int j = 0; j < urlSchemes.length; j++) {
                            urlSchemes[j] = urlSchemes[j].trim();
                        }
                    }
                    // Only app id, title, move count, detail text, name and url schemes come from
                    // JSON. The remaining seven constructor arguments are passed as null.
                    xpromoGames.add(new XPromoGameType(xpromoJSONObject.optString("app_id"),
                            xpromoJSONObject.optString("title_text"), xpromoJSONObject.optInt("number_of_moves"),
                            xpromoJSONObject.optString("detail_text"), xpromoJSONObject.optString("name"),
                            urlSchemes, null, null, null, null, null, null, null));
                }
            }
        }        
        // local notifications
        JSONArray localNotificationArray = userJSONObject.optJSONArray("local_notification_json");
        // As with cross-promo games, an empty array leaves localNotifications null rather than an
        // empty list.
        if ( (localNotificationArray != null) && (localNotificationArray.length() > 0) )
        {
        	localNotifications = parseLocalNotifications(localNotificationArray);
        }
                
        // custom dialogs
        Object customDialogsObj = userJSONObject.opt("custom_dialogs");
        String customDialogs = null;
        
        // An absent key or JSON null leaves customDialogs null. Otherwise the text is trimmed,
        // whitespace-only text becomes null, and HTML markup is removed, so "<b>Hi</b>" becomes
        // "Hi".
        if ((customDialogsObj != null) && !JSONObject.NULL.equals(customDialogsObj)) 
        {
            // Parse the html string into text and return the string representation
            customDialogs = customDialogsObj.toString().trim();
            if (customDialogs.length() > 0)
            {
                customDialogs = Html.fromHtml(customDialogs).toString();
            }
            else
            {
                customDialogs = null;
            }
        }
    
        // Extract optional data from user
        Map<String, Object> userData = new HashMap<String, Object>();
        
        if (userJSONObject.has("eula_id")) {
            // The long value of eula_id is converted to a Date by DateUtils.dateFromLong before
            // being stored as CurrentEulaDate.
            Date agreeToEula = DateUtils.dateFromLong(
                    userJSONObject.getLong("eula_id"));
            userData.put("CurrentEulaDate", agreeToEula);
        }
        
        // The feature names are joined with commas and no trailing separator, so ["a","b","c"]
        // becomes "a,b,c" and an empty array becomes "".
        if (userJSONObject.has("enabled_client_features")) {
            
            JSONArray enabledClientFeatures = userJSONObject.getJSONArray("enabled_client_features");
            
            StringBuilder sb = new StringBuilder();
            int length = enabledClientFeatures.length();
            for(int i = 0; i < length; i++)
            {
                sb.append(enabledClientFeatures.getString(i));
                if(i != (length - 1))
                    sb.append(',');
            }
            
            userData.put("features", sb.toString());
        }
        
        if (userJSONObject.has("long_poll_timer")) {
            // The timers are stored as boxed Long values, and getLong throws if a present timer is
            // not numeric.
            userData.put("LongPollTimer", userJSONObject.getLong("long_poll_timer"));
        }
        
        if (userJSONObject.has("short_poll_timer")) {
            userData.put("ShortPollTimer", userJSONObject.getLong("short_poll_timer"));
        }

        if(userJSONObject.has("background_poll_timer"))
            userData.put("BackgroundPollTimer", userJSONObject.getLong("background_poll_timer"));
        
        if (userJSONObject.has("merge_locked_notification_timer")) {
            userData.put("MergeLockedNotificationTimer", userJSONObject.getLong("merge_locked_notification_timer"));
        }
        
        // The session token falls back to "" when missing. It is not a constructor argument, so it
        // is set on the User after construction.
        String dapiSessionToken = userJSONObject.optString("dapi_session_token");

        // Both ids fall back to -1 when missing, the same sentinel the throwIfNotSet overloads
        // check for.
        zid = userJSONObject.optLong("zid", -1);
        meldelix_account_id = userJSONObject.optLong("meldelix_account_id", -1);
        // The per-game object takes priority, and its "WordGame" entry is then required. The flat
        // "zconversations_state" key is used otherwise, with USE_GWF_CHAT's value as the fallback.
        if (userJSONObject.has("zconversations_states")) {
            JSONObject zconversationStateJSON = userJSONObject.getJSONObject("zconversations_states");
            chatEnabled = zconversationStateJSON.getInt("WordGame");
        } else {
            chatEnabled = userJSONObject.optInt("zconversations_state", ChatFeatureStates.USE_GWF_CHAT.getValue());
        }

        // Holds string-only extras under the names locale, enabled_locales, fast_mode_enabled,
        // ph_data and e_data, each added only when found.
        Map<String, String> extraInfo = new HashMap<String, String>();

        // locale
        if (userJSONObject.has("user_locales")) {
            // The per-game "user_locales" object wins over the flat "locale" key. Its "WordGame"
            // entry is required once the object is present.
            extraInfo.put("locale", userJSONObject.getJSONObject("user_locales").getString("WordGame"));
        } else if (userJSONObject.has("locale")) {
            extraInfo.put("locale", userJSONObject.getString("locale"));
        }

        // The locales the user is enabled for
        if (userJSONObject.has("user_enabled_locales")) {
            // The locale array is stored as its JSON text, so ["en","fr"] is kept as the string
            // ["en","fr"], brackets and quotes included.
            extraInfo.put("enabled_locales",
                    userJSONObject.getJSONObject("user_enabled_locales")
                            .getJSONArray("WordGame").toString());
        } else if (userJSONObject.has("enabled_locales")) {
            extraInfo.put("enabled_locales", userJSONObject.getJSONArray("enabled_locales").toString());
        }

        if (userJSONObject.has("fast_mode_enabled")) {
            // Two shapes are accepted: a plain array, or an object whose "WordGame" entry is the
            // array. optJSONArray returns null for the object form, which picks the first branch.
            JSONArray fastModeArray = userJSONObject.optJSONArray("fast_mode_enabled");
            if (fastModeArray == null) {
                extraInfo.put("fast_mode_enabled", userJSONObject.getJSONObject("fast_mode_enabled")
                        .getJSONArray("WordGame").toString());
            } else {
                extraInfo.put("fast_mode_enabled", fastModeArray.toString());
            }
        }

        // geo region IP
        if (userJSONObject.has("country_code_from_ip")) {
            // The country code is applied only when the parsed user is the signed-in user, so
            // parsing opponents leaves the preference alone. With no signed-in user,
            // UserNotFoundException is swallowed and nothing is set.
            try {
                // please, be sure the user matches
                long userId = WFApplication.getInstance().getUserCenter().getUserId();
                if (userId == id) {
                    String countryCode = userJSONObject.getString("country_code_from_ip");
                    if (countryCode != null) {
                        WFApplication.getInstance().getUserCenter().getUserPreferences().setGeoRegion(countryCode);
                    }
                }
            } catch (UserNotFoundException e) {}
        }

        if (userJSONObject.has("ph_data")) {
            extraInfo.put("ph_data", userJSONObject.getString("ph_data"));
        }

        if (userJSONObject.has("e_data")) {
            extraInfo.put("e_data", userJSONObject.getString("e_data"));
        }

        if (userJSONObject.has("latest_badges")) {
            // Builds a fresh payload for the event. putOpt leaves out latest_badges if the value
            // is not an array, and badge_count falls back to 0. The event carries this user's zid,
            // which is -1 when "zid" was absent.
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.putOpt("latest_badges", userJSONObject.optJSONArray("latest_badges"));
                jsonObject.putOpt("badge_count", userJSONObject.optInt("badge_count"));
                EventBus.getInstance().dispatchEvent(new BadgeEvent(Event.Type.BADGE_META_DATA_RECEIVED, jsonObject, zid));
            } catch (JSONException e) {
                WFApplication.getInstance().caughtException(e);
            }
        }

        // This is a positional constructor with many arguments of the same type, so each argument
        // must line up with the User signature. Note that lastActiveAt comes early while
        // reactivated comes late.
        User user = new User(id, login, name, phoneNumber, dateCreated, userData,
                lastActiveAt, facebookUID, facebookFeedId, facebookInviteFeedId,
                twitterInvitePostText, twitterInvitePostLink,
                twitterBragPostText, twitterBragPostLink, customDialogs, nonGameQueryRequained, zid,
                meldelix_account_id, googlePlusUserId, reactivated, extraInfo, serverGameIds,
                yourTurnServerGameIds, theirTurnServerGameIds, chatEnabled);
        user.setDapiSessionToken(dapiSessionToken);

        result = new UserResult(user, xpromoGames, localNotifications);
        
        return result;
    }

    /**
     * Never throws. Missing xp, level or coin become -1 and a missing locale becomes "". While
     * parsing, it can also update the application's client clock offset and dispatch a badge
     * event.
     */
    @Override
    public UserData parseUserData(JSONObject userDataJSONObject) {
        // Extract the major fields
        long xp;
        long level;
        long coin;
        String locale;
        JSONObject jsonInventoryItems;
        JSONObject jsonRecentOpponents;
        JSONObject jsonEnabledLocales;
        String comboPurchasedInventoryItems;
        
        xp = userDataJSONObject.optLong("xp", -1);
        level = userDataJSONObject.optLong("level", -1);
        coin = userDataJSONObject.optLong("coin", -1);
        locale = userDataJSONObject.optString("locale", "");
        
        jsonInventoryItems = userDataJSONObject.optJSONObject("inventory_items");
        jsonRecentOpponents = userDataJSONObject.optJSONObject("recent_opponents");
        jsonEnabledLocales = userDataJSONObject.optJSONObject("enabled_locales");
        // A comma-separated list of purchased item names, merged below with inventory_items.
        comboPurchasedInventoryItems = userDataJSONObject.optString("purchased_items", "");
        
        // Parse all of the inventory items
        List<InventoryItem> inventoryItems = new ArrayList<InventoryItem>();
        // Maps item name to its JSON details. With inventory {"a":{...}} and purchased "a, b", a
        // keeps its details and b is added with null details. Blank names from extra commas are
        // skipped by the length check. HashMap iteration sets the final item order, not the server
        // order.
        Map<String, JSONObject> jsonInventoryItemsMap = new HashMap<String, JSONObject>();
        if (jsonInventoryItems != null) {
            Iterator<String> inventoryItemKeys = jsonInventoryItems.keys();
            while (inventoryItemKeys.hasNext()) {
                String key = inventoryItemKeys.next();
                jsonInventoryItemsMap.put(key, jsonInventoryItems.optJSONObject(key));
            }
        }
        
        // Merge with the purchased items if not already included
        if (comboPurchasedInventoryItems != null) {
            String[] purchasedItemNames = comboPurchasedInventoryItems.split(",");
            for (String purchasedItemName : purchasedItemNames) {
                purchasedItemName = purchasedItemName.trim();
                if ((purchasedItemName.length() > 0)
                        && !jsonInventoryItemsMap.containsKey(purchasedItemName))
                    jsonInventoryItemsMap.put(purchasedItemName, null);
            }
        }
        
        // When there are no items, inventoryItems stays the empty list created above, never null.
        if (jsonInventoryItemsMap.size() > 0) {
            inventoryItems = new ArrayList <InventoryItem>(jsonInventoryItemsMap.size());
            Set<Map.Entry<String, JSONObject>> entrySet = jsonInventoryItemsMap.entrySet();
            for (Map.Entry<String, JSONObject> entry : entrySet) {
                inventoryItems.add(new InventoryItem(entry.getKey(), entry.getValue()));
            }
        }

        // Get the data as strings but make sure to exclude the things we already know about
        String [] extractedKeys = {
                "xp", "level", "coin", "inventory_items", "purchased_items", "recent_opponents"
        };
        Set<String> extractedUserDataSet = new HashSet<String>(Arrays.asList(extractedKeys));
        
        Map<String, String> userDataMap = new HashMap<String, String>();
        try {
            JSONArray userDataAttributes = userDataJSONObject.names();
            
            // A JSONException part-way through ends the copy silently, leaving the keys gathered
            // so far.
            for (int i = 0; i < userDataAttributes.length(); i++) {
                String key = userDataAttributes.getString(i);
                if (!extractedUserDataSet.contains(key))
                    userDataMap.put(key, userDataJSONObject.get(key).toString());
                
                // The server's current time is passed to the application, which derives the
                // client-server offset from it. The value is still copied into userDataMap as
                // well.
                if (key.equals("current_time")) { // special field to handle client to server offset
                    long serverTime = userDataJSONObject.getLong(key);
                    WFApplication.getInstance().calculateClientOffsetFromServer(serverTime);
                }
            }
        } catch (JSONException e) {
        }
        
        // Extract the recent opponents data
        Map<String, String> recentOpponentsMap = new HashMap<String, String>();
        // Each opponent entry is stored as text. A read error stops the loop silently, keeping the
        // entries read so far.
        if (jsonRecentOpponents != null) {
            try {
                JSONArray names = jsonRecentOpponents.names();
                for (int i = 0; names != null && i < names.length(); i++) {
                    recentOpponentsMap.put(names.getString(i), 
                            jsonRecentOpponents.getString(names.getString(i)));
                }
            } catch (JSONException e) {
            }
        }
        
        // The locales the user is enabled for
        Map<String, String> enabledLocalesMap = new HashMap<String, String>();
        // Built the same way as the recent opponents map, except that a read error is reported
        // through caughtException.
        if (jsonEnabledLocales != null) {
            try {
                JSONArray names = jsonEnabledLocales.names();
                for (int i = 0; names != null && i < names.length(); i++) {
                    enabledLocalesMap.put(names.getString(i), 
                            jsonEnabledLocales.getString(names.getString(i)));
                }
            } catch (JSONException e) {
                WFApplication.getInstance().caughtException(e);
            }
        }
        // If no user is signed in, getUser throws UserNotFoundException and no event is sent. That
        // error and any JSON error are both reported through caughtException rather than thrown.
        if (userDataJSONObject.has("badges")) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("badges", userDataJSONObject.optJSONArray("badges"));
                // Dispatches the user-data badge event while parsing. The event carries only the
                // badges array, for the signed-in user's account.
                EventBus.getInstance().dispatchEvent(new BadgeEvent(Event.Type.BADGE_USER_DATA_RECEIVED, jsonObject,
                        WFApplication.getInstance().getUserCenter().getUser().getMeldelixAccountId()));
            } catch (JSONException e) {
                WFApplication.getInstance().caughtException(e);
            } catch (UserNotFoundException e) {
                WFApplication.getInstance().caughtException(e);
            }
        }

        return new UserData(xp, level, coin, locale, inventoryItems, userDataMap,
                recentOpponentsMap, enabledLocalesMap);
    }
    
    @Override
    public LongSparseArray<String> parseUserAvatars(JSONObject userAvatarsJSON) {
        LongSparseArray<String> list = new LongSparseArray<String>();

        Iterator<String> keys = userAvatarsJSON.keys();
        while (keys.hasNext()) {
            Object userIDStr = keys.next();
            try {
                Long userID = Long.parseLong(userIDStr.toString());
                String userAvatarURL = userAvatarsJSON.optString(userIDStr.toString());
                list.put(userID, userAvatarURL);
            } catch (NumberFormatException e) {
            }
        }

        return list;
    }

    @Override
    public String serializeRegistrationFields(String login, String name, String password, String phoneNumber) {
        JSONObject userJSONObject = new JSONObject();
        JSONObject bodyJSONObject = new JSONObject();
        
        try {
            userJSONObject.put("login", login);
            userJSONObject.put("email", login);
            userJSONObject.put("password", password);
            userJSONObject.put("name", name);
            userJSONObject.put("phone-number", phoneNumber == null ? "" : phoneNumber);
            bodyJSONObject.put("user", userJSONObject);
        } catch (JSONException e) {
            Log.e(logTag, "Could not serialize registration fields to JSON", e);
            throw new IllegalArgumentException("Could not serialize registration fields", e);
        }
        
        return bodyJSONObject.toString();
    }

    @Override
    public String serializeLoginFieldsToJSON(String login, String password) {
        JSONObject credentialsJSONObject = new JSONObject();
        JSONObject bodyJSONObject = new JSONObject();
        
        try {
            credentialsJSONObject.put("login", login);
            credentialsJSONObject.put("password", password);
            bodyJSONObject.put("login_request", credentialsJSONObject);
        } catch (JSONException e) {
            Log.e(logTag, "Could not serialize login fields to JSON", e);
            throw new IllegalArgumentException("Could not serialize login fields", e);
        }
        
        return bodyJSONObject.toString();
    }

    @Override
    public Game parseGame(JSONObject gameJSON, long currentUserID) throws JSONException {
        
        if (gameJSON == null) {
            throw new JSONException("Could not parse null game"); 
        }
        
        long id = gameJSON.optLong("id", -1);
        Date createdAt = DateUtils.dateFromISO8601(gameJSON.optString("created_at"));
        long createUserId = gameJSON.optLong("created_by_user_id", -1);
        boolean isMatchmaking = gameJSON.optBoolean("is_matchmaking");
        boolean wasMatchmaking = gameJSON.optBoolean("was_matchmaking");
        long random_seed = gameJSON.optLong("random_seed");
        String gameData = gameJSON.optString("game_data");
        String createType = gameJSON.optString("create_type");
        
        long opponentId = -1;
        String opponentName = null;
        int gameType = 0;
        
        JSONArray userArray = gameJSON.getJSONArray("users");
        
        // The first user is fetched before the length check, so an empty users array throws
        // JSONException.
        JSONObject jsonObject = userArray.getJSONObject(0);
        JSONObject gameJSONObject = gameJSON.getJSONObject("game_data");
        String lang = Game.GameLanguage.ENGLISH.toLanguageCode();
        if (gameJSONObject.has("game_lang")) {
            lang = gameJSONObject.getString("game_lang");
        }

        // The opponent is the first user unless that user is the caller, in which case it is the
        // second. With users [7, 9] and currentUserID 7, the opponent is 9. A one-user game keeps
        // opponentId -1 and opponentName null. A second user with no id gets 0, not -1.
        if (userArray.length() > 1) {
            
            opponentId = jsonObject.optLong("id", -1);
            if (opponentId == currentUserID) {
                // If the first user is us, get the second user.
                jsonObject = userArray.getJSONObject(1);
                opponentId = jsonObject.optLong("id");
            }

            opponentName = jsonObject.optString("name");
        }
        
        Game game = new Game(id, createdAt, createUserId, opponentId, 
                opponentName, isMatchmaking, wasMatchmaking, random_seed, gameType, gameData,
                null, 0, createType, lang);
        
        return game;
    }

    @Override
    public List<Move> parseMoves(JSONArray movesJSON) throws JSONException {
        List<Move> moves = new ArrayList<Move>();
        int length = movesJSON.length();
        for (int i = 0; i < length; i++) { 
            moves.add(parseMove(movesJSON.getJSONObject(i)));
        }
        
        return moves;
    }

    @Override
    public String serializeMoveFields(int fromX, int toX, int fromY, int toY,
            int promoted, String text, long gameId, int primaryKey, int moveIndex, int boardChecksum) {

        JSONObject bodyJSONObject = new JSONObject();
        
        try {
            JSONObject moveJSONObject = new JSONObject();
            
            moveJSONObject.put("from_x", fromX);
            moveJSONObject.put("to_x", toX);
            moveJSONObject.put("from_y", fromY);
            moveJSONObject.put("to_y", toY);
            moveJSONObject.put("promoted", promoted);
            moveJSONObject.put("text", text);
            moveJSONObject.put("game_id", gameId);
            moveJSONObject.put("primary_key", primaryKey);
            moveJSONObject.put("move_index", moveIndex);
            moveJSONObject.put("board_checksum", boardChecksum);
            
            bodyJSONObject.put("move", moveJSONObject);
        } catch (JSONException e) {
            Log.e(logTag, "Could not serialize move", e);
            throw new IllegalArgumentException("Could not serializer move", e);
        }

        return bodyJSONObject.toString();
    }

    @Override
    public List<ChatMessage> parseChatMessages(
            JSONArray chatMessagesJSON) throws JSONException {
        List<ChatMessage> chatMessages = new ArrayList<ChatMessage>();
        int length = chatMessagesJSON.length();
        for (int i = 0; i < length; i++) {
            chatMessages.add(parseChatMessage(chatMessagesJSON.getJSONObject(i)));
        }
        
        return chatMessages;
    }

    @Override
    public String serializeChatMessageFields(String text, int code,
            long userId, long gameId) {
        JSONObject bodyJSONObject = new JSONObject();
        
        try {
            JSONObject chatJSONObject = new JSONObject();
            
            chatJSONObject.put("message", text);
            chatJSONObject.put("code", code);
            chatJSONObject.put("user_id", userId);
            chatJSONObject.put("game_id", gameId);
            
            bodyJSONObject.put("chat_message", chatJSONObject);
        } catch (JSONException e) {
            Log.e(logTag, "Could not serialize chat message", e);
            throw new IllegalArgumentException("Could not serialize chat message", e);
        }
        
        return bodyJSONObject.toString();
    }

    @Override
    public String serializeLogs(String logs) {
    	JSONObject log = new JSONObject();
    	JSONObject bodyJSONObject = new JSONObject();
    	try {
    		log.put("text", logs);
    		bodyJSONObject.put("log",log);
    	} catch (JSONException e) {
    		WFApplication.getInstance().caughtException(e);
    	}
    	return bodyJSONObject.toString();
    }

    @Override
    public String serializeUserFields(String login, String password,
            String name, String phoneNumber, boolean showUserOnLeaderboard) {
        JSONObject userJSONObject = new JSONObject();
        JSONObject bodyJSONObject = new JSONObject();
        
        try {
            userJSONObject.put("name", name);
            userJSONObject.put("phone-number", phoneNumber == null ? "" : phoneNumber);
            userJSONObject.put("login", login);
            userJSONObject.put("password", password);
            userJSONObject.put("leaderboard_show_user", showUserOnLeaderboard ? "1" : "0");
            
            bodyJSONObject.put("user", userJSONObject);
        } catch (JSONException e) {
            Log.e(logTag, "Could not serialize user fields to JSON", e);
            throw new IllegalArgumentException("Could not serialize user fields", e);
        }
        
        return bodyJSONObject.toString();
    }

    @Override
    public String serializeEnabledLanguages(JSONArray enabledLocales) {
        JSONObject userJSONObject = new JSONObject();
        JSONObject bodyJSONObject = new JSONObject();
        
        try {
            userJSONObject.put("enabled_locales", enabledLocales);
            bodyJSONObject.put("user", userJSONObject);
        } catch (JSONException e) {
            Log.e(logTag, "Could not serialize user fields to JSON", e);
            throw new IllegalArgumentException("Could not serialize user fields", e);
        }
        
        return bodyJSONObject.toString();
    }

    @Override
    public String serializeDefaultLanguage(String defaultLocale) {
        JSONObject userJSONObject = new JSONObject();
        JSONObject bodyJSONObject = new JSONObject();
        
        try {
            userJSONObject.put("locale", defaultLocale);
            bodyJSONObject.put("user", userJSONObject);
        } catch (JSONException e) {
            Log.e(logTag, "Could not serialize user fields to JSON", e);
            throw new IllegalArgumentException("Could not serialize user fields", e);
        }
        
        return bodyJSONObject.toString();
    }
    
	@Override
	public String serializeFTUEv3(String ftue) {
        JSONObject userJSONObject = new JSONObject();
        JSONObject bodyJSONObject = new JSONObject();
        
        try {
        	userJSONObject.put("ftue_v3_complete", ftue);
            bodyJSONObject.put("user", userJSONObject);
        } catch (JSONException e) {
            Log.e(logTag, "Could not serialize user fields to JSON", e);
            throw new IllegalArgumentException("Could not serialize user fields", e);
        }
        
        return bodyJSONObject.toString();
	}
    
    @Override
    public String serializeUserDataFields(Map<String, Object> data) {
        JSONObject dataJSONObject = new JSONObject(data);
        return dataJSONObject.toString();
    }

    @Override
    public RemoteServiceSyncResult parseSyncData(JSONObject syncDataJSONObject, long currentUserID) throws JSONException {
        List<Move> moves = new ArrayList<Move>();
        List<Game> games = new ArrayList<Game>();
        List<ChatMessage> chatMessages = new ArrayList<ChatMessage>();
        LongSparseArray<Long> lastReadChats = new LongSparseArray<Long>();
        LongSparseArray<Long> presence = null;

        // Extract the games out
        JSONArray gamesJSONArray = syncDataJSONObject.optJSONArray("games");
        if (gamesJSONArray != null && gamesJSONArray.length() > 0) {
            int length = gamesJSONArray.length();
            for (int i = 0; i < length; i++) {
                // Get a reference to this game so we can reference it
                JSONObject gameJSONObject = gamesJSONArray.getJSONObject(i);
                
                // parseGame throws on a malformed game, and that exception propagates, discarding
                // the whole sync result.
                games.add(parseGame(gameJSONObject, currentUserID));
                
                // Get any associated moves
                JSONArray movesJSONArray = gameJSONObject.optJSONArray("moves");
                if (movesJSONArray != null && movesJSONArray.length() > 0) {
                    moves.addAll(parseMoves(movesJSONArray));
                }
                // Get any associated chat messages
                JSONArray jsonArray = gameJSONObject.optJSONArray("chat_messages");
                if (jsonArray != null && jsonArray.length() > 0) {
                    chatMessages.addAll(parseChatMessages(jsonArray));
                }
            }
        }
        
        // Get user data (if there)
        List<XPromoGameType> xpromoGames = null;
        List<LocalNotification> localNotifications = null;
        User user = null;
        JSONObject userJSONObject = syncDataJSONObject.optJSONObject("user");
        // optJSONObject gives null for a missing or non-object "user", and parseUser then returns
        // null.
        UserResult result = parseUser(userJSONObject);
        if (result != null) {
            user = result.getUser();
            xpromoGames = result.getGameTypes();
            localNotifications = result.getLocalNotifications();
        }

        // get the last read chats
        if (Toybox.getFeatureManager().isActive("wwf_sync_chat")) {
            JSONObject jsonObject = syncDataJSONObject.optJSONObject("last_read_chats");
            lastReadChats = parseLastReadChats(jsonObject);
        }        
        
        try {
            // Any JSONException, for example a missing "presence_time_stamps", is swallowed. A
            // null presence therefore means absent or malformed, while an empty one means present
            // with no entries.
            presence = parsePresence(syncDataJSONObject);
        } catch (JSONException e) {
        }
        
        return new RemoteServiceSyncResult(games, moves, chatMessages, lastReadChats, user, xpromoGames, localNotifications, presence);
    }

    @Override
    public RemoteServiceResyncResult parseResyncData(JSONArray resyncDataJSONArray, long currentUserID)
            throws JSONException {
        
        List<Move> moves = new ArrayList<Move>();
        List<Game> games = new ArrayList<Game>();
        List<ChatMessage> chatMessages = new ArrayList<ChatMessage>();

        // Extract the games out
        if (resyncDataJSONArray != null && resyncDataJSONArray.length() > 0) {
            int length = resyncDataJSONArray.length();
            for (int i = 0; i < length; i++) {
                // Get a reference to this game so we can reference the moves
                JSONObject gameJSONObject = resyncDataJSONArray.getJSONObject(i);

                games.add(parseGame(gameJSONObject, currentUserID));

                // Get any associated moves
                JSONArray movesJSONArray = gameJSONObject.optJSONArray("moves");
                if (movesJSONArray != null && movesJSONArray.length() > 0) {
                    moves.addAll(parseMoves(movesJSONArray));
                }
                // Get any associated chat messages
                JSONArray jsonArray = gameJSONObject.optJSONArray("chat_messages");
                if (jsonArray != null && jsonArray.length() > 0) {
                    chatMessages.addAll(parseChatMessages(jsonArray));
                }
            }
        }
        
        // No user data in resync
        
        return new RemoteServiceResyncResult(games, moves, chatMessages);
    }

    @Override
    public String serializeLoginFacebookFieldsToJSON(String facebook_oauth_token) {
        JSONObject credentialsJSONObject = new JSONObject();
        JSONObject bodyJSONObject = new JSONObject();
        
        try {
            credentialsJSONObject.put("access_token", facebook_oauth_token);
            bodyJSONObject.put("login_request", credentialsJSONObject);
        } catch (JSONException e) {
            Log.e(logTag, "Could not serialize login fields to JSON", e);
            throw new IllegalArgumentException("Could not serialize login fields", e);
        }
        
        return bodyJSONObject.toString();
    }

    @Override
    public LongSparseArray<Long> parseGameWatchers(JSONObject watchersJSONObject) {
        LongSparseArray<Long> watchersLongSparseArray = new LongSparseArray<Long>();

        Iterator<String> keys = watchersJSONObject.keys();
        while (keys.hasNext()) {
            Object userID = keys.next();
            if (userID != null && userID instanceof String) {
                try {
                    Long key = Long.valueOf((String) userID);
                    if (!watchersJSONObject.isNull((String) userID)) {
                        Long value = watchersJSONObject.getLong((String) userID);
                        watchersLongSparseArray.put(key, value);
                    }
                } catch (Exception e) {
                }
            }
        }
        return watchersLongSparseArray;
    }
    
    @Override
    public String parseSendkey(JSONObject sendkeyJSONObject) throws JSONException {
        return sendkeyJSONObject.getString("sendkey");
    }
    
    private static Date parseTimestamp(JSONObject times) {
    	// Reads the "WordGame" entry of a per-game time object. A missing entry gives "" to
    	// DateUtils, and a null object gives null.
    	return (times == null) ? null : DateUtils.dateFromISO8601(times.optString("WordGame"));
    }

	@Override
	public LongSparseArray<Long> parsePresence(JSONObject presenceJSON) throws JSONException {
        LongSparseArray<Long> presenceList = new LongSparseArray<Long>();
        JSONObject presenceTimeStamps = presenceJSON.getJSONObject("presence_time_stamps");

        Iterator<String> keys = presenceTimeStamps.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (presenceTimeStamps.has(key)) {
                Long timeStamp = presenceTimeStamps.getLong(key);
                if (timeStamp != null) {
                    presenceList.append(Long.parseLong(key), timeStamp);
                }
            }
        }
        return presenceList;
	}
	
    @Override
    public JSONObject serializeProfileToJSON(UserProfileData profile) throws JSONException {
        JSONObject profileJSON = new JSONObject();
        
        String userName = profile.getName();
        String statusMsg = profile.getStatusMsg();
        String profilePhoto = profile.getProfilePhoto();
        String location = profile.getLocation();

        if (userName != null) {
            profileJSON.put("name", userName);
        }
        
        if (statusMsg != null) {
            profileJSON.put("status_message", statusMsg);
        }
        
        if (profilePhoto != null) {
            profileJSON.put("profile_photo", profilePhoto);
        }
        
        if (location != null) {
            profileJSON.put("location", location);
        }
        
        return profileJSON;
    }

	@Override
	public String serializeLoginGooglePlusFieldsToJSON(String accessToken) {
        JSONObject credentialsJSONObject = new JSONObject();
        JSONObject bodyJSONObject = new JSONObject();
        
        try {
            credentialsJSONObject.put("access_google_token", accessToken);
            bodyJSONObject.put("login_request", credentialsJSONObject);
        } catch (JSONException e) {
            Log.e(logTag, "Could not serialize login fields to JSON", e);
            throw new IllegalArgumentException("Could not serialize login fields", e);
        }
        
        return bodyJSONObject.toString();
	}

	@Override
	public LongSparseArray<Long> parseLastReadChats(JSONObject jsonObject) {
		LongSparseArray<Long> lastReadChats = new LongSparseArray<Long>();
		if (jsonObject != null) {
			Iterator<String> keys = jsonObject.keys();

			while (keys.hasNext()) {
				String key = keys.next();
				long timestamp = jsonObject.optLong(key);
				lastReadChats.append(Long.valueOf(key), timestamp);
			}
		}
		return lastReadChats;
	}
	
    @Override
    public Conversation parseConversation(JSONObject conversationJSONObject)
            throws JSONException {

        // conversationID, creationTime and modifiedTime are required. creator falls back to 0 when
        // missing.
        String conversationID = conversationJSONObject.getString("conversationID");
        long creator = conversationJSONObject.optLong("creator");
        String creationTime = conversationJSONObject.getString("creationTime");
        String modifiedTime = conversationJSONObject.getString("modifiedTime");

        // The times arrive as decimal seconds in text and are converted to milliseconds with
        // truncation, so "12.3456" becomes 12345.
        long creationTimeInMS = (long) (Double.valueOf(creationTime) * 1000);
        long modifiedTimeInMS = (long) (Double.valueOf(modifiedTime) * 1000);

        // We only want the unread count for the user who is signed in, so parse
        // that out if
        // that's available.
        Map<Long, Integer> unreadMap = null;
        // This object maps account ids to unread counts. When it is missing, unreadMap stays null
        // and unread stays 0.
        JSONObject jsonObject = conversationJSONObject.optJSONObject("unread");
        if (jsonObject != null) {
            unreadMap = parseConversationUnreadCount(jsonObject);
        }

        int unread = 0;
        if (unreadMap != null && unreadMap.size() > 0) {
            try {
                long currentZynGameUserID = WFApplication.getInstance()
                        .getUserCenter().getUser().getMeldelixAccountId();
                // Unread counts are keyed by meldelix_account_id, not by the conversation's creator.
                // With no signed-in user, or no entry for them, unread stays 0.
                unread = unreadMap.containsKey(currentZynGameUserID) ? unreadMap
                        .get(currentZynGameUserID) : 0;
            } catch (UserNotFoundException e) {
            }
        }

        // A missing "messages" object gives an empty list. Messages are attached to the
        // conversation after it is built.
        List<Message> messages = parseMessages(
                conversationJSONObject.optJSONObject("messages"),
                conversationID);
        Conversation conversation = new Conversation(conversationID, creator,
                creationTimeInMS, modifiedTimeInMS, unread);
        conversation.attachMessages(messages);
        return conversation;
    }
    
    @Override
    public Map<String, Conversation> parseConversations(JSONObject conversationsJSONObject)
            throws JSONException {

        Map<String, Conversation> conversations = new HashMap<String, Conversation>();

        Iterator<String> keys = conversationsJSONObject.keys();
        while (keys.hasNext()) {
            String conversationID = keys.next();
            JSONObject conversationJSONObject = conversationsJSONObject
                    .getJSONObject(conversationID);
            Conversation conversation = parseConversation(conversationJSONObject);
            if (conversation != null) {
                conversations.put(conversationID, conversation);
            }
        }
        return conversations;
    }

    private List<Message> parseMessages(JSONObject messagesJSONObject,
            String conversationID) {
        List<Message> messages = new ArrayList<Message>();
        if (messagesJSONObject != null) {
            Iterator<String> messageIDs = messagesJSONObject.keys();
            while (messageIDs.hasNext()) {
                String messageIDString = messageIDs.next();
                try {
                    JSONObject messageJSONObject = messagesJSONObject
                            .getJSONObject(messageIDString);
                    int messageID = Integer.valueOf(messageIDString);
                    Message message = parseMessage(messageJSONObject, messageID,
                            conversationID);
                    messages.add(message);
                } catch (JSONException e) {
                    WFApplication.getInstance().caughtException(e);
                }
            }
        }
        return messages;
    }

    private static Message parseMessage(JSONObject messageJSONObject,
            int messageID, String conversationID) {
        Message message = null;

        if (messageJSONObject != null) {
            long zid = messageJSONObject.optLong("zid");
            double creationTime = messageJSONObject.optDouble("creationTime");
            String text = messageJSONObject.optString("text");
            try {
                JSONObject metaJSONObject = messageJSONObject
                        .getJSONObject("meta");
                String metaType = metaJSONObject.optString("type");
                if ("plaintext".equals(metaType)) {
                    message = new TextMessage(text, messageID, conversationID,
                            zid, (long) (creationTime * 1000),
                            metaJSONObject.toString());
                } else if ("sticker".equals(metaType)) {
                    message = new StickerMessage(messageID, conversationID,
                            zid, (long) (creationTime * 1000),
                            metaJSONObject.toString());
                } else {
                    message = new UnsupportedMessage(messageID, conversationID,
                            zid, (long) (creationTime * 1000),
                            metaJSONObject.toString());
                }
            } catch (JSONException e) {
                WFApplication.getInstance().caughtException(e);
            }
        }

        return message;
    }

    @Override
    public Map<Long, Integer> parseConversationUnreadCount(
            JSONObject conversationJSONObject) throws JSONException {
        Map<Long, Integer> unreadCount = new HashMap<Long, Integer>();
        if (conversationJSONObject != null) {
            Iterator<String> zids = conversationJSONObject.keys();
            while (zids.hasNext()) {
                String zidStr = zids.next();
                int unread = conversationJSONObject.getInt(zidStr);
                unreadCount.put(Long.valueOf(zidStr), unread);
            }
        }
        return unreadCount;
    }

    @Override
    public Message parseConversationMessageFromZoom(String message) throws JSONException {
        if (message == null) {
            return null;
        }
        Message parsedMessage = null;

        try {
            JSONObject messageJSONObject = new JSONObject(message);
            Long fromZid = Long.parseLong(messageJSONObject.optString("fromzid"));
            // "msg" is read as text and parsed again, so the message arrives as a JSON-encoded
            // string inside the envelope.
            JSONObject conversationJSONObject = new JSONObject(messageJSONObject.optString("msg"));
            double creationTime = conversationJSONObject.optDouble("creationTime");
            String text = conversationJSONObject.optString("text");

            int messageID = conversationJSONObject.optInt("messageID");
            String conversationID = conversationJSONObject.optString("conversationID");

            // The type dispatch matches parseMessage: plaintext, sticker, or unsupported for
            // anything else. A missing "meta" throws JSONException, which is caught below and
            // gives null.
            JSONObject metaJSONObject = conversationJSONObject.getJSONObject("meta");
            String metaType = metaJSONObject.optString("type");
            if ("plaintext".equals(metaType)) {
                parsedMessage = new TextMessage(text, messageID, conversationID, fromZid,
                        (long) (creationTime * 1000), metaJSONObject.toString());
            } else if ("sticker".equals(metaType)) {
                parsedMessage = new StickerMessage(messageID, conversationID, fromZid,
                        (long) (creationTime * 1000), metaJSONObject.toString());
            } else {
                parsedMessage = new UnsupportedMessage(messageID, conversationID, fromZid,
                        (long) (creationTime * 1000), metaJSONObject.toString());
            }
        } catch (JSONException e) {
            // do nothing
        } catch (NumberFormatException e) {
            // do nothing
        }

        return parsedMessage;
    }
}
