/*
 * Recycler row presenter that loads the streak shared with another user and serves it to
 * TheirProfileStreaksViewHolder. setOpponent stores the user id, and attaching to the adapter
 * starts the load. A successful result is stored and the cell is refreshed; an error is only
 * passed to the exception logger.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.streaks.domain.GetStreakWithUserUseCase;
import com.meldelix.wwf3.streaks.domain.StreakData;

import javax.inject.Inject;

public class TheirProfileStreaksPresenter extends RecyclerViewPresenter<Void> implements TheirProfileStreaksViewHolder.Presenter {

  private GetStreakWithUserUseCase getStreakWithUserUseCase;
  private ExceptionLogger exceptionLogger;

  /**
   * Stays 0 until setOpponent runs, so setOpponent must come before the presenter is attached to
   * the adapter.
   */
  private long opponentUserId;
  /**
   * Null until the first load succeeds, and getStreakData returns that null before then.
   */
  private StreakData streakData;

  @Inject
  public TheirProfileStreaksPresenter(GetStreakWithUserUseCase getStreakWithUserUseCase,
                                      ExceptionLogger exceptionLogger) {
    super(TheirProfileStreaksViewHolder.class);
    this.getStreakWithUserUseCase = getStreakWithUserUseCase;
    this.exceptionLogger = exceptionLogger;
  }

  public void setOpponent(User opponent) {
    opponentUserId = opponent.getUserId();
  }

  @Override
  public void onAttachedToAdapter() {
    super.onAttachedToAdapter();
    loadStreak();
  }

  private void loadStreak() {
    // The subscription is registered with the base presenter, and the id is boxed as a Long for
    // the use case.
    registerSubscription(
        getStreakWithUserUseCase.execute(Long.valueOf(opponentUserId), this::onStreakLoaded, this::handleError));
  }

  private void onStreakLoaded(StreakData streakData) {
    this.streakData = streakData;
    // The result is stored before the cell refresh so that the refresh reads it through
    // getStreakData.
    updateCellSafe();
  }

  private void handleError(Throwable throwable) {
    exceptionLogger.caughtException(throwable);
  }

  @Override
  public StreakData getStreakData() {
    return streakData;
  }
}
