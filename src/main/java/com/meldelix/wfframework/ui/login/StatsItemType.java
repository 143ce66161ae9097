package com.meldelix.wfframework.ui.login;

/**
 * The screen that shows a UserLoginView; the view keeps it (setViewListener) and asks it nothing.
 */
public interface StatsItemType {
}
