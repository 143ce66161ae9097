/*
 * Holds six rule slots in final fields and gives the union value semantics built from its members.
 * equals, hashCode and toString each visit the slots in the same fixed order and delegate to the
 * rules' own methods. Any slot may be null, and a null slot is treated as a value: it is equal
 * only to another null, hashed as 0 and printed as "null". Two unions built separately are
 * therefore equal when every pair of slots is equal under the rules' equals, for instance two
 * MoveCountGameOverRule values with the same four properties.
 */
package com.meldelix.words2.game.data;

/**
 * Value fields of RuleDefinitionUnion, with equals, hashCode and toString over all of them.
 */
abstract class $AutoValue_RuleDefinitionUnion extends RuleDefinitionUnion {

    /**
     * The slots are independent, and nothing here requires exactly one of them to be non-null.
     */
    private final EveryonePassesGameOverRule everyonePassesGameOverRule;
    private final EmptyTileBagGameOverRule emptyTileBagGameOverRule;
    private final MoveCountGameOverRule moveCountGameOverRule;
    private final FixedTileBagRule fixedTileBagRule;
    private final RandomTileBagRule randomTileBagRule;
    private final ScriptedMoveRule scriptedMoveRule;

    $AutoValue_RuleDefinitionUnion(
            EveryonePassesGameOverRule everyonePassesGameOverRule,
            EmptyTileBagGameOverRule emptyTileBagGameOverRule,
            MoveCountGameOverRule moveCountGameOverRule,
            FixedTileBagRule fixedTileBagRule,
            RandomTileBagRule randomTileBagRule,
            ScriptedMoveRule scriptedMoveRule) {
        this.everyonePassesGameOverRule = everyonePassesGameOverRule;
        this.emptyTileBagGameOverRule = emptyTileBagGameOverRule;
        this.moveCountGameOverRule = moveCountGameOverRule;
        this.fixedTileBagRule = fixedTileBagRule;
        this.randomTileBagRule = randomTileBagRule;
        this.scriptedMoveRule = scriptedMoveRule;
    }

    @Override
    public EveryonePassesGameOverRule everyonePassesGameOverRule() {
        return everyonePassesGameOverRule;
    }

    @Override
    public EmptyTileBagGameOverRule emptyTileBagGameOverRule() {
        return emptyTileBagGameOverRule;
    }

    @Override
    public MoveCountGameOverRule moveCountGameOverRule() {
        return moveCountGameOverRule;
    }

    @Override
    public FixedTileBagRule fixedTileBagRule() {
        return fixedTileBagRule;
    }

    @Override
    public RandomTileBagRule randomTileBagRule() {
        return randomTileBagRule;
    }

    @Override
    public ScriptedMoveRule scriptedMoveRule() {
        return scriptedMoveRule;
    }

    @Override
    public String toString() {
        // Each slot is printed with its rule's own toString, and a null slot as "null", so the
        // text nests the members' descriptions inside this one.
        return "RuleDefinitionUnion{"
                + "everyonePassesGameOverRule=" + everyonePassesGameOverRule + ", "
                + "emptyTileBagGameOverRule=" + emptyTileBagGameOverRule + ", "
                + "moveCountGameOverRule=" + moveCountGameOverRule + ", "
                + "fixedTileBagRule=" + fixedTileBagRule + ", "
                + "randomTileBagRule=" + randomTileBagRule + ", "
                + "scriptedMoveRule=" + scriptedMoveRule
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RuleDefinitionUnion) {
            RuleDefinitionUnion that = (RuleDefinitionUnion) o;
            // The comparison is null-safe for each slot: a null slot here matches only a null slot
            // on the other side, and otherwise the rule's equals decides. The first unequal slot
            // ends the comparison, because && short-circuits.
            return (this.everyonePassesGameOverRule == null ? that.everyonePassesGameOverRule() == null : this.everyonePassesGameOverRule.equals(that.everyonePassesGameOverRule()))
                    && (this.emptyTileBagGameOverRule == null ? that.emptyTileBagGameOverRule() == null : this.emptyTileBagGameOverRule.equals(that.emptyTileBagGameOverRule()))
                    && (this.moveCountGameOverRule == null ? that.moveCountGameOverRule() == null : this.moveCountGameOverRule.equals(that.moveCountGameOverRule()))
                    && (this.fixedTileBagRule == null ? that.fixedTileBagRule() == null : this.fixedTileBagRule.equals(that.fixedTileBagRule()))
                    && (this.randomTileBagRule == null ? that.randomTileBagRule() == null : this.randomTileBagRule.equals(that.randomTileBagRule()))
                    && (this.scriptedMoveRule == null ? that.scriptedMoveRule() == null : this.scriptedMoveRule.equals(that.scriptedMoveRule()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Applies the multiply-by-1000003-then-XOR step once per slot, in declaration order. A
        // union with every slot null hashes to 1000003 raised to the sixth power, wrapped to int,
        // because each XOR adds 0.
        int h = 1;
        h *= 1000003;
        h ^= (everyonePassesGameOverRule == null) ? 0 : everyonePassesGameOverRule.hashCode();
        h *= 1000003;
        h ^= (emptyTileBagGameOverRule == null) ? 0 : emptyTileBagGameOverRule.hashCode();
        h *= 1000003;
        h ^= (moveCountGameOverRule == null) ? 0 : moveCountGameOverRule.hashCode();
        h *= 1000003;
        h ^= (fixedTileBagRule == null) ? 0 : fixedTileBagRule.hashCode();
        h *= 1000003;
        h ^= (randomTileBagRule == null) ? 0 : randomTileBagRule.hashCode();
        h *= 1000003;
        h ^= (scriptedMoveRule == null) ? 0 : scriptedMoveRule.hashCode();
        return h;
    }
}
