/*
 * Registers the four injected protocols in ProtocolMap as a side effect of construction. Injecting
 * this class is what fills the registry.
 */
package com.meldelix.words2.protocol;

import com.meldelix.words2.dependency.ui.DependencyProtocol;
import com.meldelix.words2.inventory.ui.HindsightProtocol;
import com.meldelix.words2.inventory.ui.InventoryProtocol;
import com.meldelix.words2.move.ui.MoveProtocol;

import javax.inject.Inject;

public class W2ProtocolProvider {
    @Inject
    public W2ProtocolProvider(
            InventoryProtocol InventoryProtocol,
            HindsightProtocol HindsightProtocol,
            MoveProtocol moveProtocol,
            DependencyProtocol dependencyProtocol) {
        // Registration runs in this order. Any name already present keeps its earlier entry, and
        // the duplicate is only reported.
        ProtocolMap.addProtocol(InventoryProtocol);
        ProtocolMap.addProtocol(HindsightProtocol);
        ProtocolMap.addProtocol(moveProtocol);
        ProtocolMap.addProtocol(dependencyProtocol);
    }
}
