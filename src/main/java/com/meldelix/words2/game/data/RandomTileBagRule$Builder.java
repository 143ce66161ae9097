/*
 * Chained builder for RandomTileBagRule, whose only field is the boxed first flag.
 */
package com.meldelix.words2.game.data;

public abstract class RandomTileBagRule$Builder {
        public abstract RandomTileBagRule$Builder first(Boolean first);

        public abstract RandomTileBagRule build();
}
