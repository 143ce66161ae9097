/*
 * Converts server JSON into words2 data objects. parseSyncData and parseResyncData walk arrays of
 * games, calling parseGame for each game and parseMoves for any moves nested in it. parseSyncData
 * also reads the user through parseUser, presence through parsePresence, and custom tileset
 * metadata through the Gson. Conversations go through parseConversation and parseMessages down to
 * parseMessage, which uses the meta type to pick the message class. parseUser does more than
 * return a value: it can set the signed-in user's geo region in their preferences and dispatch a
 * badge event on the event bus. Most methods let a JSONException escape when a required key is
 * missing. The exceptions are parseMessages, which logs a bad message and skips it, and
 * parseUsers, which wraps the error in IllegalArgumentException.
 */
package com.meldelix.words2.serialization;

import android.text.Html;

import androidx.collection.LongSparseArray;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.domain.BadgeEvent;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.remoteservice.RemoteServiceResyncResult;
import com.meldelix.words2.base.remoteservice.RemoteServiceSyncResult;
import com.meldelix.words2.claimable.data.ClaimableItemMapper;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.conversation.data.Conversation;
import com.meldelix.words2.conversation.data.Message;
import com.meldelix.words2.conversation.data.StickerMessage;
import com.meldelix.words2.conversation.data.TextMessage;
import com.meldelix.words2.conversation.data.XpromoMessage;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameData;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.inventory.data.InventoryItemDatabaseEntity;
import com.meldelix.words2.inventory.data.InventoryItemsResult;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.PartialMove;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.User.ChatFeatureStates;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the server's JSON into the words2 data objects. Game data, claimable items and custom
 * tileset metadata are read through the AutoValue Gson given at construction; the rest is read
 * field by field.
 */
public class Serializer implements ISerializer
{
    /**
     * The keys of a move that become fields of the Move; every other key is kept as a custom
     * property.
     */
    private static final Set<String> MOVE_FIELD_KEYS = new HashSet<String>(Arrays.asList(
            "id", "game_id", "created_at", "user_id", "move_index", "from_x", "to_x", "from_y", "to_y",
            "text", "board_checksum", "create_win_move", "data"));

    /**
     * Used in this class only by parseUser, to announce badge metadata as it is read.
     */
    protected final EventBus eventBus;
    /**
     * Receives the exceptions from messages that parseMessages skips.
     */
    protected final ExceptionLogger exceptionLogger;
    protected final IFeatureManager featureManager;
    /**
     * Used for GameData, claimable item results and custom tileset metadata. Each org.json object
     * is first turned back into a string so that Gson can read it.
     */
    protected final Gson gson;
    /**
     * One mapper per serializer; it turns the claimable item results read by Gson into
     * ClaimableItem objects.
     */
    private final ClaimableItemMapper claimableItemMapper = new ClaimableItemMapper();

    @Inject
    public Serializer(final EventBus eventBus, final ExceptionLogger exceptionLogger, final IFeatureManager featureManager, @Named("wf_autovalue_gson") final Gson gson) {
        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;
        this.featureManager = featureManager;
        this.gson = gson;
    }

    @Override
    public RemoteServiceResyncResult parseResyncData(JSONArray jsonGamesRoot, long userId) throws JSONException
    {
        List<Game> games = new ArrayList<Game>();
        List<Move> moves = new ArrayList<Move>();
        // A null root gives an empty result rather than an error.
        if (jsonGamesRoot != null) {
            for (int i = 0; i < jsonGamesRoot.length(); i++) {
                JSONObject gameJSONObject = jsonGamesRoot.getJSONObject(i);
                // Games and moves go into two flat lists, so moves from all games end up mixed
                // together; each Move keeps its own game_id for matching.
                games.add(parseGame(gameJSONObject, userId));
                JSONArray movesJSONArray = gameJSONObject.optJSONArray("moves");
                if (movesJSONArray != null) {
                    moves.addAll(parseMoves(movesJSONArray));
                }
            }
        }
        return new RemoteServiceResyncResult(games, moves);
    }

    @Override
    public RemoteServiceSyncResult parseSyncData(JSONObject jsonObject, long userId) throws JSONException
    {
        List<Game> games = new ArrayList<Game>();
        List<Move> moves = new ArrayList<Move>();

        // Without a games array, both lists stay empty, but the user, presence and tilesets are
        // still read.
        JSONArray gamesJSONArray = jsonObject.optJSONArray("games");
        if (gamesJSONArray != null) {
            for (int i = 0; i < gamesJSONArray.length(); i++) {
                JSONObject gameJSONObject = gamesJSONArray.getJSONObject(i);
                games.add(parseGame(gameJSONObject, userId));
                JSONArray movesJSONArray = gameJSONObject.optJSONArray("moves");
                if (movesJSONArray != null) {
                    moves.addAll(parseMoves(movesJSONArray));
                }
            }
        }

        User user = null;
        List<ClaimableItem> claimableItems = null;
        String dailyDripPackageName = null;
        long xpToNextLevel = 0;
        // parseUser returns null for a missing user object. In that case user and claimableItems
        // stay null and xpToNextLevel stays 0.
        UserResult userResult = parseUser(jsonObject.optJSONObject("user"));
        if (userResult != null) {
            user = userResult.getUser();
            claimableItems = userResult.getClaimableItems();
            dailyDripPackageName = userResult.getDailyDripPackageName();
            xpToNextLevel = userResult.getXpToNextLevel();
        }

        // Without presence_time_stamps the sync carries no presence.
        LongSparseArray<Long> presence = null;
        if (jsonObject.has("presence_time_stamps")) {
            presence = parsePresence(jsonObject);
        }

        List<CustomTilesetMetaDataDatabaseModel> customTilesetMetaDatas = new ArrayList<CustomTilesetMetaDataDatabaseModel>();
        JSONArray tilesetsJSONArray = jsonObject.optJSONArray("custom_tileset_meta_data");
        if (tilesetsJSONArray != null) {
            for (int i = 0; i < tilesetsJSONArray.length(); i++) {
                // A tileset entry that is not an object makes getJSONObject throw, which ends the
                // whole sync parse.
                customTilesetMetaDatas.add(gson.fromJson(tilesetsJSONArray.getJSONObject(i).toString(), CustomTilesetMetaDataDatabaseModel.class));
            }
        }

        return new RemoteServiceSyncResult(games, moves, user, presence, claimableItems, dailyDripPackageName, xpToNextLevel, customTilesetMetaDatas);
    }

    @Override
    public Map<String, Conversation> parseConversations(JSONObject jsonConversations) throws JSONException
    {
        // The map is keyed by the outer JSON keys, not by the conversationID inside each object. A
        // conversation that throws aborts the whole map.
        Map<String, Conversation> conversations = new HashMap<String, Conversation>();
        Iterator<String> keys = jsonConversations.keys();
        while (keys.hasNext()) {
            String conversationId = keys.next();
            Conversation conversation = parseConversation(jsonConversations.getJSONObject(conversationId));
            if (conversation != null) {
                conversations.put(conversationId, conversation);
            }
        }
        return conversations;
    }

    /**
     * Times arrive as decimal seconds and are kept in milliseconds. The unread count is the signed-in
     * user's, looked up by Meldelix account id.
     */
    @Override
    public Conversation parseConversation(JSONObject jsonData) throws JSONException
    {
        // conversationID and both times are required. The times are read as strings and parsed, so
        // a non-numeric value throws NumberFormatException, which is not caught here.
        String conversationId = jsonData.getString("conversationID");
        long creator = jsonData.optLong("creator");
        // For example, "1500000000.5" becomes 1500000000500 ms; any fraction beyond the
        // millisecond is truncated by the cast.
        long creationTime = (long) (Double.valueOf(jsonData.getString("creationTime")) * 1000);
        long modifiedTime = (long) (Double.valueOf(jsonData.getString("modifiedTime")) * 1000);

        int unread = 0;
        JSONObject unreadJSONObject = jsonData.optJSONObject("unread");
        if (unreadJSONObject != null) {
            Map<Long, Integer> unreadMap = parseConversationUnreadCount(unreadJSONObject);
            try {
                // Looked up again for every conversation. When the map has no entry for this
                // account id, unread stays 0.
                long accountId = Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId();
                if (unreadMap.containsKey(accountId)) {
                    unread = unreadMap.get(accountId);
                }
            } catch (UserNotFoundException e) {
                // nobody signed in: no unread count
            }
        }

        Conversation conversation = new Conversation(conversationId, creator, creationTime, modifiedTime, unread);
        // A missing messages object gives an empty list.
        conversation.attachMessages(parseMessages(jsonData.optJSONObject("messages"), conversationId));
        return conversation;
    }

    private List<Message> parseMessages(JSONObject messagesJSONObject, String conversationId)
    {
        List<Message> messages = new ArrayList<Message>();
        if (messagesJSONObject != null) {
            Iterator<String> messageIds = messagesJSONObject.keys();
            while (messageIds.hasNext()) {
                String messageId = messageIds.next();
                // A message with bad JSON or a non-numeric id is logged and skipped, so one bad
                // message does not drop the rest of the conversation.
                try {
                    JSONObject messageJSONObject = messagesJSONObject.getJSONObject(messageId);
                    // meta is required, while text, zid and creationTime are optional. A missing
                    // creationTime gives NaN from optDouble, which the cast in parseMessage turns
                    // into 0 ms. A missing zid gives sender 0.
                    Message message = parseMessage(messageJSONObject.getJSONObject("meta"),
                            messageJSONObject.optString("text"), Integer.parseInt(messageId), conversationId,
                            messageJSONObject.optLong("zid"), messageJSONObject.optDouble("creationTime"));
                    // Unknown meta types come back as null and are left out.
                    if (message != null) {
                        messages.add(message);
                    }
                } catch (JSONException | NumberFormatException e) {
                    exceptionLogger.caughtException(e);
                }
            }
        }
        return messages;
    }

    /**
     * The meta type picks the message class; a type this app does not know gives null.
     */
    private static Message parseMessage(JSONObject meta, String text, int messageId, String conversationId,
                                        long senderId, double creationTimeSeconds)
    {
        // Scaled to milliseconds and truncated toward zero, so 12.3456 s becomes 12345 ms.
        long creationTime = (long) (creationTimeSeconds * 1000);
        String type = meta.optString("type");
        if (Message.STRING_TYPE_PLAIN_TEXT.equals(type)) {
            // Every message type keeps the raw meta JSON as a string; the sticker message is the
            // only one built without text.
            return new TextMessage(text, messageId, conversationId, senderId, creationTime, meta.toString());
        } else if (Message.STRING_TYPE_STICKER.equals(type)) {
            return new StickerMessage(messageId, conversationId, senderId, creationTime, meta.toString());
        } else if (Message.STRING_TYPE_XPROMO.equals(type)) {
            return new XpromoMessage(text, messageId, conversationId, senderId, creationTime, meta.toString());
        }
        return null;
    }

    /**
     * A Zoom message is JSON whose "msg" field is the message's own JSON text, sent by "fromzid".
     */
    @Override
    public Message parseConversationMessageFromZoom(String msg) throws JSONException
    {
        // A null input gives null, not an exception.
        if (msg == null) {
            return null;
        }
        JSONObject messageJSONObject = new JSONObject(msg);
        long fromZid;
        try {
            // A missing fromzid reads as an empty string, which fails Long.parseLong. It is
            // rethrown as JSONException so callers face only one exception type.
            fromZid = Long.parseLong(messageJSONObject.optString("fromzid"));
        } catch (NumberFormatException e) {
            throw new JSONException("No sender in Zoom message");
        }
        // msg is itself JSON text, so it is parsed a second time. If msg is missing, the empty
        // string makes the JSONObject constructor throw.
        JSONObject conversationJSONObject = new JSONObject(messageJSONObject.optString("msg"));
        // A missing messageID or creationTime gives 0, and a missing conversationID gives an empty
        // string.
        return parseMessage(conversationJSONObject.getJSONObject("meta"), conversationJSONObject.optString("text"),
                conversationJSONObject.optInt("messageID"), conversationJSONObject.optString("conversationID"),
                fromZid, conversationJSONObject.optDouble("creationTime"));
    }

    @Override
    public Map<Long, Integer> parseConversationUnreadCount(JSONObject jsonData) throws JSONException
    {
        Map<Long, Integer> unreadCount = new HashMap<Long, Integer>();
        // A null input gives an empty map.
        if (jsonData != null) {
            Iterator<String> ids = jsonData.keys();
            while (ids.hasNext()) {
                String id = ids.next();
                // Keys must be numeric ids. A non-numeric key throws NumberFormatException from
                // Long.valueOf, which is not a JSONException.
                unreadCount.put(Long.valueOf(id), jsonData.getInt(id));
            }
        }
        return unreadCount;
    }

    /**
     * Reads presence_time_stamps, user id to last online time.
     */
    @Override
    public LongSparseArray<Long> parsePresence(JSONObject jsonPresence) throws JSONException
    {
        LongSparseArray<Long> presence = new LongSparseArray<Long>();
        // Unlike the check in parseSyncData, this throws when presence_time_stamps is missing.
        JSONObject timeStamps = jsonPresence.getJSONObject("presence_time_stamps");
        Iterator<String> keys = timeStamps.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // append is fastest for keys in ascending order. For a key lower than the last one,
            // LongSparseArray falls back to an ordinary put, so JSON key order does not affect the
            // result.
            presence.append(Long.parseLong(key), timeStamps.getLong(key));
        }
        return presence;
    }

    @Override
    public List<User> parseUsers(JSONArray users)
    {
        List<User> result = new ArrayList<User>();
        try {
            for (int i = 0; i < users.length(); i++) {
                // getJSONObject throws before parseUser could see null, so getUser() always has a
                // result to read here.
                result.add(parseUser(users.getJSONObject(i)).getUser());
            }
        } catch (JSONException e) {
            // Wrapped as an unchecked exception because this method declares no checked one. One
            // bad entry drops the whole list.
            throw new IllegalArgumentException("Could not parse users", e);
        }
        return result;
    }

    @Override
    public UserResult parseUser(JSONObject userObject) throws JSONException
    {
        if (userObject == null) {
            return null;
        }

        // id and name are required and throw when missing; login defaults to an empty string.
        long id = userObject.getLong("id");
        String login = userObject.optString("login");
        String name = userObject.getString("name");
        Date createdAt = DateUtils.dateFromISO8601(userObject.optString("created_at"));
        Object phone = userObject.opt("phone_number");
        // A missing key gives null from opt, and org.json's NULL equals null, so both a missing
        // number and a JSON null become "".
        String phoneNumber = JSONObject.NULL.equals(phone) ? "" : phone.toString();

        // Per-game timestamps and counts are read from their WordGame entry.
        Date reactivated = userObject.has("reactivated_times")
                ? DateUtils.dateFromISO8601(userObject.getJSONObject("reactivated_times").optString("WordGame")) : null;
        Date lastActiveAt = userObject.has("last_active_at_times")
                ? DateUtils.dateFromISO8601(userObject.getJSONObject("last_active_at_times").optString("WordGame")) : null;
        // -1 marks a missing count, which keeps it apart from a real zero.
        int numActiveGames = userObject.has("active_game_counts")
                ? userObject.getJSONObject("active_game_counts").optInt("WordGame", -1) : -1;

        long facebookId = 0;
        // The three keys are tried in this order, so fb_uid wins when more than one is present.
        // Only fb_id falls back to 0 for a non-numeric value; the other two throw.
        if (userObject.has("fb_uid")) {
            facebookId = userObject.getLong("fb_uid");
        } else if (userObject.has("fb-uid")) {
            facebookId = userObject.getLong("fb-uid");
        } else if (userObject.has("fb_id")) {
            facebookId = userObject.optLong("fb_id", 0);
        }

        String googleId = null;
        JSONObject googleAccount = userObject.optJSONObject("google_account");
        if (googleAccount != null) {
            // A google_account object without google_id throws.
            googleId = googleAccount.getString("google_id");
        }

        // Custom dialogs arrive as HTML and are kept as their plain text.
        String customDialogs = null;
        Object customDialogsObject = userObject.opt("custom_dialogs");
        if (customDialogsObject != null && !JSONObject.NULL.equals(customDialogsObject)) {
            customDialogs = customDialogsObject.toString().trim();
            // A blank value becomes null. Otherwise the markup is stripped, so "<b>Hi</b>" becomes
            // "Hi".
            customDialogs = customDialogs.length() > 0 ? Html.fromHtml(customDialogs).toString() : null;
        }

        // Server properties, under the keys the sync managers read them by.
        Map<String, Object> serverProperties = new HashMap<String, Object>();
        if (userObject.has("eula_id")) {
            serverProperties.put("CurrentEulaDate", DateUtils.dateFromLong(userObject.getLong("eula_id")));
        }
        if (userObject.has("enabled_client_features")) {
            JSONArray features = userObject.getJSONArray("enabled_client_features");
            // Feature names are joined with commas, so ["a","b"] becomes "a,b"; an empty array
            // stores an empty string.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < features.length(); i++) {
                if (i > 0) {
                    sb.append(',');
                }
                sb.append(features.getString(i));
            }
            serverProperties.put("features", sb.toString());
        }
        if (userObject.has("long_poll_timer")) {
            serverProperties.put("LongPollTimer", userObject.getLong("long_poll_timer"));
        }
        if (userObject.has("short_poll_timer")) {
            serverProperties.put("ShortPollTimer", userObject.getLong("short_poll_timer"));
        }
        if (userObject.has("background_poll_timer")) {
            serverProperties.put("BackgroundPollTimer", userObject.getLong("background_poll_timer"));
        }
        if (userObject.has("merge_locked_notification_timer")) {
            serverProperties.put("MergeLockedNotificationTimer", userObject.getLong("merge_locked_notification_timer"));
        }

        // -1 marks a missing zid or account id.
        long zid = userObject.optLong("zid", -1);
        long meldelixAccountId = userObject.optLong("meldelix_account_id", -1);
        int chatFeatureState;
        // The per-game WordGame state wins over the flat zconversations_state. With neither key
        // present, USE_GWF_CHAT's value is used.
        if (userObject.has("zconversations_states")) {
            chatFeatureState = userObject.getJSONObject("zconversations_states").getInt("WordGame");
        } else {
            chatFeatureState = userObject.optInt("zconversations_state", ChatFeatureStates.USE_GWF_CHAT.getValue());
        }

        Map<String, String> extendedData = new HashMap<String, String>();
        // In each pair, the per-game WordGame entry takes priority over the flat key. Enabled
        // locales are stored as JSON array text.
        if (userObject.has("user_locales")) {
            extendedData.put("locale", userObject.getJSONObject("user_locales").getString("WordGame"));
        } else if (userObject.has("locale")) {
            extendedData.put("locale", userObject.getString("locale"));
        }
        if (userObject.has("user_enabled_locales")) {
            extendedData.put("enabled_locales", userObject.getJSONObject("user_enabled_locales").getJSONArray("WordGame").toString());
        } else if (userObject.has("enabled_locales")) {
            extendedData.put("enabled_locales", userObject.getJSONArray("enabled_locales").toString());
        }
        if (userObject.has("fast_mode_enabled")) {
            // fast_mode_enabled may be a flat array or an object holding a WordGame array. Either
            // way, the stored value is the array's JSON text.
            JSONArray fastModeArray = userObject.optJSONArray("fast_mode_enabled");
            extendedData.put("fast_mode_enabled", fastModeArray != null ? fastModeArray.toString()
                    : userObject.getJSONObject("fast_mode_enabled").getJSONArray("WordGame").toString());
        }
        if (userObject.has("ph_data")) {
            extendedData.put("ph_data", userObject.getString("ph_data"));
        }
        if (userObject.has("e_data")) {
            extendedData.put("e_data", userObject.getString("e_data"));
        }

        // The region from the IP is only the signed-in user's.
        if (userObject.has("country_code_from_ip")) {
            try {
                if (Words2Application.getInstance().getUserCenter().getUserId() == id) {
                    Words2Application.getInstance().getUserCenter().getUserPreferences().setGeoRegion(userObject.getString("country_code_from_ip"));
                }
            } catch (UserNotFoundException e) {
                // nobody signed in: no region to set
            }
        }

        if (userObject.has("latest_badges")) {
            // If latest_badges is present but is not an array, putOpt leaves it out and the event
            // still fires with only badge_count, which defaults to 0.
            JSONObject badgeMetaData = new JSONObject();
            badgeMetaData.putOpt("latest_badges", userObject.optJSONArray("latest_badges"));
            badgeMetaData.putOpt("badge_count", userObject.optInt("badge_count"));
            // Dispatched during parsing, before the User is built, and tagged with the account id,
            // which is -1 when missing.
            eventBus.dispatchEvent(new BadgeEvent(Event.Type.BADGE_META_DATA_RECEIVED, badgeMetaData, meldelixAccountId));
        }

        // Optional strings use optString with a null default, so missing keys stay null instead of
        // becoming "".
        User user = new User(id, login, name, phoneNumber, createdAt, serverProperties, lastActiveAt, facebookId,
                userObject.optString("facebook_feed_id", null), userObject.optString("facebook_invite_feed_id", null),
                userObject.optString("twitter_invite_post_text", null), userObject.optString("twitter_invite_post_link", null),
                userObject.optString("twitter_brag_post_text", null), userObject.optString("twitter_brag_post_link", null),
                customDialogs, numActiveGames, zid, meldelixAccountId, googleId, reactivated, extendedData,
                userObject.optString("server_game_ids", null), userObject.optString("your_turn_server_game_ids", null),
                userObject.optString("their_turn_server_game_ids", null), chatFeatureState);

        List<ClaimableItem> claimableItems = new ArrayList<ClaimableItem>();
        JSONArray claimablesJSONArray = userObject.optJSONArray("claimable_items");
        if (claimablesJSONArray != null) {
            for (int i = 0; i < claimablesJSONArray.length(); i++) {
                // Each entry is read by Gson into a ClaimableItemResult and then converted by the
                // mapper. A non-object entry throws.
                InventoryItemsResult.ClaimableItemResult itemResult = gson.fromJson(
                        claimablesJSONArray.getJSONObject(i).toString(), InventoryItemsResult.ClaimableItemResult.class);
                claimableItems.add(claimableItemMapper.tranform(itemResult));
            }
        }

        return new UserResult(user, claimableItems, userObject.optString("daily_drip_package_name", null),
                userObject.optLong("xp_to_next_level", 0));
    }

    @Override
    public List<Move> parseMoves(JSONArray movesArray) throws JSONException
    {
        List<Move> moves = new ArrayList<Move>();
        // One malformed move throws and drops the whole list.
        for (int i = 0; i < movesArray.length(); i++) {
            moves.add(parseMove(movesArray.getJSONObject(i)));
        }
        return moves;
    }

    /**
     * from_x holds the move type. The move's "data" object carries its partial moves and sticker;
     * keys that are no field of the move (points, words ...) become its custom properties.
     */
    @Override
    public Move parseMove(JSONObject jsonPayload) throws JSONException
    {
        // id, game_id, created_at, user_id and move_index are required; a missing one throws
        // JSONException.
        long moveId = jsonPayload.getLong("id");
        long gameId = jsonPayload.getLong("game_id");
        Date createdAt = DateUtils.dateFromISO8601(jsonPayload.getString("created_at"));
        long userId = jsonPayload.getLong("user_id");
        int moveIndex = jsonPayload.getInt("move_index");
        // text must be present, since get throws otherwise, but a JSON null becomes "".
        Object text = jsonPayload.get("text");
        String textString = JSONObject.NULL.equals(text) ? "" : text.toString();

        String stickerIdentifier = null;
        List<PartialMove> partialMoves = new ArrayList<PartialMove>();
        JSONObject data = jsonPayload.optJSONObject("data");
        if (data != null) {
            // The null default keeps a missing sticker as null rather than "".
            stickerIdentifier = data.optString("sticker_identifier", null);
            JSONArray partialMovesJSONArray = data.optJSONArray("partial_moves");
            if (partialMovesJSONArray != null) {
                partialMoves = parsePartialMoves(partialMovesJSONArray, gameId, moveIndex, userId);
            }
        }

        Map<String, String> customProperties = new HashMap<String, String>();
        Iterator<String> keys = jsonPayload.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Known fields and null values are skipped, and arrays are joined with commas. For
            // example, {"points": 12, "words": ["CAT","AT"]} gives points="12" and words="CAT,AT".
            if (!MOVE_FIELD_KEYS.contains(key) && !jsonPayload.isNull(key)) {
                Object value = jsonPayload.get(key);
                if (value instanceof JSONArray) {
                    JSONArray array = (JSONArray) value;
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < array.length(); i++) {
                        if (i > 0) {
                            sb.append(',');
                        }
                        sb.append(array.getString(i));
                    }
                    customProperties.put(key, sb.toString());
                } else {
                    customProperties.put(key, value.toString());
                }
            }
        }

        // Missing coordinates and board_checksum default to 0, and create_win_move defaults to
        // false.
        return new Move(moveId, gameId, createdAt, userId, moveIndex, jsonPayload.optInt("from_x"),
                jsonPayload.optInt("to_x"), jsonPayload.optInt("from_y"), jsonPayload.optInt("to_y"), textString,
                jsonPayload.optInt("board_checksum"), jsonPayload.optBoolean("create_win_move"), stickerIdentifier,
                customProperties, partialMoves);
    }

    /**
     * Partial moves as the server writes them: id, type, ts in seconds, board_checksum and the tile
     * ids in metadata. Their index is their place in the list.
     */
    private static List<PartialMove> parsePartialMoves(JSONArray partialMovesJSONArray, long gameId, int moveIndex, long userId) throws JSONException
    {
        List<PartialMove> partialMoves = new ArrayList<PartialMove>();
        for (int i = 0; i < partialMovesJSONArray.length(); i++) {
            JSONObject partialMove = partialMovesJSONArray.getJSONObject(i);
            JSONObject metaData = partialMove.optJSONObject("metadata");
            // The list position i becomes the partial move's index, so the server's order matters.
            // ts is multiplied by 1000, so a missing ts gives Date(0).
            partialMoves.add(new PartialMove(partialMove.getString("id"), gameId, moveIndex, i,
                    partialMove.optString("type"), metaData != null ? metaData.optString("tile_ids", null) : null,
                    userId, partialMove.optInt("board_checksum"), new Date(partialMove.optLong("ts") * 1000L), null));
        }
        return partialMoves;
    }

    /**
     * The opponent is the first user who is not the given user; a game with one user has none.
     */
    @Override
    public Game parseGame(JSONObject jsonGamesRoot, long userId) throws JSONException
    {
        if (jsonGamesRoot == null) {
            throw new JSONException("Could not parse null game");
        }

        // -1 marks a missing game id.
        long gameId = jsonGamesRoot.optLong("id", -1);
        JSONObject gameDataJSONObject = jsonGamesRoot.getJSONObject("game_data");
        // GameData is read by Gson. The language is read separately and defaults to English's
        // language code.
        GameData gameData = gson.fromJson(gameDataJSONObject.toString(), GameData.class);
        String locale = gameDataJSONObject.optString("game_lang", GameLanguage.ENGLISH.toLanguageCode());

        long opponentId = -1;
        String opponentName = null;
        JSONArray users = jsonGamesRoot.getJSONArray("users");
        // An empty users array throws here. With a single user, the opponent stays -1 with a null
        // name.
        JSONObject opponent = users.getJSONObject(0);
        if (users.length() > 1) {
            opponentId = opponent.optLong("id", -1);
            // If the first user is the given user, the second one is taken. For users [7, 9],
            // userId 7 gives opponent 9, while userId 9 gives opponent 7 because the first entry
            // already differs.
            if (opponentId == userId) {
                opponent = users.getJSONObject(1);
                // In this branch a missing id gives 0, not -1.
                opponentId = opponent.optLong("id");
            }
            opponentName = opponent.optString("name");
        }

        List<PartialMove> intermediateState = null;
        JSONObject intermediateStateJSON = jsonGamesRoot.optJSONObject("intermediate_state");
        if (intermediateStateJSON != null) {
            // Once intermediate_state exists, its partial_moves array is required.
            intermediateState = parsePartialMoves(intermediateStateJSON.getJSONArray("partial_moves"), gameId,
                    intermediateStateJSON.optInt("move_index"), intermediateStateJSON.optLong("user_id"));
        }

        // created_by_user_id defaults to -1, while game_version and random_seed default to 0.
        return new Game(gameId, DateUtils.dateFromISO8601(jsonGamesRoot.optString("created_at")),
                jsonGamesRoot.optLong("created_by_user_id", -1), jsonGamesRoot.optLong("game_version"),
                opponentId, opponentName, jsonGamesRoot.optBoolean("is_matchmaking"),
                jsonGamesRoot.optBoolean("was_matchmaking"), jsonGamesRoot.optLong("random_seed"), 0, gameData,
                null, 0, jsonGamesRoot.optString("create_type"), locale, intermediateState);
    }

    /**
     * The inventory object maps item keys to their count and expiry; an item without them counts
     * one and never expires.
     */
    public List<InventoryItemDatabaseEntity> parseInventoryItems(JsonObject itemsJson)
    {
        List<InventoryItemDatabaseEntity> items = new ArrayList<InventoryItemDatabaseEntity>();
        for (Map.Entry<String, JsonElement> entry : itemsJson.entrySet()) {
            long count = 1;
            Date expiry = null;
            // A value that is not an object, such as a bare number or a JSON null, keeps count 1
            // and no expiry.
            if (entry.getValue() != null && entry.getValue().isJsonObject()) {
                JsonObject item = entry.getValue().getAsJsonObject();
                // A JSON null count keeps the default of 1.
                if (item.has("count") && !item.get("count").isJsonNull()) {
                    count = item.get("count").getAsLong();
                }
                // An empty expiry string is treated like a missing one, so the item never expires.
                if (item.has("expiry") && !item.get("expiry").isJsonNull() && !item.get("expiry").getAsString().isEmpty()) {
                    expiry = DateUtils.dateFromISO8601(item.get("expiry").getAsString());
                }
            }
            items.add(new InventoryItemDatabaseEntity(entry.getKey(), count, expiry));
        }
        return items;
    }
}
