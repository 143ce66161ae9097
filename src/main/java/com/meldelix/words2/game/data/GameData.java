/*
 * Immutable AutoValue record of per-game settings that travels as JSON under snake_case keys,
 * built either from a server string through fromJson or locally through the createFor* factories.
 * Parsing and serialising both go through the Gson instance from W2ComponentProvider, and
 * typeAdapter exposes the generated adapter Gson needs for the abstract type. The with* helpers
 * never modify the receiver; each copies it through toBuilder, sets one property and builds a new
 * object. The onboarding factory attaches a per-language script made of a fixed tile bag rule
 * followed by four scripted moves.
 */
package com.meldelix.words2.game.data;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.words2.W2ComponentProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@AutoValue
public abstract class GameData {

    /**
     * Absence of game data is represented by null, so every caller of fromJson must null-check the
     * result; the constant only names that null at return sites.
     */
    public static final GameData NO_GAME_DATA = null;

    public transient List<String> hideGameTags;

    @SerializedName("challenge_id")
    public long challengeId;

    @SerializedName("goal_index")
    public int goalIndex;

    /**
     * Returns the AutoValue-generated Gson adapter; Gson cannot call a constructor on an abstract
     * class, so reading JSON into GameData goes through this adapter rather than reflection.
     */
    public static TypeAdapter<GameData> typeAdapter(Gson gson) {
        return new AutoValue_GameData$GsonTypeAdapter(gson);
    }

    /**
     * Returns null both for a null or empty string and for JSON that Gson rejects with
     * JsonSyntaxException; other Gson exceptions are not caught and reach the caller. Example:
     * fromJson("") returns null without touching Gson.
     */
    public static GameData fromJson(String gameDataString) {
        if (TextUtils.isEmpty(gameDataString)) {
            return NO_GAME_DATA;
        }

        try {
            return W2ComponentProvider.get().provideWFGson().fromJson(gameDataString, GameData.class);
        } catch (JsonSyntaxException e) {
            return NO_GAME_DATA;
        }
    }

    /**
     * Passing GameData.class makes Gson pick the adapter for the declared abstract type rather
     * than the generated subclass's runtime type, so output matches what fromJson reads back.
     */
    public String toJson() {
        return W2ComponentProvider.get().provideWFGson().toJson(this, GameData.class);
    }

    /**
     * Returns this same instance when its language already matches, ignoring case; otherwise it
     * returns a copy with the new code. A null gameLanguage is treated as English.
     */
    public GameData forLanguage(GameLanguage gameLanguage) {
        return createForLanguage(gameLanguage, this);
    }

    /**
     * Create the game data for the passed in language.
     *
     * @param languageCode
     *    The language you want create game data for.
     * @return The new game data.
     */
    @NonNull
    public static GameData createForLanguage(String languageCode) {
        // A null or unrecognised code resolves to UNSUPPORTED, which GameLanguage reports, so the
        // result carries game language "unsupported" instead of failing.
        return createForLanguage(GameLanguage.fromLanguageCode(languageCode));
    }

    /**
     * Create the game data for the passed in language.
     *
     * @param gameLanguage
     *    The language you want create game data for.
     * @return The new game data.
     */
    @NonNull
    public static GameData createForLanguage(GameLanguage gameLanguage) {
        // Passing null as the existing data forces the branch that builds a fresh instance holding
        // only the language.
        return createForLanguage(gameLanguage, NO_GAME_DATA);
    }

    /**
     * Shared by forLanguage and both public factories. Traces: (null, null) builds new data with
     * language "en"; (FRENCH, data holding "FR") returns that same instance because the comparison
     * ignores case; (FRENCH, data holding "en") returns a copy holding "fr" with every other
     * property kept.
     */
    @NonNull
    private static GameData createForLanguage(GameLanguage gameLanguage, GameData gameData) {
        // English is the fallback whenever no language is given.
        String gameDataLang = "en";

        if (gameLanguage != null) {
            gameDataLang = gameLanguage.toLanguageCode();
        }

        // If the existing data has no language, equalsIgnoreCase(null) is false, so the else
        // branch copies it with gameDataLang.
        if (gameData == null) {
            gameData = GameData.builder()
                    .gameLanguage(gameDataLang)
                    .build();
        } else if (!gameDataLang.equalsIgnoreCase(gameData.gameLanguage())) {
            gameData = gameData.withGameLanguage(gameDataLang);
        }

        return gameData;
    }

    /**
     * toBuilder carries over every property, so the copy differs from the receiver only in its
     * language.
     */
    GameData withGameLanguage(String gameLanguage) {
        return toBuilder().gameLanguage(gameLanguage).build();
    }

    /**
     * Builds a fresh onboarding game with immediate playback. A null language becomes code "en"
     * with the English script; the null guard on the rules argument matters because switching on a
     * null enum throws NullPointerException. UNSUPPORTED gets code "unsupported" and, through the
     * default case, an empty rule list.
     */
    @NonNull
    public static GameData createForOnboarding(GameLanguage gameLanguage) {
        String gameLangCode = gameLanguage != null ? gameLanguage.toLanguageCode() : "en";

        return GameData.builder()
                .gameLanguage(gameLangCode)
                .isOnboarding(true)
                .isImmediatePlayback(true)
                .extraRules(getOnboardingRules(gameLanguage != null ? gameLanguage : GameLanguage.ENGLISH))
                .build();
    }

    /**
     * Every language except UNSUPPORTED gets one fixed tile bag rule followed by four scripted
     * move rules numbered 0 to 3, and ENGLISH and ENGLISH_GB share one script. The result is a new
     * mutable ArrayList on each call.
     */
    @NonNull
    private static List<RuleDefinitionUnion> getOnboardingRules(GameLanguage gameLanguage) {
        List<RuleDefinitionUnion> rules = new ArrayList<>();

        switch (gameLanguage) {
            case ENGLISH:
            case ENGLISH_GB:
                // Arrays.asList yields a fixed-size list backed by the literal array, so the
                // letters are handed to the rule builder in the order written here, with first set
                // to true.
                rules.add(
                    RuleDefinitionUnion.builder().fixedTileBagRule(FixedTileBagRule.builder()
                        .first(true)
                        .letters(Arrays.asList(
                            "e", "w", "o", "r", "d",
                            "s", "a", "f", "r", "i",
                            "e", "n", "i", "n", "d",
                            "y", "s", "n", "r"))
                        .build()).build()
                );

                // Each scripted move takes an index, a word, a col, a row and a down flag; the
                // indexes follow the order in which the moves are added.
                rules.add(createScriptedMoveRule(0, "WORDS", 8, 8, false));
                rules.add(createScriptedMoveRule(1, "FRIEND", 11, 3, true));
                rules.add(createScriptedMoveRule(2, "READY", 11, 4, false));
                rules.add(createScriptedMoveRule(3, "WIN", 8, 8, true));
                break;

            case FRENCH:
                rules.add(
                    RuleDefinitionUnion.builder().fixedTileBagRule(FixedTileBagRule.builder()
                            .first(true)
                            .letters(Arrays.asList(
                                "i",
                                "f",
                                "o",
                                "r",
                                "t",
                                "s",
                                "v",
                                "e",
                                "r",
                                "u",
                                "d",
                                "i",
                                "t",
                                "n",
                                "a",
                                "l",
                                "s",
                                "n",
                                "r"))
                            .build()).build()
                );

                // Same four-move layout as the English script; only the words and coordinates
                // differ.
                rules.add(createScriptedMoveRule(0, "FORTS", 8, 8, false));
                rules.add(createScriptedMoveRule(1, "ERUDIT", 11, 3, true));
                rules.add(createScriptedMoveRule(2, "RIVAL", 11, 4, false));
                rules.add(createScriptedMoveRule(3, "ON", 9, 8, true));
                break;

            case GERMAN:
                rules.add(
                    RuleDefinitionUnion.builder().fixedTileBagRule(FixedTileBagRule.builder()
                        .first(true)
                        .letters(Arrays.asList(
                            "f",
                            "r",
                            "u",
                            "n",
                            "d",
                            "e",
                            "e",
                            "f",
                            "r",
                            "e",
                            "u",
                            "n",
                            "i",
                            "m",
                            "u",
                            "d",
                            "e",
                            "s",
                            "n"))
                        .build()).build()
                );

                // German script, built the same way as the others: the tile bag rule first, then
                // moves 0 to 3.
                rules.add(createScriptedMoveRule(0, "RUNDE", 8, 8, false));
                rules.add(createScriptedMoveRule(1, "FREUND", 11, 3, true));
                rules.add(createScriptedMoveRule(2, "FREUDE", 10, 4, false));
                rules.add(createScriptedMoveRule(3, "UM", 9, 8, true));
                break;

            case ITALIAN:
                rules.add(
                    RuleDefinitionUnion.builder().fixedTileBagRule(FixedTileBagRule.builder()
                        .first(true)
                        .letters(Arrays.asList(
                            "c",
                            "p",
                            "a",
                            "r",
                            "o",
                            "l",
                            "e",
                            "a",
                            "m",
                            "i",
                            "c",
                            "t",
                            "i",
                            "m",
                            "u",
                            "t",
                            "o",
                            "s",
                            "n",
                            "r"))
                        .build()).build()
                );

                rules.add(createScriptedMoveRule(0, "PAROLE", 8, 8, false));
                rules.add(createScriptedMoveRule(1, "AMICO", 11, 4, true));
                rules.add(createScriptedMoveRule(2, "ACUTO", 11, 4, false));
                rules.add(createScriptedMoveRule(3, "UM", 13, 8, true));
                break;

            case SPANISH:
                rules.add(
                    RuleDefinitionUnion.builder().fixedTileBagRule(FixedTileBagRule.builder()
                        .first(true)
                        .letters(Arrays.asList(
                            "v",
                            "l",
                            "i",
                            "s",
                            "t",
                            "a",
                            "e",
                            "n",
                            "i",
                            "e",
                            "t",
                            "t",
                            "i",
                            "m",
                            "c",
                            "e",
                            "r",
                            "s",
                            "n"))
                        .build()).build()
                );

                rules.add(createScriptedMoveRule(0, "LISTA", 8, 8, false));
                rules.add(createScriptedMoveRule(1, "NIETA", 12, 4, true));
                rules.add(createScriptedMoveRule(2, "VENCER", 10, 4, false));
                rules.add(createScriptedMoveRule(3, "SI", 9, 7, true));
                break;

            case PORTUGUESE:
                rules.add(
                    RuleDefinitionUnion.builder().fixedTileBagRule(FixedTileBagRule.builder()
                        .first(true)
                        .letters(Arrays.asList(
                            "i",
                            "a",
                            "m",
                            "i",
                            "g",
                            "o",
                            "s",
                            "p",
                            "r",
                            "o",
                            "n",
                            "t",
                            "o",
                            "s",
                            "x",
                            "a",
                            "s",
                            "n",
                            "r",
                            "t"))
                        .build()).build()
                );

                rules.add(createScriptedMoveRule(0, "AMIGOS", 8, 8, false));
                rules.add(createScriptedMoveRule(1, "PRONTO", 12, 3, true));
                rules.add(createScriptedMoveRule(2, "RIXA", 12, 4, false));
                rules.add(createScriptedMoveRule(3, "SI", 10, 7, true));
                break;

            // UNSUPPORTED lands here, so the onboarding data gets an empty extraRules list.
            default:
                break;
        }

        return rules;
    }

    /**
     * Wraps one ScriptedMoveRule in a RuleDefinitionUnion so it can sit in the same list as the
     * fixed tile bag rule; the union builder is given only this one member.
     */
    @NonNull
    private static RuleDefinitionUnion createScriptedMoveRule(int index, String word, int col, int row,
                                                              boolean down) {
        return RuleDefinitionUnion.builder().scriptedMoveRule(ScriptedMoveRule.builder()
            .index(index)
            .word(word)
            .col(col)
            .row(row)
            .down(down)
            .build()
        ).build();
    }

    /**
     * Every property is a nullable reference type, so a key missing from the JSON stays null
     * instead of defaulting to 0 or false; readers have to treat null as unset.
     */
    @Nullable
    @SerializedName("board")
    public abstract String board();

    /**
     * The alternate name lets Gson also accept the camelCase key when reading; writing uses the
     * primary snake_case name.
     */
    @Nullable
    @SerializedName(value = "local_out_of_sync_reason", alternate = "localOutOfSyncReason")
    public abstract String localOutOfSyncReason();

    @Nullable
    @SerializedName("rules")
    public abstract List<RuleDefinitionUnion> rules();

    @Nullable
    @SerializedName("extra_rules")
    public abstract List<RuleDefinitionUnion> extraRules();

    @Nullable
    @SerializedName("goal_index")
    public abstract Integer goalIndex();

    @Nullable
    @SerializedName("game_lang")
    public abstract String gameLanguage();

    @Nullable
    @SerializedName("ad_after_x_user_moves")
    public abstract Integer adAfterXUserMoves();

    @Nullable
    @SerializedName("challenge_id")
    public abstract Long challengeId();

    /**
     * Kept as a raw JsonObject, so its contents pass through parsing and serialising without this
     * class interpreting them.
     */
    @Nullable
    @SerializedName("cost")
    public abstract JsonObject cost();

    @Nullable
    @SerializedName("suppress_gameboard_notification_dialogs")
    public abstract Boolean suppressGameboardNotificationDialogs();

    @Nullable
    @SerializedName("is_onboarding")
    public abstract Boolean isOnboarding();

    @Nullable
    @SerializedName("is_solo_progression")
    public abstract Boolean isSoloProgression();

    @Nullable
    @SerializedName("practice_partner")
    public abstract Boolean isPracticePartner();

    @Nullable
    @SerializedName("open_practice_partner")
    public abstract Boolean isOpenPracticePartner();

    @Nullable
    @SerializedName("server_create_game_over_move")
    public abstract Boolean serverCreateGameOverMove();

    @Nullable
    @SerializedName("solo_progression_taxonomy_tag")
    public abstract String soloProgressionTaxonomyTag();

    @Nullable
    @SerializedName("immediate_playback")
    public abstract Boolean isImmediatePlayback();

    @Nullable
    @SerializedName("playback_seconds")
    public abstract Integer practicePartnerPlaybackSeconds();

    @Nullable
    @SerializedName("used_desperate_buy")
    public abstract Boolean usedDesperateBuy();

    @Nullable
    @SerializedName("rejected_desperate_buy")
    public abstract Boolean rejectedDesperateBuy();

    /**
     * Like cost, held as an uninterpreted JsonObject under the key "bot_config".
     */
    @Nullable
    @SerializedName("bot_config")
    public abstract JsonObject botBehavior();

    @Nullable
    @SerializedName("max_practice_partner_games")
    public abstract Integer maxPracticePartnerGames();

    @Nullable
    @SerializedName("nudged") // Is a timestamp
    public abstract Long nudged();

    public static Builder builder() {
        return new $AutoValue_GameData.Builder();
    }

    /**
     * Package-private, so only code in this package can start copies; every with* helper depends
     * on it.
     */
    abstract Builder toBuilder();

    public abstract static class Builder {
        public abstract Builder rules(List<RuleDefinitionUnion> rules);
        public abstract Builder extraRules(List<RuleDefinitionUnion> extraRules);
        public abstract Builder localOutOfSyncReason(String localOutOfSyncReason);
        public abstract Builder goalIndex(Integer goalIndex);
        public abstract Builder gameLanguage(String gameLanguage);
        public abstract Builder adAfterXUserMoves(Integer adAfterXUserMoves);
        public abstract Builder challengeId(Long challengeId);
        public abstract Builder cost(JsonObject cost);
        public abstract Builder board(String board);
        public abstract Builder suppressGameboardNotificationDialogs(Boolean suppressDialogs);
        public abstract Builder isOnboarding(Boolean isOnboarding);
        public abstract Builder isSoloProgression(Boolean isSoloProgression);
        public abstract Builder isPracticePartner(Boolean isPracticePartner);
        public abstract Builder isOpenPracticePartner(Boolean isOpenPracticePartner);
        public abstract Builder serverCreateGameOverMove(Boolean serverCreateGameOverMove);
        public abstract Builder soloProgressionTaxonomyTag(String soloProgressionTaxonomyTag);
        public abstract Builder isImmediatePlayback(Boolean isImmediatePlayback);
        public abstract Builder practicePartnerPlaybackSeconds(Integer practicePartnerPlaybackSeconds);
        public abstract Builder usedDesperateBuy(Boolean usedDesperateBuy);
        public abstract Builder rejectedDesperateBuy(Boolean rejectedDesperateBuy);
        public abstract Builder botBehavior(JsonObject botConfig);
        public abstract Builder maxPracticePartnerGames(Integer maxGames);
        public abstract Builder nudged(Long nudged);

        public abstract GameData build();
    }

    /**
     * Returns a copy carrying the new reason; the receiver keeps its previous value.
     */
    GameData withLocalOutOfSyncReason(final String outOfSyncReason) {
        return toBuilder().localOutOfSyncReason(outOfSyncReason).build();
    }

    /**
     * The primitive long is autoboxed into the nullable Long property, so this helper cannot clear
     * nudged to null.
     */
    GameData withNudgedTimestamp(final long nudged) {
        return toBuilder().nudged(nudged).build();
    }
}
