/*
 * Dagger subcomponent. inject must run before the info dialog view reads its injected fields,
 * which its module supplies.
 */
package com.meldelix.wwf3.customtile.ui.infodialog;

/**
 * Subcomponent of the CustomTileInfoDialogView: injects the dialog with its module's view and data.
 */
@dagger.Subcomponent(modules = com.meldelix.wwf3.customtile.ui.infodialog.CustomTileInfoDxModule.class)
public interface CustomTileInfoDxComponent {
    void inject(CustomTileInfoDialogView view);
}
