/*
 * Model for the store dialog, typed to its presenter and the base dialog data; it only passes the
 * presenter up to the parent.
 */
package com.meldelix.words2.store.ftuedialog;

import android.support.annotation.NonNull;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.wwf2.free.StoreFtueDialogPresenter;

public class StoreFtueDialogModel extends DialogMvpModel<StoreFtueDialogPresenter, DialogMvpModel.DialogMvpData> {

    public StoreFtueDialogModel(@NonNull StoreFtueDialogPresenter presenter) {
        super(presenter);
    }
}
