/*
 * Each You/They pair names one outcome seen from either side, while Draw and OutOfSync belong to
 * neither player.
 */
package com.meldelix.wfframework.appmodel;

/**
 * Why a game is over, from the current user's side, as WFDefaultGameManager derives it.
 */
public enum WFGameOverReason {
	YouDeclined,
	TheyDeclined,
	YouWon,
	TheyWon,
	YouResigned,
	TheyResigned,
	Draw,
	/** The local game no longer matches the server's. */
	OutOfSync
}
