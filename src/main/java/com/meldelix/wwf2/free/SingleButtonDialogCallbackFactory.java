package com.meldelix.wwf2.free;

import com.meldelix.words2.store.navigator.MiniStoreDialogNavigationData;
import com.meldelix.words2.store.navigator.MiniStoreInfoDialogNavigator;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

/**
 * Returns to the mini store once the info dialog is confirmed.
 */
public final class SingleButtonDialogCallbackFactory implements DialogMvpPresenter.DialogResultCallback<Boolean> {
    private final MiniStoreInfoDialogNavigator navigator;
    private final MiniStoreDialogNavigationData data;

    private SingleButtonDialogCallbackFactory(MiniStoreInfoDialogNavigator navigator, MiniStoreDialogNavigationData data) {
        this.navigator = navigator;
        this.data = data;
    }

    public static DialogMvpPresenter.DialogResultCallback<Boolean> lambdaFactory$(MiniStoreInfoDialogNavigator navigator, MiniStoreDialogNavigationData data) {
        return new SingleButtonDialogCallbackFactory(navigator, data);
    }

    @Override
    public void onComplete(Boolean result) {
        MiniStoreInfoDialogNavigator.executeOnConfirm(navigator, data);
    }
}
