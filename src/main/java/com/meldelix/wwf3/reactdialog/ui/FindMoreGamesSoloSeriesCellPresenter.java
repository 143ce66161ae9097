/*
 * Presenter for the solo series cell in the find-more-games dialog. Its title and description are
 * fixed string resources read through mContext, and its avatar is the solo series icon without a
 * profile frame. A CTA click starts solo series navigation, tracks a clicked event tagged with the
 * current or next event string, and reports SOLO_SERIES to the interactor.
 */
package com.meldelix.wwf3.reactdialog.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesCellPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;

@AutoFactory
public class FindMoreGamesSoloSeriesCellPresenter extends FindMoreGamesCellPresenter {
    private W3SoloSeriesNavigator soloSeriesNavigator;
    private W3SoloSeriesTaxonomyHelper soloSeriesTaxonomyHelper;
    private SoloSeriesStateManager soloSeriesStateManager;

    /**
     * The parameter order is navigator, state manager, then taxonomy helper, and
     * FindMoreGamesSoloSeriesCellPresenterFactory passes them in that order; the fields below are
     * assigned in a different order, which is harmless because setValues runs only after all three
     * are set.
     */
    public FindMoreGamesSoloSeriesCellPresenter(
            @Provided W3SoloSeriesNavigator soloSeriesNavigator,
            @Provided SoloSeriesStateManager soloSeriesStateManager,
            @Provided W3SoloSeriesTaxonomyHelper soloSeriesTaxonomyHelper) {
        super(false);
        this.mCellType = FindMoreGamesCellType.SOLO_SERIES;
        this.soloSeriesNavigator = soloSeriesNavigator;
        this.soloSeriesTaxonomyHelper = soloSeriesTaxonomyHelper;
        this.soloSeriesStateManager = soloSeriesStateManager;
        setValues();
    }

    @Override
    public String getTitle() {
        // Unlike the co-op cell, this text comes from string resources, not from any EOS config.
        return this.mContext.getString(R.string.fab_solo_progression);
    }

    @Override
    public String getDescription() {
        return this.mContext.getString(R.string.solo_progression_subtext);
    }

    @Override
    public AvatarViewData getAvatarData() {
        return getAvatarViewDataBuilder()
                .avatarResource(R.drawable.icon_create_soloseries)
                .shouldShowProfileFrame(false)
                .build();
    }

    @Override
    public void onCTAClicked() {
        // A null interactor skips the entire click, so neither navigation nor tracking happens.
        Interactor interactor = this.mInteractor.get();

        if (interactor != null) {
            // The navigator receives null here, whereas the co-op cell passes an explicit source
            // type.
            this.soloSeriesNavigator.execute(null);
            // The event string is read at click time, so it reflects the state manager's state at
            // that moment.
            this.soloSeriesTaxonomyHelper.trackNoTurnUXCell("clicked", this.soloSeriesStateManager.getCurrentOrNextEventString());
            interactor.onCTAClicked(this.mCellType);
        }
    }
}
