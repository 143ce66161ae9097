/*
 * Rebuilds the full state of a two-player word game on a 15 by 15 board by replaying raw moves in
 * order. Each raw move is decoded into a typed move and applied to the board, the two tile racks
 * and the letter bag. The move is then scored, and the win flags and the display state are
 * updated. initialReplay creates every structure the other methods read, so it has to run first.
 * Tile draws come from a generator seeded by the game, so the same deal and refills follow only
 * when the same moves replay in the same order. The same word and placement logic also checks a
 * local player's proposed word submission without applying it.
 */
package com.meldelix.words.appmodel;

import android.content.Context;
import android.util.Log;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.MersenneTwisterFast;
import com.meldelix.wfframework.appmodel.WFDefaultGameManager;
import com.meldelix.wfframework.datamodel.WFGame;
import com.meldelix.wfframework.datamodel.WFMove;
import com.meldelix.words.R;
import com.meldelix.words.Words;
import com.meldelix.words.WordsConstants;
import com.meldelix.words.game.GameBoard;
import com.meldelix.words.game.GameBoardSquare;
import com.meldelix.words.game.LetterBag;
import com.meldelix.words.game.Tile;
import com.meldelix.words.game.TilePlacement;
import com.meldelix.words.game.TileRack;
import com.meldelix.words.game.Word;
import com.meldelix.words.game.WordElement;
import com.meldelix.words.game.WordsMove;
import com.meldelix.words.game.WordsMoveType;
import com.meldelix.words.game.WordsMoveValidationResult;
import com.meldelix.words.game.WordsMoveValidationResultType;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages and processes all game data for a game of words.
 */
public class DefaultWordsGameManager extends WFDefaultGameManager implements WordsGameManager {

    private static final String LOG_TAG = "DefaultWordsGameManager";

    /**
     * Seeded from the game's random seed in initialReplay. Every tile draw consumes from it: the
     * opening deal, each refill and each swap. Skipping or reordering a draw changes every tile
     * drawn after it.
     */
    private MersenneTwisterFast mRandomGenerator;
    /**
     * Holds the tiles not yet dealt. Refills and swaps draw from it, and swapped-out tiles are
     * returned to it.
     */
    private LetterBag mLetterBag;
    private GameBoard mGameBoard;
    private TileRack mPlayer1TileRack;
    private TileRack mPlayer2TileRack;
    /**
     * Starts true and is flipped after each applied move that does not end the game. It selects
     * whose rack a word or swap uses and who resigns.
     */
    private boolean mPlayer1sTurn;
    private int mPlayer1Score;
    private int mPlayer2Score;
    /**
     * The win flags are set at most once per game. When mGameOver is true and both flags are
     * false, the game ended in a draw or a declined invite.
     */
    private boolean mPlayer1Wins;
    private boolean mPlayer2Wins;
    private boolean mGameOver;
    /**
     * The last-play fields describe only the most recently applied move and feed the status text
     * in getStatus.
     */
    private boolean mLastPlayWasSkip;
    private boolean mLastPlayWasSwap;
    private int mLastSwapSize;
    private Word mLastPlayedWord;
    /**
     * Holds every word formed by the latest word submission. It keeps its value across later
     * skips, swaps and other moves.
     */
    private List<Word> mLastPlayedWords;
    private int mLastPlayedWordScore;
    private boolean mLastPlayWasWord;
    /**
     * Holds the typed moves that applied successfully, in order. mMoves from the base class gets
     * the raw move at the same time. While the game is out of sync, only mMoves keeps growing.
     */
    private List<WordsMove> mWordsMoves;

    /**
     * Passes everything to the base manager, which owns the game, the raw move list and the
     * display state.
     */
    public DefaultWordsGameManager(final Context inContext,  final WFGame inGame,
            final List<WFMove> inWFIncomingMoves, final List<WFMove> inWFPendingMoves) {
        super(inContext, inGame, inWFIncomingMoves, inWFPendingMoves);
    }

    /**
     * Resets every field to a new game and then replays the incoming moves one by one through
     * replayMove. If any move fails, the game becomes OutOfSync and the remaining moves are only
     * recorded.
     */
    @Override
    protected synchronized void initialReplay(final List<WFMove> inWFIncomingMoves) {
        // Set up data structures.
        mRandomGenerator = new MersenneTwisterFast(mGame.getRandomSeed());
        mWordsMoves = new ArrayList<WordsMove>();
        mLetterBag = new LetterBag();
        mGameBoard = new GameBoard();
        mPlayer1TileRack = new TileRack();
        mPlayer2TileRack = new TileRack();

        // Deal out the player's first 7 tiles.
        for(int i = 0; i < 7; i++) {
            final Tile tile = mLetterBag.removeTileUsingRandomGenerator(mRandomGenerator);
            mPlayer1TileRack.addTile(tile);
        }

        for(int i = 0; i < 7; i++) {
            final Tile tile = mLetterBag.removeTileUsingRandomGenerator(mRandomGenerator);
            mPlayer2TileRack.addTile(tile);
        }

        // First player starts.
        mPlayer1sTurn = true;
        // Every per-game field is set explicitly so that the replay starts from an empty score
        // sheet and no last-play information.
        mPlayer1Score = 0;
        mPlayer2Score = 0;
        mPlayer1Wins = false;
        mPlayer2Wins = false;
        mGameOver = false;
        mLastPlayWasSkip = false;
        mLastPlayWasSwap = false;
        mLastSwapSize = 0;
        mLastPlayedWord = null;
        mLastPlayedWordScore = 0;
        mLastPlayWasWord = false;
        mLastPlayedWords = null;

        // Replay the moves simulating correctly played turns.
        for(final WFMove moveToPlay : inWFIncomingMoves) {
            replayMove(moveToPlay);
        }
    }

    /**
     * Decodes a raw move into a typed move. X1 is either a special code or the starting column,
     * and Y1 is the starting row. The text is a comma-separated list of tile ids. A "*" entry
     * advances one square without placing a tile. A blank tile's id is followed by its letter.
     * Example: X1=3, Y1=5, X2=5, Y2=5 with text "12,*,40", neither tile blank. The move is
     * horizontal because X1 differs from X2. Tile 12 lands at (3,5), column 4 is passed over, and
     * tile 40 lands at (5,5).
     */
    @Override
    public WordsMove convertToWordsMove(final WFMove inMove) {
        WordsMove moveToPlay;

        final List<TilePlacement> tilePlacements;

        // X1 codes handled here: 97 is a declined invite, 96 or 100 is game over and 99 is a
        // resignation. In all three cases the move carries no placements. The code 101, a swap, is
        // handled after parsing.
        if(inMove.getX1() == 97) {
            moveToPlay = new WordsMove(WordsMoveType.DeclineInvite, null);
        } else if(inMove.getX1() == 96 || inMove.getX1() == 100) {
            moveToPlay = new WordsMove(WordsMoveType.GameOver, null);
        } else if(inMove.getX1() == 99) {
            moveToPlay = new WordsMove(WordsMoveType.Resign, null);
        } else {
            tilePlacements = new ArrayList<TilePlacement>();

            boolean isHorizontal = false;

            // A move is vertical only when the columns match and the rows differ. Differing
            // columns, or a single square where both ends match, count as horizontal. Each parsed
            // tile then steps one column (horizontal) or one row (vertical).
            if(inMove.getX1() != inMove.getX2()) {
                isHorizontal = true;
            } else if(inMove.getY1() == inMove.getY2() && inMove.getX1() == inMove.getX2()) {
                isHorizontal = true;
            }

            // For a swap the column starts at the code 101. The positions are recorded but never
            // read, because replayMove uses only the tile ids of a swap.
            int col = inMove.getX1();
            int row = inMove.getY1();

            final String tileCSV = inMove.getText();
            // String.split drops trailing empty entries, so "4,7," yields two ids. Empty entries
            // inside the list are handled below.
            final String[] tileIds = tileCSV.split(",");
            for(int i = 0; i < tileIds.length; i++) {
                final String tileIdString = tileIds[i];

                // Empty entries are skipped.
                if(tileIdString.length() == 0) { /* Do nothing */ }
                else if(tileIdString.equals("*")) {
                    if(isHorizontal) {
                        col++;
                    } else {
                        row++;
                    }
                } else {
                    // A non-numeric entry makes parseInt throw NumberFormatException. replayMove
                    // catches it and marks the game out of sync.
                    final int tileId = Integer.parseInt(tileIdString);

                    // Look up the tile on the full letter bag.
                    final Tile tile = LetterBag.FULL_LETTER_BAG.getTileById(tileId);

                    // Get the blank letter placed (if any).
                    String blankLetter = null;
                    // For a placed blank tile, the next entry is its chosen letter. The
                    // pre-increment consumes that entry so the loop does not read it as a tile id.
                    // Swaps carry no letters, so a blank being swapped reads nothing extra.
                    if(tile.isBlank() && inMove.getX1() != 101) {
                        blankLetter = tileIds[++i].toUpperCase();
                    }

                    final TilePlacement tilePlacement = new TilePlacement(tileId, col, row, blankLetter);
                    tilePlacements.add(tilePlacement);

                    if(isHorizontal) {
                        col++;
                    } else {
                        row++;
                    }
                }
            }

            // A swap keeps its placements as the list of tiles to exchange. For any other move, an
            // empty placement list means a skipped turn. For example, text "" splits to one empty
            // entry, which is skipped, so the result is SkipTurn.
            if(inMove.getX1() == 101) {
                moveToPlay = new WordsMove(WordsMoveType.SwapTiles, tilePlacements);
            } else {
                if(tilePlacements.size() == 0) {
                    moveToPlay = new WordsMove(WordsMoveType.SkipTurn, tilePlacements);
                } else {
                    moveToPlay = new WordsMove(WordsMoveType.WordSubmit, tilePlacements);
                }
            }
        }

        return moveToPlay;
    }

    /**
     * Applies one raw move in four steps. First it changes the board, racks and bag. Next it
     * scores a word and records last-play details. Then it checks for the end of the game, and
     * finally it updates the turn and the display state. The move is recorded only if every step
     * succeeds. Any throwable turns the game OutOfSync, and after that moves are recorded but
     * never applied.
     */
    @Override
    protected synchronized void replayMove(final WFMove inWFMove) {
        // While out of sync, only record the move.
        if(mGameDisplayState == WFGame.WFGameDisplayState.OutOfSync) {
            Log.w(LOG_TAG, "Adding move to game that is out of sync.");
            mMoves.add(inWFMove);
            return;
        }

        try {
            final WordsMove moveToPlay = convertToWordsMove(inWFMove);

            // Apply the move.
            if(moveToPlay.getType() == WordsMoveType.WordSubmit) {
                // The checksum is computed for the move against the board before any tile is
                // placed. A mismatch with the checksum carried by the move stops the replay before
                // the board changes.
                if(mGameBoard.getBoardChecksum(moveToPlay) != inWFMove.getBoardChecksum()) {
                    Log.w(LOG_TAG, "ChecksumA: " + mGameBoard.getBoardChecksum(moveToPlay));
                    Log.w(LOG_TAG, "ChecksumB: " + inWFMove.getBoardChecksum());
                    throw new IllegalStateException("Invalid move: Checksums do not match.");
                }
                // Tiles are taken from the rack of the player on turn. If a tile is missing,
                // earlier placements of this move stay on the board, but the thrown exception puts
                // the game out of sync.
                for (final TilePlacement tp : moveToPlay.getTilePlacements()) {
                    Tile tile;
                    if (mPlayer1sTurn) {
                        tile = mPlayer1TileRack.removeTileById(tp.getTileId());
                    } else {
                        tile = mPlayer2TileRack.removeTileById(tp.getTileId());
                    }

                    if (tile == null) {
                        throw new IllegalStateException("Invalid move: Tile could not be found in player's rack.");
                    }

                    mGameBoard.placeTile(tp.getColumn(), tp.getRow(), tile, tp.getBlankLetter());
                }

                // Compact the tile rack.
                if (mPlayer1sTurn) {
                    mPlayer1TileRack.condenseLeft();
                } else {
                    mPlayer2TileRack.condenseLeft();
                }

                // Attempt to fill empty slots.
                for (int i = 0; i < moveToPlay.getTilePlacements().size() && !mLetterBag.isEmpty(); i++) {
                    if (mPlayer1sTurn) {
                        mPlayer1TileRack.addTile(mLetterBag.removeTileUsingRandomGenerator(mRandomGenerator));
                    } else {
                        mPlayer2TileRack.addTile(mLetterBag.removeTileUsingRandomGenerator(mRandomGenerator));
                    }
                }
            } else if (moveToPlay.getType() == WordsMoveType.SwapTiles) {
                // The number of tiles swapped is capped at the bag size. Example: asking to swap
                // four with two tiles left in the bag exchanges only the first two listed tiles,
                // and the other two stay on the rack.
                int tilesToExchange = moveToPlay.getTilePlacements().size();

                // Safety check on number of tiles to exchange.
                if (mLetterBag.getSize() < tilesToExchange) {
                    tilesToExchange = mLetterBag.getSize();
                }

                // Pull from a matching number of tiles to send.
                final List<Tile> newTiles = new ArrayList<Tile>(tilesToExchange);
                for (int i = 0; i < tilesToExchange; i++) {
                    newTiles.add(mLetterBag.removeTileUsingRandomGenerator(mRandomGenerator));
                }

                // Exchange the tiles.
                for (int i = 0; i < tilesToExchange; i++) {
                    final TilePlacement tilePlacement = moveToPlay.getTilePlacements().get(i);
                    final Tile newTile = newTiles.get(i);

                    Tile returnedTile;

                    if (mPlayer1sTurn) {
                        returnedTile = mPlayer1TileRack.removeTileById(tilePlacement.getTileId());
                        if (returnedTile == null) {
                            throw new IllegalStateException(
                                    "Invalid move: Tile could not be found in player's rack.");
                        }

                        // Return the tile to the tile bag.
                        mLetterBag.addTile(returnedTile);

                        // Return the new tile.
                        mPlayer1TileRack.addTile(newTile);
                    } else {
                        returnedTile = mPlayer2TileRack.removeTileById(tilePlacement.getTileId());
                        if (returnedTile == null) {
                            throw new IllegalStateException(
                                    "Invalid move: Tile could not be found in player's rack.");
                        }

                        // Return the tile to the tile bag.
                        mLetterBag.addTile(returnedTile);

                        // Return the new tile.
                        mPlayer2TileRack.addTile(newTile);
                    }
                }
            } else if (moveToPlay.getType() == WordsMoveType.DeclineInvite) {
                // A declined invite ends the game without setting either win flag.
                mGameOver = true;
            } else if (moveToPlay.getType() == WordsMoveType.Resign) {
                mGameOver = true;

                // The player on turn is the one resigning, so the other player wins.
                if (mPlayer1sTurn) {
                    mPlayer2Wins = true;
                } else {
                    mPlayer1Wins = true;
                }
            } else if (moveToPlay.getType() == WordsMoveType.GameOver) {
                // This branch applies only if the game is not already over. Equal scores set
                // neither flag, which the display step later shows as a draw.
                if (!mGameOver) {
                    // Determine win/lost/tie.
                    if (mPlayer1Score > mPlayer2Score) {
                        mPlayer1Wins = true;
                    } else if (mPlayer1Score < mPlayer2Score) {
                        mPlayer2Wins = true;
                    }

                    mGameOver = true;
                }
            }

            // Score this move and adjust the player score.
            if (moveToPlay.getType() == WordsMoveType.WordSubmit) {
                final List<Word> wordsMade = calculateWords(moveToPlay);
                final int score = calculateScore(wordsMade, moveToPlay);

                if (mPlayer1sTurn) {
                    mPlayer1Score += score;
                } else {
                    mPlayer2Score += score;
                }

                mLastPlayedWords = wordsMade;
                // If the submission formed no word of two or more letters, mLastPlayedWord becomes
                // null. getStatus handles that case.
                mLastPlayedWord = getLargestWord(wordsMade);
                mLastPlayedWordScore = score;
                mLastPlayWasWord = true;
            } else {
                mLastPlayWasWord = false;
            }

            // Set if we should show the last swap mode.
            if (moveToPlay.getType() == WordsMoveType.SwapTiles) {
                mLastPlayWasSwap = true;
                // This records the number of tiles requested, not the capped number actually
                // exchanged. Example: a request for four with two tiles in the bag records four.
                mLastSwapSize = moveToPlay.getTilePlacements().size();
            } else {
                mLastPlayWasSwap = false;
            }

            // Set if we should show the skip turn mode.
            if (moveToPlay.getType() == WordsMoveType.SkipTurn) {
                mLastPlayWasSkip = true;
            } else {
                mLastPlayWasSkip = false;
            }

            // Check if we should end the game.
            if (!mGameOver) {
                if (checkForGameOver(moveToPlay)) {
                    // Remember player 1 and 2 scores before applying game over adjustment.
                    int player1ScoreBeforeGameOver = mPlayer1Score;
                    int player2ScoreBeforeGameOver = mPlayer2Score;

                    calculateEndOfGameScores();

                    // On a tie after adjustment, the scores before adjustment decide the winner.
                    if (mPlayer1Score > mPlayer2Score) {
                        mPlayer1Wins = true;
                    } else if (mPlayer1Score < mPlayer2Score) {
                        mPlayer2Wins = true;
                    } else if (player1ScoreBeforeGameOver > player2ScoreBeforeGameOver) {
                        mPlayer1Wins = true;
                    } else if (player1ScoreBeforeGameOver < player2ScoreBeforeGameOver) {
                        mPlayer2Wins = true;
                    }

                    mGameOver = true;
                }
            }

            // Determine the new display state.
            if (mGameDisplayState != WFGame.WFGameDisplayState.DeclinedInvite
                    || mGameDisplayState != WFGame.WFGameDisplayState.Hidden
                    || mGameDisplayState != WFGame.WFGameDisplayState.TheyWon
                    || mGameDisplayState != WFGame.WFGameDisplayState.YouWon
                    || mGameDisplayState != WFGame.WFGameDisplayState.Draw) {

                // The win flags are stored per player. areWePlayer1 turns them into the local
                // user's view, won or lost.
                if (mGameOver) {
                    if (moveToPlay.getType() == WordsMoveType.DeclineInvite) {
                        mGameDisplayState = WFGame.WFGameDisplayState.DeclinedInvite;
                    } else if (moveToPlay.getType() == WordsMoveType.Resign ||
                            moveToPlay.getType() == WordsMoveType.WordSubmit ||
                            moveToPlay.getType() == WordsMoveType.SkipTurn ||
                            moveToPlay.getType() == WordsMoveType.SwapTiles ||
                            moveToPlay.getType() == WordsMoveType.GameOver) {
                        if (mPlayer1Wins) {
                            if (areWePlayer1()) {
                                mGameDisplayState = WFGame.WFGameDisplayState.YouWon;
                            } else {
                                mGameDisplayState = WFGame.WFGameDisplayState.TheyWon;
                            }
                        } else if (mPlayer2Wins) {
                            if (areWePlayer1()) {
                                mGameDisplayState = WFGame.WFGameDisplayState.TheyWon;
                            } else {
                                mGameDisplayState = WFGame.WFGameDisplayState.YouWon;
                            }
                        } else {
                            mGameDisplayState = WFGame.WFGameDisplayState.Draw;
                        }
                    }
                } else {
                    // Swap the turn.
                    mPlayer1sTurn = !mPlayer1sTurn;
                    if (mPlayer1sTurn) {
                        if (areWePlayer1()) {
                            mGameDisplayState = WFGame.WFGameDisplayState.YourMove;
                        } else {
                            mGameDisplayState = WFGame.WFGameDisplayState.TheirMove;
                        }
                    } else {
                        if (areWePlayer1()) {
                            mGameDisplayState = WFGame.WFGameDisplayState.TheirMove;
                        } else {
                            mGameDisplayState = WFGame.WFGameDisplayState.YourMove;
                        }
                    }
                }
            }

            // If the move processed successfully, add it to the move list.
            mWordsMoves.add(moveToPlay);
            mMoves.add(inWFMove);
        } catch (final Throwable t) {
            Log.w(LOG_TAG, "Could not handle incoming move : " + t.getLocalizedMessage(), t);
            // Put the game in an error state, including any logging.
            mGameDisplayState = WFGame.WFGameDisplayState.OutOfSync;
            final String reason = "Game " + inWFMove.getGameId() + " went out of sync while applying move. Reason:  "
                    + t.getLocalizedMessage();
            Toybox.getAnalyticsManager().logEvent("state_info: active_games: oos", "Description",
                    "Game went out of sync:" + reason);
            // In debug mode, the raw move and the whole game state are logged to help compare with
            // the other device.
            if(WordsConstants.DEBUG_MODE) {
                Log.i(LOG_TAG, inWFMove.toString());
                printState();
            }
        }
    }

    /**
     * Returns the word with the most letters. Because the comparison is strict, the earliest word
     * wins a tie. An empty list gives null.
     */
    private Word getLargestWord(final List<Word> inWords) {
        Word largestWord = null;

        for(final Word word : inWords) {
            if(largestWord == null) {
                largestWord = word;
            } else {
                if(largestWord.getLetters().size() < word.getLetters().size()) {
                    largestWord = word;
                }
            }
        }

        return largestWord;
    }

    /**
     * Calculates words made on the game board for the specified
     * move.
     * Returns a List containing words made (could be 0 words made).
     * Throws IllegalArgumentException for non word submit moves.
     */
    private List<Word> calculateWords(final WordsMove inMove) {
        // Only word submit moves can form words.
        if(inMove.getType() != WordsMoveType.WordSubmit) {
            throw new IllegalArgumentException("Cannot calculate words from a non words submit move.");
        }

        List<Word> words = new ArrayList<Word>();

        if(inMove.getTilePlacements().size() == 0) {
            return words;
        }

        // Pull the first and last tile placement.
        TilePlacement firstTile = inMove.getTilePlacements().get(0);
        // The row and column equality tests use only the first and last placements. Any placements
        // between them are not checked here; validatePlacement enforces the straight line.
        TilePlacement lastTile = inMove.getTilePlacements().get(inMove.getTilePlacements().size() - 1);

        boolean isHorizontal = false;
        boolean isVertical = false;

        if(firstTile.getRow() == lastTile.getRow()) {
            isHorizontal = true;
        }

        if(firstTile.getColumn() == lastTile.getColumn()) {
            isVertical = true;
        }

        int rowStartExamination = firstTile.getRow();
        int colStartExamination = firstTile.getColumn();

        List<WordElement> wordElementsMade;

        // Calculate horizontal word (if any).
        if(isHorizontal) {
            wordElementsMade = new ArrayList<WordElement>();

            // Check if an existing word exists before the column.
            int tempColumnExamination = colStartExamination;
            int rowExamination = rowStartExamination;
            // Walks left from the first placement across filled squares to find where the word
            // begins, stopping at column 0 or the first empty square.
            while(tempColumnExamination-1 >= 0) {
                if(mGameBoard.getGameBoardSquare(tempColumnExamination-1, rowExamination).getTile() != null) {
                    tempColumnExamination--;
                    continue;
                }
                else
                if(inMove.hasTilePlacedAt(tempColumnExamination-1, rowExamination)) {
                    tempColumnExamination--;
                    continue;
                }
                break;
            }

            // Start at the beginning of the word and go until no more connected tiles exist.
            colStartExamination = tempColumnExamination;
            // Then walks right collecting letters until an empty square or the board edge.
            // Example: the board has A at (5,7), and the move places C at (4,7) and T at (6,7).
            // The word is CAT, with the new-tile flag true, false, true.
            while(colStartExamination < 15) {
                boolean includeTileBonus;
                int tileId;
                String blankLetter = null;
                GameBoardSquare square = mGameBoard.getGameBoardSquare(colStartExamination, rowExamination);
                if(square.hasTile() || inMove.hasTilePlacedAt(colStartExamination, rowExamination)) {
                    // Check if we placed a tile here, otherwise we must have had a tile already placed here.
                    if(inMove.hasTilePlacedAt(colStartExamination, rowExamination)) {
                        includeTileBonus = true;
                        tileId = inMove.getTilePlacement(colStartExamination, rowExamination).getTileId();
                        blankLetter = inMove.getTilePlacement(colStartExamination, rowExamination).getBlankLetter();
                    } else {
                        includeTileBonus = false;
                        tileId = square.getTile().getTileId();
                        blankLetter = square.getBlankLetter();
                    }
                } else {
                    break;
                }

                WordElement letter = new WordElement(tileId, colStartExamination, rowExamination, includeTileBonus, blankLetter);
                wordElementsMade.add(letter);

                colStartExamination++;
            }

            // A run of one letter is not a word, so a lone tile with no neighbours adds nothing in
            // this direction.
            if(wordElementsMade.size() > 1) {
                words.add(new Word(wordElementsMade));
            }

            // If the move was horizontal, we need to evaluate and add any vertical words placed
            // from tile placements.
            if(!isVertical) {
                for(final TilePlacement placement : inMove.getTilePlacements()) {
                    colStartExamination = placement.getColumn();
                    rowStartExamination = placement.getRow();

                    // Check if an existing word exists before the row.
                    tempColumnExamination = colStartExamination;
                    rowExamination = rowStartExamination;
                    // Walks up the placement's column to the top of any connected run.
                    // rowExamination ends on the first row of the cross word.
                    while(rowExamination-1 >= 0) {
                        if(mGameBoard.getGameBoardSquare(tempColumnExamination, rowExamination-1).getTile() != null) {
                            rowExamination--;
                            continue;
                        }
                        else
                        if(inMove.hasTilePlacedAt(tempColumnExamination, rowExamination-1)) {
                            rowExamination--;
                            continue;
                        }
                        break;
                    }

                    // Start at the beginning of the word and go until no more connected tiles exist.
                    tempColumnExamination = colStartExamination;

                    wordElementsMade = new ArrayList<WordElement>();

                    while(rowExamination < 15) {
                        boolean includeTileBonus;
                        int tileId;
                        String blankLetter = null;
                        GameBoardSquare square = mGameBoard.getGameBoardSquare(tempColumnExamination, rowExamination);
                        if(square.hasTile() || inMove.hasTilePlacedAt(tempColumnExamination, rowExamination)) {
                            // Check if we placed a tile here, otherwise we must have had a tile already placed here.
                            if(inMove.hasTilePlacedAt(tempColumnExamination, rowExamination)) {
                                includeTileBonus = true;
                                tileId = inMove.getTilePlacement(tempColumnExamination, rowExamination).getTileId();
                                blankLetter = inMove.getTilePlacement(tempColumnExamination, rowExamination).getBlankLetter();
                            } else {
                                includeTileBonus = false;
                                tileId = square.getTile().getTileId();
                                blankLetter = square.getBlankLetter();
                            }
                        } else {
                            break;
                        }

                        WordElement letter = new WordElement(tileId, tempColumnExamination, rowExamination, includeTileBonus, blankLetter);
                        wordElementsMade.add(letter);

                        rowExamination++;
                    }

                    // Only runs of two or more letters count, so a placed tile with no vertical
                    // neighbours adds no cross word.
                    if(wordElementsMade.size() > 1) {
                        words.add(new Word(wordElementsMade));
                    }
                }
            }
        }

        // Calculate vertical word (if any).
        if(isVertical) {
            wordElementsMade = new ArrayList<WordElement>();

            // Check if an existing word exists before the row.
            int tempColumnExamination = firstTile.getColumn();
            int rowExamination = firstTile.getRow();
            while(rowExamination-1 >= 0) {
                if(mGameBoard.getGameBoardSquare(tempColumnExamination, rowExamination-1).getTile() != null) {
                    rowExamination--;
                    continue;
                }
                else
                if(inMove.hasTilePlacedAt(tempColumnExamination, rowExamination-1)) {
                    rowExamination--;
                    continue;
                }
                break;
            }

            // Start at the beginning of the word and go until no more connected tiles exist.
            rowStartExamination = rowExamination;
            colStartExamination = tempColumnExamination;
            while(rowStartExamination < 15) {
                boolean includeTileBonus;
                int tileId;
                String blankLetter = null;
                GameBoardSquare square = mGameBoard.getGameBoardSquare(colStartExamination, rowStartExamination);
                if(square.hasTile() || inMove.hasTilePlacedAt(colStartExamination, rowStartExamination)) {
                    // Check if we placed a tile here, otherwise we must have had a tile already placed here.
                    if(inMove.hasTilePlacedAt(colStartExamination, rowStartExamination)) {
                        includeTileBonus = true;
                        tileId = inMove.getTilePlacement(colStartExamination, rowStartExamination).getTileId();
                        blankLetter = inMove.getTilePlacement(colStartExamination, rowStartExamination).getBlankLetter();
                    } else {
                        includeTileBonus = false;
                        tileId = square.getTile().getTileId();
                        blankLetter = square.getBlankLetter();
                    }
                } else {
                    break;
                }

                WordElement letter = new WordElement(tileId, colStartExamination, rowStartExamination, includeTileBonus, blankLetter);
                wordElementsMade.add(letter);
                rowStartExamination++;
            }

            if(wordElementsMade.size() > 1) {
                words.add(new Word(wordElementsMade));
            }

            // If the move was vertical, we need to evaluate and add any horizontal words placed
            // from tile placements.
            if(!isHorizontal) {
                for(final TilePlacement placement : inMove.getTilePlacements()) {
                    colStartExamination = placement.getColumn();
                    rowStartExamination = placement.getRow();

                    // Check if an existing word exists before the column.
                    tempColumnExamination = colStartExamination;
                    rowExamination = rowStartExamination;
                    // Walks left from the placement to the start of any connected run in its row.
                    while(tempColumnExamination-1 >= 0) {
                        if(mGameBoard.getGameBoardSquare(tempColumnExamination-1, rowExamination).getTile() != null) {
                            tempColumnExamination--;
                            continue;
                        }
                        else
                        if(inMove.hasTilePlacedAt(tempColumnExamination-1, rowExamination)) {
                            tempColumnExamination--;
                            continue;
                        }
                        break;
                    }

                    // Start at the beginning of the word and go until no more connected tiles exist.
                    colStartExamination = tempColumnExamination;

                    wordElementsMade = new ArrayList<WordElement>();

                    while(colStartExamination < 15) {
                        boolean includeTileBonus;
                        int tileId;
                        String blankLetter = null;
                        GameBoardSquare square = mGameBoard.getGameBoardSquare(colStartExamination, rowExamination);
                        if(square.hasTile() || inMove.hasTilePlacedAt(colStartExamination, rowExamination)) {
                            // Check if we placed a tile here, otherwise we must have had a tile already placed here.
                            if(inMove.hasTilePlacedAt(colStartExamination, rowExamination)) {
                                includeTileBonus = true;
                                tileId = inMove.getTilePlacement(colStartExamination, rowExamination).getTileId();
                                blankLetter = inMove.getTilePlacement(colStartExamination, rowExamination).getBlankLetter();
                            } else {
                                includeTileBonus = false;
                                tileId = square.getTile().getTileId();
                                blankLetter = square.getBlankLetter();
                            }
                        } else {
                            break;
                        }

                        WordElement letter = new WordElement(tileId, colStartExamination, rowExamination, includeTileBonus, blankLetter);
                        wordElementsMade.add(letter);

                        colStartExamination++;
                    }

                    // Single letters are dropped, so placements with nothing to their left or
                    // right add no word here.
                    if(wordElementsMade.size() > 1) {
                        words.add(new Word(wordElementsMade));
                    }
                }
            }
        }

        return words;
    }

    /**
     * Calculates score for a set of words and their move.
     */
    private int calculateScore(final List<Word> inWords, final WordsMove inMove) {
        int score = 0;

        // Return the score based on the move and the words the move created.
        for (final Word word : inWords) {
            score += word.getScore();
        }

        // Add bonus for playing all seven tiles.
        if (inMove.getTilePlacements().size() == 7) {
            score += 35;
        }

        return score;
    }

    /**
     * Validates a list of words given to see if the words
     * are valid words.
     */
    private boolean validateWords(final List<Word> inWordsToValidate, final List<Word> inWordsValidList, final List<Word> inWordsInvalidList) {
        boolean valid = true;

        // Check if each word is a valid word.
        for (final Word word : inWordsToValidate) {
            final String theWord = word.getWord();

            if(!Words.getWordsGameDictionary().isValidWord(theWord)) {
                if(inWordsInvalidList != null) {
                    inWordsInvalidList.add(word);
                }
               valid = false;
            } else {
                if(inWordsValidList != null) {
                    inWordsValidList.add(word);
                }
            }
        }

        // Return if the words are valid or not.
        return valid;
    }

    /**
     * Validates the tile placements to see if the placements of the tiles are valid
     * compared to what is placed on the board and what was placed in this move.
     */
    private boolean validatePlacement(final WordsMove inMove) {
        boolean valid = false;

        if(inMove.getTilePlacements().size() == 0) {
            return valid;
        }

        boolean isHorizontal = true;
        boolean isVertical = true;

        TilePlacement firstTilePlacement = inMove.getTilePlacements().get(0);

        // Make sure all tiles are vertical or horizontal.
        for(int i = 1; i < inMove.getTilePlacements().size(); i++) {
            final TilePlacement tilePlacement = inMove.getTilePlacements().get(i);

            if(tilePlacement.getRow() != firstTilePlacement.getRow()) {
                isHorizontal = false;
            }

            if(tilePlacement.getColumn() != firstTilePlacement.getColumn()) {
                isVertical = false;
            }

            if(!isVertical && !isHorizontal) {
                // This means this placement has a horizontal placement and a vertical placement
                // making the entire move invalid.
                return false;
            }
        }

        // A valid move must be contiguous and in a line.
        // 1. Tiles do not have gaps on placement or off other tiles.
        //    Gaps are ignored if there is an existing tile.
        // 2. All tiles placed must be in a line (either horizontal or vertical).
        // 3. At least one word must be formed connected to either an existing tile or a tile placed
        //    in this move.
        // 4. If the first move is being placed, the tile must touch the star.
        // 5. Move must create valid words when placed.
        if(isHorizontal) {
            boolean foundOurTiles = false;
            boolean foundTileAdjacent = false;
            int numberOfOurTiles = 0;

            int columnEnd = firstTilePlacement.getColumn();
            int rowEnd = firstTilePlacement.getRow();
            // The walk starts at the first listed placement and moves right until an empty square
            // the move does not fill. Placements listed before it are never reached, so the first
            // placement must be the leftmost.
            while(columnEnd < 15) {
                Tile tile = mGameBoard.getGameBoardSquare(columnEnd, rowEnd).getTile();

                if(tile == null) {
                    // Do we have a tile placed here?
                    if(!inMove.hasTilePlacedAt(columnEnd, rowEnd)) {
                        break;
                    } else {
                        numberOfOurTiles++;
                        foundOurTiles = true;

                        // hasAdjacentTile looks only at tiles already on the board. Touching
                        // another tile of the same move does not count as a connection.
                        if(hasAdjacentTile(columnEnd, rowEnd)) {
                            foundTileAdjacent = true;
                        }
                    }
                } else {
                    // Did we place this tile? If we did, this isn't a valid move.
                    if(inMove.hasTilePlacedAt(columnEnd, rowEnd)) {
                        return false;
                    }
                }

                columnEnd++;
            }

            // Every placement must lie in the walked run. Example: on an empty board, tiles at
            // (7,7) and (9,7) stop the walk at (8,7) after one tile. One is not two, so the move
            // fails.
            if(numberOfOurTiles != inMove.getTilePlacements().size()) {
                foundOurTiles = false;
            }

            if(foundOurTiles) {
                // See if an adjacent tile exists.
                if(foundTileAdjacent) {
                    valid = true;
                } else {
                    // Check if this is the first move and the board is empty.
                    // Does this word touch the star?
                    if(!mGameBoard.hasAnyTiles()) {
                        boolean hasStar = inMove.hasTilePlacedAt(7, 7);

                        if(hasStar) {
                            valid = true;
                        }
                    }
                }
            }
        } else {
            if(isVertical) {
                boolean foundOurTiles = false;
                boolean foundTileAdjacent = false;
                int numberOfOurTiles = 0;

                int columnEnd = firstTilePlacement.getColumn();
                int rowEnd = firstTilePlacement.getRow();
                // This mirrors the horizontal walk down a column. Here the first placement must be
                // the topmost.
                while(rowEnd < 15) {
                    Tile tile = mGameBoard.getGameBoardSquare(columnEnd, rowEnd).getTile();

                    if(tile == null) {
                        // Do we have a tile placed here?
                        if(!inMove.hasTilePlacedAt(columnEnd, rowEnd)) {
                            break;
                        } else {
                            numberOfOurTiles++;
                            foundOurTiles = true;

                            if(hasAdjacentTile(columnEnd, rowEnd)) {
                                foundTileAdjacent = true;
                            }
                        }
                    } else {
                        // Did we place this tile? If we did, this isn't a valid move.
                        if(inMove.hasTilePlacedAt(columnEnd, rowEnd)) {
                            return false;
                        }
                    }

                    rowEnd++;
                }

                // Any placement outside the contiguous run makes the counts differ, which rejects
                // the move.
                if(numberOfOurTiles != inMove.getTilePlacements().size()) {
                    foundOurTiles = false;
                }

                if(foundOurTiles) {
                    // See if an adjacent tile exists.
                    if(foundTileAdjacent) {
                        valid = true;
                    } else {
                        // Check if this is the first move and the board is empty.
                        if(!mGameBoard.hasAnyTiles()) {
                            boolean hasStar = inMove.hasTilePlacedAt(7, 7);

                            if(hasStar) {
                                valid = true;
                            }
                        }
                    }
                }
            }
        }

        return valid;
    }

    /**
     * Checks to see if there are any adjacent tiles to the tile
     * at the specified column and row (up, down, left, right).
     */
    private boolean hasAdjacentTile(final int inCol, final int inRow) {
        boolean foundTile = false;

        int colLeft = inCol - 1;
        if(colLeft >= 0) {
            if(!foundTile) {
                if(mGameBoard.hasTile(colLeft, inRow)) {
                    foundTile = true;
                }
            } else {
                foundTile = true;
            }
        }

        int colRight = inCol + 1;
        if(colRight < 15) {
            if(!foundTile) {
                if(mGameBoard.hasTile(colRight, inRow)) {
                    foundTile = true;
                }
            } else {
                foundTile = true;
            }
        }

        int rowUp = inRow - 1;
        if(rowUp >= 0) {
            if(!foundTile) {
                if(mGameBoard.hasTile(inCol, rowUp)) {
                    foundTile = true;
                }
            } else {
                foundTile = true;
            }
        }

        int rowDown = inRow + 1;
        if(rowDown < 15) {
            if(!foundTile) {
                if(mGameBoard.hasTile(inCol, rowDown)) {
                    foundTile = true;
                }
            } else {
                foundTile = true;
            }
        }

        return foundTile;
    }

    /**
     * Checks if a player has put down the last tile in their tile rack
     * making the game go into an endgame state.
     */
    private boolean checkForGameOver(WordsMove inMove) {
        boolean gameOver = true;

        if(mLetterBag.getSize() == 0) {
            // mPlayer1sTurn still names the mover here, so this looks at the rack of the player
            // who just played.
            if(mPlayer1sTurn && mPlayer1TileRack.getNumberOfNonEmptySlots() == 0 ||
                    !mPlayer1sTurn && mPlayer2TileRack.getNumberOfNonEmptySlots() == 0)
            {
                // A player has placed the last tile from their hand to the board.
                return gameOver;
            }
        }

        // If both players skip or swap in consecutive turns, then this game is over.
        if(inMove.getType() == WordsMoveType.SkipTurn || inMove.getType() == WordsMoveType.SwapTiles) {
            // Fewer than two earlier moves means there cannot be three non-scoring moves in a row.
            if(mWordsMoves.size() >= 2) {
                final WordsMove moveLeftOfLastMove = mWordsMoves.get(mWordsMoves.size()-1);
                final WordsMove moveLeftOfMoveLeftOfLastMove = mWordsMoves.get(mWordsMoves.size()-2);

                boolean foundPointGivingMove = false;

                if(moveLeftOfLastMove.getType() != WordsMoveType.SkipTurn &&
                        moveLeftOfLastMove.getType() != WordsMoveType.SwapTiles) {
                    foundPointGivingMove = true;
                } else if(moveLeftOfMoveLeftOfLastMove.getType() != WordsMoveType.SkipTurn &&
                        moveLeftOfMoveLeftOfLastMove.getType() != WordsMoveType.SwapTiles){
                    foundPointGivingMove = true;
                }

                if(!foundPointGivingMove) {
                    // If both player1 and player2 have not scored anything, continue the game otherwise
                    // end it.
                    if(mPlayer1Score > 0 || mPlayer2Score > 0) {
                        return gameOver;
                    }
                }
            }
        }

        gameOver = false;

        return gameOver;
    }

    /**
     * Calculate the end of game scores if a game state
     * is considered an end of game.
     */
    private void calculateEndOfGameScores() {
        // Calculate number of points each player has on their rack.
        final int player1RackScore = mPlayer1TileRack.getScore();
        final int player2RackScore = mPlayer2TileRack.getScore();

        if(mPlayer1TileRack.getNumberOfNonEmptySlots() == 0) {
            // Player 1 has no tiles. Steal player 2's tile scores and give that to player 1.
            mPlayer1Score += player2RackScore;
            mPlayer2Score -= player2RackScore;
        } else if(mPlayer2TileRack.getNumberOfNonEmptySlots() == 0) {
            // Player 2 has no tiles. Steal player 1's tile scores and give that to player 2.
            mPlayer1Score -= player1RackScore;
            mPlayer2Score += player1RackScore;
        } else {
            // Neither players have 0 tiles left on their racks.
            // Subtract their tiles on their racks from them.
            mPlayer1Score -= player1RackScore;
            mPlayer2Score -= player2RackScore;
        }
    }

    /**
     * In pass-and-play, the rack shuffled belongs to the player on turn. Otherwise it is always
     * the local player's rack, whatever the turn.
     */
    @Override
    public synchronized void shuffleTileRack() {
        // Shuffle this player's tiles.
        TileRack tileRackToShuffle = null;

        if(isPassAndPlay()) {
            if(mPlayer1sTurn) {
                tileRackToShuffle = getPlayer1TileRack();
            } else {
                tileRackToShuffle = getPlayer2TileRack();
            }
        } else {
            if (areWePlayer1()) {
                tileRackToShuffle = getPlayer1TileRack();
            } else {
                tileRackToShuffle = getPlayer2TileRack();
            }
        }

        tileRackToShuffle.shuffle();
    }

    @Override
    public synchronized WordsMoveValidationResult isValidMove(final WordsMove inMoveToValidate) {
        if(inMoveToValidate.getType() != WordsMoveType.WordSubmit) {
            throw new IllegalArgumentException("Valid move can only be called with word submit moves.");
        }

        WordsMoveValidationResult validationResult = null;

        if(!validatePlacement(inMoveToValidate)) {
            validationResult = new WordsMoveValidationResult(WordsMoveValidationResultType.InvalidPlacement,
                    null, null, 0);
        } else {
            final List<Word> wordsMade = calculateWords(inMoveToValidate);

            // Placement can pass while no word of two or more letters forms, for example a single
            // tile placed on the empty centre square. That move is reported as an invalid word.
            if(wordsMade.size() == 0) {
                validationResult = new WordsMoveValidationResult(WordsMoveValidationResultType.InvalidWord,
                        null, null, 0);
            } else {
                final List<Word> validWords = new ArrayList<Word>();
                final List<Word> invalidWords = new ArrayList<Word>();

                if(!validateWords(wordsMade, validWords, invalidWords)) {
                    validationResult = new WordsMoveValidationResult(WordsMoveValidationResultType.InvalidWord,
                            validWords, invalidWords, 0);
                } else {
                    // Here every word is valid, so validWords holds all the words made and the
                    // score matches what replayMove would award.
                    final int score = calculateScore(validWords, inMoveToValidate);
                    validationResult = new WordsMoveValidationResult(WordsMoveValidationResultType.Valid,
                            validWords, invalidWords, score);
                }
            }
        }

        return validationResult;
    }

    @Override
    public synchronized GameBoard getGameBoard() {
        // Returns the live board object, so callers see changes from later replays. The rack, bag
        // and list getters below likewise return the fields themselves.
        return mGameBoard;
    }

    @Override
    public synchronized LetterBag getLetterBag() {
        return mLetterBag;
    }

    @Override
    public synchronized TileRack getPlayer1TileRack() {
        return mPlayer1TileRack;
    }

    @Override
    public synchronized TileRack getPlayer2TileRack() {
        return mPlayer2TileRack;
    }

    @Override
    public synchronized int getPlayer1Score() {
        return mPlayer1Score;
    }

    @Override
    public synchronized int getPlayer2Score() {
        return mPlayer2Score;
    }

    /**
     * Null before any word is played, or when the latest submission formed no word of two or more
     * letters.
     */
    @Override
    public synchronized Word getLastPlayedWord() {
        return mLastPlayedWord;
    }

    @Override
    public synchronized List<Word> getLastPlayedWords() {
        return mLastPlayedWords;
    }

    @Override
    public synchronized int getLastPlayedWordScore() {
        return mLastPlayedWordScore;
    }

    @Override
    public synchronized boolean wasLastPlayAWord() {
        return mLastPlayWasWord;
    }

    @Override
    public synchronized boolean didPlayer1Win() {
        return mPlayer1Wins;
    }

    @Override
    public synchronized boolean didPlayer2Win() {
        return mPlayer2Wins;
    }

    @Override
    public synchronized boolean isGameOver() {
        return mGameOver;
    }

    @Override
    public synchronized boolean wasLastPlaySkip() {
        return mLastPlayWasSkip;
    }

    @Override
    public synchronized boolean wasLastPlaySwap() {
        return mLastPlayWasSwap;
    }

    @Override
    public synchronized int getLastSwapSize() {
        return mLastSwapSize;
    }

    /**
     * Counts only moves that applied successfully. Moves recorded while out of sync are not
     * included.
     */
    @Override
    public synchronized boolean hasMoves() {
        return mWordsMoves.size() > 0;
    }

    @Override
    public synchronized boolean isPlayer1sTurn() {
        return mPlayer1sTurn;
    }

    /**
     * Scans backward for the most recent word submission and skips later skips, swaps and other
     * moves. Returns null if no word has been played.
     */
    @Override
    public synchronized WordsMove getLastWordPlayedMove() {
        WordsMove moveToReturn = null;
        for(int i = mWordsMoves.size()-1; i >= 0; i--) {
            if(mWordsMoves.get(i).getType() == WordsMoveType.WordSubmit) {
                moveToReturn = mWordsMoves.get(i);
                break;
            }
        }

        return moveToReturn;
    }

    @Override
    public synchronized int getNumberOfMoves() {
        return mWordsMoves.size();
    }

    @Override
    public synchronized void adjustPlayer1TileRack(final int[] inTileIds) {
        adjustTileRack(true, inTileIds);
    }

    @Override
    public synchronized void adjustPlayer2TileRack(final int[] inTileIds) {
        adjustTileRack(false, inTileIds);
    }

    @Override
    public synchronized void adjustPlayer1TileRack(final int inTileId, final int inSlot) {
        adjustTileRack(true, inTileId, inSlot);
    }

    @Override
    public synchronized void adjustPlayer2TileRack(final int inTileId, final int inSlot) {
        adjustTileRack(false, inTileId, inSlot);
    }

    /**
     * Moves one tile to a slot on the chosen rack. Ids not on that rack are ignored.
     */
    private synchronized void adjustTileRack(boolean inPlayer1, final int inTileId, final int inSlot) {
        TileRack tileRack;
        if(inPlayer1) {
            tileRack = getPlayer1TileRack();
        } else {
            tileRack = getPlayer2TileRack();
        }

        // If this tile is on our player's tile rack, then move the tile to a new slot.
        if(tileRack.getTileById(inTileId) != null) {
            tileRack.moveTileToSlot(inTileId, inSlot);
        }
    }

    /**
     * inTileIds describes the whole rack layout. The array index is the target slot, and -1 marks
     * an empty slot. The layout is applied only when it holds as many ids as the rack has tiles
     * and every id is on the rack. Example: the rack holds 3, 8 and 15, and the layout is
     * {15,-1,3,8,-1,-1,-1}. Tile 15 moves to slot 0, tile 3 to slot 2 and tile 8 to slot 3. Any
     * other layout is ignored.
     */
    private synchronized void adjustTileRack(boolean inPlayer1, final int[] inTileIds) {
        TileRack tileRack;
        if(inPlayer1) {
            tileRack = getPlayer1TileRack();
        } else {
            tileRack = getPlayer2TileRack();
        }

        // Validate the tile rack has tiles or no tiles.
        boolean allTilesInTileRack = false;

        int numberOfTilesInRack = 0;
        for(int i = 0; i < inTileIds.length; i++) {
            if(inTileIds[i] != -1) {
                numberOfTilesInRack++;
            }
        }

        if(tileRack.getNumberOfNonEmptySlots() == numberOfTilesInRack) {
            allTilesInTileRack = true;

            for(int i = 0; i < inTileIds.length; i++) {
                if(inTileIds[i] != -1) {
                    if (tileRack.getTileById(inTileIds[i]) == null) {
                        allTilesInTileRack = false;
                        break;
                    }
                }
            }
        }

        // If all the tiles specified are the same currently in the tile rack, then
        // adjust the tiles to the new lay out.
        if(allTilesInTileRack) {
            for(int i = 0; i < inTileIds.length; i++) {
                if(inTileIds[i] != -1) {
                    tileRack.moveTileToSlot(inTileIds[i], i);
                }
            }
        }
    }

    /**
     * Relies on turns alternating: the player not on turn made the last move. getStatus calls it
     * only while the game is still running, because the turn does not flip after the final move.
     */
    @Override
    public String getLastPlayerName() {
        if(!hasMoves()) {
            return null;
        } else if(isPlayer1sTurn()) {
            return getPlayer2().getShortDisplayName();
        } else {
            return getPlayer1().getShortDisplayName();
        }
    }

    /**
     * Builds the one-line status. A finished game uses its display state, which leaves null for
     * states without a message. A running game with moves describes the last skip, swap or word. A
     * game awaiting its first move shows whose turn it is. Missing names and words become empty
     * strings so formatting never sees null.
     */
    @Override
    public String getStatus(Context inContext) {
        String status = null;
        if(isGameOver()) {
            if(getGameDisplayState() == WFGame.WFGameDisplayState.DeclinedInvite) {
                status = getContext().getString(R.string.txt_status_declined_invite);
            } else if(getGameDisplayState() == WFGame.WFGameDisplayState.YouWon) {
                status = getContext().getString(R.string.txt_status_you_won);
            } else if(getGameDisplayState() == WFGame.WFGameDisplayState.TheyWon) {
                status = getContext().getString(R.string.txt_status_you_lost);
            } else if(getGameDisplayState() == WFGame.WFGameDisplayState.Draw) {
                status = getContext().getString(R.string.txt_status_draw);
            }
        } else if(!isAwaitingFirstMove()) {
            if(wasLastPlaySkip()) {
                final String lastPlayer = getLastPlayerName();
                status = String.format(getContext().getString(R.string.txt_status_skipped),
                        lastPlayer != null ? lastPlayer : "");
            } else if(wasLastPlaySwap()) {
                final int swappedTileCount = getLastSwapSize();
                final String lastPlayer = getLastPlayerName();
                // One swapped tile uses the singular message and any other count uses the plural
                // message. Both get the player name and the count.
                if(swappedTileCount == 1) {
                    status = String.format(getContext().getString(R.string.txt_status_swapped_tile),
                            lastPlayer != null ? lastPlayer : "", swappedTileCount);
                } else {
                    status = String.format(getContext().getString(R.string.txt_status_swapped_tiles),
                            lastPlayer != null ? lastPlayer : "", swappedTileCount);
                }
            } else {
                final String lastPlayer = getLastPlayerName();
                final Word lastWord = getLastPlayedWord();
                final int lastScore = getLastPlayedWordScore();
                // A submission that formed no word leaves the last word null, and the message then
                // shows an empty word with its score.
                String wordPlayed = lastWord == null ? "" : lastWord.getWord();
                status = String.format(getContext().getString(R.string.txt_status_played_word),
                        lastPlayer != null ? lastPlayer : "", wordPlayed, lastScore);
            }
        } else {
            if(isYourTurn()) {
                status = getContext().getString(R.string.txt_status_your_move);
            } else {
                status = getContext().getString(R.string.txt_status_their_move);
            }
        }

        return status;
    }

    /**
     * Writes a multi-line dump to the log. It covers the game, board, turn, local player, both
     * names with user ids and scores, both racks, the bag and the display state. The four most
     * recent raw moves are included only when at least four exist.
     */
    @Override
    public synchronized void printState() {
        // Print out the state of the game.
        StringBuilder b = new StringBuilder();
        b.append(mGame.toString()).append("\n");
        b.append(mGameBoard.toString()).append("\n");
        b.append("Turn? ").append(mPlayer1sTurn ? "Player 1" : "Player 2").append("\n");
        b.append("I am ").append(areWePlayer1() ? "Player 1" : "Player 2").append("\n");
        b.append(getPlayer1().getName()).append(" (").append(getPlayer1().getUserId()).append(")").append(": ").append(mPlayer1Score).append("\n");
        b.append(getPlayer2().getName()).append(" (").append(getPlayer2().getUserId()).append(")").append(": ").append(mPlayer2Score).append("\n");
        b.append(mPlayer1TileRack.toString()).append("\n");
        b.append(mPlayer2TileRack.toString()).append("\n");
        b.append(mLetterBag.toString()).append("\n");
        b.append("Display State: ").append(mGameDisplayState.name()).append("\n");
        b.append("Moves: ").append(mMoves.size()).append("\n");
        if(mMoves.size() >= 4) {
            b.append("Fourth Last Move: ").append(mMoves.get(mMoves.size()-4)).append("\n");
            b.append("Third Last Move: ").append(mMoves.get(mMoves.size()-3)).append("\n");
            b.append("Second Last Move: ").append(mMoves.get(mMoves.size()-2)).append("\n");
            b.append("Last Move: ").append(mMoves.get(mMoves.size()-1)).append("\n");
        }

        Log.i(LOG_TAG, "Game State: " + b.toString());
    }
}
