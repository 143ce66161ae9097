/*
 * Backs the co-op feature carousel cell. It decides whether the cell is visible and supplies its
 * texts, its try-free tag flag and its image resources to W3CoopCarouselCellViewHolder through the
 * Presenter interface. All values are read from CoopEOSConfig and CoopManager once, in the
 * constructor, so an existing instance does not see later config changes. A click records an
 * entry-point interaction and then opens the join-game dialog.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

import javax.inject.Inject;

public class W3CoopCarouselCellPresenter extends RecyclerViewPresenter<Void> implements W3CoopCarouselCellViewHolder.Presenter {

  private boolean mShouldShow;
  private final CoopTaxonomyHelper mCoopTaxonomyHelper;
  private final CoopJoinGameDialogNavigator mNavigator;

  private String mHeaderText;
  private String mTitle;
  private String mSubtitle;
  private boolean mShouldShowTryFreeTag;
  private int mBackgroundImageId;
  private int mLeftShieldImageId;
  private int mRightShieldImageId;

  @Inject
  public W3CoopCarouselCellPresenter(CoopManager coopManager,
                                     CoopEOSConfig coopEOSConfig,
                                     CoopTaxonomyHelper coopTaxonomyHelper,
                                     CoopJoinGameDialogNavigator joinCoopGameNavigator) {
    super(W3CoopCarouselCellViewHolder.class);

    mCoopTaxonomyHelper = coopTaxonomyHelper;
    mNavigator = joinCoopGameNavigator;
    // Requires both flags to be on. For example, feature enabled but carousel disabled gives false
    // here, and shouldShow() reports false.
    mShouldShow = coopManager.isCoopFeatureEnabled() && coopEOSConfig.isFeatureCarouselEnabled();

    mHeaderText = coopEOSConfig.getFeatureCarouselTitle();
    mTitle = coopEOSConfig.getFeatureTitle();
    mSubtitle = coopEOSConfig.getFeatureCarouselDescription();
    mShouldShowTryFreeTag = coopEOSConfig.shouldShowTryFreeTag();

    // One sponsored-content check drives all three images. When true: bg_progressive_carousel as
    // background, with progressive icon 01 on the left and 02 on the right. When false: the tvt
    // background, with tvt icon 02 on the left and 01 on the right.
    mBackgroundImageId = coopEOSConfig.isSponsoredContentEnabled()
        ? R.drawable.bg_progressive_carousel
        : R.drawable.bg_tvt_feature_carousel;
    mLeftShieldImageId = coopEOSConfig.isSponsoredContentEnabled()
        ? R.drawable.icon_progressive_carousel_01
        : R.drawable.icon_tvt_feature_carousel_02;
    mRightShieldImageId = coopEOSConfig.isSponsoredContentEnabled()
        ? R.drawable.icon_progressive_carousel_02
        : R.drawable.icon_tvt_feature_carousel_01;
  }

  @Override
  public void onCellClicked() {
    // Tracking runs before navigation and uses the fixed labels "feature_carousel" and "clicked".
    // The dialog is then opened with the ENTRY_POINTS source type.
    mCoopTaxonomyHelper.trackEntryPointInteractions("feature_carousel", "clicked");
    mNavigator.execute(CoopJoinGameDialogNavigator.SourceType.ENTRY_POINTS);
  }

  @Override
  public String getHeader() {
    return mHeaderText;
  }

  @Override
  public String getTitle() {
    return mTitle;
  }

  @Override
  public String getDescription() {
    return mSubtitle;
  }

  @Override
  public int getBackgroundImageResourceId() {
    return mBackgroundImageId;
  }

  @Override
  public int getLeftShieldImageResourceId() {
    return mLeftShieldImageId;
  }

  @Override
  public int getRightShieldImageResourceId() {
    return mRightShieldImageId;
  }

  @Override
  public boolean shouldShowTryFreeTag() {
    return mShouldShowTryFreeTag;
  }

  public boolean shouldShow() {
    return mShouldShow;
  }
}
