/*
 * Builder for EveryonePassesGameOverRule: set first, then call build to get the rule.
 */
package com.meldelix.words2.game.data;

public abstract class EveryonePassesGameOverRule$Builder {
        public abstract EveryonePassesGameOverRule$Builder first(Boolean first);
        public abstract EveryonePassesGameOverRule build();
    }
