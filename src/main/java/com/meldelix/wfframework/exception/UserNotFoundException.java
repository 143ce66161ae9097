/*
 * Forwards every constructor except the empty one to ModelObjectNotFoundException. The id form
 * adds the User class beside the id and the cause; the others pass a message or a cause on
 * unchanged.
 */
package com.meldelix.wfframework.exception;

import com.meldelix.wfframework.datamodel.User;

/**
 * Thrown when a User can't be found in local storage. The id constructor passes User.class, so the
 * message names User.
 */
public class UserNotFoundException extends ModelObjectNotFoundException {

	/**
	 * Leaves both message and cause null.
	 */
	public UserNotFoundException() { }

	public UserNotFoundException(long id, Throwable cause) {
		super(User.class, id, cause);
	}

	public UserNotFoundException(String detailMessage) {
		super(detailMessage);
	}

	public UserNotFoundException(Throwable throwable) {
		super(throwable);
	}
}
