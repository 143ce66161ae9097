package com.meldelix.words2.game.domain;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** Scoring a game from its stored moves: each move's points go to the player who made it. */
public class GameSimulatorTest {

    private static MoveGameSimulation move(long playerId, String word, int points) {
        return MoveGameSimulation.builder().playerId(playerId).wordPlayed(word).points(points).build();
    }

    @Test
    public void addsUpEachPlayersPointsAndKeepsTheLastWord() {
        long opponentId = 42L;
        GameSimulationResult result = GameSimulator.simulate(Arrays.asList(
                move(7L, "QUIZ", 35),
                move(opponentId, "ZA", 11),
                move(7L, "Passed", 0),
                move(opponentId, "JINX", 29)), opponentId);

        assertEquals(35, result.currentUserScore());
        assertEquals(40, result.opponentScore());
        assertEquals(2, result.numberOfPlayerMoves());
        assertEquals("JINX", result.lastWordPlayed());
        assertEquals(29, result.lastWordPlayedScore());
    }
}
