/*
 * Holds first and letters for a FixedTileBagRule and gives them value semantics. Both are set
 * once, may be null, and the list is kept by reference, so its contents decide equality and hash.
 */
package com.meldelix.words2.game.data;

import java.util.List;

/**
 * Value fields of FixedTileBagRule, with equals, hashCode and toString over all of them.
 */
abstract class $AutoValue_FixedTileBagRule extends FixedTileBagRule {

    private final Boolean first;
    private final List<String> letters;

    $AutoValue_FixedTileBagRule(
            Boolean first,
            List<String> letters) {
        this.first = first;
        this.letters = letters;
    }

    @Override
    public Boolean first() {
        return first;
    }

    @Override
    public List<String> letters() {
        // Returns the stored list itself; if it is mutable, changes made through it also change
        // this rule's equals and hashCode.
        return letters;
    }

    @Override
    public String toString() {
        return "FixedTileBagRule{"
                + "first=" + first + ", "
                + "letters=" + letters
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FixedTileBagRule) {
            FixedTileBagRule that = (FixedTileBagRule) o;
            // Lists are equal only with the same elements in the same order, so letters [A, B] and
            // [B, A] make different rules.
            return (this.first == null ? that.first() == null : this.first.equals(that.first()))
                    && (this.letters == null ? that.letters() == null : this.letters.equals(that.letters()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With both fields null, h becomes 1000003 * 1000003 = 1000006000009, which wraps in int
        // to -721379959; a non-null field XORs its hash in right after its multiply.
        int h = 1;
        h *= 1000003;
        h ^= (first == null) ? 0 : first.hashCode();
        h *= 1000003;
        h ^= (letters == null) ? 0 : letters.hashCode();
        return h;
    }
}
