/*
 * Holds fixed event names for analytics, most of them colon-separated paths from category to
 * action: first open, game actions, state info, account settings and connection type. Only
 * constants live here, and the private constructor prevents instances.
 */
package com.meldelix.words;

public class WordsAnalytics {

    private WordsAnalytics() {
    }

    /**
     * Callers receive the string value, not the field name, so editing a value renames the
     * recorded event while every caller still compiles.
     */
    public final static String FORCED_DB_RESET = "forced_db_reset";

    public final static String FORCED_UPGRADE_CLICK = "forced_upgrade: click";

    /**
     * Steps of the first-launch flow; values must be matched exactly, including the spacing after
     * each colon, which differs between entries in this group.
     */
    public final static String FIRST_OPEN_LOGO = "first_open: logo";
    public final static String FIRST_OPEN_APP_OPEN = "first_open: app_open";
    public final static String FIRST_OPEN_HELP = "first_open: help";
    public final static String FIRST_OPEN_LOGIN = "first_open: login";
    public final static String FIRST_OPEN_LOGIN_SUCCESS = "first_open: login:success";
    public final static String FIRST_OPEN_LOGIN_FAILURE = "first_open: login:failure";
    public final static String FIRST_OPEN_CREATE_ACCOUNT = "first_open: create_account";
    public final static String FIRST_OPEN_TROUBLE_LOGGING_IN = "first_open: trouble_loggin_in";
    public final static String FIRST_OPEN_TROUBLE_LOGGING_IN_THEN_SUCCESS = "first_open: trouble_loggin_in_then_success";
    public final static String FIRST_OPEN_USERNAME_IN_USE = "first_open: username_in_use";
    public final static String FIRST_OPEN_UNACTIVATED_ACCOUNT = "first_open: unactivated_account";

    /**
     * Move submission outcomes, all under the game_action: submit_move: prefix.
     */
    public final static String GAME_ACTION_SUBMIT_MOVE_INVALID_PLACEMENT = "game_action: submit_move: invalid_placement";
    public final static String GAME_ACTION_SUBMIT_MOVE_INVALID_WORD = "game_action: submit_move: invalid_word";
    public final static String GAME_ACTION_SUBMIT_MOVE_SUCCESS = "game_action: submit_move: success";
    public final static String GAME_ACTION_SUBMIT_MOVE_SWAP = "game_action: submit_move: swap";
    public final static String GAME_ACTION_SUBMIT_MOVE_PASS = "game_action: submit_move: pass";
    public final static String GAME_ACTION_SUBMIT_MOVE_USER_EXIT = "game_action: submit_move: user_exit";

    /**
     * Answers to the resign prompt, yes and no.
     */
    public final static String GAME_ACTION_GAME_ENDED_RESIGN_BUTTON_YES = "game_action: game_ended: resign_button: yes";
    public final static String GAME_ACTION_GAME_ENDED_RESIGN_BUTTON_NO = "game_action: game_ended: resign_button: no";

    /**
     * Taps on the game list screen.
     */
    public final static String GAME_ACTION_GAME_LIST_HELP = "game_action: game_list: help";
    public final static String GAME_ACTION_GAME_LIST_CREATE_GAME_BUTTON = "game_action: game_list: create_game_button";

    /**
     * Opening a game from the list, split by the state the game is in.
     */
    public final static String GAME_ACTION_GAME_LIST_OPEN_GAME_GAME_PLANNING = "game_action: game_list: open_game: game_planning";
    public final static String GAME_ACTION_GAME_LIST_OPEN_GAME_NO_MOVE_MADE = "game_action: game_list: open_game: no_move_made";

    public final static String GAME_ACTION_GAME_LIST_PLUS_ICON = "game_action: game_list: plus_icon";

    /**
     * Viewing and deleting old games.
     */
    public final static String GAME_ACTION_OLD_GAMES_VIEWED = "game_action: old_games: viewed";
    public final static String GAME_ACTION_OLD_GAMES_DELETED = "game_action: old_games: deleted";

    /**
     * Ways of creating a game, plus the rematch answers; the next group repeats the four creation
     * routes for a new user's first game.
     */
    public final static String GAME_ACTION_CREATE_GAME_RANDOM = "game_action: create_game: random";
    public final static String GAME_ACTION_CREATE_GAME_USER_NAME = "game_action: create_game: user name";
    public final static String GAME_ACTION_CREATE_GAME_PNP = "game_action: create_game: pnp";
    public final static String GAME_ACTION_CREATE_GAME_CONTACT_LIST = "game_action: create_game: contact list";
    public final static String GAME_ACTION_CREATE_GAME_REMATCH_YES = "game_action: create_game: rematch_yes";
    public final static String GAME_ACTION_CREATE_GAME_REMATCH_NO = "game_action: create_game: rematch_no";

    public final static String GAME_ACTION_CREATE_GAME_NEW_USER_FIRST_GAME_ACTION_RANDOM = "game_action: create_game: new user first game action: random";
    public final static String GAME_ACTION_CREATE_GAME_NEW_USER_FIRST_GAME_ACTION_USER_NAME = "game_action: create_game: new user first game action: user name";
    public final static String GAME_ACTION_CREATE_GAME_NEW_USER_FIRST_GAME_ACTION_PNP = "game_action: create_game: new user first game action: pnp";
    public final static String GAME_ACTION_CREATE_GAME_NEW_USER_FIRST_GAME_ACTION_CONTACT_LIST = "game_action: create_game: new user first game action: contact list";

    /**
     * Taps on the logo, ticker and news areas.
     */
    public final static String GAME_ACTION_TAPPED_LOGO = "game_action: tapped_logo";
    public final static String GAME_ACTION_TAPPED_TICKER = "game_action: tapped_ticker";
    public final static String GAME_ACTION_TAPPED_NEWS = "game_action: tapped_news";

    /**
     * Answers to an incoming new game request.
     */
    public final static String GAME_ACTION_NEW_GAME_REQUEST_RESPONSE_DENY = "game_action: new_game_request: response: deny";
    public final static String GAME_ACTION_NEW_GAME_REQUEST_RESPONSE_ACCEPT = "game_action: new_game_request: response: accept";

    public final static String GAME_ACTION_ACCOUNT_SETTINGS_BUTTON_PRESSED = "game_action: account_Settings: button_pressed";

    /**
     * Game creation failures, one name for each cause.
     */
    public final static String GAME_ACTION_CREATE_GAME_FAILURE_FULL_SERVER_DENY = "game_action: create_game: failure: full_server_deny";
    public final static String GAME_ACTION_CREATE_GAME_FAILURE_FULL_CLIENT_ERROR = "game_action: create_game: failure: full_client_error";
    public final static String GAME_ACTION_CREATE_GAME_FAILURE_CANT_FIND_CONTACT = "game_action: create_game: failure: cant_find_contact";
    public final static String GAME_ACTION_CREATE_GAME_FAILURE_CANT_FIND_USER = "game_action: create_game: failure: cant_find_user";

    /**
     * State reports rather than user actions.
     */
    public final static String STATE_INFO_GAME_ENDED_SUCCESS = "state_info: game_ended: success";

    /**
     * This value ends with an underscore, unlike the next one, which spells out a full 20_plus
     * name.
     */
    public final static String STATE_INFO_TOTAL_ACTIVE_GAMES = "state_info: total_active_games_";
    public final static String STATE_INFO_TOTAL_ACTIVE_GAMES_20_PLUS = "state_info: total_active_games_20_plus";

    public final static String STATE_INFO_ACTIVE_GAMES_OOS = "state_info: active_games: oos";

    /**
     * Account Settings
     */
    public final static String ACCOUNT_SETTINGS_TOGGLE_NOTIFS = "account_settings: toggle_notifs";
    /**
     * Toggles on the account settings screen for notifications, sound and vibration.
     */
    public final static String ACCOUNT_SETTINGS_TOGGLE_SOUND = "account_settings: toggle_sound";
    public final static String ACCOUNT_SETTINGS_TOGGLE_VIBRATE = "account_settings: toggle_vibrate";

    /**
     * Single-word names with no colon path, unlike the event names above; the word, device and
     * referral names below follow the same style.
     */
    public final static String ZT_BUTTON = "button";
    public final static String ZT_GAME_ACTIONS = "game_actions";
    public final static String ZT_SHUFFLE = "shuffle";
    public final static String ZT_SHAKE = "shake";

    public final static String WORD = "word";
    public final static String DEVICE = "device";

    public final static String INSTALL_REFERRAL = "install_referral";

    /**
     * Connection type crossed with screen class, giving four names for wifi or data at phone or
     * tablet resolution.
     */
    public final static String CONNECTION_VIA_WIFI_PHONE_RES = "connection: via_wifi: phone_res";
    public final static String CONNECTION_VIA_WIFI_TABLET_RES = "connection: via_wifi: tablet_res";
    public final static String CONNECTION_VIA_DATA_PHONE_RES = "connection: via_data: phone_res";
    public final static String CONNECTION_VIA_DATA_TABLET_RES = "connection: via_data: tablet_res";
}
