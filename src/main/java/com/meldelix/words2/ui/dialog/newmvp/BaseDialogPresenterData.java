package com.meldelix.words2.ui.dialog.newmvp;

/**
 * Base of the data that a BaseDialogView is built with. Each dialog that needs data to be shown
 * brings its own subclass holding it.
 */
public abstract class BaseDialogPresenterData {
}
