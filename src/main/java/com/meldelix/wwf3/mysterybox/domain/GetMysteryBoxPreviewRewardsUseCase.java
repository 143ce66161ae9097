/*
 * Turns a mystery box sku into preview reward rows. MysteryBoxManager maps the sku to its roll
 * product identifier, and MysteryBoxEOSConfig supplies the config for that identifier. Each config
 * preview item becomes a presenter with name and icon resources and its min and max counts. Items
 * that map to NONE are dropped, and custom tile items only appear while custom tiles are enabled.
 */
package com.meldelix.wwf3.mysterybox.domain;

import android.text.TextUtils;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewRewardPresenter;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewRewardViewData;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetMysteryBoxPreviewRewardsUseCase extends UseCase<List<MysteryBoxPreviewRewardPresenter>, String> {
    private MysteryBoxEOSConfig eosConfig;
    private MysteryBoxManager mysteryBoxManager;
    private CustomTileManager customTileManager;

    @Inject
    public GetMysteryBoxPreviewRewardsUseCase(
            CustomTileManager customTileManager,
            MysteryBoxEOSConfig eosConfig,
            MemoryLeakMonitor memoryLeakMonitorDependency,
            MysteryBoxManager mysteryBoxManager,
            @Named("scheduler_subscriber") Scheduler uiScheduler,
            @Named("scheduler_observer") Scheduler networkScheduler) {
        super(memoryLeakMonitorDependency, uiScheduler, networkScheduler);
        this.eosConfig = eosConfig;
        this.mysteryBoxManager = mysteryBoxManager;
        this.customTileManager = customTileManager;
    }

    @Override
    public Observable<List<MysteryBoxPreviewRewardPresenter>> buildUseCaseObservable(final String skuType) {
        String rewardType = mysteryBoxManager.getRollProductIdentifierOfMysteryBoxPackage(skuType);
        // Falls back to the sku when the manager returns null or empty; for example, a sku with no
        // roll product identifier is itself used as the config key.
        String resolvedRewardType = !TextUtils.isEmpty(rewardType) ? rewardType: skuType;
        // The config is read at build time; only the conversion into presenters waits for a
        // subscriber.
        return Observable.just(this.eosConfig.getConfigData(resolvedRewardType))
                .map(this::buildPreviewRewards);
    }

    private List buildPreviewRewards(MysteryBoxConfigData eosMysteryBoxData) {
        List<MysteryBoxPreviewRewardPresenter> mysteryBoxPreviewRewardPresentersList = new ArrayList<>();
        // Rows keep the config's item order, and skipped items leave no gap.
        for (MysteryBoxConfigData.PreviewItem previewItem : eosMysteryBoxData.previewItems()) {
            MysteryBoxPreviewRewardViewData rewardViewData = MysteryBoxPreviewRewardViewData.fromIdentifier(previewItem.name());

            if (!isRewardShown(rewardViewData)) {
                continue;
            }

            int min = previewItem.min();
            int max = previewItem.max();

            mysteryBoxPreviewRewardPresentersList.add(new MysteryBoxPreviewRewardPresenter(rewardViewData.getNameResource(), rewardViewData.getIconResource(), min, max));
        }
        return mysteryBoxPreviewRewardPresentersList;
    }

    private boolean isRewardShown(MysteryBoxPreviewRewardViewData rewardViewData) {
        if (rewardViewData == MysteryBoxPreviewRewardViewData.NONE) {
            return false;
        } else if (rewardViewData == MysteryBoxPreviewRewardViewData.CUSTOM_TILE) {
            // Read for each item at subscription time, so toggling custom tiles changes the next
            // result.
            return customTileManager.isCustomTilesEnabled();
        } else {
            return true;
        }
    }
}
