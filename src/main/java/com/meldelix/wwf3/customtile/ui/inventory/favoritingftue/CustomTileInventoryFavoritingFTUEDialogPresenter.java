/*
 * Dialog presenter for the inventory favoriting FTUE. The view, dialog manager, event bus and leak
 * monitor go to the base class, and only the mark-seen use case is kept here. The only behaviour
 * it adds is in onShow: after the base class has handled showing, it runs the use case with no
 * input.
 */
package com.meldelix.wwf3.customtile.ui.inventory.favoritingftue;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.customtile.domain.MarkSeenCustomTilesInventoryFavoritingFTUEUseCase;

import javax.inject.Inject;

/**
 * Marks the favoriting FTUE seen once the dialog shows, so it is not offered again.
 */
public class CustomTileInventoryFavoritingFTUEDialogPresenter extends BaseDialogPresenter<CustomTileInventoryFavoritingFTUEDialogView, Void> {
    private MarkSeenCustomTilesInventoryFavoritingFTUEUseCase markSeenUseCase;

    @Inject
    public CustomTileInventoryFavoritingFTUEDialogPresenter(CustomTileInventoryFavoritingFTUEDialogView view,
                                                           DialogMvpManager dialogMvpManager,
                                                           MarkSeenCustomTilesInventoryFavoritingFTUEUseCase markSeenUseCase,
                                                           EventBus eventBus,
                                                           MemoryLeakMonitor memoryLeakMonitor) {
        super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);
        this.markSeenUseCase = markSeenUseCase;
    }

    @Override
    public void onShow() {
        super.onShow();
        // Called with null and no callbacks, so the emitted true is not read here.
        markSeenUseCase.execute(null);
    }
}
