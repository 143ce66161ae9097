/*
 * Feeds one reconnect page's image, title and description from its page view model to
 * FacebookReconnectItemViewHolder. Each getter reads the model on every call, so the holder sees
 * whatever the model returns at bind time.
 */
package com.meldelix.wwf3.facebook.ui;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

/**
 * Presenter of one reconnect page. It carries no data item (Void); the page model gives what the
 * page shows.
 */
public class FacebookReconnectItemPresenter extends RecyclerViewPresenter<Void> implements FacebookReconnectItemViewHolder.Presenter {

    private final FacebookReconnectPageViewModel viewModel;

    public FacebookReconnectItemPresenter(FacebookReconnectPageViewModel viewModel) {
        // Passing the holder class ties this presenter to that view holder type.
        super(FacebookReconnectItemViewHolder.class);
        this.viewModel = viewModel;
    }

    @Override
    public int getImageResId() {
        return viewModel.imageResId();
    }

    @Override
    public String getTitle() {
        return viewModel.title();
    }

    @Override
    public String getDescription() {
        return viewModel.description();
    }
}
