/*
 * Decides what the profile screen's RecyclerView shows, and loads the user's stats that fill it.
 * refreshRecyclerView picks one of three lists: the network-required section when offline, a
 * full-screen loading presenter while no stats have loaded, or the full profile from
 * buildRecyclerPresenters. onEnterFragment and onConnected call loadUser. loadUser asks the user
 * stats manager for stats unless a fetch is already running or the last result is still within
 * cacheDurationMillis. A successful result updates both stat sections and refreshes the list.
 * fetchInProgress and lastFetchTime are the state shared between these calls and the asynchronous
 * callback.
 */
package com.meldelix.wwf3.myprofile.ui;

import android.app.Activity;
import android.os.SystemClock;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;
import com.meldelix.words2.ui.main.myprofile.sections.BasicStatsSection;
import com.meldelix.words2.ui.main.myprofile.sections.CompetitiveStatsSection;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.achievements.ui.ProfileAchievementsMapPresenter;
import com.meldelix.wwf3.common.recyclerview.W3SpacerFactory;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Named;

/**
 * Presenter for YourInfoFragment.
 */

@AutoFactory
public class YourInfoViewPresenter extends BaseFragmentPresenter<YourInfoFragment> implements Words2ConnectivityManager.ConnectionChangedListener {

  /**
   * With a value of 0, the age check in loadUser always passes, because elapsedRealtime never goes
   * below an earlier reading; so every call that gets past fetchInProgress fetches again.
   */
  private static long cacheDurationMillis = 0L;

  /**
   * Delay before the single retry after a failed fetch; at 0 the retry is posted with no delay.
   */
  private static long retryDelayMillis = 0L;

  // The durations are only set when the instrumented SDK is enabled; otherwise they stay 0.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/myprofile/ui/YourInfoViewPresenter;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/myprofile/ui/YourInfoViewPresenter;-><clinit>()V");
      initDurations();
      startTimeStats.stopMeasure("Lcom/meldelix/wwf3/myprofile/ui/YourInfoViewPresenter;-><clinit>()V");
    }
  }

  /**
   * Sets one hour (3,600,000 ms) of stats caching and a one-second (1,000 ms) retry delay.
   */
  static void initDurations() {
    cacheDurationMillis = TimeUnit.HOURS.toMillis(1L);
    retryDelayMillis = TimeUnit.SECONDS.toMillis(1L);
  }

  private final ExceptionLogger exceptionLogger;

  private Words2UserCenter userCenter;

  private final AchievementsEOSConfig achievementsEOSConfig;

  private Words2ConnectivityManager connectivityManager;

  /**
   * elapsedRealtime of the last successful fetch. A value of 0 means nothing has loaded yet, which
   * makes refreshRecyclerView show the loading presenter.
   */
  private long lastFetchTime;

  private Section networkRequiredSection;

  private W3MyProfileHeaderPresenter profileHeaderPresenter;

  private BasicStatsSection basicStatsSection;

  private CompetitiveStatsSection competitiveStatsSection;

  private EventBus eventBus;

  /**
   * Stops fetches from overlapping. loadUser sets it with compareAndSet; onError, onComplete and
   * the fresh-cache branch each clear it.
   */
  private AtomicBoolean fetchInProgress = new AtomicBoolean(false);

  private W3SpacerFactory spacerFactory;

  private int spanSize;

  private TopStreaksSection topStreaksSection;

  private final ProfileAchievementsMapPresenter achievementsMapPresenter;

  private final CustomTileManager customTileManager;

  YourInfoViewPresenter(YourInfoFragment view,
                        @Provided W3MyProfileHeaderPresenter profileHeaderPresenter,
                        @Provided BasicStatsSection basicStatsSection,
                        @Provided CompetitiveStatsSection competitiveStatsSection,
                        @Provided Words2UserCenter userCenter,
                        @Provided EventBus eventBus,
                        @Provided Words2ConnectivityManager connectivityManager,
                        @Named("span_size")@Provided int spanSize,
                        @Named("network_required_section")@Provided Section networkRequiredSection,
                        @Provided W3SpacerFactory spacerFactory,
                        @Provided TopStreaksSection topStreaksSection,
                        @Provided ProfileAchievementsMapPresenter profileAchievementsMapPresenter,
                        @Provided AchievementsEOSConfig achievementsEOSConfig,
                        @Provided ExceptionLogger exceptionLogger,
                        @Provided CustomTileManager customTileManager) {
    super(view);
    this.userCenter = userCenter;
    this.spanSize = spanSize;
    this.spacerFactory = spacerFactory;
    this.connectivityManager = connectivityManager;
    this.networkRequiredSection = networkRequiredSection;
    this.achievementsMapPresenter = profileAchievementsMapPresenter;
    this.customTileManager = customTileManager;
    // The achievements map and the header both receive the same span size that is later passed to
    // the spacers and the loading presenter.
    this.achievementsMapPresenter.setSpanSize(this.spanSize);
    this.achievementsEOSConfig = achievementsEOSConfig;
    this.exceptionLogger = exceptionLogger;

    // The offline presenters are given to the view here, before any list is built.
    view.setOfflineViewPresenters(this.networkRequiredSection.getPresenters());

    this.basicStatsSection = basicStatsSection;
    this.competitiveStatsSection = competitiveStatsSection;
    this.profileHeaderPresenter = profileHeaderPresenter;
    this.profileHeaderPresenter.setSpanSize(spanSize);
    this.eventBus = eventBus;
    // Removed again in onDestroy. Both connectivity callbacks rebuild the list, and a connection
    // before any stats loaded also fetches them.
    this.connectivityManager.addConnectivityListener(this, false);
    this.topStreaksSection = topStreaksSection;
  }

  /**
   * Builds the online list in this order: an optional top spacer, the header, then achievements
   * and top streaks, each after a spacer. One spacer follows if either block was added, then basic
   * stats, a spacer, and competitive stats. Example: with no inventory, achievements on and no
   * streaks, the list is header, spacer, map, spacer, basic stats, spacer, competitive stats.
   */
  private List<RecyclerViewPresenter> buildRecyclerPresenters() {
    List<RecyclerViewPresenter> presenters = new ArrayList<>();

    if (this.customTileManager.shouldShowInventoryInProfile()) {
      presenters.add(spacerFactory.create(SpacerPosition.TOP, spanSize));
    }
    // Profile Header
    presenters.add(profileHeaderPresenter);

    // Tracks whether an optional block was added. Only then does a spacer sit before basic stats;
    // otherwise the header is followed directly by basic stats.
    boolean blocksDrawn = false;

    // Achievements
    if (achievementsEOSConfig.isUiEnabled()) {
      presenters.add(spacerFactory.create(SpacerPosition.BETWEEN, spanSize));
      presenters.add(achievementsMapPresenter);
      blocksDrawn = true;
    }

    // An empty streak list skips both the block and its leading spacer.
    if (!ListUtils.isEmpty(topStreaksSection.getPresenters())) {
      presenters.add(spacerFactory.create(SpacerPosition.BETWEEN, spanSize));
      presenters.addAll(topStreaksSection.getPresenters());
      blocksDrawn = true;
    }

    if (blocksDrawn) {
      presenters.add(spacerFactory.create(SpacerPosition.BETWEEN, spanSize));
    }

    // Basic Stats
    presenters.addAll(basicStatsSection.getPresenters());

    presenters.add(spacerFactory.create(SpacerPosition.BETWEEN, spanSize));

    // Competitive Stats
    presenters.addAll(competitiveStatsSection.getPresenters());


    return presenters;
  }

  @Override
  public void onEnterFragment() {
    super.onEnterFragment();

    // Refreshing first gives the view the offline or loading state right away; the stats arrive
    // later through the callback.
    refreshRecyclerView();

    // A missing user is logged, and nothing is fetched, so lastFetchTime keeps its old value.
    try {
      loadUser(userCenter.getUser(), false);
    } catch (UserNotFoundException e) {
      exceptionLogger.caughtException(e);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    connectivityManager.removeConnectivityListener(this);
  }

  // Connectivity Listener

  @Override
  public void onConnected() {
    refreshRecyclerView();
    if (lastFetchTime <= 0) {
      try {
        loadUser(userCenter.getUser(), false);
      } catch (UserNotFoundException e) {
        exceptionLogger.caughtException(e);
      }
    }
  }

  @Override
  public void onDisconnected() {
    refreshRecyclerView();
  }

  /**
   * Fetches big data stats for the user from the user stats manager.
   */
  private void loadUser(final User user, final boolean isRetry) {
    // A retry passes the same user, so the basic stats section gets it only on the first attempt.
    if (!isRetry) {
      basicStatsSection.setUser(user);
    }

    // Only one caller can flip the flag from false to true; a call made while a fetch is running
    // does nothing further.
    if (fetchInProgress.compareAndSet(false, true)) {
      // Example with the one-hour cache: after a fetch at 10,000 ms, a call at 3,000,000 ms sees
      // 2,990,000 < 3,600,000 and skips. A call at 3,610,000 ms fetches again.
      if (lastFetchTime <= 0 || (SystemClock.elapsedRealtime() - lastFetchTime) >= cacheDurationMillis) {
        Words2Application.getInstance().getUserStatsManager().fetchBigDataStats(user.getUserId(), new AppModelCallback<UserStats>() {
          @Override
          public void onError(AppModelErrorCode errorCode, String message) {
            // Cleared first, so that the retry's own compareAndSet in loadUser can succeed.
            fetchInProgress.set(false);

            Activity activity = getActivity();
            boolean connected = Words2Application.getInstance().getConnectivityManager().isConnected();

            // Retries at most once: only while connected and attached to an activity that is not
            // finishing. The retry runs with isRetry true, so it cannot schedule another retry.
            if (connected && mFragmentView != null && activity != null && !activity.isFinishing() && !isRetry) {
              UIUtils.runOnUIThreadDelayed(() -> this.retry(user), retryDelayMillis);
            }
          }

          private void retry(User user) {
            loadUser(user, true);
          }

          @Override
          public void onComplete(UserStats userStats) {
            fetchInProgress.set(false);

            Activity activity = getActivity();

            // Stats are applied only while the view and activity are alive. A null result or a
            // detached view leaves lastFetchTime as it was, so the next onEnterFragment fetches
            // again.
            if (mFragmentView != null && activity != null && !activity.isFinishing()) {
              if (userStats != null) {
                lastFetchTime = SystemClock.elapsedRealtime();
                applyBigDataStats(userStats);
              }
            }
          }
        },true);
      } else {
        // The cache is still fresh, so the flag is released without a network call.
        fetchInProgress.set(false);
      }
    }
  }

  private void applyBigDataStats(UserStats userStats) {
    basicStatsSection.updateBigDataUserStats(userStats);
    competitiveStatsSection.updateBigDataUserStats(userStats);
    refreshRecyclerView();
  }

  /**
   * Builds a new presenter list on every call and hands it to the view. Being offline takes
   * priority over both the loading and the loaded states.
   */
  private void refreshRecyclerView() {
    List<RecyclerViewPresenter> presenters = new ArrayList<>();
    if (!connectivityManager.isConnected()) {
      presenters.addAll(networkRequiredSection.getPresenters());
    } else if (lastFetchTime <= 0) {
      FullScreenLoadingPresenter presenter = new FullScreenLoadingPresenter();
      presenter.setSpanSize(spanSize);
      presenters.add(presenter);
    } else {
      presenters.addAll(buildRecyclerPresenters());
    }
    mFragmentView.setRecyclerViewPresenters(presenters);
  }
}
