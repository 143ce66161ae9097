package com.meldelix.wwf3.coop.data;

import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class CoopUtils {
    private final ServerTimeProvider serverTimeProvider;
    private final ExceptionLogger exceptionLogger;

    @Inject
    public CoopUtils(ServerTimeProvider serverTimeProvider, ExceptionLogger exceptionLogger) {
        this.serverTimeProvider = serverTimeProvider;
        this.exceptionLogger = exceptionLogger;
    }

    /**
     * Returns the seconds left before beginDate. Only results from 0 to 149 pass; a null date, a
     * past start or a start too far ahead is logged and gives 150.
     */
    public final int getLobbyCountdownTime(String beginDate) {
        long remainingTimeInSeconds = -1;
        if (beginDate != null) {
            // The time is measured against the server-adjusted clock, not the device clock.
            remainingTimeInSeconds = (DateUtils.dateFromISO8601(beginDate).getTime() - this.serverTimeProvider.getClientServerAdjustedTime()) / 1000;
            if (0 <= remainingTimeInSeconds && remainingTimeInSeconds < 150) {
                return (int) remainingTimeInSeconds;
            }
        }
        this.exceptionLogger.log("CoopUtils : Remaining lobby time is invalid , reported time :" + remainingTimeInSeconds);
        return 150;
    }

    public final float getMatchDurationInSeconds(String beginDate) {
        if (beginDate != null) {
            // Seconds elapsed since beginDate, kept as a fraction, on the server-adjusted clock.
            float matchDuration = (float) (this.serverTimeProvider.getClientServerAdjustedTime() - DateUtils.dateFromISO8601(beginDate).getTime()) / 1000;
            if (matchDuration > 0) {
                return matchDuration;
            }
        }
        // fallback for a missing or not yet passed start date
        return 1;
    }

    /**
     * True when some team needs no more than pointsRemaining points to reach the party's goal.
     */
    public boolean isGameAlmostComplete(CoopParty party, int pointsRemaining) {
        if (party.coopGoal() == null || party.teamScores() == null) {
            return false;
        }
        for (Integer score : party.teamScores().values()) {
            if (score != null && party.coopGoal().points() - score <= pointsRemaining) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when no team of the party has scored yet.
     */
    public boolean areTeamScoresZero(CoopParty party) {
        if (party.teamScores() == null) {
            return true;
        }
        for (Integer score : party.teamScores().values()) {
            if (score != null && score != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Scores only grow during a game: new scores are valid when every team is present and no
     * team's score is below the last valid one. With no last valid scores, any scores are valid.
     */
    public boolean areUpdatedTeamScoresValid(@Nullable Map<Long, Integer> currentValidTeamScores, CoopParty party) {
        Map<Long, Integer> updatedScores = party.teamScores();
        if (updatedScores == null) {
            return false;
        }
        if (currentValidTeamScores == null) {
            return true;
        }
        for (Map.Entry<Long, Integer> entry : currentValidTeamScores.entrySet()) {
            Integer updatedScore = updatedScores.get(entry.getKey());
            if (updatedScore == null || (entry.getValue() != null && updatedScore < entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps each team id to its position in the party's team list.
     */
    public HashMap<Long, Integer> generateTeamIndices(CoopParty party) {
        HashMap<Long, Integer> teamIndices = new HashMap<>();
        List<CoopTeam> teams = party.teams();
        for (int i = 0; i < teams.size(); i++) {
            teamIndices.put(teams.get(i).id(), i);
        }
        return teamIndices;
    }

    /**
     * The user ids of every player of the party.
     */
    public List<Long> getGWFIdsFromParty(CoopParty party) {
        List<Long> ids = new ArrayList<>();
        for (CoopTeam team : party.teams()) {
            for (CoopPlayer player : team.players()) {
                ids.add(player.id());
            }
        }
        return ids;
    }

    @Nullable
    public CoopPlayer getPlayerFromTeamsById(List<CoopTeam> teams, long userId) {
        for (CoopTeam team : teams) {
            for (CoopPlayer player : team.players()) {
                if (player.id() == userId) {
                    return player;
                }
            }
        }
        return null;
    }

    /**
     * The last move id known for each player when the party is entered.
     */
    public Map<Long, Long> initUserMoveMap(CoopParty party) {
        Map<Long, Long> userMoveMap = new HashMap<>();
        for (CoopTeam team : party.teams()) {
            for (CoopPlayer player : team.players()) {
                userMoveMap.put(player.id(), player.lastMoveId());
            }
        }
        return userMoveMap;
    }

    /**
     * A move's score is shown once: only for a scored move whose id differs from the last one
     * recorded for the user. The caller records the move once it has shown the score.
     */
    public boolean shouldEmitMoveScore(long userId, @Nullable Long moveId, @Nullable Integer score, Map<Long, Long> userMoveMap) {
        if (moveId == null || score == null) {
            return false;
        }
        Long lastMoveId = userMoveMap.get(userId);
        return !moveId.equals(lastMoveId);
    }

    /**
     * Copies of the teams whose players carry their full name, first and last, where both are known.
     */
    public List<CoopTeam> provideTeamsWithFullNames(List<CoopTeam> teams) {
        List<CoopTeam> teamsWithFullNames = new ArrayList<>();
        for (CoopTeam team : teams) {
            List<CoopPlayer> players = new ArrayList<>();
            for (CoopPlayer player : team.players()) {
                if (player.firstName() != null && player.lastName() != null) {
                    players.add(player.withName(player.firstName() + " " + player.lastName()));
                } else {
                    players.add(player);
                }
            }
            teamsWithFullNames.add(new AutoValue_CoopTeam(team.id(), team.name(), team.image_url(), players));
        }
        return teamsWithFullNames;
    }
}
