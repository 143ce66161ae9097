/*
 * Adapts one custom tileset to the mystery box SpecialRewardHandler interface. It supplies the
 * progress bar view data, the image, the score target, the name and the description. The progress
 * view is built lazily: Single.defer postpones loading the asset until subscription. The
 * progress-tile bitmap is then wrapped as a single level and combined with the current user's
 * collection progress for this tileset.
 */
package com.meldelix.wwf3.customtile.domain;

import android.content.Context;
import android.graphics.Bitmap;

import com.airbnb.lottie.LottieComposition;
import com.meldelix.words.R;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager.SpecialRewardHandler;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData$W3EventProgressBarViewLevel;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData$ProgressCounter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Single;

public class CustomTileSpecialRewardHandler implements SpecialRewardHandler {
    private final Context context;
    private final CustomTileAssetManager assetManager;
    /**
     * Every value this handler returns derives from this one tileset, which the factory supplies
     * for each registered tileset.
     */
    private final CustomTilesetDatabaseModel tileset;
    private final CustomTileRepository repository;
    private final Words2UserCenter userCenter;

    @Inject
    public CustomTileSpecialRewardHandler(@Named("application_context") Context context,
                                          CustomTileAssetManager assetManager,
                                          CustomTileRepository repository,
                                          Words2UserCenter userCenter,
                                          CustomTilesetDatabaseModel tileset) {
        this.context = context;
        this.assetManager = assetManager;
        this.repository = repository;
        this.userCenter = userCenter;
        this.tileset = tileset;
    }

    @Override
    public Single<W3EventProgressBarViewData> getProgressBarViewData() {
        // Deferring means the asset load and the user-data read happen on each subscription, not
        // when this method is called, so progress is current at display time.
        return Single.defer(this::loadProgressBarViewData);
    }

    private Single loadProgressBarViewData() throws Exception {
        return assetManager.loadAssetFromTilesetId(tileset.tilesetId(), CustomTileAssetType.PROGRESS_TILE).toSingle().flatMap(this::createProgressBarViewData);
    }

    /**
     * A single level with progressRequired 1.0 places the tile image at the end of the bar, where
     * it is reached only at full collection.
     */
    private Single createProgressBarViewData(Bitmap tileBitmap) {
        final W3EventProgressBarViewData$W3EventProgressBarViewLevel progressBarLevel = W3EventProgressBarViewData$W3EventProgressBarViewLevel.builder()
                .mysteryBoxDrawable(R.drawable.tileset_default_tile)
                .mysteryBoxDrawableHighRes(R.drawable.tileset_default_tile)
                .mysteryBoxBitmap(tileBitmap)
                .imageScale(0.2f)
                .progressRequired(1.0f)
                .build();

        final List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> progressBarLevels = new ArrayList<>();
        progressBarLevels.add(progressBarLevel);

        // Read for the current user at build time; if no row exists, progress stays 0.
        final CustomTilesetUserDataDatabaseModel userData = repository.getUserDataForUserAndTileset(userCenter.getCurrentUserId(), tileset.tilesetId());

        float progress = 0.0f;
        if (userData != null) {
            // Casting before the division keeps the fraction: 3 of a target of 10 gives 0.3 rather
            // than the integer result 0.
            progress = (float) userData.collectionProgress() / tileset.collectionTarget();
        }

        // Progress is a 0 to 1 fraction, while progressCounterMax uses the raw collection target,
        // so the counter and the fill share one scale.
        W3EventProgressBarViewData progressBarViewData = W3EventProgressBarViewData.builder()
                .levels(progressBarLevels)
                .levelsYOffsetDp(-10)
                .progressCounterPosition(W3EventProgressBarViewData$ProgressCounter.BELOW)
                .progressCounterMax(tileset.collectionTarget())
                .progress(progress)
                .showMysteryBoxes(true)
                .showSegments(false)
                .fillColor(Utils.safeParseColor(tileset.themeColor(), 0))
                .backgroundColor(Utils.safeParseColor("0x66FFFFFF", R.color.white_40))
                .progressBarHeightDp(20)
                .progressBarRightMarginDp(50)
                .title(this.context.getString(R.string.customtile_rewards_flow_title, this.tileset.getDisplayName()))
                .build();

        return Single.just(progressBarViewData);
    }

    @Override
    public int getScoreToWin() {
        // The same collectionTarget that bounds the progress counter.
        return tileset.collectionTarget();
    }

    @Override
    public Single<Bitmap> getImage() {
        return assetManager.loadAssetFromTilesetId(tileset.tilesetId(), CustomTileAssetType.PROGRESS_DOOBER).toSingle();
    }

    @Override
    public Single<LottieComposition> getBackgroundLottie() {
        // Custom tilesets have no background animation, so this emits null.
        return Single.just(null);
    }

    @Override
    public String getDisplayName(int quantity) {
        // The quantity is not read; one doober name is returned for any amount.
        return tileset.getDooberDisplayName();
    }

    @Override
    public String getDescription() {
        // The description is the localized label of the tileset's roll group, resolved from its
        // id.
        TilesetRollGroup rollGroup = TilesetRollGroup.fromId(tileset.tileRollGroup());
        return context.getString(rollGroup.displayStringRes());
    }

    @Override
    public boolean shouldIncludeRewardInResults() {
        return true;
    }
}
