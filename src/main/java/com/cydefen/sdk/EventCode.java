/*
 * Enumerates the event codes delivered to event listeners, each paired with a fixed integer value.
 */
package com.cydefen.sdk;

/**
 * The event codes which are received by event listeners
 * 
 */
public enum EventCode {
	TANGO_SDK_EVENT_GENERIC(0),
	TANGO_SDK_EVENT_CONTACTS_CHANGED(1);
	
	private final int value;
	
	private EventCode(int i) {
		value = i;
	}
	
	public final int getValue() {
  	return value;
  }
}
