/*
 * Names the platforms, each with a fixed integer, and maps an integer back to its constant.
 */
package com.cydefen.sdk;

public enum Platform {
	PlatformAny(0), 
	PlatformIOS(1), 
	PlatformAndroid(2);
	
	private final int value;
	
	private Platform(int i) {
		value = i;
	}
	
	public final int getValue() {
  	return value;
  }
	
	/**
	 * The reverse of getValue for 0, 1 and 2; any other id returns null, so callers must check the
	 * result.
	 */
	public static Platform getPlatform(int id) {
		Platform platform = null;
		switch (id) {
			case 0:
				platform = PlatformAny;
				break;
			case 1:
				platform = PlatformIOS;
				break;
			case 2:
				platform = PlatformAndroid;
				break;
		}
		
		return platform;
	}
}
