/*
 * Extends the rejoin dialog presenter so that it searches for a coop game when the dialog is shown
 * and sends the player on based on the result. onShow subscribes to SearchCoopGameUseCase. A found
 * party is stored in mCoopParty, and its game state and team scores decide whether the game opens
 * at once or the rejoin dialog is revealed for the player to choose. A search error closes the
 * dialog, logs the cause and opens an error dialog. onClose cancels the search, and the positive
 * button opens the stored party after the inherited logging and close.
 */
package com.meldelix.wwf3.coop.ui;

import android.app.Activity;
import android.view.View;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopExceptionMessage;
import com.meldelix.wwf3.coop.data.CoopParty;
import com.meldelix.wwf3.coop.data.CoopPartyMessage;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.domain.SearchCoopGameUseCase;

import javax.inject.Inject;

import rx.Subscription;

@AutoFactory
public class SearchGameDialogPresenter extends CoopRejoinGameDialogPresenter {

  private CoopParty mCoopParty;
  private Subscription mSearchGamePartySubscription;
  private final CoopGameNavigatorFactory mJoinCoopGameNavigatorFactory;
  private final CoopErrorDialogNavigatorFactory mCoopErrorDialogNavigatorFactory;
  private final CoopFeatureDisabledDialogNavigatorFactory mCoopFeatureDisabledDialogNavigatorFactory;
  private final SearchCoopGameUseCase mSearchCoopGameUseCase;
  private final ExceptionLogger mExceptionLogger;
  private final CoopUtils mCoopUtils;

  @Inject
  public SearchGameDialogPresenter(@Provided final CoopTaxonomyHelper coopTaxonomyHelper,
                                   @Provided final CoopGameNavigatorFactory joinCoopGameNavigatorFactory,
                                   @Provided final CoopErrorDialogNavigatorFactory coopErrorDialogNavigatorFactory,
                                   @Provided final CoopFeatureDisabledDialogNavigatorFactory coopFeatureDisabledDialogNavigatorFactory,
                                   @Provided final SearchCoopGameUseCase searchCoopGameUseCase,
                                   @Provided final ExceptionLogger exceptionLogger,
                                   @Provided final CoopEOSConfig coopEOSConfig,
                                   @Provided final CoopUtils coopUtils) {
    super(coopTaxonomyHelper, coopEOSConfig);
    setAutoDismissWhenOffline(true);
    mJoinCoopGameNavigatorFactory = joinCoopGameNavigatorFactory;
    mCoopErrorDialogNavigatorFactory = coopErrorDialogNavigatorFactory;
    mCoopFeatureDisabledDialogNavigatorFactory = coopFeatureDisabledDialogNavigatorFactory;
    mSearchCoopGameUseCase = searchCoopGameUseCase;
    mExceptionLogger = exceptionLogger;
    mCoopUtils = coopUtils;
  }

  @Override
  public void onShow() {
    // The subscription is kept so onClose can cancel the search. Each emitted message is cast to
    // CoopPartyMessage, and any error is wrapped as UNABLE_TO_JOIN_MATCH.
    mSearchGamePartySubscription = mSearchCoopGameUseCase
        .execute(null,
            message -> handleGameJoin(((CoopPartyMessage) message).party()),
            throwable -> handleGameJoinFailure(new CoopExceptionMessage(CoopExceptionMessage.ErrorType.UNABLE_TO_JOIN_MATCH, throwable)));
  }

  @Override
  public void onClose() {
    // The subscription is null if the dialog closes before onShow ran, and an already-finished
    // subscription is left alone.
    if (mSearchGamePartySubscription != null && !mSearchGamePartySubscription.isUnsubscribed()) {
      mSearchGamePartySubscription.unsubscribe();
    }
  }

  @Override
  protected void onPositiveButtonClicked() {
    // The inherited handler logs rejoin and closes the dialog before the game is opened with the
    // party stored by handleGameJoin.
    super.onPositiveButtonClicked();
    startCoopGame();
  }

  void handleGameJoin(final CoopParty coopParty) {
    // Stored so a later positive-button tap can open the same party through startCoopGame.
    mCoopParty = coopParty;

    switch (mCoopParty.gameState()) {
      case IN_PROGRESS:
        // An in-progress game in which all team scores are still zero is joined directly. If any
        // score is nonzero, the rejoin dialog is revealed so the player decides. This relies on
        // mDialogView having been built.
        if (mCoopUtils.areTeamScoresZero(coopParty)) {
          startCoopGame();
        } else {
          mDialogView.setDialogVisibility(View.VISIBLE);
        }
        break;
      case SEARCHING_FOR_PLAYERS:
        startCoopGame();
        break;
      // A complete game only reveals the dialog. Any state not listed here leaves the dialog as it
      // is.
      case COMPLETE:
        mDialogView.setDialogVisibility(View.VISIBLE);
        break;
    }
  }

  void startCoopGame() {
    // Nothing is opened if no activity is attached. The cast assumes the activity is a
    // Words2UXBaseActivity.
    if (getActivity() != null) {
      mJoinCoopGameNavigatorFactory.create((Words2UXBaseActivity) getActivity()).execute(mCoopParty);
    }
  }

  void handleGameJoinFailure(final CoopExceptionMessage e) {
    // The activity is read before close is called and then used for the follow-up dialog.
    final Activity activity = getActivity();

    close();

    mExceptionLogger.caughtException(e.getCause());
    if (activity != null) {
      // Errors from onShow always carry UNABLE_TO_JOIN_MATCH, so that path shows the error dialog
      // with the exception message. Any other error type opens no dialog.
      switch (e.getErrorType()) {
        case SERVICE_UNAVAILABLE:
          mCoopFeatureDisabledDialogNavigatorFactory.create((Words2UXBaseActivity) activity).execute(null);
          break;
        case UNABLE_TO_JOIN_MATCH:
          mCoopErrorDialogNavigatorFactory.create((Words2UXBaseActivity) activity).execute(e.getMessage());
          break;
      }
    }
  }
}
