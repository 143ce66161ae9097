/*
 * A single constant, used by its name as an argument key.
 */
package com.meldelix.wfframework.ui.facebook;

/**
 * Arguments of FacebookContactsFragment, by name: ShowRight opens the screen on its right-hand list.
 */
public enum StatsItem {
    ShowRight
}
