/*
 * Passes either a message or a cause straight to ModelObjectNotFoundException and adds no state of
 * its own.
 */
package com.meldelix.wfframework.exception;

/**
 * Thrown when a chat message can't be found in local storage.
 */
public class ChatMessageNotFoundException extends ModelObjectNotFoundException {

	public ChatMessageNotFoundException(String detailMessage) {
		super(detailMessage);
	}

	public ChatMessageNotFoundException(Throwable throwable) {
		super(throwable);
	}
}
