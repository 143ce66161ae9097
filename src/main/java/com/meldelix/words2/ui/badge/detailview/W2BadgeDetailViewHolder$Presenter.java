/*
 * Data a badge detail page reads: title, identifier text, image URL, description, and the loader
 * that fetches the image.
 */
package com.meldelix.words2.ui.badge.detailview;

import com.meldelix.words2.imageloader.ImageLoaderManager;

public interface W2BadgeDetailViewHolder$Presenter {
    String getTitle();
    String getStringIdentifier();
    String getImageUrl();
    String getDescription();
    ImageLoaderManager getImageLoader();
}
