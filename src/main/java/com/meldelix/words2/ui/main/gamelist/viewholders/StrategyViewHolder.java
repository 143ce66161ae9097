/*
 * Shows a strategy cell with a title and subtitle taken from its presenter. A click on the cell
 * container reaches onContainerClicked and is forwarded to the presenter's onCellClicked.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words.R;

public class StrategyViewHolder extends ClickableViewHolder<StrategyViewHolder.Presenter> {
    public interface Presenter {
        String getTitle();

        String getSubtitle();

        void onCellClicked();
    }

    @BindView(R.id.textview_title)
    TextView mTitleTextView;
    @BindView(R.id.textview_subtitle)
    TextView mSubtitleTextView;


    public StrategyViewHolder(ViewGroup container) {
        super(container, com.meldelix.wwf2.free.R.layout.new_strategy_gamelist_cell);
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }

    @Override
    public void bindPresenterData(StrategyViewHolder.Presenter mPresenter) {
        super.bindPresenterData(mPresenter);
        // When this is called from bindPresenter, this.mPresenter already holds the same object as
        // the parameter that shadows it.
        mTitleTextView.setText(this.mPresenter.getTitle());
        mSubtitleTextView.setText(this.mPresenter.getSubtitle());
    }
}
