/*
 * Copies string resource ids from the framework's R class under the names screen code uses. They
 * cover blocking, celebrity sharing, chat, game creation, invites, last-seen and last-played
 * labels, network and lookup errors, and user search. The class only holds constants and has no
 * behavior.
 */
package com.meldelix.wfframework;

/**
 * The string resources of the framework screens, by the names their code uses.
 */
public final class StringIds {
    /**
     * The private constructor makes the class a namespace of ids that is never instantiated.
     */
    private StringIds() {
    }

    /**
     * Blocking strings: the block-users dialog's message and title and the blocked-users list
     * title, with unblock confirmation and the already-blocked notice further down.
     */
    public static final int blockUsersMessage = R.string.blockUsersMessage;
    public static final int block_users_title = R.string.block_users_title;
    public static final int blockedUsersTitle = R.string.blockedUsersTitle;
    public static final int button_cancel = R.string.button_cancel;
    public static final int button_play = R.string.button_play;
    /**
     * Celebrity tournament strings: an image title, plus name and caption pairs for redeeming and
     * for team sharing.
     */
    public static final int celebImageTitle = R.string.celebImageTitle;
    public static final int celebShareRedeemCaption = R.string.celebShareRedeemCaption;
    public static final int celebShareRedeemName = R.string.celebShareRedeemName;
    public static final int celebShareTeamCaption = R.string.celebShareTeamCaption;
    public static final int celebShareTeamName = R.string.celebShareTeamName;
    /**
     * Chat status strings: one shown while sending and one when sending fails.
     */
    public static final int chat_send_error = R.string.chat_send_error;
    public static final int chat_sending = R.string.chat_sending;
    public static final int confirmUnblockMessage = R.string.confirmUnblockMessage;
    /**
     * Many messages appear twice, once in camelCase and once in snake_case, such as
     * createGameErrorTitle and create_game_error_title. Each is bound to its own resource, so
     * changing one string's text leaves its counterpart unchanged.
     */
    public static final int createGameErrorTitle = R.string.createGameErrorTitle;
    public static final int create_game_error_title = R.string.create_game_error_title;
    public static final int creatingGameMessage = R.string.creatingGameMessage;
    public static final int creating_game = R.string.creating_game;
    public static final int declined_invites_header = R.string.declined_invites_header;
    public static final int defaultStatus = R.string.defaultStatus;
    public static final int error_title = R.string.error_title;
    public static final int facebook_friends_header = R.string.facebook_friends_header;
    public static final int genericErrorTitle = R.string.genericErrorTitle;
    public static final int inviteSentMessage = R.string.inviteSentMessage;
    public static final int invite_request_message = R.string.invite_request_message;
    public static final int invite_request_title = R.string.invite_request_title;
    public static final int invite_sent = R.string.invite_sent;
    /**
     * Relative-time labels come in two sets: lastSeen and last_played, and the latter has an extra
     * unknown case. Which label applies is left to the calling screen.
     */
    public static final int lastSeenDaysAgo = R.string.lastSeenDaysAgo;
    public static final int lastSeenLongAgo = R.string.lastSeenLongAgo;
    public static final int lastSeenToday = R.string.lastSeenToday;
    public static final int lastSeenYesterday = R.string.lastSeenYesterday;
    public static final int last_played_days_ago = R.string.last_played_days_ago;
    public static final int last_played_long_ago = R.string.last_played_long_ago;
    public static final int last_played_today = R.string.last_played_today;
    public static final int last_played_unknown = R.string.last_played_unknown;
    public static final int last_played_yesterday = R.string.last_played_yesterday;
    public static final int loading = R.string.loading;
    public static final int loadingMessage = R.string.loadingMessage;
    public static final int newsTitleClosed = R.string.newsTitleClosed;
    public static final int newsTitleOpen = R.string.newsTitleOpen;
    /**
     * Network errors again come in two spellings, noNetwork and no_network, each a separate
     * resource.
     */
    public static final int noNetworkMessage = R.string.noNetworkMessage;
    public static final int noNetworkTitle = R.string.noNetworkTitle;
    public static final int noThanks = R.string.noThanks;
    public static final int no_network_message = R.string.no_network_message;
    public static final int no_network_title = R.string.no_network_title;
    public static final int pending_invites_header = R.string.pending_invites_header;
    public static final int playCelebrity = R.string.playCelebrity;
    /**
     * Only the pull label of pull-to-refresh is held here.
     */
    public static final int pull_to_refresh_pull = R.string.pull_to_refresh_pull;
    public static final int recentSectionTitle = R.string.recentSectionTitle;
    public static final int redeem = R.string.redeem;
    public static final int refreshingContactsMessage = R.string.refreshingContactsMessage;
    public static final int refreshing_facebook = R.string.refreshing_facebook;
    public static final int request_failed = R.string.request_failed;
    public static final int section_playing_friends = R.string.section_playing_friends;
    /**
     * Start-game confirmation strings: a title, a message and confirm and cancel labels, with a
     * snake_case title and message pair below.
     */
    public static final int startGameCancel = R.string.startGameCancel;
    public static final int startGameConfirm = R.string.startGameConfirm;
    public static final int startGameMessage = R.string.startGameMessage;
    public static final int startGameTitle = R.string.startGameTitle;
    public static final int start_game_message = R.string.start_game_message;
    public static final int start_game_title = R.string.start_game_title;
    /**
     * Names shown when an opponent is the system or cannot be identified.
     */
    public static final int system_opponent_name = R.string.system_opponent_name;
    public static final int tangoErrorMessage = R.string.tangoErrorMessage;
    public static final int twitterErrorTitle = R.string.twitterErrorTitle;
    public static final int unknown_opponent_name = R.string.unknown_opponent_name;
    /**
     * User lookup errors: a generic lookup failure, a not-found title and message, and their
     * snake_case counterparts, including user_not_found_format.
     */
    public static final int userLookupErrorMessage = R.string.userLookupErrorMessage;
    public static final int userLookupErrorTitle = R.string.userLookupErrorTitle;
    public static final int userNotFoundMessage = R.string.userNotFoundMessage;
    public static final int userNotFoundTitle = R.string.userNotFoundTitle;
    public static final int user_already_blocked = R.string.user_already_blocked;
    public static final int user_not_found_format = R.string.user_not_found_format;
    public static final int user_not_found_message = R.string.user_not_found_message;
    public static final int user_not_found_title = R.string.user_not_found_title;
}
