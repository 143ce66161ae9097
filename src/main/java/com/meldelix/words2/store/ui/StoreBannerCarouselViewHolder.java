/*
 * Paging view holder for the store banner carousel; its constructor sets the inherited
 * mRecyclerView to snap each banner to the center.
 */
package com.meldelix.words2.store.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.meldelix.words2.common.recyclerview.HorizontalCarouselPagingViewHolder;
import com.meldelix.words2.common.recyclerview.SnappingRecyclerView;

public class StoreBannerCarouselViewHolder extends HorizontalCarouselPagingViewHolder<StoreBannerCarouselPresenter> {

    public StoreBannerCarouselViewHolder(@NonNull ViewGroup parent) {
        super(parent);
        mRecyclerView.setSnapMode(SnappingRecyclerView.SnapMode.CENTER);
    }
}
