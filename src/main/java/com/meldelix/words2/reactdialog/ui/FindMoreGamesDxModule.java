/*
 * Dagger module built around one dialog presenter and keeping nothing else. Both provide methods
 * read from that presenter each time they run, so the activity and dialog type come from the
 * presenter's state at the moment the graph asks for them.
 */
package com.meldelix.words2.reactdialog.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Provides;

/**
 * Per-dialog module: the activity the dialog shows on and the dialog's type, for the cell
 * presenters the dialog builds.
 */
@dagger.Module
public class FindMoreGamesDxModule {
    /**
     * Source of every binding here, so the presenter must already have its activity and type when
     * the dialog's graph resolves them.
     */
    private final FindMoreGamesDialogPresenter presenter;

    public FindMoreGamesDxModule(FindMoreGamesDialogPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Throws ClassCastException when the dialog's activity is no Words2UXBaseActivity.
     */
    @Provides
    Words2UXBaseActivity provideActivity() {
        return (Words2UXBaseActivity) presenter.getActivity();
    }

    @Provides
    FindMoreGamesDialogPresenter.FindMoreGamesDialogType provideDialogType() {
        return presenter.getDialogType();
    }
}
