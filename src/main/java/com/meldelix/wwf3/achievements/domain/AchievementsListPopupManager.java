/*
 * Shows, one at a time, the popups for an open achievements list, using a FIFO queue of
 * PresentAfterPopupsContainer entries. On entering the list, it queues the list FTUE dialog if
 * unseen, then the UI manager's achievement-complete popups, and shows the first. Each dialog's
 * callbacks set showingPopup on show. On dismiss they clear it and show the next entry; dismissing
 * an achievement-complete popup also first appends any pending level-up container. Leaving the
 * list clears the flag and empties the queue.
 */
package com.meldelix.wwf3.achievements.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtueDialogNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtuePresenterData;

import java.util.concurrent.LinkedBlockingQueue;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AchievementsListPopupManager {
    /**
     * Blocks pollNextContainer while a dialog is up; dialog onShow callbacks set it true, while
     * dismiss callbacks and onExitList set it false.
     */
    private boolean showingPopup;
    private AchievementsRepository repository;
    private AchievementsListFtueDialogNavigatorFactory navigatorFactory;
    private AchievementsUIManager uiManager;
    private Words2Application application;
    /**
     * LinkedBlockingQueue keeps insertion order, so the FTUE entry, queued first, is shown before
     * any achievement popup.
     */
    private LinkedBlockingQueue<PopupManager.PresentAfterPopupsContainer> popupQueue;

    @Inject
    AchievementsListPopupManager(AchievementsRepository repository,
                                 AchievementsListFtueDialogNavigatorFactory navigatorFactory,
                                 AchievementsUIManager uiManager,
                                 Words2Application application) {

        this.repository = repository;
        this.navigatorFactory = navigatorFactory;
        this.uiManager = uiManager;
        this.application = application;

        this.popupQueue = new LinkedBlockingQueue<>();
    }

    public void onEnterList() {
        this.queueFtuePopup();
        this.queueAchievementPopups();

        // If the queue is empty or a popup is already showing, nothing appears now, and later
        // dismiss callbacks carry the sequence on.
        showNextPopup();
    }

    public void onExitList() {
        showingPopup = false;
        // Clearing drops only containers not yet shown; a dialog that is still open can later call
        // onDismiss, which polls whatever has been queued since.
        this.popupQueue.clear();
    }

    private void queueFtuePopup() {
        if(!this.repository.getHasSeenAchievementsListFtue()) {

            this.popupQueue.add(new PopupManager.PresentAfterPopupsContainer() {
                @Override
                public void onShow() {

                    AchievementsListFtuePresenterData data = AchievementsListFtuePresenterData.create(new BaseDialogPresenter.SimpleDialogResultCallback<Void>() {

                        @Override
                        public void onShow() {
                            showingPopup = true;
                        }

                        @Override
                        public void onDismiss() {
                            AchievementsListPopupManager.this.resetAndShowNext();
                        }
                    });

                    // Opening is posted to the UI thread through UIUtils; showingPopup turns true
                    // only once the dialog's own onShow callback fires.
                    UIUtils.runOnUIThread(() -> this.showDialog(data));
                }

                private void showDialog(AchievementsListFtuePresenterData data) {
                    // The activity is looked up at display time, not at the time the container was
                    // queued.
                    navigatorFactory.create(application.getCurrentActivity())
                            .execute(data);
                }

                @Override
                public String getDebugName() {
                    return "achievements_list_ftue_dialog";
                }
            });
        }
    }

    private void queueAchievementPopups() {
        // The same callback instance is passed for all popups the UI manager creates in this call.
        this.popupQueue.addAll(this.uiManager.createAchievementCompletePopups(new BaseDialogPresenter.SimpleDialogResultCallback<Void>() {

            @Override
            public void onShow() {
                showingPopup = true;
            }

            @Override
            public void onDismiss() {
                // Appending before the next poll puts the level-up behind waiting popups: with two
                // complete popups and a pending level-up, dismissing the first queues the level-up
                // after the second.
                AchievementsListPopupManager.this.addLevelUpContainerInQueue();
                AchievementsListPopupManager.this.resetAndShowNext();
            }
        }));
    }

    public void addLevelUpContainerInQueue() {
        // The null check matters because LinkedBlockingQueue throws NullPointerException on a null
        // element.
        if (this.uiManager.getPendingLevelUpContainer() != null) {
            this.popupQueue.add(uiManager.getPendingLevelUpContainer());
        }
    }

    private void resetAndShowNext() {
        // The flag must be cleared before polling, or pollNextContainer would return null and the
        // queue would stop advancing.
        showingPopup = false;
        showNextPopup();
    }

    private void showNextPopup() {
        PopupManager.PresentAfterPopupsContainer container = pollNextContainer();

        if (container == null) {
            return;
        }

        container.onShow();
    }

    private PopupManager.PresentAfterPopupsContainer pollNextContainer() {
        // An empty queue or a showing popup each yield null; otherwise poll removes the head, so
        // each container is shown at most once.
        if (this.popupQueue.size() == 0) {
            return null;
        }

        if (showingPopup) {
            return null;
        }

        return this.popupQueue.poll();
    }

}
