/*
 * Two no-argument callbacks for implementers to react to being detached and attached.
 */
package com.meldelix.words2.game.ui;

public interface W2GameFragmentHelper {
    void onDetached();
    void onAttached();
}
