/*
 * Injects a Words3UXTooltip with the parent component's connectivity manager, and that is its only
 * dependency.
 */
package com.meldelix.wwf3;

import com.meldelix.wwf3.tooltip.ui.TooltipDxComponent;
import com.meldelix.wwf3.tooltip.ui.Words3UXTooltip;
import com.meldelix.wwf3.tooltip.ui.Words3UXTooltip_MembersInjector;

final class DaggerWords3DxComponent$TooltipDxComponentImpl implements TooltipDxComponent {
    final DaggerWords3DxComponent component;

    DaggerWords3DxComponent$TooltipDxComponentImpl(DaggerWords3DxComponent component) {
        this.component = component;
    }

    private Words3UXTooltip injectWords3UXTooltip(Words3UXTooltip words3UXTooltip) {
        // The value is read from the parent provider on every inject call.
        Words3UXTooltip_MembersInjector.injectMConnectionManager(words3UXTooltip, this.component.words2ConnectivityManagerProvider.get());
        return words3UXTooltip;
    }

    @Override
    public final void inject(Words3UXTooltip words3UXTooltip) {
        injectWords3UXTooltip(words3UXTooltip);
    }
}
