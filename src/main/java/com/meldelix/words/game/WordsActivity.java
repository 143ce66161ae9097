/*
 * Loads one saved game from the database, builds the rack and board surface around it, and routes
 * user actions between them and WordGame. Dragged pieces arrive through liftTile, placeTile and
 * assignTileToRack, which keep the view board, the pending move and the confirmation bar in step.
 * Play asks WordGame to validate and submit the pending move, and Cancel undoes it. Blank tiles
 * and tile swaps go through other activities whose answers come back in onActivityResult; the
 * blank's letter arrives through the static iBlankTileChoosen. WordGame calls back into
 * moveMadeOnGame, showGameOver and the ad fields as the game advances.
 */
package com.meldelix.words.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.meldelix.gwf.DatabaseHelper;
import com.meldelix.words.R;

import java.util.ArrayList;

/**
 * The game screen of a WordGame: the board surface, the rack, and the Play / Cancel confirmation
 * of a pending move. Started from the games list with the game's database key as "PrimaryKey".
 */
public class WordsActivity extends Activity implements View.OnClickListener {

    /**
     * Dialog id for the progress dialog built in onCreateDialog. The request codes below are a
     * separate namespace, so sharing the value 1 does not clash.
     */
    private static final int DIALOG_SENDING = 1;
    /**
     * Request codes that onActivityResult uses to tell the blank-letter answer from the swap
     * answer.
     */
    private static final int REQUEST_SELECT_LETTER = 1;
    private static final int REQUEST_SWAP_TILES = 2;

    /**
     * How the game ended, set by WordGame: 0 or 1 for a resign (pass and play tells which player
     * resigned), 2 when the current user won, 3 when the current user lost.
     */
    public static int iGameOverState = 0;

    /**
     * The letter chosen for a blank in SelectLetterActivity: 0 for A up to 25 for Z, -1 when the
     * user cancelled.
     */
    public static int iBlankTileChoosen = -1;

    /**
     * Created before the rack and the surface, which both reach the game through this field.
     */
    public WordGame mWordGame;
    public WordsSurface mSurface;
    public UIRackView mRackView;
    public GestureDetector mGestureDetector;
    public View mConfirmationLayout;
    /**
     * Top of the window's visible frame, refreshed on every focus change; it stays zero until the
     * first one.
     */
    public int mStatusBarHeight;

    /**
     * Set by WordGame when a full-screen ad is due after a move; WordGame then sets
     * mDisplayFullScreenAd, and the surface calls launchAd once the board animations are done.
     */
    public boolean mShouldDisplayFullScreenAd;
    public boolean mDisplayFullScreenAd;

    /**
     * The board piece waiting for the letter of its blank.
     */
    private PieceImage mBlankPiece;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.words_game);

        // The game is loaded before the rack is built, since the rack is handed mWordGame right
        // after.
        mWordGame = new WordGame(this);
        loadGame(getIntent().getIntExtra("PrimaryKey", -1));

        // The rack exists before the surface gets this activity, because the surface's
        // surfaceLoaded call fills the rack.
        mRackView = new UIRackView(getResources(), 0);
        mRackView.mGame = mWordGame;
        mRackView.setActivity(this);

        mSurface = (WordsSurface) findViewById(R.id.wordsSurface);
        mSurface.setActivity(this);

        // Scroll, fling and tap gestures go straight to the surface, and each handler returns the
        // surface's own answer of whether it consumed the event.
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return mSurface.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return mSurface.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return mSurface.onSingleTapUp(e);
            }
        });

        mConfirmationLayout = findViewById(R.id.layoutConfirmation);
        findViewById(R.id.buttonPlay).setOnClickListener(this);
        findViewById(R.id.buttonCancel).setOnClickListener(this);
        findViewById(R.id.buttonShuffle).setOnClickListener(this);
        findViewById(R.id.buttonSwap).setOnClickListener(this);
        // The bar starts hidden; updateButtons shows it once a pending move has a piece.
        hideConfirmation();
    }

    /**
     * A missing row leaves the game as the constructor made it; this covers the default key -1
     * when no extra was passed, and a cursor with no rows. hydrate runs either way, after the
     * cursor and database are closed.
     */
    private void loadGame(int primaryKey) {
        DatabaseHelper dbHelper = new DatabaseHelper();
        dbHelper.openDatabase();
        Cursor cursor = dbHelper.getGameWithPk(primaryKey);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                mWordGame.loadFromDatabaseRow(cursor);
            }
            cursor.close();
        }
        dbHelper.close();
        mWordGame.hydrate();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The visible frame starts below the status bar, so its top is the bar's height.
        mStatusBarHeight = frame.top;
    }

    @Override
    protected void onDestroy() {
        // Rack and surface release their resources before the activity's own teardown.
        mRackView.cleanUp();
        mSurface.cleanUp();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While canPushBackKey is false the press is swallowed. Otherwise the pending move is
        // dropped from the view board before the screen closes.
        if (mWordGame.canPushBackKey()) {
            mWordGame.clearViewBoardAndPendingMove();
            super.onBackPressed();
        }
    }

    /**
     * Called by the surface once its size is known, so the rack can be laid out.
     */
    public void surfaceLoaded(int unused) {
        // null means the pieces of the user on turn; true plays the arrival animation.
        placePiecesOnRack(null, true);
        updateButtons();
    }

    /**
     * Puts the pieces of the user on turn (or the given pieces) on the rack, leaving out those that
     * the pending move has on the board. bloop plays the rack's arrival animation.
     */
    public void placePiecesOnRack(ArrayList<WordPiece> pieces, boolean bloop) {
        // In pass and play the rack belongs to whoever is on turn, otherwise to the device's own
        // user. With no user the rack is left as it is.
        if (pieces == null) {
            WordUser user = mWordGame.isPassAndPlay() ? mWordGame.getCurrentTurnUser() : mWordGame.getCurrentWordUser();
            if (user == null) {
                return;
            }
            pieces = user.mLetterBag.mPieceList;
        }
        // The rack is rebuilt from scratch on each call, so pieces returned by a move or swap show
        // up and stale ones go.
        mRackView.removeAllPieces();
        float delay = 0;
        for (WordPiece piece : pieces) {
            // Pieces the pending move already laid on the board stay off the rack and don't
            // advance the animation delay. With seven pieces and two on the board, five animations
            // start at 0, 0.05, 0.1, 0.15 and 0.2.
            if (mWordGame.mPendingMove != null && isInPendingMove(piece.mPieceId)) {
                continue;
            }
            // Views are created lazily and kept on the piece, so later calls reuse them.
            if (piece.mPieceView == null) {
                piece.mPieceView = PieceImage.createPieceView(piece.mPieceId, piece.mPieceString, piece.mPointValue);
            }
            mRackView.addPiece(piece.mPieceView);
            if (bloop) {
                piece.mPieceView.startBloopAnimation(delay);
                delay += 0.05f;
            }
        }
    }

    /**
     * Walks slots from 0 upward, skipping empty ones, until it has as many pieces as the rack
     * holds. For example, pieces in slots 0, 2 and 3 come back as a list of three in that order.
     * The swap screen and its answer both index this order.
     */
    private ArrayList<PieceImage> getRackPiecesInSlotOrder() {
        ArrayList<PieceImage> pieces = new ArrayList<PieceImage>();
        int count = mRackView.getNumberOfPieces();
        for (int slot = 0; pieces.size() < count; slot++) {
            PieceImage piece = mRackView.getPieceAtSlot(slot);
            if (piece != null) {
                pieces.add(piece);
            }
        }
        return pieces;
    }

    /**
     * The caller must first check that a pending move exists; this method only compares piece ids.
     */
    private boolean isInPendingMove(int pieceId) {
        WordMove move = mWordGame.mPendingMove;
        for (int i = 0; i < move.getCount(); i++) {
            if (move.getMoveAtIndex(i).mPieceId == pieceId) {
                return true;
            }
        }
        return false;
    }

    /**
     * A piece is picked up, from the rack or from the board: it leaves the view board and the
     * pending move.
     */
    public void liftTile(int pieceId) {
        // true addresses the view board, the same flag placeTile uses when it sets the piece.
        mWordGame.removePieceFromBoard(pieceId, true);
        // A piece can be lifted before any pending move exists.
        if (mWordGame.mPendingMove != null) {
            mWordGame.mPendingMove.removeMove(pieceId);
        }
        updateButtons();
    }

    /**
     * A dragged piece dropped on the board at a board point: it goes on the square under the
     * point when that square is free, and back to the rack when it isn't. A blank first asks for
     * its letter.
     */
    public void placeTile(Point boardPoint, PieceImage piece) {
        GameBoardSquare square = mSurface.getBoardSquareFromPoint(boardPoint);
        // Refused drops go back to the rack. A drop is refused when no move can be made now, or
        // when the square already holds a piece (getPieceFromBoard gives -1 for an empty square).
        if (!mWordGame.canMakeMove() || mWordGame.getPieceFromBoard(square, true) != -1) {
            mRackView.recallPiece(piece);
            return;
        }
        // The piece settles at the drop point before the board records it. It then joins the
        // pending move with the letter string it has now; for a blank, onActivityResult fills that
        // string in later.
        piece.finishTouchesEnded(boardPoint);
        mWordGame.setPieceOnBoard(square, piece.mPieceId, true);

        WordPiece wordPiece = mWordGame.getPieceById(piece.mPieceId);
        GamePieceMove pieceMove = new GamePieceMove();
        pieceMove.initWithParams(piece.mPieceId, square, true, wordPiece.mPieceString);
        // The pending move is created on the first placed piece and grows with each one.
        if (mWordGame.mPendingMove == null) {
            mWordGame.mPendingMove = new WordMove();
        }
        mWordGame.mPendingMove.addMove(pieceMove);

        // Letter 26 is the blank; its label stays empty until a letter is chosen.
        if (wordPiece.mLetter == 26) {
            // Kept so onActivityResult can label or recall this piece. Its move is the last one
            // added, which onActivityResult relies on.
            mBlankPiece = piece;
            startActivityForResult(new Intent(this, SelectLetterActivity.class), REQUEST_SELECT_LETTER);
        }
        updateButtons();
    }

    /**
     * A dragged piece dropped back over the rack: it takes the slot under the point, or the first
     * open one.
     */
    public void assignTileToRack(Point dropPoint, PieceImage piece) {
        // A point off the rack gives a negative slot, and an occupied slot also falls back to the
        // first open one. With no open slot at all, the piece is recalled instead.
        int slot = mRackView.getSlotFromPoint(dropPoint);
        if (slot < 0 || !mRackView.isSlotOpen(slot)) {
            slot = mRackView.findFirstOpenSlot();
        }
        if (slot >= 0) {
            mRackView.movePieceToSlot(piece, slot);
        } else {
            mRackView.recallPiece(piece);
        }
    }

    /**
     * The confirmation shows while the pending move has pieces on the board.
     */
    public void updateButtons() {
        // An empty pending move, as after lifting every placed piece, hides the bar just as no
        // move does.
        boolean pending = mWordGame.mPendingMove != null && mWordGame.mPendingMove.getCount() > 0;
        mConfirmationLayout.setVisibility(pending ? View.VISIBLE : View.GONE);
    }

    public void hideConfirmation() {
        mConfirmationLayout.setVisibility(View.GONE);
    }

    /**
     * A move reached the real board: the rack shows the pieces now on turn.
     */
    public void moveMadeOnGame(WordMove move, boolean insertedIntoDb) {
        // Both parameters are unused. The rack is refilled from the user now on turn, and the bar
        // follows the pending move.
        placePiecesOnRack(null, true);
        updateButtons();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showGameOver() {
        int message;
        // Only 2 and 3 have their own message; 0, 1 and any other value show the resign message.
        switch (iGameOverState) {
            case 2:
                message = R.string.words_game_over_won;
                break;
            case 3:
                message = R.string.words_game_over_lost;
                break;
            default:
                message = R.string.words_game_over_resigned;
                break;
        }
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public void showFirstMoveExplanation() {
        new AlertDialog.Builder(this).setMessage(R.string.words_first_move_explanation)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public void launchAd() {
        // Cleared first, so one setting of the flag launches one ad.
        mDisplayFullScreenAd = false;
        Intent intent = new Intent(this, AdActivity.class);
        // The ad screen learns whether this is a pass and play game, as 1 or 0.
        intent.putExtra(AdActivity.PASS_AND_PLAY, mWordGame.isPassAndPlay() ? 1 : 0);
        startActivity(intent);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == DIALOG_SENDING) {
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage(getString(R.string.Sending___));
            // Not cancelable, so the user can't dismiss it while sending.
            dialog.setCancelable(false);
            return dialog;
        }
        return super.onCreateDialog(id);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.buttonPlay) {
            WordMove move = mWordGame.mPendingMove;
            if (move == null) {
                return;
            }
            // Any result other than a valid move or an invalid word is reported as a placement
            // error. The pending move stays on the board for the user to change.
            int result = mWordGame.isValidMove(move);
            if (result == WordGame.MRValidMove) {
                mWordGame.submitPendingMove();
            } else if (result == WordGame.MRInvalidWord) {
                showToast(getString(R.string.words_invalid_word));
            } else {
                showToast(getString(R.string.words_invalid_placement));
            }
        } else if (id == R.id.buttonCancel) {
            // The view board and pending move are cleared, then every piece returns to the rack.
            // The bar hides directly, without going through updateButtons.
            mWordGame.clearViewBoardAndPendingMove();
            mRackView.recallAllPieces();
            hideConfirmation();
        } else if (id == R.id.buttonShuffle) {
            mRackView.shuffle();
        } else if (id == R.id.buttonSwap) {
            // Swapping is offered only when a move can be made now.
            if (mWordGame.canMakeMove()) {
                ArrayList<PieceImage> rackPieces = getRackPiecesInSlotOrder();
                // The swap screen reads seven slots; those past the rack's pieces stay null, which
                // it hides.
                String[] letters = new String[7];
                int[] scores = new int[7];
                // Letters and scores follow slot order, so index i of the answer names the piece
                // in the i-th filled slot.
                for (int i = 0; i < rackPieces.size(); i++) {
                    letters[i] = rackPieces.get(i).mPieceStringLabel;
                    scores[i] = rackPieces.get(i).mPointValue;
                }
                Intent intent = new Intent(this, SwapTilesActivity.class);
                intent.putExtra("RackLetters", letters);
                intent.putExtra("RackScores", scores);
                startActivityForResult(intent, REQUEST_SWAP_TILES);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The mBlankPiece check ignores an answer that arrives with no blank waiting.
        if (requestCode == REQUEST_SELECT_LETTER && mBlankPiece != null) {
            // Index to letter: iBlankTileChoosen 2 gives 'A' + 2, the letter C. The letter is
            // written to the game's piece, the piece view's label and the pending move's last
            // entry, which is the blank's own because it was added just before the chooser opened.
            if (resultCode == RESULT_OK && iBlankTileChoosen >= 0) {
                String letter = String.valueOf((char) ('A' + iBlankTileChoosen));
                mWordGame.getPieceById(mBlankPiece.mPieceId).mPieceString = letter;
                mBlankPiece.mPieceStringLabel = letter;
                if (mWordGame.mPendingMove != null) {
                    mWordGame.mPendingMove.getLastMove().mPieceString = letter;
                }
            } else {
                // Cancelling, or coming back with no letter, takes the blank off the board and out
                // of the pending move, then back to the rack.
                liftTile(mBlankPiece.mPieceId);
                mRackView.recallPiece(mBlankPiece);
            }
            // Cleared in both cases, so a later answer can't touch this piece.
            mBlankPiece = null;
        } else if (requestCode == REQUEST_SWAP_TILES && resultCode == RESULT_OK && data != null) {
            int[] exchanged = data.getIntArrayExtra("ExchangedTiles");
            ArrayList<Integer> pieceIds = new ArrayList<Integer>();
            ArrayList<PieceImage> rackPieces = getRackPiecesInSlotOrder();
            // An exchanged[i] of 1 marks the i-th rack piece in slot order. A null array, entries
            // past the rack, and entries other than 1 add nothing, and nothing is sent when no
            // piece was marked.
            for (int i = 0; exchanged != null && i < exchanged.length; i++) {
                PieceImage piece = i < rackPieces.size() ? rackPieces.get(i) : null;
                if (exchanged[i] == 1 && piece != null) {
                    pieceIds.add(piece.mPieceId);
                }
            }
            if (!pieceIds.isEmpty()) {
                mWordGame.sendExchangetilesMove(pieceIds);
            }
        }
    }
}
