/*
 * Adds no behaviour; it hands its one Boolean value to the parent constructor.
 */
package com.meldelix.words2.game.data;

final class AutoValue_EmptyTileBagGameOverRule extends $AutoValue_EmptyTileBagGameOverRule {

    AutoValue_EmptyTileBagGameOverRule(
            Boolean first) {
        super(first);
    }
}
