/*
 * Lists the roll-up codes; each constant's string value is exactly its own name, so getValue and
 * name() give the same text.
 */
package com.cydefen.sdk;

/**
 * The roll-up codes.
 * 
 */
public enum RollUpCode {
	MAX("MAX"),
	MIN("MIN"),
	AVE("AVE"),
	MAX_LAST_WEEK("MAX_LAST_WEEK"),
	MAX_THIS_WEEK("MAX_THIS_WEEK"),
	MAX_LAST_DAY("MAX_LAST_DAY"),
	MAX_THIS_DAY("MAX_THIS_DAY"),
	MAX_LAST_HOUR("MAX_LAST_HOUR"),
	MAX_THIS_HOUR("MAX_THIS_HOUR"),
	SUM("SUM"),
	COUNT("COUNT");
	
	private final String value;
	
	private RollUpCode(String s) {
		value = s;
	}
	
	public final String getValue() {
  	return value;
  }
}
