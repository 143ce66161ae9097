/*
 * Dagger subcomponent that fills the injected fields of a MiniStoreDialogView from
 * MiniStoreDxModule. It carries no scope annotation of its own.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.store.ministore.MiniStoreDxModule;

import dagger.Subcomponent;

/**
 * Subcomponent of one mini store dialog, built from the module that holds its view, item types and callback.
 */
@Subcomponent(modules = { MiniStoreDxModule.class })
public interface MiniStoreDxComponent {
    void inject(MiniStoreDialogView miniStoreDialogView);
}
