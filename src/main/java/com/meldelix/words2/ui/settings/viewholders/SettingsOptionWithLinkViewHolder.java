/*
 * Shows a settings row with a title and chevron that forwards taps to the presenter's
 * onCellClicked. Each bind resets the background, title, click listener, enabled state and text
 * colour. It then greys out and disables the row when the presenter is offline and marks the
 * option as disabled when offline.
 */
package com.meldelix.words2.ui.settings.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

import javax.inject.Inject;

public class SettingsOptionWithLinkViewHolder extends ViewHolder<SettingsOptionWithLinkViewHolder.Presenter> implements View.OnClickListener {

    public interface Presenter {
        String getTitleString();
        boolean isOffLine();
        boolean isDisabledWhenOffLine();
        int getBackgroundResource();
        void onCellClicked();
        int getTextColor();
    }

    @BindView(R.id.settings_section_entry_no_padding) FrameLayout mFrameLayout;
    @BindView(R.id.settings_toggle_title_chevron) TextView mChevronCellTitle;

    @Override
    public void onClick(View v) {
        // Disabling the row before forwarding the tap keeps a quick second tap from reaching the
        // presenter twice; the next bind enables it again.
        mFrameLayout.setEnabled(false);
        mPresenter.onCellClicked();
    }

    @Inject
    public SettingsOptionWithLinkViewHolder(final ViewGroup host) {
        super(host, com.meldelix.wwf2.free.R.layout.game_settings_manage_block);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        // Tablets use the presenter's background; phones always use the shared white middle-cell
        // drawable.
        if(Words2Application.getInstance().isTablet()) {
            mFrameLayout.setBackgroundResource(presenter.getBackgroundResource());
        } else {
            mFrameLayout.setBackgroundResource(com.meldelix.wwf2.free.R.drawable.cell_bg_white_middle_states);
        }
        mChevronCellTitle.setText(presenter.getTitleString());
        mFrameLayout.setOnClickListener(this);
        mFrameLayout.setEnabled(true);

        // The presenter's colour is applied first and may then be replaced by the grey below.
        mChevronCellTitle.setTextColor(mPresenter.getTextColor());
        // Both conditions must hold. For example, isOffLine true with isDisabledWhenOffLine false
        // keeps the row enabled and in its own colour.
        if(mPresenter.isOffLine() && mPresenter.isDisabledWhenOffLine()) {
            mChevronCellTitle.setTextColor(mChevronCellTitle.getResources().getColor(com.meldelix.wwf2.free.R.color.light_grey_full_opacity));
            mFrameLayout.setEnabled(false);
        }
    }
}
