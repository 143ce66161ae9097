/*
 * Holds the display data for one badge cell, computed once at construction: the caption text, and,
 * from the controller's localized custom data for the device UI language, the image URL plus an
 * optional dialog title and description. The view holder reads these cached values through its
 * Presenter interface. Clicks and dismissals are forwarded to the Interactor returned by
 * mInteractor.get(). Later changes to the controller are not reflected unless initWithModel runs
 * again.
 */
package com.meldelix.words2.badge.ui;

import android.text.TextUtils;

import com.meldelix.words2.badge.W2BadgeConstants;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import java.util.Map;

public class W2BadgePresenter extends RecyclerViewPresenter<W2BadgePresenter.Interactor> implements W2BadgeConstants, W2BadgeViewHolder.Presenter {
    private ImageLoaderManager imageLoader;
    private BadgeController badgeController;
    private String imageUrl;
    private String stringIdentifier;
    // field for showBadgeType changes the string identifier displayed based on if we want to prefix it with the badge
    // type string.
    private boolean showBadgeType;
    private String title;
    private String description;
    private boolean shouldShowAds;

    public W2BadgePresenter(BadgeController badgeController, ImageLoaderManager imageLoaderManager, boolean showBadgeType, boolean shouldShowAds) {
        super(W2BadgeViewHolder.class);
        imageLoader = imageLoaderManager;
        this.badgeController = badgeController;
        this.shouldShowAds = shouldShowAds;
        this.showBadgeType = showBadgeType;
        initWithModel();
        mShowOverlayWhenOffline = false;
    }

    /**
     * Caption example: with showBadgeType true, a display name resolving to "Gold" and identifier
     * "Champion", the result is "Gold\nChampion". An empty identifier gets no prefix, so it stays
     * empty and the cell hides its title.
     */
    public void initWithModel() {
        stringIdentifier = ((showBadgeType && !TextUtils.isEmpty(badgeController.stringIdentifier())) ?
                mContext.getString(badgeController.badgeType().getDisplayNameRes()) + "\n" + badgeController.stringIdentifier() : badgeController.stringIdentifier());

        applyLocalizedCustomData(badgeController.getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguageCode()));
    }

    private void applyLocalizedCustomData(Map<String, Object> localizedCustomData) {
        // Without localized data the URL comes only from the controller's own image name; with
        // no image name the URL is null and the cell shows the default drawable.
        if (localizedCustomData == null) {
            imageUrl = W2BadgeUtils.getUrlForImageName(badgeController.imageName());
            return;
        }
        String imageName = badgeController.imageName();
        // With ads on, the promo dialog entries are tried before the plain one. Title and
        // description stay null when no entry is found.
        Map<String, Object> dialogData = W2BadgeUtils.getDialogDataForShowAdsStatus(localizedCustomData, shouldShowAds);

        if (!MapUtils.isEmpty(dialogData)) {
            title = ChallengeManagerUtils.extractField(dialogData, "badge_dialog_primary_text", null, String.class);
            description = ChallengeManagerUtils.extractField(dialogData, "badge_dialog_secondary_text", null, String.class);
            String overrideImageName = ChallengeManagerUtils.extractField(dialogData, "badge_image_name", null, String.class);
            // only override image name when the dialog data provides one
            if (overrideImageName != null) {
                imageName = overrideImageName;
            }
        }
        imageUrl = W2BadgeUtils.getUrlForImageName(imageName);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int getDefaultImageResId() {
        return R.drawable.badge_null;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getStringIdentifier() {
        return stringIdentifier;
    }

    @Override
    public ImageLoaderManager getImageLoader() {
        return imageLoader;
    }

    @Override
    public void onClick() {
        // A badge without a caption ignores clicks. Otherwise the interactor, if still available,
        // receives this presenter so it can read the title and description.
        if (!TextUtils.isEmpty(stringIdentifier) && mInteractor != null) {
            Interactor interactor = mInteractor.get();
            if (interactor != null) {
                interactor.onClickBadge(this);
            }
        }
    }

    /**
     * Forwards a dismissal to the interactor when mInteractor.get() returns one.
     */
    public void onDismiss() {
        Interactor interactor = mInteractor.get();
        if (interactor != null) {
            interactor.onDismiss();
        }
    }

    /**
     * Callbacks registered through setInteractor. onClickBadge passes the clicked presenter so the
     * receiver can read its title, description and image URL.
     */
    public interface Interactor {
        void onClickBadge(W2BadgePresenter badgePresenter);
        void onDismiss();
    }
}
