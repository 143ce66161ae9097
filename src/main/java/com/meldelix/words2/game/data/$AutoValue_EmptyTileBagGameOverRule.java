/*
 * Holds the single first flag of an EmptyTileBagGameOverRule, fixed at construction and allowed to
 * be null, and compares, hashes and prints by that flag alone.
 */
package com.meldelix.words2.game.data;

/**
 * Value fields of EmptyTileBagGameOverRule, with equals, hashCode and toString over all of them.
 */
abstract class $AutoValue_EmptyTileBagGameOverRule extends EmptyTileBagGameOverRule {

    private final Boolean first;

    $AutoValue_EmptyTileBagGameOverRule(
            Boolean first) {
        this.first = first;
    }

    @Override
    public Boolean first() {
        return first;
    }

    @Override
    public String toString() {
        // Prints, for example, EmptyTileBagGameOverRule{first=true}, or first=null when unset.
        return "EmptyTileBagGameOverRule{"
                + "first=" + first
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EmptyTileBagGameOverRule) {
            EmptyTileBagGameOverRule that = (EmptyTileBagGameOverRule) o;
            // Reads the other side through first(), so any EmptyTileBagGameOverRule with an equal
            // flag is equal; a null flag matches only null.
            return (this.first == null ? that.first() == null : this.first.equals(that.first()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Worked through: null gives 1000003, Boolean.TRUE gives 1000003 ^ 1231 = 1001100 and
        // Boolean.FALSE gives 1000003 ^ 1237 = 1001110, so the three states hash apart.
        int h = 1;
        h *= 1000003;
        h ^= (first == null) ? 0 : first.hashCode();
        return h;
    }
}
