/*
 * Hosts the game board screen and passes its work to three delegates taken from
 * W2ComponentProvider in the constructor: interstitial ads, game data and the GL surface
 * lifecycle. Lifecycle callbacks forward to these delegates in a fixed order: data first on resume
 * and pause, then the GL surface, with the ads around them. The fragment also shows or hides a
 * loading overlay over the surface and answers dialog button callbacks by counting analytics
 * events.
 */
package com.meldelix.words2.game.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Constants;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.words2.game.gameboard.GameboardDataDelegate;
import com.meldelix.words2.game.gameboard.GameboardDataDelegate.IGameboardDialogHandler;
import com.meldelix.words2.game.gameboard.GameboardInterstitialDelegate;
import com.meldelix.words2.game.gameboard.GameboardLifecycleDelegate;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.wwf2.free.R;

public class Words2GameFragment extends Words2UXBaseFragment implements
    IGameboardDialogHandler {
  private View overlayView;
  private Words2ProgressView loadingView;

  private GameboardInterstitialDelegate interstitialDelegate;
  private GameboardDataDelegate dataDelegate;
  private GameboardLifecycleDelegate lifecycleDelegate;

  // Create a gameboard fragment
  public Words2GameFragment() {
    interstitialDelegate = W2ComponentProvider.get().provideGameboardInterstitialDelegate();

    dataDelegate = W2ComponentProvider.get().provideGameboardDataDelegate();
    dataDelegate.setGameboardDialogHandler(this);

    lifecycleDelegate = W2ComponentProvider.get().provideGameboardLifecycleDelegate();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An interstitial ad is created on attach, again on each resume, and again whenever the
    // fragment is shown.
    interstitialDelegate.createInterstitialAd();
  }

  @Override
  public void onResume() {
    super.onResume();
    dataDelegate.resume();
    interstitialDelegate.onResumeActivity();
    lifecycleDelegate.resumeGLSurfaceView();
    interstitialDelegate.createInterstitialAd();
  }

  // Pause or resume the GL thread and ads when this UXFragment is hidden or shown
  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);

    // Hidden changes before the fragment is added are ignored entirely, including the native
    // callback.
    if (isAdded()) {
      Words2Callbacks.onHiddenChanged(hidden);

      if (hidden) {
        lifecycleDelegate.pauseGLThreadUpdate();
        interstitialDelegate.onPauseActivity();
      } else {
        lifecycleDelegate.resumeGLThreadUpdate();
        interstitialDelegate.createInterstitialAd();
      }
    }
  }

  @Override
  public void destroyAdViews() {
    interstitialDelegate.destroyAdViews();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    Words2Bindings.logExtraInfoForNativeCrash("Words2GameFragment.onCreateView");

    // Inflate the Gameboard UI layout
    View view = lifecycleDelegate.createView(inflater, container);

    // Look up the views from the inflated layout
    overlayView = ((ViewGroup) view.findViewById(R.id.game_layout)).findViewById(R.id.surface_view_overlay);

    if (overlayView != null)
      loadingView = (Words2ProgressView) overlayView.findViewById(R.id.game_fragment_loading);

    // The ad delegate keeps these references until onDestroy sets them back to null.
    interstitialDelegate.setGameboardView(view);
    interstitialDelegate.setGameFragment(this);

    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    interstitialDelegate.setGameboardView(null);
    interstitialDelegate.setGameFragment(null);
    interstitialDelegate.destroyAdViews();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pausing mirrors onResume: data first, then the GL surface, then the ads.
    dataDelegate.pause();
    lifecycleDelegate.pauseGLSurfaceView();
    interstitialDelegate.onPauseActivity();
  }

  // Return whether the native side is currently attached to a game.
  public boolean IsAttachedToGame() {
    return lifecycleDelegate.IsAttachedToGame();
  }

  // Return true if the overlay view is visible
  public boolean IsOverlayVisible() {
    // Requires onCreateView to have set overlayView.
    return overlayView.getVisibility() == View.VISIBLE;
  }

  // Show the overlay and progress spinner
  public void showGameboardLoading() {
    if (overlayView != null)
      overlayView.setVisibility(View.VISIBLE);

    if (loadingView != null)
      loadingView.setVisibility(View.VISIBLE);
  }

  // Hide the overlay and progress spinner and show the GL surface view
  public void hideGameboardLoading() {
    if (overlayView != null)
      overlayView.setVisibility(View.GONE);

    if (loadingView != null)
      loadingView.setVisibility(View.GONE);

    // The surface view is shown even when the overlay or loading view was never found.
    lifecycleDelegate.showSurfaceView();
  }

  @Override
  public void showCorruptGameMessage() {
    String title = getString(R.string.entergame_json_error_title);
    String body = getString(R.string.entergame_json_error_body);
    String positiveButtonText = getString(R.string.entergame_json_error_ok);
    // Uses the corrupt gameboard dialog id with only a positive button; the callbacks below do
    // nothing for that id.
    showAlertDialog(
      Words2Constants.Words2DialogId.GameFragment_CorruptGameboard.dialogOrdinal(),
      title,
      body,
      positiveButtonText,
      null,
      null
    );
  }

  @Override
  public void onPositiveButtonClicked(int requestId, String eventType) {
    // Only a click on the too-many-offline-games dialog is counted; the coach retired dialog needs
    // nothing on this button.
    if (Words2Constants.Words2DialogId.GameFragment_CoachRetired.dialogOrdinal() == requestId) {
      // nothing to do for the coach retired dialog
    } else if (Words2Constants.Words2DialogId.GameFragment_TooManyOfflineGames.dialogOrdinal() == requestId) {
      Words2ZTrackHelper.getInstance().countSoloPlayMaxGameDialog("click");
    }
  }

  @Override
  public void onNegativeButtonClicked(int requestId, String eventType) {
    // Cancelling the coach retired dialog is counted under the same event as its cancel button.
    if (Words2Constants.Words2DialogId.GameFragment_CoachRetired.dialogOrdinal() == requestId) {
      // Cancel button is clicked. Track this event
      Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("cancel");
    }
  }

  @Override
  public void onDialogCanceled(int requestId) {
    if (Words2Constants.Words2DialogId.GameFragment_CoachRetired.dialogOrdinal() == requestId) {
      // The Dialog is cancelled. Track it as cancel click
      Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("cancel");
    }
  }
}
