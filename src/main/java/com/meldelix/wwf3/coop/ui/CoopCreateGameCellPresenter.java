package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.common.recyclerview.DefaultPresenter;
import com.meldelix.words2.common.recyclerview.DefaultViewHolder;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

import javax.inject.Inject;

/**
 * Presenter for the entry-point cell that opens the coop join-game dialog. The tag and visibility
 * flags are read once in the constructor, so later config or interaction changes are not seen by
 * this instance.
 */
public class CoopCreateGameCellPresenter
        extends DefaultPresenter<Void>
        implements DefaultViewHolder.TopRightRibbonPresenter,
        DefaultViewHolder.TopRightTagPresenter {
    private CoopJoinGameDialogNavigator mNavigator;
    private CoopTaxonomyHelper mCoopTaxonomyHelper;
    private boolean mShowNewTag;
    private boolean mShowTryFreeTag;
    private boolean mShouldShow;

    @Inject
    public CoopCreateGameCellPresenter(CoopTaxonomyHelper coopTaxonomyHelper,
                                       CoopJoinGameDialogNavigator navigator,
                                       CoopManager coopManager,
                                       CoopEOSConfig coopEOSConfig) {
        mNavigator = navigator;
        mTitle = coopEOSConfig.getFeatureTitle();
        mSubtitle = coopEOSConfig.getFeatureDescription();
        mIconResource = R.drawable.icon_create_coop;
        mCoopTaxonomyHelper = coopTaxonomyHelper;

        // The new ribbon shows until the user has interacted with the coop feature.
        mShowNewTag = !coopManager.isCoopFeatureInteracted();
        // only show the try free tag, if the feature isn't new to the user
        // as we want to show only one tag at a time
        // check EOS config
        mShowTryFreeTag = !mShowNewTag && coopEOSConfig.shouldShowTryFreeTag();

        // We show this cell only if Coop feature is enabled and the EOS config
        // confirms coop show it
        mShouldShow = coopEOSConfig.isCreateGameCellEnabled() && (coopManager.isCoopFeatureEnabled());
    }

    @Override
    public void onCellClicked() {
        mCoopTaxonomyHelper.trackEntryPointInteractions("game_creation", "clicked");
        mNavigator.execute(CoopJoinGameDialogNavigator.SourceType.ENTRY_POINTS);
    }

    @Override
    public int getRibbonImageResource() {
        // 0 means no ribbon image.
        return mShowNewTag
                ? R.drawable.icon_ribbon_orange_new
                : 0;
    }

    public boolean shouldShow() {
        return mShouldShow;
    }

    @Override
    public String getTopRightTagText() {
        // An empty string means no tag. When the tag is shown this reads mContext, so a context
        // must be set on the presenter before this is called.
        return mShowTryFreeTag
                ? mContext.getString(R.string.try_free_label)
                : "";
    }
}
