/*
 * Recycler-view presenter for one inventory cell, made per tileset by
 * ProfileCustomTileInventoryPresenterFactory. While the cell is visible it subscribes to the
 * active tileset and to the favorite of its roll group. On each change it swaps in a rebuilt copy
 * of its tileset and redraws through updateCellSafe. The click guards read that latest copy, so a
 * tap never re-equips or re-favorites what the streams already report. The placeholder tileset
 * skips all subscriptions and clicks.
 */
package com.meldelix.wwf3.customtile.ui;

import android.graphics.Bitmap;

import com.meldelix.words.R;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.CustomTileAssetManager;
import com.meldelix.wwf3.customtile.domain.CustomTileAssetType;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.customtile.domain.EquipTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GetActiveTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GetFavoriteCommonTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.ProfileTilesets;
import com.meldelix.wwf3.customtile.domain.SetFavoriteTilesetUseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * One tileset of the profile inventory. While shown, it follows the active tileset and the
 * favorite of its roll group, so its equipped and favorite marks stay current; the equip and
 * favorite buttons ask the server through their use cases.
 */
public class ProfileCustomTileInventoryPresenter extends RecyclerViewPresenter<Void> implements ProfileCustomTileInventoryViewHolder.Presenter {
    /**
     * Not final, because the stream callbacks replace it with rebuilt copies; the getters and
     * click guards always see the most recent equipped and favorite flags.
     */
    private ProfileTilesets.ProfileTileset profileTileset;
    /**
     * Starts true and changes only through setHasBottomPadding; the view holder reads it through
     * hasBottomPadding.
     */
    private boolean hasBottomPadding = true;
    /**
     * Null before the first registration and after onHidden. An unsubscribed CompositeSubscription
     * would at once unsubscribe anything added later, so onHidden drops it instead of reusing it.
     */
    private CompositeSubscription subscriptions;

    private final EquipTilesetUseCase equipTilesetUseCase;
    private final ConfirmationDialogNavigator confirmationDialogNavigator;
    private final GetActiveTilesetUseCase getActiveTilesetUseCase;
    private final GetFavoriteCommonTilesetUseCase getFavoriteTilesetUseCase;
    private final CustomTileEOSConfig customTileEOSConfig;
    private final SetFavoriteTilesetUseCase setFavoriteTilesetUseCase;
    private final CustomTileAssetManager customTileAssetManager;
    private final CustomTileTaxonomyHelper taxonomyHelper;
    private final Words2InstallTracker installTracker;

    @Inject
    public ProfileCustomTileInventoryPresenter(ProfileTilesets.ProfileTileset profileTileset,
                                               @Named("profile_tile_set_span") int spanSize,
                                               EquipTilesetUseCase equipTilesetUseCase,
                                               ConfirmationDialogNavigator confirmationDialogNavigator,
                                               GetActiveTilesetUseCase getActiveTilesetUseCase,
                                               GetFavoriteCommonTilesetUseCase getFavoriteTilesetUseCase,
                                               CustomTileEOSConfig customTileEOSConfig,
                                               SetFavoriteTilesetUseCase setFavoriteTilesetUseCase,
                                               CustomTileAssetManager customTileAssetManager,
                                               CustomTileTaxonomyHelper taxonomyHelper,
                                               Words2InstallTracker installTracker) {
        super(ProfileCustomTileInventoryViewHolder.class);
        this.profileTileset = profileTileset;
        this.equipTilesetUseCase = equipTilesetUseCase;
        this.confirmationDialogNavigator = confirmationDialogNavigator;
        this.getActiveTilesetUseCase = getActiveTilesetUseCase;
        this.getFavoriteTilesetUseCase = getFavoriteTilesetUseCase;
        this.customTileEOSConfig = customTileEOSConfig;
        this.setFavoriteTilesetUseCase = setFavoriteTilesetUseCase;
        this.customTileAssetManager = customTileAssetManager;
        this.taxonomyHelper = taxonomyHelper;
        this.installTracker = installTracker;
        // Every cell built from the profile_tile_set_span binding gets the same grid span.
        setSpanSize(spanSize);
    }

    @Override
    public ProfileTilesets.ProfileTileset getProfileTileset() {
        return profileTileset;
    }

    @Override
    public boolean hasBottomPadding() {
        return hasBottomPadding;
    }

    public void setHasBottomPadding(boolean hasBottomPadding) {
        this.hasBottomPadding = hasBottomPadding;
    }

    @Override
    public Observable<Bitmap> getTileImageObservable() {
        // Both images are looked up by tileset id alone and differ only in asset type; the asset
        // manager's observable does the loading.
        return customTileAssetManager.loadAssetFromTilesetId(profileTileset.tilesetId(), CustomTileAssetType.INVENTORY_TILE);
    }

    @Override
    public Observable<Bitmap> getDooberImageObservable() {
        return customTileAssetManager.loadAssetFromTilesetId(profileTileset.tilesetId(), CustomTileAssetType.INVENTORY_DOOBER);
    }

    /**
     * The placeholder takes no clicks.
     */
    private boolean isPlaceholder() {
        // Uses equals, so any tileset value equal to UNKNOWN_TILESET counts as the placeholder,
        // not only that instance.
        return profileTileset.equals(ProfileTilesets.ProfileTileset.UNKNOWN_TILESET);
    }

    @Override
    public void tileClicked() {
        // A tap on an owned tileset that is not on equips it, like its button.
        if (!isPlaceholder() && profileTileset.owned() && !profileTileset.equipped()) {
            equipClicked();
        }
    }

    @Override
    public void equipClicked() {
        // Three cases stop here: the placeholder, a tileset that is not owned, and one already
        // equipped. The equipped flag comes from the latest copy that onActiveTilesetChanged
        // stored.
        if (isPlaceholder() || !profileTileset.owned() || profileTileset.equipped()) {
            return;
        }
        // A true result changes nothing here; the equipped mark appears only when the active
        // tileset stream reports this id. A false result and an error show the same dialog.
        equipTilesetUseCase.execute(profileTileset.tilesetId(), result -> {
            if (!result) {
                showEquipErrorDialog();
            }
        }, error -> showEquipErrorDialog());
    }

    @Override
    public void favoriteClicked() {
        // Returns when favoriting is turned off in config or this tileset already has the mark, so
        // a second tap on favorite sends no request.
        if (isPlaceholder() || !customTileEOSConfig.isFavoritingEnabled() || profileTileset.favorite()) {
            return;
        }
        // The mark follows once the repository emits the new favorite.
        setFavoriteTilesetUseCase.execute(profileTileset);
    }

    private void showEquipErrorDialog() {
        // The dialog has only a title and subtitle from resources, and the failed equip is not
        // retried.
        confirmationDialogNavigator.execute(ConfirmationDialogNavigator.Data.builder()
                .setTitle(R.string.custom_tile_equip_error_title)
                .setSubtitle(R.string.custom_tile_equip_subtitle_error)
                .build());
    }

    @Override
    public void onBecameVisible() {
        super.onBecameVisible();
        // The placeholder never subscribes, so its marks stay as it was built.
        if (isPlaceholder()) {
            return;
        }
        // The active tileset takes no input, so null is passed; each emitted id is compared with
        // this cell's id.
        registerSubscription(getActiveTilesetUseCase.execute(null, this::onActiveTilesetChanged));
        // The favorite stream is scoped by this tileset's roll group, so only favorites in the
        // same group can set or clear this mark.
        registerSubscription(getFavoriteTilesetUseCase.execute(profileTileset.rollGroup(), this::onFavoriteTilesetChanged));
    }

    @Override
    protected void onHidden() {
        super.onHidden();
        // Unsubscribing ends both streams, so emissions after the cell leaves the screen no longer
        // rebuild it or redraw it.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    /**
     * Makes the composite lazily, so the first registration after onHidden starts a new one.
     */
    protected void registerSubscription(Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    private void onActiveTilesetChanged(String activeTilesetId) {
        // A null active id gives false here, because the tileset id's equals is called with null,
        // so the cell is simply not equipped.
        boolean equipped = profileTileset.tilesetId().equals(activeTilesetId);
        // Only a real change rebuilds and redraws, so repeated emissions of the same id do
        // nothing. Example: equipped is false and the active id equals this id, so equipped is
        // true and a copy with equipped true replaces the field.
        if (equipped != profileTileset.equipped()) {
            profileTileset = profileTileset.toBuilder().equipped(equipped).build();
            updateCellSafe();
        }
    }

    private void onFavoriteTilesetChanged(String favoriteTilesetId) {
        // Same pattern for the favorite mark: when another tileset of the group becomes favorite,
        // the ids no longer match and the mark is cleared.
        boolean favorite = profileTileset.tilesetId().equals(favoriteTilesetId);
        if (favorite != profileTileset.favorite()) {
            profileTileset = profileTileset.toBuilder().favorite(favorite).build();
            updateCellSafe();
        }
    }
}
