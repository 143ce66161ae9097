/*
 * Lets a fragment reach its activity's TitleBar without knowing the activity's class.
 */
package com.meldelix.toybox.ui;

/**
 * An activity whose title bar its fragments set.
 */
public interface TitleBarHost {
    TitleBar getTitleBar();
}
