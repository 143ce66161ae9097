/*
 * One callback a cell implements so a Facebook flow can redraw it.
 */
package com.meldelix.words2.facebook.ui;

/**
 * A settings cell that shows the Facebook connection and redraws itself when the session changes.
 */
public interface FacebookAuthListener {
    void updatecellSafePresenter();
}
