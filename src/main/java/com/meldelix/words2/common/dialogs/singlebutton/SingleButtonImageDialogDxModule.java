/*
 * Dagger module for the image dialog that holds the view, its presenter data and its result
 * callback, all given at construction. The fields are package-private so that generated factories
 * in this package, like the callback factory, can read them directly.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

import dagger.Module;

@Module
public class SingleButtonImageDialogDxModule {

    SingleButtonImageDialogView view;

    SingleButtonImageDialogPresenterData presenterData;

    BaseDialogPresenter.DialogResultCallback<Void> callback;

    public SingleButtonImageDialogDxModule(SingleButtonImageDialogView view,
                                           SingleButtonImageDialogPresenterData presenterData,
                                           BaseDialogPresenter.DialogResultCallback<Void> callback) {
        this.view = view;
        this.presenterData = presenterData;
        this.callback = callback;
    }
}
