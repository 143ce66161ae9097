/*
 * Wraps one move in a single-element list and passes it, with false, to the game center's
 * incoming-move handling, which it reaches through the parent callback.
 */
package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.datamodel.Move;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a move through the local move handling.
 */
class GameCenter$2$1 implements Runnable
{
	final GameCenter$2 parent;		//Enclosing instance
	final Move pMove;

	GameCenter$2$1(GameCenter$2 parent, Move pMove)
	{
		super();
		this.parent = parent;
		this.pMove = pMove;
	}

	public void run()
	{
		
		List<Move> moveList = new ArrayList<Move>(1);
		moveList.add(pMove);

		parent.gameCenter.handleIncomingMoves(moveList, false);
	}
	
}
