/*
 * Builds a GameManager from a game and its stored moves, feeds it moves through addIncomingMove,
 * and checks the turn, the display state and the result kind after each. The fromServer moves
 * carry a server id. The one move made with the id-less constructor stands for a move not yet
 * echoed by the server, and it changes nothing until its echo arrives.
 */
package com.meldelix.words2.game.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.move.data.Move;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

/** A game's turns as moves come in: a play and a pass hand the turn over, a resign ends it, a skipped index puts it out of sync. */
@RunWith(RobolectricTestRunner.class)
public class GameManagerTest {

    private static final long ME = 7L, OPPONENT = 8L, GAME = 42L;

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    /** A move as the server sends it (moveType is the from-x column: 99 resigns, 0 with no tiles passes). */
    private static Move fromServer(long id, long user, int index, int moveType, int x2, int y1, int y2, String text) {
        // The timestamp is the current time; the score, flags and extras are left at zero, false
        // or null.
        return new Move(id, GAME, new Date(), user, index, moveType, x2, y1, y2, text, 0, false, null, null);
    }

    @Test
    public void turnsPassUntilAResignEndsTheGame() {
        Game game = new Game(GAME, new Date(), ME, 0L, OPPONENT, "Bob", false, false, 99L, 0, null,
                new HashMap<String, String>(), 0, "Recommended", "en", null);
        // My play at index 0 is the only stored move, so the opponent is to move.
        GameManager manager = new GameManager(game, Collections.singletonList(fromServer(500L, ME, 0, 7, 10, 7, 7, "QUIZ")),
                new ArrayList<Move>());
        assertEquals(GameDisplayState.MOVE_OPPONENT, manager.getGameDisplayState());

        // The opponent passes at index 1, which hands the turn back to me.
        manager.addIncomingMove(fromServer(501L, OPPONENT, 1, 0, 0, 0, 0, ""), false);
        assertTrue(manager.isYourTurn());

        // Built without a server id, as a locally made move. It is accepted as NewMove, but the
        // turn does not change.
        Move myResign = new Move(GAME, ME, 2, 99, 0, 0, 0, "", 0, false, null, null, null);
        assertEquals(IGameManager.AddIncomingMoveResult.NewMove, manager.addIncomingMove(myResign, false));
        assertTrue("a move not yet sent leaves the turn", manager.isYourTurn());

        // The server's echo of index 2, with id 502, ends the game as resigned by me. Adding it a
        // second time is reported as a duplicate.
        Move echo = fromServer(502L, ME, 2, 99, 0, 0, 0, "");
        manager.addIncomingMove(echo, false);
        assertEquals(GameDisplayState.RESIGNED_USER, manager.getGameDisplayState());
        assertTrue(manager.isGameOver());
        assertEquals(IGameManager.AddIncomingMoveResult.DuplicateMove, manager.addIncomingMove(echo, false));

        // Index 5 follows index 2, skipping 3 and 4, so the game goes out of sync and no turn is
        // offered.
        manager.addIncomingMove(fromServer(505L, OPPONENT, 5, 7, 7, 8, 8, "AX"), false);
        assertEquals(GameDisplayState.OUT_OF_SYNC, manager.getGameDisplayState());
        assertFalse(manager.isYourTurn());
    }

    @Test
    public void aServerMoveThatDiffersFromAStoredOneReplacesItAndTheMovesAfterIt() {
        Game game = new Game(GAME, new Date(), ME, 0L, OPPONENT, "Bob", false, false, 99L, 0, null,
                new HashMap<String, String>(), 0, "Recommended", "en", null);
        GameManager manager = new GameManager(game, Arrays.asList(fromServer(500L, ME, 0, 7, 10, 7, 7, "QUIZ"),
                fromServer(501L, OPPONENT, 1, 7, 7, 8, 8, "AX"), fromServer(502L, ME, 2, 0, 0, 0, 0, "")),
                new ArrayList<Move>());

        // The server's index-1 move (OX, id 511) differs from the stored AX, so it replaces that
        // move and the pass after it. With the opponent's move last at index 1, the turn is mine.
        assertEquals(IGameManager.AddIncomingMoveResult.ReplacesExistingMoves,
                manager.addIncomingMove(fromServer(511L, OPPONENT, 1, 8, 8, 7, 7, "OX"), false));
        assertEquals(GameDisplayState.MOVE_USER, manager.getGameDisplayState());
    }
}
