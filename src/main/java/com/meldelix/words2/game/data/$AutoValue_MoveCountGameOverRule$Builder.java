/*
 * Gathers the four properties of a MoveCountGameOverRule and, in build(), checks that the two
 * required ones were set. moveCount and doNotCountSwaps are held boxed so that null can mean never
 * set, while their setters take primitives, so once set they cannot go back to null. first and
 * gameOverDelay are optional and may reach the rule as null.
 */
package com.meldelix.words2.game.data;

/**
 * Collects the values of a MoveCountGameOverRule; build() makes the value.
 */
final class $AutoValue_MoveCountGameOverRule$Builder extends MoveCountGameOverRule$Builder {
    private Boolean first;
    private Integer moveCount;
    private Boolean doNotCountSwaps;
    private Integer gameOverDelay;

    $AutoValue_MoveCountGameOverRule$Builder() {
    }

    /**
     * The primitive moveCount() and doNotCountSwaps() box to non-null values here, so a builder
     * started from an existing rule always passes the required-property check.
     */
    $AutoValue_MoveCountGameOverRule$Builder(MoveCountGameOverRule source) {
        this.first = source.first();
        this.moveCount = source.moveCount();
        this.doNotCountSwaps = source.doNotCountSwaps();
        this.gameOverDelay = source.gameOverDelay();
    }

    @Override
    public MoveCountGameOverRule$Builder first(Boolean first) {
        this.first = first;
        return this;
    }

    @Override
    public MoveCountGameOverRule$Builder moveCount(int moveCount) {
        this.moveCount = moveCount;
        return this;
    }

    @Override
    public MoveCountGameOverRule$Builder doNotCountSwaps(boolean doNotCountSwaps) {
        this.doNotCountSwaps = doNotCountSwaps;
        return this;
    }

    @Override
    public MoveCountGameOverRule$Builder gameOverDelay(Integer gameOverDelay) {
        this.gameOverDelay = gameOverDelay;
        return this;
    }

    @Override
    public MoveCountGameOverRule build() {
        // Names of unset required properties are appended in a fixed order, each after a space;
        // with neither set, the message reads "Missing required properties: moveCount
        // doNotCountSwaps".
        String missing = "";
        if (this.moveCount == null) {
            missing += " moveCount";
        }
        if (this.doNotCountSwaps == null) {
            missing += " doNotCountSwaps";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new AutoValue_MoveCountGameOverRule(
                this.first,
                this.moveCount,
                this.doNotCountSwaps,
                this.gameOverDelay);
    }
}
