/*
 * Thread that applies two recorded moves to one game, in order, and then schedules a refresh of
 * the fragment with the given timestamp.
 */
package com.meldelix.words.ui.game;

final class WordsGameFragment$31 extends Thread {
    final MoveRecord firstMove;
    final long gameId;
    final MoveRecord secondMove;
    final long timestamp;
    final WordsGameFragment fragment;

    WordsGameFragment$31(final WordsGameFragment fragment, final long gameId, final MoveRecord firstMove, final MoveRecord secondMove, final long timestamp) {
        this.fragment = fragment;
        this.gameId = gameId;
        this.firstMove = firstMove;
        this.secondMove = secondMove;
        this.timestamp = timestamp;
    }

    public final void run() {
        // The order is fixed: firstMove is applied before secondMove, and the refresh is scheduled
        // only after both calls return.
        WordsGameFragment.applyMove(this.gameId, this.firstMove);
        WordsGameFragment.applyMove(this.gameId, this.secondMove);
        WordsGameFragment.scheduleRefresh(this.fragment, this.gameId, this.timestamp);
    }
}
