/*
 * Gathers first for an EmptyTileBagGameOverRule, starting empty or seeded from an existing rule;
 * the setter returns this builder for chaining, and the last call wins.
 */
package com.meldelix.words2.game.data;

/**
 * Collects the values of a EmptyTileBagGameOverRule; build() makes the value.
 */
final class $AutoValue_EmptyTileBagGameOverRule$Builder extends EmptyTileBagGameOverRule$Builder {
    private Boolean first;

    $AutoValue_EmptyTileBagGameOverRule$Builder() {
    }

    $AutoValue_EmptyTileBagGameOverRule$Builder(EmptyTileBagGameOverRule source) {
        this.first = source.first();
    }

    @Override
    public EmptyTileBagGameOverRule$Builder first(Boolean first) {
        this.first = first;
        return this;
    }

    @Override
    public EmptyTileBagGameOverRule build() {
        return new AutoValue_EmptyTileBagGameOverRule(
                this.first);
    }
}
