/*
 * Drives the mystery box preview dialog: when shown, it fills the view with the box image and
 * title from the injected MysteryBoxType, shows a single loading row, asks
 * GetMysteryBoxPreviewRewardsUseCase for reward rows keyed by the package identifier, and starts
 * the entry animation. Reward rows replace the loading row whenever the use case emits a list.
 * Closing goes through MysteryBoxPreviewDialogView.animateOut, and the dialog is closed only from
 * the end callback of that fade.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.view.animation.Animation;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.mysterybox.domain.GetMysteryBoxPreviewRewardsUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class MysteryBoxPreviewDialogPresenter extends BaseDialogPresenter<MysteryBoxPreviewDialogView, Void> {

    private MysteryBoxType mysteryBoxType;
    private String packageIdentifier;
    private GetMysteryBoxPreviewRewardsUseCase rewardsUseCase;

    @Inject
    MysteryBoxPreviewDialogPresenter(MysteryBoxPreviewDialogView dialogMvpView,
                                     DialogMvpManager dialogMvpManager,
                                     EventBus eventBus,
                                     MemoryLeakMonitor memoryLeakMonitor,
                                     MysteryBoxType mysteryBoxType,
                                     @Named("package_identifier") String packageIdentifier,
                                     GetMysteryBoxPreviewRewardsUseCase rewardsUseCase) {
        super(dialogMvpView, dialogMvpManager, eventBus, memoryLeakMonitor, null);
        this.mysteryBoxType = mysteryBoxType;
        this.packageIdentifier = packageIdentifier;
        this.rewardsUseCase = rewardsUseCase;
    }

    /**
     * The image, title and loading row are put in place before rewards are requested, so a result
     * that arrives at once finds the list ready to be replaced, and the entry animation runs on a
     * filled view.
     */
    @Override
    public void onShow() {
        super.onShow();
        applyImage();
        applyTitle();
        setupPresenters();
        loadRewards();
        animateIn();
    }

    public void onCloseClicked() {
        animateOutAndClose();
    }

    /**
     * close runs from onAnimationEnd, so the dialog stays on screen for the 150 ms fade of the
     * outer container set by the view; calling close directly would cut that fade short.
     */
    private void animateOutAndClose() {
        W2AnimationUtils.SimpleAnimationListener animationListener = new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                MysteryBoxPreviewDialogPresenter.this.close();
            }
        };
        view.animateOut(animationListener);
    }

    private void applyImage() {
        view.setImageResource(mysteryBoxType.getLargeImageResId());
    }

    private void applyTitle() {
        view.setTitleResource(mysteryBoxType.getNameResId());
    }

    /**
     * Shows a one-item list holding a FullScreenLoadingPresenter until loadRewards delivers the
     * real rows.
     */
    private void setupPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        presenters.add(new FullScreenLoadingPresenter());
        view.setPresenters(presenters);
    }

    private void loadRewards() {
        rewardsUseCase.execute(packageIdentifier, new Subscriber<List<MysteryBoxPreviewRewardPresenter>>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) { }

            @Override
            public void onNext(List<MysteryBoxPreviewRewardPresenter> mysteryBoxPreviewRewardPresenters) {
                view.setPresenters(mysteryBoxPreviewRewardPresenters);
            }
        });
    }

    private void animateIn() {
        view.animateIn();
    }
}
