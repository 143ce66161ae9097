/*
 * Presenter for the achievements list first-visit dialog. On show it reads the current user's
 * level and reports a view event. On back press it starts the use case that records the dialog as
 * seen, reports a click event and closes the dialog. The use case's subscription is held in the
 * subscription handler, which is cleared when the use case succeeds or fails, and failures go to
 * the exception logger. It also builds the view's description text with an inline icon.
 */
package com.meldelix.wwf3.achievements.ui.achievementsListFTUE;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.domain.SetHasSeenAchievementsListFtueUseCase;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.common.RxSubscriptionHandler;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.R;

import javax.inject.Inject;

public class AchievementsListFtueDialogPresenter extends BaseDialogPresenter<AchievementsListFtueDialogView, Void> {

  private SetHasSeenAchievementsListFtueUseCase setHasSeenUseCase;
  private ExceptionLogger exceptionLogger;
  private final AchievementTaxonomyHelper taxonomyHelper;
  private final Words2UserCenter userCenter;
  private RxSubscriptionHandler subscriptionHandler;
  /**
   * Starts at 0 and keeps the last level read, and both tracking calls send it; a first show with
   * no user reports level 0.
   */
  private long userLevel;

  @Inject
  public AchievementsListFtueDialogPresenter(SetHasSeenAchievementsListFtueUseCase setHasSeenUseCase,
                                             AchievementsListFtueDialogView dialogView,
                                             DialogMvpManager dialogMvpManager,
                                             EventBus eventBus,
                                             ExceptionLogger exceptionLogger,
                                             MemoryLeakMonitor memoryLeakMonitor,
                                             AchievementTaxonomyHelper taxonomyHelper,
                                             Words2UserCenter userCenter,
                                             BaseDialogPresenter.DialogResultCallback<Void> callback,
                                             RxSubscriptionHandler subscriptionHandler) {
    super(dialogView, dialogMvpManager, eventBus, memoryLeakMonitor, callback);
    this.setHasSeenUseCase = setHasSeenUseCase;
    this.exceptionLogger = exceptionLogger;
    this.taxonomyHelper = taxonomyHelper;
    this.userCenter = userCenter;
    this.subscriptionHandler = subscriptionHandler;
  }

  @Override
  public void onShow() {
    super.onShow();
    // Must run before the tracking call, which reads userLevel.
    loadUserLevel();
    taxonomyHelper.trackAchievementFTUEView(AchievementTaxonomyHelper.FTUEType.ACHIEVEMENTS_LIST, userLevel);
  }

  private void loadUserLevel() {
    try {
      userLevel = userCenter.getUser().getLevel();
    } catch (UserNotFoundException e) {
      // the level stays unchanged when there is no user
    }
  }

  @Override
  public void onBackPressed() {
    // The subscription is registered so it can be cleared later; tracking and close run right
    // away, without waiting for the use case result.
    subscriptionHandler.register(setHasSeenUseCase
        .execute(false, isSuccess -> {
          onUseCaseSuccess(isSuccess);
        }, error -> {
          onUseCaseError(error);
        }));
    taxonomyHelper.trackAchievementFTUEClick(AchievementTaxonomyHelper.FTUEType.ACHIEVEMENTS_LIST, userLevel);
    close();
  }

  private void onUseCaseSuccess(Boolean aBoolean) {
    // Both outcomes clear the handler once the use case has reported, so the finished subscription
    // is not kept.
    subscriptionHandler.clear();
  }

  private void onUseCaseError(Throwable throwable) {
    subscriptionHandler.clear();
    exceptionLogger.caughtException(throwable);
  }

  public SpannableString getDescription() {
    // getActivity() must return a live activity, since both the drawable and the string are read
    // from it.
    Drawable drawable = getActivity().getResources().getDrawable(R.drawable.icon_pages_small);
    // An ImageSpan draws its drawable within the drawable's bounds, which are empty by default, so
    // they are set to the icon's intrinsic size.
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
    // The "[icon]" text fills the format argument of the string resource and marks where the icon
    // will go.
    SpannableString ss = new SpannableString(getActivity().getString(R.string.achievement_first_visit_ftue_description, "[icon]"));
    // Only the first occurrence gets the icon. For a resolved text such as "Tap [icon] here",
    // index is 4 and the span covers 4 to 10, the six characters of the placeholder. The resource
    // must use its argument, since an index of -1 would give setSpan a negative start.
    final int index = TextUtils.indexOf(ss, "[icon]");
    // Inclusive-exclusive means text inserted at the start of the span joins it, while text
    // inserted at its end does not.
    ss.setSpan(imageSpan, index, index + "[icon]".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    return ss;
  }
}
