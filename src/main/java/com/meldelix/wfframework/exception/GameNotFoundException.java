/*
 * Forwards each constructor to ModelObjectNotFoundException unchanged. Only the id form supplies
 * the Game class, along with the id and the cause.
 */
package com.meldelix.wfframework.exception;

import com.meldelix.wfframework.datamodel.Game;

/**
 * Thrown when a Game can't be found in local storage. The id constructor passes Game.class, so the
 * message names Game.
 */
public class GameNotFoundException extends ModelObjectNotFoundException {

	public GameNotFoundException(long id, Throwable cause) {
		super(Game.class, id, cause);
	}

	public GameNotFoundException(String detailMessage) {
		super(detailMessage);
	}

	public GameNotFoundException(Throwable throwable) {
		super(throwable);
	}
}
