package com.meldelix.wfframework.ui.facebook;

/**
 * The two tabs of the Facebook contacts screen: friends who play on the left, friends to invite on
 * the right.
 */
public enum TabPosition {
    Left,
    Right
}
