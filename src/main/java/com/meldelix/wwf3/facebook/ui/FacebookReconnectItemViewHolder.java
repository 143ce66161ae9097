/*
 * Inflates the reconnect item layout inside the given parent. On each bind it copies the
 * presenter's image resource, title and description into the three bound views.
 */
package com.meldelix.wwf3.facebook.ui;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.R;

/**
 * One page of the Facebook reconnect dialog: an image above a title and a description.
 */
public class FacebookReconnectItemViewHolder extends ViewHolder<FacebookReconnectItemViewHolder.Presenter> {

    public interface Presenter {
        int getImageResId();

        String getTitle();

        String getDescription();
    }

    /**
     * The three ids must exist in the facebook_reconnect_item layout for these bound fields to be
     * filled.
     */
    @BindView(R.id.facebook_reconnect_item_image)
    ImageView mImageView;

    @BindView(R.id.facebook_reconnect_item_title)
    TextView mTitleTextView;

    @BindView(R.id.facebook_reconnect_item_description)
    TextView mDescriptionTextView;

    public FacebookReconnectItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.facebook_reconnect_item);
    }

    @Override
    public void bindPresenterData(FacebookReconnectItemViewHolder.Presenter presenter) {
        // The base bind runs first, and then the three views are set from fresh getter calls, so
        // rebinding the holder to another presenter replaces all three values.
        super.bindPresenterData(presenter);
        mImageView.setImageResource(presenter.getImageResId());
        mTitleTextView.setText(presenter.getTitle());
        mDescriptionTextView.setText(presenter.getDescription());
    }
}
