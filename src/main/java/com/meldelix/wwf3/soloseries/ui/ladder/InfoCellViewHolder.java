/*
 * Holds the solo_series_info_cell layout and forwards taps on its root view group to its presenter
 * through CellClickListener.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.view.ViewGroup;

import butterknife.OnClick;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ViewHolder;

public class InfoCellViewHolder extends W3ViewHolder<InfoCellViewHolder.CellClickListener> {

    public InfoCellViewHolder(ViewGroup view) {
        super(view, R.layout.solo_series_info_cell);
    }

    @OnClick(R.id.solo_series_info_cell_viewgroup)
    protected void onCellClicked() {
        // A tap can arrive while no presenter is attached; in that case it is ignored.
        if (mPresenter != null) {
            mPresenter.onCellClicked();
        }
    }

    interface CellClickListener {
        void onCellClicked();
    }
}
