/*
 * Carries the outcome of deciding whether to ask for a permission: the yes/no answer, which
 * permission it concerns and how many times it was already requested, built through builder().
 */
package com.meldelix.words2.permissions;

import com.meldelix.wwf2.free.ShouldRequestPermissionResultBuilder;

public abstract class ShouldRequestPermissionResult {
    public abstract boolean shouldRequestPermission();

    public abstract String permission();

    /**
     * A plain int, so a caller that never sets it on the builder gets whatever default that
     * builder applies.
     */
    public abstract int numberOfPreviousRequests();

    public static Builder builder() {
        return new ShouldRequestPermissionResultBuilder();
    }

    public interface Builder {
        Builder shouldRequestPermission(boolean shouldRequestPermission);

        Builder permission(String permission);

        Builder numberOfPreviousRequests(int number);

        ShouldRequestPermissionResult build();
    }
}
