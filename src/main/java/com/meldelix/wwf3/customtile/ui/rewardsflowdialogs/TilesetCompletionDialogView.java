/*
 * Dialog that celebrates a completed tileset and lets the user equip it or close. onCreate binds
 * the views and picks the title and subtitle from the rarity in the presenter data. loadTileAsset
 * then runs one of two reveal sequences. For RARE, it plays a Lottie reveal whose image layers are
 * swapped for dooberBitmap, which loadRareDoober fills. For every other rarity, it runs a grey
 * pulse, then the doober image, sparkles and a tile pulse. Both the equip and close buttons end
 * through onBackPressed. Timers and image loads run on W2Schedulers.executorScheduler, and most
 * view work is sent back to the main thread.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieImageAsset;
import com.meldelix.words.R;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.animations.W2AnimationUtils.SimpleAnimationListener;
import com.meldelix.words2.common.animations.W2AnimationUtils.SimpleAnimatorListener;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.customtile.domain.TilesetRarity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class TilesetCompletionDialogView extends BaseDialogView<TilesetCompletionDialogPresenter, TilesetCompletionDialogPresenterData, Void> {
    /**
     * Tag used only by logDooberUnavailable.
     */
    private static String TAG = TilesetCompletionDialogView.class.getSimpleName();

    @BindView(R.id.customtile_completion_dialog_header)
    TextView mTitle;

    @BindView(R.id.customtile_completion_dialog_subheader)
    TextView mSubTitle;

    @BindView(R.id.customtile_completion_dialog_tile)
    ImageView mTileImageView;

    /**
     * mSparklesAnimation plays only after the grey reveal in the non-rare path.
     * mSparklesAnimation2 is the ending sparkle that playEndingSparkles starts in both paths.
     */
    @BindView(R.id.customtile_completion_dialog_common_sparkles_animation)
    LottieAnimationView mSparklesAnimation;

    @BindView(R.id.customtile_completion_dialog_ending_sparkles_animation)
    LottieAnimationView mSparklesAnimation2;

    @BindView(R.id.customtile_completion_dialog_common_grey_reveal_animation)
    LottieAnimationView mGreyAnimation;

    @BindView(R.id.customtile_completion_dialog_rare_animation_reveal)
    LottieAnimationView mRareIntroAnimation;

    @BindView(R.id.customtile_completion_dialog_rare_animation_light_flash)
    LottieAnimationView mRareIntroAnimationLightFlash;

    @BindView(R.id.customtile_completion_dialog_equip_button)
    Button mEquipButton;

    @BindView(R.id.customtile_completion_dialog_button)
    Button mCloseButton;

    public static TilesetCompletionDialogView create(Activity activity, TilesetCompletionDialogPresenterData presenterData) {
        return new TilesetCompletionDialogView(activity, presenterData);
    }

    /**
     * Set in onCreate and read by loadTileAsset and pulseTileImage, so those need onCreate to have
     * run first.
     */
    TilesetRarity rarity;
    /**
     * Written by loadRareDoober and read by scaleDooberBitmap whenever the rare Lottie drawable
     * asks for an image.
     */
    private Bitmap dooberBitmap;

    public TilesetCompletionDialogView(Activity activity, TilesetCompletionDialogPresenterData presenterData) {
        super(activity, presenterData);
    }

    @OnClick(R.id.customtile_completion_dialog_button)
    void onCloseClicked() {
        onBackPressed();
    }

    /**
     * Passes this dialog's tileset id to the presenter, then closes through the same back-press
     * path as the close button.
     */
    @OnClick(R.id.customtile_completion_dialog_equip_button)
    void onEquipClicked() {
        mPresenter.setActiveTileset(presenterData.tilesetId());
        this.onBackPressed();
    }

    @Override
    public void buildObjectGraph() {
        // The module wraps this view and its presenter data, and inject fills this view's injected
        // fields.
        TilesetCompletionDialogDxComponent activityComponent = W3ComponentProvider.get().newTilesetCompletionDialogDxComponent(new TilesetCompletionDialogDxModule(this, presenterData));
        activityComponent.inject(this);
    }

    @Override
    public void setWindowAttributes() {
        super.setWindowAttributes();

        // Dims the backdrop to 90%. Back still cancels, but a touch outside does not, so the user
        // leaves through the buttons or back.
        getWindow().setDimAmount(0.9f);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.customtile_completion_dialog);

        ButterKnife.bind(this);

        // Grab all the text we need
        rarity = TilesetRarity.fromId(presenterData.rarity());
        String tilesetName = presenterData.name();

        int subtitleStringRes;
        // Only RARE gets the rare subtitle; any other rarity, DEFAULT included, uses the common
        // one.
        switch (rarity) {
            case RARE:
                subtitleStringRes = R.string.customtile_completion_dialog_subtitle_rare;
                break;
            default:
                subtitleStringRes = R.string.customtile_completion_dialog_subtitle_common;
                break;
        }

        mSubTitle.setText(subtitleStringRes);
        // The title is a format string that takes the tileset name as its argument.
        String titleString = getContext().getResources().getString(R.string.customtile_completion_dialog_title, tilesetName);
        mTitle.setText(titleString);
    }

    public TilesetCompletionDialogPresenterData getPresenterData() {
        return presenterData;
    }

    /**
     * The view is hidden first so the 400 ms fade starts from nothing, after startDelay
     * milliseconds.
     */
    private void fadeIn(View view, int startDelay) {
        view.setVisibility(View.INVISIBLE);
        W2AnimationUtils.fadeInView(getContext(), view, 400, startDelay);
    }

    /**
     * The Long is the unused timer tick, which lets this method act as a timer subscriber.
     */
    private void startGreyAnimation(Animation animation, Long l) {
        mGreyAnimation.setVisibility(View.VISIBLE);
        mGreyAnimation.startAnimation(animation);
    }

    /**
     * Installs a delegate so each image the Lottie composition requests is replaced by the scaled
     * doober bitmap. It then emits a single null so the chain in showTileBitmap can go on to load
     * the composition.
     */
    private Observable bindImageAssetDelegate(LottieDrawable drawable) {
        drawable.setImageAssetDelegate((asset -> scaleDooberBitmap(asset)));
        return Observable.just(null);
    }

    /**
     * Sets the tile image, then subscribes to the deferred observable. This binds the asset
     * delegate on the executor and loads the reveal composition on the main thread.
     */
    private void showTileBitmap(Observable observable, LottieDrawable drawable, Bitmap bitmap) {
        mTileImageView.setImageBitmap(bitmap);
        observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(W2Schedulers.executorScheduler())
            .subscribe((v) -> {
                loadRareRevealComposition(drawable, (Void) v);
            });
    }

    private void loadRareRevealComposition(LottieDrawable drawable, Void v) {
        // For now, ignore the param
        LottieComposition.Factory.fromAssetFileName(
            getContext(),
            "lottie_words3/custom_tiles_rare_completion_reveal.json",
            (lottieComposition) -> playRareReveal(drawable, lottieComposition));
    }

    private void playRareReveal(LottieDrawable drawable, LottieComposition lottieComposition) {
        // The drawable already has its images folder and asset delegate, so setting the
        // composition makes its image layers draw the doober.
        drawable.setComposition(lottieComposition);
        mRareIntroAnimation.setImageDrawable(drawable);
        mRareIntroAnimation.setVisibility(View.VISIBLE);
        drawable.playAnimation();

        // Timer that triggers around when the tile is revealed
        // and then triggers a "ping" animation on the tile
        Observable.timer(3200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(W2Schedulers.executorScheduler())
            .subscribe(this::showTileImage);

        // Also trigger the light flash at the same time as well
        Observable.timer(3200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(W2Schedulers.executorScheduler())
            .subscribe(this::playLightFlash);

        // After it's done playing, fade in the texts and cta buttons
        drawable.addAnimatorListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);

                fadeIn(mTitle, 0);
                fadeIn(mSubTitle, 0);
                fadeIn(mCloseButton, 0);
                fadeIn(mEquipButton, 0);
            }
        });
    }

    private void playGreyAnimation() {
        mGreyAnimation.playAnimation();
    }

    final void pulseTileImage() {
        // Pulses from the layout width to 1.5x and back, 100 ms each way. For example, 200 px
        // grows to 300 px, then returns to 200 px.
        int targetWidth = mTileImageView.getLayoutParams().width;
        mTileImageView.setVisibility(View.VISIBLE);

        int pulseWidth = (int) (targetWidth * 1.5);
        Animation animation = new ResizeAnimation(mTileImageView, targetWidth, pulseWidth);
        animation.setDuration(100);
        Animation animation1 = new ResizeAnimation(mTileImageView, pulseWidth, targetWidth);
        animation1.setDuration(100);
        mTileImageView.startAnimation(animation);
        animation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mTileImageView.startAnimation(animation1);
                // Only RARE starts the ending sparkles here, 100 ms after the shrink begins, which
                // is when it ends. The non-rare path starts them from its own sparkle timer.
                if (rarity == TilesetRarity.RARE) {
                    Observable.timer(animation1.getDuration(), TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(W2Schedulers.executorScheduler())
                        .subscribe(TilesetCompletionDialogView.this::playEndingSparkles);
                }
            }
        });
    }

    private void playEndingSparkles(Long l) {
        mSparklesAnimation2.setVisibility(View.VISIBLE);
        mSparklesAnimation2.playAnimation();
    }

    private void playLightFlash(Long aLong) {
        mRareIntroAnimationLightFlash.setVisibility(View.VISIBLE);
        mRareIntroAnimationLightFlash.playAnimation();
    }

    private void showTileImage(Long aLong) {
        mTileImageView.setVisibility(View.VISIBLE);
        pulseTileImage();
    }

    private Bitmap scaleDooberBitmap(LottieImageAsset asset) {
        // If the doober has not arrived yet, a blank 1x1 ARGB_8888 bitmap fills the image layer.
        if (dooberBitmap == null) {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }

        // Scaled to the asset's declared size, with filtering off.
        return Bitmap.createScaledBitmap(dooberBitmap, asset.getWidth(), asset.getHeight(), false);
    }

    /**
     * The observable supplies the tile bitmap, and the rarity chosen in onCreate picks the reveal
     * sequence.
     */
    public void loadTileAsset(Observable<Bitmap> observable) {
        switch (rarity) {
            case RARE:
                LottieDrawable drawable = new LottieDrawable();
                // Lottie looks up the composition's image assets in this folder, though the
                // delegate bound later replaces them.
                drawable.setImagesAssetsFolder("lottie_words3/tileset_rare_completion_dialog");

                // Deferred so the asset delegate is only bound when showTileBitmap subscribes,
                // after the tile bitmap has arrived.
                Observable observable1 = Observable.defer(() -> {
                    return bindImageAssetDelegate(drawable);
                });

                observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe((bitmap) -> {
                        showTileBitmap(observable1, drawable, bitmap);
                    }, (throwable) -> logDooberUnavailable(throwable));

                break;
            default:
                // Fade in the header
                fadeIn(mTitle, 400);
                fadeIn(mSubTitle, 400);

                // Also hide the tile that will be revealed later
                mTileImageView.setVisibility(View.INVISIBLE);
                mGreyAnimation.setVisibility(View.INVISIBLE);

                // Pulse the view to play the intro
                // Save the params
                final int origWidth = mGreyAnimation.getLayoutParams().width;

                // Initially size to 2
                ViewGroup.LayoutParams layoutParams = mGreyAnimation.getLayoutParams();
                // Shrinks the grey view to 2x2 so the reveal grows from almost nothing.
                layoutParams.width = 2;
                layoutParams.height = 2;

                // Re-read the layout params for the starting width
                ViewGroup.LayoutParams layoutParams2 = mGreyAnimation.getLayoutParams();

                int pulseWidth = (int) (origWidth * 1.5);
                Animation animation = new ResizeAnimation(mGreyAnimation, layoutParams2.width, pulseWidth);
                animation.setDuration(300);
                Animation animation1 = new ResizeAnimation(mGreyAnimation, pulseWidth, origWidth);
                animation1.setDuration(100);
                // Chains the shrink to start when the growth ends.
                animation.setAnimationListener(new SimpleAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animationParent) {
                        mGreyAnimation.startAnimation(animation1);
                    }
                });
                animation1.setAnimationListener(new SimpleAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The doober load only starts once the grey pulse has settled. There is no
                        // observeOn, so onDooberLoaded runs on the executor thread, which is why
                        // it posts its view work with runOnUiThread.
                        observable
                            .subscribeOn(W2Schedulers.executorScheduler())
                            .subscribe(this::onDooberLoaded, (throwable) -> logDooberUnavailable(throwable));

                        // Show the buttons so the user can at least close out the dialog
                        fadeIn(mCloseButton, 0);
                        fadeIn(mEquipButton, 0);
                    }

                    /**
                     * Show the loaded doober and play the animations that reveal it
                     */
                    private void onDooberLoaded(Bitmap bitmap) {
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }

                        // The bitmap is applied on the UI thread because this callback runs on the
                        // executor.
                        activity.runOnUiThread(() -> applyTileBitmap(bitmap));

                        TilesetCompletionDialogView view = TilesetCompletionDialogView.this;

                        // Trigger the grey animation, then the sparkles
                        activity = view.getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(view::playGreyAnimation);

                            // When the grey Lottie finishes, the sparkles play and the tile
                            // pulses. The ending sparkles start at half the sparkle duration; a
                            // 2000 ms sparkle starts them at 1000 ms.
                            view.mGreyAnimation.addAnimatorListener(new SimpleAnimatorListener() {
                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    super.onAnimationEnd(animator);

                                    view.mSparklesAnimation.setVisibility(View.VISIBLE);
                                    view.mSparklesAnimation.playAnimation();

                                    // Play the ending sparkles halfway through the sparkles animation
                                    Observable.timer(view.mSparklesAnimation.getDuration() / 2, TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(W2Schedulers.executorScheduler())
                                        .subscribe(view::playEndingSparkles);

                                    // Rarity is not RARE in this branch, so pulseTileImage starts
                                    // no second ending sparkle.
                                    view.pulseTileImage();
                                }
                            });
                        }
                    }

                    /**
                     * Update the View to show the doober
                     */
                    private void applyTileBitmap(Bitmap bitmap) {
                        mTileImageView.setImageBitmap(bitmap);
                        mTileImageView.setVisibility(View.VISIBLE);
                    }
                });

                // Start the grey reveal after a short delay
                Observable.timer(800, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(v -> startGreyAnimation(animation, v));
                break;
        }
    }

    public void loadRareDoober(Observable<Bitmap> observable) {
        // Cleared first, so a bitmap from an earlier load is never reused while the new one is
        // pending.
        dooberBitmap = null;

        // The result is stored on the executor thread. On error, dooberBitmap stays null and the
        // rare reveal uses the 1x1 placeholder.
        observable
            .subscribeOn(W2Schedulers.executorScheduler())
            .subscribe(
                (bitmap) -> setDooberBitmap(bitmap),
                (throwable) -> logDooberUnavailable(throwable));
    }

    private void setDooberBitmap(Bitmap bitmap) {
        dooberBitmap = bitmap;
    }

    /**
     * Logs only the throwable's message, not its stack trace.
     */
    private static void logDooberUnavailable(Throwable throwable) {
        Log.w(TAG, "doober was not available: " + throwable.getMessage());
    }
}
