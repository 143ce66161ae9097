package com.meldelix.wwf2.free;

import android.content.DialogInterface;

import com.meldelix.words2.store.navigator.MiniStoreDialogNavigationData;
import com.meldelix.words2.store.navigator.MiniStoreInfoDialogNavigator;

/**
 * Returns to the mini store when the info dialog is cancelled.
 */
public final class SingleButtonCancelCallbackFactory implements DialogInterface.OnCancelListener {
    private final MiniStoreInfoDialogNavigator navigator;
    private final MiniStoreDialogNavigationData data;

    private SingleButtonCancelCallbackFactory(MiniStoreInfoDialogNavigator navigator, MiniStoreDialogNavigationData data) {
        this.navigator = navigator;
        this.data = data;
    }

    public static DialogInterface.OnCancelListener lambdaFactory$(MiniStoreInfoDialogNavigator navigator, MiniStoreDialogNavigationData data) {
        return new SingleButtonCancelCallbackFactory(navigator, data);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        MiniStoreInfoDialogNavigator.executeOnCancel(navigator, data);
    }
}
