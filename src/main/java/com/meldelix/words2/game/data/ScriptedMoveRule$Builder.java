/*
 * Chained builder for ScriptedMoveRule. It sets the word, its index, the col and row, the down
 * flag and the boxed first flag.
 */
package com.meldelix.words2.game.data;

public abstract class ScriptedMoveRule$Builder {
        public abstract ScriptedMoveRule$Builder word(String word);

        public abstract ScriptedMoveRule$Builder index(int index);

        public abstract ScriptedMoveRule$Builder col(int col);

        public abstract ScriptedMoveRule$Builder row(int row);

        public abstract ScriptedMoveRule$Builder down(boolean down);

        public abstract ScriptedMoveRule$Builder first(Boolean first);

        public abstract ScriptedMoveRule build();
}
