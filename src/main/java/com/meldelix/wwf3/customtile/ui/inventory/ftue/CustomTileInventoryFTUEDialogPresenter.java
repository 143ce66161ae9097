/*
 * Presenter for the custom tile inventory FTUE dialog, which records its progress through two use
 * cases. Showing the dialog marks this FTUE as seen, and closing it marks the favoriting FTUE as
 * shown. BaseDialogPresenter handles the rest of the dialog life cycle and receives the view,
 * dialog manager, event bus and leak monitor.
 */
package com.meldelix.wwf3.customtile.ui.inventory.ftue;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.customtile.domain.GetCustomTileAssetUseCase;
import com.meldelix.wwf3.customtile.domain.MarkSeenCustomTilesInventoryFTUEUseCase;
import com.meldelix.wwf3.customtile.domain.MarkShowCustomTilesInventoryFavoritingFTUEUseCase;

import javax.inject.Inject;

public class CustomTileInventoryFTUEDialogPresenter extends BaseDialogPresenter<CustomTileInventoryFTUEDialogView, Void> {
    private MarkSeenCustomTilesInventoryFTUEUseCase markSeenUseCase;
    private MarkShowCustomTilesInventoryFavoritingFTUEUseCase markFavoritingFTUEShownUseCase;

    @Inject
    public CustomTileInventoryFTUEDialogPresenter(CustomTileInventoryFTUEDialogView customTileInventoryFTUEDialogView,
                                                 DialogMvpManager dialogMvpManager,
                                                 MarkSeenCustomTilesInventoryFTUEUseCase markSeenUseCase,
                                                 MarkShowCustomTilesInventoryFavoritingFTUEUseCase markFavoritingFTUEShownUseCase,
                                                 EventBus eventBus,
                                                 MemoryLeakMonitor memoryLeakMonitor,
                                                 GetCustomTileAssetUseCase getCustomTileAssetUseCase) {
        super(customTileInventoryFTUEDialogView, dialogMvpManager, eventBus, memoryLeakMonitor, null);
        this.markSeenUseCase = markSeenUseCase;
        this.markFavoritingFTUEShownUseCase = markFavoritingFTUEShownUseCase;
    }

    @Override
    public void onShow() {
        // super runs first, so the base presenter's show handling finishes before the seen flag is
        // written.
        super.onShow();
        markSeenUseCase.execute(null);
    }

    @Override
    public void onClose() {
        super.onClose();
        // Written on close rather than on show, so the favoriting FTUE flag is set only after this
        // dialog has gone through its close handling.
        markFavoritingFTUEShownUseCase.execute(null);
    }
}
