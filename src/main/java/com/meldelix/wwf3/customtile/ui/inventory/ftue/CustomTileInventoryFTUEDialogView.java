/*
 * Dialog that introduces the custom tile inventory. It binds its layout, fades its texts and close
 * button in one after another, and plays a Lottie animation whose image slots are filled with tile
 * drawables. buildObjectGraph builds a component around this view and its presenter data, then
 * injects the view's members. The animation waits on an Rx timer whose result is observed on the
 * main thread; the composition is then loaded from assets and attached to the view. Calls to
 * AndroidSchedulers and ButterKnife go through static wrappers that log them and, when DexBridge
 * reports the library enabled, time them with StartTimeStats.
 */
package com.meldelix.wwf3.customtile.ui.inventory.ftue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieImageAsset;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

public class CustomTileInventoryFTUEDialogView extends BaseDialogView<CustomTileInventoryFTUEDialogPresenter, CustomTileInventoryFTUEDialogPresenterData, Void> {


    /**
     * These fields are filled by bindButterKnife in onCreate and are null before that, so nothing
     * may touch them earlier.
     */
    @BindView(R.id.customtile_inventory_ftue_header) TextView mTitle;
    @BindView(R.id.customtile_inventory_ftue_subheader) TextView mSubTitle;
    @BindView(R.id.customtile_inventory_ftue_description) TextView mDescription;
    @BindView(R.id.customtile_inventory_ftue_button) Button mCloseButton;
    @BindView(R.id.customtile_inventory_ftue_animation) LottieAnimationView mAnimation;


    public CustomTileInventoryFTUEDialogView(Activity activity, CustomTileInventoryFTUEDialogPresenterData data) {
        super(activity, data);
    }

    public static CustomTileInventoryFTUEDialogView create(Activity activity, CustomTileInventoryFTUEDialogPresenterData data) {
        return new CustomTileInventoryFTUEDialogView(activity, data);
    }

    /**
     * Sends the close button through onBackPressed, the same path as the back key, so both ways of
     * closing behave alike.
     */
    @OnClick(R.id.customtile_inventory_ftue_button)
    void onCloseClicked() {
        onBackPressed();
    }

    @Override
    public void buildObjectGraph() {
        // The module receives this view and presenterData so the component can provide them.
        // inject then sets the presenter and lifecycle fields, as
        // CustomTileInventoryFTUEDialogView_MembersInjector does for this type.
        W3ComponentProvider.get().newCustomTileInventoryFTUEDxComponent(new CustomTileInventoryFTUEDxModule(this, presenterData))
                .inject(this);
    }

    @Override
    public void setWindowAttributes() {
        super.setWindowAttributes();

        // Dims the screen behind the dialog by 0.9. Back can cancel the dialog but a tap outside
        // cannot, so the user leaves through the button or the back key.
        getWindow().setDimAmount(0.9f);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because binding finds the fields by their ids in
        // it. The fades below need the bound views.
        setContentView(R.layout.customtile_inventory_ftue);
        bindButterKnife(this);

        // Timeline in milliseconds: title and subtitle at 400, animation at 800, description at
        // 1200, button at 1900. The close button therefore appears last.
        fadeInWithDelay(mTitle, 400);
        fadeInWithDelay(mSubTitle, 400);
        scheduleAnimation(800);
        fadeInWithDelay(mDescription, 1200);
        fadeInWithDelay(mCloseButton, 1900);
    }

    private void fadeInWithDelay(View view, int millis) {
        // The view is hidden first so it stays unseen until W2AnimationUtils.fadeInView shows it.
        // Every fade passes the same fixed 400 alongside the given millis.
        view.setVisibility(View.INVISIBLE);
        W2AnimationUtils.fadeInView(getContext(), view, 400, millis);
    }

    private Bitmap loadTileBitmap(LottieImageAsset asset) {
        int resourceId;

        // Maps each Lottie image slot name to a tile drawable. For example, an asset named
        // img_2.png gets the polkadot purple tile, and any name outside img_0.png to img_3.png
        // falls back to the default tile.
        switch (asset.getFileName()) {
            case "img_0.png":
                resourceId = R.drawable.tileset_solid_fall_orange_doober;
                break;
            case "img_1.png":
                resourceId = R.drawable.tileset_solid_blue_doober;
                break;
            case "img_2.png":
                resourceId = R.drawable.tileset_polkadot_purple_doober;
                break;
            case "img_3.png":
                resourceId = R.drawable.tileset_solid_fall_red_doober;
                break;
            default:
                resourceId = R.drawable.tileset_default_tile;
        }

        Bitmap tile = BitmapFactory.decodeResource(getContext().getResources(), resourceId);
        // Scales the decoded tile to the size the asset declares, with filtering off. For example,
        // an asset of 120 by 120 gets a 120 by 120 bitmap.
        return Bitmap.createScaledBitmap(tile, asset.getWidth(), asset.getHeight(), false);
    }

    /**
     * Loads and plays the Lottie animation after the given delay.
     */
    private void scheduleAnimation(long millis) {
        final LottieDrawable lottieDrawable = new LottieDrawable();
        // The delegate is set before any composition, so each image the animation asks for comes
        // from loadTileBitmap.
        lottieDrawable.enableMergePathsForKitKatAndAbove();
        lottieDrawable.setImageAssetDelegate(this::loadImageAsset);
        // The timer emits once after millis. observeOn moves that emission to the main thread,
        // where the composition is loaded and the view is changed. Any error goes to an empty
        // action and is ignored.
        Observable.timer(millis, TimeUnit.MILLISECONDS)
                .observeOn(mainThreadScheduler())
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe((l) -> CustomTileInventoryFTUEDialogView.this.loadComposition(lottieDrawable, l), Actions.empty());
    }

    private Bitmap loadImageAsset(LottieImageAsset asset) {
        return loadTileBitmap(asset);
    }

    private void loadComposition(LottieDrawable drawable, Long aLong) {
        // Reads the JSON from the app assets and passes the parsed composition to startAnimation
        // through the callback.
        LottieComposition.Factory.fromAssetFileName(getContext(), "lottie_words3/freeTilesOnUsLottie.json",
                (composition) -> CustomTileInventoryFTUEDialogView.this.startAnimation(drawable, composition));
    }

    private void startAnimation(LottieDrawable drawable, LottieComposition composition) {
        // The composition is set before the drawable is attached, shown and played, so the view
        // never displays an empty drawable.
        drawable.setComposition(composition);
        mAnimation.setImageDrawable(drawable);
        mAnimation.setVisibility(View.VISIBLE);
        drawable.playAnimation();
    }

    /**
     * Returns AndroidSchedulers.mainThread() in both branches. When DexBridge reports rx.android
     * enabled, the call is also wrapped in StartTimeStats start and stop under that key.
     */
    public static Scheduler mainThreadScheduler() {
        Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        if (!DexBridge.isSDKEnabled("rx.android")) {
            return AndroidSchedulers.mainThread();
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        Scheduler scheduler = AndroidSchedulers.mainThread();
        instance.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        return scheduler;
    }

    /**
     * Follows the same pattern as mainThreadScheduler, for ButterKnife.bind on the given dialog.
     * It returns the Unbinder that bind gives back.
     */
    public static Unbinder bindButterKnife(Dialog dialog) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return ButterKnife.bind(dialog);
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(dialog);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
