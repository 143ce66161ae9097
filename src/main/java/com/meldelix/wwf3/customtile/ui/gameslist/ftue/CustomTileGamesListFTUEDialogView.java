/*
 * Shows a first-run dialog on the games list that fades in its texts in a fixed order and plays a
 * Lottie animation whose image slots are filled with tile drawables. Dagger fills the presenter
 * through buildObjectGraph, and onCreate binds the views before it schedules any animation,
 * because the fades and the animation touch the bound fields. The animation goes from
 * startAnimationAfterDelay, through an Rx timer, to loadComposition and then playComposition, all
 * sharing one LottieDrawable. The two static helpers wrap a main-thread scheduler lookup and view
 * binding with SafeDK timing.
 */
package com.meldelix.wwf3.customtile.ui.gameslist.ftue;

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

public class CustomTileGamesListFTUEDialogView extends BaseDialogView<CustomTileGamesListFTUEDialogPresenter, CustomTileGamesListFTUEDialogPresenterData, Void> {

  @BindView(R.id.customtile_gameslist_ftue_header)
  TextView mTitle;
  @BindView(R.id.customtile_gameslist_ftue_subheader)
  TextView mSubTitle;

  @BindView(R.id.customtile_gameslist_ftue_description)
  TextView mDescription;

  @BindView(R.id.customtile_gameslist_ftue_button)
  Button mCloseButton;

  @BindView(R.id.customtile_gameslist_ftue_animation)
  LottieAnimationView mAnimation;

  private static final int ANIMATION_DELAY_FONT_FADE = 400;

  public CustomTileGamesListFTUEDialogView(Activity activity, CustomTileGamesListFTUEDialogPresenterData customtileGamesListFTUEDialogData) {
    super(activity, customtileGamesListFTUEDialogData);
  }

  public static CustomTileGamesListFTUEDialogView create(Activity activity, CustomTileGamesListFTUEDialogPresenterData customtileGamesListFTUEDialogData) {
    return new CustomTileGamesListFTUEDialogView(activity, customtileGamesListFTUEDialogData);
  }

  @OnClick(R.id.customtile_gameslist_ftue_button)
  void onCloseClicked() {
    // The dialog is made cancelable in setWindowAttributes, so the back-press path closes it the
    // same way the hardware back key does.
    onBackPressed();
  }

  @Override
  public void buildObjectGraph() {
    // Builds a component around a module holding this view and presenterData, then injects the
    // presenter and lifecycle fields through the members injector.
    W3ComponentProvider.get().newCustomTileGamesListFTUEDxComponent(new CustomTileGamesListFTUEDxModule(this, presenterData)).inject(this);
  }

  @Override
  public void setWindowAttributes() {
    super.setWindowAttributes();
    // Dims the activity behind the dialog almost fully; back closes it, but a touch outside does
    // not.
    getWindow().setDimAmount(0.9f);
    setCancelable(true);
    setCanceledOnTouchOutside(false);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.customtile_gameslist_ftue);
    // bindWithSafeDk returns null only when its SDK flag is off, and in that case the views are
    // bound directly, so the fields are set on both paths.
    if (bindWithSafeDk(this) == null) {
      ButterKnife.bind(this);
    }


    // Staggered fade-in of the texts around the Lottie animation
    fadeInDelayed(mTitle, 400);
    // Title and subtitle start together at 400 ms, the animation at 800 ms, the description at
    // 1200 ms and the close button last at 1900 ms.
    fadeInDelayed(mSubTitle, 400);
    startAnimationAfterDelay(800);
    fadeInDelayed(mDescription, 1200);
    fadeInDelayed(mCloseButton, 1900);
  }

  private void fadeInDelayed(View v, int delay) {
    // Hides the view first so it stays hidden until its fade starts, rather than showing at full
    // opacity during the delay.
    v.setVisibility(View.INVISIBLE);
    W2AnimationUtils.fadeInView(getContext(), v, ANIMATION_DELAY_FONT_FADE, delay);
  }

  private Bitmap loadImageBitmap(LottieImageAsset asset) {
    int drawableRes;
    // Maps the animation's image slots to tile drawables, and any other file name gets the default
    // tile; for example "img_1.png" becomes the red tile, scaled to the slot's width and height.
    switch (asset.getFileName()) {
      case "img_0.png":
        drawableRes = R.drawable.tileset_polkadot_blue_tile;
        break;
      case "img_1.png":
        drawableRes = R.drawable.tileset_solid_fall_red_tile;
        break;
      case "img_2.png":
        drawableRes = R.drawable.tileset_solid_fall_yellow_tile;
        break;
      default:
        drawableRes = R.drawable.tileset_default_tile;
        break;
    }
    Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), drawableRes);
    // Scaling to the asset's size means the composition draws the tile at the size it expects;
    // passing false turns off bilinear filtering.
    return Bitmap.createScaledBitmap(bitmap, asset.getWidth(), asset.getHeight(), false);
  }

  private void startAnimationAfterDelay(long delay) {
    final LottieDrawable lotteDrawable = new LottieDrawable();
    lotteDrawable.enableMergePathsForKitKatAndAbove();
    // Each image the composition asks for is built by loadImageBitmap instead of being read from
    // the assets folder.
    lotteDrawable.setImageAssetDelegate(this::provideImageBitmap);
    // After the delay, the composition is loaded on the main thread; the empty error action drops
    // any timer error without crashing.
    Observable.timer(delay, TimeUnit.MILLISECONDS)
      .observeOn(safeDkMainThreadScheduler())
      .subscribeOn(W2Schedulers.executorScheduler())
      .subscribe(elapsed -> loadComposition(lotteDrawable, elapsed), Actions.empty());
  }

  private Bitmap provideImageBitmap(LottieImageAsset asset) {
    return loadImageBitmap(asset);
  }

  private void loadComposition(LottieDrawable lotteDrawable, Long delay) {
    // Loading is asynchronous, so playComposition runs only once the JSON has been parsed.
    LottieComposition.Factory.fromAssetFileName(getContext(), "lottie_words3/introTilesFtueLottie.json", (LottieComposition composition) -> playComposition(lotteDrawable, composition));
  }

  private void playComposition(LottieDrawable lotteDrawable, LottieComposition composition) {
    lotteDrawable.setComposition(composition);
    // The view becomes visible only once a composition is attached, so the animation never appears
    // empty.
    mAnimation.setImageDrawable(lotteDrawable);
    mAnimation.setVisibility(View.VISIBLE);
    lotteDrawable.playAnimation();
  }

  // SafeDK-measured main thread scheduler; unmeasured when the SDK is disabled
  public static Scheduler safeDkMainThreadScheduler() {
    Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
    // Both branches return the same main-thread scheduler; when the flag is on, the lookup is also
    // timed between startMeasure and stopMeasure.
    if (!DexBridge.isSDKEnabled("rx.android")) {
      return AndroidSchedulers.mainThread();
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
    Scheduler scheduler = AndroidSchedulers.mainThread();
    startTimeStats.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
    return scheduler;
  }

  // SafeDK-measured view binding; null when the SDK is disabled
  public static Unbinder bindWithSafeDk(Dialog dialog) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    // Returning null here is what tells onCreate to call ButterKnife.bind itself.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return null;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife", "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    Unbinder unbinder = ButterKnife.bind(dialog);
    startTimeStats.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    return unbinder;
  }

}
