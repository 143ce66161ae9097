/*
 * Holds the mystery box state for the app by joining the box records in MysteryBoxRepository with
 * the claimables held by ClaimableManager. It remembers the id and taxonomy of the box being shown
 * and broadcasts flow-finished and box-opened events through two relays that use cases subscribe
 * to. A box is first recorded through setupMysteryBoxData or onReceiveMysteryBox, so that its type
 * can be read back later. A claim result is then turned into reward view models and sorted.
 * Special reward handlers are registered by product id from outside and consulted during that
 * conversion. Package data and grants go through EconomyManager.
 */
package com.meldelix.wwf3.mysterybox.domain;

import android.graphics.Bitmap;

import com.airbnb.lottie.LottieComposition;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.mysterybox.data.MysteryBoxModel;
import com.meldelix.words2.mysterybox.data.MysteryBoxRepository;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardDisplayData;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardViewModel;
import com.meldelix.wwf3.mysterybox.ui.SpecialRewardViewModel;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Single;

/**
 * Keeps the mystery boxes of the user and the state of the one mystery box screen that can show
 * at a time. Types are read from the box's package, rewards of an opened box are turned into view
 * models, and the special rewards (tilesets, event challenges) are looked up by product id.
 */
@Singleton
public class MysteryBoxManager {

    /**
     * The package cache, read by MysteryBoxType.fromIdentifier for a package's thumbnail id.
     */
    public final EconomyManager mPackageRepository;

    private final ClaimableManager claimableManager;
    private final ExceptionLogger exceptionLogger;
    /**
     * Box records keyed by claimable id. The map is fetched from the repository at each use, and
     * no copy is kept in this class.
     */
    private final MysteryBoxRepository mysteryBoxRepository;
    private final RNHelper rnHelper;

    /**
     * Synchronized so that concurrent registration and lookup do not corrupt the map. A second
     * registration for the same product id replaces the first.
     */
    private final Map<String, SpecialRewardHandler> specialRewardHandlers = Collections.synchronizedMap(new HashMap<>());
    /**
     * The relays do not replay: a subscriber sees only events emitted after it subscribes, and
     * events sent with no subscriber are dropped.
     */
    private final PublishRelay<Boolean> flowFinishedRelay = PublishRelay.create();
    private final PublishRelay<ClaimableItem.ClaimType> openedRelay = PublishRelay.create();

    /**
     * Volatile, so a value set on one thread is visible to readers on another.
     */
    private volatile boolean isShowingMysteryBoxScreen;
    /**
     * -1 marks that no box has been set up yet.
     */
    private long claimableId = -1L;
    /**
     * Kept empty rather than null; setupMysteryBoxData keeps this true by mapping null to an empty
     * string.
     */
    private String taxonomyClass = "";
    private String taxonomyGenus = "";

    @Inject
    public MysteryBoxManager(ClaimableManager claimableManager,
                             EconomyManager economyManager,
                             ExceptionLogger exceptionLogger,
                             MysteryBoxRepository mysteryBoxRepository,
                             RNHelper rnHelper) {
        this.claimableManager = claimableManager;
        this.mPackageRepository = economyManager;
        this.exceptionLogger = exceptionLogger;
        this.mysteryBoxRepository = mysteryBoxRepository;
        this.rnHelper = rnHelper;
    }

    /**
     * A reward that the mystery box shows on a screen of its own, with a progress bar, before the
     * summary.
     */
    public interface SpecialRewardHandler {
        Single<W3EventProgressBarViewData> getProgressBarViewData();

        int getScoreToWin();

        Single<Bitmap> getImage();

        Single<LottieComposition> getBackgroundLottie();

        String getDisplayName(int quantity);

        String getDescription();

        boolean shouldIncludeRewardInResults();

        /**
         * Told when the special reward's screen closes; null when nobody listens.
         */
        default BaseDialogPresenter.DialogResultCallback<SpecialRewardViewModel> callback() {
            return null;
        }
    }

    public void registerSpecialReward(String productId, SpecialRewardHandler handler) {
        // A later registration for the same product id replaces the earlier handler.
        specialRewardHandlers.put(productId, handler);
    }

    /**
     * Null when no special reward is registered for the product.
     */
    public SpecialRewardHandler getSpecialRewardHandler(String productId) {
        // A null id returns null before the map is consulted.
        return productId == null ? null : specialRewardHandlers.get(productId);
    }

    public Map<Long, MysteryBoxModel> getMysteryBoxes() {
        return mysteryBoxRepository.getMysteryBoxes();
    }

    /**
     * The type of the box stored under the claimable id, else of the claimable item's package.
     * NONE when neither is known.
     */
    public MysteryBoxType getMysteryBoxType(long claimableId) {
        String packageId = getPackageId(claimableId);
        return MysteryBoxType.fromIdentifier(packageId);
    }

    private String getPackageId(long claimableId) {
        // The stored record wins only when it carries a non-empty package id. The empty string
        // that the save paths below write for an unknown package falls through to the claimable
        // item.
        MysteryBoxModel box = mysteryBoxRepository.getMysteryBoxes().get(claimableId);
        if (box != null && box.packageId() != null && !box.packageId().isEmpty()) {
            return box.packageId();
        }
        ClaimableItem item = claimableManager.getClaimableItem(claimableId);
        // Null when the claimable is no longer held, which makes the type NONE.
        return item != null ? item.packageIdentifier() : null;
    }

    /**
     * A box can show while its claimable is still held and it is not collected yet.
     */
    public boolean canShowMysteryBox(long claimableId) {
        // A box whose claimable is gone is never shown, even if its record exists and is
        // uncollected.
        if (claimableManager.getClaimableItem(claimableId) == null) {
            return false;
        }
        MysteryBoxModel box = mysteryBoxRepository.getMysteryBoxes().get(claimableId);
        // A box with no record yet counts as not collected.
        return box == null || !box.isCollected();
    }

    /**
     * Remembers the box about to show and stores it, so that its type and taxonomy can be read
     * back by claimable id.
     */
    public void setupMysteryBoxData(long claimableId, String taxonomyClass, String taxonomyGenus) {
        // These fields are overwritten on each call, so only the last box set up is remembered.
        this.claimableId = claimableId;
        this.taxonomyClass = taxonomyClass == null ? "" : taxonomyClass;
        this.taxonomyGenus = taxonomyGenus == null ? "" : taxonomyGenus;

        MysteryBoxModel stored = mysteryBoxRepository.getMysteryBoxes().get(claimableId);
        // An existing record is copied through its builder, so fields this method does not set are
        // kept, such as the collected flag and the title overrides. Otherwise a new record starts
        // with the claimable id as its server id.
        MysteryBoxModel.Builder builder = stored != null ? stored.toBuilder() : MysteryBoxModel.builder().serverId(claimableId);
        // Read before saving, so a record that already had a package id keeps it. A null result is
        // stored as an empty string.
        String packageId = getPackageId(claimableId);
        mysteryBoxRepository.save(builder
                .packageId(packageId == null ? "" : packageId)
                .taxonomyClazz(this.taxonomyClass)
                .taxonomyGenus(this.taxonomyGenus)
                .build());
    }

    /**
     * The claimable id of the box last set up, -1 before any.
     */
    public long getClaimableId() {
        return claimableId;
    }

    /**
     * Stores a box granted elsewhere (a goal, a challenge) for the reward flow and tells React
     * Native about it.
     */
    public void onReceiveMysteryBox(ClaimableMysteryBoxNavigatorData data) {
        MysteryBoxModel stored = mysteryBoxRepository.getMysteryBoxes().get(data.claimableId());
        // An already collected box is left untouched and no event is sent, so a repeated grant
        // cannot reopen it.
        if (stored != null && stored.isCollected()) {
            return;
        }
        String packageId = getPackageId(data.claimableId());
        // Unlike setupMysteryBoxData, this builds a fresh record instead of copying the stored
        // one, so stored fields not set here are not carried over.
        mysteryBoxRepository.save(MysteryBoxModel.builder()
                .serverId(data.claimableId())
                .packageId(packageId == null ? "" : packageId)
                .taxonomyClazz(data.taxonomyClass() == null ? "" : data.taxonomyClass())
                .taxonomyGenus(data.taxonomyGenus() == null ? "" : data.taxonomyGenus())
                .titleOverride(data.titleOverride() == null ? "" : data.titleOverride())
                .subtitleOverride(data.subtitleOverride() == null ? "" : data.subtitleOverride())
                .build());
        rnHelper.sendEvent("mysteryBoxReceived", Double.valueOf(data.claimableId()));
    }

    public boolean getIsShowingMysteryBoxScreen() {
        return isShowingMysteryBoxScreen;
    }

    public void setIsShowingMysteryBoxScreen(boolean isShowing) {
        // Nothing in this class reads the flag; it is only kept for callers to check and set.
        this.isShowingMysteryBoxScreen = isShowing;
    }

    public void onMysteryBoxFlowFinished(boolean claimSucceeded) {
        // Delivered synchronously to the current subscribers of
        // getMysteryBoxFlowFinishedObservable, the stream OnMysteryBoxFlowFinishedUseCase hands
        // out.
        flowFinishedRelay.call(claimSucceeded);
    }

    public Observable<Boolean> getMysteryBoxFlowFinishedObservable() {
        // asObservable hides the relay, so subscribers cannot push values into it themselves.
        return flowFinishedRelay.asObservable();
    }

    /**
     * Reports the claim type of the opened box, when the claim result names one.
     */
    public void onMysteryBoxOpened(ClaimableClaimResult claimResult) {
        if (claimResult == null) {
            return;
        }
        ClaimableItem.ClaimType claimType = null;
        // The metadata claim type is preferred. The level-up claim type is read only when the
        // metadata or its claim type string is missing, so a result that has both reports the
        // metadata one.
        if (claimResult.metaData() != null && claimResult.metaData().claimTypeString() != null) {
            claimType = ClaimableItem.ClaimType.toClaimType(claimResult.metaData().claimTypeString());
        } else if (claimResult.levelUp() != null) {
            claimType = ClaimableItem.ClaimType.toClaimType(claimResult.levelUp().claimType());
        }
        // When no claim type results, nothing is emitted.
        if (claimType != null) {
            onMysteryBoxOpened(claimType);
        }
    }

    public void onMysteryBoxOpened(ClaimableItem.ClaimType claimType) {
        openedRelay.call(claimType);
    }

    public Observable<ClaimableItem.ClaimType> getMysteryBoxOpenedObservable() {
        return openedRelay.asObservable();
    }

    /**
     * One view model per granted product, in the form of the rewards summary: special rewards
     * that should show, and enabled products other than the no-good entry.
     */
    public List<MysteryBoxRewardViewModel> convertClaimResultToViewModels(ClaimableClaimResult claimResult) {
        List<MysteryBoxRewardViewModel> rewards = new ArrayList<>();
        // Null input or a null product map gives an empty mutable list, never null.
        if (claimResult == null || claimResult.grantedProducts() == null) {
            return rewards;
        }
        // Output follows the map's iteration order; sortRewards gives the list a fixed order.
        for (Map.Entry<String, Integer> entry : claimResult.grantedProducts().entrySet()) {
            String productId = entry.getKey();
            // A null count is treated as zero rather than unboxed.
            int quantity = entry.getValue() == null ? 0 : entry.getValue();
            // Looked up for every product, so special rewards also take their icon and string
            // resources from it.
            MysteryBoxRewardDisplayData rewardData = MysteryBoxRewardDisplayData.fromKey(productId);
            SpecialRewardHandler specialReward = getSpecialRewardHandler(productId);
            // A registered special reward takes precedence over the enabled and NO_GOOD checks.
            // When it asks to be left out, the product is dropped from the results entirely.
            if (specialReward != null) {
                if (specialReward.shouldIncludeRewardInResults()) {
                    rewards.add(MysteryBoxRewardViewModel.builder()
                            .imageResId(rewardData.getIconResource())
                            .bitmapObservable(specialReward.getImage())
                            .descriptionResId(rewardData.getNameAndQuantityStringResource())
                            .displayName(specialReward.getDisplayName(quantity))
                            .quantity(quantity)
                            .build());
                }
            } else if (mPackageRepository.isProductEnabled(InventoryItemType.fromKey(productId))
                    && rewardData != MysteryBoxRewardDisplayData.NO_GOOD) {
                // Plain rewards carry only resource ids and a quantity, with no bitmap or display
                // name.
                rewards.add(MysteryBoxRewardViewModel.builder()
                        .imageResId(rewardData.getIconResource())
                        .descriptionResId(rewardData.getNameAndQuantityStringResource())
                        .quantity(quantity)
                        .build());
            }
        }
        return rewards;
    }

    /**
     * Sorts in place by the display order; rewards whose entry is not listed come first, and
     * ties keep their order.
     */
    public void sortRewards(List<MysteryBoxRewardViewModel> rewards) {
        final List<MysteryBoxRewardDisplayData> order = MysteryBoxRewardDisplayData.getMysteryBoxDisplayOrder();
        // Each reward is mapped back to its display entry through its description resource, and
        // that entry's index in the order list is the sort key. An unlisted entry gives indexOf
        // -1, which sorts before index 0; for example, keys 2, -1, 0 end up as -1, 0, 2.
        Collections.sort(rewards, (rewardA, rewardB) -> Integer.compare(
                order.indexOf(MysteryBoxRewardDisplayData.fromNameAndQuantityStringResource(rewardA.descriptionResId())),
                order.indexOf(MysteryBoxRewardDisplayData.fromNameAndQuantityStringResource(rewardB.descriptionResId()))));
    }

    /**
     * Ids of the given claimable items whose box is not collected yet, in list order.
     */
    public List<Long> getUnclaimedMysteryBoxIdsFromProductMap(List<ClaimableItem> claimableItems) {
        List<Long> ids = new ArrayList<>();
        // The filtering is shared with the package id variant, so the two lists line up index by
        // index.
        for (ClaimableItem item : getUnclaimedItems(claimableItems)) {
            ids.add(item.id());
        }
        return ids;
    }

    /**
     * Package ids of the same items as getUnclaimedMysteryBoxIdsFromProductMap, in the same order.
     */
    public List<String> getUnclaimedMysteryBoxPackageIdsFromProductMap(List<ClaimableItem> claimableItems) {
        List<String> packageIds = new ArrayList<>();
        for (ClaimableItem item : getUnclaimedItems(claimableItems)) {
            packageIds.add(item.packageIdentifier());
        }
        return packageIds;
    }

    private List<ClaimableItem> getUnclaimedItems(List<ClaimableItem> claimableItems) {
        List<ClaimableItem> unclaimed = new ArrayList<>();
        // A null list is treated as empty.
        if (claimableItems == null) {
            return unclaimed;
        }
        // The box map is fetched once for the whole loop rather than once per item.
        Map<Long, MysteryBoxModel> boxes = mysteryBoxRepository.getMysteryBoxes();
        for (ClaimableItem item : claimableItems) {
            MysteryBoxModel box = boxes.get(item.id());
            // Items with no stored record count as unclaimed.
            if (box == null || !box.isCollected()) {
                unclaimed.add(item);
            }
        }
        return unclaimed;
    }

    /**
     * Ids of the held claimables of the given type that are not collected yet, read on
     * subscription.
     */
    public Observable<List<Long>> getUnclaimedMysteryBoxIdsByClaimTypeObservable(ClaimableItem.ClaimType claimType) {
        // fromCallable defers both the claimable query and the repository read until subscription.
        // An exception thrown there reaches the subscriber as onError.
        return Observable.fromCallable(() -> getUnclaimedMysteryBoxIdsFromProductMap(claimableManager.getClaimableItems(claimType)));
    }

    /**
     * The roll product of a mystery box package: the identifier of its single product. Null when
     * the package isn't cached or holds no products.
     */
    public String getRollProductIdentifierOfMysteryBoxPackage(String packageId) {
        com.meldelix.words2.economy.domain.Package pack = mPackageRepository.getPackageFromCache(packageId);
        // Each of these cases returns null rather than throwing.
        if (pack == null || pack.products() == null || pack.products().isEmpty()) {
            return null;
        }
        // Only the first product is read; any further products in the package are ignored.
        return pack.products().get(0).productIdentifier();
    }

    /**
     * Grants the mystery box package to the current user through the server; the products
     * granted are emitted one by one.
     */
    public Observable<Product> grant(String packageId) {
        // Deferred, so the current user id is read and the grant call is made on subscription, not
        // when grant is called. Each new subscription makes the grant call again. Errors are
        // logged and still passed on to the subscriber.
        return Observable.defer(() -> mPackageRepository.grantPackage(packageId,
                W3ComponentProvider.get().provideUserCenter().getCurrentUserId(), null))
                .doOnError(exceptionLogger::caughtException);
    }
}
