/*
 * Presents one star-reward tier in a recycler list, exposing the tier's star threshold, mystery
 * box images and text colour from its data object. When the tier has a badge, it works out the
 * badge image URL once at construction. That URL comes from localized badge data filtered by
 * whether the current ladder event uses sponsored content, falling back to the badge's own image
 * name.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;

import java.util.Map;

@AutoFactory
public class W3SoloSeriesStarRewardsItemPresenter extends RecyclerViewPresenter {

  private W3SoloSeriesStarRewardsItemPresenterData data;
  private W3SoloSeriesEventController eventController;
  private ImageLoaderManager imageLoader;

  /**
   * Stays null when there is no badge controller or no localized data; the view holder then skips
   * loading the badge.
   */
  private String badgeImageUrl;

  public W3SoloSeriesStarRewardsItemPresenter(
          W3SoloSeriesStarRewardsItemPresenterData data,
          @Provided SoloSeriesStateManager soloSeriesStateManager,
          @Provided ImageLoaderManager imageLoader) {
    super(W3SoloSeriesStarRewardsItemViewHolder.class);
    this.data = data;
    this.imageLoader = imageLoader;

    // Read once here and used by applyBadgeData, so it must be assigned before the badge check
    // below.
    this.eventController = soloSeriesStateManager.getCurrentLadderEvent();

    if (this.data.badgeController() != null) {
      // Localized data is fetched for the device UI game language code.
      applyBadgeData(this.data.badgeController().getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguageCode()));
    }
  }

  private void applyBadgeData(Map<String, Object> localizedData) {
    if (localizedData == null) {
      return;
    }

    String defaultImageName = data.badgeController().imageName();
    Map<String, Object> dialogData = W2BadgeUtils.getDialogDataForShowAdsStatus(
            localizedData, eventController.usingSponsoredContent());

    String badgeImageName = null;
    // Null or empty dialog data skips the lookup; the lookup's default is null, so an absent field
    // also falls through to the default name.
    if (!MapUtils.isEmpty(dialogData)) {
      badgeImageName = ChallengeManagerUtils.extractField(
              dialogData, "badge_image_name", null, String.class);
    }
    if (badgeImageName == null) {
      badgeImageName = defaultImageName;
    }

    // For example, with no badge_image_name in the dialog data, the badge controller's imageName
    // is what getUrlForImageName receives.
    this.badgeImageUrl = W2BadgeUtils.getUrlForImageName(badgeImageName);
  }

  /**
   * True whenever a controller exists, even if badgeImageUrl ended up null.
   */
  public boolean hasBadge() {
    return data.badgeController() != null;
  }

  public int getStarThreshold() {
    return data.starThreshold();
  }

  public int getMysteryBoxLargeResId() {
    return data.mysteryBoxType().getLargeImageResId();
  }

  public int getMysteryBoxDlbImageResId() {
    return data.mysteryBoxType().getDlbImageResId();
  }

  public String getBadgeImageUrl() {
    return badgeImageUrl;
  }

  public int getTextColorResId() {
    return data.textColorResId();
  }

  public ImageLoaderManager getImageLoaderManager() {
    return imageLoader;
  }

  @Override
  public int getSpanSize() {
    // Each item takes a single span of the grid.
    return 1;
  }
}
