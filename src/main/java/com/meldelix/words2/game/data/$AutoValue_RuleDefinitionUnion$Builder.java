/*
 * Collects up to six rule slots, one per rule kind, and passes them all to
 * AutoValue_RuleDefinitionUnion in build(). Every slot is optional and starts as null. build()
 * checks nothing, so it never throws and does not limit how many slots are filled, which leaves
 * zero, one or several of them non-null. Each setter stores the rule reference and returns this
 * for chaining, and setting a slot again replaces the earlier rule.
 */
package com.meldelix.words2.game.data;

/**
 * Collects the values of a RuleDefinitionUnion; build() makes the value.
 */
final class $AutoValue_RuleDefinitionUnion$Builder extends RuleDefinitionUnion$Builder {
    /**
     * A slot explicitly set to null ends up the same as one never set, since both reach the union
     * as null.
     */
    private EveryonePassesGameOverRule everyonePassesGameOverRule;
    private EmptyTileBagGameOverRule emptyTileBagGameOverRule;
    private MoveCountGameOverRule moveCountGameOverRule;
    private FixedTileBagRule fixedTileBagRule;
    private RandomTileBagRule randomTileBagRule;
    private ScriptedMoveRule scriptedMoveRule;

    $AutoValue_RuleDefinitionUnion$Builder() {
    }

    /**
     * Copies all six slots through the source's accessors. A caller can then replace one slot and
     * build a new union while the source keeps its rules, because the setters change only this
     * builder's fields.
     */
    $AutoValue_RuleDefinitionUnion$Builder(RuleDefinitionUnion source) {
        this.everyonePassesGameOverRule = source.everyonePassesGameOverRule();
        this.emptyTileBagGameOverRule = source.emptyTileBagGameOverRule();
        this.moveCountGameOverRule = source.moveCountGameOverRule();
        this.fixedTileBagRule = source.fixedTileBagRule();
        this.randomTileBagRule = source.randomTileBagRule();
        this.scriptedMoveRule = source.scriptedMoveRule();
    }

    @Override
    public RuleDefinitionUnion$Builder everyonePassesGameOverRule(EveryonePassesGameOverRule everyonePassesGameOverRule) {
        this.everyonePassesGameOverRule = everyonePassesGameOverRule;
        return this;
    }

    @Override
    public RuleDefinitionUnion$Builder emptyTileBagGameOverRule(EmptyTileBagGameOverRule emptyTileBagGameOverRule) {
        this.emptyTileBagGameOverRule = emptyTileBagGameOverRule;
        return this;
    }

    @Override
    public RuleDefinitionUnion$Builder moveCountGameOverRule(MoveCountGameOverRule moveCountGameOverRule) {
        this.moveCountGameOverRule = moveCountGameOverRule;
        return this;
    }

    @Override
    public RuleDefinitionUnion$Builder fixedTileBagRule(FixedTileBagRule fixedTileBagRule) {
        this.fixedTileBagRule = fixedTileBagRule;
        return this;
    }

    @Override
    public RuleDefinitionUnion$Builder randomTileBagRule(RandomTileBagRule randomTileBagRule) {
        this.randomTileBagRule = randomTileBagRule;
        return this;
    }

    @Override
    public RuleDefinitionUnion$Builder scriptedMoveRule(ScriptedMoveRule scriptedMoveRule) {
        this.scriptedMoveRule = scriptedMoveRule;
        return this;
    }

    @Override
    public RuleDefinitionUnion build() {
        return new AutoValue_RuleDefinitionUnion(
                this.everyonePassesGameOverRule,
                this.emptyTileBagGameOverRule,
                this.moveCountGameOverRule,
                this.fixedTileBagRule,
                this.randomTileBagRule,
                this.scriptedMoveRule);
    }
}
