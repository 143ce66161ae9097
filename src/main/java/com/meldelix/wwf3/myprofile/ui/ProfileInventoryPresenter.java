/*
 * Presenter for the profile inventory fragment that builds the list of row presenters the
 * fragment's grid shows. On entering the fragment it shows one full-width loading item, starts
 * loading tilesets, acknowledges completed tilesets, and may open one of two first-time dialogs.
 * When the tilesets arrive, buildInventoryItems runs on the executor scheduler to assemble a
 * banner, headers, an owned-tileset carousel, rare and common tile rows padded with placeholders,
 * and spacers. The finished list is then handed to the fragment on the main thread. Headers,
 * banner, carousel, spacers and the loading item each get the full span so they fill a whole row.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;
import com.meldelix.wwf2.free.TilesetsCommonHeader;
import com.meldelix.wwf2.free.TilesetsInProgressHeader;
import com.meldelix.wwf2.free.TilesetsRareHeader;
import com.meldelix.wwf2.free.TilesetsYourHeader;
import com.meldelix.wwf3.common.recyclerview.W3SpacerFactory;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.AcknowledgeAllCompletedTilesetsUseCase;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.customtile.domain.GetTilesetsForProfileUseCase;
import com.meldelix.wwf3.customtile.domain.ProfileTilesets;
import com.meldelix.wwf3.customtile.ui.ProfileCustomTileInventoryPresenter;
import com.meldelix.wwf3.customtile.ui.ProfileCustomTileInventoryPresenterFactory;
import com.meldelix.wwf3.customtile.ui.inventory.favoritingftue.CustomTileInventoryFavoritingFTUEDialogNavigatorFactory;
import com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDialogNavigatorFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

@PerFragment
public class ProfileInventoryPresenter extends BaseFragmentPresenter<ProfileInventoryFragment> {

    /**
     * Total grid columns, 6 from the module, used as the span of every full-width row.
     */
    private final int spanSize;
    /**
     * Columns one tileset tile covers, 2 from the module; spanSize / profileTileSetSpan gives
     * tiles per row, so this must be nonzero and no larger than spanSize, or the modulo in
     * buildTilesetPresenters divides by zero.
     */
    private final int profileTileSetSpan;
    /**
     * One shared instance reused on every list build, so its span is set once in the constructor.
     */
    private final ProfileInventoryTooltipBannerPresenter tooltipBannerPresenter;
    private final GetTilesetsForProfileUseCase tilesetsUseCase;
    private final ExceptionLogger exceptionLogger;
    private final W3SpacerFactory spacerFactory;

    private TilesetsYourHeader tilesetsYourHeader;
    private final TilesetsInProgressHeader inProgressHeader;
    private final TilesetsCommonHeader commonTilesetsHeader;
    private final TilesetsRareHeader rareTilesetsHeader;

    private ProfileCustomTileInventoryPresenterFactory tileInventoryPresenterFactory;

    private final ProfileTileCarouselPresenterFactory carouselPresenterFactory;
    private final AcknowledgeAllCompletedTilesetsUseCase acknowledgeAllUseCase;


    private final CustomTileManager customTileManager;
    private final CustomTileInventoryFTUEDialogNavigatorFactory ftueNavigatorFactory;
    private final CustomTileInventoryFavoritingFTUEDialogNavigatorFactory favoritingFtueNavigatorFactory;
    private final Words2Application application;
    private final CustomTileTaxonomyHelper taxonomyHelper;

    @Inject
    ProfileInventoryPresenter(ProfileInventoryFragment view,
            @Named("span_size") int spanSize,
            @Named("profile_tile_set_span") int profileTileSetSpan,
            GetTilesetsForProfileUseCase tilesetsUseCase,
            ProfileCustomTileInventoryPresenterFactory tileInventoryPresenterFactory,
            W3SpacerFactory spacerFactory,
            ExceptionLogger exceptionLogger,
            ProfileInventoryTooltipBannerPresenter tooltipBannerPresenter,
            TilesetsYourHeader tilesetsYourHeader,
            TilesetsInProgressHeader inProgressHeader,
            TilesetsCommonHeader commonTilesetsHeader,
            TilesetsRareHeader rareTilesetsHeader,
            ProfileTileCarouselPresenterFactory carouselPresenterFactory,
            AcknowledgeAllCompletedTilesetsUseCase acknowledgeAllUseCase,
            CustomTileManager customTileManager,
            CustomTileInventoryFTUEDialogNavigatorFactory ftueNavigatorFactory,
            CustomTileInventoryFavoritingFTUEDialogNavigatorFactory favoritingFtueNavigatorFactory,
            Words2Application application,
            CustomTileTaxonomyHelper taxonomyHelper) {
        super(view);

        this.spanSize = spanSize;
        this.profileTileSetSpan = profileTileSetSpan;
        this.tilesetsUseCase = tilesetsUseCase;
        this.tileInventoryPresenterFactory = tileInventoryPresenterFactory;
        this.spacerFactory = spacerFactory;
        this.exceptionLogger = exceptionLogger;
        this.tooltipBannerPresenter = tooltipBannerPresenter;
        this.tilesetsYourHeader = tilesetsYourHeader;
        this.inProgressHeader = inProgressHeader;
        this.commonTilesetsHeader = commonTilesetsHeader;
        this.rareTilesetsHeader = rareTilesetsHeader;
        this.carouselPresenterFactory = carouselPresenterFactory;
        this.acknowledgeAllUseCase = acknowledgeAllUseCase;
        this.customTileManager = customTileManager;
        this.ftueNavigatorFactory = ftueNavigatorFactory;
        this.favoritingFtueNavigatorFactory = favoritingFtueNavigatorFactory;
        this.application = application;
        this.taxonomyHelper = taxonomyHelper;

        // The headers and banner are single instances reused across rebuilds, so setting their
        // span once here makes each fill a whole row every time.
        this.tilesetsYourHeader.setSpanSize(this.spanSize);
        this.tooltipBannerPresenter.setSpanSize(this.spanSize);
        this.inProgressHeader.setSpanSize(this.spanSize);
        this.commonTilesetsHeader.setSpanSize(this.spanSize);
        this.rareTilesetsHeader.setSpanSize(this.spanSize);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        // show loading indicator
        showLoading();

        // load tilesets
        loadTilesets();

        // Runs with a null argument on every entry, separately from the tileset load.
        acknowledgeAllUseCase.execute(null);

        // At most one first-time dialog opens per entry, because the favoriting dialog is checked
        // only when the inventory dialog is not due.
        if (customTileManager.shouldShowInventoryFTUE()) {
            // The dialog is created against the activity the application reports as current at
            // this moment.
            ftueNavigatorFactory.create(this.application.getCurrentActivity()).execute(null);
            taxonomyHelper.trackInventoryTilesFTUE();
        }
        else if (customTileManager.shouldShowInventoryFavoritingFTUE()) {
            favoritingFtueNavigatorFactory.create(this.application.getCurrentActivity()).execute(null);
            taxonomyHelper.trackFavoritingTilesFTUE();
        }
        // Viewing is tracked on every entry, whether or not a dialog was shown.
        taxonomyHelper.trackInventoryViewed();
    }

    private void showLoading() {
        // A fresh loading item each time, spanning all columns so it takes the whole first row.
        FullScreenLoadingPresenter loadingPresenter = new FullScreenLoadingPresenter();
        loadingPresenter.setSpanSize(this.spanSize);

        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        presenters.add(loadingPresenter);
        // Replaces whatever list the fragment showed, so on re-entry the earlier inventory is
        // hidden until the new build is shown.
        mFragmentView.setRecyclerViewPresenters(presenters);
    }

    private void loadTilesets() {
        // Success goes to onTilesetsLoaded and errors go to the exception logger; the subscription
        // is registered with the base presenter.
        registerSubscription(tilesetsUseCase.execute(null,
                this::onTilesetsLoaded,
                exceptionLogger::caughtException));
    }

    /**
     * Makes one tile presenter per tileset; null or empty input gives an empty list, and
     * placeholders and padding changes apply only when addSpacers is true.
     */
    private List<ProfileCustomTileInventoryPresenter> buildTilesetPresenters(List<ProfileTilesets.ProfileTileset> tilesets, boolean addSpacers, boolean needsBottomPadding) {
        List<ProfileCustomTileInventoryPresenter> presenters = new ArrayList<>();
        if (!ListUtils.isEmpty(tilesets)) {
            for (ProfileTilesets.ProfileTileset tileset : tilesets) {
                ProfileCustomTileInventoryPresenter itemPresenter = this.tileInventoryPresenterFactory.create(tileset);
                presenters.add(itemPresenter);
            }

            if (addSpacers) {
                // we need to add placeholder items so our rows work correctly if there aren't enough items
                //  to evenly fill out all of the columns.
                int presentersPerRow = spanSize / profileTileSetSpan;
                int remainder = presenters.size() % presentersPerRow;
                int numPlaceholders = remainder == 0 ? 0 : presentersPerRow - remainder;
                for (int i = 0; i < numPlaceholders; i ++) {
                    presenters.add(this.tileInventoryPresenterFactory.create(ProfileTilesets.ProfileTileset.PLACEHOLDER));
                }

                if (!needsBottomPadding) {
                    // remove bottom padding from last row of presenters
                    for (int i = 0; i < presentersPerRow; i++) {
                        int presenterIndex = presenters.size() - i - 1;
                        presenters.get(presenterIndex).setHasBottomPadding(false);
                    }
                }
            }
        }

        return presenters;
    }

    private Observable<List<RecyclerViewPresenter>> buildInventoryItems(final ProfileTilesets tilesets) {
        // Owned tiles go into a carousel and get no placeholders; rare tiles are padded and lose
        // bottom padding on their last row, while common tiles are padded and keep it.
        final List<ProfileCustomTileInventoryPresenter> ownedPresenters = buildTilesetPresenters(tilesets.ownedTilesets(), false, true);
        final List<ProfileCustomTileInventoryPresenter> rarePresenters = buildTilesetPresenters(tilesets.inProgressRareTilesets(), true, false);
        final List<ProfileCustomTileInventoryPresenter> commonPresenters = buildTilesetPresenters(tilesets.inProgressCommonTilesets(), true, true);

        List<RecyclerViewPresenter> presenters = new ArrayList<>();

        tilesets.displayToggleOn();

        boolean hasOwnedItems = !ListUtils.isEmpty(ownedPresenters);
        boolean hasRareItems = !ListUtils.isEmpty(rarePresenters);
        boolean hasCommonItems = !ListUtils.isEmpty(commonPresenters);

        // if we have no items in any groups, then just return an empty list, rather than
        //  a spacer item followed by an empty list.
        if (!hasOwnedItems && !hasCommonItems && !hasRareItems) {
            return Observable.just(presenters);
        }

        // With owned, rare and common items the order is banner, yours header, carousel, middle
        // spacer, in-progress header, rare header, rare tiles, common header, common tiles, bottom
        // spacer; with only owned items it is banner, yours header, carousel, bottom spacer.
        if (hasOwnedItems) {
            // tooltip banner
            presenters.add(tooltipBannerPresenter);

            // yours label
            presenters.add(tilesetsYourHeader);

            // our carousel of tilesets
            ProfileTileCarouselPresenter carouselPresenter = carouselPresenterFactory.create(ownedPresenters);
            // A new carousel wraps the owned tile presenters on each build and is given the full
            // row.
            carouselPresenter.setSpanSize(spanSize);
            presenters.add(carouselPresenter);

            if (hasCommonItems || hasRareItems) {
                // spacer under carousel
                presenters.add(spacerFactory.create(SpacerPosition.MIDDLE, spanSize));
            }
        } else {
            // if we don't have any owned items, spacer at the top
            presenters.add(spacerFactory.create(SpacerPosition.TOP, spanSize));
        }

        if (hasCommonItems || hasRareItems) {
            // in-progress header
            presenters.add(inProgressHeader);
        }

        if (hasRareItems) {
            // Only show rare header + items if we have any
            presenters.add(rareTilesetsHeader);
            presenters.addAll(rarePresenters);
        }

        if (hasCommonItems) {
            // Only show common header + items if we have any
            presenters.add(commonTilesetsHeader);
            presenters.addAll(commonPresenters);
        }

        // spacer at the very end
        presenters.add(spacerFactory.create(SpacerPosition.BOTTOM, spanSize));

        // Wrapped in Observable.just so the caller can defer the whole build onto a background
        // scheduler.
        return Observable.just(presenters);
    }

    private void onTilesetsLoaded(final ProfileTilesets tilesets) {
        // defer postpones buildInventoryItems until subscription, so the presenters are built on
        // the executor scheduler, and observeOn then delivers the list to showItems.
        registerSubscription(Observable.defer(() -> buildInventoryObservable(tilesets))
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(safedk_AndroidSchedulers_mainThread())
                .subscribe(list -> showItems(list),
                        exceptionLogger::caughtException));
    }

    private Observable<List<RecyclerViewPresenter>> buildInventoryObservable(ProfileTilesets tilesets) {
        return buildInventoryItems(tilesets);
    }

    private void showItems(List<RecyclerViewPresenter> list) {
        // Replaces the loading item, or an earlier list, with the finished inventory; an empty
        // list leaves the grid blank.
        mFragmentView.setRecyclerViewPresenters(list);
    }

    // Instrumented wrapper around AndroidSchedulers.mainThread; returns null when the SDK is disabled
    public static Scheduler safedk_AndroidSchedulers_mainThread() {
        Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        // Only when the rx.android flag is on is the real main-thread scheduler fetched, with the
        // call timed between start and stop measurements.
        if (!DexBridge.isSDKEnabled("rx.android")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        Scheduler scheduler = AndroidSchedulers.mainThread();
        instance.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        return scheduler;
    }
}
