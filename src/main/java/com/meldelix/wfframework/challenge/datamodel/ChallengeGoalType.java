/*
 * Enumerates the kinds of challenge goal. Each carries a numeric value, a server key string and
 * four Android string resource ids for singular, plural, subtype and plural-subtype wording. Two
 * static maps built at class load translate a stored number (fromValue) or a server key
 * (fromServerKey) back into a constant. Server key lookup ignores case, because keys are
 * lowercased both when stored and when looked up. An unmatched number yields INVALID, but an
 * unmatched key yields UNKNOWN. Constants made with the four-argument constructor get
 * challenge_goal_invalid for both subtype strings.
 */
package com.meldelix.wfframework.challenge.datamodel;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.meldelix.wfframework.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public enum ChallengeGoalType {
    /**
     * INVALID and UNKNOWN use the invalid string for their singular and plural wording as well as
     * for the subtype wording.
     */
    INVALID ( 0, "invalid", R.string.challenge_goal_invalid, R.string.challenge_goal_invalid ),
    UNKNOWN ( 1, "unknown", R.string.challenge_goal_invalid, R.string.challenge_goal_invalid ),
    POINTS  ( 2, "points", R.string.challenge_goal_point, R.string.challenge_goal_point_plural, R.string.challenge_goal_point_subtype, R.string.challenge_goal_point_plural_subtype ),
    JQXZ    ( 3, "jqxz", R.string.challenge_goal_jqxz_word, R.string.challenge_goal_jqxz_word_plural ),
    BINGOS  ( 4, "bingo", R.string.challenge_goal_bingo, R.string.challenge_goal_bingo_plural ),
    TWO_LETTER  ( 5, "two_letter", R.string.challenge_goal_2_letter_word, R.string.challenge_goal_2_letter_word_plural ),
    THREE_LETTER( 6, "three_letter", R.string.challenge_goal_3_letter_word, R.string.challenge_goal_3_letter_word_plural ),
    /**
     * The server key differs from the constant name here and for BINGOS, WIN_GAME, DISCOVER_GAME
     * and SMART_MATCH_GAME, so fromServerKey needs words_played rather than word.
     */
    WORD    ( 7, "words_played" , R.string.challenge_goal_word, R.string.challenge_goal_word_plural, R.string.challenge_goal_word_subtype, R.string.challenge_goal_word_plural_subtype ),
    GAME    ( 8, "game", R.string.challenge_goal_game, R.string.challenge_goal_game_pural ),
    WIN_GAME ( 9, "games_won", R.string.challenge_goal_win_game, R.string.challenge_goal_win_game_plural ),
    WIN_DELTA_SCORE_GAME ( 10, "win_delta_score_game", R.string.challenge_goal_win_delta_score_game, R.string.challenge_goal_win_delta_score_game_plural, R.string.challenge_goal_win_delta_score_game_subtype, R.string.challenge_goal_win_delta_score_game_subtype_plural ),
    DISCOVER_GAME ( 11, "discover_games_created", R.string.challenge_goal_discover_game, R.string.challenge_goal_discover_game_plural ),
    SMART_MATCH_GAME ( 12, "smart_match_games_created", R.string.challenge_goal_smart_match_game, R.string.challenge_goal_smart_match_game_plural ),
    GREATER_THAN_POINT ( 13, "greater_than_point", R.string.challenge_goal_greater_than_point, R.string.challenge_goal_greater_than_point_plural, R.string.challenge_goal_greater_than_point_subtype, R.string.challenge_goal_greater_than_point_subtype_plural ),
    ;

    private final int value;
    private final String serverKey;

    @StringRes
    private final int goalStringResId;

    @StringRes
    private final int goalStringPluralResId;

    @StringRes
    private final int goalStringSubtypeResId;

    @StringRes
    private final int goalStringPluralSubtypeResId;

    /**
     * Enum static fields initialise after all constants exist, so values() inside these builders
     * already returns every constant. A new constant that repeats a value or server key would
     * replace the earlier one in these maps.
     */
    private static Map<Integer, ChallengeGoalType> typeByValue = getTypeMapByValue();
    private static Map<String, ChallengeGoalType> typeByServerKey = getTypeMapByServerKey();

    ChallengeGoalType( int value, @NonNull String serverKey, @StringRes int goalStringResId, @StringRes int goalStringPluralResId, @StringRes int goalStringSubtypeResId, @StringRes int goalStringPluralSubtypeResId ) {
        this.value = value;
        this.serverKey = serverKey;
        this.goalStringResId = goalStringResId;
        this.goalStringPluralResId = goalStringPluralResId;

        this.goalStringSubtypeResId = goalStringSubtypeResId;
        this.goalStringPluralSubtypeResId = goalStringPluralSubtypeResId;
    }

    /**
     * Used by constants with no subtype wording, so the subtype getters still return a real
     * resource id rather than 0.
     */
    ChallengeGoalType( int value, @NonNull String serverKey, @StringRes int goalStringResId, @StringRes int goalStringPluralResId ) {
        this.value = value;
        this.serverKey = serverKey;
        this.goalStringResId = goalStringResId;
        this.goalStringPluralResId = goalStringPluralResId;

        this.goalStringSubtypeResId = R.string.challenge_goal_invalid;
        this.goalStringPluralSubtypeResId = R.string.challenge_goal_invalid;
    }

    public final int getValue() {
        return this.value;
    }

    @StringRes
    public final int getGoalStringResId() {
        return this.goalStringResId;
    }

    @StringRes
    public final int getGoalStringPluralResId() {
        return this.goalStringPluralResId;
    }

    @StringRes
    public final int getGoalStringSubtypeResId() {
        return this.goalStringSubtypeResId;
    }

    @StringRes
    public final int getGoalStringPluralSubtypeResId() {
        return this.goalStringPluralSubtypeResId;
    }

    /**
     * A number with no constant, such as 14 or -1, gives INVALID.
     */
    public static ChallengeGoalType fromValue( int value ) {
        ChallengeGoalType type = typeByValue.get( value );

        if ( type == null ) {
            return INVALID;
        }

        return type;
    }

    /**
     * Lowercases the input before lookup, so GAMES_WON and Games_Won both give WIN_GAME. A key
     * with no match gives UNKNOWN.
     */
    @SuppressWarnings("ConstantConditions")
    public static ChallengeGoalType fromServerKey( @NonNull String serverKey ) {
        ChallengeGoalType challengeGoalType = typeByServerKey.get( serverKey.toLowerCase() );

        if ( challengeGoalType == null ) {
            return UNKNOWN;
        }

        return challengeGoalType;
    }

    private static Map<Integer, ChallengeGoalType> getTypeMapByValue() {
        Map<Integer, ChallengeGoalType> typeMap = new HashMap<>();
        for ( ChallengeGoalType type : ChallengeGoalType.values() ) {
            typeMap.put( type.getValue(), type );
        }

        return Collections.unmodifiableMap( typeMap );
    }

    private static Map<String, ChallengeGoalType> getTypeMapByServerKey() {
        return Collections.unmodifiableMap( buildServerKeyMap() );
    }

    /**
     * Keys are stored lowercased so they line up with the lowercased lookup in fromServerKey.
     */
    private static HashMap<String, ChallengeGoalType> buildServerKeyMap() {
        HashMap<String, ChallengeGoalType> serverKeyMap = new HashMap<>();
        for ( ChallengeGoalType type : ChallengeGoalType.values() ) {
            serverKeyMap.put( type.serverKey.toLowerCase(), type );
        }

        return serverKeyMap;
    }
}
