/*
 * Defines the column-name arrays, plus one column-type array, that storage classes such as the
 * badge storages return from getColumns to describe their tables. Each array lists one table's
 * columns in a fixed order. Every list except userStatsColumns starts with "pk". For the three
 * badge tables, the names after "pk" are exactly the columns the matching storage's createTable
 * adds, in the same order. Only the user statistics table has a type array, which is paired with
 * its name array by position.
 */
package com.meldelix.wfframework.localstorage;

import com.meldelix.toybox.utils.DatabaseManager;

/**
 * Interface fields are implicitly public, static and final, so each array here is one shared
 * instance that any class can read as LocalStorageConstants.name without implementing the
 * interface.
 */
public interface LocalStorageConstants {
    /**
     * Forty-one statistics columns, user_id first, paired by index with userStatsColumnTypes. For
     * example, index 5, averageGameScore, is a Double; index 17, longestWord, is a String; index
     * 18, longestWord_score, is an Int; the last two graph columns are Strings. Adding, removing
     * or moving a name needs the same change in the type array, or the names from that point on
     * pair with the wrong types.
     */
    String[] userStatsColumns = new String[]{
        "user_id",
        "winCount",
        "lossCount",
        "tieCount",
        "gamesPlayed",
        "averageGameScore",
        "highestGameScore",
        "lowestGameScore",
        "currentWinStreak",
        "uniqueWordsCount",
        "distanceOfTiles",
        "playedAll7TilesCount",
        "unique2LetterWordsCount",
        "unique3LetterWordsCount",
        "uniqueScarceWordsCount",
        "averageMoveScore",
        "averageMoveScoreLastMonth",
        "longestWord",
        "longestWord_score",
        "longestWordLastMonth",
        "longestWordLastMonth_score",
        "topMove",
        "topMove_score",
        "topMoveLastMonth",
        "topMoveLastMonth_score",
        "thirtyPointWordCount",
        "thirtyPointWordCountLastMonth",
        "fiftyPointWordCount",
        "fiftyPointWordCountLastMonth",
        "hundredPointWordCount",
        "hundredPointWordCountLastMonth",
        "dlPlayed",
        "tlPlayed",
        "dwPlayed",
        "twPlayed",
        "dlPlayedLastMonth",
        "tlPlayedLastMonth",
        "dwPlayedLastMonth",
        "twPlayedLastMonth",
        "moveScoreGraph",
        "moveScoreGraphLastMonth"
    };

    // Column types, in the same order as userStatsColumns
    DatabaseManager.DataType[] userStatsColumnTypes = new DatabaseManager.DataType[] {
        DatabaseManager.DataType.Long,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.Double,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.Double,
        DatabaseManager.DataType.Double,
        DatabaseManager.DataType.String,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.String,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.String,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.String,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.Int,
        DatabaseManager.DataType.String,
        DatabaseManager.DataType.String
    };

    /**
     * Forty-three user columns, with "pk" first and user_id second; this table has no type array
     * here, so this list fixes only the names and their order.
     */
    String[] userColumns = new String[]{
            "pk",
            "user_id",
            "name",
            "email_address",
            "phone_number",
            "created_at",
            "last_signed_eula_date",
            "encoded_authentication",
            "custom_data",
            "user_xp",
            "user_level",
            "user_coin",
            "extended_user_data",
            "recent_opponents",
            "last_sync_game_date",
            "last_sync_chat_message_id",
            "last_sync_move_id",
            "last_game_active_date",
            "facebook_id",
            "facebook_name",
            "facebook_feed",
            "facebook_invite_feed",
            "facebook_is_new_game_started",
            "facebook_is_new_display_count",
            "facebook_is_new_first_display_date",
            "twitter_invite_text",
            "twitter_invite_brag",
            "twitter_brag_text",
            "twitter_brag_link",
            "custom_server_dialog",
            "word_game_active_game_count",
            "dapi_session_token",
            "gwf_cookie",
            "zid",
            "meldelix_account_id",
            "google_id",
            "last_sync_read_chats_date",
            "reactivated_time",
            "your_turn_server_game_ids",
            "their_turn_server_game_ids",
            "server_game_ids",
            "was_shown_on_featured_new",
            "user_chat_feature_state"
    };

    /**
     * Seven chat message columns; created_at and user_id use the same snake_case spellings as the
     * user list, and names are matched as exact strings.
     */
    String[] chatMessageColumns = new String[]{
            "pk",
            "chat_message_id",
            "message",
            "code",
            "created_at",
            "user_id",
            "game_id"
    };

    /**
     * Conversation columns; besides pk and created_at, conv_id is the one name this list shares
     * with chatMessageRecordColumns.
     */
    String[] conversationColumns = new String[] {
            "pk",
            "conv_id",
            "creator_meldelix_id",
            "created_at",
            "modified_at",
            "unread_count"
    };

    String[] chatMessageRecordColumns = new String[] {
            "pk",
            "type",
            "conv_id",
            "message_id",
            "user_meldelix_id",
            "created_at",
            "metadata",
            "text"
    };

    /**
     * Fourteen move columns; the creation time is spelled createdAt here, while every other list
     * uses created_at, so code reading this table must use the camelCase name.
     */
    String[] moveColumns = new String[]{
            "pk",
            "move_id",
            "x1",
            "x2",
            "y1",
            "y2",
            "promoted",
            "game_id",
            "createdAt",
            "user_id",
            "move_index",
            "move_text",
            "board_checksum",
            "custom_properties"
    };

    /**
     * Twenty game columns; the comma after game_language is allowed in a Java array initializer
     * and adds no element, and the same holds for the trailing commas in the lists below.
     */
    String[] gameColumns = new String[]{
            "pk",
            "game_id",
            "opponent_id",
            "created_by_user_id",
            "created_at",
            "updated_at",
            "display_state",
            "num_nudges_sent_since_last_display_state_change",
            "current_display_state_viewed",
            "opponent_name",
            "was_match_making",
            "random_seed",
            "unread_message_count",
            "display_string",
            "accepted_invite",
            "game_data",
            "custom_data",
            "unviewed_nudge",
            "create_type",
            "game_language",
    };

    String[] challengeColumns = new String[]{
            "pk",
            "challenge_id",
            "challenge_state",
            "challenge_type",
            "state_time",
            "end_time",
            "updated_time",
            "is_hidden",
            "custom_attributes",
            "badge_id",
    };

    String[] challengeGoalColumns = new String[]{
            "pk",
            "unique_id",
            "goal_index",
            "challenge_id",
            "goal_state",
            "goal_type",
            "current_progress",
            "target_progress",
            "custom_attributes",
            "subtype",
    };

    /**
     * Six badge columns: "pk" followed by the five that BadgeDatabaseStorage.createTable adds,
     * where id is both the column added with true and the server key column.
     */
    String[] badgeColumns = new String[]{
            "pk",
            "id",
            "type",
            "name",
            "image_name",
            "custom_attributes",
    };

    /**
     * Six badge user data columns: "pk" plus the five that
     * BadgeUserDataDatabaseStorage.createTable adds, with unique_id as the server key.
     */
    String[] badgeUserDataColumns = new String[]{
            "pk",
            "unique_id",
            "badge_id",
            "user_id",
            "date_awarded_at",
            "is_unseen"
    };

    /**
     * Three columns: "pk", then user_id, the server key, and num_badges, in the order
     * BadgeMetaDataDatabaseStorage creates them.
     */
    String[] badgeMetaDataColumns = new String[]{
            "pk",
            "user_id",
            "num_badges"
    };

    String[] keyValueColumns = new String[]{
            "pk",
            "key",
            "value"
    };

    String[] inventoryItemColumns = new String[]{
            "pk",
            "inventory_key",
            "count",
            "expiry"
    };

    String[] inventoryUsageColumns = new String[]{
            "pk",
            "inventory_key",
            "game_id",
            "user_id",
            "type",
            "platform"
    };

    /**
     * Seven server game columns; as with the game list, the trailing comma after custom_data adds
     * no element.
     */
    String[] serverGameColumns = new String[]{
            "pk",
            "server_key",
            "leader_gwf_id",
            "leader_fb_id",
            "opponent_gwf_id",
            "opponent_display_name",
            "custom_data",
    };
}
