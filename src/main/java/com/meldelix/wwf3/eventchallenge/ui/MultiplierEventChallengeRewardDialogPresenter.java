/*
 * Presents the reward dialog for a multiplier event challenge. It captures the active challenge
 * once at construction. On show it tracks the overlay as viewed and asks the view to fill itself
 * from that challenge. Either button closes the dialog and tracks the matching action, and the
 * positive one also navigates to the Words Live screen through a navigator built for the current
 * activity. onClose reports the acknowledgement to the challenge manager after the base close
 * handling.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import androidx.annotation.Nullable;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeController;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeManager;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeTaxonomyHelper;
import com.meldelix.wwf3.wordslive.ui.WordsLiveNavigatorData;
import com.meldelix.wwf3.wordslive.ui.WordsLiveNavigatorFactory;

import javax.inject.Inject;

public class MultiplierEventChallengeRewardDialogPresenter
        extends BaseDialogPresenter<MultiplierEventChallengeRewardDialogView, Void> {
    private final MultiplierEventChallengeTaxonomyHelper taxonomyHelper;
    /**
     * Read once in the constructor and possibly null; it is not refreshed if the manager's active
     * challenge changes while the dialog is up.
     */
    private MultiplierEventChallengeController activeChallenge;
    private MultiplierEventChallengeManager challengeManager;
    /**
     * A factory rather than a navigator, because the activity the navigator needs is only known
     * when the button is pressed.
     */
    private final WordsLiveNavigatorFactory navigatorFactory;

    @Inject
    public MultiplierEventChallengeRewardDialogPresenter(MultiplierEventChallengeRewardDialogView view,
                                                         DialogMvpManager dialogMvpManager,
                                                         EventBus eventBus,
                                                         MemoryLeakMonitor memoryLeakMonitor,
                                                         WordsLiveNavigatorFactory navigatorFactory,
                                                         MultiplierEventChallengeManager challengeManager,
                                                         MultiplierEventChallengeTaxonomyHelper taxonomyHelper) {
        super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);

        this.navigatorFactory = navigatorFactory;
        this.taxonomyHelper = taxonomyHelper;
        this.challengeManager = challengeManager;
        this.activeChallenge = challengeManager.getActiveChallenge();
    }

    @Override
    public void onShow() {
        super.onShow();
        // Tracking runs before loadViewData, and both use the challenge captured in the
        // constructor.
        this.taxonomyHelper.trackCompletionOverlay("viewed", this.activeChallenge);
        view.loadViewData();
    }

    @Override
    public void onClose() {
        super.onClose();
        this.challengeManager.onRewardDialogAcknowledged();
    }

    @Nullable
    public MultiplierEventChallengeController getActiveChallenge() {
        return activeChallenge;
    }

    public void onPositiveCTAClicked() {
        // The close and the "opened" tracking happen first; navigation is skipped when there is no
        // current activity or it is finishing, but the close and tracking still take effect.
        close();
        this.taxonomyHelper.trackCompletionOverlay("opened", this.activeChallenge);
        Words2UXBaseActivity activity = Words2Application.getInstance().getCurrentActivity();
        if (activity != null && !activity.isFinishing()) {
            this.navigatorFactory.create(Words2Application.getInstance().getCurrentActivity()).execute(WordsLiveNavigatorData.builder().build());
        }
    }

    /**
     * Closes and tracks "closed" only; unlike the positive path, no navigation follows.
     */
    public void onNegativeCTAClicked() {
        close();
        this.taxonomyHelper.trackCompletionOverlay("closed", this.activeChallenge);
    }
}
