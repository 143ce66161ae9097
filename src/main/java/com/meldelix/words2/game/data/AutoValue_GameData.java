/*
 * Concrete GameData that read instantiates. Its only member is a package-private constructor that
 * hands all 23 property values, unchanged and in the same order, to $AutoValue_GameData.
 */
package com.meldelix.words2.game.data;

import com.google.gson.JsonObject;

import java.util.List;

final class AutoValue_GameData extends $AutoValue_GameData {
    /**
     * Takes values positionally, so the adapter's read must list its locals in exactly this order.
     * Any value, including null, is passed straight on.
     */
    AutoValue_GameData(
        final String gameLanguage,
        final Long nudged,
        final Long challengeId,
        final Integer goalIndex,
        final Boolean isSoloProgression,
        final String soloProgressionTaxonomyTag,
        final Integer adAfterXUserMoves,
        final Boolean isPracticePartner,
        final Boolean isOpenPracticePartner,
        final Integer maxPracticePartnerGames,
        final Integer practicePartnerPlaybackSeconds,
        final JsonObject botBehavior,
        final List<RuleDefinitionUnion> rules,
        final List<RuleDefinitionUnion> extraRules,
        final String localOutOfSyncReason,
        final Boolean usedDesperateBuy,
        final Boolean rejectedDesperateBuy,
        final Boolean serverCreateGameOverMove,
        final JsonObject cost,
        final Boolean isOnboarding,
        final Boolean isImmediatePlayback,
        final Boolean suppressGameboardNotificationDialogs,
        final String board) {
        // Arguments are passed in the order they arrived. Reordering them here or in the
        // superclass constructor would silently swap same-typed properties.
        super(
            gameLanguage,
            nudged,
            challengeId,
            goalIndex,
            isSoloProgression,
            soloProgressionTaxonomyTag,
            adAfterXUserMoves,
            isPracticePartner,
            isOpenPracticePartner,
            maxPracticePartnerGames,
            practicePartnerPlaybackSeconds,
            botBehavior,
            rules,
            extraRules,
            localOutOfSyncReason,
            usedDesperateBuy,
            rejectedDesperateBuy,
            serverCreateGameOverMove,
            cost,
            isOnboarding,
            isImmediatePlayback,
            suppressGameboardNotificationDialogs,
            board);
    }
}
