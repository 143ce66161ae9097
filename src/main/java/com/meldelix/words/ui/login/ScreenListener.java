package com.meldelix.words.ui.login;

/**
 * The screen that shows a UserLoginViewPhone (UserLoginFragmentPhone implements it); the view
 * keeps it for dispatchDismiss.
 */
public interface ScreenListener {
}
