/*
 * Adds no behaviour; it hands its one Boolean value to the parent constructor.
 */
package com.meldelix.words2.game.data;

final class AutoValue_EveryonePassesGameOverRule extends $AutoValue_EveryonePassesGameOverRule {

    AutoValue_EveryonePassesGameOverRule(
            Boolean first) {
        super(first);
    }
}
