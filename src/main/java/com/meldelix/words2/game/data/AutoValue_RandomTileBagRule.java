/*
 * Final, package-private subtype whose constructor hands first straight to
 * $AutoValue_RandomTileBagRule.
 */
package com.meldelix.words2.game.data;

final class AutoValue_RandomTileBagRule extends $AutoValue_RandomTileBagRule {

  AutoValue_RandomTileBagRule(
      Boolean first) {
    super(first);
  }
}
