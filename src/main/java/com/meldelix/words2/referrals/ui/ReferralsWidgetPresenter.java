/*
 * Drives the referrals widget cell in a recycler list, and every value it displays comes straight
 * from the referrals manager. A subscription made when the cell is attached to its adapter
 * refreshes the cell whenever the manager reports an ACTIVE or UPDATED state while the cell is
 * visible. A tap on the cell or on its button runs the same action. The manager may handle the tap
 * itself; otherwise the first of the next your-turn games is opened, or, when there are no moves,
 * the interactor's onCreateClicked is called.
 */
package com.meldelix.words2.referrals.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import java.util.List;

import javax.inject.Inject;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public class ReferralsWidgetPresenter extends RecyclerViewPresenter<ReferralsWidgetPresenter.Interactor> implements ReferralsWidgetViewHolder.Presenter {

  private W2ReferralsManager referralsManager;
  private GameNavigator gameNavigator;

  private GameCenter gameCenter;

  @Inject
  public ReferralsWidgetPresenter(W2ReferralsManager referralsManager,
      GameNavigator gameNavigator,
      GameCenter gameCenter,
      Interactor interactor) {
    super(ReferralsWidgetViewHolder.class);
    setInteractor(interactor);
    this.referralsManager = referralsManager;
    this.gameNavigator = gameNavigator;
    this.gameCenter = gameCenter;
  }

  @Override
  public void onAttachedToAdapter() {
    // The filter runs on whatever thread emits the state, and only the cell refresh is moved to
    // the main-thread scheduler, where view updates must happen.
    registerSubscription(this.referralsManager
        .getReferralStateChangedObservable()
        .filter(state -> this.isVisibleForState(state))
        .observeOn(mainThreadScheduler())
        .subscribe(state -> this.onReferralStateChanged(state)));
  }

  private Boolean isVisibleForState(W2ReferralsManager.W2ReferralState state) {
    // Both conditions must hold: any state other than ACTIVE or UPDATED, or any state while the
    // cell is hidden, causes no refresh.
    return this.isVisible() &&
        (state.equals(W2ReferralsManager.W2ReferralState.ACTIVE) ||
            state.equals(W2ReferralsManager.W2ReferralState.UPDATED));
  }

  private void onReferralStateChanged(W2ReferralsManager.W2ReferralState state) {
    // The state value itself is unused, and any state that passes the filter just redraws the
    // cell.
    updateCellSafe();
  }

  @Override
  public boolean shouldShowTitle() {
    return this.referralsManager.shouldShowWidgetTitle();
  }

  @Override
  public boolean shouldShowEventImage() {
    return this.referralsManager.shouldShowEventWidgetImage();
  }

  @Override
  public boolean shouldChangeBackground() {
    return this.referralsManager.shouldChangeWidgetBackground();
  }

  @Override
  public String getTitle() {
    return this.referralsManager.getWidgetTitle();
  }

  @Override
  public String getSubtitle() {
    return this.referralsManager.getWidgetText();
  }

  @Override
  public String getCTAText() {
    return this.referralsManager.getWidgetCTAText();
  }

  @Override
  public int getEventImageId() {
    return this.referralsManager.getEventWidgetImageId();
  }

  @Override
  public int getBackgroundColor() {
    return this.referralsManager.getWidgetBackgroundColor();
  }

  @Override
  public void handleCTAButtonClicked() {
    // A true result means the manager consumed the click and nothing else happens; the fallbacks
    // below run only on false.
    if (!this.referralsManager.handleWidgetCTAButtonClicked()) {
      if (this.referralsManager.hasYourMoves()) {
        List<Game> games = this.gameCenter.getNextYourTurnGames();
        // An empty list leaves the click with no effect. With several games only the first is
        // opened, so for games [A, B] A's id goes to the navigator.
        if (games.size() > 0) {
          gameNavigator.execute(Long.valueOf(games.get(0).getGameId()));
        }
      } else {
        Interactor interactor = getInteractor();
        if (interactor != null) {
          interactor.onCreateClicked();
        }
      }
    }
  }

  @Override
  public void handleCellClicked() {
    // Cell and button clicks share this one path, so both behave the same.
    handleCTAButtonClicked();
  }

  // Returns null when the rx.android SDK is disabled
  public static Scheduler mainThreadScheduler() {
    Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
    if (!DexBridge.isSDKEnabled("rx.android")) {
      return null;
    }
    // The scheduler lookup is bracketed by start and stop measurements under the rx.android key,
    // so its time is recorded.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
    Scheduler scheduler = AndroidSchedulers.mainThread();
    instance.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
    return scheduler;
  }

  public interface Interactor {
    void onCreateClicked();
  }
}
