/*
 * Holds the String constants used as analytics names: access points, counters, first-open and
 * connection events, account-settings events with their dimension keys and On/Off values,
 * game-action events and state-info names. The class has no methods and no state, so code reads
 * the values directly as WFAnalytics.NAME. Multi-part values are mostly segments joined by a colon
 * and one space, for example 'game_action: create_game: random'. The ZT_ values are mostly single
 * lowercase tokens joined by underscores.
 */
package com.meldelix.wfframework;

/**
 * Every member is a public static final String set from a literal, so each is a compile-time
 * constant. The Java compiler copies the text into every class that uses it, so a changed value
 * takes effect there only after those classes are recompiled too. Being constants, the values can
 * also serve as switch case labels, as long as no two labels in one switch hold the same text.
 */
public class WFAnalytics {

    // Definitions for the canonical names of the various access points
    // ---------------------------
    public static final String  ZT_NOTIFICATION                 = "notification";
    /**
     * Adds an '_android' suffix to the 'notification' text of ZT_NOTIFICATION. That plain
     * 'notification' text is also the value of KEY_NOTIF further down, so an equals() test cannot
     * tell those two apart.
     */
    public static final String  ZT_NOTIFICATION_ANDROID         = "notification_android";
    /**
     * This is the plural 'game_actions', a single token. The GAME_ACTION_ names below start with
     * the singular 'game_action: ' instead, so a startsWith test for this value does not match
     * them: the character after 'game_action' there is ':', not 's'.
     */
    public static final String  ZT_GAME_ACTIONS                 = "game_actions";

    // New service tipping points
    // ---------------------------
    public static final String  ZT_LOGOUT                       = "logout";
    public static final String  ZT_SAVE                         = "save";
    public static final String  ZT_CHANGE                       = "change";
    public static final String  ZT_CANCEL                       = "cancel";
    /**
     * ZT_AUTO ('auto') and ZT_AUTOMATIC ('automatic') are distinct strings. An exact comparison
     * for one never matches the other, while startsWith("auto") matches both.
     */
    public static final String  ZT_AUTO                         = "auto";
    public static final String  ZT_AUTOMATIC                    = "automatic";
    public static final String  ZT_MANUAL                       = "manual";
    public static final String  ZT_EXISTING_ACCOUNT             = "existing_account";
    public static final String  ZT_NEW_ACCOUNT                  = "new_account";
    public static final String  ZT_AVATARS                      = "avatars";
    public static final String  ZT_SOUNDS                       = "sounds";
    /**
     * The moves, chats, games and coin-store names from here down are plural ('moves_made',
     * 'chats_sent'). ZT_CHAT_SENT further down is the singular 'chat_sent', so the two are
     * different strings.
     */
    public static final String  ZT_MOVES_MADE                   = "moves_made";
    public static final String  ZT_MOVES_SENT                   = "moves_sent";
    public static final String  ZT_CHATS_OPENED                 = "chats_opened";
    public static final String  ZT_CHATS_SENT                   = "chats_sent";
    public static final String  ZT_GAMES_OPENED                 = "games_opened";
    public static final String  ZT_GAMES_RESIGNED               = "games_resigned";
    public static final String  ZT_COIN_STORE_VIEWS             = "coin_store_views";
    public static final String  ZT_CONTACT_LIST                 = "contact_list";
    public static final String  ZT_OPEN_CHAT_SCREEN             = "open_chat_screen";
    public static final String  ZT_RANDOM                       = "random";
    public static final String  ZT_PASSNPLAY                    = "pass_and_play";
    public static final String  ZT_INVITE                       = "invite";
    public static final String  ZT_LETS_PLAY                    = "lets_play";
    public static final String  ZT_MINUTES_SINCE_LAST_MOVE      = "minutes_since_last_move";
    /**
     * ZT_MY_TURN, ZT_THEIR_MOVE, ZT_YOUR_MOVE and ZT_YOUR_TURN are four distinct texts. None of
     * them is an alias for another.
     */
    public static final String  ZT_MY_TURN                      = "my_turn";
    public static final String  ZT_THEIR_MOVE                   = "their_move";
    public static final String  ZT_YOUR_MOVE                    = "your_move";
    public static final String  ZT_YOUR_TURN                    = "your_turn";
    public static final String  ZT_PLUS_BUTTON                  = "plus_button";
    public static final String  ZT_CREATE_GAME_BUTTON           = "create_game_button";
    public static final String  ZT_CREATE_GAME_SCREEN           = "create_game_screen";
    public static final String  ZT_OPEN                         = "open";
    public static final String  ZT_HELP_AND_SUPPORT_MENU        = "help_and_support_menu";
    public static final String  ZT_MERGED_ACCOUNT               = "merged_account";
    public static final String  ZT_NOT_FOUND                    = "not_found";
    public static final String  ZT_SENT                         = "sent";
    public static final String  ZT_RESIGNED                     = "resigned";
    public static final String  ZT_TROUBLE_BUTTON               = "trouble_button";
    public static final String  ZT_REJECTED                     = "rejected";
    public static final String  ZT_ACCOUNT_SETTINGS             = "account_settings";
    public static final String  ZT_LOAD_ACCOUNT_SETTINGS_PAGE   = "load_account_settings_page";
    public static final String  ZT_SETTINGS                     = "settings";
    public static final String  ZT_DEVICE_LOGIN_CLICK           = "device_login_click";
    public static final String  ZT_DEVICE_LOGIN                 = "device_login";
    public static final String  ZT_DEVICE_SESSION               = "device_session";
    public static final String  ZT_DEVICE_START                 = "device_start";
    public static final String  ZT_DEVICE_LAUNCH                = "device_launch";
    public static final String  ZT_LOGIN_STARTED                = "login_started";
    public static final String  ZT_LOGIN_FINISHED               = "login_finished";
    public static final String  ZT_FACEBOOK                     = "facebook";
    public static final String  ZT_TWITTER                      = "twitter";
    public static final String  ZT_GWF_LOGIN                    = "gwf_login";
    public static final String  ZT_COINS                        = "coins";
    /**
     * This is the only ZT_ value written in capitals. String equality is case-sensitive, so 'SKU'
     * and 'sku' count as different names.
     */
    public static final String  ZT_SKU                          = "SKU";
    /**
     * ZT_COUNTER_FLOWS and ZT_FLOWS, further down, both hold 'flows', so whatever reads either one
     * sees the same name. The two cannot both be case labels in one switch, because duplicate
     * constant labels do not compile.
     */
    public static final String  ZT_COUNTER_FLOWS                = "flows";
    public static final String  ZT_LOGIN_SCREEN                 = "login_screen";
    public static final String  ZT_FB_CELL                      = "fb_cell";
    public static final String  ZT_FB_CONNECT                   = "fb_connect";
    public static final String  ZT_VIBRATION                    = "vibration";
    public static final String  ZT_BONUS_BAR_ROLLOVER           = "bonus_bar_rollover";
    public static final String  ZT_CHAT                         = "chat";
    public static final String  ZT_FLOWS                        = "flows";
    public static final String  ZT_FIRST_MOVE                   = "first_move";
    public static final String  ZT_FEED                         = "feed";
    public static final String  ZT_DROPDOWN                     = "dropdown";
    public static final String  ZT_TOO_MANY_GAMES_OPPONENT      = "too_many_games_opponent";
    public static final String  ZT_TOO_MANY_GAMES_CURRENT_USER  = "too_many_games_current_user";
    public static final String  ZT_TICKER                       = "ticker";
    public static final String  ZT_NEWS                         = "news";
    public static final String  ZT_COLD_START                   = "cold_start";
    public static final String  ZT_CHATTED                      = "chatted";
    /**
     * The value 'daily_max_exceeded' shares no words with this constant's name. Comparisons and
     * text searches go by the value, so searching for the name's words will not find it.
     */
    public static final String  ZT_CHAT_NOTIF_MAX_REACHED       = "daily_max_exceeded";
    public static final String  ZT_USER_NAME                    = "user_name";
    public static final String  ZT_CHAT_SENT                    = "chat_sent";
    public static final String  ZT_BAD_TILE_PLACEMENT           = "bad_tile_placement";
    public static final String  ZT_BACKGROUND                   = "background";
    public static final String  ZT_TIME_TO_RESPOND              = "time_to_respond";
    public static final String  ZT_FRIEND                       = "friend";
    /**
     * The value is only 'tutorial'; the other word in the constant's name is not part of it.
     */
    public static final String  ZT_KINGDOM_TUTORIAL             = "tutorial";
    public static final String  ZT_ACTIVE_GAMES                 = "active_games";
    public static final String  ZT_COMPLETED_GAMES              = "completed_games";
    public static final String  ZT_FOLLOW_THROUGH               = "followed_through";
    public static final String  ZT_GAME                         = "game";
    public static final String  ZT_GAME_LIST                    = "game_list";
    public static final String  ZT_GAME_LOAD                    = "game_load";
    public static final String  ZT_GAME_CREATION                = "game_creation";
    public static final String  ZT_GAME_COMPLETION              = "game_completion";
    public static final String  ZT_NEW_GAME_REQUEST             = "new_game_request";
    public static final String  ZT_NON_APP_USER                 = "non_app_user";
    public static final String  ZT_REMATCH                      = "rematch";
    public static final String  ZT_W2W                          = "w2w";
    public static final String  ZT_PLAYED                       = "played";
    public static final String  ZT_WON                          = "won";
    public static final String  ZT_LOST                         = "lost";
    public static final String  ZT_COMPLETED                    = "completed";
    public static final String  ZT_SUCCEEDED                    = "succeeded";
    public static final String  ZT_FAILED                       = "failed";
    /**
     * ZT_CLICK and ZT_CLICKED, like ZT_VIEW and ZT_VIEWED, pair a base form with a past-tense form
     * as separate strings. Picking one of a pair gives a different name, not a synonym.
     */
    public static final String  ZT_CLICK                        = "click";
    public static final String  ZT_CLICKED                      = "clicked";
    public static final String  ZT_VIEW                         = "view";
    public static final String  ZT_VIEWED                       = "viewed";
    public static final String  ZT_TIME_IN_CHAT_SCREEN          = "time_in_chat_screen";
    public static final String  ZT_TIME_IN_GAMES_LIST           = "time_in_games_list";
    public static final String  ZT_TIME_IN_GAME_BOARDS          = "time_in_game_boards";
    public static final String  ZT_TIME_IN_HELP_SCREEN          = "time_in_help_screen";

    /**
     * The FIRST_OPEN_ values share the prefix 'first_open: ', a colon followed by one space.
     * Splitting on ': ' separates the group from the event, so 'first_open: help' splits into
     * 'first_open' and 'help'.
     */
    public static final String FIRST_OPEN_LOGO                             = "first_open: logo";
    public static final String FIRST_OPEN_APP_OPEN                         = "first_open: app_open";
    public static final String FIRST_OPEN_HELP                             = "first_open: help";
    public static final String FIRST_OPEN_TROUBLE_LOGGING_IN               = "first_open: trouble_loggin_in";
    public static final String FIRST_OPEN_USERNAME_IN_USE                  = "first_open: username_in_use";
    public static final String FIRST_OPEN_USERNAME_IS_TOO_LONG             = "first_open: username_is_too_long";
    public static final String FIRST_OPEN_TROUBLE_LOGGING_IN_THEN_SUCCESS  = "first_open: trouble_loggin_in_then_success";
    public static final String FIRST_OPEN_LOGIN                            = "first_open: login";
    /**
     * Here and on the next line the last segment joins with a bare colon. Splitting 'first_open:
     * login:success' on ': ' therefore gives 'first_open' and 'login:success', not three parts.
     */
    public static final String FIRST_OPEN_LOGIN_SUCCESS                    = "first_open: login:success";
    public static final String FIRST_OPEN_LOGIN_FAILURE                    = "first_open: login:failure";
    public static final String FIRST_OPEN_UNACTIVATED_ACCOUNT              = "first_open: unactivated_account";
    public static final String FIRST_OPEN_CREATE_ACCOUNT                   = "first_open: create_account";

    /**
     * The four CONNECTION_ values cover every pairing of the second segment (via_wifi or via_data)
     * with the third (tablet_res or phone_res), so each has three segments.
     */
    public static final String CONNECTION_VIA_WIFI_TABLET_RES                   = "connection: via_wifi: tablet_res";
    public static final String CONNECTION_VIA_WIFI_PHONE_RES                    = "connection: via_wifi: phone_res";
    public static final String CONNECTION_VIA_DATA_TABLET_RES                   = "connection: via_data: tablet_res";
    public static final String CONNECTION_VIA_DATA_PHONE_RES                    = "connection: via_data: phone_res";

    public static final String FORCED_UPGRADE_CLICK                             = "forced_upgrade: click";
    /**
     * This value has no ': ' segment, unlike FORCED_UPGRADE_CLICK above, so a prefix match on
     * 'forced_upgrade: ' does not include it.
     */
    public static final String FORCED_DB_RESET                                  = "forced_db_reset";

    /**
     * The value reads 'time_to_load', so its text differs from the constant name.
     */
    public static final String ZT_TIME_LOAD                                 = "time_to_load";
    public static final String ZT_CLIENT_PERFORMANCE_TRACKING               = "client_performance_tracking";
    public static final String ZT_SERVER_PERFORMANCE_TRACKING               = "server_performance_tracking";
    public static final String ZT_IN_GAME_COMM_CHANNELS                     = "in_game_comm_channels";
    public static final String ZT_GAME_STATS                                = "game_stats";
    public static final String ZT_WORDS_SUBMITTED                           = "words_submitted";
    public static final String ZT_WORD_LENGTH                               = "word_length";
    public static final String ZT_WORD_SCORE                                = "word_score";
    public static final String ZT_BANK_VALUE                                = "bank_value";

    public static final String INSTALL_REFERRAL                             = "install_referral";

    public static final String ZT_GOOGLY_EYES                               = "googly_eyes";

    /**
     * The ZT_CLASS_ constants hold plain words with no 'class' text in them: 'displayed',
     * 'continue' and 'exit'.
     */
    public static final String ZT_CLASS_DISPLAYED                           = "displayed";
    public static final String ZT_CLASS_CONTINUE                            = "continue";
    public static final String ZT_CLASS_EXIT                                = "exit";
    public static final String ZT_UNKNOWN                                   = "unknown";
    public static final String ZT_HELP                                      = "help";
    /**
     * The two sample100 values differ only by 'no_' before 'chat'. Both start with 'no_eyeballs_',
     * so a startsWith test on that text matches both.
     */
    public static final String ZT_NO_EYEBALLS_NO_CHAT_SAMPLE100             = "no_eyeballs_no_chat_sample100";
    public static final String ZT_NO_EYEBALLS_CHAT_SAMPLE100                = "no_eyeballs_chat_sample100";
    public static final String ZT_HELP_CLICKED                              = "help_clicked";

    // Account settings events
    // ------------------------
    public static final String ACCOUNT_SETTINGS_TOGGLE_NOTIFS   = "account_settings: toggle_notifs";
    public static final String ACCOUNT_SETTINGS_TOGGLE_SOUND    = "account_settings: toggle_sound";
    public static final String ACCOUNT_SETTINGS_TOGGLE_VIBRATE  = "account_settings: toggle_vibrate";

    // Dimensions that go along with settings events
    // ------------------------
    public static final String KEY_DESCRIPTION                  = "Description";
    /**
     * KEY_NOTIF equals ZT_NOTIFICATION ('notification'). KEY_SOUNDS, though, is the singular
     * 'sound' while ZT_SOUNDS is 'sounds', so those two are different strings.
     */
    public static final String KEY_NOTIF                        = "notification";
    public static final String KEY_SOUNDS                       = "sound";
    public static final String KEY_VIBRATE                      = "vibrate";

    // Values to pass in for settings dimensions
    // ------------------------
    public static final String VALUE_ON                         = "On";
    public static final String VALUE_OFF                        = "Off";

    // Game action canonical names
    // ------------------------
    public static final String GAME_ACTION_TAPPED_TICKER                        = "game_action: tapped_ticker";
    public static final String GAME_ACTION_TAPPED_NEWS                          = "game_action: tapped_news";
    public static final String GAME_ACTION_TAPPED_LOGO                          = "game_action: tapped_logo";
    public static final String GAME_ACTION_OLD_GAMES_VIEWED                     = "game_action: old_games: viewed";
    public static final String GAME_ACTION_OLD_GAMES_DELETED                    = "game_action: old_games: deleted";
    public static final String GAME_ACTION_NEW_GAME_REQUEST_RESPONSE_ACCEPT     = "game_action: new_game_request: response: accept";
    public static final String GAME_ACTION_NEW_GAME_REQUEST_RESPONSE_DENY       = "game_action: new_game_request: response: deny";
    public static final String GAME_ACTION_GAME_ENDED_RESIGN_BUTTON_NO          = "game_action: game_ended: resign_button: no";
    public static final String GAME_ACTION_GAME_ENDED_RESIGN_BUTTON_YES         = "game_action: game_ended: resign_button: yes";
    /**
     * This segment is 'account_Settings' with a capital S, while the ACCOUNT_SETTINGS_ values
     * start with 'account_settings'. A case-sensitive comparison treats the two spellings as
     * different.
     */
    public static final String GAME_ACTION_ACCOUNT_SETTINGS_BUTTON_PRESSED      = "game_action: account_Settings: button_pressed";
    public static final String GAME_ACTION_SUBMIT_MOVE_PASS                     = "game_action: submit_move: pass";
    public static final String GAME_ACTION_SUBMIT_MOVE_SWAP                     = "game_action: submit_move: swap";
    public static final String GAME_ACTION_SUBMIT_MOVE_SUCCESS                  = "game_action: submit_move: success";
    public static final String GAME_ACTION_SUBMIT_MOVE_USER_EXIT                = "game_action: submit_move: user_exit";
    public static final String GAME_ACTION_SUBMIT_MOVE_INVALID_PLACEMENT        = "game_action: submit_move: invalid_placement";
    public static final String GAME_ACTION_SUBMIT_MOVE_INVALID_WORD             = "game_action: submit_move: invalid_word";
    public static final String GAME_ACTION_SEND_CHAT                            = "game_action: send_chat";
    public static final String GAME_ACTION_CREATE_GAME_RANDOM                  = "game_action: create_game: random";
    public static final String GAME_ACTION_CREATE_GAME_PNP                      = "game_action: create_game: pnp";
    /**
     * These two final segments contain spaces ('contact list', 'user name'), where most other
     * segments use underscores. Splitting on whitespace would break them apart.
     */
    public static final String GAME_ACTION_CREATE_GAME_CONTACT_LIST             = "game_action: create_game: contact list";
    public static final String GAME_ACTION_CREATE_GAME_USER_NAME                = "game_action: create_game: user name";
    public static final String GAME_ACTION_CREATE_GAME_MANUAL_REMATCH_NO        = "game_action: create_game: manual_rematch_no";
    public static final String GAME_ACTION_CREATE_GAME_MANUAL_REMATCH_YES       = "game_action: create_game: manual_rematch_yes";
    public static final String GAME_ACTION_CREATE_GAME_REMATCH_NO               = "game_action: create_game: rematch_no";
    public static final String GAME_ACTION_CREATE_GAME_REMATCH_YES              = "game_action: create_game: rematch_yes";
    /**
     * The four failure values put a 'failure' segment between create_game and the reason, so they
     * share the prefix 'game_action: create_game: failure: '.
     */
    public static final String GAME_ACTION_CREATE_GAME_FAILURE_FULL_SERVER_DENY = "game_action: create_game: failure: full_server_deny";
    public static final String GAME_ACTION_CREATE_GAME_FAILURE_FULL_CLIENT_ERROR = "game_action: create_game: failure: full_client_error";
    public static final String GAME_ACTION_CREATE_GAME_FAILURE_CANT_FIND_USER   = "game_action: create_game: failure: cant_find_user";
    public static final String GAME_ACTION_CREATE_GAME_FAILURE_CANT_FIND_CONTACT  = "game_action: create_game: failure: cant_find_contact";
    public static final String GAME_ACTION_GAME_LIST_HELP                       = "game_action: game_list: help";
    public static final String GAME_ACTION_GAME_LIST_PLUS_ICON                  = "game_action: game_list: plus_icon";
    public static final String GAME_ACTION_GAME_LIST_CREATE_GAME_BUTTON         = "game_action: game_list: create_game_button";
    public static final String GAME_ACTION_GAME_LIST_OPEN_GAME_NO_MOVE_MADE     = "game_action: game_list: open_game: no_move_made";
    public static final String GAME_ACTION_GAME_LIST_OPEN_GAME_GAME_PLANNING    = "game_action: game_list: open_game: game_planning";
    /**
     * The four new-user values end with the same final segments as CREATE_GAME_RANDOM, _PNP,
     * _CONTACT_LIST and _USER_NAME above. They insert 'new user first game action' as an extra
     * segment, which itself contains spaces.
     */
    public static final String GAME_ACTION_CREATE_GAME_NEW_USER_FIRST_GAME_ACTION_RANDOM = "game_action: create_game: new user first game action: random";
    public static final String GAME_ACTION_CREATE_GAME_NEW_USER_FIRST_GAME_ACTION_PNP = "game_action: create_game: new user first game action: pnp";
    public static final String GAME_ACTION_CREATE_GAME_NEW_USER_FIRST_GAME_ACTION_CONTACT_LIST = "game_action: create_game: new user first game action: contact list";
    public static final String GAME_ACTION_CREATE_GAME_NEW_USER_FIRST_GAME_ACTION_USER_NAME = "game_action: create_game: new user first game action: user name";

    // State Info
    public static final String STATE_INFO_TOTAL_ACTIVE_GAMES                    = "state_info: total_active_games_";
    public static final String STATE_INFO_TOTAL_ACTIVE_GAMES_20_PLUS            = "state_info: total_active_games_20_plus";
    public static final String STATE_INFO_GAME_ENDED_SUCCESS                    = "state_info: game_ended: success";
    public static final String STATE_INFO_ACTIVE_GAMES_OOS                      = "state_info: active_games: oos";
    public static final String STATE_INFO_REDOWNLOAD_OOS_GAME                   = "state_info: redownload: oos_game";
    /**
     * The value ends with a colon and a space, the same separator the segmented names use.
     * Concatenating a number such as 12 gives 'value: 12'.
     */
    public static final String VALUE_VALUE                                      = "value: ";

}
