/*
 * Converts between model objects and serialized text. The parse methods turn input into users,
 * games, moves, chat messages, error strings and sync results, and the serialize methods build
 * strings from plain field values. Most parsers take a raw String, but parseUserAvatars,
 * parseUserData and parseGameWatchers take an org.json JSONObject, so callers must parse the text
 * before calling them. The game and sync parsers also take the current user's id.
 */
package com.meldelix.wfframework.serialization;

import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.WFGame;
import com.meldelix.wfframework.datamodel.WFMove;
import com.meldelix.wfframework.datamodel.WFRemoteServiceSyncResult;
import com.meldelix.wfframework.datamodel.WFUser;
import com.meldelix.wfframework.datamodel.WFUserData;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface WFSerializer {
    public WFUser parseUser(String raw);

    public List<WFUser> parseUsers(String raw);

    public Map<Long, String> parseUserAvatars(JSONObject root);

    public WFUserData parseUserData(JSONObject data);

    public WFGame parseGame(String input, long currentUserID);

    public List<WFGame> parseGames(String raw, long currentUserID);

    public Map<Long, Long> parseGameWatchers(JSONObject root);

    public List<WFMove> parseMoves(String raw);

    public WFMove parseMove(String raw);

    public List<ChatMessage> parseChatMessages(String raw);

    public ChatMessage parseChatMessage(String raw);

    public List<String> parseErrors(String raw);

    public WFRemoteServiceSyncResult parseSyncData(String raw, long currentUserID);

    public String serializeUserFields(String password, String name, String email, String password_confirmation);

    public String serializeLoginFields(String username, String password);

    public String serializeLoginFacebookFields(String accessToken);

    public String serializeRegistrationFields(String auth, String name, String email, String phone_number);

    public String serializeLogs(String logLines);

    public String serializeGameFields();

    public String serializeChatMessageFields(String message, int code, long user_id, long game_id);

    /**
     * Most arguments are ints and are not grouped by role: user_id sits between text and x2, and
     * the two checksums, boardChecksum and currentChecksum, come apart, so callers must match
     * positions with care.
     */
    public String serializeMoveFields(int x1, int y1, int boardChecksum, int moveIndex, int promoted, String text, long user_id, int x2, int y2, int currentChecksum);

}
