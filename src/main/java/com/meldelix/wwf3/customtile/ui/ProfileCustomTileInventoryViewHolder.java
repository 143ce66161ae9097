/*
 * Shows one tileset of a profile's custom-tile inventory in a recycler row, using one of three
 * layouts: blank for the unknown placeholder, rarity and equip controls for an owned set, and
 * progress plus a favorite toggle for an unowned one. bindPresenterData picks the layout and
 * starts image loads that get bitmaps from the presenter's observables on an executor scheduler
 * and apply them on the main thread. All loads are tracked in one CompositeSubscription, which is
 * cancelled on every rebind and on recycle so a late bitmap from an earlier binding cannot land in
 * a reused row. Taps are handed back to the presenter.
 */
package com.meldelix.wwf3.customtile.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.common.recyclerview.W3ViewHolder;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.customtile.domain.ProfileTilesets;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ProfileCustomTileInventoryViewHolder
    extends W3ViewHolder<ProfileCustomTileInventoryViewHolder.Presenter>
{
    /**
     * Data source and click target for one row; the image observables it returns are subscribed to
     * afresh on every bind.
     */
    public interface Presenter
    {
        void tileClicked();
        void favoriteClicked();
        void equipClicked();
        ProfileTilesets.ProfileTileset getProfileTileset();
        boolean hasBottomPadding();
        Observable<Bitmap> getTileImageObservable();
        Observable<Bitmap> getDooberImageObservable();
    }

    /**
     * Set by the component injection in the constructor; read only to decide whether unowned sets
     * show the favorite button.
     */
    @Inject
    CustomTileEOSConfig mCustomTileEOSConfig;

    @BindView(R.id.profile_tile_layout)
    View mContainer;

    @BindView(R.id.profile_tile_equip_button_framelayout)
    View mButtonContainer;

    @BindView(R.id.profile_tile_image)
    ImageView mImageView;

    @BindView(R.id.profile_tile_equip_button_textview)
    TextView mButtonTextView;

    @BindView(R.id.profile_tile_active_icon)
    View mActiveIcon;

    @BindView(R.id.profile_tile_favorite)
    Button mFavoriteButton;

    @BindView(R.id.profile_tile_name)
    TextView mName;

    @BindView(R.id.profile_tile_progress)
    TextView mProgress;

    @BindView(R.id.profile_tile_rarity)
    TextView mRarity;

    @BindView(R.id.progress_container)
    View mProgressContainer;

    @BindView(R.id.doober_icon)
    ImageView mDooberIconView;

    /**
     * Created lazily by registerSubscription; null means no loads are pending.
     */
    private CompositeSubscription mSubscriptions;

    /**
     * Injection runs here, before any bind, because configureForInProgress reads
     * mCustomTileEOSConfig.
     */
    public ProfileCustomTileInventoryViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.profile_custom_tile_inventory_view_holder);

        W3ComponentProvider.get().inject(this);
    }

    @Override
    public void bindPresenterData(Presenter presenter)
    {
        // Runs before the configure methods, which start loads and read state through mPresenter.
        super.bindPresenterData(presenter);

        // Cancels loads from the previous binding before new ones start, so an old tileset's image
        // cannot overwrite the new one.
        clearSubscriptions();

        ProfileTilesets.ProfileTileset profileTileset = presenter.getProfileTileset();

        // The placeholder is checked first, so it always gets the empty layout whatever owned()
        // would report for it.
        if (profileTileset.equals(ProfileTilesets.ProfileTileset.UNKNOWN_TILESET)) {
            configureForEmpty();
        } else if (profileTileset.owned()) {
            configureForCompleted(profileTileset);
        } else {
            configureForInProgress(profileTileset);
        }

        // Uses the dimension resource when the presenter asks for bottom padding, otherwise 0. The
        // other three sides keep their current values. It is reset on every bind because a
        // recycled row keeps the padding of its last binding.
        int paddingBottom = presenter.hasBottomPadding() ? itemView.getResources().getDimensionPixelSize(R.dimen.custom_tile_inventory_view_bottom_padding) : 0;
        mContainer.setPadding(mContainer.getPaddingLeft(), mContainer.getPaddingTop(), mContainer.getPaddingRight(), paddingBottom);
    }

    private void loadTileAsset() {
        // Decoding runs on the executor and the bitmap is applied on the main thread. On error the
        // row falls back to the tile_null drawable instead of keeping a stale image.
        registerSubscription(mPresenter.getTileImageObservable()
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(safedkMainThreadScheduler())
                .subscribe(bitmap -> {
                    mImageView.setImageBitmap(bitmap);
                }, e -> {
                    mImageView.setImageDrawable(getContext().getDrawable(R.drawable.tile_null));
                }));
    }

    private void loadDooberAsset() {
        // Same pattern as loadTileAsset, but for the icon in the progress area; the fallback is
        // set by resource id.
        registerSubscription(mPresenter.getDooberImageObservable()
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(safedkMainThreadScheduler())
                .subscribe(bitmap -> {
                    mDooberIconView.setImageBitmap(bitmap);
                }, e -> {
                    mDooberIconView.setImageResource(R.drawable.tile_null);
                }));
    }

    /**
     * Hides every content view and starts no loads, so no subscription is registered for the
     * placeholder.
     */
    private void configureForEmpty()
    {
        mImageView.setVisibility(View.GONE);
        mName.setVisibility(View.GONE);
        mProgressContainer.setVisibility(View.GONE);
        mRarity.setVisibility(View.GONE);
        mButtonContainer.setVisibility(View.GONE);
        mFavoriteButton.setVisibility(View.GONE);
        mActiveIcon.setVisibility(View.GONE);
    }

    private void configureForInProgress(ProfileTilesets.ProfileTileset tileset)
    {
        // Set on every in-progress bind because a recycled row may still carry the fixed width set
        // by configureForCompleted.
        mContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        mImageView.setVisibility(View.VISIBLE);

        mName.setVisibility(View.VISIBLE);
        mName.setText(tileset.name().toUpperCase());

        mProgressContainer.setVisibility(View.VISIBLE);
        // Both counts go into the tile_set_progress format string; for example a collected value
        // of 3 and a target of 10 are passed as 3 and 10, in that order.
        mProgress.setText(getContext().getString(R.string.tile_set_progress, tileset.collectedValue(), tileset.collectionTarget()));
        loadDooberAsset();

        mRarity.setVisibility(View.GONE);

        mButtonContainer.setVisibility(View.GONE);

        mActiveIcon.setVisibility(View.GONE);

        loadTileAsset();

        // The favorite button appears only when the config enables favoriting; its heart drawable
        // reflects favorite() at bind time.
        if (mCustomTileEOSConfig.isFavoritingEnabled()) {
            mFavoriteButton.setVisibility(View.VISIBLE);
            if (tileset.favorite()) {
                mFavoriteButton.setBackgroundResource(R.drawable.icon_heart_on);
            } else {
                mFavoriteButton.setBackgroundResource(R.drawable.icon_heart_off);
            }
        } else {
            mFavoriteButton.setVisibility(View.GONE);
        }
    }

    private void configureForCompleted(ProfileTilesets.ProfileTileset tileset)
    {
        // Owned sets use a fixed width instead of MATCH_PARENT.
        mContainer.getLayoutParams().width = Words2UXMetrics.ad;

        mImageView.setVisibility(View.VISIBLE);

        mName.setVisibility(View.VISIBLE);
        mName.setText(tileset.name().toUpperCase());

        mProgressContainer.setVisibility(View.GONE);

        mRarity.setVisibility(View.VISIBLE);
        mRarity.setText(tileset.rarity().displayStringRes());
        // Both the label and its colour come from the tileset's rarity, so the two always match.
        mRarity.setTextColor(getContext().getResources().getColor(tileset.rarity().colorRes()));

        mButtonContainer.setVisibility(View.VISIBLE);

        loadTileAsset();

        // Equipped sets show the "on" label in the heavier font with no button background and a
        // visible active icon. Other owned sets show "turn on" on a dark blue background, and the
        // icon is INVISIBLE rather than GONE, so it keeps its space and the layout does not shift
        // between the two states.
        if (tileset.equipped()) {
            mButtonTextView.setTextColor(getContext().getResources().getColor(R.color.tile_inventory_on));
            mButtonTextView.setText(R.string.profile_tile_set_on);
            mButtonTextView.setTypeface(TypefaceCache.get(getContext(),"fonts/MuseoSansRounded-700.otf"));
            // Clears any state background left by an earlier unequipped binding of this row.
            mButtonContainer.setBackground(null);
            mActiveIcon.setVisibility(View.VISIBLE);
        } else {
            mButtonTextView.setTextColor(getContext().getResources().getColor(R.color.white));
            mButtonTextView.setText(R.string.profile_tile_set_turn_on);
            mButtonTextView.setTypeface(TypefaceCache.get(getContext(),"fonts/MuseoSansRounded-500.otf"));
            mButtonContainer.setBackgroundResource(R.drawable.button_small_dark_blue_states);
            mActiveIcon.setVisibility(View.INVISIBLE);
        }

        // Favorites are not shown on completed items.
        mFavoriteButton.setVisibility(View.GONE);
    }

    /**
     * Makes a new composite on the first load after a clear, so each binding collects its loads in
     * a fresh container.
     */
    private synchronized void registerSubscription(Subscription subscription) {
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeSubscription();
        }
        mSubscriptions.add(subscription);
    }

    /**
     * The field is nulled after unsubscribing because an unsubscribed CompositeSubscription
     * immediately unsubscribes anything added to it later, which would cancel the next binding's
     * loads.
     */
    private void clearSubscriptions() {
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
            mSubscriptions = null;
        }
    }

    /**
     * Click handlers bound by ButterKnife; each only forwards to the presenter of the current
     * binding.
     */
    @OnClick(R.id.profile_tile_favorite)
    void onFavoriteClicked() {
        mPresenter.favoriteClicked();
    }

    @OnClick(R.id.profile_tile_equip_button_framelayout)
    void onEquipClicked() {
        mPresenter.equipClicked();
    }

    @OnClick(R.id.profile_tile_layout)
    void onTileClicked() {
        mPresenter.tileClicked();
    }

    /**
     * Cancels pending image loads when the row is recycled, not just on the next bind.
     */
    @Override
    public void onRecycled() {
        super.onRecycled();
        clearSubscriptions();
    }

    // Main-thread scheduler wrapped with SafeDK call measurement; null when the SDK is disabled.
    public static Scheduler safedkMainThreadScheduler() {
        Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        if (!DexBridge.isSDKEnabled("rx.android")) {
            return null;
        }
        // Times only the AndroidSchedulers.mainThread() call, using the method signature as the
        // measurement key for both start and stop.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        Scheduler scheduler = AndroidSchedulers.mainThread();
        instance.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        return scheduler;
    }
}
