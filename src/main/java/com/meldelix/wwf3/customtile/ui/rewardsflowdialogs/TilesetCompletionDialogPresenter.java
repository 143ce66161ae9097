/*
 * Drives the tileset completion dialog. When the dialog is shown, it reads the tileset id from the
 * view's presenter data and hands the view Bitmap observables for the completion assets. Each
 * asset is requested through GetCustomTileAssetUseCase with the tileset id and an asset type, and
 * the injected rarity decides whether a second asset is fetched. Equipping later reads the current
 * active tileset from GetActiveTilesetUseCase and calls GameboardEquipTilesetUseCase only when it
 * is needed.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import android.graphics.Bitmap;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.CustomTileAssetType;
import com.meldelix.wwf3.customtile.domain.GameboardEquipTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GetActiveTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GetCustomTileAssetUseCase;
import com.meldelix.wwf3.customtile.domain.GetCustomTileAssetUseCaseData;
import com.meldelix.wwf3.customtile.domain.TilesetRarity;

import javax.inject.Inject;

import rx.Observable;

/**
 * Presenter of the tileset completion dialog: hands the view the completed tileset's tile (and,
 * for a rare tileset, its doober for the reveal), and equips the tileset when asked.
 */
public class TilesetCompletionDialogPresenter extends BaseDialogPresenter<TilesetCompletionDialogView, Void> {
    private final CustomTileTaxonomyHelper taxonomyHelper;
    private final GetCustomTileAssetUseCase getCustomTileAssetUseCase;
    private final GetActiveTilesetUseCase getActiveTilesetUseCase;
    /**
     * Fixed for the dialog's lifetime; only RARE adds the doober load in onShow.
     */
    private final TilesetRarity rarity;
    private final GameboardEquipTilesetUseCase equipTilesetUseCase;

    @Inject
    public TilesetCompletionDialogPresenter(TilesetCompletionDialogView view,
                                            DialogMvpManager dialogManager,
                                            EventBus eventBus,
                                            MemoryLeakMonitor memoryLeakMonitor,
                                            CustomTileTaxonomyHelper taxonomyHelper,
                                            GetCustomTileAssetUseCase getCustomTileAssetUseCase,
                                            GetActiveTilesetUseCase getActiveTilesetUseCase,
                                            TilesetRarity rarity,
                                            GameboardEquipTilesetUseCase equipTilesetUseCase) {
        super(view, dialogManager, eventBus, memoryLeakMonitor, null);
        this.taxonomyHelper = taxonomyHelper;
        this.getCustomTileAssetUseCase = getCustomTileAssetUseCase;
        this.getActiveTilesetUseCase = getActiveTilesetUseCase;
        this.rarity = rarity;
        this.equipTilesetUseCase = equipTilesetUseCase;
    }

    @Override
    protected void onShow() {
        // The base class's show handling runs first, and the asset requests follow it.
        super.onShow();
        String tilesetId = view.getPresenterData().tilesetId();
        // The doober is asked for first, so that the rare reveal has it by the time it plays.
        if (rarity == TilesetRarity.RARE) {
            view.loadRareDoober(loadAsset(tilesetId, CustomTileAssetType.COMPLETION_DOOBER));
        }
        view.loadTileAsset(loadAsset(tilesetId, CustomTileAssetType.COMPLETION_TILE));
    }

    private Observable<Bitmap> loadAsset(String tilesetId, CustomTileAssetType type) {
        // Returns the use case's observable without subscribing to it; subscribing is left to the
        // view method that receives it.
        return getCustomTileAssetUseCase.buildUseCaseObservable(GetCustomTileAssetUseCaseData.create(tilesetId, type));
    }

    /**
     * Equips the tileset unless it is already the one shown. Not tied to the dialog's
     * subscriptions, since the dialog closes right after the call.
     */
    public void setActiveTileset(String tilesetId) {
        // first() takes only the current active id. If the source completes without emitting,
        // first() signals an error and the error branch equips the tileset anyway.
        getActiveTilesetUseCase.buildUseCaseObservable(null)
                .first()
                .subscribe(activeTilesetId -> {
                    // Example: equipping "a" while "a" is active does nothing. While "b" is
                    // active, or when the lookup fails, "a" is equipped.
                    if (!tilesetId.equals(activeTilesetId)) {
                        equipTilesetUseCase.execute(tilesetId);
                    }
                }, throwable -> equipTilesetUseCase.execute(tilesetId));
    }
}
