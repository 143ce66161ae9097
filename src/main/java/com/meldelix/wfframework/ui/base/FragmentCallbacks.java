package com.meldelix.wfframework.ui.base;

/**
 * What a framework fragment's host (its activity, or a fragment hosting others) answers to; each
 * screen's own callbacks (GameListCallbacks ...) extend it with the screens it opens.
 */
public interface FragmentCallbacks {
}
