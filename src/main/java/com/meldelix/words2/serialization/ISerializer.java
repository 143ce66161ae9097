/*
 * Declares how raw server JSON becomes app objects: sync and resync results for a given user id,
 * conversations and their messages, unread counts, presence, users, moves and games. Every method
 * except parseUsers declares JSONException, so callers must handle malformed input for all of them
 * except that one.
 */
package com.meldelix.words2.serialization;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.base.remoteservice.RemoteServiceResyncResult;
import com.meldelix.words2.base.remoteservice.RemoteServiceSyncResult;
import com.meldelix.words2.conversation.data.Conversation;
import com.meldelix.words2.conversation.data.Message;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserResult;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public interface ISerializer
{
    /**
     * Resync takes a JSON array of games, while sync below takes a JSON object; both take the user
     * id the results are built for.
     */
    RemoteServiceResyncResult parseResyncData(JSONArray jsonGamesRoot, long userId) throws JSONException;

    RemoteServiceSyncResult parseSyncData(JSONObject jsonObject, long userId) throws JSONException;

    Map<String, Conversation> parseConversations(JSONObject jsonConversations) throws JSONException;

    Conversation parseConversation(JSONObject jsonData) throws JSONException;

    /**
     * Takes raw text rather than a parsed JSON object, yet still declares JSONException.
     */
    Message parseConversationMessageFromZoom(String msg) throws JSONException;

    Map<Long, Integer> parseConversationUnreadCount(JSONObject jsonData) throws JSONException;

    /**
     * Returns a LongSparseArray, so keys are primitive longs rather than boxed values.
     */
    LongSparseArray<Long> parsePresence(JSONObject jsonPresence) throws JSONException;

    List<User> parseUsers(JSONArray users);

    UserResult parseUser(JSONObject userObject) throws JSONException;

    List<Move> parseMoves(JSONArray movesArray) throws JSONException;

    Move parseMove(JSONObject jsonPayload) throws JSONException;

    Game parseGame(JSONObject jsonGamesRoot, long userId) throws JSONException;
}
