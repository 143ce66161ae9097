/*
 * Row view for the profile inventory tooltip banner. It inflates its layout, and on each bind it
 * asks the callback whether to show, then applies the same visibility to the spacer, the pointer
 * image and the tooltip body. Taps on the settings container are forwarded to the callback's
 * onCellClicked.
 */
package com.meldelix.wwf3.myprofile.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.R;

public class ProfileInventoryTooltipBannerViewHolder extends ViewHolder<ProfileInventoryTooltipBannerViewHolder.TooltipBannerCallback> {
    @BindView(R.id.tooltip_spacer)
    View mTooltipSpacer;

    @BindView(R.id.tooltip_point)
    ImageView mTooltipPoint;

    @BindView(R.id.tooltip)
    View mTooltip;

    /**
     * Package-private contract the presenter implements. shouldShow is read on every bind.
     */
    interface TooltipBannerCallback {
        boolean shouldShow();

        void onCellClicked();
    }

    public ProfileInventoryTooltipBannerViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.profile_inventory_tooltip_header);
    }

    @Override
    public void bindPresenterData(TooltipBannerCallback callback) {
        super.bindPresenterData(callback);

        // The three views always get the same state, so they show or hide as one unit.
        boolean visible = callback.shouldShow();
        int visibility;
        if (visible) {
            visibility = View.VISIBLE;
        } else {
            // GONE, rather than INVISIBLE, makes the hidden banner take no layout space in the
            // list.
            visibility = View.GONE;
        }
        mTooltipSpacer.setVisibility(visibility);
        mTooltipPoint.setVisibility(visibility);
        mTooltip.setVisibility(visibility);
    }

    /**
     * The click listener is attached by the ViewBinding class, which calls this method.
     */
    @OnClick(R.id.profile_settings_container)
    public void onCellClicked() {
        mPresenter.onCellClicked();
    }
}
