/*
 * Shows a blank spacer whose height comes from its presenter.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.meldelix.words.R;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.EmptyViewHolderPresenter;

public class EmptyViewHolder extends ViewHolder<EmptyViewHolderPresenter> {

    @BindView(R.id.empty_view_container)
    FrameLayout mContainer;

    public EmptyViewHolder(ViewGroup i_parent) {
        super(i_parent, R.layout.empty_view);
    }

    @Override
    public void bindPresenterData(EmptyViewHolderPresenter i_data) {
        super.bindPresenterData(i_data);
        // Only the height is set, in pixels, on every bind, so a reused holder takes the new
        // presenter's height. The width stays whatever the layout defines.
        ViewGroup.LayoutParams layoutParams = mContainer.getLayoutParams();
        layoutParams.height = i_data.getHeight();
        mContainer.setLayoutParams(layoutParams);
    }
}
