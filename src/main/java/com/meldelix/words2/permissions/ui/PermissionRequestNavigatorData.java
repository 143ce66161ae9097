/*
 * Holds the inputs for one permission request: the permission name, the dialog's string resource
 * ids, analytics labels, a weakly held listener and whether a rationale pre-prompt may be shown.
 */
package com.meldelix.words2.permissions.ui;

import com.meldelix.wwf2.free.AutoValue_PermissionRequestNavigatorData;

import java.lang.ref.WeakReference;

public abstract class PermissionRequestNavigatorData {
	public abstract String taxonomyKingdom();
	public abstract String taxonomyPhylum();
	public abstract String permission();
	public abstract int permissionDialogMessage();
	public abstract int permissionDialogTitle();

	public abstract WeakReference<RequestPermissionNavigator.Listener> listener();

	public abstract boolean checkForPrePrompt();

	public static PermissionRequestNavigatorData$Builder builder() {
		// checkForPrePrompt defaults to true; callers set it to false to always skip the rationale
		// dialog.
		return new AutoValue_PermissionRequestNavigatorData.Builder()
				.checkForPrePrompt(true);
	}
}
