/*
 * Supplies activity-scoped bindings. It holds the activity passed in at construction and provides
 * the hindsight protocol as a fresh W2HindsightProtocol built around the inventory manager. It
 * also serves the injected W2MoveProtocol wherever a MoveProtocol is requested.
 */
package com.meldelix.words2.protocol;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.inventory.ui.HindsightProtocol;
import com.meldelix.words2.inventory.ui.W2HindsightProtocol;
import com.meldelix.words2.move.ui.MoveProtocol;
import com.meldelix.words2.move.ui.W2MoveProtocol;

import dagger.Provides;

@dagger.Module
public class W2ProtocolDxModule {
    Words2UXBaseActivity activity;

    public W2ProtocolDxModule(Words2UXBaseActivity activity) {
        this.activity = activity;
    }

    @Provides
    static HindsightProtocol provideHindsightProtocol(InventoryManager inventoryManager) {
        return new W2HindsightProtocol(inventoryManager);
    }

    /**
     * Returns its argument unchanged, so MoveProtocol gets whatever scope the W2MoveProtocol
     * binding has.
     */
    @Provides
    static MoveProtocol provideMoveProtocol(W2MoveProtocol moveProtocol) {
        return moveProtocol;
    }
}
