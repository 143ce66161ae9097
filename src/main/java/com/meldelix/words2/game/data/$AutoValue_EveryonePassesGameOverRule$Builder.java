/*
 * Gathers first for an EveryonePassesGameOverRule, either empty or seeded from an existing rule
 * through its first() accessor; first(...) returns this builder, and the latest call wins.
 */
package com.meldelix.words2.game.data;

/**
 * Collects the values of a EveryonePassesGameOverRule; build() makes the value.
 */
final class $AutoValue_EveryonePassesGameOverRule$Builder extends EveryonePassesGameOverRule$Builder {
    private Boolean first;

    $AutoValue_EveryonePassesGameOverRule$Builder() {
    }

    $AutoValue_EveryonePassesGameOverRule$Builder(EveryonePassesGameOverRule source) {
        this.first = source.first();
    }

    @Override
    public EveryonePassesGameOverRule$Builder first(Boolean first) {
        this.first = first;
        return this;
    }

    @Override
    public EveryonePassesGameOverRule build() {
        return new AutoValue_EveryonePassesGameOverRule(
                this.first);
    }
}
