/*
 * Binds a StoreFtueDialog to the DialogMvpModel base with the plain DialogMvpData type, adding
 * nothing beyond passing the dialog up.
 */
package com.meldelix.words2.store.ui;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.wwf2.free.StoreFtueDialog;

public class StoreFtueDialogModel extends DialogMvpModel<StoreFtueDialog, DialogMvpModel.DialogMvpData> {
    public StoreFtueDialogModel(@NonNull StoreFtueDialog d) {
        super(d);
    }
}
