/*
 * Builds the presenter list for the badge case's weekly challenge section and handles badge taps
 * in it. setupBadges must run before the other methods: it creates one presenter per badge, keeps
 * detail copies of those badge presenters, puts a title first and pads with empty badges up to
 * twelve. A tap finds the matching detail presenter by string identifier, records the click, and
 * opens the detail view with the full detail list.
 */
package com.meldelix.words2.badge.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.badge.domain.BadgeUserDataController;
import com.meldelix.words2.badge.domain.MarkBadgeSeenUseCase;
import com.meldelix.words2.badge.domain.W2BadgeTaxonomyHelper;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;
import com.meldelix.words2.ui.badge.detailview.W2BadgeDetailPresenter;

@AutoFactory
public class W2BadgeCaseCollectionSection implements W2BadgePresenter.Interactor, Section {
    /**
     * Null until setupBadges runs; after that it holds the title, then the badges, then any
     * padding.
     */
    private List<RecyclerViewPresenter> presenters;
    /**
     * Detail wrappers of the real badge presenters only, in the same order, without the title or
     * padding.
     */
    private List<W2BadgeDetailPresenter> badgePresenters;
    private final MarkBadgeSeenUseCase markBadgeSeenUseCase;
    private W2BadgeTaxonomyHelper taxonomyHelper;
    private final W2BadgePresenterFactory presenterFactory;
    private int spanSize;
    private BadgeDetailViewNavigator detailViewNavigator;

    public W2BadgeCaseCollectionSection(@Provided MarkBadgeSeenUseCase markBadgeSeenUseCase, @Provided W2BadgePresenterFactory presenterFactory, @Named("span_size") @Provided int spanSize, @Provided BadgeDetailViewNavigator detailViewNavigator, @Provided W2BadgeTaxonomyHelper taxonomyHelper) {
        this.markBadgeSeenUseCase = markBadgeSeenUseCase;
        this.taxonomyHelper = taxonomyHelper;
        this.presenterFactory = presenterFactory;
        this.spanSize = spanSize;
        this.detailViewNavigator = detailViewNavigator;
    }

    /**
     * Null or empty input gives an empty list; entries that are not W2BadgePresenter are skipped.
     */
    private List<W2BadgeDetailPresenter> toDetailPresenters(List<RecyclerViewPresenter> listPresenters) {
        List<W2BadgeDetailPresenter> detailPresenters = new ArrayList<>();
        if (!ListUtils.isEmpty((List) listPresenters)) {
            for (RecyclerViewPresenter aPresenter : listPresenters) {
                if (aPresenter instanceof W2BadgePresenter) {
                    detailPresenters.add(new W2BadgeDetailPresenter((W2BadgePresenter) aPresenter));
                }
            }
        }
        return detailPresenters;
    }

    public void setupBadges(List<BadgeUserDataController> list) {
        // The section passes itself as interactor, so badge taps come back to onClickBadge.
        this.presenters = this.presenterFactory.create(this.markBadgeSeenUseCase, list, this);
        // Converted before the title and padding are added, so only the factory's badge presenters
        // are wrapped.
        this.badgePresenters = toDetailPresenters(this.presenters);
        // Taken before the title is inserted, so it counts badges only, and this is the number
        // passed to the title.
        int count = this.presenters.size();
        RecyclerViewPresenter<Void> titlePresenter = new W2BadgeCaseSectionTitlePresenter(R.string.badge_case_weekly_challenge_header, count);
        titlePresenter.setSpanSize(this.spanSize);
        // The factory's list must be mutable, since the title and the padding are added to it.
        this.presenters.add(0, titlePresenter);
        // Pad the case with empty badge slots up to 12.
        if (count < 12) {
            // For example, 5 badges add 7 null badges, giving 1 title plus 12 slots; 12 or more
            // badges add none.
            for (int i = 0; i < 12 - count; i++) {
                this.presenters.add(this.presenterFactory.createNullBadge());
            }
        }
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return this.presenters;
    }

    @Override
    public void onClickBadge(W2BadgePresenter presenter) {
        // Taps before setupBadges, or with no badge presenters, do nothing.
        if (!ListUtils.isEmpty((List) this.badgePresenters)) {
            W2BadgeDetailPresenter selectedPresenter = null;
            for (W2BadgeDetailPresenter detailPresenter : this.badgePresenters) {
                // The first matching identifier wins; if none matches, selectedPresenter stays
                // null and is passed on as null.
                if (presenter.getStringIdentifier().equals(detailPresenter.getStringIdentifier())) {
                    selectedPresenter = detailPresenter;
                    break;
                }
            }
            // The click is tracked even when no detail presenter matched.
            this.taxonomyHelper.trackBadgeCaseBadgeClicked(presenter.getStringIdentifier());
            this.detailViewNavigator.execute(BadgeDetailViewNavigatorData.create(this.badgePresenters, selectedPresenter));
        }
    }

    @Override
    public void onDismiss() {
        // Dismissal is passed straight to the navigator that opened the detail view.
        this.detailViewNavigator.dismiss();
    }
}
