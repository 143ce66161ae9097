/*
 * Immutable AutoValue result of a permission check: the permission name, whether to ask for it
 * now, and how many times it was asked before. Instances come only from the builder.
 */
package com.meldelix.words2.permissions.domain;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.ShouldRequestPermissionResultImpl;

@AutoValue
abstract public class ShouldRequestPermissionResult {
    public abstract String permission();
    public abstract boolean shouldRequestPermission();
    public abstract int numberOfPreviousRequests();

    public static Builder builder() {
        // The builder comes from the generated implementation class in another package, so
        // instances come from that generated code.
        return new ShouldRequestPermissionResultImpl.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder permission(String s);

        public abstract Builder shouldRequestPermission(boolean shouldRequestPermission);

        public abstract Builder numberOfPreviousRequests(int numberOfPreviousRequests);

        public abstract ShouldRequestPermissionResult build();
    }
}
