/*
 * Shows a spacer row whose background, top glow and bottom glow views are switched on or off from
 * a presenter each time data is bound, after the base class binding has run.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words.R;
import com.meldelix.words2.common.recyclerview.SpacerPosition;

public class W3SpacerViewHolder extends W3ViewHolder<W3SpacerViewHolder.Presenter> {
    @BindView(R.id.spacer_background) View mBackground;
    @BindView(R.id.top_glow) View mTopGlow;
    @BindView(R.id.bottom_glow) View mBottomGlow;

    public W3SpacerViewHolder(ViewGroup parent) {
        super(parent, R.layout.w3_spacer_view);
    }

    public interface Presenter {
        SpacerPosition getConfiguration();
        boolean isBackgroundVisible();
    }

    @Override
    public void bindPresenterData(W3SpacerViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);

        setupForConfiguration(presenter.getConfiguration());
        isBackgroundVisible(presenter);
    }

    @Override
    public int getOverlayHeight(ViewGroup parent) {
        return parent.getLayoutParams().height;
    }

    private void isBackgroundVisible(Presenter presenter) {
        mBackground.setVisibility(presenter.isBackgroundVisible() ? View.VISIBLE : View.GONE);
    }

    /**
     * BETWEEN shows both glows, BOTTOM shows only the top glow and TOP shows only the bottom glow;
     * any other value, null included, hides both.
     */
    public void setupForConfiguration(SpacerPosition configuration) {
        boolean showTopGlow = (configuration == SpacerPosition.BETWEEN || configuration == SpacerPosition.BOTTOM);
        mTopGlow.setVisibility(showTopGlow ? View.VISIBLE : View.GONE);

        boolean showBottomGlow = (configuration == SpacerPosition.BETWEEN || configuration == SpacerPosition.TOP);
        mBottomGlow.setVisibility(showBottomGlow ? View.VISIBLE : View.GONE);
    }

}
