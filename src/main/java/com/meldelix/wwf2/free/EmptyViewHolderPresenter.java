/*
 * Implementations expose only the height; a row needs no other data.
 */
package com.meldelix.wwf2.free;

/**
 * An empty spacer row: the view holder sizes the row to this height, in pixels.
 */
public interface EmptyViewHolderPresenter {
    int getHeight();
}
