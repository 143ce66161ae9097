/*
 * Wraps a challenge together with its mapped daily goals and the server time provider. It gives
 * value equality over the challenge id, the state and the goals, so callers can tell a changed
 * challenge from an unchanged one. Instances come from code in this package, such as the mapper.
 */
package com.meldelix.wwf3.dailygoals.domain;

import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;

import java.util.List;

/**
 * The day's daily goals challenge and its goals.
 */
public class DailyGoalsChallengeController {
    private final ChallengeController challenge;
    private final List<DailyGoalsChallengeGoalController> goals;
    private final ServerTimeProvider serverTimeProvider;

    DailyGoalsChallengeController(ChallengeController challenge,
                                  List<DailyGoalsChallengeGoalController> goals,
                                  ServerTimeProvider serverTimeProvider) {
        this.challenge = challenge;
        this.goals = goals;
        this.serverTimeProvider = serverTimeProvider;
    }

    public ChallengeController getChallenge() {
        return challenge;
    }

    public List<DailyGoalsChallengeGoalController> getGoals() {
        return goals;
    }

    public ChallengeState getState() {
        // The state is read live from the wrapped challenge, not stored here.
        return challenge.getState();
    }

    /**
     * True once the challenge's start time has passed on the server-adjusted clock.
     */
    public boolean hasStarted() {
        // A null start time means not started, and equal times count as started: start 1000 with
        // adjusted time 1000 gives true.
        return challenge.getStartTime() != null
                && challenge.getStartTime().getTime() <= serverTimeProvider.getClientServerAdjustedTime();
    }

    /**
     * Equal while the challenge, its state and all its goals are unchanged.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DailyGoalsChallengeController)) {
            return false;
        }
        DailyGoalsChallengeController that = (DailyGoalsChallengeController) o;
        // Ids are compared by value and state with ==. Goals are compared element by element, in
        // order, through their own equals.
        return challenge.getChallengeId() == that.challenge.getChallengeId()
                && challenge.getState() == that.challenge.getState()
                && goals.equals(that.goals);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves, then mixes in the
        // goals. State is left out, which still keeps equal objects on equal hashes.
        return (int) (challenge.getChallengeId() ^ (challenge.getChallengeId() >>> 32)) * 31 + goals.hashCode();
    }
}
