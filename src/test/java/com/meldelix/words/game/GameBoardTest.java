/*
 * Tests the older game's 15 by 15 board. The tests cover the fixed square layout, the checksum
 * that a move's tiles enter, and the conversion between pixels, cell ids and column-row pairs.
 * Cell ids run row by row, so id = row × 15 + column.
 */
package com.meldelix.words.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.graphics.PixelFormat;
import android.graphics.Point;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The board of the older game: its layout, its checksum and its cell geometry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameBoardTest {

    @Test
    public void layoutIsPointSymmetricAroundTheCenter() {
        GameBoard board = new GameBoard();
        assertEquals(GameBoardSquareType.Center, board.getGameBoardSquare(7, 7).getGameBoardSquareType());
        // Cell i sits at column i % 15 and row i / 15. Cell 224 - i is its mirror through the
        // centre: i = 0 (0, 0) pairs with 224 (14, 14), and the centre cell 112 pairs with itself.
        for (int i = 0; i < 225; i++) {
            assertEquals(board.getGameBoardSquare(i % 15, i / 15).getGameBoardSquareType(),
                    board.getGameBoardSquare((224 - i) % 15, (224 - i) / 15).getGameBoardSquareType());
        }
    }

    @Test
    public void checksumCoversTheTilesASubmittedMoveWouldPlace() {
        GameBoard board = new GameBoard();
        // With no move, an empty board's checksum is 1.
        assertEquals(1, board.getBoardChecksum(null));

        WordsMove move = new WordsMove(WordsMoveType.WordSubmit,
                Collections.singletonList(new TilePlacement(5, 7, 7, null)));
        // The move places the tile with id 5 on the centre cell. Placing that same tile for real
        // later must produce the same checksum, so the checksum depends on the placed tiles and
        // not on whether they came from a move.
        int withMove = board.getBoardChecksum(move);
        assertNotEquals(1, withMove);

        board.placeTile(7, 7, new Tile(5, TileType.E), null);
        assertEquals(withMove, board.getBoardChecksum(null));
    }

    @Test
    public void convertsBetweenPixelsAndCellsAtTheInitCellSize() {
        GameBoard board = new GameBoard();
        // After init the cell size is 64 px. This sets the static conversions used below.
        board.init(RuntimeEnvironment.getApplication().getResources(), 480, 800, 64, PixelFormat.RGBA_8888);

        // 960 is 15 cells of 64 px.
        assertEquals(960, board.getWidth());
        // The point (458, 508) falls in column 7 and row 7 because 10 and 60 are both under 64.
        // That gives cell id 7 × 15 + 7 = 112.
        assertEquals(112, GameBoard.convertXYToCellId(7 * 64 + 10, 7 * 64 + 60));
        assertEquals(new Point(7 * 64, 7 * 64), GameBoard.convertCellIdToXY(112));
        // With true the conversion returns the cell's centre, 32 px in from its corner, instead of
        // its top-left.
        assertEquals(new Point(7 * 64 + 32, 7 * 64 + 32), GameBoard.convertCellIdToXY(112, true));
        // Coordinates off the board are clamped: x 2000 maps to the last column, 14, and y -5 maps
        // to row 0.
        assertEquals(new Point(14, 0), GameBoard.convertXYToColRow(2000, -5));
        board.cleanUp();
    }
}
