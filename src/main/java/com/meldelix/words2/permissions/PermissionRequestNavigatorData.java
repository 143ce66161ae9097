/*
 * Holds the fixed inputs for asking the user for one Android permission: two taxonomy strings, the
 * permission name, string resource IDs for the explanatory dialog's title and message, and a
 * weakly held listener. Callers get a concrete instance from builder(), set each field and call
 * build().
 */
package com.meldelix.words2.permissions;

import android.support.annotation.StringRes;

import com.meldelix.words2.permissions.ui.RequestPermissionNavigator;
import com.meldelix.wwf2.free.PermissionRequestNavigatorDataBuilder;

import java.lang.ref.WeakReference;

public abstract class PermissionRequestNavigatorData {
    public abstract String taxonomyKingdom();

    public abstract String taxonomyPhylum();

    public abstract String permission();

    @StringRes
    public abstract int permissionDialogTitle();

    @StringRes
    public abstract int permissionDialogMessage();

    /**
     * The weak reference keeps this data from holding the listener alive, so get() on it returns
     * null once the listener has been garbage collected and users must check for that.
     */
    public abstract WeakReference<RequestPermissionNavigator.Listener> listener();

    /**
     * Returns a fresh builder on each call; the concrete builder class comes from another package.
     */
    public static Builder builder() {
        return new PermissionRequestNavigatorDataBuilder();
    }

    public interface Builder {

        Builder taxonomyKingdom(String kingdom);

        Builder taxonomyPhylum(String phylum);

        Builder permission(String permission);

        Builder permissionDialogTitle(@StringRes int title);

        Builder permissionDialogMessage(@StringRes int message);

        Builder listener(WeakReference<RequestPermissionNavigator.Listener> listener);

        PermissionRequestNavigatorData build();

    }
}
