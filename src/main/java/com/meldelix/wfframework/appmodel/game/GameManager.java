package com.meldelix.wfframework.appmodel.game;

import android.content.Context;
import android.util.Log;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.wfframework.datamodel.Game.DisplayState;
import com.meldelix.wfframework.datamodel.Game.GameBoardMode;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.MoveNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GameManager implements IGameManager
{
    private static final String        LOG_TAG                           = GameManager.class.getSimpleName();
    /**
     * Marks no attached game. It cannot match getGameId(), which returns -1 when there is no game.
     */
    public static final long           UNATTACHED_GAME_ID                = -5L;

    private static final String GAME_OVER = "game_over";

    /* Event constants for game related zTrack */
    private static final String game_over__OUT_OF_SYNC                   = "out_of_sync";

    private Context         mApplicationContext;
    private Game            mGame;
    private User            mPlayer1;
    private User            mPlayer2;
    private List<Move>      mMoves;
    private List<Move>      mPendingMoves;
    
    private DisplayState    mDisplayState                     = DisplayState.UNKNOWN;

    // Whether the invitation for this game has been accepted.
    private boolean                    mInvitationAccepted               = false;
    
    /*
     * Whether this game is an FTUE game.
     */
    private boolean             mIsFTUE         = false;
    private boolean             mShowChat         = false;
    private IGameManager.ChallengeScreenType mChallengeScreenType = IGameManager.ChallengeScreenType.Default;
    /**
     * Tracks the last attached game id, should be used with isCurrentlyOnTheGameboard()
     */
    private long            mAttachedGameId;

    /**
     * GameManager class will internally manage the game related data
     * members. This intialization will initialize the internal state
     * machine based on game data and game moves data.
     *
     * @param pAppContext
     * @param pGame
     * @param pGameMoves
     * @param pPendingMoves
     *
     * @return true if the game can be initialized, returns false otherwise.
     */
    @Override
    public boolean init(Context pAppContext, Game pGame, List<Move> pGameMoves, List<Move> pPendingMoves)
    {
        // The application context is kept instead of the caller's context.
        mApplicationContext = pAppContext.getApplicationContext();
        mGame               = pGame;
        mMoves              = new ArrayList<Move>();
        mPendingMoves       = new ArrayList<Move>();
        mInvitationAccepted = mGame.isAcceptedInvite();
        // The initial state must be set before replay, because each replayed move only overrides
        // it.
        setInitialGameState();
        initialReplay(pGameMoves);
        // Pending moves are added as given, without the index de-duplication that addPendingMove
        // applies.
        mPendingMoves.addAll(pPendingMoves);
        // Mark this game manager as currently UNATTACHED_GAME_ID (none).
        mAttachedGameId = UNATTACHED_GAME_ID;
        return true;
    }

    private synchronized void setInitialGameState()
    {
        // Opponent id 0 means no opponent is assigned yet, which is treated as matchmaking.
        if( mGame.isMatchMaking() || mGame.getOpponentId() == 0L)
        {
            // matchmaking.
            displayStateMatchmaking();
        }
        else
        {
            // The game has an opponent assigned.
            if ( mGame.getCreatedByUserId() == mGame.getOpponentId() )
            {
                mDisplayState = DisplayState.MOVE_OPPONENT;
            }
            else
            {
                mDisplayState = DisplayState.MOVE_USER;
            }
        }
    }

    private void displayStateMatchmaking()
    {
        mDisplayState = DisplayState.MATCHMAKING;
    }

    private void initialReplay(List<Move> pMoves)
    {
        for (Move move : pMoves)
        {
            replayMove(move);
        }
    }

    /**
     * Applies one move to the display state. OUT_OF_SYNC is sticky: later moves no longer change
     * the state. Every move is still appended, so list position stays in step with move index,
     * e.g. move 3 sits at position 3.
     */
    private void replayMove(Move pMove)
    {
        // Dont process the move if the game is out of sync.
        if (mDisplayState != DisplayState.OUT_OF_SYNC)
        {
            // If there are no moves in the game so far, this means that this must be the first move
            // and so the move number must be zero.  If this is not the case, then we're out of sync.
            if (mMoves.size() == 0)
            {
                // Game-over and draw moves are not checked for the first move. Only resign,
                // decline and ordinary moves set the state here.
                if (pMove.getMoveIndex() != 0)
                {
                    updateDisplayStateToOutOfSync("First move index non-zero");
                }
                else if (pMove.isResignMove())
                {
                    if (pMove.getUserId() == mGame.getOpponentId())
                    {
                        mDisplayState = DisplayState.RESIGNED_OPPONENT;
                    }
                    else
                    {
                        mDisplayState = DisplayState.RESIGNED_USER;
                    }
                }
                else if (pMove.isDeclineInviteMove())
                {
                    mDisplayState = DisplayState.INVITE_DECLINED_USER;
                }
                else
                {
                    // Move made by the opponent, our turn.
                    if(pMove.getUserId() == mGame.getOpponentId())
                    {
                        mDisplayState = DisplayState.MOVE_USER;
                    }
                    // Move made by us, opponent's turn.
                    else
                    {
                        mDisplayState = DisplayState.MOVE_OPPONENT;
                    }
                }
            }
            else
            {
                Move lastMove = mMoves.get(mMoves.size()-1);
                // Indexes must be contiguous: after move 4, only move 5 is accepted.
                if( pMove.getMoveIndex() != lastMove.getMoveIndex()+1 )
                {
                    updateDisplayStateToOutOfSync("Moves out of order");
                }
                else
                {
                    if( pMove.isGameOverMove() )
                    {
                        // For a game-over move, X2 holds the winner's user id. Any id other than
                        // the opponent's counts as a win for the user.
                        if( pMove.getX2() == mGame.getOpponentId() )
                        {
                            mDisplayState = DisplayState.WON_OPPONENT;
                        }
                        else
                        {
                            mDisplayState = DisplayState.WON_USER;
                        }
                    }
                    else if(pMove.isResignMove())
                    {
                        if(pMove.getUserId() == mGame.getOpponentId())
                        {
                            mDisplayState = DisplayState.RESIGNED_OPPONENT;
                        }
                        else
                        {
                            mDisplayState = DisplayState.RESIGNED_USER;
                        }
                    }
                    else if (pMove.isDrawMove())
                    {
                        mDisplayState = DisplayState.DRAW;

                    }
                    else if (pMove.isDeclineInviteMove())
                    {
                        mDisplayState = DisplayState.INVITE_DECLINED_USER;
                    }
                    else
                    {
                        // Move made by the opponent, our turn.
                        if(pMove.getUserId() == mGame.getOpponentId())
                        {
                            mDisplayState = DisplayState.MOVE_USER;
                        }
                        // Move made by us, opponent's turn.
                        else
                        {
                            mDisplayState = DisplayState.MOVE_OPPONENT;
                        }
                    }
                }
            }
        }
        mMoves.add(pMove);
    }

    /**
     * Marks the game as out of sync and reports it.
     */
    @Override
    public void updateDisplayStateToOutOfSync( String syncError )
    {
        mDisplayState = DisplayState.OUT_OF_SYNC;

        if( mGame != null )
        {
            WFApplication.getInstance().getGameCenter().markGameAsOutOfSync( mGame.getGameId() , syncError );
        }

        // When no game is set, both ids are sent as "-3".
        WFApplication.getZTrackManager().ztCount( GAME_OVER, game_over__OUT_OF_SYNC, mGame == null ? "-3" : "" + mGame.getCreatedByUserId(),
                mGame == null ? "-3" : "" + mGame.getOpponentId(),
                System.currentTimeMillis()+"", null, null );
    }

    @Override
    public Context getAppContext()
    {
        return mApplicationContext;
    }

    @Override
    public long getGameId()
    {
        return mGame != null ?  mGame.getGameId() : -1L;
    }

    @Override
    public int getMoveCount()
    {
        return  mMoves == null ? 0 : mMoves.size();
    }

    @Override
    public Move getMove(int pMoveIndex) throws MoveNotFoundException
    {
        // Fail if there is no move list.
        if( mMoves == null )
        {
            throw new MoveNotFoundException("Could not find " + Move.class.getSimpleName() + " for pMoveIndex: '" + pMoveIndex + "'.", new NullPointerException());
        }

        // Fail if the index is outside the move list.
        if( pMoveIndex < 0 || pMoveIndex >= mMoves.size() )
        {
            throw new MoveNotFoundException("Could not find " + Move.class.getSimpleName() + " for pMoveIndex: '" + pMoveIndex + "'.", new IndexOutOfBoundsException());
        }

        // Return the move.
        return mMoves.get(pMoveIndex);
    }

    private synchronized void addPendingMove(Move pMove)
    {
        for (Move move : mPendingMoves)
        {
            // De-duplicated by move index. The first pending move with an index is kept.
            if (pMove.getMoveIndex() == move.getMoveIndex())
            {
                // We already have the pending move.
                return;
            }
        }
        mPendingMoves.add(pMove);
    }

    /**
     * Remove the pending move with the same move index
     * @param pLastMove the move to remove
     * @return true if the move was removed, false otherwise
     */
    private synchronized boolean removePendingMove(Move pLastMove)
    {

        Move moveToRemove = null;
        // first find the object that matches the move index, then remove it
        // from the list by reference, not by value
        for(Move localMove:mPendingMoves) {
            if (pLastMove.getMoveIndex() == localMove.getMoveIndex()) {
                moveToRemove = localMove;
                break;
            }
        }
        // Returns false when no pending move has this index.
        return moveToRemove != null ? mPendingMoves.remove(moveToRemove) : false;

    }

    @Override
    public synchronized AddIncomingMoveResult addIncomingMove(Move pMove, boolean pApplyMoveImmediately)
    {
        Move existingMove = null;
        // Lookup by position relies on replayMove keeping position equal to move index.
        if (mMoves.size() > pMove.getMoveIndex())
        {
            existingMove = mMoves.get(pMove.getMoveIndex());
        }

        if (existingMove != null)
        {
            // If the underlying data is equal, then report a duplicate move back to the Caller.
            boolean equals = (    existingMove.getServerId() == pMove.getServerId()
                               && existingMove.getX1()       == pMove.getX1()
                               && existingMove.getX2()       == pMove.getX2()
                               && existingMove.getY1()       == pMove.getY1()
                               && existingMove.getY2()       == pMove.getY2()
                               && existingMove.getPromoted() == pMove.getPromoted()
                               && existingMove.getText()     .equals(pMove.getText()));

            // Report a duplicate move back to the caller if the pMove values are equivalent.
            if (equals)
            {
                return AddIncomingMoveResult.DuplicateMove;
            }
            else if (pMove.isLocal())
            {
                // A local move never overrides a stored move.
                Log.w(LOG_TAG, "Move from client duplicates a move we already have - ignore the move.");
                Log.w(LOG_TAG, existingMove.toString());
                Log.w(LOG_TAG, pMove.toString());
                return AddIncomingMoveResult.DuplicateMove;
            }
            else  // The move duplicates our moveIndex so replay all moves up to and including pMove.
            {
                // Move from server differs from our move - clear state and start over.
                Log.w(LOG_TAG, "Move from server differs from our move - clear state and start over.");
                Log.w(LOG_TAG, existingMove.toString());
                Log.w(LOG_TAG, pMove.toString());
                // Copied because getNonPendingMoves returns mMoves itself, which is cleared next.
                List<Move> moves = new ArrayList<Move>(getNonPendingMoves().subList(0, pMove.getMoveIndex()));
                moves.add(pMove);

                // Clear the current moves itself from the current list
                mMoves.clear();
                // Pending local moves are dropped when the server disagrees.
                mPendingMoves.clear();

                // Replay starts from the state left by earlier moves and does not call
                // setInitialGameState again.
                initialReplay(moves);
                return AddIncomingMoveResult.ReplacesExistingMoves;
            }
        }
        else
        {
            if (pMove.isLocal())
            {
                // Local moves are applied right away or kept as pending.
                if (pApplyMoveImmediately)
                {
                    replayMove(pMove);
                }
                else
                {
                    addPendingMove(pMove);
                }
            }
            else
            {
                replayMove(pMove);
                // A server move confirms the local pending move with the same index.
                removePendingMove(pMove);
            }
            return AddIncomingMoveResult.NewMove;
        }
    }

    @Override
    public User getPlayer1() throws UserNotFoundException
    {
        if(mPlayer1 == null)
        {
            // Player 1 is the game's creator: the opponent if they created it, otherwise the
            // current user. The value is cached until invalidateOpponent.
            if ( mGame.getCreatedByUserId() == mGame.getOpponentId() )
            {
                mPlayer1 = WFApplication.getInstance().getUserCenter().getUser( mGame.getOpponentId() );
            }
            else
            {
                mPlayer1 = WFApplication.getInstance().getUserCenter().getUser();
            }
        }
        return mPlayer1;
    }

    @Override
    public User getPlayer2() throws UserNotFoundException
    {
        if(mPlayer2 == null)
        {
            if ( mGame.getCreatedByUserId() == mGame.getOpponentId() )
            {
                mPlayer2 = WFApplication.getInstance().getUserCenter().getUser();
            }
            else
            {
                mPlayer2 = WFApplication.getInstance().getUserCenter().getUser( mGame.getOpponentId() );
            }
        }
        return mPlayer2;
    }

    @Override
    public void invalidateOpponent() throws UserNotFoundException
    {
        // Drop the cached opponent so it is looked up again.
        if (this.getOpponent() == this.getPlayer1())
        {
            mPlayer1 = null;
        }
        else
        {
            mPlayer2 = null;
        }
    }

    @Override
    public boolean isPassAndPlay()
    {
        return mGame.isPassAndPlay();
    }

    @Override
    public User getUser() throws UserNotFoundException
    {
        if( mGame.getCreatedByUserId() == mGame.getOpponentId() )
        {
            return getPlayer2();
        }
        else
        {
            return getPlayer1();
        }
    }

    @Override
    public User getOpponent() throws UserNotFoundException
    {
        if( mGame.getCreatedByUserId() == mGame.getOpponentId() )
        {
            return getPlayer1();
        }
        else
        {
            return getPlayer2();
        }
    }

    @Override
    public synchronized boolean isGameOver()
    {
        DisplayState displayState = getGameDisplayState();

        // OUT_OF_SYNC is not counted as over here, though getGameOverReason maps it.
        return (displayState == DisplayState.INVITE_DECLINED_USER
                || displayState == DisplayState.HIDDEN
                || displayState == DisplayState.DRAW
                || displayState == DisplayState.WON_USER
                || displayState == DisplayState.WON_OPPONENT
                || displayState == DisplayState.RESIGNED_USER
                || displayState == DisplayState.RESIGNED_OPPONENT);
    }

    @Override
    public synchronized boolean isInviteDeclined( long userId ) throws UserNotFoundException
    {
        return (getGameDisplayState() == DisplayState.INVITE_DECLINED_USER
                    && getOpponent().getUserId() == userId );
    }


    @Override
    public synchronized boolean isYourTurn()
    {
        return getGameDisplayState() == DisplayState.MOVE_USER;
    }

    @Override
    public synchronized boolean isTheirTurn()
    {
        return getGameDisplayState() == DisplayState.MOVE_OPPONENT;
    }

    @Override
    public synchronized boolean wasGameResigned()
    {
        boolean gameResigned = false;
        Move lastMove = getLastMove();
        if( lastMove != null && lastMove.isResignMove() ) {
            // Resigned.
            gameResigned = true;
        }
        return gameResigned;
    }

    @Override
    public synchronized boolean didPlayer1Resign() throws UserNotFoundException
    {
        boolean player1Resigned = false;
        Move lastMove = getLastMove();
        if( lastMove != null && lastMove.isResignMove() && lastMove.getUserId() == getPlayer1().getUserId() )
        {
            // Resigned.
            player1Resigned = true;
        }
        return player1Resigned;
    }

    @Override
    public synchronized Move getLastMove()
    {
        Move lastMove = null;
        if( mMoves != null && mMoves.size() > 0 )
        {
            lastMove = mMoves.get(mMoves.size()-1);
        }
        return lastMove;
    }

    @Override
    public synchronized Date getLastMoveDate()
    {
        Move lastMove = getLastMove();
        return lastMove != null ? lastMove.getCreatedAt() : null ;
    }

    @Override
    public synchronized boolean shouldShowInvite()
    {
        boolean result = false;
        // Check that the game has not ended yet, we have the next move,
        // the invitation is still open and the game was not matchmade
        if(    !isPassAndPlay()
            && !isGameOver()
            &&  isYourTurn()
            && !mInvitationAccepted
            && !mGame.wasMatchMaking()
            && !hasPendingMoves()
            && mMoves.size() == 1 )
        {
            result = true;
        }
        return result;
    }

    @Override
    public boolean areWePlayer1() throws UserNotFoundException
    {
        return ( getPlayer1().getUserId() == getUser().getUserId() );
    }

    @Override
    public synchronized DisplayState getGameDisplayState()
    {
        return mDisplayState;
    }

    // For debugging.
    @Override
    public synchronized void printState()
    {
        StringBuilder string = new StringBuilder();
        string.append( "Game: " ).append( mGame.toString() );

        string.append( "Display State: " ).append( mDisplayState );

        new StringBuilder( "Game State: " ).append( string.toString() );
    }

    @Override
    public synchronized GameOverReason getGameOverReason() throws UserNotFoundException
    {
        GameOverReason reason = GameOverReason.DRAW;
        if ( mDisplayState == DisplayState.INVITE_DECLINED_USER )
        {
            // When we are player 1, the creator, the opponent declined.
            if (areWePlayer1())
            {
                reason = GameOverReason.DECLINED_OPPONENT;
            }
            else
            {
                reason = GameOverReason.DECLINED_USER;
            }
        }
        else if(mDisplayState == DisplayState.WON_OPPONENT)
        {
            reason = GameOverReason.WON_OPPONENT;
        }
        else if(mDisplayState == DisplayState.WON_USER)
        {
            reason = GameOverReason.WON_USER;
        }
        else if(mDisplayState == DisplayState.RESIGNED_OPPONENT)
        {
            reason = GameOverReason.RESIGNED_OPPONENT;
        }
        else if(mDisplayState == DisplayState.RESIGNED_USER)
        {
            reason = GameOverReason.RESIGNED_USER;
        }
        else if(mDisplayState == DisplayState.DRAW)
        {
            reason = GameOverReason.DRAW;
        }
        else if(mDisplayState == DisplayState.OUT_OF_SYNC)
        {
            reason = GameOverReason.OUT_OF_SYNC;
        }
        else
        {
            // If the game is not over, we should complain.
            throw new IllegalStateException("This game is probably not over.");
        }
        return reason;
    }

    @Override
    public synchronized boolean isAwaitingFirstMove()
    {
        return getLastMove() == null;
    }

    @Override
    public synchronized boolean hasPendingMoves()
    {
        return mPendingMoves.size() > 0;
    }

    @Override
    public synchronized Move getNextPendingMove()
    {
        // Pending moves are served oldest first.
        return (mPendingMoves.size() == 0) ? null : mPendingMoves.get(0);
    }

    @Override
    public synchronized void inviteAccepted()
    {
        mInvitationAccepted = true;
    }

    /**
     * Returns the list of non local moves
     *
     * @return the non-local move list
     */
    private synchronized List<Move> getNonPendingMoves()
    {
        List<Move> moves = mMoves;

        return moves;
    }

    /**
     * returns the text to be used for braging about success in a game.
     */
    @Override
    public String getBragTweet(boolean pCompleted)
    {
        return null;  //TODO: implement.
    }

    @Override
    public String getGameData() {
        return mGame == null ? "" : mGame.getGameData();
    }

    @Override
    public GameBoardMode getGameBoardMode() {
        return mGame == null ? GameBoardMode.INVALID : mGame.getGameBoardMode();
    }

    @Override
    public CreateType getGameCreateType() {
        return mGame == null ? CreateType.INVALID : CreateType.mapCreateType(mGame.getCreateTypeString());
    }

    @Override
    public long getRandomSeed() {
        return mGame == null ? 0 :  mGame.getRandomSeed();
    }

    @Override
    public void setFTUEGame(boolean pIsFTUEGame) {
        mIsFTUE = pIsFTUEGame;
    }

    @Override
    public boolean isFTUEGame() {
        return mIsFTUE;
    }

    @Override
    public void setShouldShowChat(boolean pShowChat)
    {
        mShowChat = pShowChat;
    }

    @Override
    public boolean shouldShowChat()
    {
        return mShowChat;
    }

    @Override
    public void setChallengeScreenType(IGameManager.ChallengeScreenType pChallengeScreenType) {
       mChallengeScreenType = pChallengeScreenType;
    }

    /**
     * Indicates the element type that user chose to start a game, e.g. FindMatch button, challenge button
     */
    @Override
    public IGameManager.ChallengeScreenType getChallengeScreenType() {
        return mChallengeScreenType;
    }

    /**
     * Auto-unboxing makes a null argument throw NullPointerException.
     */
    public void setAttachedGameId(Long pCurrentGameId) {
        mAttachedGameId = pCurrentGameId;
    }

    @Override
    public boolean isCurrentlyOnTheGameboard() {
        // Requires an attached id that matches this game. Before attachment the id is
        // UNATTACHED_GAME_ID.
        return mAttachedGameId != UNATTACHED_GAME_ID && getGameId() == mAttachedGameId;
    }
}
