/*
 * Lists the kinds of challenge goal. Each kind carries an int that is what the goal_type column
 * stores, a server key string, and string resource ids for the singular, plural and two subtype
 * wordings of its goal text. The static block builds two read-only lookup maps once the constants
 * exist, one keyed by int and one by lowercased server key. fromValue falls back to INVALID for an
 * unknown int, while fromServerKey falls back to UNKNOWN for an unknown key. Constants built with
 * the four-argument constructor get challenge_goal_invalid for both subtype wordings.
 */
package com.meldelix.words2.challenge.data;

import com.meldelix.wwf2.free.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The ints run from 0 to 59 in declaration order without gaps and are what the database stores, so
 * an existing constant's int must stay the same. Every server key is distinct even after
 * lowercasing, which keeps each one reachable through fromServerKey.
 */
public enum ChallengeGoalType {
    /**
     * INVALID and UNKNOWN show the same challenge_goal_invalid text; INVALID is what fromValue
     * returns for an unlisted int, and UNKNOWN is what fromServerKey returns for an unlisted key.
     */
    INVALID(0, "invalid", R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    UNKNOWN(1, "unknown", R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    /**
     * POINTS uses the six-argument constructor, so besides its singular and plural wording it has
     * its own subtype wording in both forms.
     */
    POINTS(2, "points",  R.string.challenge_goal_point, R.string.challenge_goal_point_plural, R.string.challenge_goal_point_subtype, R.string.challenge_goal_point_plural_subtype),
    JQXZ(3, "jqxz",  R.string.challenge_goal_jqxz_word, R.string.challenge_goal_jqxz_word_plural),
    BINGOS(4, "bingo",  R.string.challenge_goal_bingo, R.string.challenge_goal_bingo_plural),
    TWO_LETTER(5, "two_letter",  R.string.challenge_goal_2_letter_word, R.string.challenge_goal_2_letter_word_plural),
    THREE_LETTER(6, "three_letter",  R.string.challenge_goal_3_letter_word, R.string.challenge_goal_3_letter_word_plural),
    /**
     * The server key need not match the constant name: WORD is looked up as words_played, while
     * the key words belongs to CLASSIC_GAME_WORDS.
     */
    WORD(7, "words_played",  R.string.challenge_goal_word, R.string.challenge_goal_word_plural, R.string.challenge_goal_word_subtype, R.string.challenge_goal_word_plural_subtype),
    GAME(8, "game",  R.string.challenge_goal_game, R.string.challenge_goal_game_pural),
    WIN_GAME(9, "games_won",  R.string.challenge_goal_win_game, R.string.challenge_goal_win_game_plural),
    WIN_DELTA_SCORE_GAME(10, "win_delta_score_game",  R.string.challenge_goal_win_delta_score_game, R.string.challenge_goal_win_delta_score_game_plural, R.string.challenge_goal_win_delta_score_game_subtype, R.string.challenge_goal_win_delta_score_game_subtype_plural),
    DISCOVER_GAME(11, "discover_games_created",  R.string.challenge_goal_discover_game, R.string.challenge_goal_discover_game_plural),
    SMART_MATCH_GAME(12, "smart_match_games_created",  R.string.challenge_goal_smart_match_game, R.string.challenge_goal_smart_match_game_plural),
    GREATER_THAN_POINT(13, "greater_than_point",  R.string.challenge_goal_greater_than_point, R.string.challenge_goal_greater_than_point_plural, R.string.challenge_goal_greater_than_point_subtype, R.string.challenge_goal_greater_than_point_subtype_plural),
    DEFEAT_SOLOSERIES_BOT(14, "defeat_solo_series_bot",  R.string.challenge_goal_type_defeat_solo_series_bot, R.string.challenge_goal_type_defeat_solo_series_bot_plural),
    NEW_GAMES_CREATED(15, "new_games_created",  R.string.challenge_goal_type_new_games_created, R.string.challenge_goal_type_new_games_created_plural),
    /**
     * Types like this one pass challenge_goal_invalid for both wordings, so any text looked up
     * through their resource ids is that same string.
     */
    DAYS_PLAYED(16, "days_played_in_period",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    CONSECUTIVE_DAYS_PLAYED(17, "consecutive_days_played",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    WEEKLY_CHALLENGE_COMPLETION(18, "weekly_challenge_completion_goal",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    MULTIPLE_WORDS_IN_TURN(19, "multiple_words_in_turn",  R.string.challenge_goal_multiple_words_in_turn, R.string.challenge_goal_multiple_words_in_turn_plural, R.string.challenge_goal_multiple_words_in_turn_subtype, R.string.challenge_goal_multiple_words_in_turn_plural_subtype),
    USE_CONSUMABLE(20, "use_consumable",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    REMATCH_GAMES_CREATED(21, "rematch_games_created",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    SOLO_SERIES_TIER_COMPLETION(22, "solo_series_tier_completion_goal", R.string.challenge_goal_type_solo_series_tier_completion, R.string.challenge_goal_type_solo_series_tier_completion_plural),
    SOLO_SERIES_CHALLENGE_COMPLETION(23, "solo_series_challenge_completion_goal",  R.string.challenge_goal_type_solo_series_challenge_completion, R.string.challenge_goal_type_solo_series_challenge_completion_plural),
    TVT_GAME_MOVES(24, "play_party_game_moves",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    PLAY_LETTERS_FROM_THEME(25, "play_letters_from_theme",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    /**
     * TVT_GAMES and TVT_GAME_COMPLETED share both resource ids and differ only in int and server
     * key, so either one shows the same text.
     */
    TVT_GAMES(26, "play_party_games",  R.string.challenge_goal_type_complete_party_games, R.string.challenge_goal_type_complete_party_games_plural),
    TVT_GAME_COMPLETED(27, "complete_party_games",  R.string.challenge_goal_type_complete_party_games, R.string.challenge_goal_type_complete_party_games_plural),
    CLASSIC_GAME_WORDS(28, "words",  R.string.challenge_goal_type_classic_game_words, R.string.challenge_goal_type_classic_game_words_plural),
    CLASSIC_GAME_MOVES(29, "number_of_moves",  R.string.challenge_goal_type_classic_game_moves, R.string.challenge_goal_type_classic_game_moves_plural),
    ANY_BONUS_TILE(30, "any_bonus_tile",  R.string.challenge_goal_any_bonus_tile, R.string.challenge_goal_any_bonus_tile_plural),
    /**
     * WORD_LENGTH has challenge_goal_invalid as its base wording but real subtype wordings, which
     * only the six-argument constructor can set.
     */
    WORD_LENGTH(31, "word_length", R.string.challenge_goal_invalid, R.string.challenge_goal_invalid, R.string.challenge_goal_word_length_subtype, R.string.challenge_goal_word_length_subtype_plural),
    NEW_PEOPLE(32, "new_people",  R.string.challenge_goal_new_people, R.string.challenge_goal_new_people_plural),
    // Daily goal types (DailyGoalsManager.goToActionPointForGoal).
    PLAY_WORDS(33, "play_words",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    /**
     * Like PLAY_WORDS above, every constant down to START_SMART_MATCH_GAMES uses
     * challenge_goal_invalid for all four wordings.
     */
    SCORE_POINTS(34, "score_points",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    PLAY_BINGOS(35, "play_bingos",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    PLAY_LONG_WORDS(36, "play_long_words",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    PLAY_LETTER(37, "play_letter",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    USE_DOUBLE_LETTER(38, "use_double_letter",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    USE_TRIPLE_LETTER(39, "use_triple_letter",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    USE_DOUBLE_WORD(40, "use_double_word",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    USE_TRIPLE_WORD(41, "use_triple_word",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    PLAY_HIGH_SCORING_WORD(42, "play_high_scoring_word",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    WIN_GAMES(43, "win_games",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    FINISH_GAMES(44, "finish_games",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    USE_BOOST(45, "use_boost",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    USE_HINT(46, "use_hint",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    SWAP_TILES(47, "swap_tiles",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    USE_POWER_UPS(48, "use_power_ups",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    PLAY_MOVES(49, "play_moves",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    SCORE_IN_ONE_MOVE(50, "score_in_one_move",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    USE_BONUS_TILES(51, "use_bonus_tiles",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    START_GAMES(52, "start_games",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    START_GAMES_WITH_FRIENDS(53, "start_games_with_friends",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    SOLO_SERIES_PLAY_GAMES(54, "solo_series_play_games",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    SOLO_SERIES_WIN_GAMES(55, "solo_series_win_games",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    SOLO_SERIES_SCORE_POINTS(56, "solo_series_score_points",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    COOP_PLAY_MOVES(57, "coop_play_moves",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    COOP_WIN_GAMES(58, "coop_win_games",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    /**
     * The list ends at 59; a new type takes the next int and a server key not used above.
     */
    START_SMART_MATCH_GAMES(59, "start_smart_match_games",  R.string.challenge_goal_invalid, R.string.challenge_goal_invalid);

    /**
     * Both maps are filled once in the static block and then wrapped read-only.
     */
    private static Map<Integer, ChallengeGoalType> valueMap;
    private static Map<String, ChallengeGoalType> serverKeyMap;

    static {
        // Enum constants are constructed before this block runs, so values() already returns all
        // sixty of them.
        HashMap<Integer, ChallengeGoalType> valueMap = new HashMap<Integer, ChallengeGoalType>();

        for (ChallengeGoalType challengeStatusEnum : ChallengeGoalType.values()) {
            valueMap.put(challengeStatusEnum.getValue(), challengeStatusEnum);
        }

        ChallengeGoalType.valueMap = Collections.unmodifiableMap(valueMap);
        // buildServerKeyMap returns a new HashMap whose keys are already lowercased.
        ChallengeGoalType.serverKeyMap = Collections.unmodifiableMap(buildServerKeyMap());
    }

    private final int mValue;
    /**
     * The key the server uses for this type, matched case-insensitively by fromServerKey.
     */
    private final String mServerKey;
    /**
     * Resource id of the singular goal text; the three fields below hold the plural wording and
     * the two subtype wordings.
     */
    private final int mGoalStringResId;
    private final int mGoalStringPluralResId;
    private final int mGoalStringSubtypeResId;
    private final int mGoalStringPluralSubtypeResId;

    /**
     * Full form, for types that also have their own subtype wording.
     */
    ChallengeGoalType(int value, String serverKey, int goalStringResId, int goalStringPluralResId, int goalStringSubtypeResId, int goalStringPluralSubtypeResId) {
        mValue = value;
        mServerKey = serverKey;
        mGoalStringResId = goalStringResId;
        mGoalStringPluralResId = goalStringPluralResId;
        mGoalStringSubtypeResId = goalStringSubtypeResId;
        mGoalStringPluralSubtypeResId = goalStringPluralSubtypeResId;
    }

    /**
     * Short form; both subtype wordings default to challenge_goal_invalid.
     */
    ChallengeGoalType(int value, String serverKey, int goalStringResId, int goalStringPluralResId) {
        mValue = value;
        mServerKey = serverKey;
        mGoalStringResId = goalStringResId;
        mGoalStringPluralResId = goalStringPluralResId;
        mGoalStringSubtypeResId = R.string.challenge_goal_invalid;
        mGoalStringPluralSubtypeResId = R.string.challenge_goal_invalid;
    }

    public final int getValue() {
        return mValue;
    }

    public final String getServerKey() {
        return mServerKey;
    }

    public final int getGoalStringResId() {
        return mGoalStringResId;
    }

    public final int getGoalStringPluralResId() {
        return mGoalStringPluralResId;
    }

    public final int getGoalStringSubtypeResId() {
        return mGoalStringSubtypeResId;
    }

    public final int getGoalStringPluralSubtypeResId() {
        return mGoalStringPluralSubtypeResId;
    }

    /**
     * Looks the stored int up in valueMap: 31 gives WORD_LENGTH, while 60 or -1 gives INVALID.
     */
    public static ChallengeGoalType fromValue(int value) {
        ChallengeGoalType type = valueMap.get(value);
        if (type != null) {
            return type;
        } else {
            return INVALID;
        }
    }

    /**
     * Both the map keys and the lookup are lowercased, so POINTS, Points and points all give
     * POINTS, and a key not listed gives UNKNOWN. serverKey must not be null, since toLowerCase is
     * called on it directly.
     */
    public static ChallengeGoalType fromServerKey(String serverKey) {
        ChallengeGoalType type = serverKeyMap.get(serverKey.toLowerCase());
        return (type != null ? type : UNKNOWN);
    }

    /**
     * Keys are lowercased here to match the lowercasing in fromServerKey; if two constants ever
     * shared a key, put would keep the later one.
     */
    private static HashMap<String, ChallengeGoalType> buildServerKeyMap() {
        HashMap<String, ChallengeGoalType> serverKeyMap = new HashMap<String, ChallengeGoalType>();

        for (ChallengeGoalType challengeGoalType : ChallengeGoalType.values()) {
            serverKeyMap.put(challengeGoalType.getServerKey().toLowerCase(), challengeGoalType);
        }

        return serverKeyMap;
    }
}
