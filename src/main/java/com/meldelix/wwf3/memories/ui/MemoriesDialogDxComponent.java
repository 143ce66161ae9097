/*
 * Dagger subcomponent whose one inject method fills a MemoriesDialogView from
 * MemoriesDialogDxModule.
 */
package com.meldelix.wwf3.memories.ui;

/**
 * Subcomponent of the MemoriesDialogView: injects the dialog with its module's view and data.
 */
@dagger.Subcomponent(modules = MemoriesDialogDxModule.class)
public interface MemoriesDialogDxComponent {
    void inject(MemoriesDialogView view);
}
