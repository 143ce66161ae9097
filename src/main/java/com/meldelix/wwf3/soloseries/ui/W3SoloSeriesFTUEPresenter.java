/*
 * Decides, each time the fragment is entered, whether to play the first-time intro. While it
 * plays, it marks a popup as showing, marks the tooltip in the UI state, and records the view in
 * tracking. It records the got-it tap both in tracking and in the repository. It also hands the
 * moves-per-level config to the view as soon as it is built. The view drives it through
 * onInterstitialClicked and the base class's enter and leave callbacks.
 */
package com.meldelix.wwf3.soloseries.ui;

import androidx.annotation.NonNull;

import com.safedk.android.internal.partials.AdjustThreadBridge;
import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;

import javax.inject.Inject;

public class W3SoloSeriesFTUEPresenter extends BaseFragmentPresenter<W3SoloSeriesFTUEView> {

  private final W3SoloSeriesTaxonomyHelper taxonomyHelper;
  private final W3SoloSeriesManager manager;
  private final W3SoloSeriesRepository repository;
  private W3SoloSeriesEOSConfig eosConfig;
  private SoloSeriesUIStateManager uiStateManager;

  @Inject
  public W3SoloSeriesFTUEPresenter(@NonNull W3SoloSeriesFTUEView view,
                                   W3SoloSeriesTaxonomyHelper taxonomyHelper,
                                   W3SoloSeriesManager manager,
                                   W3SoloSeriesRepository repository,
                                   W3SoloSeriesEOSConfig eosConfig,
                                   SoloSeriesUIStateManager uiStateManager) {
    super(view);

    this.taxonomyHelper = taxonomyHelper;
    this.manager = manager;
    this.repository = repository;
    this.eosConfig = eosConfig;
    this.uiStateManager = uiStateManager;

    // This runs during construction, before any enter callback, so the fragment's movesLimit is
    // set before its setUpContent reads it.
    view.setMovesLimit(eosConfig.getPlayerMovesPerLevel());
  }

  @Override
  public void onEnterFragment() {
    super.onEnterFragment();

    // When shouldShowGameslistFtue is false, nothing on the popup, tooltip, animation or tracking
    // side happens.
    if (shouldShowFtue()) {
      uiStateManager.setShowingPopup(true);

      // The UI state is marked as soon as the intro shows; the repository write happens
      // separately, on the tap.
      uiStateManager.setTooltipFtueClicked();

      mFragmentView.startSoloProgressionFtue();

      // Tracking is posted through AdjustThreadBridge.asyncTaskExecute, so entering the fragment
      // does not wait for it.
      trackInterstitialViewAsync();
    }
  }

  private boolean shouldShowFtue() {
    return uiStateManager.shouldShowGameslistFtue();
  }

  /**
   * Protected, so the fragment in the same package can call it. It sends the got-it tracking
   * event, then stores the flag in the repository.
   */
  protected void onInterstitialClicked() {
    taxonomyHelper.trackFTUEGotIt();

    repository.setTooltipFtueClicked();
  }

  private void trackInterstitialViewAsync() {
    AdjustThreadBridge.asyncTaskExecute(new Runnable() {
      @Override
      public void run() {
        taxonomyHelper.trackFTUEInterstitialView();
      }
    });
  }

  @Override
  public void onLeaveFragment() {
    super.onLeaveFragment();

    // The popup flag is cleared every time the fragment is left, even when no intro was shown.
    uiStateManager.setShowingPopup(false);
  }
}
