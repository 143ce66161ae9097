/*
 * List row that holds a single request-data button. A click, routed through the ButterKnife
 * binding, is forwarded to the presenter's onClicked.
 */
package com.meldelix.words2.gdpr.ui;

import android.view.ViewGroup;

import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class GdpRequestDataButtonViewHolder extends ViewHolder<GdpRequestDataButtonViewHolder.Presenter> {
    public interface Presenter {
        /**
         * Called once per debounced click on the row's button.
         */
        void onClicked();
    }

    public GdpRequestDataButtonViewHolder(ViewGroup parent) {
        super(parent, R.layout.gdpr_request_data_button);
    }

    @OnClick(R.id.button_request_data)
    void onButtonClick() {
        mPresenter.onClicked();
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
    }
}
