/*
 * Holds the one optional property, first, until build() passes it to AutoValue_RandomTileBagRule;
 * nothing is checked, so build() never throws and an unset first arrives as null.
 */
package com.meldelix.words2.game.data;

/**
 * Collects the values of a RandomTileBagRule; build() makes the value.
 */
final class $AutoValue_RandomTileBagRule$Builder extends RandomTileBagRule$Builder {
    private Boolean first;

    $AutoValue_RandomTileBagRule$Builder() {
    }

    $AutoValue_RandomTileBagRule$Builder(RandomTileBagRule source) {
        this.first = source.first();
    }

    @Override
    public RandomTileBagRule$Builder first(Boolean first) {
        this.first = first;
        return this;
    }

    @Override
    public RandomTileBagRule build() {
        return new AutoValue_RandomTileBagRule(
                this.first);
    }
}
