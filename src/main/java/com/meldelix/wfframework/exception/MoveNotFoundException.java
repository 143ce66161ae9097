/*
 * Forwards a message, a cause or both to ModelObjectNotFoundException. It takes no id, so callers
 * write the message themselves.
 */
package com.meldelix.wfframework.exception;

/**
 * Thrown when a Move can't be found in local storage.
 */
public class MoveNotFoundException extends ModelObjectNotFoundException {

	public MoveNotFoundException(String detailMessage) {
		super(detailMessage);
	}

	public MoveNotFoundException(Throwable throwable) {
		super(throwable);
	}

	public MoveNotFoundException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}
}
