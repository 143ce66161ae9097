/*
 * Dagger subcomponent combining the dialog and scheduler modules, used by
 * TilesetCompletionDialogView.buildObjectGraph to inject that view's fields.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import com.meldelix.words2.SchedulersDxModule;

import dagger.Subcomponent;

@Subcomponent(
    modules = {
        TilesetCompletionDialogDxModule.class,
        SchedulersDxModule.class
    }
)
public interface TilesetCompletionDialogDxComponent {
    void inject(TilesetCompletionDialogView view);
}
