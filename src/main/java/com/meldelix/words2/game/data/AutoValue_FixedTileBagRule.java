/*
 * Adds no behaviour; it hands its Boolean and its letter list to the parent constructor.
 */
package com.meldelix.words2.game.data;

import java.util.List;

final class AutoValue_FixedTileBagRule extends $AutoValue_FixedTileBagRule {

    AutoValue_FixedTileBagRule(
            Boolean first,
            List<String> letters) {
        super(first, letters);
    }
}
