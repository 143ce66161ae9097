/*
 * Converts between the server's XML (plus a few JSON objects) and the framework's data model of
 * users, games, moves, chat messages, errors and sync results, and builds the XML or form-encoded
 * bodies for outgoing requests. Each XML parse method opens a fresh pull parser over the given
 * string and either walks a container element itself or hands the reader, positioned on an
 * element's opening tag, to a protected helper. That helper reads the one element and returns with
 * the reader on its closing tag, so the caller's loop can advance past it. Helpers report missing
 * required fields through throwIfNotSet and rethrow failures as IllegalStateException, while
 * public methods rethrow parser failures as IllegalArgumentException. Serializers write each field
 * as a child element through append into a StringWriter.
 */
package com.meldelix.wfframework.serialization;

import android.util.Log;
import android.util.Xml;

import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.WFGame;
import com.meldelix.wfframework.datamodel.WFMove;
import com.meldelix.wfframework.datamodel.WFRemoteServiceSyncResult;
import com.meldelix.wfframework.datamodel.WFUser;
import com.meldelix.wfframework.datamodel.WFUserData;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Holds no instance state besides the log tag; every method creates its own XmlPullParser or
 * XmlSerializer, so separate calls never share a parser position.
 */
public class WFDefaultSerializer implements WFSerializer {

    private static final String LOG_TAG = "WFDefaultSerializer";

    /**
     * Writes one leaf element with the empty namespace. For example, append(xml, "code", "3")
     * produces <code>3</code>, and the serializer escapes markup characters in the value.
     */
    protected void append(XmlSerializer serializer, String name, String value) throws IOException {
        serializer.startTag("", name);
        serializer.text(value);
        serializer.endTag("", name);
    }

    /**
     * The throwIfNotSet overloads treat null (references) or -1 (numbers) as "never read from the
     * XML". They throw IOException so that the parse helpers' existing IOException handlers catch
     * a missing field and rethrow it as IllegalStateException, the same as a read failure.
     */
    protected void throwIfNotSet(String value, String name) throws IOException {
        if (value == null) {
            throw new IOException("Missing required element: " + name);
        }
    }

    /**
     * Only -1 counts as unset, so 0 and other negative values pass; a move-index of 0 is accepted.
     */
    protected void throwIfNotSet(int value, String name) throws IOException {
        if (value == -1) {
            throw new IOException("Missing required element: " + name);
        }
    }

    protected void throwIfNotSet(long value, String name) throws IOException {
        if (value == -1) {
            throw new IOException("Missing required element: " + name);
        }
    }

    protected void throwIfNotSet(Date value, String name) throws IOException {
        if (value == null) {
            throw new IOException("Missing required element: " + name);
        }
    }

    //inUser must be passed as true when the user fields are not wrapped in a <user> tag,
    //for example inside <current-user>. The parser is left on the closing tag of the user.
    protected WFUser parseUser(XmlPullParser reader, boolean inUser) {
        // These server-tuning values are boxed so that null can mean "element absent". Only the
        // non-null ones are copied into the serverProperties map when the user closes.
        Long shortPollTimer = null;
        Long longPollTimer = null;
        Long backgroundPollTimer = null;
        Long mergeLockedNotificationTimer = null;
        String features = null;
        Date currentEulaDate = null;
        try {
            WFUser user = null;
            String email = null;
            String name = null;
            String phoneNumber = null;
            Date createdAt = null;
            Date gameLastActiveAt = null;
            // id starts at the -1 sentinel so that throwIfNotSet can detect a user without an id
            // element. facebookId starts at 0 and is never checked, so it is optional.
            long id = -1;
            long facebookId = 0;
            String facebookFeedId = null;
            String facebookInviteFeedId = null;

            // Parsing starts from the reader's current event instead of calling next() first, so a
            // caller can pass a reader that already sits on the user's opening tag and that tag is
            // still seen below.
            int event = reader.getEventType();

            boolean done = false;
            while (event != XmlPullParser.END_DOCUMENT && !done) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        String name_xml = reader.getName();
                        // Meeting a user tag turns on field capture whatever the inUser argument
                        // was. Until capture is on, every other start tag falls into the empty
                        // branch and is skipped.
                        if (name_xml.equalsIgnoreCase("user")) {
                            inUser = true;
                        } else if (!inUser) {
                            //do nothing
                        } else if (name_xml.equalsIgnoreCase("id")) {
                            // nextText consumes the element's text and its end tag, so the loop's
                            // next() moves beyond the field and the END_TAG case never sees
                            // closing field tags such as id. A non-numeric id makes Long.valueOf
                            // throw NumberFormatException, which neither catch block handles, so
                            // it reaches the caller unchanged.
                            id = Long.valueOf(reader.nextText());
                        } else if (name_xml.equalsIgnoreCase("email")) {
                            email = reader.nextText();
                        } else if (name_xml.equalsIgnoreCase("name")) {
                            name = reader.nextText();
                        } else if (name_xml.equalsIgnoreCase("created-at")) {
                            createdAt = DateUtils.dateFromISO8601(reader.nextText());
                        } else if (name_xml.equalsIgnoreCase("phone-number")) {
                            phoneNumber = reader.nextText();
                        } else if (name_xml.equalsIgnoreCase("eula_id")) {
                            // eula_id is read as a number and turned into a Date by DateUtils;
                            // that Date is later stored under CurrentEulaDate.
                            currentEulaDate = DateUtils.dateFromLong(Long.valueOf(reader.nextText()));
                        } else if (name_xml.equalsIgnoreCase("features")) {
                            features = reader.nextText();
                        } else if (name_xml.equalsIgnoreCase("long_poll_timer")) {
                            longPollTimer = Long.valueOf(reader.nextText());
                        } else if (name_xml.equalsIgnoreCase("short_poll_timer")) {
                            shortPollTimer = Long.valueOf(reader.nextText());
                        } else if (name_xml.equalsIgnoreCase("background_poll_timer")) {
                            backgroundPollTimer = Long.valueOf(reader.nextText());
                        } else if (name_xml.equalsIgnoreCase("merge-locked-notification-timer")) {
                            mergeLockedNotificationTimer = Long.valueOf(reader.nextText());
                        } else if (name_xml.equalsIgnoreCase("word-game-last-active-at")) {
                            gameLastActiveAt = DateUtils.dateFromISO8601(reader.nextText());
                        } else if (name_xml.equalsIgnoreCase("fb_uid")) {
                            // fb_uid and fb-uid both feed facebookId; if both appear, the one
                            // later in the document wins.
                            facebookId = Long.valueOf(reader.nextText());
                        } else if (name_xml.equalsIgnoreCase("fb-uid")) {
                            facebookId = Long.valueOf(reader.nextText());
                        } else if (name_xml.equalsIgnoreCase("facebook_feed_id")) {
                            facebookFeedId = reader.nextText();
                        } else if (name_xml.equalsIgnoreCase("facebook_invite_feed_id")) {
                            facebookInviteFeedId = reader.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String name_xml2 = reader.getName();
                        // A closing current-user also ends the user, which is what lets
                        // parseSyncData read a current-user element whose fields are not wrapped
                        // in their own user tag.
                        if (name_xml2.equalsIgnoreCase("user") || name_xml2.equalsIgnoreCase("current-user")) {
                            // A closing tag seen while capture is off is ignored, so a stray
                            // closing current-user before any user tag does not build an empty
                            // user.
                            if (inUser == true) {
                                // Only the values present in the XML become entries. For example,
                                // a user with just <long_poll_timer>30</long_poll_timer> gets the
                                // map {LongPollTimer=30}, and callers must expect the other keys
                                // to be missing.
                                Map<String, Object> serverProperties = new HashMap<String, Object>();
                                if (backgroundPollTimer != null) serverProperties.put("BackgroundPollTimer", backgroundPollTimer);
                                if (shortPollTimer != null) serverProperties.put("ShortPollTimer", shortPollTimer);
                                if (longPollTimer != null) serverProperties.put("LongPollTimer", longPollTimer);
                                if (currentEulaDate != null) serverProperties.put("CurrentEulaDate", currentEulaDate);
                                if (features != null) serverProperties.put("features", features);
                                if (mergeLockedNotificationTimer != null) serverProperties.put("MergeLockedNotificationTimer", mergeLockedNotificationTimer);

                                // id and name are the only required fields here; email, phone
                                // number and the dates may be null in the returned WFUser.
                                throwIfNotSet(id, "id");
                                throwIfNotSet(name, "name");
                                user = new WFUser(id, email, name, phoneNumber, createdAt, serverProperties, gameLastActiveAt, facebookId, facebookFeedId, facebookInviteFeedId);
                                inUser = false;
                                done = true;
                                // continue skips the reader.next() at the bottom, so the parser is
                                // left exactly on the closing tag and the loop exits through done.
                                continue;
                            }
                        }
                        break;
                    default:
                        break;
                }

                event = reader.next();
            }

            // Stays null when the document ends before any closing user or current-user tag with
            // capture on.
            return user;
        } catch (IOException e) {
            Log.e(LOG_TAG, "Could not parse user", e);
            throw new IllegalStateException("Could not parse user", e);
        } catch (XmlPullParserException e) {
            Log.e(LOG_TAG, "Could not parse user", e);
            throw new IllegalStateException("Could not parse user", e);
        }
    }

    /**
     * Reads one game element and derives its opponent from the nested users list. Any user whose
     * id differs from currentUserId becomes the opponent.
     */
    protected WFGame parseGame(XmlPullParser reader, long currentUserId) {
        try {
            WFGame game = null;
            Date createdAt = null;
            long id = -1;
            long createdByUserId = -1;
            // The opponent fields keep -1 and null when every listed user has currentUserId, or
            // when the game has no users element.
            long opponentId = -1;
            String opponentName = null;
            boolean isMatchmaking = false;
            boolean wasMatchmaking = false;
            String userName = null;
            long userId = -1;
            long randomSeed = -1;
            // The three flags track the nesting game > users > user, so that the same tag names
            // (id, name) are routed to different variables depending on depth.
            boolean inGame = false;
            boolean inUsers = false;
            boolean inUser = false;
            int event = reader.getEventType();
            boolean done = false;

            while (event != XmlPullParser.END_DOCUMENT && !done) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        String name = reader.getName();
                        // The game and users tags are matched before any depth check. inUser is
                        // tested before inGame, so a user's id and name go to userId and userName
                        // instead of overwriting the game's id.
                        if (name.equalsIgnoreCase("game")) {
                            inGame = true;
                        } else if (name.equalsIgnoreCase("users")) {
                            inUsers = true;
                        } else if (inUser) {
                            // Inside a user only name and id are read; any other user fields are
                            // ignored.
                            if (name.equalsIgnoreCase("name")) {
                                userName = reader.nextText();
                            } else if (name.equalsIgnoreCase("id")) {
                                userId = Long.valueOf(reader.nextText());
                            }
                        } else if (inUsers) {
                            // Inside users but outside a user, only a user tag matters; it opens
                            // capture of that user's name and id.
                            if (name.equalsIgnoreCase("user")) {
                                inUser = true;
                            }
                        } else if (inGame) {
                            if (name.equalsIgnoreCase("id")) {
                                id = Long.valueOf(reader.nextText());
                            } else if (name.equalsIgnoreCase("created-by-user-id")) {
                                createdByUserId = Long.valueOf(reader.nextText());
                            } else if (name.equalsIgnoreCase("is-matchmaking")) {
                                // Boolean flags compare the text with "true" ignoring case. Any
                                // other text, including "1" or an empty string, yields false.
                                isMatchmaking = reader.nextText().equalsIgnoreCase(Boolean.TRUE.toString());
                            } else if (name.equalsIgnoreCase("created-at")) {
                                createdAt = DateUtils.dateFromISO8601(reader.nextText());
                            } else if (name.equalsIgnoreCase("random-seed")) {
                                randomSeed = Long.valueOf(reader.nextText());
                            } else if (name.equalsIgnoreCase("was-matchmaking")) {
                                wasMatchmaking = reader.nextText().equalsIgnoreCase(Boolean.TRUE.toString());
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String name_xml = reader.getName();
                        if (name_xml.equalsIgnoreCase("game") && inGame == true) {
                            // id, created-by-user-id and created-at are required. random-seed is
                            // not checked and stays -1 when absent.
                            throwIfNotSet(id, "id");
                            throwIfNotSet(createdByUserId, "created-by-user-id");
                            throwIfNotSet(createdAt, "created-at");

                            game = new WFGame(id, createdAt, createdByUserId, opponentId, opponentName, isMatchmaking, wasMatchmaking, randomSeed);

                            inGame = false;
                            done = true;
                            // Leaves the reader on the closing game tag so that parseGames' loop
                            // can step past it with its own next().
                            continue;
                        } else if (name_xml.equalsIgnoreCase("users") && inUsers == true) {
                            inUsers = false;
                        } else if (name_xml.equalsIgnoreCase("user") && inUser == true) {
                            // The check runs at every closing user tag, so with several users the
                            // last one not equal to currentUserId wins. For example, with
                            // currentUserId 5 and users 5 then 9, the opponent becomes 9 with that
                            // user's name.
                            inUser = false;
                            if (userId != currentUserId) {
                                opponentName = userName;
                                opponentId = userId;
                            }
                        }
                        break;
                    default:
                        break;
                }

                event = reader.next();
            }

            return game;
        } catch (IOException e) {
            Log.e(LOG_TAG, "Could not parse game", e);
            throw new IllegalStateException("Could not parse game", e);
        } catch (XmlPullParserException e) {
            Log.e(LOG_TAG, "Could not parse game", e);
            throw new IllegalStateException("Could not parse game", e);
        }
    }

    /**
     * Reads one move element with the same conventions as parseUser. inMove lets a caller whose
     * reader already sits inside a move skip waiting for the move tag, although a move start tag
     * sets it anyway.
     */
    protected WFMove parseMove(XmlPullParser reader, boolean inMove) {
        try {
            WFMove move = null;
            String text = null;
            long id = -1;
            long gameId = -1;
            Date createdAt = null;
            long userId = -1;
            // moveIndex uses -1 as its sentinel, so the int overload of throwIfNotSet can reject a
            // move without a move-index.
            int moveIndex = -1;
            // Coordinates, promoted and boardChecksum default to 0 and are optional.
            int fromX = 0;
            int toX = 0;
            int fromY = 0;
            int toY = 0;
            int promoted = 0;
            int boardChecksum = 0;
            int event = reader.getEventType();
            boolean done = false;

            while (event != XmlPullParser.END_DOCUMENT && !done) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        String name_xml = reader.getName();
                        if (name_xml.equalsIgnoreCase("move")) {
                            inMove = true;
                        } else if (!inMove) {
                            //do nothing
                        } else if (name_xml.equalsIgnoreCase("id")) {
                            id = Long.valueOf(reader.nextText());
                        } else if (name_xml.equalsIgnoreCase("game-id")) {
                            gameId = Long.valueOf(reader.nextText());
                        } else if (name_xml.equalsIgnoreCase("created-at")) {
                            createdAt = DateUtils.dateFromISO8601(reader.nextText());
                        } else if (name_xml.equalsIgnoreCase("user-id")) {
                            userId = Long.valueOf(reader.nextText());
                        } else if (name_xml.equalsIgnoreCase("move-index")) {
                            moveIndex = Integer.valueOf(reader.nextText());
                        } else if (name_xml.equalsIgnoreCase("from-x")) {
                            // Board coordinates fall back to 0 instead of failing the whole move.
                            // For example, <from-x></from-x> makes Integer.valueOf("") throw
                            // NumberFormatException, which is caught, and fromX becomes 0.
                            try {
                                fromX = Integer.valueOf(reader.nextText());
                            } catch (NumberFormatException ne) {
                                fromX = 0;
                            }
                        } else if (name_xml.equalsIgnoreCase("to-x")) {
                            try {
                                toX = Integer.valueOf(reader.nextText());
                            } catch (NumberFormatException ne) {
                                toX = 0;
                            }
                        } else if (name_xml.equalsIgnoreCase("from-y")) {
                            try {
                                fromY = Integer.valueOf(reader.nextText());
                            } catch (NumberFormatException ne) {
                                fromY = 0;
                            }
                        } else if (name_xml.equalsIgnoreCase("to-y")) {
                            try {
                                toY = Integer.valueOf(reader.nextText());
                            } catch (NumberFormatException ne) {
                                toY = 0;
                            }
                        } else if (name_xml.equalsIgnoreCase("promoted")) {
                            try {
                                promoted = Integer.valueOf(reader.nextText());
                            } catch (NumberFormatException ne) {
                                promoted = 0;
                            }
                        } else if (name_xml.equalsIgnoreCase("text")) {
                            // text is optional and stays null when the element is absent.
                            text = reader.nextText();
                        } else if (name_xml.equalsIgnoreCase("board-checksum")) {
                            // boardChecksum uses the same fallback to 0 for non-numeric text as
                            // the coordinates.
                            try {
                                boardChecksum = Integer.valueOf(reader.nextText());
                            } catch (NumberFormatException ne) {
                                boardChecksum = 0;
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String name_xml2 = reader.getName();
                        if (name_xml2.equalsIgnoreCase("move")) {
                            if (inMove == true) {
                                // game-id, id, user-id, move-index and created-at are required.
                                // The order of these checks decides which missing element the
                                // exception message names first.
                                throwIfNotSet(gameId, "game-id");
                                throwIfNotSet(id, "id");
                                throwIfNotSet(userId, "user-id");
                                throwIfNotSet(moveIndex, "move-index");
                                throwIfNotSet(createdAt, "created-at");
                                move = new WFMove(id, gameId, createdAt, userId, moveIndex, fromX, toX, fromY, toY, promoted, text, boardChecksum);
                                inMove = false;
                                done = true;
                                // The reader stays on the closing move tag so that parseMoves or
                                // parseSyncData can continue from there.
                                continue;
                            }
                        }
                        break;
                    default:
                        break;
                }

                event = reader.next();
            }

            return move;
        } catch (IOException e) {
            Log.e(LOG_TAG, "Could not parse move", e);
            throw new IllegalStateException("Could not parse move", e);
        } catch (XmlPullParserException e) {
            Log.e(LOG_TAG, "Could not parse move", e);
            throw new IllegalStateException("Could not parse move", e);
        }

    }

    /**
     * Reads one chat-message element; the inChatMessage argument plays the same role as inMove in
     * parseMove.
     */
    protected ChatMessage parseChatMessage(XmlPullParser reader, boolean inChatMessage) {
        try {
            ChatMessage chatMessage = null;
            String messageText = null;
            long id = -1;
            long gameId = -1;
            Date createdAt = null;
            long userId = -1;
            // code defaults to 0 and is optional, but when present it is parsed without a
            // fallback. A non-numeric code therefore throws NumberFormatException to the caller.
            int code = 0;
            int event = reader.getEventType();
            boolean done = false;

            while (event != XmlPullParser.END_DOCUMENT && !done) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        String name_xml = reader.getName();
                        if (name_xml.equalsIgnoreCase("chat-message")) {
                            inChatMessage = true;
                        } else if (!inChatMessage) {
                            //do nothing
                        } else if (name_xml.equalsIgnoreCase("id")) {
                            id = Long.valueOf(reader.nextText());
                        } else if (name_xml.equalsIgnoreCase("code")) {
                            code = Integer.valueOf(reader.nextText());
                        } else if (name_xml.equalsIgnoreCase("created-at")) {
                            createdAt = DateUtils.dateFromISO8601(reader.nextText());
                        } else if (name_xml.equalsIgnoreCase("user-id")) {
                            userId = Long.valueOf(reader.nextText());
                        } else if (name_xml.equalsIgnoreCase("game-id")) {
                            gameId = Long.valueOf(reader.nextText());
                        } else if (name_xml.equalsIgnoreCase("message")) {
                            messageText = reader.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String name_xml2 = reader.getName();
                        if (name_xml2.equalsIgnoreCase("chat-message")) {
                            if (inChatMessage == true) {
                                throwIfNotSet(gameId, "game-id");
                                throwIfNotSet(userId, "user-id");
                                throwIfNotSet(id, "id");
                                throwIfNotSet(createdAt, "created-at");
                                // Besides the ids and date, the message text itself is required,
                                // so a chat message without a message element fails to parse.
                                throwIfNotSet(messageText, "message");
                                chatMessage = new ChatMessage(id, messageText, userId, createdAt, code, gameId);
                                inChatMessage = false;
                                done = true;
                                continue;
                            }
                        }
                        break;
                    default:
                        break;
                }

                event = reader.next();
            }

            return chatMessage;
        } catch (IOException e) {
            Log.e(LOG_TAG, "Could not parse chat message", e);
            throw new IllegalStateException("Could not parse chat message", e);
        } catch (XmlPullParserException e) {
            Log.e(LOG_TAG, "Could not parse chat message", e);
            throw new IllegalStateException("Could not parse chat message", e);
        }
    }

    // WFSerializer methods

    @Override
    public List<WFUser> parseUsers(String xml) {
        try {
            // Accepts either a bare user element at the root or a users container holding any
            // number of user elements.
            List<WFUser> users = new ArrayList<WFUser>();
            XmlPullParser reader = Xml.newPullParser();
            reader.setInput(new StringReader(xml));

            int event = reader.getEventType();
            boolean inUsers = false;

            boolean done = false;
            while (event != XmlPullParser.END_DOCUMENT && !done) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        String name = reader.getName();
                        // A user tag seen before any users tag is treated as a single-user
                        // document. It returns a one-element list at once, and the rest of the
                        // input is not read.
                        if (!inUsers && name.equalsIgnoreCase("user")) {
                            List<WFUser> singleUserList = new ArrayList<WFUser>(1);
                            WFUser singleUser = parseUser(reader, true);
                            singleUserList.add(singleUser);
                            return singleUserList;
                        } else if (name.equalsIgnoreCase("users")) {
                            inUsers = true;
                        } else if (inUsers && name.equalsIgnoreCase("user")) {
                            // Each listed user is handed over on its opening tag. parseUser
                            // returns on the matching closing tag, and this loop's next() then
                            // moves to the following sibling.
                            users.add(parseUser(reader, true));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String name_xml2 = reader.getName();
                        // Stops at the closing users tag; an empty users element, or a document
                        // without one, yields an empty list.
                        if (name_xml2.equalsIgnoreCase("users") && inUsers == true) {
                            inUsers = false;
                            done = true;
                            continue;
                        }
                        break;
                    default:
                        break;
                }

                event = reader.next();
            }

            return users;
        } catch (IOException e) {
            Log.e(LOG_TAG, "Could not parse users", e);
            // Only the parser's own failures are wrapped as IllegalArgumentException here. An
            // IllegalStateException from parseUser, for example for a user without a name, passes
            // through unchanged.
            throw new IllegalArgumentException("Could not parse users", e);
        } catch (XmlPullParserException e) {
            Log.e(LOG_TAG, "Could not parse users", e);
            throw new IllegalArgumentException("Could not parse users", e);
        }
    }

    @Override
    public WFUser parseUser(String xml) {
        // Passes false, so fields that appear before the first user tag are ignored. Only
        // setInput's XmlPullParserException is caught here, and helper failures reach the caller
        // as IllegalStateException.
        try {
            XmlPullParser reader = Xml.newPullParser();
            reader.setInput(new StringReader(xml));

            return parseUser(reader, false);
        } catch (XmlPullParserException e) {
            Log.e(LOG_TAG, "Could not parse user", e);
            throw new IllegalArgumentException("Could not parse user", e);
        }
    }

    @Override
    public WFUserData parseUserData(JSONObject json) {
        // Each missing key yields -1, so callers can tell an absent value from a real 0.
        long xp = json.optLong("xp", -1);
        long level = json.optLong("level", -1);
        long coin = json.optLong("coin", -1);

        return new WFUserData(xp, level, coin);
    }

    @Override
    public Map<Long, String> parseUserAvatars(JSONObject json) {
        // Each JSON key is a user id in text form and each value is that user's avatar id.
        Map<Long, String> userAvatars = new HashMap<Long, String>();

        // Iterate through each key which is a user id to avatar id mapping
        Iterator<?> keys = json.keys();
        while (keys.hasNext()) {
            Object key = keys.next();
            try {
                // Parse out ids
                Long userId = Long.parseLong(key.toString());
                String avatarId = json.optString(key.toString());

                // Put into map
                userAvatars.put(userId, avatarId);
            } catch (NumberFormatException nfe) {
                Log.i(LOG_TAG, "Failed to parse avatar value", nfe);
            }
        }
        return userAvatars;
    }

    @Override
    public String serializeRegistrationFields(String emailAddress, String name, String password, String phoneNumber) {
        XmlSerializer xml = Xml.newSerializer();
        StringWriter output = new StringWriter();

        try {
            xml.setOutput(output);
            // startDocument with standalone true writes an XML declaration naming UTF-8 with
            // standalone="yes" before the root element.
            xml.startDocument("UTF-8", true);
            {
                xml.startTag("", "user");
                {
                    append(xml, "login", emailAddress);
                    append(xml, "email", emailAddress);
                    append(xml, "password", password);
                    append(xml, "name", name);

                    // A null phone number becomes an empty phone-number element, so the element is
                    // always present.
                    String outputNumber = (phoneNumber == null) ? "" : phoneNumber;
                    append(xml, "phone-number", outputNumber);
                }
                xml.endTag("", "user");
            }
            xml.endDocument();

            return output.toString();
        } catch (IOException e) {
            Log.e(LOG_TAG, "Could not serialize registration fields", e);
            throw new IllegalArgumentException("Could not serializer registration fields", e);
        }
    }

    @Override
    public String serializeLoginFields(String emailAddress, String password) {
        XmlSerializer xml = Xml.newSerializer();
        StringWriter output = new StringWriter();

        try {
            xml.setOutput(output);
            xml.startDocument("UTF-8", true);
            {
                xml.startTag("", "login_request");
                {
                    append(xml, "login", emailAddress);
                    append(xml, "password", password);
                }
                xml.endTag("", "login_request");
            }

            xml.endDocument();

            return output.toString();
        } catch (IOException e) {
            Log.e(LOG_TAG, "Could not serialize login fields", e);
            throw new IllegalArgumentException("Could not serialize login fields", e);
        }
    }

    @Override
    public List<WFGame> parseGames(String xml, long currentUserId) {
        try {
            List<WFGame> games = new ArrayList<WFGame>();

            XmlPullParser reader = Xml.newPullParser();
            reader.setInput(new StringReader(xml));

            int event = reader.getEventType();
            boolean inGames = false;
            boolean done = false;

            while (event != XmlPullParser.END_DOCUMENT && !done) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        String name = reader.getName();
                        if (name.equalsIgnoreCase("games")) {
                            inGames = true;
                        } else if (inGames) {
                            // Every start tag seen directly inside games goes to parseGame
                            // whatever its name. parseGame then reads until a closing game tag and
                            // leaves the reader there.
                            games.add(parseGame(reader, currentUserId));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String name_xml2 = reader.getName();
                        // An empty games element, or input without one, returns an empty list.
                        if (name_xml2.equalsIgnoreCase("games") && inGames == true) {
                            inGames = false;
                            done = true;
                            continue;
                        }
                        break;
                    default:
                        break;
                }

                event = reader.next();
            }

            return games;
        } catch (IOException e) {
            Log.e(LOG_TAG, "Could not parse games", e);
            throw new IllegalArgumentException("Could not parse games", e);
        } catch (XmlPullParserException e) {
            Log.e(LOG_TAG, "Could not parse games", e);
            throw new IllegalArgumentException("Could not parse games", e);
        }
    }

    @Override
    public WFGame parseGame(String xml, long currentUserId) {
        try {
            XmlPullParser reader = Xml.newPullParser();
            reader.setInput(new StringReader(xml));

            return parseGame(reader, currentUserId);
        } catch (XmlPullParserException e) {
            Log.e(LOG_TAG, "Could not parse game", e);
            throw new IllegalArgumentException("Could not parse game", e);
        }
    }

    @Override
    public List<WFMove> parseMoves(String xml) {
        try {
            List<WFMove> moves = new ArrayList<WFMove>();

            XmlPullParser reader = Xml.newPullParser();
            reader.setInput(new StringReader(xml));

            int event = reader.getEventType();
            boolean inMoves = false;

            boolean done = false;
            while (event != XmlPullParser.END_DOCUMENT && !done) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        String name = reader.getName();
                        if (name.equalsIgnoreCase("moves")) {
                            inMoves = true;
                        } else if (inMoves) {
                            moves.add(parseMove(reader, false));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String name_xml2 = reader.getName();
                        if (name_xml2.equalsIgnoreCase("moves") && inMoves == true) {
                            inMoves = false;
                            done = true;
                            continue;
                        }
                        break;
                    default:
                        break;
                }

                event = reader.next();
            }

            return moves;
        } catch (IOException e) {
            Log.e(LOG_TAG, "Could not parse moves", e);
            throw new IllegalArgumentException("Could not parse moves", e);
        } catch (XmlPullParserException e) {
            Log.e(LOG_TAG, "Could not parse moves", e);
            throw new IllegalArgumentException("Could not parse moves", e);
        }
    }

    @Override
    public WFMove parseMove(String xml) {
        try {
            XmlPullParser reader = Xml.newPullParser();
            reader.setInput(new StringReader(xml));

            return parseMove(reader, false);
        } catch (XmlPullParserException e) {
            Log.e(LOG_TAG, "Could not parse move", e);
            throw new IllegalArgumentException("Could not parse move", e);
        }
    }

    @Override
    public String serializeMoveFields(int fromX, int toX, int fromY, int toY, int promoted, String text, long gameId, int primaryKey, int moveIndex, int boardChecksum) {
        XmlSerializer xml = Xml.newSerializer();
        StringWriter output = new StringWriter();

        try {
            xml.setOutput(output);
            xml.startDocument("UTF-8", true);
            {
                xml.startTag("", "move");
                {
                    append(xml, "from-x", String.valueOf(fromX));
                    append(xml, "to-x", String.valueOf(toX));
                    append(xml, "from-y", String.valueOf(fromY));
                    append(xml, "to-y", String.valueOf(toY));
                    append(xml, "promoted", String.valueOf(promoted));
                    append(xml, "text", text);
                    // gameId and the other numbers are turned into decimal text with
                    // String.valueOf, so a long id such as 12345678901 is written in full.
                    append(xml, "game-id", String.valueOf(gameId));
                    append(xml, "primary_key", String.valueOf(primaryKey));
                    append(xml, "move-index", String.valueOf(moveIndex));
                    append(xml, "board-checksum", String.valueOf(boardChecksum));
                }
                xml.endTag("", "move");
            }
            xml.endDocument();

            return output.toString();

        } catch (IOException e) {
            Log.e(LOG_TAG, "Could not serialize move", e);
            throw new IllegalArgumentException("Could not serializer move", e);
        }
    }

    @Override
    public List<ChatMessage> parseChatMessages(String xml) {
        try {
            List<ChatMessage> chatMessages = new ArrayList<ChatMessage>();
            XmlPullParser reader = Xml.newPullParser();
            reader.setInput(new StringReader(xml));

            int event = reader.getEventType();
            boolean inChatMessages = false;

            boolean done = false;
            while (event != XmlPullParser.END_DOCUMENT && !done) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        String name = reader.getName();
                        if (name.equalsIgnoreCase("chat-messages")) {
                            inChatMessages = true;
                        } else if (inChatMessages) {
                            chatMessages.add(parseChatMessage(reader, false));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String name_xml2 = reader.getName();
                        if (name_xml2.equalsIgnoreCase("chat-messages") && inChatMessages == true) {
                            inChatMessages = false;
                            done = true;
                            continue;
                        }
                        break;
                    default:
                        break;
                }

                event = reader.next();
            }

            return chatMessages;
        } catch (IOException e) {
            Log.e(LOG_TAG, "Could not parse chat messages", e);
            throw new IllegalArgumentException("Could not parse chat messages", e);
        } catch (XmlPullParserException e) {
            Log.e(LOG_TAG, "Could not parse chat messages", e);
            throw new IllegalArgumentException("Could not parse chat messages", e);
        }
    }

    @Override
    public ChatMessage parseChatMessage(String xml) {
        try {
            XmlPullParser reader = Xml.newPullParser();
            reader.setInput(new StringReader(xml));

            return parseChatMessage(reader, false);
        } catch (XmlPullParserException e) {
            Log.e(LOG_TAG, "Could not parse chat message", e);
            throw new IllegalArgumentException("Could not parse chat message", e);
        }
    }

    @Override
    public String serializeChatMessageFields(String text, int code, long userId, long gameId) {
        XmlSerializer xml = Xml.newSerializer();
        StringWriter output = new StringWriter();

        try {
            xml.setOutput(output);
            xml.startDocument("UTF-8", true);
            {
                xml.startTag("", "chat-message");
                {
                    append(xml, "message", text);
                    append(xml, "code", String.valueOf(code));
                    append(xml, "user-id", String.valueOf(userId));
                    append(xml, "game-id", String.valueOf(gameId));
                }
                xml.endTag("", "chat-message");
            }
            xml.endDocument();

            return output.toString();

        } catch (IOException e) {
            Log.e(LOG_TAG, "Could not serialize chat message", e);
            throw new IllegalArgumentException("Could not serializer chat message", e);
        }
    }

    @Override
    public String serializeLogs(String text) {
        XmlSerializer xml = Xml.newSerializer();
        StringWriter output = new StringWriter();

        try {
            xml.setOutput(output);
            xml.startDocument("UTF-8", true);
            {
                xml.startTag("", "log");
                {
                    append(xml, "text", text);
                }
                xml.endTag("", "log");
            }
            xml.endDocument();

            return output.toString();
        } catch (IOException e) {
            Log.e(LOG_TAG, "Could not serialize logs", e);
            throw new IllegalArgumentException("Could not serialize logs", e);
        }
    }

    @Override
    public String serializeUserFields(String emailAddress, String password, String name, String phoneNumber) {
        // Form-encoded name value pairs with nested key names
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("user[name]", name);
        parameters.put("user[phone_number]", phoneNumber);
        parameters.put("user[login]", emailAddress);
        parameters.put("user[password]", password);

        // URLEncodedUtils percent-encodes names and values as UTF-8. For example, the key
        // user[name] with value Ann becomes user%5Bname%5D=Ann.
        return URLEncodedUtils.format(MapUtils.convertMapToNameValuePairList(parameters), "UTF-8");
    }

    @Override
    public WFRemoteServiceSyncResult parseSyncData(String xml, long currentUserId) {
        try {
            // These per-game accumulators are shared by every game element and reset when each one
            // closes.
            long gameId = -1;
            Date createdAt = null;
            long createdByUserId = -1;
            long opponentId = -1;
            String opponentName = null;
            boolean isMatchmaking = false;
            boolean wasMatchmaking = false;
            String userName = null;
            long userId = -1;
            long randomSeed = -1;
            WFUser currentUser = null;
            List<WFMove> moves = new ArrayList<WFMove>();
            List<WFGame> games = new ArrayList<WFGame>();
            List<ChatMessage> chatMessages = new ArrayList<ChatMessage>();

            XmlPullParser reader = Xml.newPullParser();
            reader.setInput(new StringReader(xml));

            int event = reader.getEventType();
            boolean inChatMessages = false;
            boolean inMoves = false;
            boolean inUsers = false;
            boolean inUser = false;
            boolean inGames = false;
            boolean inGame = false;
            boolean done = false;

            while (event != XmlPullParser.END_DOCUMENT && !done) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        String name = reader.getName();
                        // Container tags are matched first regardless of the current depth, so
                        // each one switches its section on wherever it appears.
                        if (name.equalsIgnoreCase("games")) {
                            inGames = true;
                        } else if (name.equalsIgnoreCase("game")) {
                            inGame = true;
                        } else if (name.equalsIgnoreCase("current-user")) {
                            // The current user is delegated with inUser true because its fields
                            // sit directly under current-user. parseUser returns on the closing
                            // current-user tag.
                            currentUser = parseUser(reader, true);
                        } else if (name.equalsIgnoreCase("users")) {
                            inUsers = true;
                        } else if (name.equalsIgnoreCase("chat-messages")) {
                            inChatMessages = true;
                        } else if (name.equalsIgnoreCase("moves")) {
                            inMoves = true;
                        } else if (inUser) {
                            if (name.equalsIgnoreCase("name")) {
                                userName = reader.nextText();
                            } else if (name.equalsIgnoreCase("id")) {
                                userId = Long.valueOf(reader.nextText());
                            }
                        } else if (inChatMessages) {
                            if (name.equalsIgnoreCase("chat-message")) {
                                // Passing true matches that the reader is already on the
                                // chat-message opening tag; the helper returns on its closing tag.
                                chatMessages.add(parseChatMessage(reader, true));
                            }
                        } else if (inMoves) {
                            if (name.equalsIgnoreCase("move")) {
                                // Moves are read the same way; every move in the document goes
                                // into one flat list, not grouped by game.
                                moves.add(parseMove(reader, true));
                            }
                        } else if (inUsers) {
                            if (name.equalsIgnoreCase("user")) {
                                inUser = true;
                            }
                        } else if (inGame) {
                            if (name.equalsIgnoreCase("id")) {
                                gameId = Long.valueOf(reader.nextText());
                            } else if (name.equalsIgnoreCase("created-by-user-id")) {
                                createdByUserId = Long.valueOf(reader.nextText());
                            } else if (name.equalsIgnoreCase("is-matchmaking")) {
                                isMatchmaking = reader.nextText().equalsIgnoreCase(Boolean.TRUE.toString());
                            } else if (name.equalsIgnoreCase("created-at")) {
                                createdAt = DateUtils.dateFromISO8601(reader.nextText());
                            } else if (name.equalsIgnoreCase("random-seed")) {
                                randomSeed = Long.valueOf(reader.nextText());
                            } else if (name.equalsIgnoreCase("was-matchmaking")) {
                                wasMatchmaking = reader.nextText().equalsIgnoreCase(Boolean.TRUE.toString());
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String name_xml2 = reader.getName();
                        // Parsing ends at the closing games tag, so moves, chat messages or a
                        // current-user placed after it in the document are not read.
                        if (name_xml2.equalsIgnoreCase("games") && inGames) {
                            inGames = false;
                            done = true;
                            continue;
                        } else if (name_xml2.equalsIgnoreCase("game") && inGame) {
                            // The game is built from whatever was collected, with no
                            // required-field checks. A game without random-seed, for example, gets
                            // -1, and one without users gets opponentId -1.
                            WFGame game = new WFGame(gameId, createdAt, createdByUserId, opponentId, opponentName, isMatchmaking, wasMatchmaking, randomSeed);
                            games.add(game);
                            inGame = false;
                            // The reset keeps values from one game out of the next, for example an
                            // opponent found in game 1 when game 2 lists only the current user.
                            gameId = -1;
                            createdAt = null;
                            createdByUserId = -1;
                            opponentId = -1;
                            opponentName = null;
                            isMatchmaking = false;
                            wasMatchmaking = false;
                            randomSeed = -1;
                        } else if (name_xml2.equalsIgnoreCase("chat-messages") && inChatMessages) {
                            inChatMessages = false;
                        } else if (name_xml2.equalsIgnoreCase("moves") && inMoves) {
                            inMoves = false;
                        } else if (name_xml2.equalsIgnoreCase("users") && inUsers) {
                            inUsers = false;
                        } else if (name_xml2.equalsIgnoreCase("user") && inUser) {
                            inUser = false;
                            // Opponent selection follows parseGame: the last user whose id differs
                            // from currentUserId wins.
                            if (userId != currentUserId) {
                                opponentName = userName;
                                opponentId = userId;
                            }
                        }
                        break;
                    default:
                        break;
                }

                event = reader.next();
            }

            // currentUser is null when the document has no current-user element; the lists may be
            // empty.
            return new WFRemoteServiceSyncResult(games, moves, chatMessages, currentUser);
        } catch (IOException e) {
            Log.e(LOG_TAG, "Could not parse sync data", e);
            throw new IllegalArgumentException("Could not parse sync data", e);
        } catch (XmlPullParserException e) {
            Log.e(LOG_TAG, "Could not parse sync data", e);
            throw new IllegalArgumentException("Could not parse sync data", e);
        }
    }

    @Override
    public String serializeGameFields() {
        XmlSerializer xml = Xml.newSerializer();
        StringWriter output = new StringWriter();

        try {
            xml.setOutput(output);
            xml.startDocument("UTF-8", true);
            {
                xml.startTag("", "game");
                xml.endTag("", "game");
            }
            xml.endDocument();

            return output.toString();

        } catch (IOException e) {
            Log.e(LOG_TAG, "Could not serialize game", e);
            throw new IllegalArgumentException("Could not serialize game", e);
        }
    }

    @Override
    public List<String> parseErrors(String xml) {
        // Bodies that are empty or do not start with '<' after trimming return an empty list
        // without parsing. For example, "  <errors>" is parsed, while "Not Found" returns [].
        if (xml.length() == 0 || xml.trim().startsWith("<") == false) {
            return new ArrayList<String>();
        }

        try {
            List<String> errors = new ArrayList<String>();
            XmlPullParser reader = Xml.newPullParser();
            reader.setInput(new StringReader(xml));

            int event = reader.getEventType();
            boolean inErrors = false;
            boolean inError = false;
            boolean done = false;

            while (event != XmlPullParser.END_DOCUMENT && !done) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        String name = reader.getName();
                        if (name.equalsIgnoreCase("errors")) {
                            inErrors = true;
                        } else if (inErrors && name.equalsIgnoreCase("error")) {
                            // Each error's text is added in document order; error tags outside an
                            // errors element are not collected.
                            errors.add(reader.nextText());
                            inError = true;
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String name_xml2 = reader.getName();
                        if (name_xml2.equalsIgnoreCase("errors") && inErrors == true) {
                            inErrors = false;
                            done = true;
                            continue;
                        } else if (name_xml2.equalsIgnoreCase("error") && inError == true) {
                            inError = false;
                        }
                        break;
                    default:
                        break;
                }

                event = reader.next();
            }

            // Returns an empty list when the XML has no errors element.
            return errors;
        } catch (IOException e) {
            Log.e(LOG_TAG, "Could not parse errors", e);
            throw new IllegalArgumentException("Could not parse errors", e);
        } catch (XmlPullParserException e) {
            Log.e(LOG_TAG, "Could not parse errors", e);
            throw new IllegalArgumentException("Could not parse errors", e);
        }
    }

    @Override
    public String serializeLoginFacebookFields(String accessToken) {
        XmlSerializer xml = Xml.newSerializer();
        StringWriter output = new StringWriter();

        try {
            xml.setOutput(output);
            xml.startDocument("UTF-8", true);
            {
                xml.startTag("", "login_request");
                {
                    append(xml, "access_token", accessToken);
                }
                xml.endTag("", "login_request");
            }

            xml.endDocument();

            return output.toString();
        } catch (IOException e) {
            Log.e(LOG_TAG, "Could not serialize facebook login fields", e);
            throw new IllegalArgumentException("Could not facebook login fields", e);
        }
    }

    @Override
    public Map<Long, Long> parseGameWatchers(JSONObject json)
    {
        // Maps each user id key to the game id stored as its value; entries that cannot be read as
        // numbers are dropped without logging.
        Map<Long, Long> result = new HashMap<Long, Long>();

        Iterator<?> iter = json.keys();
        while (iter.hasNext()) {
            Object o = iter.next();

            // Keys that are not strings are skipped before any parsing is attempted.
            if (o == null || (o instanceof String) == false) {
                continue;
            }

            try {
                // A key that is not a whole number makes Long.valueOf throw NumberFormatException,
                // which the empty catch below swallows, so that entry is skipped.
                Long userId = Long.valueOf((String) o);

                // JSON null values are skipped. getLong throws JSONException for a value it cannot
                // convert to a long, and that entry is dropped by the same catch.
                if (!json.isNull((String) o)) {
                    Long gameId = json.getLong((String) o);
                    result.put(userId, gameId);
                }
            } catch (Exception e) {
            }
        }

        // For example, {"12":34,"abc":5,"7":null} returns {12=34}.
        return result;
    }
}
