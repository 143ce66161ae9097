/*
 * Gathers first and letters for a FixedTileBagRule, either from scratch or from an existing rule;
 * each setter returns the builder, and the last call for a field wins.
 */
package com.meldelix.words2.game.data;

import java.util.List;

/**
 * Collects the values of a FixedTileBagRule; build() makes the value.
 */
final class $AutoValue_FixedTileBagRule$Builder extends FixedTileBagRule$Builder {
    private Boolean first;
    private List<String> letters;

    $AutoValue_FixedTileBagRule$Builder() {
    }

    $AutoValue_FixedTileBagRule$Builder(FixedTileBagRule source) {
        this.first = source.first();
        // Takes the list reference from source.letters() as is, so the builder and the source hold
        // the same list.
        this.letters = source.letters();
    }

    @Override
    public FixedTileBagRule$Builder first(Boolean first) {
        this.first = first;
        return this;
    }

    @Override
    public FixedTileBagRule$Builder letters(List<String> letters) {
        this.letters = letters;
        return this;
    }

    @Override
    public FixedTileBagRule build() {
        return new AutoValue_FixedTileBagRule(
                this.first,
                this.letters);
    }
}
