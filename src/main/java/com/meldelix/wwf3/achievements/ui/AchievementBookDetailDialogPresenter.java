/*
 * Drives the achievement book detail dialog. On show it asks the view to present its book level.
 * The view then calls back here for the user's current level, the pill colors, the completion date
 * and the XP progress. The date and XP lookups run through use cases whose subscriptions are
 * registered with the base presenter, and their results are pushed back into the view. XP lookup
 * errors go to the exception logger.
 */
package com.meldelix.wwf3.achievements.ui;

import androidx.annotation.ColorRes;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.achievements.domain.AchievementGenre;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.achievements.data.AchievementLevelXpStatusData;
import com.meldelix.wwf3.achievements.domain.GetCompletedDateForLevelUseCase;
import com.meldelix.wwf3.achievements.domain.GetXpStatusForLevelUseCase;

import javax.inject.Inject;

public class AchievementBookDetailDialogPresenter extends BaseDialogPresenter<AchievementBookDetailDialogView, Void> {
    private Words2Application application;
    private ExceptionLogger exceptionLogger;
    private GetXpStatusForLevelUseCase xpStatusUseCase;
    private Words2UserCenter userCenter;
    private GetCompletedDateForLevelUseCase completedDateUseCase;

    @Inject
    public AchievementBookDetailDialogPresenter(AchievementBookDetailDialogView view,
            Words2UserCenter userCenter,
            GetCompletedDateForLevelUseCase completedDateUseCase,
            Words2Application application,
            ExceptionLogger exceptionLogger,
            GetXpStatusForLevelUseCase xpStatusUseCase,
            DialogMvpManager dialogMvpManager, EventBus eventBus, MemoryLeakMonitor memoryLeakMonitor) {
        super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);
        this.view = view;
        this.application = application;
        this.exceptionLogger = exceptionLogger;
        this.xpStatusUseCase = xpStatusUseCase;
        this.completedDateUseCase = completedDateUseCase;
        this.userCenter = userCenter;
    }

    @Override
    public void onShow() {
        super.onShow();
        // A levelNumber of 0 or below skips the animation entirely, leaving the dialog's views as
        // the layout defines them.
        if(view.levelNumber > 0) {
            view.playBookLevelupAnimation(view.levelNumber);
        }
    }

    /**
     * The view uses this to choose between locked and opened. If no user is found the level is 0,
     * so every positive book level is shown as not yet reached.
     */
    public long getLevel() {
        try {
            return userCenter.getUser().getLevel();
        } catch (UserNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void updateCompletedDate(long level) {
        // The use case delivers the date string to showCompletedDate; unlike getXpStatus, no error
        // callback is passed here.
        registerSubscription(completedDateUseCase.execute(level, this::showCompletedDate));
    }

    private void showCompletedDate(String completedDate) {
        view.setCompletedDate(completedDate);
    }

    public void getXpStatus(long level) {
        // Levels 1 and below never request XP, so their XP text keeps its layout state; for
        // example level 2 sends a request and level 1 does not.
        if(level > 1) {
            registerSubscription(xpStatusUseCase.execute(level, this::showXpStatus, this::handleError));
        }
    }

    private void showXpStatus(AchievementLevelXpStatusData achievementLevelXpStatusData) {
        // A goal of 0 leaves the XP text untouched, so the view's comparison of currentXp against
        // the goal never runs with a zero goal.
        if(achievementLevelXpStatusData.levelXpGoal() != 0) {
            view.setXPStatusForLevel(achievementLevelXpStatusData);
        }
    }

    private void handleError(Throwable throwable) {
        exceptionLogger.caughtException(throwable);
    }

    @ColorRes
    public int getPillColor(long level) {
        return AchievementGenre.fromLevel(level).getPillColorResId();
    }

    @ColorRes
    public int getPillFontColor(long level) {
        return AchievementGenre.fromLevel(level).getPillFontColorResId();
    }
}
