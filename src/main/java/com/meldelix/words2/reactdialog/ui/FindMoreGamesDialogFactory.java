/*
 * Each app version supplies its own presenter subclass through this.
 */
package com.meldelix.words2.reactdialog.ui;

/**
 * Makes the find-more-games dialog that the app's version shows for the given data.
 */
public interface FindMoreGamesDialogFactory {

    FindMoreGamesDialogPresenter create(FindMoreGamesDialogData data);
}
