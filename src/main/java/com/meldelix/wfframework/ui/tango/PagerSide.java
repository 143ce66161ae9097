/*
 * Two constants for the list sides; ContactsPager's setSide and getSide take and return them.
 */
package com.meldelix.wfframework.ui.tango;

/**
 * The two lists of the contacts screen: Left lists the contacts who play, Right those to invite.
 */
public enum PagerSide {
    Left,
    Right
}
