/*
 * Dagger subcomponent whose bindings come from FindMoreGamesDxModule in the words2 package;
 * callers obtain it and pass an existing presenter to inject.
 */
package com.meldelix.wwf3.reactdialog.ui;

import com.meldelix.words2.reactdialog.ui.FindMoreGamesDxModule;

import dagger.Subcomponent;

/**
 * Fills the @Inject fields of the wwf3 find-more-games dialog presenter.
 */
@Subcomponent(modules = { FindMoreGamesDxModule.class })
public interface W3FindMoreGamesDxComponent {
    void inject(W3FindMoreGamesDialogPresenter presenter);
}
