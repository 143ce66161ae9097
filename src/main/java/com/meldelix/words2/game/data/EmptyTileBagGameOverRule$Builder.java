/*
 * Builder for EmptyTileBagGameOverRule: set first, then call build to get the rule.
 */
package com.meldelix.words2.game.data;

public abstract class EmptyTileBagGameOverRule$Builder {
        public abstract EmptyTileBagGameOverRule$Builder first(Boolean first);
        public abstract EmptyTileBagGameOverRule build();
    }
