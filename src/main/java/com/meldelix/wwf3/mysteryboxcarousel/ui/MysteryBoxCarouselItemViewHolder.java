/*
 * RecyclerView cell that shows one mystery box image and forwards clicks on its container to the
 * bound presenter. It inflates the carousel item layout. On binding, it sets the image from the
 * presenter's resource id. Clicks reach openMysteryBox through the generated binding.
 */
package com.meldelix.wwf3.mysteryboxcarousel.ui;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.R;

public class MysteryBoxCarouselItemViewHolder extends ViewHolder<MysteryBoxCarouselItemViewHolder.Presenter> {

    public interface Presenter {
        long getClaimableId();
        String getPackageId();
        int getMysteryBoxImage();
        void openMysteryBox();
    }

    @BindView(R.id.mystery_box_carousel_image)
    ImageView mMysteryBox;

    public MysteryBoxCarouselItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.mystery_box_carousel_item_view);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        // The base binding runs first. The next line reads mPresenter, which is declared in the
        // base class.
        super.bindPresenterData(presenter);
        mMysteryBox.setImageResource(mPresenter.getMysteryBoxImage());
    }

    ImageView getMysteryBoxImageView() {
        return mMysteryBox;
    }

    /**
     * The generated binding attaches a debouncing listener to the container that calls this
     * method.
     */
    @OnClick(R.id.mystery_box_carousel_item_container)
    void openMysteryBox() {
        mPresenter.openMysteryBox();
    }
}
