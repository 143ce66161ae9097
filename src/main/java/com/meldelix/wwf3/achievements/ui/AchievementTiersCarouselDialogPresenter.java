/*
 * Presents the completed tiers of one achievement in the carousel dialog. When the dialog is
 * shown, it runs GetAchievementWithTiersUseCase for the injected achievement id and registers the
 * subscription with the base presenter. Errors go to the ExceptionLogger, and results go to
 * showTiers. showTiers walks the tiers in reverse, keeps those with a non-empty completedAt, and
 * hands a list of tier card presenters to the view.
 */
package com.meldelix.wwf3.achievements.ui;

import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.meldelix.words2.achievements.domain.Achievement;
import com.meldelix.words2.achievements.domain.AchievementWithTiers;
import com.meldelix.words2.achievements.domain.GetAchievementWithTiersUseCase;
import com.meldelix.words2.achievements.domain.Tier;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementTierCardPresenterFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.subscriptions.CompositeSubscription;

public class AchievementTiersCarouselDialogPresenter extends BaseDialogPresenter<AchievementTiersCarouselDialogView, Void> {


    private final GetAchievementWithTiersUseCase getAchievementWithTiersUseCase;
    private final AchievementTierCardPresenterFactory tierCardPresenterFactory;
    private long achievementId;
    /**
     * Created in the constructor, then unsubscribed and cleared in onClose.
     */
    private CompositeSubscription subscriptions;
    private final ExceptionLogger exceptionLogger;

    @Inject
    public AchievementTiersCarouselDialogPresenter(AchievementTiersCarouselDialogView view,
                                                   DialogMvpManager dialogMvpManager,
                                                   EventBus eventBus,
                                                   MemoryLeakMonitor memoryLeakMonitor,
                                                   @Named("achievement_id") long achievementId,
                                                   GetAchievementWithTiersUseCase getAchievementWithTiersUseCase,
                                                   AchievementTierCardPresenterFactory tierCardPresenterFactory,
                                                   ExceptionLogger exceptionLogger) {

        super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);
        this.getAchievementWithTiersUseCase = getAchievementWithTiersUseCase;
        this.tierCardPresenterFactory = tierCardPresenterFactory;
        this.achievementId = achievementId;
        this.exceptionLogger = exceptionLogger;

        subscriptions = new CompositeSubscription();
    }

    @Override
    public void onShow() {
        super.onShow();
        // Each call to onShow starts a new fetch of the tiers.
        subscribeToTiers();
    }

    @Override
    public void onClose() {
        super.onClose();

        // The null check lets a second onClose pass quietly, since the field is null after the
        // first.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        subscriptions = null;
    }

    protected void onCloseClicked() {
        close();
    }

    private void subscribeToTiers() {
        // Results arrive in showTiers. Failures are only logged and leave the view unchanged.
        registerSubscription(this.getAchievementWithTiersUseCase.execute(this.achievementId,
                this::showTiers,
                exceptionLogger::caughtException));
    }

    private void showTiers(AchievementWithTiers data) {
        List<RecyclerViewPresenter> tiersDisplayList = new ArrayList<>();
        Achievement achievement = data.achievement();

        // Reversing puts the last tier of the use case list first. With tiers A, B and C, where
        // only A and B have completedAt set, the cards are B then A.
        for (Tier tier : Lists.reverse(data.tiers())) {
            // TextUtils.isEmpty treats null and the empty string alike, so tiers without a
            // completion time are skipped.
            if (!TextUtils.isEmpty(tier.completedAt())) {
                tiersDisplayList.add(this.tierCardPresenterFactory.create(achievement, tier));
            }
        }
        // The view gets a new list on each result. An achievement with no completed tier gives an
        // empty list.
        this.view.setPresenters(tiersDisplayList);
    }
}
