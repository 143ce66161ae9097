/*
 * Builder for FixedTileBagRule: set first and the letters list, then call build to get the rule.
 */
package com.meldelix.words2.game.data;

import java.util.List;

public abstract class FixedTileBagRule$Builder {
        public abstract FixedTileBagRule$Builder first(Boolean first);

        public abstract FixedTileBagRule$Builder letters(List<String> letters);

        public abstract FixedTileBagRule build();
    }
