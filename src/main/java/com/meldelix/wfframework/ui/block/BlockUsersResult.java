/*
 * Immutable record of the block dialog's answers, built once with all four values and read only
 * through getters.
 */
package com.meldelix.wfframework.ui.block;

/**
 * What the user chose in the block dialog: the three block options and an optional comment.
 */
public final class BlockUsersResult {
    private final boolean primaryOption;
    private final boolean secondaryOption;
    private final boolean tertiaryOption;
    /**
     * May be null or empty; the constructor stores whatever it is given.
     */
    private final String comment;

    /**
     * Takes the options in the order primary, secondary, tertiary. Swapping arguments silently
     * changes which option is recorded.
     */
    public BlockUsersResult(boolean primaryOption, boolean secondaryOption, boolean tertiaryOption, String comment) {
        this.primaryOption = primaryOption;
        this.secondaryOption = secondaryOption;
        this.tertiaryOption = tertiaryOption;
        this.comment = comment;
    }

    public boolean isPrimaryOption() {
        return primaryOption;
    }

    public boolean isSecondaryOption() {
        return secondaryOption;
    }

    public boolean isTertiaryOption() {
        return tertiaryOption;
    }

    public String getComment() {
        return comment;
    }
}
