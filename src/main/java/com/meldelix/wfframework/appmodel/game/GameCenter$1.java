package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.datamodel.Move;

import java.util.ArrayList;
import java.util.List;

/**
 * Inner class to run a submitted move through the local move handling
 */
class GameCenter$1 implements Runnable
{
	
	final GameCenter gameCenter;		//Enclosing instance
	final Move submittedMove;

	GameCenter$1(GameCenter gamecenter, Move move)
	{
		super();
		gameCenter = gamecenter;
		submittedMove = move;
	}


	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run()
	{
	
		// handleIncomingMoves takes a list, so the single submitted move is wrapped in a list
		// sized for exactly one element.
		List<Move> moveList = new ArrayList<Move>(1);
		moveList.add(submittedMove);
	
		gameCenter.handleIncomingMoves(moveList, false);
	}
	
}
