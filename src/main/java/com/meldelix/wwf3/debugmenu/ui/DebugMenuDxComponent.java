/*
 * Dagger subcomponent that fills a DebugMenuFragment's injected fields once it is built with a
 * DebugMenuDxModule.
 */
package com.meldelix.wwf3.debugmenu.ui;

import dagger.Subcomponent;

@Subcomponent(
        modules = {
                DebugMenuDxModule.class
        }
)
public interface DebugMenuDxComponent
{
    void inject(DebugMenuFragment fragment);
}
