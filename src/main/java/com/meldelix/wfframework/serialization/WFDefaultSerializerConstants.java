/*
 * Collects the string keys under which chat messages, games, moves, users, logs, login requests
 * and errors are written and read. Each entity has its own group of keys, plus a plural key for a
 * list of that entity. Several keys such as "id" and "created-at" repeat across entities, so only
 * the enclosing element tells which entity a value belongs to. Fields of an interface are
 * implicitly public, static and final, so any class that implements it can use these names
 * unqualified.
 */
package com.meldelix.wfframework.serialization;

public interface WFDefaultSerializerConstants {
    /**
     * Each group starts with the entity's element name, then its field names;
     * ELEMENT_CHAT_MESSAGES is the plural of ELEMENT_CHAT_MESSAGE.
     */
    public static final String ELEMENT_CHAT_MESSAGE = "chat-message";
    public static final String ELEMENT_CHAT_MESSAGE_ID = "id";
    public static final String ELEMENT_CHAT_MESSAGE_CODE = "code";
    public static final String ELEMENT_CHAT_MESSAGE_CREATED_AT = "created-at";
    public static final String ELEMENT_CHAT_MESSAGE_MESSAGE = "message";
    public static final String ELEMENT_CHAT_MESSAGE_USER_ID = "user-id";
    public static final String ELEMENT_CHAT_MESSAGE_GAME_ID = "game-id";
    public static final String ELEMENT_CHAT_MESSAGES = "chat-messages";

    public static final String ELEMENT_GAME = "game";
    /**
     * These hold the same strings as the chat message id and created-at keys, so changing one
     * constant's value changes only that entity's key.
     */
    public static final String ELEMENT_GAME_ID = "id";
    public static final String ELEMENT_GAME_CREATED_AT = "created-at";
    public static final String ELEMENT_GAME_CREATED_BY_USER_ID = "created-by-user-id";
    public static final String ELEMENT_GAME_CURRENT_MOVE_USER_ID = "current-move-user-id";
    public static final String ELEMENT_GAME_CURRENT_USER = "current-user";
    public static final String ELEMENT_GAME_RANDOM_SEED = "random-seed";
    public static final String ELEMENT_GAME_IS_MATCHMAKING = "is-matchmaking";
    public static final String ELEMENT_GAME_WAS_MATCHMAKING = "was-matchmaking";
    public static final String ELEMENT_GAMES = "games";

    public static final String ELEMENT_MOVE = "move";
    public static final String ELEMENT_MOVE_ID = "id";
    public static final String ELEMENT_MOVE_CREATED_AT = "created-at";
    public static final String ELEMENT_MOVE_GAME_ID = "game-id";
    /**
     * The X1/Y1 and X2/Y2 constants hold the from and to coordinates, so the names in code differ
     * from the keys: X1 is "from-x" and X2 is "to-x".
     */
    public static final String ELEMENT_MOVE_X1 = "from-x";
    public static final String ELEMENT_MOVE_Y1 = "from-y";
    public static final String ELEMENT_MOVE_BOARD_CHECKSUM = "board-checksum";
    public static final String ELEMENT_MOVE_MOVE_INDEX = "move-index";
    public static final String ELEMENT_MOVE_USER_ID = "user-id";
    public static final String ELEMENT_MOVE_X2 = "to-x";
    public static final String ELEMENT_MOVE_Y2 = "to-y";
    public static final String ELEMENT_MOVE_TEXT = "text";
    public static final String ELEMENT_MOVE_PROMOTED = "promoted";
    /**
     * Unlike the hyphenated move keys around it, this key uses an underscore and must be matched
     * exactly as written.
     */
    public static final String ELEMENT_MOVE_PRIMARY_KEY = "primary_key";
    public static final String ELEMENT_MOVES = "moves";

    public static final String ELEMENT_USER = "user";
    public static final String ELEMENT_USER_ID = "id";
    public static final String ELEMENT_USER_CREATED_AT = "created-at";
    public static final String ELEMENT_USER_NAME = "name";
    public static final String ELEMENT_USER_LOGIN = "login";
    public static final String ELEMENT_USER_EMAIL = "email";
    public static final String ELEMENT_USER_PHONE_NUMBER = "phone-number";
    public static final String ELEMENT_USER_GAME_LAST_ACTIVE = "word-game-last-active-at";
    public static final String ELEMENT_USER_PASSWORD = "password";
    /**
     * Two spellings of the Facebook id key are kept, one with an underscore and one with a hyphen;
     * they are distinct strings, so a lookup with one does not find a value stored under the
     * other.
     */
    public static final String ELEMENT_USER_FACEBOOK_ID = "fb_uid";
    public static final String ELEMENT_USER_FACEBOOK_ID2 = "fb-uid";
    public static final String ELEMENT_USER_FACEBOOK_FEED_ID = "facebook_feed_id";
    public static final String ELEMENT_USER_FACEBOOK_INVITE_FEED_ID = "facebook_invite_feed_id";
    public static final String ELEMENT_USER_FACEBOOK_NAME = "facebook_name";
    public static final String ELEMENT_USER_MERGE_NOTIFICATION_TIMER = "merge-locked-notification-timer";
    public static final String ELEMENT_USER_FEATURES = "features";
    public static final String ELEMENT_USER_EULA_ID = "eula_id";
    public static final String ELEMENT_USER_LONG_POLL_TIMER = "long_poll_timer";
    public static final String ELEMENT_USER_SHORT_POLL_TIMER = "short_poll_timer";
    public static final String ELEMENT_USER_BACKGROUND_POLL_TIMER = "background_poll_timer";
    public static final String ELEMENT_USERS = "users";

    /**
     * These use the NAME_ prefix rather than ELEMENT_, and hold the names for the xp, coin and
     * level values.
     */
    public static final String NAME_USER_DATA_XP = "xp";
    public static final String NAME_USER_DATA_COIN = "coin";
    public static final String NAME_USER_DATA_LEVEL = "level";

    public static final String ELEMENT_LOG = "log";

    public static final String ELEMENT_ACCESS_TOKEN = "access_token";
    public static final String ELEMENT_LOGIN_REQUEST = "login_request";

    public static final String ELEMENT_ERROR = "error";
    public static final String ELEMENT_ERRORS = "errors";
}
