/*
 * Presenter for the co-op cell in the find-more-games dialog. Its title and description come from
 * CoopEOSConfig, and its avatar is a fixed co-op icon shown without a profile frame. A CTA click
 * opens the co-op join-game dialog, logs a clicked entry-point interaction and passes the COOP
 * cell type to the interactor. Instances are made by FindMoreGamesCoopCellPresenterFactory.
 */
package com.meldelix.wwf3.reactdialog.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesCellPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.ui.CoopJoinGameDialogNavigator;

@AutoFactory
public class FindMoreGamesCoopCellPresenter extends FindMoreGamesCellPresenter {
    private CoopJoinGameDialogNavigator coopJoinGameDialogNavigator;
    private CoopEOSConfig coopEOSConfig;
    private CoopTaxonomyHelper coopTaxonomyHelper;


    public FindMoreGamesCoopCellPresenter(
            @Provided CoopJoinGameDialogNavigator coopJoinGameDialogNavigator,
            @Provided CoopEOSConfig coopEOSConfig,
            @Provided CoopTaxonomyHelper coopTaxonomyHelper) {
        super(false);
        this.mCellType = FindMoreGamesCellType.COOP;
        this.coopEOSConfig = coopEOSConfig;
        this.coopTaxonomyHelper = coopTaxonomyHelper;
        this.coopJoinGameDialogNavigator = coopJoinGameDialogNavigator;
        // Called only after the cell type and all three collaborators are assigned, so getters
        // such as getTitle that read coopEOSConfig do not see null if reached from here.
        setValues();
    }

    @Override
    public String getTitle() {
        return this.coopEOSConfig.getFeatureTitle();
    }

    @Override
    public String getDescription() {
        return this.coopEOSConfig.getFeatureDescription();
    }

    @Override
    public AvatarViewData getAvatarData() {
        return getAvatarViewDataBuilder()
                .avatarResource(R.drawable.icon_create_coop)
                .shouldShowProfileFrame(false)
                .build();
    }

    @Override
    public void onCTAClicked() {
        // mInteractor is read through get(), so the interactor can be absent; a null result makes
        // the click do nothing, with no navigation and no tracking.
        Interactor interactor = mInteractor.get();

        if (interactor != null) {
            // The join dialog opens with the ENTRY_POINTS source first, then the click is tracked,
            // and only then is the interactor told which cell was clicked.
            this.coopJoinGameDialogNavigator.execute(CoopJoinGameDialogNavigator.SourceType.ENTRY_POINTS);
            coopTaxonomyHelper.trackEntryPointInteractions("noturn_ux", "clicked");
            interactor.onCTAClicked(this.mCellType);
        }
    }
}
