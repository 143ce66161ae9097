/*
 * Adapts a badge presenter to a view-pager page shown by W2BadgeDetailViewHolder, and every data
 * getter delegates to the wrapped W2BadgePresenter. The most recently bound holder is kept so
 * onBecameVisible can be forwarded to it. Binding a holder also starts that holder's visibility
 * setup right away.
 */
package com.meldelix.words2.ui.badge.detailview;

import com.meldelix.words2.badge.ui.W2BadgePresenter;
import com.meldelix.words2.ui.common.viewpager.ViewPagerPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.imageloader.ImageLoaderManager;

public class W2BadgeDetailPresenter extends ViewPagerPresenter implements W2BadgeDetailViewHolder$Presenter {
    /**
     * The {@link W2BadgePresenter} this detail page takes its badge data from
     */
    W2BadgePresenter presenter;

    // Stores an instance of the most recently bound viewholder for this presenter
    W2BadgeDetailViewHolder viewHolder;

    /**
     * @param presenter -- The {@link W2BadgePresenter} whose badge this page shows.
     */
    public W2BadgeDetailPresenter(W2BadgePresenter presenter) {
        super(W2BadgeDetailViewHolder.class);

        this.presenter = presenter;
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder) {
        super.bindViewHolder(viewHolder);
        // Holders of other types still go to super, but they are neither stored nor started.
        if (viewHolder instanceof W2BadgeDetailViewHolder) {
            this.viewHolder = (W2BadgeDetailViewHolder) viewHolder;
            this.viewHolder.onBecameVisible();
        }
    }

    @Override
    public String getTitle() {
        return presenter.getTitle();
    }

    @Override
    public String getStringIdentifier() {
        // The detail holder shows this value in its date-awarded label.
        return presenter.getStringIdentifier();
    }

    @Override
    public String getImageUrl() {
        return presenter.getImageUrl();
    }

    @Override
    public String getDescription() {
        return presenter.getDescription();
    }

    @Override
    public ImageLoaderManager getImageLoader() {
        return presenter.getImageLoader();
    }

    @Override
    public void onBecameVisible() {
        // Does nothing until a detail holder has been bound.
        if (viewHolder != null) {
            viewHolder.onBecameVisible();
        }
    }
}
