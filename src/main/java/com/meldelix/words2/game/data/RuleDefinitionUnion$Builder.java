/*
 * Chained builder for RuleDefinitionUnion with one setter for each of the six rule types. The
 * union's JSON keys are the rule class names, so each setter matches one key.
 */
package com.meldelix.words2.game.data;

public abstract class RuleDefinitionUnion$Builder {

        public abstract RuleDefinitionUnion$Builder everyonePassesGameOverRule(EveryonePassesGameOverRule everyonePassesGameOverRule);

        public abstract RuleDefinitionUnion$Builder emptyTileBagGameOverRule(EmptyTileBagGameOverRule emptyTileBagGameOverRule);

        public abstract RuleDefinitionUnion$Builder scriptedMoveRule(ScriptedMoveRule scriptedMoveRule);

        public abstract RuleDefinitionUnion$Builder fixedTileBagRule(FixedTileBagRule fixedTileBagRule);

        public abstract RuleDefinitionUnion$Builder randomTileBagRule(RandomTileBagRule randomTileBagRule);

        public abstract RuleDefinitionUnion$Builder moveCountGameOverRule(MoveCountGameOverRule moveCountGameOverRule);

        public abstract RuleDefinitionUnion build();
}
