/*
 * Holds the four game-over rule values in final fields and defines equality, hashing and text over
 * all of them. moveCount and doNotCountSwaps are primitives and so always have a value, while
 * first and gameOverDelay are boxed and may be null. equals accepts any MoveCountGameOverRule and
 * reads the other side through its accessors.
 */
package com.meldelix.words2.game.data;

/**
 * Value fields of MoveCountGameOverRule, with equals, hashCode and toString over all of them.
 */
abstract class $AutoValue_MoveCountGameOverRule extends MoveCountGameOverRule {

    private final Boolean first;
    private final int moveCount;
    private final boolean doNotCountSwaps;
    private final Integer gameOverDelay;

    $AutoValue_MoveCountGameOverRule(
            Boolean first,
            int moveCount,
            boolean doNotCountSwaps,
            Integer gameOverDelay) {
        this.first = first;
        this.moveCount = moveCount;
        this.doNotCountSwaps = doNotCountSwaps;
        this.gameOverDelay = gameOverDelay;
    }

    @Override
    public Boolean first() {
        return first;
    }

    @Override
    public int moveCount() {
        return moveCount;
    }

    @Override
    public boolean doNotCountSwaps() {
        return doNotCountSwaps;
    }

    @Override
    public Integer gameOverDelay() {
        return gameOverDelay;
    }

    @Override
    public String toString() {
        return "MoveCountGameOverRule{"
                + "first=" + first + ", "
                + "moveCount=" + moveCount + ", "
                + "doNotCountSwaps=" + doNotCountSwaps + ", "
                + "gameOverDelay=" + gameOverDelay
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MoveCountGameOverRule) {
            MoveCountGameOverRule that = (MoveCountGameOverRule) o;
            // The primitive fields are compared with == and the boxed ones null-safely with
            // equals, so a null first equals only another null first.
            return (this.first == null ? that.first() == null : this.first.equals(that.first()))
                    && this.moveCount == that.moveCount()
                    && this.doNotCountSwaps == that.doNotCountSwaps()
                    && (this.gameOverDelay == null ? that.gameOverDelay() == null : this.gameOverDelay.equals(that.gameOverDelay()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (first == null) ? 0 : first.hashCode();
        h *= 1000003;
        // moveCount is XORed in unchanged, and doNotCountSwaps as 1231 for true or 1237 for false;
        // these are the numbers Boolean.hashCode uses, so the hash matches what a boxed Boolean
        // field would give.
        h ^= moveCount;
        h *= 1000003;
        h ^= doNotCountSwaps ? 1231 : 1237;
        h *= 1000003;
        h ^= (gameOverDelay == null) ? 0 : gameOverDelay.hashCode();
        return h;
    }
}
