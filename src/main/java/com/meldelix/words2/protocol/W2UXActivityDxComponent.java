/*
 * Groups the protocol, inventory-protocol and scheduler modules into one subcomponent. inject
 * fills the injected members of a Words2UXActivity from those bindings.
 */
package com.meldelix.words2.protocol;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.inventory.W2InventoryProtocolDxModule;

import dagger.Subcomponent;

@Subcomponent(
    modules = {
        W2ProtocolDxModule.class,
        W2InventoryProtocolDxModule.class,
        SchedulersDxModule.class
    })
public interface W2UXActivityDxComponent {
    void inject(Words2UXActivity activity);
}
