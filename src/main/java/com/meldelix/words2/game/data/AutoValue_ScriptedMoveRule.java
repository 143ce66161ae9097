/*
 * Concrete ScriptedMoveRule value whose constructor passes all six fields unchanged to
 * $AutoValue_ScriptedMoveRule.
 */
package com.meldelix.words2.game.data;

final class AutoValue_ScriptedMoveRule extends $AutoValue_ScriptedMoveRule {

    AutoValue_ScriptedMoveRule(
            final Boolean first,
            final int index,
            final String word,
            final int col,
            final int row,
            final boolean down) {
        super(first, index, word, col, row, down);
    }
}
