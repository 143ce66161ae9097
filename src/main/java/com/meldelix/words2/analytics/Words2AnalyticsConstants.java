/*
 * String values used as taxonomy fields in tracking calls, grouped by feature. Nothing here is
 * computed.
 */
package com.meldelix.words2.analytics;

/**
 * Taxonomy values shared by the game's tracking calls.
 */
public interface Words2AnalyticsConstants {

    /** Kingdom and phyla of the hindsight feature's counts. */
    public static final String HINDSIGHT_KINGDOM = "hindsight";
    /**
     * The count and economy phyla use the same strings, so only the kingdom separates a hindsight
     * count from a hindsight economy event.
     */
    public static final String HINDSIGHT_PAID_PHYLUM = "paid";
    public static final String HINDSIGHT_FREE_PHYLUM = "free";

    /** Kingdom, phyla and genus of the hindsight feature's economy events. */
    public static final String HINDSIGHT_ECO_KINGDOM = "hindsight_economy";
    public static final String HINDSIGHT_PAID_ECO_PHYLUM = "paid";
    public static final String HINDSIGHT_FREE_ECO_PHYLUM = "free";
    /**
     * One genus covers both paid and free economy events.
     */
    public static final String HINDSIGHT_ECO_GENUS = "use";

    /** How a game creation flow went on: to creating the game, or to inviting a friend. */
    public static final String[] CREATE_GAME_FLOW_VALUES = {"create_game", "invite"};

    /** The kinds of game a player can create: against a friend, smart match, solo. */
    public static final String[] CREATE_GAME_TYPES = {"friend", "smart_match", "solo_play"};

    /**
     * Names of the buckets of days since a contact last played: never, today, yesterday, 2 to 6
     * days, a week or more.
     */
    public static final String[] LAST_PLAYED_BUCKET_NAMES = {"never", "today", "yesterday", "this_week", "over_a_week"};
}
