/*
 * Converts GameData to and from a JSON object with snake_case keys, one Gson TypeAdapter per
 * property. The constructor resolves every property's adapter from the supplied Gson once, and
 * write and read then call them for each value. write emits all 23 keys in a fixed order, while
 * read accepts keys in any order, skips unknown keys and explicit nulls, and builds an
 * AutoValue_GameData. Keys that are absent or null take a per-instance default, which is null
 * unless a fluent setDefault… call replaced it. Those defaults are the only mutable state, and
 * setting one changes every later read on the same instance.
 */
package com.meldelix.words2.game.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_GameData$GsonTypeAdapter extends TypeAdapter<GameData> {
    /**
     * Fallback values read uses for keys that are missing or null in the JSON. They start as null,
     * so with no setter call a missing key gives a null property. They are not final because the
     * setDefault… methods replace them.
     */
    private String defaultGameLanguage = null;
    private Long defaultNudged = null;
    private Long defaultChallengeId = null;
    private Integer defaultGoalIndex = null;
    private Boolean defaultIsSoloProgression = null;
    private String defaultSoloProgressionTaxonomyTag = null;
    private Integer defaultAdAfterXUserMoves = null;
    private Boolean defaultIsPracticePartner = null;
    private Boolean defaultIsOpenPracticePartner = null;
    private Integer defaultMaxPracticePartnerGames = null;
    private Integer defaultPracticePartnerPlaybackSeconds = null;
    private JsonObject defaultBotBehavior = null;
    private List<RuleDefinitionUnion> defaultRules = null;
    private List<RuleDefinitionUnion> defaultExtraRules = null;
    private String defaultLocalOutOfSyncReason = null;
    private Boolean defaultUsedDesperateBuy = null;
    private Boolean defaultRejectedDesperateBuy = null;
    private Boolean defaultServerCreateGameOverMove = null;
    private JsonObject defaultCost = null;
    private Boolean defaultIsOnboarding = null;
    private Boolean defaultIsImmediatePlayback = null;
    private Boolean defaultSuppressGameboardNotificationDialogs = null;
    private String defaultBoard = null;

    /**
     * One adapter per property, fixed at construction. Properties of the same Java type still get
     * separate fields, so write and read both pair each JSON key with its own field.
     */
    private final TypeAdapter<String> gameLanguageAdapter;
    private final TypeAdapter<Long> nudgedAdapter;
    private final TypeAdapter<Long> challengeIdAdapter;
    private final TypeAdapter<Integer> goalIndexAdapter;
    private final TypeAdapter<Boolean> isSoloProgressionAdapter;
    private final TypeAdapter<String> soloProgressionTaxonomyTagAdapter;
    private final TypeAdapter<Integer> adAfterXUserMovesAdapter;
    private final TypeAdapter<Boolean> isPracticePartnerAdapter;
    private final TypeAdapter<Boolean> isOpenPracticePartnerAdapter;
    private final TypeAdapter<Integer> maxPracticePartnerGamesAdapter;
    private final TypeAdapter<Integer> practicePartnerPlaybackSecondsAdapter;
    private final TypeAdapter<JsonObject> botBehaviorAdapter;
    private final TypeAdapter<List<RuleDefinitionUnion>> rulesAdapter;
    private final TypeAdapter<List<RuleDefinitionUnion>> extraRulesAdapter;
    private final TypeAdapter<String> localOutOfSyncReasonAdapter;
    private final TypeAdapter<Boolean> usedDesperateBuyAdapter;
    private final TypeAdapter<Boolean> rejectedDesperateBuyAdapter;
    private final TypeAdapter<Boolean> serverCreateGameOverMoveAdapter;
    private final TypeAdapter<JsonObject> costAdapter;
    private final TypeAdapter<Boolean> isOnboardingAdapter;
    private final TypeAdapter<Boolean> isImmediatePlaybackAdapter;
    private final TypeAdapter<Boolean> suppressGameboardNotificationDialogsAdapter;
    private final TypeAdapter<String> boardAdapter;

    /**
     * Looks up every adapter from gson here, not on each call, so later changes to how gson
     * resolves these types do not reach this instance. Scalar fields use Gson's adapters for the
     * boxed types, so a JSON value of the wrong kind fails in that adapter and not here.
     */
    public AutoValue_GameData$GsonTypeAdapter(Gson gson) {
        this.gameLanguageAdapter = gson.getAdapter(String.class);
        this.nudgedAdapter = gson.getAdapter(Long.class);
        this.challengeIdAdapter = gson.getAdapter(Long.class);
        this.goalIndexAdapter = gson.getAdapter(Integer.class);
        this.isSoloProgressionAdapter = gson.getAdapter(Boolean.class);
        this.soloProgressionTaxonomyTagAdapter = gson.getAdapter(String.class);
        this.adAfterXUserMovesAdapter = gson.getAdapter(Integer.class);
        this.isPracticePartnerAdapter = gson.getAdapter(Boolean.class);
        this.isOpenPracticePartnerAdapter = gson.getAdapter(Boolean.class);
        this.maxPracticePartnerGamesAdapter = gson.getAdapter(Integer.class);
        this.practicePartnerPlaybackSecondsAdapter = gson.getAdapter(Integer.class);
        this.botBehaviorAdapter = gson.getAdapter(JsonObject.class);
        // TypeToken.getParameterized returns a wildcard token, so the cast is needed to get a
        // typed adapter for List<RuleDefinitionUnion>. Each list element then goes through
        // whatever adapter gson resolves for RuleDefinitionUnion. extraRules below uses the same
        // list type.
        this.rulesAdapter = gson.getAdapter((TypeToken<List<RuleDefinitionUnion>>) TypeToken.getParameterized(List.class, RuleDefinitionUnion.class));
        this.extraRulesAdapter = gson.getAdapter((TypeToken<List<RuleDefinitionUnion>>) TypeToken.getParameterized(List.class, RuleDefinitionUnion.class));
        this.localOutOfSyncReasonAdapter = gson.getAdapter(String.class);
        this.usedDesperateBuyAdapter = gson.getAdapter(Boolean.class);
        this.rejectedDesperateBuyAdapter = gson.getAdapter(Boolean.class);
        this.serverCreateGameOverMoveAdapter = gson.getAdapter(Boolean.class);
        this.costAdapter = gson.getAdapter(JsonObject.class);
        this.isOnboardingAdapter = gson.getAdapter(Boolean.class);
        this.isImmediatePlaybackAdapter = gson.getAdapter(Boolean.class);
        this.suppressGameboardNotificationDialogsAdapter = gson.getAdapter(Boolean.class);
        this.boardAdapter = gson.getAdapter(String.class);
    }

    /**
     * A null GameData becomes a JSON null rather than an empty object. Otherwise each property is
     * written from the object's accessor and never from the defaults. A null property is handed to
     * its adapter like any other value. Whether its key then appears in the output depends on how
     * the JsonWriter is set to treat nulls.
     */
    @Override
    public final void write(JsonWriter jsonWriter, GameData object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // JSON keys do not always match property names. gameLanguage is "game_lang",
        // isPracticePartner is "practice_partner", practicePartnerPlaybackSeconds is
        // "playback_seconds" and botBehavior is "bot_config". Any rename must be made here and in
        // the matching case in read, or the value will not round-trip.
        jsonWriter.name("game_lang");
        gameLanguageAdapter.write(jsonWriter, object.gameLanguage());
        jsonWriter.name("nudged");
        nudgedAdapter.write(jsonWriter, object.nudged());
        jsonWriter.name("challenge_id");
        challengeIdAdapter.write(jsonWriter, object.challengeId());
        jsonWriter.name("goal_index");
        goalIndexAdapter.write(jsonWriter, object.goalIndex());
        jsonWriter.name("is_solo_progression");
        isSoloProgressionAdapter.write(jsonWriter, object.isSoloProgression());
        jsonWriter.name("solo_progression_taxonomy_tag");
        soloProgressionTaxonomyTagAdapter.write(jsonWriter, object.soloProgressionTaxonomyTag());
        jsonWriter.name("ad_after_x_user_moves");
        adAfterXUserMovesAdapter.write(jsonWriter, object.adAfterXUserMoves());
        jsonWriter.name("practice_partner");
        isPracticePartnerAdapter.write(jsonWriter, object.isPracticePartner());
        jsonWriter.name("open_practice_partner");
        isOpenPracticePartnerAdapter.write(jsonWriter, object.isOpenPracticePartner());
        jsonWriter.name("max_practice_partner_games");
        maxPracticePartnerGamesAdapter.write(jsonWriter, object.maxPracticePartnerGames());
        jsonWriter.name("playback_seconds");
        practicePartnerPlaybackSecondsAdapter.write(jsonWriter, object.practicePartnerPlaybackSeconds());
        jsonWriter.name("bot_config");
        botBehaviorAdapter.write(jsonWriter, object.botBehavior());
        // Writes the whole list through rulesAdapter, so the element format is whatever gson's
        // RuleDefinitionUnion adapter produces.
        jsonWriter.name("rules");
        rulesAdapter.write(jsonWriter, object.rules());
        jsonWriter.name("extra_rules");
        extraRulesAdapter.write(jsonWriter, object.extraRules());
        // Only the snake_case key is written, even though read also accepts
        // "localOutOfSyncReason".
        jsonWriter.name("local_out_of_sync_reason");
        localOutOfSyncReasonAdapter.write(jsonWriter, object.localOutOfSyncReason());
        jsonWriter.name("used_desperate_buy");
        usedDesperateBuyAdapter.write(jsonWriter, object.usedDesperateBuy());
        jsonWriter.name("rejected_desperate_buy");
        rejectedDesperateBuyAdapter.write(jsonWriter, object.rejectedDesperateBuy());
        jsonWriter.name("server_create_game_over_move");
        serverCreateGameOverMoveAdapter.write(jsonWriter, object.serverCreateGameOverMove());
        jsonWriter.name("cost");
        costAdapter.write(jsonWriter, object.cost());
        jsonWriter.name("is_onboarding");
        isOnboardingAdapter.write(jsonWriter, object.isOnboarding());
        jsonWriter.name("immediate_playback");
        isImmediatePlaybackAdapter.write(jsonWriter, object.isImmediatePlayback());
        jsonWriter.name("suppress_gameboard_notification_dialogs");
        suppressGameboardNotificationDialogsAdapter.write(jsonWriter, object.suppressGameboardNotificationDialogs());
        jsonWriter.name("board");
        boardAdapter.write(jsonWriter, object.board());
        // Closes the object opened by beginObject. Skipping it would leave the writer mid-object
        // and break whatever is written next.
        jsonWriter.endObject();
    }

    @Override
    public final GameData read(JsonReader jsonReader) throws IOException {
        // Consumes a top-level null and returns null, mirroring write's null case. Without
        // nextNull the reader would still be sitting on the null token.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        // Throws if the next token is not an object start, such as an array or a string.
        jsonReader.beginObject();
        // Copies each default into a local so a read never changes the adapter's fields. Every
        // call starts from the defaults as they were when it began, so a setter call made during a
        // read does not affect that read.
        String defaultGameLanguage = this.defaultGameLanguage;
        Long defaultNudged = this.defaultNudged;
        Long defaultChallengeId = this.defaultChallengeId;
        Integer defaultGoalIndex = this.defaultGoalIndex;
        Boolean defaultIsSoloProgression = this.defaultIsSoloProgression;
        String defaultSoloProgressionTaxonomyTag = this.defaultSoloProgressionTaxonomyTag;
        Integer defaultAdAfterXUserMoves = this.defaultAdAfterXUserMoves;
        Boolean defaultIsPracticePartner = this.defaultIsPracticePartner;
        Boolean defaultIsOpenPracticePartner = this.defaultIsOpenPracticePartner;
        Integer defaultMaxPracticePartnerGames = this.defaultMaxPracticePartnerGames;
        Integer defaultPracticePartnerPlaybackSeconds = this.defaultPracticePartnerPlaybackSeconds;
        JsonObject defaultBotBehavior = this.defaultBotBehavior;
        List<RuleDefinitionUnion> defaultRules = this.defaultRules;
        List<RuleDefinitionUnion> defaultExtraRules = this.defaultExtraRules;
        String defaultLocalOutOfSyncReason = this.defaultLocalOutOfSyncReason;
        Boolean defaultUsedDesperateBuy = this.defaultUsedDesperateBuy;
        Boolean defaultRejectedDesperateBuy = this.defaultRejectedDesperateBuy;
        Boolean defaultServerCreateGameOverMove = this.defaultServerCreateGameOverMove;
        JsonObject defaultCost = this.defaultCost;
        Boolean defaultIsOnboarding = this.defaultIsOnboarding;
        Boolean defaultIsImmediatePlayback = this.defaultIsImmediatePlayback;
        Boolean defaultSuppressGameboardNotificationDialogs = this.defaultSuppressGameboardNotificationDialogs;
        String defaultBoard = this.defaultBoard;
        // Walks the name/value pairs in JSON order. If a key appears twice, the later value
        // overwrites the earlier one. For example, {"goal_index":1,"goal_index":2} gives goalIndex
        // 2.
        while (jsonReader.hasNext()) {
            String _name = jsonReader.nextName();
            // An explicit null is consumed and ignored, so it keeps the default instead of forcing
            // null. For example, with setDefaultNudged(5L), {"nudged":null} gives nudged 5, the
            // same result as leaving the key out. The null is consumed before the switch, so no
            // field adapter ever sees a null token.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                continue;
            }
            // Matches exact, case-sensitive key names. Each case replaces one local with its
            // adapter's result and consumes exactly one value.
            switch (_name) {
                case "game_lang": {
                    defaultGameLanguage = gameLanguageAdapter.read(jsonReader);
                    break;
                }
                case "nudged": {
                    defaultNudged = nudgedAdapter.read(jsonReader);
                    break;
                }
                case "challenge_id": {
                    defaultChallengeId = challengeIdAdapter.read(jsonReader);
                    break;
                }
                case "goal_index": {
                    defaultGoalIndex = goalIndexAdapter.read(jsonReader);
                    break;
                }
                case "is_solo_progression": {
                    defaultIsSoloProgression = isSoloProgressionAdapter.read(jsonReader);
                    break;
                }
                case "solo_progression_taxonomy_tag": {
                    defaultSoloProgressionTaxonomyTag = soloProgressionTaxonomyTagAdapter.read(jsonReader);
                    break;
                }
                case "ad_after_x_user_moves": {
                    defaultAdAfterXUserMoves = adAfterXUserMovesAdapter.read(jsonReader);
                    break;
                }
                case "practice_partner": {
                    defaultIsPracticePartner = isPracticePartnerAdapter.read(jsonReader);
                    break;
                }
                case "open_practice_partner": {
                    defaultIsOpenPracticePartner = isOpenPracticePartnerAdapter.read(jsonReader);
                    break;
                }
                case "max_practice_partner_games": {
                    defaultMaxPracticePartnerGames = maxPracticePartnerGamesAdapter.read(jsonReader);
                    break;
                }
                case "playback_seconds": {
                    defaultPracticePartnerPlaybackSeconds = practicePartnerPlaybackSecondsAdapter.read(jsonReader);
                    break;
                }
                case "bot_config": {
                    defaultBotBehavior = botBehaviorAdapter.read(jsonReader);
                    break;
                }
                case "rules": {
                    defaultRules = rulesAdapter.read(jsonReader);
                    break;
                }
                case "extra_rules": {
                    defaultExtraRules = extraRulesAdapter.read(jsonReader);
                    break;
                }
                // Two spellings of the same key are accepted. If both appear, the one later in the
                // JSON wins.
                case "localOutOfSyncReason":
                case "local_out_of_sync_reason": {
                    defaultLocalOutOfSyncReason = localOutOfSyncReasonAdapter.read(jsonReader);
                    break;
                }
                case "used_desperate_buy": {
                    defaultUsedDesperateBuy = usedDesperateBuyAdapter.read(jsonReader);
                    break;
                }
                case "rejected_desperate_buy": {
                    defaultRejectedDesperateBuy = rejectedDesperateBuyAdapter.read(jsonReader);
                    break;
                }
                case "server_create_game_over_move": {
                    defaultServerCreateGameOverMove = serverCreateGameOverMoveAdapter.read(jsonReader);
                    break;
                }
                case "cost": {
                    defaultCost = costAdapter.read(jsonReader);
                    break;
                }
                case "is_onboarding": {
                    defaultIsOnboarding = isOnboardingAdapter.read(jsonReader);
                    break;
                }
                case "immediate_playback": {
                    defaultIsImmediatePlayback = isImmediatePlaybackAdapter.read(jsonReader);
                    break;
                }
                case "suppress_gameboard_notification_dialogs": {
                    defaultSuppressGameboardNotificationDialogs = suppressGameboardNotificationDialogsAdapter.read(jsonReader);
                    break;
                }
                case "board": {
                    defaultBoard = boardAdapter.read(jsonReader);
                    break;
                }
                // Unknown keys have their value, including any nested object or array, skipped
                // whole. This keeps the reader in step with the next name, and new server keys do
                // not fail parsing.
                default: {
                    jsonReader.skipValue();
                }
            }
        }
        // Must come after the loop so the closing brace is consumed. Otherwise the next read on
        // this reader would start inside this object.
        jsonReader.endObject();
        // Arguments are positional and must follow the AutoValue_GameData constructor order
        // exactly. Swapping two of the same type, such as two Booleans, would still compile but
        // put the values in the wrong properties. Default JsonObject and List values are passed by
        // reference, so every GameData built from a default shares that one instance.
        return new AutoValue_GameData(defaultGameLanguage, defaultNudged, defaultChallengeId, defaultGoalIndex,
                defaultIsSoloProgression, defaultSoloProgressionTaxonomyTag, defaultAdAfterXUserMoves,
                defaultIsPracticePartner, defaultIsOpenPracticePartner, defaultMaxPracticePartnerGames,
                defaultPracticePartnerPlaybackSeconds, defaultBotBehavior, defaultRules, defaultExtraRules,
                defaultLocalOutOfSyncReason, defaultUsedDesperateBuy, defaultRejectedDesperateBuy,
                defaultServerCreateGameOverMove, defaultCost, defaultIsOnboarding, defaultIsImmediatePlayback,
                defaultSuppressGameboardNotificationDialogs, defaultBoard);
    }

    /**
     * Sets a default for "game_lang" and returns this so calls can be chained. Like every setter
     * below, it affects only reads that start after it on this instance, and passing null restores
     * "missing means null".
     */
    public final AutoValue_GameData$GsonTypeAdapter setDefaultGameLanguage(String object) {
        this.defaultGameLanguage = object;
        return this;
    }

    public final AutoValue_GameData$GsonTypeAdapter setDefaultNudged(Long object) {
        this.defaultNudged = object;
        return this;
    }

    public final AutoValue_GameData$GsonTypeAdapter setDefaultChallengeId(Long object) {
        this.defaultChallengeId = object;
        return this;
    }

    public final AutoValue_GameData$GsonTypeAdapter setDefaultGoalIndex(Integer object) {
        this.defaultGoalIndex = object;
        return this;
    }

    public final AutoValue_GameData$GsonTypeAdapter setDefaultIsSoloProgression(Boolean object) {
        this.defaultIsSoloProgression = object;
        return this;
    }

    public final AutoValue_GameData$GsonTypeAdapter setDefaultSoloProgressionTaxonomyTag(String object) {
        this.defaultSoloProgressionTaxonomyTag = object;
        return this;
    }

    public final AutoValue_GameData$GsonTypeAdapter setDefaultAdAfterXUserMoves(Integer object) {
        this.defaultAdAfterXUserMoves = object;
        return this;
    }

    public final AutoValue_GameData$GsonTypeAdapter setDefaultIsPracticePartner(Boolean object) {
        this.defaultIsPracticePartner = object;
        return this;
    }

    public final AutoValue_GameData$GsonTypeAdapter setDefaultIsOpenPracticePartner(Boolean object) {
        this.defaultIsOpenPracticePartner = object;
        return this;
    }

    public final AutoValue_GameData$GsonTypeAdapter setDefaultMaxPracticePartnerGames(Integer object) {
        this.defaultMaxPracticePartnerGames = object;
        return this;
    }

    public final AutoValue_GameData$GsonTypeAdapter setDefaultPracticePartnerPlaybackSeconds(Integer object) {
        this.defaultPracticePartnerPlaybackSeconds = object;
        return this;
    }

    /**
     * The same JsonObject is handed to every GameData that falls back on it, so mutating it later
     * changes what those objects see. The same applies to the cost default.
     */
    public final AutoValue_GameData$GsonTypeAdapter setDefaultBotBehavior(JsonObject object) {
        this.defaultBotBehavior = object;
        return this;
    }

    /**
     * The list is kept by reference and shared the same way by every GameData that falls back on
     * it. setDefaultExtraRules behaves the same.
     */
    public final AutoValue_GameData$GsonTypeAdapter setDefaultRules(List<RuleDefinitionUnion> object) {
        this.defaultRules = object;
        return this;
    }

    public final AutoValue_GameData$GsonTypeAdapter setDefaultExtraRules(List<RuleDefinitionUnion> object) {
        this.defaultExtraRules = object;
        return this;
    }

    public final AutoValue_GameData$GsonTypeAdapter setDefaultLocalOutOfSyncReason(String object) {
        this.defaultLocalOutOfSyncReason = object;
        return this;
    }

    public final AutoValue_GameData$GsonTypeAdapter setDefaultUsedDesperateBuy(Boolean object) {
        this.defaultUsedDesperateBuy = object;
        return this;
    }

    public final AutoValue_GameData$GsonTypeAdapter setDefaultRejectedDesperateBuy(Boolean object) {
        this.defaultRejectedDesperateBuy = object;
        return this;
    }

    public final AutoValue_GameData$GsonTypeAdapter setDefaultServerCreateGameOverMove(Boolean object) {
        this.defaultServerCreateGameOverMove = object;
        return this;
    }

    public final AutoValue_GameData$GsonTypeAdapter setDefaultCost(JsonObject object) {
        this.defaultCost = object;
        return this;
    }

    public final AutoValue_GameData$GsonTypeAdapter setDefaultIsOnboarding(Boolean object) {
        this.defaultIsOnboarding = object;
        return this;
    }

    public final AutoValue_GameData$GsonTypeAdapter setDefaultIsImmediatePlayback(Boolean object) {
        this.defaultIsImmediatePlayback = object;
        return this;
    }

    public final AutoValue_GameData$GsonTypeAdapter setDefaultSuppressGameboardNotificationDialogs(Boolean object) {
        this.defaultSuppressGameboardNotificationDialogs = object;
        return this;
    }

    /**
     * The last of the 23 setters. Each one changes exactly one of the default fields that read
     * copies at its start.
     */
    public final AutoValue_GameData$GsonTypeAdapter setDefaultBoard(String object) {
        this.defaultBoard = object;
        return this;
    }
}
