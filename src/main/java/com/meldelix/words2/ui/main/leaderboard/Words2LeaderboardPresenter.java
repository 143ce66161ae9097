/*
 * Runs the leaderboard screen. It fetches entries for the selected leaderboard (a locale plus the
 * total or average type) through GetLeaderboardUseCase, then shows one of three things: a row
 * list, a null state or an offline state. After a successful load it records the current user's
 * rank and score, which feed the share action and the analytics events sent through
 * LeaderboardTaxonomyHelper. onResume and onPause register and remove the connectivity listener
 * and, on tablets only, the game-center observer. onPause and onLeaveFragment also stop the weekly
 * reset countdown, which onResume and onEnterFragment start. Connectivity changes trigger a
 * refetch or switch to the offline rows. The mutable fields (selectedLeaderboard, isAverage,
 * selectedPosition, score, entriesLoaded, fetchSubscription) are shared between the lifecycle
 * callbacks, the user actions and the fetch subscriber.
 */
package com.meldelix.words2.ui.main.leaderboard;

import android.os.CountDownTimer;
import android.support.v4.util.LongSparseArray;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.toybox.utils.SetUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.GameOverReason;
import com.meldelix.wfframework.appmodel.game.IGameCenterObserver;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.leaderboard.GetLeaderboardUseCase;
import com.meldelix.words2.leaderboard.Leaderboard;
import com.meldelix.words2.leaderboard.LeaderboardManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager.ConnectionChangedListener;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardEntryPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardSmartMatchPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.utils.Localize;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;
import rx.Subscription;

public class Words2LeaderboardPresenter extends BaseFragmentPresenter<LeaderboardView>
    implements IGameCenterObserver, LeaderboardPresenter, IEventHandler, ConnectionChangedListener {
  private static final String className = Words2LeaderboardPresenter.class.getSimpleName();
  /**
   * Being static, this is read from the application resources once, when the class loads. The
   * dimension is truncated to whole pixels.
   */
  private static final int nullStateMarginPx = (int)Words2Application.getInstance().getResources()
      .getDimension(R.dimen.leaderboard_null_state_top_bottom_margin);
  private final boolean isTablet;
  /**
   * Holds the last list delivered by a fetch and is null before the first one. The rank, score and
   * position lookups return 0 while it is null.
   */
  List<LeaderboardEntryPresenter> entryPresenters;

  /**
   * false selects total-points leaderboards and true selects average-word ones. It is passed to
   * every Leaderboard.getLeaderboard call here.
   */
  boolean isAverage = false;
  private Leaderboard selectedLeaderboard;
  private double score = 0;
  /**
   * Holds the value from getRankForUser. Callers add 1 before reporting it, so the initial -1 is
   * reported as rank 0.
   */
  int selectedPosition = -1;
  long userId;
  /**
   * Set true only after a non-empty list is shown while online. The offline state and an empty
   * result reset it, which makes the next fetch show the loading row again.
   */
  boolean entriesLoaded;
  final Words2ConnectivityManager connectivityManager;

  private GetLeaderboardUseCase getLeaderboardUseCase;
  private Words2UserCenter userCenter;
  private EventBus eventBus;
  private LeaderboardTaxonomyHelper taxonomyHelper;
  private LeaderboardNullStatePresenter nullStatePresenter;

  CountDownTimer countdownTimer;
  private final Words2GameCenter gameCenter;

  LeaderboardSmartMatchPresenter smartMatchPresenter;
  private Section networkRequiredSection;

  boolean useSpacers;

  W2SpacerPresenterFactory spacerFactory;

  /**
   * The in-flight fetch. It is replaced on each fetch, cleared by the subscriber on completion or
   * error, and unsubscribed in onDestroy.
   */
  Subscription fetchSubscription;

  @Inject
  public Words2LeaderboardPresenter(LeaderboardView view, GetLeaderboardUseCase getLeaderboardUseCase,
                                    Words2Application words2Application,
                                    @Named("is_tablet") boolean isTablet, Words2UserCenter userCenter,
                                    Words2ConnectivityManager connectivityManager,
                                    Words2GameCenter gameCenter, EventBus eventBus, LeaderboardTaxonomyHelper taxonomyHelper,
                                    LeaderboardSmartMatchPresenter smartMatchPresenter,
                                    @Named("network_required_section") Section networkRequiredSection,
                                    @Named("spacer_factory") W2SpacerPresenterFactory spacerFactory,
                                    LeaderboardNullStatePresenter nullStatePresenter,
                                    @Named("use_spacers") boolean useSpacers) {
    super(view);
    this.isTablet = isTablet;
    this.view = view;
    this.getLeaderboardUseCase = getLeaderboardUseCase;
    this.userCenter = userCenter;
    this.connectivityManager = connectivityManager;
    this.gameCenter = gameCenter;
    this.eventBus = eventBus;
    this.taxonomyHelper = taxonomyHelper;
    this.networkRequiredSection = networkRequiredSection;
    this.spacerFactory = spacerFactory;
    this.nullStatePresenter = nullStatePresenter;
    this.useSpacers = useSpacers;

    // Gives the null-state row the loaded dimension in the second and fourth slots, with 0 in the
    // other two.
    this.nullStatePresenter.setMargins(0, nullStateMarginPx, 0, nullStateMarginPx);

    // On failure the exception is reported and swallowed, so userId stays 0 and the user lookups
    // match only entries whose id is 0.
    try {
      userId = this.userCenter.getUserId();
    } catch (UserNotFoundException ex) {
      words2Application.caughtException(ex);
    }

    this.smartMatchPresenter = smartMatchPresenter;

    if (!isTablet) {
      EventBus.getInstance().registerEvent(Event.Type.BANNER_AD_STARTED, this);
    }

    // Sets a default so that onResume and onGameCreated never receive a null selectedLeaderboard.
    setSelectedLeaderboardToDefault();
    this.view.setupFooterButtons(isAverage);
    if (this.connectivityManager.isConnected()) {
      this.view.hideDetailViews();
    } else {
      this.view.showDetailViews();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Dropping the pending fetch keeps its callbacks from touching the view after destruction.
    if (fetchSubscription != null) {
      fetchSubscription.unsubscribe();
      fetchSubscription = null;
    }
    eventBus.deregisterHandler(this);
  }

  @Override
  public void onGameCreated() {
    taxonomyHelper.createGameEvent(selectedLeaderboard);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Paired with the removal in onPause. The game-center observer is added only on tablets, so
    // onRefresh is only driven there.
    connectivityManager.addConnectivityListener(this);
    if (isTablet) {
      gameCenter.addObserver(this);
    }

    // This duplicates the call in onEnterFragment without harm, because startCountdown cancels any
    // running timer first.
    startCountdown();
    // Before any load this reports rank 0 (-1 + 1) and score 0.
    taxonomyHelper.onResumeTaxonomy(selectedLeaderboard, selectedPosition + 1, score);
    this.view.updateLocaleList(getLocaleLeaderboards(), selectedLeaderboard);
  }

  @Override
  public void onEnterFragment() {
    super.onEnterFragment();
    WFApplication.getGoogleAnalyticsManager().trackScreenContext("LEADERBOARD_FRAGMENT");
    Toybox.getConfigManager().setLong("words2_last_time_to_leaderboard", System.currentTimeMillis());
    startCountdown();
    // Entries are fetched again on every entry into the fragment.
    fetchSelectedLeaderboard();
  }

  @Override
  public void onPause() {
    super.onPause();
    connectivityManager.removeConnectivityListener(this);

    if (isTablet) {
      gameCenter.removeObserver(this);
    }

    cancelCountdown();
  }

  @Override
  public void onLeaveFragment() {
    super.onLeaveFragment();
    cancelCountdown();
  }

  private void cancelCountdown() {
    if (countdownTimer != null) {
      countdownTimer.cancel();
      countdownTimer = null;
    }
  }

  /**
   * Recomputes the remaining time as the last reset plus 604800000 ms (seven days) minus now. If
   * that is zero or negative, no timer is created and the display is left as it was.
   */
  final void startCountdown() {
    cancelCountdown();

    // the leaderboard resets one week after the last reset
    final long timeLeftTillRefresh = (Utils.getLeaderboardLastResetTime() +
        604800000L) - System.currentTimeMillis();

    if (timeLeftTillRefresh > 0) {
      final long TO_HOURS = 24*60*60*1000; // milliseconds in a day
      final long TO_MINUTES = 60*1000;     // milliseconds in a minute
      final long TO_SECONDS = 1*1000;      // milliseconds in a second

      final long INTERVAL_IF_GREATER_THAN_24H = 1*TO_MINUTES;
      final long INTERVAL_IF_LESS_THAN_24H =    1*TO_SECONDS;

      // Ticks every minute when strictly more than a day remains, otherwise every second. For
      // example, 3,600,000 ms left gives 1000 ms ticks, while 259,200,000 ms gives 60,000 ms
      // ticks.
      final long interval = timeLeftTillRefresh > TO_HOURS
                            ? INTERVAL_IF_GREATER_THAN_24H
                            : INTERVAL_IF_LESS_THAN_24H;

      countdownTimer = new CountDownTimer(timeLeftTillRefresh, interval) {
        @Override
        public final void onTick(long millisUntilFinished) {
          final int daysAndHoursLeftStringResource = R.string.leaderboard_title_timer_days_and_hours_left;
          final int hoursMinutesSecondsLeftStringResource = R.string.leaderboard_title_timer_hours_minutes_seconds_left;

          // Passes both the starting span and the remaining time, along with the two format
          // resources, so Localize can pick the display format.
          view.updateCountdownDisplay(Localize.getCountdownTime(Words2Application.getInstance(),
              timeLeftTillRefresh, millisUntilFinished,
              daysAndHoursLeftStringResource,
              hoursMinutesSecondsLeftStringResource));
        }

        @Override
        public final void onFinish() {
          // Clearing the field first matters because the restart calls cancelCountdown. The
          // restart reads the reset time again, and if that has not moved forward the remaining
          // time is not positive and the countdown stops.
          countdownTimer = null;
          startCountdown();
        }
      };
      countdownTimer.start();
    }
  }

  /**
   * Linear search that returns the first matching entry's rank, or 0 when the list is null or the
   * user is absent.
   */
  final int getRankForUser(long userId) {
    int rank = 0;
    if (this.entryPresenters != null) {
      Iterator<LeaderboardEntryPresenter> it = this.entryPresenters.iterator();
      while (it.hasNext()) {
        LeaderboardEntryPresenter entry = it.next();
        if (entry.getUserId() == userId) {
          rank = entry.getRank();
          break;
        }
      }
    }
    return rank;
  }

  /**
   * Returns the first matching entry's score, read back from the text the row shows, or 0 when the
   * list is null or the user is absent.
   */
  final double getScoreForUser(long userId) {
    if (this.entryPresenters != null) {
      for (LeaderboardEntryPresenter entry : this.entryPresenters) {
        if (entry.getUserId() == userId) {
          try {
            // Uses the default-locale number format, which reads the leading number and ignores
            // trailing text. For example, "1,234" in an English locale parses to 1234.0.
            return NumberFormat.getInstance().parse(entry.getScore()).doubleValue();
          } catch (ParseException e) {
            return 0;
          }
        }
      }
    }
    return 0;
  }

  @Override
  public void setSelectedLeaderboardToDefault() {
    // Resets to the default leaderboard's locale but keeps the current total/average type.
    this.selectedLeaderboard = Leaderboard.getLeaderboard(LeaderboardManager.defaultLeaderboard.getLocaleCode(), this.isAverage, false);
  }

  /**
   * Shows the detail views with a single row, the null-state presenter.
   */
  final void showNullState() {
    this.view.showDetailViews();
    List<RecyclerViewPresenter> localList = new ArrayList<>();
    localList.add(this.nullStatePresenter);
    this.view.replaceLeaderboardEntries(localList);
  }

  /**
   * Returns the zero-based index in entryPresenters. When the user is absent or the list is null
   * it returns 0, so the view centers on the first row.
   */
  final int getPositionForUser(long userId) {
    if (this.entryPresenters != null) {
      int position = 0;
      for (LeaderboardEntryPresenter entry : this.entryPresenters) {
        if (entry.getUserId() == userId) {
          return position;
        }
        position++;
      }
    }
    return 0;
  }

  /**
   * The first entry is always the all-languages leaderboard, followed by each enabled language in
   * order, so list positions from the view index into this order. For example, with two enabled
   * languages there are three entries and position 0 is all languages.
   */
  private ArrayList<Leaderboard> getLocaleLeaderboards() {
    ArrayList<Leaderboard> localArrayList = new ArrayList<>();
    boolean isAverage = this.isAverage;
    localArrayList.add(Leaderboard.getLeaderboard(LocalizationManager.getLeaderboardAllLanguagesCode(), isAverage, false));

    for (GameLanguage language : LocalizationManager.getEnabledLanguagesForLocalUser()) {
      localArrayList.add(Leaderboard.getLeaderboard(language.toLanguageCode(), isAverage, false));
    }

    return localArrayList;
  }

  @Override
  public void fetchSelectedLeaderboard() {
    view.showTitle(isAverage);
    // The loading row appears only when nothing is loaded yet and the device is online; otherwise
    // the current rows stay visible during the refetch.
    if (!entriesLoaded && connectivityManager.isConnected()) {
      FullScreenLoadingPresenter localFullScreenLoadingPresenter = new FullScreenLoadingPresenter();

      List<RecyclerViewPresenter> localList = new ArrayList<>();
      localList.add(localFullScreenLoadingPresenter);
      this.view.showDetailViews();
      this.view.replaceLeaderboardEntries(localList);
    }

    // Unsubscribing stops a slower response for the previous leaderboard from overwriting the new
    // one.
    if (fetchSubscription != null) {
      fetchSubscription.unsubscribe();
    }

    fetchSubscription = getLeaderboardUseCase.execute(this.selectedLeaderboard, new Subscriber<List<LeaderboardEntryPresenter>>() {
      @Override
      public final void onCompleted() {
        fetchSubscription = null;
      }

      @Override
      public final void onError(Throwable e) {
        fetchSubscription = null;
        // A failure shows the null state while online and the network-required rows while offline.
        if (connectivityManager.isConnected()) {
          showNullState();
        } else {
          showOfflineState();
        }
      }

      @Override
      public final void onNext(List<LeaderboardEntryPresenter> localList) {
        // The list is stored before the connectivity check, so later lookups see it even when the
        // offline state is shown.
        entryPresenters = localList;
        view.showTitle(isAverage);
        if (!connectivityManager.isConnected()) {
          showOfflineState();
        } else if (ListUtils.isEmpty(localList)) {
          showNullState();
          entriesLoaded = false;
        } else {
          boolean showSmartMatches;

          view.showDetailViews();
          List<RecyclerViewPresenter> localList_ = new ArrayList<>();
          // The first row is always flagged as first. The last entry is flagged as last only when
          // no smart-match row will follow it.
          localList.get(0).setIsFirst(true);
          // The smart-match row is added only for 1 to 7 entries. For example, 7 entries get the
          // row and leave the last entry unflagged, while 8 entries get no row and the 8th is
          // flagged last.
          showSmartMatches = !ListUtils.isEmpty(localList) && localList.size() <= 7;
          if (!showSmartMatches) {
            localList.get(localList.size() - 1).setIsLast(true);
          }

          localList_.addAll(localList);
          if (showSmartMatches) {
            LeaderboardSmartMatchPresenter smartMatchPresenter = Words2LeaderboardPresenter.this.smartMatchPresenter;
            Words2Application words2Application = Words2Application.getInstance();
            int smartMatchGameCount = words2Application.getGameCenter().getNumOfAllSmartMatchRequests();
            String subtitle;
            // The subtitle depends on the pending smart-match request count: 0 gives
            // create_opponent, 1 gives create_searching, and 3 gives create_searching_multiple
            // formatted with 3.
            if (smartMatchGameCount > 0) {
              if (smartMatchGameCount == 1) {
                subtitle = words2Application.getString(R.string.create_searching);
              } else {
                subtitle = words2Application.getString(R.string.create_searching_multiple, smartMatchGameCount);
              }
            } else {
              subtitle = words2Application.getString(R.string.create_opponent);
            }
            smartMatchPresenter.setSubtitle(subtitle);
            localList_.add(Words2LeaderboardPresenter.this.smartMatchPresenter);
          }

          // The spacers wrap the whole list, including the smart-match row.
          if (useSpacers) {
            localList_.add(0, spacerFactory.create(SpacerPosition.TOP));
            localList_.add(spacerFactory.create(SpacerPosition.BOTTOM));
          }
          view.replaceLeaderboardEntries(localList_);
          entriesLoaded = true;
          // These values feed the share action and the rank and score sent with later events.
          selectedPosition = getRankForUser(userId);
          score = getScoreForUser(userId);
          int userPosition = getPositionForUser(userId);
          view.centerInPosition(userPosition);
        }
      }
    });
  }

  @Override
  public void onLocaleListViewItemClick(int position) {
    // Rebuilds the list in the same order the view was given, so the position must be within its
    // bounds.
    ArrayList<Leaderboard> list = getLocaleLeaderboards();
    this.selectedLeaderboard = list.get(position);
    taxonomyHelper.onLocaleListViewItemClicked(this.selectedLeaderboard);
    fetchSelectedLeaderboard();
    this.view.updateLocaleDisplayAfterClick(position, selectedLeaderboard);
  }

  @Override
  public void onLocaleImageClicked(boolean hidden) {
    // The event is logged both when the selection opens and when it closes.
    taxonomyHelper.onLocaleImageClicked();
    if (!hidden) {
      this.view.updateLocaleList(getLocaleLeaderboards(), selectedLeaderboard);
      this.view.displayLocaleSelection();
    } else {
      this.view.hideLocaleSelection();
    }
  }

  @Override
  public void onSocialShareClicked() {
    int displayRank = selectedPosition + 1;
    view.showSocialShare(displayRank, score);
  }

  @Override
  public void toggleLeaderboardType() {
    // Flips the type and rebuilds the leaderboard for the same locale. The reported rank and score
    // still come from the previously loaded type.
    this.isAverage = !this.isAverage;
    this.selectedLeaderboard = Leaderboard.getLeaderboard(this.selectedLeaderboard.getLocaleCode(), this.isAverage, false);
    taxonomyHelper.onFooterButtonClicked(this.selectedLeaderboard, isAverage, selectedPosition + 1, score);
    this.view.setupFooterButtons(isAverage);
    this.selectedLeaderboard = Leaderboard.getLeaderboard(this.selectedLeaderboard.getLocaleCode(), this.isAverage, false);
    fetchSelectedLeaderboard();
  }

  @Override
  public void onConnected() {
    // Reconnecting shows the detail views and refetches. The spinner appears because the offline
    // state cleared entriesLoaded.
    view.showDetailViews();
    fetchSelectedLeaderboard();
  }

  @Override
  public void onDisconnected() {
    showOfflineState();
  }

  /**
   * Replaces the rows with the network-required section and clears entriesLoaded, so the next
   * online fetch shows the loading row.
   */
  final void showOfflineState() {
    this.view.hideDetailViews();
    this.view.replaceLeaderboardEntries(networkRequiredSection.getPresenters());
    this.entriesLoaded = false;
  }

  @Override
  public void onRefresh(Set<Long> activeGameIds, Set<Long> addedGameIds, Set<Long> removedGameIds, Set<Long> updatedGameIds, LongSparseArray<GameOverReason> localLongSparseArray, final Set<Long> readyGameIds, boolean paramBoolean) {
    // Acts only when the presenter is not paused and some game is ready, and uses a single id
    // taken from the set's iteration order. The check is repeated on the UI thread because the
    // pause state can change before the runnable runs.
    if (!paused && !SetUtils.isEmpty(readyGameIds)) {
      final long gameId = readyGameIds.iterator().next();
      UIUtils.runOnUIThreadImmediate(new Runnable() {
        public final void run() {
          if (!paused) {
            Words2LeaderboardPresenter.this.view.onRandomGameReady(gameId);
          }
        }
      });
    }
  }

  /**
   * This and the following observer callbacks are intentionally empty; only onRefresh reacts.
   */
  @Override
  public void onRefreshStarted() {

  }

  @Override
  public void onRefreshError(AppModelErrorCode paramAppModelErrorCode, String paramString) {

  }

  @Override
  public void onSubmitMoveStarted(Move paramMove) {

  }

  @Override
  public void onSubmittedMove(Move paramMove) {

  }

  @Override
  public void onSubmitMoveError(Move paramMove, AppModelErrorCode paramAppModelErrorCode, String paramString) {

  }

  @Override
  public void onGameCreated(Game paramGame) {

  }

  @Override
  public void onEventDispatched(Event event) {
    // Only BANNER_AD_STARTED is handled, and the view call is posted to the UI thread. Other event
    // types are ignored.
    switch (event.getEventType()) {
      case BANNER_AD_STARTED:
        UIUtils.runOnUIThread(new Runnable() {
          @Override
          public final void run() {
            view.onBannerAdStarted();
          }
        });
        break;
    }
  }
}
