/*
 * Shows a completion dialog whose title texts, badge or center Lottie animation, particle
 * animation, mastery rewards panel, subtitle and button appear in a timed sequence. The presenter
 * fills the texts and badge URL through the setters and may call update to supply particle
 * settings. setAndPlayAnimations then loads up to two Lottie JSON readers. Once every requested
 * composition has loaded, or at once if none was given, scheduleEntranceAnimations adds up a
 * running delay and posts one delayed UI-thread task per element. Each element is hidden or set to
 * zero alpha first and revealed only when its task runs, and which steps run is fixed when
 * scheduling happens.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.JsonReader;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.R;

public class SoloSeriesLottieDialogView
  extends DialogMvpView<SoloSeriesLottieDialogPresenter, SoloSeriesLottieDialogViewData>
{
  /**
   * Tag returned by the badge loading listener's getLogTag.
   */
  private static final String logTag;
  @BindView(R.id.solo_progression_completed_dialog_button)
  TextView mButton;
  @BindView(R.id.animation_view_center)
  LottieAnimationView mCenterAnimationView;
  @BindView(R.id.solo_progression_completed_dialog_content)
  View mContentViewsContainer;
  @BindView(R.id.event_complete_container)
  View mEventCompleteContainer;
  @BindView(R.id.image_badge)
  ImageView mImageBadge;
  @BindView(R.id.solo_progression_main_content_container)
  LinearLayout mMainContentContainer;
  @BindView(R.id.mastery_rewards_info_view)
  W3SoloSeriesMasteryRewardsInfoView mMasteryRewardsInfoView;
  @BindView(R.id.animation_view_particle)
  LottieAnimationView mParticleAnimationView;
  @BindView(R.id.solo_progression_completed_dialog_posttitle)
  TextView mPostTitleView;
  @BindView(R.id.solo_progression_completed_dialog_pretitle)
  TextView mPreTitleView;
  @BindView(R.id.solo_progression_completed_dialog_subtitle)
  TextView mSubtitleView;
  @BindView(R.id.solo_progression_completed_dialog_title)
  TextView mTitleView;
  /**
   * Number of Lottie JSON readers passed to setAndPlayAnimations; compared with
   * loadedAnimationCount to tell when every composition is ready.
   */
  private int animationCount = 0;
  /**
   * Set by setBadgeImageUrl; a non-empty value drives loadBadge and also makes
   * scheduleEntranceAnimations reveal the badge instead of the center animation or rewards panel.
   */
  private String badgeUrl;
  /**
   * Stays null unless a center JSON reader was given; the scheduling code treats null as having no
   * center animation.
   */
  private LottieDrawable centerLottieDrawable;
  private Animation badgeBounceAnimation;
  private int loadedAnimationCount = 0;
  /**
   * Stays null unless a particle JSON reader was given, in which case no particle step is
   * scheduled.
   */
  private LottieDrawable particleLottieDrawable;
  private Animation textBounceAnimation;
  /**
   * Null until update is called; the particle delay and playParticles fall back to defaults while
   * it is null.
   */
  private SoloSeriesLottieDialogViewData viewData;
  
  /**
   * Assigns the log tag and writes a log line. When DexBridge reports the com.adjust SDK as
   * enabled, it wraps a call to measuredStaticInit in start and stop measurements.
   */
  static
  {
    logTag = "SoloSeriesLottieDialogView";
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/soloseries/ui/SoloSeriesLottieDialogView;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/soloseries/ui/SoloSeriesLottieDialogView;-><clinit>()V");
      measuredStaticInit();
      instance.stopMeasure("Lcom/meldelix/wwf3/soloseries/ui/SoloSeriesLottieDialogView;-><clinit>()V");
    }
  }
  
  SoloSeriesLottieDialogView(@NonNull SoloSeriesLottieDialogPresenter presenter, Activity activity)
  {
    super(presenter, activity, R.style.Theme_BaseDialog);
  }
  
  public boolean shouldBeFullScreen()
  {
    return false;
  }
  
  public void init()
  {
    super.init();
    // The layout must be set before binding, because binding looks up every annotated view in it;
    // the two bounce animations are loaded once here and reused by revealTitle and showBadge.
    setContentView(R.layout.solo_progress_event_completed_dialog);
    bindButterKnifeMeasured(this);
    textBounceAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.solo_series_dialog_text_bounce);
    badgeBounceAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.solo_series_dialog_badge_bounce);
  }
  
  public void loadBadge()
  {
    // Returns without touching any view when there is no presenter, since the image loader comes
    // from it.
    if (mPresenter == null) {
      return;
    }
    // The center view is hidden and a placeholder badge is shown until the bitmap arrives.
    mCenterAnimationView.setVisibility(View.GONE);
    mImageBadge.setImageResource(R.drawable.badge_null);
    // The URL is captured at call time for the request, while the callback checks against whatever
    // badgeUrl holds when the load completes.
    final String requestedUrl = badgeUrl;
    // With no URL only the placeholder remains and no load is started.
    if (!TextUtils.isEmpty(requestedUrl)) {
      mPresenter.getImageLoader().loadImageFromURL(requestedUrl, new W2ImageLoadingListener()
      {
        public String getLogTag()
        {
          return SoloSeriesLottieDialogView.logTag;
        }
        
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
        {
          // Compares the requested URL with the current field, which setBadgeImageUrl may have changed
          // during the load; the bitmap is applied only when validateImage passes.
          if (validateImage(imageUri, badgeUrl, loadedImage)) {
            mImageBadge.setImageBitmap(loadedImage);
          }
        }
      });
    }
  }
  
  public void prepareMasteryRewardsInfoView()
  {
    // Made visible at zero alpha so that scheduleEntranceAnimations sees it as visible and picks
    // the rewards fade-in, which raises alpha to 1; it therefore has to run before the entrance
    // animations are scheduled.
    mMasteryRewardsInfoView.setVisibility(View.VISIBLE);
    mMasteryRewardsInfoView.setAlpha(0.0F);
    mMasteryRewardsInfoView.setupView(mViewLifecycleRelay, W3SoloSeriesMasteryRewardsInfoView.InfoViewContext.SOLO_SERIES_DIALOG);
  }
  
  @OnClick({2131298058})
  void onButtonClicked()
  {
    mPresenter.onDialogClicked();
  }
  
  public void onBackPressed()
  {
    // The presenter is told first, then super.onBackPressed runs the default back handling.
    mPresenter.onDialogDismissed();
    super.onBackPressed();
  }
  
  public void hideContentViews()
  {
    mContentViewsContainer.setVisibility(View.GONE);
  }
  
  void setPreTitleText(String text)
  {
    mPreTitleView.setText(text);
  }
  
  void setTitleText(String text)
  {
    mTitleView.setText(text);
  }
  
  void setPostTitleText(String text)
  {
    mPostTitleView.setText(text);
  }
  
  void setBodyText(String text)
  {
    mSubtitleView.setText(text);
  }
  
  void setButtonText(String text)
  {
    mButton.setText(text);
  }
  
  void setBadgeImageUrl(String url)
  {
    badgeUrl = url;
  }
  
  public void fadeIn()
  {
    mEventCompleteContainer.animate().setDuration(300L).alpha(1.0F).start();
  }
  
  public void setAndPlayAnimations(JsonReader centerJsonReader, JsonReader particleJsonReader)
  {
    // Both readers are counted before either load starts. If the first composition finishes while
    // the second is still pending, loadedAnimationCount stays below animationCount and the
    // sequence waits.
    if (centerJsonReader != null) {
      animationCount += 1;
    }
    if (particleJsonReader != null) {
      animationCount += 1;
    }
    if (centerJsonReader != null)
    {
      centerLottieDrawable = new LottieDrawable();
      loadLottieComposition(centerJsonReader, mCenterAnimationView, centerLottieDrawable);
    }
    if (particleJsonReader != null)
    {
      particleLottieDrawable = new LottieDrawable();
      loadLottieComposition(particleJsonReader, mParticleAnimationView, particleLottieDrawable);
    }
    // With no readers no load callback will ever arrive, so the sequence starts here instead.
    if ((centerJsonReader == null) && (particleJsonReader == null)) {
      scheduleEntranceAnimations();
    }
  }
  
  private void loadLottieComposition(JsonReader jsonReader, final LottieAnimationView animationView, final LottieDrawable lottieDrawable)
  {
    if (jsonReader == null) {
      return;
    }
    // The listener hands the parsed composition to onCompositionLoaded together with the target
    // view and drawable.
    LottieComposition.Factory.fromJsonReader(jsonReader, composition -> onCompositionLoaded(lottieDrawable, animationView, composition));
  }
  
  // Starts the entrance animations once every requested composition has loaded
  private void onCompositionLoaded(LottieDrawable lottieDrawable, LottieAnimationView animationView, LottieComposition composition)
  {
    lottieDrawable.setComposition(composition);
    animationView.setImageDrawable(lottieDrawable);
    animationView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    loadedAnimationCount += 1;
    if (loadedAnimationCount >= animationCount) {
      scheduleEntranceAnimations();
    }
  }
  
  private void scheduleEntranceAnimations()
  {
    // Example: with a pre-title, a post-title, a badge URL, a particle animation and no particle
    // delay set, the steps fire at 50 ms (pre-title), 375 (title), 800 (post-title), 1075 (badge),
    // 1400 (particles), 1825 (subtitle) and 2450 (button). With no pre-title and nothing optional,
    // the title fires at 50, the subtitle at 475 and the button at 1100.
    long delay = 50L;
    if (!TextUtils.isEmpty(mPreTitleView.getText()))
    {
      schedulePreTitleFadeIn(50L);
      delay = 375L;
    }
    scheduleTitleReveal(delay);
    if (!TextUtils.isEmpty(mPostTitleView.getText()))
    {
      delay += 425L;
      schedulePostTitleFadeIn(delay);
    }
    // Badge, center animation and rewards panel are alternatives, and only the first that applies
    // is scheduled, 275 ms after the previous step.
    if (!TextUtils.isEmpty(badgeUrl))
    {
      delay += 275L;
      scheduleBadgeReveal(delay);
    }
    else if (centerLottieDrawable != null)
    {
      delay += 275L;
      scheduleCenterAnimation(delay);
    }
    else if (mMasteryRewardsInfoView.getVisibility() == View.VISIBLE)
    {
      delay += 275L;
      scheduleMasteryRewardsFadeIn(delay);
    }
    if (particleLottieDrawable != null)
    {
      // A missing viewData, or a negative particlesDelay such as the builder's default of -1,
      // gives 325 ms.
      delay += (viewData != null && viewData.particlesDelay() >= 0L) ? viewData.particlesDelay() : 325L;
      scheduleParticles(delay);
    }
    // The subtitle and button are always scheduled, 425 ms after the last chosen step and a
    // further 625 ms after that.
    long subtitleDelay = delay + 425L;
    scheduleSubtitleFadeIn(subtitleDelay);
    scheduleButtonFadeIn(subtitleDelay + 625L);
  }
  
  private void schedulePreTitleFadeIn(long delay)
  {
    // Zero alpha keeps the view in the layout but transparent until the fade starts; the other
    // fade-in steps use the same pattern.
    mPreTitleView.setVisibility(View.VISIBLE);
    mPreTitleView.setAlpha(0.0F);
    UIUtils.runOnUIThreadDelayed(new Runnable()
    {
      public void run()
      {
        fadeInPreTitle();
      }
    }, delay);
  }
  
  private void fadeInPreTitle()
  {
    mPreTitleView.animate().setDuration(300L).alpha(1.0F).start();
  }
  
  private void scheduleTitleReveal(long delay)
  {
    // INVISIBLE rather than GONE keeps the title's space in the layout, so other views do not
    // shift when it appears.
    mTitleView.setVisibility(View.INVISIBLE);
    UIUtils.runOnUIThreadDelayed(new Runnable()
    {
      public void run()
      {
        revealTitle();
      }
    }, delay);
  }
  
  private void revealTitle()
  {
    mTitleView.setVisibility(View.VISIBLE);
    // Attaches the bounce animation loaded in init; that same Animation instance is reused on each
    // reveal.
    mTitleView.setAnimation(textBounceAnimation);
    mTitleView.animate();
  }
  
  private void schedulePostTitleFadeIn(long delay)
  {
    mPostTitleView.setVisibility(View.VISIBLE);
    mPostTitleView.setAlpha(0.0F);
    UIUtils.runOnUIThreadDelayed(new Runnable()
    {
      public void run()
      {
        fadeInPostTitle();
      }
    }, delay);
  }
  
  private void fadeInPostTitle()
  {
    mPostTitleView.animate().setDuration(300L).alpha(1.0F).start();
  }
  
  private void scheduleCenterAnimation(long delay)
  {
    if (centerLottieDrawable == null) {
      return;
    }
    mCenterAnimationView.setVisibility(View.INVISIBLE);
    UIUtils.runOnUIThreadDelayed(new Runnable()
    {
      public void run()
      {
        playCenterAnimation();
      }
    }, delay);
  }
  
  private void playCenterAnimation()
  {
    mCenterAnimationView.setVisibility(View.VISIBLE);
    centerLottieDrawable.playAnimation();
  }
  
  private void scheduleMasteryRewardsFadeIn(long delay)
  {
    UIUtils.runOnUIThreadDelayed(new Runnable()
    {
      public void run()
      {
        fadeInMasteryRewards();
      }
    }, delay);
  }
  
  private void fadeInMasteryRewards()
  {
    mMasteryRewardsInfoView.animate().setDuration(300L).alpha(1.0F).start();
  }
  
  private void scheduleParticles(long delay)
  {
    if (particleLottieDrawable == null) {
      return;
    }
    mParticleAnimationView.setVisibility(View.INVISIBLE);
    UIUtils.runOnUIThreadDelayed(new Runnable()
    {
      public void run()
      {
        playParticles();
      }
    }, delay);
  }
  
  private void playParticles()
  {
    if (viewData != null)
    {
      // Looping and center alignment are applied only when update has supplied view data.
      particleLottieDrawable.loop(viewData.loopParticles());
      if (viewData.particlesMatchCenter()) {
        alignParticlesToCenter();
      }
    }
    mParticleAnimationView.setVisibility(View.VISIBLE);
    particleLottieDrawable.playAnimation();
  }
  
  private void alignParticlesToCenter()
  {
    // This runs when the particles start, after layout, so the center view's top, width and height
    // are measured values. The cast needs the particle view's layout params to be
    // MarginLayoutParams.
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)mParticleAnimationView.getLayoutParams();
    layoutParams.topMargin = mCenterAnimationView.getTop();
    layoutParams.width = mCenterAnimationView.getWidth();
    layoutParams.height = mCenterAnimationView.getHeight();
    mParticleAnimationView.setLayoutParams(layoutParams);
    mParticleAnimationView.setImageDrawable(particleLottieDrawable);
  }
  
  private void scheduleBadgeReveal(long delay)
  {
    // Hidden but still laid out until the delayed bounce reveal, while loadBadge may still be
    // filling in the bitmap.
    mImageBadge.setVisibility(View.INVISIBLE);
    UIUtils.runOnUIThreadDelayed(new Runnable()
    {
      public void run()
      {
        showBadge();
      }
    }, delay);
  }
  
  private void showBadge()
  {
    mImageBadge.setVisibility(View.VISIBLE);
    mImageBadge.setAnimation(badgeBounceAnimation);
    mImageBadge.animate();
  }
  
  private void scheduleSubtitleFadeIn(long delay)
  {
    mSubtitleView.setVisibility(View.VISIBLE);
    mSubtitleView.setAlpha(0.0F);
    UIUtils.runOnUIThreadDelayed(new Runnable()
    {
      public void run()
      {
        fadeInSubtitle();
      }
    }, delay);
  }
  
  private void fadeInSubtitle()
  {
    mSubtitleView.animate().setDuration(300L).alpha(1.0F).start();
  }
  
  private void scheduleButtonFadeIn(long delay)
  {
    mButton.setVisibility(View.VISIBLE);
    mButton.setAlpha(0.0F);
    UIUtils.runOnUIThreadDelayed(new Runnable()
    {
      public void run()
      {
        fadeInButton();
      }
    }, delay);
  }
  
  private void fadeInButton()
  {
    mButton.animate().setDuration(300L).alpha(1.0F).start();
  }
  
  public void update(@NonNull SoloSeriesLottieDialogViewData data)
  {
    // Only stored; it is read when the particle delay is computed and when the particles play, so
    // it must be set before those run.
    viewData = data;
  }
  
  // Binds the views, measuring the call only when the SDK is enabled
  public static Unbinder bindButterKnifeMeasured(Dialog dialog)
  {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return ButterKnife.bind(dialog);
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    Unbinder unbinder = ButterKnife.bind(dialog);
    instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    return unbinder;
  }
  
  static void measuredStaticInit() {}
}
