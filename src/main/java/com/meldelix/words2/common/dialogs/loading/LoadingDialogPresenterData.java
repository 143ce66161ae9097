/*
 * Abstract data for the loading dialog presenter; create() returns its concrete implementation so
 * callers never name it.
 */
package com.meldelix.words2.common.dialogs.loading;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.wwf2.free.LoadingDialogPresenterDataImpl;

public abstract class LoadingDialogPresenterData extends BaseDialogPresenterData {

    public static LoadingDialogPresenterData create() {
        return new LoadingDialogPresenterDataImpl();
    }
}
