/*
 * Shows the favoriting FTUE dialog. It injects its members through a component built for this
 * dialog, sets its layout, binds its widgets, and then starts staggered fade-ins so the title, the
 * tile image with the animation, the description and the close button appear one after another.
 * The Lottie animation plays only when a 2300 ms timer fires on the main thread. The close button
 * follows the same path as the back key. The two static helpers send the main-thread scheduler
 * lookup and ButterKnife binding through SafeDK timing when its switch is on.
 */
package com.meldelix.wwf3.customtile.ui.inventory.favoritingftue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public class CustomTileInventoryFavoritingFTUEDialogView
        extends BaseDialogView<CustomTileInventoryFavoritingFTUEDialogPresenter, CustomTileInventoryFavoritingFTUEDialogPresenterData, Void> {

    @BindView(R.id.customtile_inventory_favoriting_ftue_header)
    TextView mTitle;
    @BindView(R.id.customtile_inventory_favoriting_ftue_animation)
    LottieAnimationView mAnimation;
    @BindView(R.id.customtile_inventory_favoriting_ftue_description)
    TextView mDescription;
    @BindView(R.id.customtile_inventory_favoriting_ftue_button)
    Button mCloseButton;
    @BindView(R.id.default_tile_image_view_favoriting_ftue)
    ImageView mDefaultTileImageView;

    public static CustomTileInventoryFavoritingFTUEDialogView create(final Activity activity,
                                                                     final CustomTileInventoryFavoritingFTUEDialogPresenterData data) {
        return new CustomTileInventoryFavoritingFTUEDialogView(activity, data);
    }

    public CustomTileInventoryFavoritingFTUEDialogView(Activity activity,
                                                       CustomTileInventoryFavoritingFTUEDialogPresenterData data) {
        super(activity, data);
    }

    @Override
    public void buildObjectGraph() {
        // Each call builds a new component whose module returns this very dialog whenever the view
        // type is asked for, then injects this instance's fields.
        W3ComponentProvider.get().newCustomTileInventoryFavoritingFTUEDxComponent(
                new CustomTileInventoryFavoritingFTUEDxModule(this, presenterData)
        ).inject(this);
    }

    @OnClick(R.id.customtile_inventory_favoriting_ftue_button)
    void onCloseClicked() {
        // Reuses the back-press path, so the button and the back key end the dialog the same way.
        onBackPressed();
    }

    @Override
    public void setWindowAttributes() {
        super.setWindowAttributes();
        // Dim amount runs from 0 (no dim) to 1 (fully dark), so 0.9 nearly hides the screen behind
        // the dialog.
        getWindow().setDimAmount(0.9f);
        // The back key may cancel the dialog, but a tap outside it does nothing.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, since binding looks the widgets up in the
        // window's decor view.
        setContentView(R.layout.customtile_inventory_favoriting_ftue);
        bindViews(this);
        // Delays passed on are 400 for the title, 800 for the tile image and animation together,
        // 1200 for the description and 1600 for the close button.
        fadeIn(mTitle, 400);
        fadeIn(mDefaultTileImageView, 800);
        fadeIn(mAnimation, 800);
        fadeIn(mDescription, 1200);
        fadeIn(mCloseButton, 1600);
        // The animation starts at 2300 ms, later than the last fade delay of 1600.
        showAfterDelay(2300);
    }

    private void fadeIn(View view, int delay) {
        // Hidden first so the view does not show fully before its delayed fade begins.
        view.setVisibility(View.INVISIBLE);
        W2AnimationUtils.fadeInView(getContext(), view, 400, delay);
    }

    private void showAfterDelay(long delay) {
        // The timer emits once, off the main thread by default; observeOn moves delivery to the
        // main thread, where views may be touched.
        Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(mainThreadScheduler())
                .subscribe(this::startAnimation);
    }

    /**
     * The tick value is ignored; it only marks that the delay has passed.
     */
    private void startAnimation(Long tick) {
        mAnimation.playAnimation();
    }

    // Instrumented call: skips measuring when the SDK is disabled.
    public static Scheduler mainThreadScheduler() {
        Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        // With the switch off, returns the scheduler directly and records no timing.
        if (!DexBridge.isSDKEnabled("rx.android")) {
            return AndroidSchedulers.mainThread();
        }
        // Otherwise the lookup is wrapped in startMeasure and stopMeasure under the same signature
        // string.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        Scheduler scheduler = AndroidSchedulers.mainThread();
        instance.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        return scheduler;
    }

    // Instrumented call: binds without measuring when the SDK is disabled.
    public static Unbinder bindViews(Dialog dialog) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        // Same pattern as mainThreadScheduler: bind directly when off, timed bind when on; both
        // paths return ButterKnife's Unbinder.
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
