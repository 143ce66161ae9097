package com.meldelix.wfframework.appmodel;

/**
 * What WFGameManager.addIncomingMove did with a move from the server.
 */
public enum WFAddIncomingMoveResult {
	/** The move was new and was added. */
	NewMove,
	/** The game already held the move. */
	DuplicateMove,
	/** The move replaced moves the game held at its index and after. */
	ReplacesExistingMoves
}
