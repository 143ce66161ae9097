/*
 * Dagger subcomponent without a scope; inject fills a MysteryBoxPreviewDialogView's fields from
 * MysteryBoxPreviewDxModule.
 */
package com.meldelix.wwf3.mysterybox.ui;

/**
 * Subcomponent of the MysteryBoxPreviewDialogView: injects the dialog with its module's view, box type and
 * package identifier.
 */
@dagger.Subcomponent(modules = com.meldelix.wwf3.mysterybox.preview.MysteryBoxPreviewDxModule.class)
public interface MysteryBoxPreviewDxComponent {
    void inject(MysteryBoxPreviewDialogView view);
}
