/*
 * Declares the chained setter contract for assembling PermissionRequestNavigatorData; each setter
 * returns the builder, and build() produces the value object through the AutoValue-generated
 * implementation.
 */
package com.meldelix.words2.permissions.ui;

import java.lang.ref.WeakReference;

public abstract class PermissionRequestNavigatorData$Builder {
	public abstract PermissionRequestNavigatorData$Builder taxonomyKingdom(String value);
	public abstract PermissionRequestNavigatorData$Builder taxonomyPhylum(String value);
	public abstract PermissionRequestNavigatorData$Builder permission(String value);
	public abstract PermissionRequestNavigatorData$Builder permissionDialogMessage(int value);
	public abstract PermissionRequestNavigatorData$Builder permissionDialogTitle(int value);
	/**
	 * The listener is held only weakly, so callers must keep their own strong reference to it.
	 */
	public abstract PermissionRequestNavigatorData$Builder listener(WeakReference<RequestPermissionNavigator.Listener> value);
	public abstract PermissionRequestNavigatorData$Builder checkForPrePrompt(boolean value);
	public abstract PermissionRequestNavigatorData build();
}
