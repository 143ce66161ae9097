/*
 * onTabSelected and onPageScrolled must be implemented; onPageChanged has an empty default, so
 * ignoring it needs no code.
 */
package com.meldelix.wfframework.ui.base;

/**
 * Hears the tabs and pages of a tabbed screen: the tab chosen, the page scrolled to and the page
 * that became current. A host activity passes them on to its fragment when the fragment listens.
 */
public interface TabEventListener {
    void onTabSelected(int position);

    void onPageScrolled(int position);

    default void onPageChanged(int position) {
    }
}
