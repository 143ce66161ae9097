/*
 * Stores the six values of a scripted move rule exactly as passed in and hands them back through
 * the accessors. Equality, hash and text form all walk the same six fields in the same order, so
 * two rules holding equal values are interchangeable as map keys or set members.
 */
package com.meldelix.words2.game.data;

/**
 * Value fields of ScriptedMoveRule, with equals, hashCode and toString over all of them.
 */
abstract class $AutoValue_ScriptedMoveRule extends ScriptedMoveRule {

    /**
     * Boxed, so it may be null; equals and hashCode check for that, while word is the only other
     * field that can be null.
     */
    private final Boolean first;
    private final int index;
    private final String word;
    private final int col;
    private final int row;
    private final boolean down;

    $AutoValue_ScriptedMoveRule(
            Boolean first,
            int index,
            String word,
            int col,
            int row,
            boolean down) {
        this.first = first;
        this.index = index;
        this.word = word;
        this.col = col;
        this.row = row;
        this.down = down;
    }

    @Override
    public Boolean first() {
        return first;
    }

    @Override
    public int index() {
        return index;
    }

    @Override
    public String word() {
        return word;
    }

    @Override
    public int col() {
        return col;
    }

    @Override
    public int row() {
        return row;
    }

    @Override
    public boolean down() {
        return down;
    }

    @Override
    public String toString() {
        return "ScriptedMoveRule{"
                + "first=" + first + ", "
                + "index=" + index + ", "
                + "word=" + word + ", "
                + "col=" + col + ", "
                + "row=" + row + ", "
                + "down=" + down
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ScriptedMoveRule is accepted, not only this class, and the other side is read
        // through its accessors, so a different implementation holding the same values compares
        // equal.
        if (o instanceof ScriptedMoveRule) {
            ScriptedMoveRule that = (ScriptedMoveRule) o;
            return (this.first == null ? that.first() == null : this.first.equals(that.first()))
                    && this.index == that.index()
                    && (this.word == null ? that.word() == null : this.word.equals(that.word()))
                    && this.col == that.col()
                    && this.row == that.row()
                    && this.down == that.down();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then xors in the next field, so the field order
        // changes the result. A null field adds 0, and down adds 1231 for true or 1237 for false,
        // the same values Boolean.hashCode uses.
        int h = 1;
        h *= 1000003;
        h ^= (first == null) ? 0 : first.hashCode();
        h *= 1000003;
        h ^= index;
        h *= 1000003;
        h ^= (word == null) ? 0 : word.hashCode();
        h *= 1000003;
        h ^= col;
        h *= 1000003;
        h ^= row;
        h *= 1000003;
        h ^= down ? 1231 : 1237;
        return h;
    }
}
