package com.meldelix.words2.badge.ui;

import com.meldelix.words2.badge.domain.BadgeUserDataController;
import com.meldelix.words2.badge.domain.MarkBadgeSeenUseCase;
import com.meldelix.words2.imageloader.ImageLoaderManager;

/**
 * Extension of {@link W2BadgePresenter} backed by the user's badge data.
 * This updates the unseen status of the badge when the user views it.
 */
public class W2BadgeUserDataPresenter extends W2BadgePresenter {

    private final MarkBadgeSeenUseCase markBadgeSeenUseCase;
    private final BadgeUserDataController badgeUserDataController;

    public W2BadgeUserDataPresenter(MarkBadgeSeenUseCase markBadgeSeenUseCase,
                                    BadgeUserDataController badgeUserDataController,
                                    ImageLoaderManager imageLoaderManager,
                                    Interactor interactor,
                                    boolean showBadgeType,
                                    boolean shouldShowAds) {
        // The super constructor calls initWithModel before the two fields below are assigned. Any
        // override in this class must not depend on them.
        super(badgeUserDataController.badgeController(), imageLoaderManager, showBadgeType, shouldShowAds);
        this.markBadgeSeenUseCase = markBadgeSeenUseCase;
        this.badgeUserDataController = badgeUserDataController;
        setInteractor(interactor);
    }

    @Override
    public void onBecameVisible() {
        // Mark the badge as seen once it is actually shown to the user.
        if (badgeUserDataController.isUnseen()) {
            markBadgeSeenUseCase.execute(badgeUserDataController);
        }
    }
}
