package com.meldelix.wwf2.free;

import com.meldelix.words2.store.navigator.MiniStoreDialogNavigationData;
import com.meldelix.words2.store.navigator.MiniStoreDialogNavigator;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

/**
 * Passes the outcome of the mini store dialog to the navigator.
 */
public final class MiniStoreDialogCallbackFactory implements DialogMvpPresenter.DialogResultCallback<Boolean> {
    private final MiniStoreDialogNavigator navigator;
    private final MiniStoreDialogNavigationData data;

    private MiniStoreDialogCallbackFactory(MiniStoreDialogNavigator navigator, MiniStoreDialogNavigationData data) {
        this.navigator = navigator;
        this.data = data;
    }

    public static DialogMvpPresenter.DialogResultCallback<Boolean> lambdaFactory$(MiniStoreDialogNavigator navigator, MiniStoreDialogNavigationData data) {
        return new MiniStoreDialogCallbackFactory(navigator, data);
    }

    @Override
    public void onComplete(Boolean result) {
        MiniStoreDialogNavigator.handleMiniStoreResult(navigator, data, result);
    }
}
