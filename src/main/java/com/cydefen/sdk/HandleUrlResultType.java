/*
 * Lists the possible outcomes of handling a URL, each carrying a fixed integer from 0 to 3 that
 * getValue returns.
 */
package com.cydefen.sdk;

public enum HandleUrlResultType {
  HANDLE_URL_RESULT_ERROR(0), // error occurred while trying to handle the URL
  HANDLE_URL_RESULT_NOT_ACTION_NEEDED(1), // no additional action required.
  HANDLE_URL_RESULT_USER_URL(2), // any result related to the current user.
  HANDLE_URL_RESULT_GIFT_MESSAGE_RECEIVED(3); // result containing a gift message.

  private final int value;
	
	private HandleUrlResultType(int i) {
		value = i;
	}
	
	public final int getValue() {
  	return value;
  }
}
