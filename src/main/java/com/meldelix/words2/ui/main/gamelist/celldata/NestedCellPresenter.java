/*
 * Presents a carousel cell whose content is a list of child presenters. A RecyclerViewAdapter
 * arrives through setAdapter, part of the carousel view holder's presenter contract, and
 * onRecycled drops it, so getRecyclerViewAdapter returns null before setAdapter and after
 * recycling.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.viewholders.HorizontalCarouselViewHolder;

import java.util.List;

public class NestedCellPresenter extends RecyclerViewPresenter<Void> implements HorizontalCarouselViewHolder.Presenter {
    private List<RecyclerViewPresenter> presenters;
    private RecyclerViewAdapter recyclerViewAdapter;

    public NestedCellPresenter(List<RecyclerViewPresenter> presenters) {
        super(HorizontalCarouselViewHolder.class);
        this.presenters = presenters;
        this.showOverlayWhenOffline = false;
    }

    @Override
    public List<RecyclerViewPresenter> getCells() {
        return this.presenters;
    }

    public RecyclerViewAdapter getRecyclerViewAdapter() {
        return this.recyclerViewAdapter;
    }

    @Override
    public void setAdapter(RecyclerViewAdapter adapter) {
        this.recyclerViewAdapter = adapter;
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        this.recyclerViewAdapter = null;
    }

    /**
     * Replaces the list only; the stored adapter is left as it is.
     */
    public void setPresenters(List<RecyclerViewPresenter> presenters) {
        this.presenters = presenters;
    }
}
