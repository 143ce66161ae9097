package com.meldelix.words2.permissions.ui;

/**
 * The navigator calls these on the UI thread.
 */
public interface RequestPermissionNavigator$Listener {
	void onPermissionGranted();
	void onPermissionDeclined();
}
