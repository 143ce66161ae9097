/*
 * Chained builder for MoveCountGameOverRule. first and gameOverDelay take boxed values, while
 * moveCount and doNotCountSwaps take primitives.
 */
package com.meldelix.words2.game.data;

public abstract class MoveCountGameOverRule$Builder {
        public abstract MoveCountGameOverRule$Builder first(Boolean first);

        public abstract MoveCountGameOverRule$Builder moveCount(int moveCount);

        public abstract MoveCountGameOverRule$Builder doNotCountSwaps(boolean doNotCountSwaps);

        public abstract MoveCountGameOverRule$Builder gameOverDelay(Integer gameOverDelay);

        public abstract MoveCountGameOverRule build();
}
