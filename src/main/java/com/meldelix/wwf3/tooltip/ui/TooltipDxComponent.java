/*
 * Fills the @Inject fields of a Words3UXTooltip, such as its connectivity manager, through one
 * inject method.
 */
package com.meldelix.wwf3.tooltip.ui;

import dagger.Subcomponent;

/**
 * Injects a Words3UXTooltip from the bindings of the application component.
 */
@Subcomponent
public interface TooltipDxComponent {
    void inject(Words3UXTooltip words3UXTooltip);
}
