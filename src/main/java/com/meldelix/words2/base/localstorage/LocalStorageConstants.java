/*
 * Holds, per table, the ordered list of column names its records use; every array starts with the
 * "pk" primary-key column. Several arrays share key columns that link rows across tables: game_id
 * ties moves, partial moves and chat messages to games; challenge_id ties goals and rewards to
 * challenges; conv_id ties messages to conversations; tileset_id ties tileset rows together.
 * Renaming an entry changes the name every user of that array queries, so the matching table
 * definition must change with it.
 */
package com.meldelix.words2.base.localstorage;

public interface LocalStorageConstants {

  /**
   * User record columns: identity and contact fields, progress counters, social-network fields,
   * sync markers, session values and lists of server game ids by turn.
   */
  public static final String[] userColumns = {
          "pk", // Primary Key
          "user_id",
          "email_address",
          "name",
          "phone_number",
          "created_at",
          "last_signed_eula_date",
          "encoded_authentication",
          "custom_data",
          "user_xp",
          "user_xp_for_current_level",
          "user_level",
          "user_coin",
          "extended_user_data",
          "recent_opponents",
          "last_sync_game_date",
          "last_sync_chat_message_id",
          "last_sync_move_id",
          "last_game_active_date",
          "facebook_id",
          "facebook_feed",
          "facebook_invite_feed",
          "facebook_name",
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
          "was_shown_on_featured_new",
          "server_game_ids",
          "your_turn_server_game_ids",
          "their_turn_server_game_ids",
          "user_chat_feature_state",
          "supported_game_version"
  };

  /**
   * Chat messages carry both a game_id and a user_id, so they can be looked up per game; a code
   * column lets them be filtered by code.
   */
  public static final String[] chatMessageColumns = {
          "pk", // Primary Key
          "chat_message_id",
          "message",
          "code",
          "created_at",
          "user_id",
          "game_id"
  };

  /**
   * modified_at is the column a day-based prune compares with its cutoff; unread_count and
   * is_muted hold per-conversation state.
   */
  public static final String[] conversationColumns = {
          "pk", // Primary Key
          "conv_id",
          "creator_meldelix_id",
          "created_at",
          "modified_at",
          "unread_count",
          "is_muted"
  };

  /**
   * Rows are keyed by conv_id plus message_id, so the same message_id can appear in different
   * conversations.
   */
  public static final String[] conversationMessageColumns = {
          "pk", // Primary Key
          "type",
          "conv_id",
          "message_id",
          "user_meldelix_id",
          "created_at",
          "metadata",
          "text"
  };

  /**
   * A move's creation column is spelled createdAt, unlike the created_at used elsewhere, so
   * queries must use this exact spelling.
   */
  public static final String[] moveColumns = {
          "pk", // Primary Key
          "move_id",
          "x1",
          "x2",
          "y1",
          "y2",
          "game_id",
          "createdAt",
          "user_id",
          "move_index",
          "move_text",
          "board_checksum",
          "custom_properties",
          "server_create_game_over_move",
          "sticker_identifier"
  };

  /**
   * A partial move is placed by move_index and then by partial_move_index within that move.
   */
  public static final String[] partialMoveColumns = {
          "pk", // Primary Key
          "partial_move_id",
          "game_id",
          "move_index",
          "partial_move_index",
          "partial_move_text",
          "partial_move_type",
          "user_id",
          "board_checksum",
          "created_at",
          "custom_properties"
  };

  /**
   * Game rows hold the opponent, the display state with its nudge and viewed flags, unread count,
   * random seed and serialized game and custom data.
   */
  public static final String[] gameColumns = {
          "pk", // Primary Key
          "game_id",
          "opponent_id",
          "created_by_user_id",
          "game_version",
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
          "game_language"
  };

  /**
   * Challenge rows track state, type, start, end, update and visible times, and a claimable reward
   * id.
   */
  public static final String[] challengeColumns = {
          "pk",
          "challenge_id",
          "challenge_state",
          "challenge_type",
          "state_time",
          "end_time",
          "updated_time",
          "is_hidden",
          "custom_attributes",
          "visible_time",
          "name",
          "claimable_reward_id",
          "challenge_status",
          "win_conditions"
  };

  /**
   * Goals point back to their challenge through challenge_id and are ordered by goal_index. The
   * remaining columns cover progress, retry timing, rewards, repeat counts and star thresholds.
   */
  public static final String[] challengeGoalColumns = {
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
          "completed",
          "attempts_may_fail",
          "next_attempt_at",
          "attempt_wait_interval",
          "last_attempt_failed",
          "bypass_attempt_wait_coin_cost",
          "rewards",
          "attempt_meta",
          "claimable_reward_id",
          "repeatable",
          "num_times_completed",
          "completion_score",
          "star_thresholds"
  };

  /**
   * A reward can hang off a challenge, a goal or both, through challenge_id and challenge_goal_id,
   * and is ordered by reward_index.
   */
  public static final String[] challengeRewardColumns = {
          "pk",
          "unique_id",
          "reward_index",
          "challenge_id",
          "challenge_goal_id",
          "reward_type",
          "unique_id_for_reward_type",
          "reward_state",
          "custom_attributes"
  };

  /**
   * Interval rewards link a challenge to a win condition by index and may carry a badge_id.
   */
  public static final String[] challengeIntervalRewardColumns = {
          "pk",
          "unique_id",
          "challenge_id",
          "reward_type",
          "unique_id_for_reward_type",
          "interval",
          "win_condition_index",
          "state",
          "badge_id"
  };

  public static final String[] badgeColumns = {
          "pk",
          "id",
          "type",
          "name",
          "image_name",
          "custom_attributes"
  };

  /**
   * Links a badge to a user with the award date and an is_unseen flag.
   */
  public static final String[] badgeUserDataColumns = {
          "pk",
          "unique_id",
          "badge_id",
          "user_id",
          "date_awarded_at",
          "is_unseen"
  };

  public static final String[] badgeMetaDataColumns = {
          "pk",
          "id",
          "type",
          "category",
          "image",
          "description",
          "priority",
          "updated_at",
          "cumulative_score"
  };

  /**
   * Tier rows are keyed by achievement_id plus tier_index, with targets, score, XP and a
   * completion date.
   */
  public static final String[] badgeTierColumns = {
          "pk",
          "achievement_id",
          "tier_index",
          "hidden",
          "title",
          "goal_value",
          "score",
          "cumulative_target_score",
          "xp_granted",
          "rewards",
          "completed_date"
  };

  /**
   * One row per level, with the XP needed to reach the next one.
   */
  public static final String[] levelColumns = {
          "pk",
          "level",
          "xp_to_next_level",
          "grant",
          "completed_date"
  };

  public static final String[] userBadgeCountColumns = {
          "pk",
          "user_id",
          "num_badges"
  };

  /**
   * Each inventory key maps to a count and an expiry.
   */
  public static final String[] inventoryColumns = {
          "pk",
          "inventory_key",
          "count",
          "expiry"
  };

  public static final String[] mysteryBoxColumns = {
          "pk",
          "claimable_id",
          "package_id",
          "taxonomy_clazz",
          "taxonomy_genus",
          "is_collected",
          "title_override",
          "subtitle_override"
  };

  /**
   * Tileset definitions: rarity, colors, textures, localized names and an is_seen flag.
   */
  public static final String[] customTilesetColumns = {
          "pk",
          "tileset_id",
          "rarity",
          "tile_roll_group",
          "collection_target",
          "name",
          "name_localizations",
          "doober_name_localizations",
          "theme_color",
          "text_color",
          "tile_colors",
          "tile_color_intervals",
          "meld_texture",
          "particle_texture",
          "is_seen"
  };

  /**
   * Holds a user's equipped tileset and a display toggle.
   */
  public static final String[] customTilesetPreferenceColumns = {
          "pk",
          "user_id",
          "equipped_tileset_id",
          "display_toggle"
  };

  /**
   * Per-user progress toward collecting one tileset, linked by tileset_id and user_id.
   */
  public static final String[] customTilesetUserDataColumns = {
          "pk",
          "unique_id",
          "tileset_id",
          "user_id",
          "collection_progress",
          "completed_at"
  };
}
