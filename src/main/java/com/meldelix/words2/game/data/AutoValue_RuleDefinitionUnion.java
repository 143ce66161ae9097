/*
 * Final, package-private subtype of $AutoValue_RuleDefinitionUnion. Its constructor passes its six
 * rule values to the superclass in the same order that read supplies them. Any of the six may be
 * null, and this constructor checks none of them.
 */
package com.meldelix.words2.game.data;

final class AutoValue_RuleDefinitionUnion extends $AutoValue_RuleDefinitionUnion {

  AutoValue_RuleDefinitionUnion(
      EveryonePassesGameOverRule everyonePassesGameOverRule,
      EmptyTileBagGameOverRule emptyTileBagGameOverRule,
      MoveCountGameOverRule moveCountGameOverRule,
      FixedTileBagRule fixedTileBagRule,
      RandomTileBagRule randomTileBagRule,
      ScriptedMoveRule scriptedMoveRule) {
    super(everyonePassesGameOverRule, emptyTileBagGameOverRule, moveCountGameOverRule, fixedTileBagRule, randomTileBagRule, scriptedMoveRule);
  }
}
