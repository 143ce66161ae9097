/*
 * Provides FindMoreGamesDialogFactory as a constructor reference to
 * W3FindMoreGamesDialogPresenter, so each factory call builds a new presenter.
 */
package com.meldelix.wwf3.reactdialog.ui;

import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogFactory;

import dagger.Provides;

/**
 * Binds the find-more-games dialog factory to the wwf3 presenter, which adds the solo series and
 * co-op cells.
 */
@dagger.Module
public class W3FindMoreGamesDialogFactoryDxModule {

    @Provides
    FindMoreGamesDialogFactory provideW3FindMoreGamesFactory() {
        return W3FindMoreGamesDialogPresenter::new;
    }
}
