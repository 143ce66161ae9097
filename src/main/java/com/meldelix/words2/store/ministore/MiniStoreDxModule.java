/*
 * Supplies the mini store dialog's graph with values fixed at construction: the dialog view, its
 * host activity, the source and target item types, and the result callback. The constructor reads
 * both item types from the navigation data once. Each provider then returns what was stored.
 */
package com.meldelix.words2.store.ministore;

import androidx.annotation.Nullable;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.store.ui.MiniStoreDialogNavigationData;
import com.meldelix.words2.store.ui.MiniStoreDialogView;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class MiniStoreDxModule {
    private MiniStoreDialogView dialogView;

    private BaseDialogPresenter.DialogResultCallback<Boolean> callback;

    private InventoryItemType fromItemType;

    private InventoryItemType toItemType;

    public MiniStoreDxModule(MiniStoreDialogView dialogView, MiniStoreDialogNavigationData miniStoreDialogNavigationData, BaseDialogPresenter.DialogResultCallback<Boolean> callback) {
        super();

        this.dialogView = dialogView;

        // A missing source type is replaced by InventoryItemType.DEFAULT_FROM_ITEM, so
        // provideFromItemType returns a value even though it is marked @Nullable.
        this.fromItemType = miniStoreDialogNavigationData.fromItemType() != null ? miniStoreDialogNavigationData.fromItemType() : InventoryItemType.DEFAULT_FROM_ITEM;

        // There is no fallback here, so a null target type makes the to-item factory throw when
        // the type is requested.
        this.toItemType = miniStoreDialogNavigationData.toItemType();

        this.callback = callback;
    }

    @Provides
    MiniStoreDialogView provideMiniStoreDialogView() {
        return this.dialogView;
    }

    @Provides
    protected Words2UXBaseActivity provideActivity() {
        // The cast happens on each call. A host activity of another type throws
        // ClassCastException, and a null activity fails the non-null check in the provider
        // factory.
        return (Words2UXBaseActivity)this.dialogView.getActivity();
    }

    @Provides
    @Named("from_item_type")
    @Nullable
    InventoryItemType provideFromItemType() {
        return this.fromItemType;
    }

    @Provides
    @Named("to_item_type")
    InventoryItemType provideToItemType() {
        return this.toItemType;
    }

    @Provides
    BaseDialogPresenter.DialogResultCallback<Boolean> provideCallback() {
        return this.callback;
    }
}
