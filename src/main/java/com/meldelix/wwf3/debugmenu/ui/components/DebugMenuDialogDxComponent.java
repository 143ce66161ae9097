/*
 * Obtained from W3ComponentProvider in DebugMenuDialogView.buildObjectGraph, it fills the view's
 * injected members from the bindings of DebugMenuDialogDxModule.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import dagger.Subcomponent;

/**
 * Injects a DebugMenuDialogView from the view and data held by its module.
 */
@Subcomponent(modules = {DebugMenuDialogDxModule.class})
public interface DebugMenuDialogDxComponent {
    void inject(DebugMenuDialogView debugMenuDialogView);
}
