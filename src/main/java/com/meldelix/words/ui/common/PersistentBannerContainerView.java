/*
 * Hosts an ad banner inside a slider that the user can dismiss with a tab. The static
 * shouldShowBanner gate checks the config switch, the ad-free status, and daily and weekly caps on
 * stored close events; it runs on the first show and again before every slide and resume. On the
 * first onParentShown the banner view is created and added hidden, and its first onLoaded callback
 * slides it in; later calls make the slider visible without animation and pause the banner.
 * Tapping the tab records a close, animates the slider away and sets bannerDismissed, which blocks
 * any later slide.
 */
package com.meldelix.words.ui.common;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.meldelix.sdk.mobileads.BannerAdFactory;
import com.meldelix.sdk.mobileads.BannerListener;
import com.meldelix.sdk.mobileads.BannerView;
import com.meldelix.toybox.ads.AdConfig;
import com.meldelix.toybox.ads.ui.ToyboxBannerView;
import com.meldelix.toybox.ads.meldelix.MeldelixAdConfig;
import com.meldelix.wfframework.AppContext;
import com.meldelix.wfframework.TextFormatter;
import com.meldelix.wfframework.analytics.AnalyticsTracker;
import com.meldelix.wfframework.store.StoreManager;
import com.meldelix.words.R;
import com.meldelix.words.WordsApplication;
import com.meldelix.words.core.WordsConfig;

/**
 * View for displaying a persistent banner on the gameboard that the user can slide away.
 */
public class PersistentBannerContainerView extends FrameLayout {
  private static final String TAG = "PersistentBannerContainerView";
  // History of the times the banner was closed.
  static CloseEventHistory closeEvents;

  private ViewGroup bannerContainer;
  /**
   * Set from the created BannerView in onParentShown and cleared by removeBanner; slide and resume
   * do nothing while it is null.
   */
  private ViewGroup bannerView;
  private View tabWrap;
  Button tabButton;
  RelativeLayout slider;
  View background;
  /**
   * True from banner creation until the first onLoaded, so the slide-in animation runs once even
   * if the ad loads again.
   */
  boolean pendingSlideIn;
  /**
   * True once a banner view has been created and added, which keeps a second one from being
   * created.
   */
  protected boolean bannerShown = false;
  /**
   * Set by the tab click and never cleared here; once true, slideBanner does nothing for this
   * view.
   */
  boolean bannerDismissed = false;
  /**
   * Separates the first onParentShown, which builds the banner, from later ones, which only show
   * and pause it.
   */
  private boolean parentShown = false;

  /**
   * Time in ms of the latest onDisplayed, -1 until then; the click handler subtracts it to report
   * how long the ad had been up.
   */
  long bannerShownTime = -1;

  /**
   * Returns true only when the feature flag is on, the user is not ad-free, and the closes counted
   * by getCountInDays(0) and getCountInDays(6) are each below their cap; a cap of zero or less
   * turns that cap off. For example, with a daily cap of 3, two closes today pass and a third
   * hides the banner. The close history is created lazily from private shared preferences and kept
   * in the static field.
   */
  public static boolean shouldShowBanner() {
    boolean shouldShow = WordsConfig.isPersistentBannerEnabled();
    if (shouldShow) {
      StoreManager.getInstance();
      // ad-free users get no banner
      shouldShow = !AppContext.getUserManager().isAdFree();
      if (shouldShow) {
        if (closeEvents == null) {
          SharedPreferences sharedPreferences = WordsApplication.getInstance().getSharedPreferences("PersistentBannerContainerView", Context.MODE_PRIVATE);
          closeEvents = new CloseEventHistory(sharedPreferences, "CloseEvents");
        }
        int nClosesToday = closeEvents.getCountInDays(0);
        int nClosesMax = WordsConfig.getPersistentBannerMaxDailyCloses();
        if (nClosesMax <= 0 || nClosesToday < nClosesMax) {
          int nClosesLastWeek = closeEvents.getCountInDays(6);
          int nClosesWeekMax = WordsConfig.getPersistentBannerMaxWeeklyCloses();
          if (nClosesWeekMax <= 0 || nClosesLastWeek < nClosesWeekMax) {
            // under both the daily and the weekly close caps
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Each constructor inflates the layout and wires the tab through initViews, so the child views
   * exist before any other call.
   */
  public PersistentBannerContainerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews(context);
  }

  public PersistentBannerContainerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public PersistentBannerContainerView(Context context) {
    super(context);
    initViews(context);
  }

  /**
   * The first call must get the hosting activity, because the banner is created from it; with null
   * no banner is made, and since parentShown is already set, later calls do not retry. If the gate
   * fails on the first call, any existing banner is removed and bannerShown is cleared.
   */
  public final void onParentShown(Activity parentContext) {
    if(parentShown) {
      Log.d(TAG, "onParentShown - already created");
      slideBanner(false);
    } else {
      Log.d(TAG, "onParentShown - first time");
      parentShown = true;

      if(shouldShowBanner())
      {
        AdConfig adConfig = TextFormatter.getAdConfig(getContext());
        // create it and add it to the view.
        slider.setVisibility(INVISIBLE);
        // The hidden slider plus this flag make the first onLoaded run the slide-in animation,
        // whose start callback shows the slider.
        pendingSlideIn = true;

        TextFormatter.getInstance().onPersistentBannerShown();

        if (!bannerShown) {
          // Clears any earlier view before a new one is added to bannerContainer.
          removeBanner();

          if(BannerAdFactory.isEnabled()) {
            String adFromInfo = ((MeldelixAdConfig) adConfig).getBannerSlot();
            BannerView mBannerView = null;
            if (parentContext != null) {
              mBannerView = BannerAdFactory.createBanner(parentContext, adFromInfo);
            }
            if (mBannerView != null)
            {
              // set a handler for the analytics events
              mBannerView.setBannerListener(new BannerListener() {

                @Override
                public void onDisplayed(final String eventName) {
                  // analytic - generate displayed banner event every single time it shows
                  AnalyticsTracker.getInstance().trackBannerEvent("displayedBanner", "gameboard", null, eventName);
                  // Each display resets the start time, so click timing counts from the most
                  // recent display.
                  bannerShownTime = System.currentTimeMillis();
                }

                @Override
                public void onLoaded() {
                  if (pendingSlideIn) {
                    // do a slide in as in a custom animation
                    slideBanner(true);
                    pendingSlideIn = false;
                  }
                }

                @Override
                public void onFailed(String eventName) {
                  AnalyticsTracker.getInstance().trackBannerEvent("failedBanner", "gameboard", null, eventName);
                }

                @Override
                public void onClicked(final String eventName) {
                  // Milliseconds since the latest display, e.g. displayed at 10,000 and clicked at
                  // 13,500 gives 3,500.
                  long delta = System.currentTimeMillis() - bannerShownTime;
                  // analytic - generate click banner event every single time it is clicked.
                  AnalyticsTracker.getInstance().trackBannerClick("clickedBanner", "gameboard", null, eventName, delta);
                }

                @Override
                public float getVolume() {
                  // Banner audio follows the app's sound setting: full volume when sound is on,
                  // muted otherwise.
                  return AppContext.getSettingsManager().getSoundSettings().isSoundEnabled() ? 1.0f : 0.0f;
                }
              });
              bannerView = mBannerView;
              // Reset to -1 for the new banner; onDisplayed sets the real time.
              bannerShownTime = -1;
              bannerContainer.addView(bannerView);

              bannerShown = true; // only set true once we know we created a banner view.
            }
          }
        }
      } else {
        if (bannerShown) {
          // no longer need the banner
          removeBanner();
        }
        bannerShown = false;
      }
    }
  }

  public final void onParentResumed() {
    resumeBanner();
  }

  /**
   * Pauses the current banner when it is an SDK BannerView; null or any other view is left alone.
   */
  private void pauseBanner() {
    if (bannerView instanceof ToyboxBannerView) {
      // toybox banners are left as they are
      ToyboxBannerView toyboxBanner = (ToyboxBannerView) bannerView;
    } else if (bannerView instanceof BannerView) {
      BannerView awesomeSdkBanner = (BannerView) bannerView;
      awesomeSdkBanner.pause();
    }
  }

  /**
   * With slideIn false the slider is shown at once, the banner paused and the background hidden,
   * with no animation. With slideIn true the slider moves down from one slider height above its
   * place over 500 ms, e.g. a 120 px slider starts at -120 and ends at 0, while on API 11+ the
   * background fades from opaque to clear; the banner is paused as soon as the animation starts.
   * Nothing happens once dismissed, without a banner, or when the gate fails.
   */
  @SuppressLint("NewApi")
  private void slideBanner(boolean slideIn) {
    if (PersistentBannerContainerView.shouldShowBanner() && bannerView != null && !bannerDismissed) {
      if(slideIn == false) {
        slider.setVisibility(VISIBLE);
        pauseBanner();
        background.setVisibility(View.INVISIBLE);
        return;
      }
      int animOffset = slider.getHeight();
      TranslateAnimation slideAnimation = new TranslateAnimation(0, 0, -animOffset, 0);
      int maxTime = 500;
      slideAnimation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
          slider.setVisibility(VISIBLE);
        }
        @Override
        public void onAnimationRepeat(Animation animation) {
          // nothing
        }
        @Override
        public void onAnimationEnd(Animation animation) {
          // Clearing the animation leaves the slider at its laid-out position, which is where the
          // slide-in ends.
          slider.clearAnimation();
          background.setVisibility(View.INVISIBLE);
        }
      });
      if(Build.VERSION.SDK_INT >= 11) {
        ObjectAnimator.ofFloat(background, "alpha", 1.0f, 0.0f).setDuration(maxTime).start();
      }
      slideAnimation.setDuration(maxTime);
      slider.startAnimation(slideAnimation);
      pauseBanner();
    }
  }

  /**
   * Resumes an SDK banner and shows the background; runs on parent resume and after the tab slides
   * the slider away, and does nothing when the gate fails or there is no banner.
   */
  final void resumeBanner() {
    if (PersistentBannerContainerView.shouldShowBanner() && bannerView != null) {
      if (bannerView instanceof ToyboxBannerView) {
        // toybox banners are left as they are
        ToyboxBannerView toyboxBanner = (ToyboxBannerView) bannerView;
      } else if (bannerView instanceof BannerView) {
        BannerView awesomeSdkBanner = (BannerView) bannerView;
        awesomeSdkBanner.resume();
      }
      background.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Logs the close count, adds the close to the history that the close caps count, disables the
   * tab so repeated taps do nothing, then slides the slider up by its height over 500 ms.
   */
  private final OnClickListener tabClickListener = new OnClickListener() {
    @Override
    public void onClick(View v) {
      // Read before addEvent, so the first dismissal reports 0. closeEvents is created in
      // shouldShowBanner, which must have run before a tap.
      int dismissCount = closeEvents.getTotalCount();
      WordsApplication.getInstance().getAnalytics().trackEvent("new_banner_position", "gameboard", "dismiss_banner", "dismissed", null, String.valueOf(dismissCount));
      closeEvents.addEvent();
      tabButton.setEnabled(false);
      final int animOffset = slider.getHeight();
      TranslateAnimation slideAnimation = new TranslateAnimation(0, 0, 0, -animOffset);
      slideAnimation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
          // nothing
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
          // nothing
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          slider.clearAnimation();
          // A TranslateAnimation moves only the drawing, so the slider's real position is shifted
          // up by the same height before it is hidden.
          slider.offsetTopAndBottom(-animOffset);
          slider.setVisibility(GONE);
          // resumeBanner shows the background only when the gate passes and a banner exists; the
          // next line shows it in every case.
          resumeBanner();
          background.setVisibility(View.VISIBLE);
        }
      });

      if(Build.VERSION.SDK_INT >= 11) {
        // On API 11+ the background becomes visible at once and fades in over the same 500 ms as
        // the slide.
        background.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(background, "alpha", 0.0f, 1.0f).setDuration(500).start();
      }
      // With fill-before off, the start transform is not applied before the animation begins; the
      // end listener sets the final position.
      slideAnimation.setFillEnabled(true);
      slideAnimation.setFillBefore(false);
      slideAnimation.setDuration(500);
      slider.startAnimation(slideAnimation);
      // Set at once rather than at animation end, so a slideBanner call during the animation is
      // already ignored.
      bannerDismissed = true;
    }
  };

  /**
   * Inflates the layout with this view as parent and caches its children; when the tab feature is
   * off the tab wrapper is hidden, so no dismiss tab is shown.
   */
  private void initViews(Context context) {
    LayoutInflater inflater = (LayoutInflater)context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.wwf_persistent_banner_container, this);
    background = findViewById(R.id.persistent_banner_background);
    slider = (RelativeLayout)findViewById(R.id.persistent_banner_slider);
    bannerContainer = (ViewGroup) findViewById(R.id.persistent_banner_container);
    tabWrap = (View) findViewById(R.id.button_tab_wrap);
    tabButton = (Button)findViewById(R.id.button_tab);
    tabButton.setOnClickListener(tabClickListener);
    if(WordsConfig.isPersistentBannerTabEnabled()==false) {
      tabWrap.setVisibility(GONE);
    }
  }

  /**
   * Detaches the banner only when bannerContainer is its parent, then drops the reference either
   * way, so a later creation starts from null.
   */
  private void removeBanner()
  {
    if (bannerView != null)
    {
      if (bannerView instanceof ToyboxBannerView) {
        ToyboxBannerView dialogBanner = (ToyboxBannerView) bannerView;
      }

      // remove the view from the parent
      if(bannerContainer != null && bannerView.getParent() == bannerContainer)
      {
        bannerContainer.removeView(bannerView);
      }
      bannerView = null;
    }
  }
}
