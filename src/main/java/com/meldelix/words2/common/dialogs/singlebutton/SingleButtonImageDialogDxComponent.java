/*
 * Dagger subcomponent that injects the single-button image dialog view from its module's values.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import dagger.Subcomponent;

@Subcomponent(modules = {SingleButtonImageDialogDxModule.class})
public interface SingleButtonImageDialogDxComponent {
    void inject(SingleButtonImageDialogView singleButtonImageDialogView);
}
