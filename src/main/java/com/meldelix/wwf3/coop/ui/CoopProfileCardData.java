/*
 * Immutable value describing one player's card in a coop party: identity, team membership, stats
 * and medals. create turns the local player, the carded player and that player's stats into this
 * value and derives the two ownership flags. builder exposes the AutoValue builder for callers
 * that set each property themselves.
 */
package com.meldelix.wwf3.coop.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.coop.data.CoopPlayer;
import com.meldelix.wwf3.coop.data.CoopTeamStats;
import com.meldelix.wwf3.coop.domain.CoopMedalType;

import java.util.List;

@AutoValue
public abstract class CoopProfileCardData
{
    public abstract long partyId();

    public abstract long userId();
    public abstract boolean isPlayerOnMyTeam();

    public abstract String name();
    /**
     * imageUrl is the only property marked nullable; for the other object properties, name and
     * badgesEarned, AutoValue throws on null.
     */
    @Nullable
    public abstract String imageUrl();

    public abstract boolean isBot();
    public abstract boolean isPlayerReplacedByBot();
    public abstract int teamIndex();

    public abstract int totalPoints();
    public abstract int totalWordsPlayed();

    public abstract int highestScoringWord();
    public abstract double averageScore();
    public abstract List<CoopMedalType> badgesEarned();

    public abstract boolean isMyProfile();

    /**
     * thisPlayer is the local player and coopPlayer the one on the card, and their ids and teams
     * are compared with ==. With both team ids equal to 3, isPlayerOnMyTeam is true. isMyProfile
     * is true only when the two ids are equal. averageScore and teamIndex come from the caller,
     * not from coopStats.
     */
    public static CoopProfileCardData create(long partyId,
                                             CoopPlayer thisPlayer,
                                             CoopPlayer coopPlayer,
                                             CoopTeamStats.CoopStats coopStats,
                                             double averageScore,
                                             int teamIndex)
    {
        return builder()
                .userId(coopPlayer.id())
                .partyId(partyId)
                .isPlayerOnMyTeam(coopPlayer.teamId() == thisPlayer.teamId())
                .name(coopPlayer.name())
                .imageUrl(coopPlayer.imageUrl())
                .teamIndex(teamIndex)
                .totalPoints(coopStats.points())
                .totalWordsPlayed(coopStats.words())
                .highestScoringWord(coopStats.topScoringWord())
                .averageScore(averageScore)
                .badgesEarned(coopStats.medalsEarned())
                .isMyProfile(thisPlayer.id() == coopPlayer.id())
                .isBot(coopPlayer.isBot())
                .isPlayerReplacedByBot(coopPlayer.isPlayerReplacedByBot())
                .build();
    }

    /**
     * Every property except imageUrl must be set before build, or AutoValue's build throws for the
     * missing ones.
     */
    public static Builder builder()
    {
        return new AutoValue_CoopProfileCardData.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder
    {
        public abstract Builder partyId(long partyId);

        public abstract Builder userId(long userId);
        public abstract Builder isPlayerOnMyTeam(boolean isPlayerOnMyTeam);

        public abstract Builder name(String name);
        public abstract Builder imageUrl(String imageUrl);

        public abstract Builder isBot(boolean isBot);
        public abstract Builder isPlayerReplacedByBot(boolean isPlayerReplacedByBot);
        public abstract Builder teamIndex(int teamIndex);

        public abstract Builder totalPoints(int totalPoints);
        public abstract Builder totalWordsPlayed(int totalWordsPlayed);

        public abstract Builder highestScoringWord(int highestScoringWord);
        public abstract Builder averageScore(double averageScore);
        public abstract Builder badgesEarned(List<CoopMedalType> badgesEarned);

        public abstract Builder isMyProfile(boolean isMyProfile);

        public abstract CoopProfileCardData build();
    }
}
