/*
 * Final, package-private subtype of $AutoValue_MoveCountGameOverRule; its constructor forwards its
 * four values, in order, to the superclass.
 */
package com.meldelix.words2.game.data;

final class AutoValue_MoveCountGameOverRule extends $AutoValue_MoveCountGameOverRule {

  AutoValue_MoveCountGameOverRule(
      Boolean first,
      int moveCount,
      boolean doNotCountSwaps,
      Integer gameOverDelay) {
    super(first, moveCount, doNotCountSwaps, gameOverDelay);
  }
}
