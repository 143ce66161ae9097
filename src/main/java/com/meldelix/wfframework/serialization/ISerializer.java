/*
 * Declares the conversion contract between org.json values and the framework's data model: parse
 * methods turn server JSON into users, profiles, games, moves, chats, conversations, challenges,
 * suggested friends and sync results, and serialize methods build request bodies. Most parse
 * methods declare JSONException, so malformed input reaches the caller as a checked exception.
 * Five of them (parseUserData, parseLastReadChats, parseGameWatchers, parseUserAvatars,
 * parseUsers) do not declare it, so an implementation has to deal with JSON errors inside those
 * methods.
 */
package com.meldelix.wfframework.serialization;

import android.support.v4.util.LongSparseArray;

import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.OpenChallengesData;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.datamodel.SuggestedFriendData;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.datamodel.UserProfileData;
import com.meldelix.wfframework.datamodel.UserResult;
import com.meldelix.wfframework.datamodel.WFRivalryStats;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public interface ISerializer {
    /**
     * JSONException is checked and not declared here, so an implementation cannot let it escape
     * this method.
     */
    public UserData parseUserData(JSONObject jsonData);
    /**
     * The values are typed Object, so one string body can carry fields of mixed types.
     */
    public String serializeUserDataFields(Map<String, Object> fields);
    public String serializeDefaultLanguage(String languageCode);
    public String serializeEnabledLanguages(JSONArray fields);

    public UserResult parseUser(JSONObject jsonUser) throws JSONException;
    public String serializeUserFields(String username, String password, String email, String ma_newsletter_opt_in, boolean sendWelcomeEmail);

    public String serializeLoginFieldsToJSON(String username, String password);
    public String serializeLoginFacebookFieldsToJSON(String accessToken);
    public String serializeLoginGooglePlusFieldsToJSON(String code);
    public String serializeFTUEv3(String ftueData);

    public String serializeRegistrationFields(String username, String password, String email, String userLocale);
    
    public List<Move> parseMoves(JSONArray movesJson) throws JSONException;
    public Move parseMove(JSONObject moveJson) throws JSONException;
    /**
     * The result is keyed by primitive long ids in a LongSparseArray, so callers look entries up
     * with get(long) and keys are not boxed.
     */
    public LongSparseArray<Long> parsePresence(JSONObject presenceJson) throws JSONException;
    public String parseSendkey(JSONObject jsonResponse) throws JSONException;
    /**
     * Sync takes one JSONObject and resync takes a JSONArray of users; both receive the local
     * user's id alongside the payload.
     */
    public RemoteServiceSyncResult parseSyncData(JSONObject jsonUser, long localUserId) throws JSONException;
    public RemoteServiceResyncResult parseResyncData(JSONArray jsonUsers, long localUserId) throws JSONException;
    public WFRivalryStats parseRivalStats(JSONObject user) throws JSONException;

    /**
     * This is the only serialize method that returns a JSONObject rather than a String, and the
     * only one declared to throw JSONException.
     */
    public JSONObject serializeProfileToJSON(UserProfileData userProfile) throws JSONException;
    public UserProfileData parseUserProfile(JSONObject jsonUser) throws JSONException;

    /**
     * Every move attribute is a primitive except selectedTiles, which arrives already encoded as a
     * String.
     */
    public String serializeMoveFields (int moveType, int swapTile, int turnScoreUndoTiles, int xPlacement, int yPlacement, String selectedTiles, long gameId, int consumed, int turnNumber, int guestVal ) ;
    public LongSparseArray<Long> parseLastReadChats(JSONObject jsonUser);
    public LongSparseArray<Long> parseGameWatchers(JSONObject jsonUser);
    public LongSparseArray<String> parseUserAvatars(JSONObject jsonUser);

    public List<User> parseUsers(JSONArray jsonUser);
    public String serializeLogs(String logs);

    /**
     * The game is built from the JSON together with a separate rootId value.
     */
    public Game parseGame(JSONObject user, long rootId) throws JSONException;
    
    public ChatMessage parseChatMessage(JSONObject jsonChatMessage) throws JSONException;
    
    public List<ChatMessage> parseChatMessages(JSONArray jsonChatMessages) throws JSONException;

    public List<OpenChallengesData> parseOpenChallenges(JSONObject jsonChallenge) throws JSONException;
    
    /**
     * The chat destination is given by chatType together with targetId and rootId.
     */
    public String serializeChatMessageFields(String message, int chatType, long targetId, long rootId);

    public Map<String, Conversation> parseConversations(JSONObject jsonConvos) throws JSONException;
    public Conversation parseConversation(JSONObject jsonConvo) throws JSONException;
    /**
     * This takes raw text rather than a parsed JSONObject, so reading that text is part of the
     * method, and bad input surfaces as JSONException.
     */
    public Message parseConversationMessageFromZoom(String jsonSnapshot) throws JSONException;
    /**
     * Unread counts come back in a boxed Map keyed by Long, unlike the LongSparseArray results
     * above.
     */
    public Map<Long, Integer> parseConversationUnreadCount(JSONObject jsonUnreadCountData) throws JSONException;
    
    public SuggestedFriendData parseSuggestedFriend(JSONObject json) throws JSONException;
    public ReactNoTurnSuggestedFriend parseReactSuggestedFriend(JSONObject json) throws JSONException;
}
