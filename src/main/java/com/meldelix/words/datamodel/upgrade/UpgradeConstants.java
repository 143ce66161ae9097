/*
 * Gathers string names as compile-time constants in one interface: two general field names, three
 * table names, a preferences file name with its keys, and a long list of column names. All are
 * declared public static final, which interface fields are in any case. Code can use them by
 * qualified name or by implementing the interface. Only the string values carry meaning for the
 * stored data, so a constant can be renamed while its value must stay exactly as written.
 */
package com.meldelix.words.datamodel.upgrade;

/**
 * Table, column and preference names of the old database schema.
 */
public interface UpgradeConstants {
    public static final String FIELD_PK = "pk";
    public static final String FIELD_SHOW_IN_DELETE_LIST = "showInDeleteList";

    /**
     * Table names; the column constants further down record nothing about which of these tables
     * each belongs to.
     */
    public static final String TABLE_GAME = "Game";
    public static final String TABLE_MOVE = "Move";
    public static final String TABLE_CHAT_MESSAGE = "ChatMessage";

    /**
     * A preferences file name, followed by key names written in lower case with underscores,
     * unlike the camel-case column names below.
     */
    public static final String WWF_PREFS_NAME = "wwf_prefs";
    public static final String ENABLE_VIBRATION = "enable_vibration";
    public static final String ENABLE_SOUNDS = "enable_sounds";
    public static final String CUSTOM_POLL_TIME = "custom_poll_time";
    /**
     * These two keys have camel-case column counterparts, FIELD_LAST_NEWS_ID and
     * FIELD_LAST_EULA_ID, with different strings, so neither can stand in for the other.
     */
    public static final String LAST_NEWS_ID = "last_news_id";
    public static final String LAST_EULA_ID = "last_eula_id";

    /**
     * Column names start here; each value must keep its exact spelling and letter case to name the
     * same column.
     */
    public static final String FIELD_CHAT_SESSION_ID = "chatSessionId";
    public static final String FIELD_GAME_PRIMARY_KEY = "gamePrimaryKey";
    public static final String FIELD_LAST_CHAT_MESSAGE_ID = "lastChatMessageID";
    public static final String FIELD_LAST_READ_CHAT_ID = "lastReadChatID";
    public static final String FIELD_NUM_UNREAD_CHATS = "numUnreadChats";
    public static final String FIELD_MESSAGE = "message";
    public static final String FIELD_TEXT = "text";
    public static final String FIELD_USER_ID = "userID";
    public static final String FIELD_INVITEE_NAME = "inviteeName";
    public static final String FIELD_FB_UID = "fbUid";
    public static final String FIELD_FB_NAME = "facebookName";
    public static final String FIELD_SERVER_ID = "serverID";
    public static final String FIELD_NOTIFACATION_EMAIL = "notificationEmail";
    public static final String FIELD_LAST_SCORE_VALUE = "lastScoreValue";
    public static final String FIELD_OPPONENT_FB_ID = "opponentFbUid";
    public static final String FIELD_OPPONENT_SERVER_ID = "opponentServerID";
    public static final String FIELD_RANDOM_SEED = "randomSeed";
    public static final String FIELD_X1 = "x1";
    public static final String FIELD_X2 = "x2";
    public static final String FIELD_Y1 = "y1";
    public static final String FIELD_Y2 = "y2";
    public static final String FIELD_CREATED_AT = "createdAt";
    public static final String FIELD_CREATED_BY_USER_ID = "createdByUserID";
    public static final String FIELD_GAME_ID = "gameID";
    public static final String FIELD_MY_COLOR = "myColor";
    public static final String FIELD_DISPLAY_STATE = "displayState";
    public static final String FIELD_TOTAL_REAL_MOVES_MADE = "totalRealMovesMade";
    public static final String FIELD_SERVER_CONFIG_BIT_FIELD = "serverConfigBitField";
    public static final String FIELD_IS_OOS = "isOOS";
    public static final String FIELD_PROMOTED = "promoted";
    public static final String FIELD_CLIENT_VERSION = "clientVersion";
    public static final String FIELD_LAST_SERVER_MOVE_ID = "lastServerMoveID";
    public static final String FIELD_IS_SUPER_OOS = "isSuperOOS";
    public static final String FIELD_DISPLAY_GREY_STRIPE = "displayGreyStripe";
    public static final String FIELD_EMAIL_ADDRESS = "emailAddress";
    public static final String FIELD_ENCODED_AUTHENTICATION = "encodedAuthentication";
    public static final String FIELD_PHONE_NUMBER = "phoneNumber";
    /**
     * Seven rack slot columns numbered 0 to 6, the same 0-based labels that WordsTileRack.toString
     * prints for its seven slots.
     */
    public static final String FIELD_RACK_SLOT0 = "rackSlot0";
    public static final String FIELD_RACK_SLOT1 = "rackSlot1";
    public static final String FIELD_RACK_SLOT2 = "rackSlot2";
    public static final String FIELD_RACK_SLOT3 = "rackSlot3";
    public static final String FIELD_RACK_SLOT4 = "rackSlot4";
    public static final String FIELD_RACK_SLOT5 = "rackSlot5";
    public static final String FIELD_RACK_SLOT6 = "rackSlot6";
    public static final String FIELD_LAST_MOVE_DATE2 = "lastMoveDate2";
    public static final String FIELD_MOVE_INDEX = "moveIndex";
    public static final String FIELD_BOARD_CHECKSUM = "boardChecksum";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_NAME = "name";
    /**
     * createdAt2 is a different string from FIELD_CREATED_AT's createdAt, so the two constants
     * name different columns.
     */
    public static final String FIELD_CREATED_AT2 = "createdAt2";
    public static final String FIELD_UPDATED_AT2 = "updatedAt2";
    public static final String FIELD_ACTIVATED_AT2 = "activatedAt2";
    public static final String FIELD_WORDS_LAST_ACTIVE = "wordGameLastActiveAt";
    public static final String FIELD_BANNER_CONFIG = "bannerConfig";
    public static final String FIELD_BANNER_URL = "bannerURL";
    public static final String FIELD_BANNER_REFRESH_TIMER = "bannerRefreshTimer";
    public static final String FIELD_FACEBOOK_FEED_ID = "facebookFeedID";
    public static final String FIELD_FACEBOOK_INVITE_FEED_ID = "facebookInviteFeedID";
    public static final String FIELD_LONG_POLL_TIMER = "longPollTimer";
    public static final String FIELD_SHORT_POLL_TIMER = "shortPollTimer";
    public static final String FIELD_BACKGROUND_POLL_TIMER = "backgroundPollTimer";
    public static final String FIELD_FORCE_BANNER_REFRESH = "forceBannerRefresh";
    public static final String FIELD_RETRY_TIMER = "retryTimer";
    public static final String FIELD_LAST_MOVE_WAS_A_WORD = "lastMoveWasAWord";
    public static final String FIELD_SAVED_DB_VERSION = "savedDBVersion";
    public static final String FIELD_PROMPT_NAME = "userPromptedToEnterNameAt";
    public static final String FIELD_FINISHED_PARSING_GAMES = "finishedParsingGames";
    public static final String FIELD_AB_RECORD_ID = "abRecordID";
    /**
     * This value and the next differ only in letter case, lastEulaID versus lastEULAID, so any
     * case-sensitive comparison treats them as different names.
     */
    public static final String FIELD_LAST_EULA_ID = "lastEulaID";
    public static final String FIELD_LAST_EULIA_ID = "lastEULAID";
    public static final String FIELD_LAST_NEWS_ID = "lastNewsID";
    public static final String FIELD_LAST_WORD_PLAYED = "lastWordPlayed";
}
