/*
 * Builds badge presenters with the injected image loader, ad and badge-type flags, and grid span
 * size, so each presenter it makes shares the same settings. It makes either a placeholder
 * presenter from an empty badge controller, or presenters backed by user badge data. The latter
 * also get the interactor and the use case that marks badges seen.
 */
package com.meldelix.words2.badge.ui;

import androidx.annotation.NonNull;

import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.badge.domain.BadgeUserDataController;
import com.meldelix.words2.badge.domain.MarkBadgeSeenUseCase;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.imageloader.ImageLoaderManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class W2BadgePresenterFactory {
    private final ImageLoaderManager imageLoader;
    private boolean shouldShowAds;
    private boolean shouldShowBadgeType;
    private int badgeSpanSize;

    @Inject
    public W2BadgePresenterFactory(ImageLoaderManager imageLoader,
                                   @Named("should_show_ads") boolean shouldShowAds,
                                   @Named("should_show_badge_type") boolean shouldShowBadgeType,
                                   @Named("badge_span_size") int badgeSpanSize) {
        this.imageLoader = imageLoader;
        this.shouldShowAds = shouldShowAds;
        this.shouldShowBadgeType = shouldShowBadgeType;
        this.badgeSpanSize = badgeSpanSize;
    }

    /**
     * No interactor is set on the placeholder here. As in the presenter's constructor, the offline
     * overlay is turned off.
     */
    public W2BadgePresenter createNullBadge() {
        W2BadgePresenter nullBadgePresenter = new W2BadgePresenter(BadgeController.builder().build(), imageLoader, shouldShowBadgeType, shouldShowAds);
        nullBadgePresenter.setShowOverlayWhenOffline(false);
        nullBadgePresenter.setSpanSize(badgeSpanSize);
        return nullBadgePresenter;
    }

    public W2BadgeUserDataPresenter create(MarkBadgeSeenUseCase markBadgeSeenUseCase, @NonNull BadgeUserDataController badgeUserDataController, W2BadgePresenter.Interactor interactor) {
        W2BadgeUserDataPresenter presenter = new W2BadgeUserDataPresenter(markBadgeSeenUseCase, badgeUserDataController, imageLoader, interactor, shouldShowBadgeType, shouldShowAds);
        presenter.setSpanSize(badgeSpanSize);
        return presenter;
    }

    /**
     * Builds one presenter per controller in list order, all sharing the same use case and
     * interactor. An empty list yields an empty list.
     */
    public List<RecyclerViewPresenter> create(MarkBadgeSeenUseCase markBadgeSeenUseCase, @NonNull List<BadgeUserDataController> badgesList, W2BadgePresenter.Interactor interactor) {
        List<RecyclerViewPresenter> presenterList = new ArrayList<>();
        for (BadgeUserDataController controller : badgesList) {
            presenterList.add(create(markBadgeSeenUseCase, controller, interactor));
        }
        return presenterList;
    }
}
