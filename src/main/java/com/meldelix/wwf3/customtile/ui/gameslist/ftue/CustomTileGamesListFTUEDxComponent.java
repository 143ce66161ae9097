/*
 * Dagger subcomponent. inject must run before the games-list FTUE dialog view reads its injected
 * fields, which come from its module.
 */
package com.meldelix.wwf3.customtile.ui.gameslist.ftue;

/**
 * Subcomponent of the CustomTileGamesListFTUEDialogView: injects the dialog with its module's view and data.
 */
@dagger.Subcomponent(modules = com.meldelix.wwf3.customtile.ui.gameslist.ftue.CustomTileGamesListFTUEDxModule.class)
public interface CustomTileGamesListFTUEDxComponent {
    void inject(CustomTileGamesListFTUEDialogView view);
}
