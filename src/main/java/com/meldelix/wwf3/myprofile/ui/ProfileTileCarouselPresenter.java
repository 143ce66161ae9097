/*
 * Presents a carousel cell whose children are the given custom-tile inventory presenters. The
 * constructor calls setMargins on each child with Words2UXMetrics.j, 0, Words2UXMetrics.j, 0 and
 * then copies the children, in input order, into its own list, which getPresenters returns.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.customtile.ui.ProfileCustomTileInventoryPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AutoFactory
public class ProfileTileCarouselPresenter extends RecyclerViewPresenter<Void> implements ProfileTileCarouselViewHolder.Presenter {

    /**
     * Filled only by the constructor.
     */
    private List<RecyclerViewPresenter> presenters = new ArrayList<>();

    @Inject
    ProfileTileCarouselPresenter(List<ProfileCustomTileInventoryPresenter> presenterList) {
        super(ProfileTileCarouselViewHolder.class);

        for (ProfileCustomTileInventoryPresenter presenter : presenterList) {
            // Changes the margins on the passed-in presenter objects themselves, so any other
            // holder of those presenters sees the change too.
            presenter.setMargins(Words2UXMetrics.j, 0, Words2UXMetrics.j, 0);
            presenters.add(presenter);
        }
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // Returns the live list, not a copy.
        return presenters;
    }
}
