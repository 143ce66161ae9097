/*
 * Builds a lobby that is still searching, with one team of no players, and checks one line of its
 * toPrettyString(false) output.
 */
package com.meldelix.wwf3.coop.data;

import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

/** The party log that the co-op manager writes on each party update. */
public class CoopPartyTest {

    @Test
    public void aLobbyWithOneTeamAndNoScoresYetIsLogged() {
        CoopParty lobby = CoopParty.builder()
                .createdAt("2020-01-01T00:00:00Z")
                .teamSize(2)
                .teams(Collections.singletonList(new AutoValue_CoopTeam(5L, "Team A", null, Collections.emptyList())))
                .gameState(CoopGameState.SEARCHING_FOR_PLAYERS)
                .id(1L)
                .isActive(true)
                .build();

        // The single team is reported as team 1 with its ID 5, and its size of 0 matches the empty
        // player list.
        assertTrue(lobby.toPrettyString(false).contains("Current team 1 with ID: 5 has size of : 0"));
    }
}
