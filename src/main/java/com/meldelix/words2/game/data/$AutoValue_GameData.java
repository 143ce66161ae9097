/*
 * Holds a game's record as 23 nullable fields of String, Long, Integer, Boolean, Gson JsonObject
 * and RuleDefinitionUnion list types, each set once at construction, and gives them value
 * semantics. The nested Builder collects values and build() hands them to AutoValue_GameData.
 * toBuilder() seeds a Builder from an existing value so a changed copy can be made without
 * touching the original. Every member walks the fields in one fixed order, so a new field must be
 * added to the constructor, accessor, toString, equals, hashCode, Builder field, Builder(source),
 * setter and build() in that same order.
 */
package com.meldelix.words2.game.data;

import com.google.gson.JsonObject;
import java.util.List;

/**
 * Value fields of GameData, with equals, hashCode and toString over all of them.
 */
abstract class $AutoValue_GameData extends GameData {

    /**
     * All fields are boxed or reference types, so null means unset, and no member here substitutes
     * a default.
     */
    private final String gameLanguage;
    private final Long nudged;
    private final Long challengeId;
    private final Integer goalIndex;
    private final Boolean isSoloProgression;
    private final String soloProgressionTaxonomyTag;
    private final Integer adAfterXUserMoves;
    private final Boolean isPracticePartner;
    private final Boolean isOpenPracticePartner;
    private final Integer maxPracticePartnerGames;
    private final Integer practicePartnerPlaybackSeconds;
    /**
     * botBehavior and cost are Gson JsonObjects, compared structurally by equals and kept by
     * reference, so a caller mutating one changes this value's equality and hash.
     */
    private final JsonObject botBehavior;
    /**
     * rules and extraRules are separate lists of RuleDefinitionUnion; each is kept as given, with
     * no copy and no null check.
     */
    private final List<RuleDefinitionUnion> rules;
    private final List<RuleDefinitionUnion> extraRules;
    private final String localOutOfSyncReason;
    private final Boolean usedDesperateBuy;
    private final Boolean rejectedDesperateBuy;
    private final Boolean serverCreateGameOverMove;
    private final JsonObject cost;
    private final Boolean isOnboarding;
    private final Boolean isImmediatePlayback;
    private final Boolean suppressGameboardNotificationDialogs;
    /**
     * board is a plain String; equals compares it by content and toString prints it in full.
     */
    private final String board;

    /**
     * Parameter order must match the argument order in Builder.build(); several Booleans and
     * Integers sit side by side, so a swap would still compile and silently misassign values.
     */
    $AutoValue_GameData(
            String gameLanguage,
            Long nudged,
            Long challengeId,
            Integer goalIndex,
            Boolean isSoloProgression,
            String soloProgressionTaxonomyTag,
            Integer adAfterXUserMoves,
            Boolean isPracticePartner,
            Boolean isOpenPracticePartner,
            Integer maxPracticePartnerGames,
            Integer practicePartnerPlaybackSeconds,
            JsonObject botBehavior,
            List<RuleDefinitionUnion> rules,
            List<RuleDefinitionUnion> extraRules,
            String localOutOfSyncReason,
            Boolean usedDesperateBuy,
            Boolean rejectedDesperateBuy,
            Boolean serverCreateGameOverMove,
            JsonObject cost,
            Boolean isOnboarding,
            Boolean isImmediatePlayback,
            Boolean suppressGameboardNotificationDialogs,
            String board) {
        // Stores references unchanged; no argument is checked, so any or all of them may be null.
        this.gameLanguage = gameLanguage;
        this.nudged = nudged;
        this.challengeId = challengeId;
        this.goalIndex = goalIndex;
        this.isSoloProgression = isSoloProgression;
        this.soloProgressionTaxonomyTag = soloProgressionTaxonomyTag;
        this.adAfterXUserMoves = adAfterXUserMoves;
        this.isPracticePartner = isPracticePartner;
        this.isOpenPracticePartner = isOpenPracticePartner;
        this.maxPracticePartnerGames = maxPracticePartnerGames;
        this.practicePartnerPlaybackSeconds = practicePartnerPlaybackSeconds;
        this.botBehavior = botBehavior;
        this.rules = rules;
        this.extraRules = extraRules;
        this.localOutOfSyncReason = localOutOfSyncReason;
        this.usedDesperateBuy = usedDesperateBuy;
        this.rejectedDesperateBuy = rejectedDesperateBuy;
        this.serverCreateGameOverMove = serverCreateGameOverMove;
        this.cost = cost;
        this.isOnboarding = isOnboarding;
        this.isImmediatePlayback = isImmediatePlayback;
        this.suppressGameboardNotificationDialogs = suppressGameboardNotificationDialogs;
        this.board = board;
    }

    @Override
    public String gameLanguage() {
        return gameLanguage;
    }

    @Override
    public Long nudged() {
        return nudged;
    }

    @Override
    public Long challengeId() {
        return challengeId;
    }

    @Override
    public Integer goalIndex() {
        return goalIndex;
    }

    /**
     * Boolean and Integer accessors may return null; a caller that unboxes the result into a
     * primitive without checking throws NullPointerException.
     */
    @Override
    public Boolean isSoloProgression() {
        return isSoloProgression;
    }

    @Override
    public String soloProgressionTaxonomyTag() {
        return soloProgressionTaxonomyTag;
    }

    @Override
    public Integer adAfterXUserMoves() {
        return adAfterXUserMoves;
    }

    @Override
    public Boolean isPracticePartner() {
        return isPracticePartner;
    }

    @Override
    public Boolean isOpenPracticePartner() {
        return isOpenPracticePartner;
    }

    @Override
    public Integer maxPracticePartnerGames() {
        return maxPracticePartnerGames;
    }

    @Override
    public Integer practicePartnerPlaybackSeconds() {
        return practicePartnerPlaybackSeconds;
    }

    @Override
    public JsonObject botBehavior() {
        return botBehavior;
    }

    /**
     * Returns the list itself, so changes made through it are seen by every holder of this value.
     */
    @Override
    public List<RuleDefinitionUnion> rules() {
        return rules;
    }

    @Override
    public List<RuleDefinitionUnion> extraRules() {
        return extraRules;
    }

    @Override
    public String localOutOfSyncReason() {
        return localOutOfSyncReason;
    }

    @Override
    public Boolean usedDesperateBuy() {
        return usedDesperateBuy;
    }

    @Override
    public Boolean rejectedDesperateBuy() {
        return rejectedDesperateBuy;
    }

    @Override
    public Boolean serverCreateGameOverMove() {
        return serverCreateGameOverMove;
    }

    @Override
    public JsonObject cost() {
        return cost;
    }

    @Override
    public Boolean isOnboarding() {
        return isOnboarding;
    }

    @Override
    public Boolean isImmediatePlayback() {
        return isImmediatePlayback;
    }

    @Override
    public Boolean suppressGameboardNotificationDialogs() {
        return suppressGameboardNotificationDialogs;
    }

    @Override
    public String board() {
        return board;
    }

    @Override
    public String toString() {
        // Appends every field as name=value in declaration order, nulls as null, for example
        // GameData{gameLanguage=en, nudged=null, ...}; JsonObjects print as their JSON text, so
        // the result can be long.
        return "GameData{"
                + "gameLanguage=" + gameLanguage + ", "
                + "nudged=" + nudged + ", "
                + "challengeId=" + challengeId + ", "
                + "goalIndex=" + goalIndex + ", "
                + "isSoloProgression=" + isSoloProgression + ", "
                + "soloProgressionTaxonomyTag=" + soloProgressionTaxonomyTag + ", "
                + "adAfterXUserMoves=" + adAfterXUserMoves + ", "
                + "isPracticePartner=" + isPracticePartner + ", "
                + "isOpenPracticePartner=" + isOpenPracticePartner + ", "
                + "maxPracticePartnerGames=" + maxPracticePartnerGames + ", "
                + "practicePartnerPlaybackSeconds=" + practicePartnerPlaybackSeconds + ", "
                + "botBehavior=" + botBehavior + ", "
                + "rules=" + rules + ", "
                + "extraRules=" + extraRules + ", "
                + "localOutOfSyncReason=" + localOutOfSyncReason + ", "
                + "usedDesperateBuy=" + usedDesperateBuy + ", "
                + "rejectedDesperateBuy=" + rejectedDesperateBuy + ", "
                + "serverCreateGameOverMove=" + serverCreateGameOverMove + ", "
                + "cost=" + cost + ", "
                + "isOnboarding=" + isOnboarding + ", "
                + "isImmediatePlayback=" + isImmediatePlayback + ", "
                + "suppressGameboardNotificationDialogs=" + suppressGameboardNotificationDialogs + ", "
                + "board=" + board
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        // The identity check comes first, so comparing a value to itself skips all 23 field
        // comparisons.
        if (o == this) {
            return true;
        }
        // Accepts any GameData and reads the other side through its accessors, so two values with
        // the same 23 fields are equal whatever their concrete class.
        if (o instanceof GameData) {
            GameData that = (GameData) o;
            // Each field is null-safe: null equals only null, otherwise the field's own equals
            // decides, and && stops at the first differing field.
            return (this.gameLanguage == null ? that.gameLanguage() == null : this.gameLanguage.equals(that.gameLanguage()))
                    && (this.nudged == null ? that.nudged() == null : this.nudged.equals(that.nudged()))
                    && (this.challengeId == null ? that.challengeId() == null : this.challengeId.equals(that.challengeId()))
                    && (this.goalIndex == null ? that.goalIndex() == null : this.goalIndex.equals(that.goalIndex()))
                    && (this.isSoloProgression == null ? that.isSoloProgression() == null : this.isSoloProgression.equals(that.isSoloProgression()))
                    && (this.soloProgressionTaxonomyTag == null ? that.soloProgressionTaxonomyTag() == null : this.soloProgressionTaxonomyTag.equals(that.soloProgressionTaxonomyTag()))
                    && (this.adAfterXUserMoves == null ? that.adAfterXUserMoves() == null : this.adAfterXUserMoves.equals(that.adAfterXUserMoves()))
                    && (this.isPracticePartner == null ? that.isPracticePartner() == null : this.isPracticePartner.equals(that.isPracticePartner()))
                    && (this.isOpenPracticePartner == null ? that.isOpenPracticePartner() == null : this.isOpenPracticePartner.equals(that.isOpenPracticePartner()))
                    && (this.maxPracticePartnerGames == null ? that.maxPracticePartnerGames() == null : this.maxPracticePartnerGames.equals(that.maxPracticePartnerGames()))
                    && (this.practicePartnerPlaybackSeconds == null ? that.practicePartnerPlaybackSeconds() == null : this.practicePartnerPlaybackSeconds.equals(that.practicePartnerPlaybackSeconds()))
                    && (this.botBehavior == null ? that.botBehavior() == null : this.botBehavior.equals(that.botBehavior()))
                    && (this.rules == null ? that.rules() == null : this.rules.equals(that.rules()))
                    && (this.extraRules == null ? that.extraRules() == null : this.extraRules.equals(that.extraRules()))
                    && (this.localOutOfSyncReason == null ? that.localOutOfSyncReason() == null : this.localOutOfSyncReason.equals(that.localOutOfSyncReason()))
                    && (this.usedDesperateBuy == null ? that.usedDesperateBuy() == null : this.usedDesperateBuy.equals(that.usedDesperateBuy()))
                    && (this.rejectedDesperateBuy == null ? that.rejectedDesperateBuy() == null : this.rejectedDesperateBuy.equals(that.rejectedDesperateBuy()))
                    && (this.serverCreateGameOverMove == null ? that.serverCreateGameOverMove() == null : this.serverCreateGameOverMove.equals(that.serverCreateGameOverMove()))
                    && (this.cost == null ? that.cost() == null : this.cost.equals(that.cost()))
                    && (this.isOnboarding == null ? that.isOnboarding() == null : this.isOnboarding.equals(that.isOnboarding()))
                    && (this.isImmediatePlayback == null ? that.isImmediatePlayback() == null : this.isImmediatePlayback.equals(that.isImmediatePlayback()))
                    && (this.suppressGameboardNotificationDialogs == null ? that.suppressGameboardNotificationDialogs() == null : this.suppressGameboardNotificationDialogs.equals(that.suppressGameboardNotificationDialogs()))
                    && (this.board == null ? that.board() == null : this.board.equals(that.board()));
        }
        // Anything that is not a GameData is unequal, including null, since instanceof is false
        // for null.
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order: for each one, h is multiplied by 1000003 and then
        // XORed with the field's hash, or with 0 for null, and int overflow wraps.
        int h = 1;
        // Worked through: with every field null no XOR changes anything, so after this first step
        // h is 1000003 and after the second it is 1000006000009 wrapped to -721379959, continuing
        // to 1000003 to the 23rd power wrapped to int.
        h *= 1000003;
        h ^= (gameLanguage == null) ? 0 : gameLanguage.hashCode();
        h *= 1000003;
        h ^= (nudged == null) ? 0 : nudged.hashCode();
        h *= 1000003;
        h ^= (challengeId == null) ? 0 : challengeId.hashCode();
        h *= 1000003;
        h ^= (goalIndex == null) ? 0 : goalIndex.hashCode();
        h *= 1000003;
        h ^= (isSoloProgression == null) ? 0 : isSoloProgression.hashCode();
        h *= 1000003;
        h ^= (soloProgressionTaxonomyTag == null) ? 0 : soloProgressionTaxonomyTag.hashCode();
        h *= 1000003;
        h ^= (adAfterXUserMoves == null) ? 0 : adAfterXUserMoves.hashCode();
        h *= 1000003;
        h ^= (isPracticePartner == null) ? 0 : isPracticePartner.hashCode();
        h *= 1000003;
        h ^= (isOpenPracticePartner == null) ? 0 : isOpenPracticePartner.hashCode();
        h *= 1000003;
        h ^= (maxPracticePartnerGames == null) ? 0 : maxPracticePartnerGames.hashCode();
        h *= 1000003;
        h ^= (practicePartnerPlaybackSeconds == null) ? 0 : practicePartnerPlaybackSeconds.hashCode();
        h *= 1000003;
        h ^= (botBehavior == null) ? 0 : botBehavior.hashCode();
        h *= 1000003;
        h ^= (rules == null) ? 0 : rules.hashCode();
        h *= 1000003;
        h ^= (extraRules == null) ? 0 : extraRules.hashCode();
        h *= 1000003;
        h ^= (localOutOfSyncReason == null) ? 0 : localOutOfSyncReason.hashCode();
        h *= 1000003;
        h ^= (usedDesperateBuy == null) ? 0 : usedDesperateBuy.hashCode();
        h *= 1000003;
        h ^= (rejectedDesperateBuy == null) ? 0 : rejectedDesperateBuy.hashCode();
        h *= 1000003;
        h ^= (serverCreateGameOverMove == null) ? 0 : serverCreateGameOverMove.hashCode();
        h *= 1000003;
        h ^= (cost == null) ? 0 : cost.hashCode();
        h *= 1000003;
        h ^= (isOnboarding == null) ? 0 : isOnboarding.hashCode();
        h *= 1000003;
        h ^= (isImmediatePlayback == null) ? 0 : isImmediatePlayback.hashCode();
        h *= 1000003;
        h ^= (suppressGameboardNotificationDialogs == null) ? 0 : suppressGameboardNotificationDialogs.hashCode();
        h *= 1000003;
        h ^= (board == null) ? 0 : board.hashCode();
        // Uses exactly the fields that equals compares, through their own hashCode, so equal
        // values always hash alike; reordering the steps changes the result for most values
        // without affecting equals.
        return h;
    }

    /**
     * Has no public modifier, so only code in this package can call it; the original value is
     * never changed by the returned builder.
     */
    @Override
    Builder toBuilder() {
        // The copy reads through accessors, so a subclass that overrides an accessor passes its
        // overridden value along.
        return new Builder(this);
    }

    /**
     * Collects the values of a GameData; build() makes the value.
     */
    static final class Builder extends GameData.Builder {
        /**
         * Builder fields mirror the value's fields and start null; a field left unset reaches the
         * built value as null.
         */
        private String gameLanguage;
        private Long nudged;
        private Long challengeId;
        private Integer goalIndex;
        private Boolean isSoloProgression;
        private String soloProgressionTaxonomyTag;
        private Integer adAfterXUserMoves;
        private Boolean isPracticePartner;
        private Boolean isOpenPracticePartner;
        private Integer maxPracticePartnerGames;
        private Integer practicePartnerPlaybackSeconds;
        private JsonObject botBehavior;
        private List<RuleDefinitionUnion> rules;
        private List<RuleDefinitionUnion> extraRules;
        private String localOutOfSyncReason;
        private Boolean usedDesperateBuy;
        private Boolean rejectedDesperateBuy;
        private Boolean serverCreateGameOverMove;
        private JsonObject cost;
        private Boolean isOnboarding;
        private Boolean isImmediatePlayback;
        private Boolean suppressGameboardNotificationDialogs;
        private String board;

        /**
         * Empty builder for a new value; every field starts null.
         */
        Builder() {
        }

        /**
         * Copies each field reference from source through its accessors; lists and JsonObjects are
         * shared, not duplicated, so later mutation of one shows in both.
         */
        Builder(GameData source) {
            this.gameLanguage = source.gameLanguage();
            this.nudged = source.nudged();
            this.challengeId = source.challengeId();
            this.goalIndex = source.goalIndex();
            this.isSoloProgression = source.isSoloProgression();
            this.soloProgressionTaxonomyTag = source.soloProgressionTaxonomyTag();
            this.adAfterXUserMoves = source.adAfterXUserMoves();
            this.isPracticePartner = source.isPracticePartner();
            this.isOpenPracticePartner = source.isOpenPracticePartner();
            this.maxPracticePartnerGames = source.maxPracticePartnerGames();
            this.practicePartnerPlaybackSeconds = source.practicePartnerPlaybackSeconds();
            this.botBehavior = source.botBehavior();
            this.rules = source.rules();
            this.extraRules = source.extraRules();
            this.localOutOfSyncReason = source.localOutOfSyncReason();
            this.usedDesperateBuy = source.usedDesperateBuy();
            this.rejectedDesperateBuy = source.rejectedDesperateBuy();
            this.serverCreateGameOverMove = source.serverCreateGameOverMove();
            this.cost = source.cost();
            this.isOnboarding = source.isOnboarding();
            this.isImmediatePlayback = source.isImmediatePlayback();
            this.suppressGameboardNotificationDialogs = source.suppressGameboardNotificationDialogs();
            this.board = source.board();
        }

        /**
         * Each setter stores its argument, null included, and returns this builder for chaining;
         * setting a field twice keeps the last value.
         */
        @Override
        public GameData.Builder gameLanguage(String gameLanguage) {
            this.gameLanguage = gameLanguage;
            return this;
        }

        @Override
        public GameData.Builder nudged(Long nudged) {
            this.nudged = nudged;
            return this;
        }

        @Override
        public GameData.Builder challengeId(Long challengeId) {
            this.challengeId = challengeId;
            return this;
        }

        @Override
        public GameData.Builder goalIndex(Integer goalIndex) {
            this.goalIndex = goalIndex;
            return this;
        }

        @Override
        public GameData.Builder isSoloProgression(Boolean isSoloProgression) {
            this.isSoloProgression = isSoloProgression;
            return this;
        }

        @Override
        public GameData.Builder soloProgressionTaxonomyTag(String soloProgressionTaxonomyTag) {
            this.soloProgressionTaxonomyTag = soloProgressionTaxonomyTag;
            return this;
        }

        @Override
        public GameData.Builder adAfterXUserMoves(Integer adAfterXUserMoves) {
            this.adAfterXUserMoves = adAfterXUserMoves;
            return this;
        }

        @Override
        public GameData.Builder isPracticePartner(Boolean isPracticePartner) {
            this.isPracticePartner = isPracticePartner;
            return this;
        }

        @Override
        public GameData.Builder isOpenPracticePartner(Boolean isOpenPracticePartner) {
            this.isOpenPracticePartner = isOpenPracticePartner;
            return this;
        }

        @Override
        public GameData.Builder maxPracticePartnerGames(Integer maxPracticePartnerGames) {
            this.maxPracticePartnerGames = maxPracticePartnerGames;
            return this;
        }

        @Override
        public GameData.Builder practicePartnerPlaybackSeconds(Integer practicePartnerPlaybackSeconds) {
            this.practicePartnerPlaybackSeconds = practicePartnerPlaybackSeconds;
            return this;
        }

        @Override
        public GameData.Builder botBehavior(JsonObject botBehavior) {
            this.botBehavior = botBehavior;
            return this;
        }

        /**
         * Takes the list as given; later changes to it also show in any value built from this
         * builder.
         */
        @Override
        public GameData.Builder rules(List<RuleDefinitionUnion> rules) {
            this.rules = rules;
            return this;
        }

        @Override
        public GameData.Builder extraRules(List<RuleDefinitionUnion> extraRules) {
            this.extraRules = extraRules;
            return this;
        }

        @Override
        public GameData.Builder localOutOfSyncReason(String localOutOfSyncReason) {
            this.localOutOfSyncReason = localOutOfSyncReason;
            return this;
        }

        @Override
        public GameData.Builder usedDesperateBuy(Boolean usedDesperateBuy) {
            this.usedDesperateBuy = usedDesperateBuy;
            return this;
        }

        @Override
        public GameData.Builder rejectedDesperateBuy(Boolean rejectedDesperateBuy) {
            this.rejectedDesperateBuy = rejectedDesperateBuy;
            return this;
        }

        @Override
        public GameData.Builder serverCreateGameOverMove(Boolean serverCreateGameOverMove) {
            this.serverCreateGameOverMove = serverCreateGameOverMove;
            return this;
        }

        /**
         * Keeps the JsonObject reference, so edits to it after build() still reach the built
         * value.
         */
        @Override
        public GameData.Builder cost(JsonObject cost) {
            this.cost = cost;
            return this;
        }

        @Override
        public GameData.Builder isOnboarding(Boolean isOnboarding) {
            this.isOnboarding = isOnboarding;
            return this;
        }

        @Override
        public GameData.Builder isImmediatePlayback(Boolean isImmediatePlayback) {
            this.isImmediatePlayback = isImmediatePlayback;
            return this;
        }

        @Override
        public GameData.Builder suppressGameboardNotificationDialogs(Boolean suppressGameboardNotificationDialogs) {
            this.suppressGameboardNotificationDialogs = suppressGameboardNotificationDialogs;
            return this;
        }

        @Override
        public GameData.Builder board(String board) {
            this.board = board;
            return this;
        }

        /**
         * Performs no validation, so it can be called with any or all fields unset; it can also be
         * called more than once, each call making a new value from the current fields.
         */
        @Override
        public GameData build() {
            // Arguments go in declaration order to match the constructor; the builder stays
            // usable, so setters called afterwards do not alter values already built, except
            // through the shared lists and JsonObjects.
            return new AutoValue_GameData(
                    this.gameLanguage,
                this.nudged,
                this.challengeId,
                this.goalIndex,
                this.isSoloProgression,
                this.soloProgressionTaxonomyTag,
                this.adAfterXUserMoves,
                this.isPracticePartner,
                this.isOpenPracticePartner,
                this.maxPracticePartnerGames,
                this.practicePartnerPlaybackSeconds,
                this.botBehavior,
                this.rules,
                this.extraRules,
                this.localOutOfSyncReason,
                this.usedDesperateBuy,
                this.rejectedDesperateBuy,
                this.serverCreateGameOverMove,
                this.cost,
                this.isOnboarding,
                this.isImmediatePlayback,
                this.suppressGameboardNotificationDialogs,
                this.board);
        }
    }
}
