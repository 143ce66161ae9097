/*
 * Supplies a link row's title, text colour, offline state and offline-lock flag to
 * SettingsOptionWithLinkViewHolder. Subclasses must still provide the background and the click
 * action.
 */
package com.meldelix.words2.settings.ui;

import androidx.annotation.StringRes;

import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

/**
 * Base for link-style settings rows. The title string is resolved once, so later resource changes
 * are not reflected. Rows are disabled while offline unless a subclass says otherwise.
 */
public abstract class SettingsOptionWithLinkPresenter extends RecyclerViewPresenter<Void> implements SettingsOptionWithLinkViewHolder.Presenter {
    private final String titleString;

    public SettingsOptionWithLinkPresenter(@StringRes int title) {
        super(SettingsOptionWithLinkViewHolder.class);
        // mContext is read right after the super constructor returns, so it must be available by
        // then.
        this.titleString = mContext.getString(title);
    }

    /**
     * Use this constructor for titles that are already plain text; the string is stored as given.
     */
    public SettingsOptionWithLinkPresenter(String title) {
        super(SettingsOptionWithLinkViewHolder.class);
        this.titleString = title;
    }

    @Override
    public String getTitleString() {
        return titleString;
    }

    @Override
    public boolean isOffLine() {
        // Checked on every call, so the offline state follows the current network.
        return !CurrentDevice.hasActiveNetwork(mContext);
    }

    @Override
    public boolean isDisabledWhenOffline() {
        // The view holder locks the row only when both this and isOffLine() return true.
        return true;
    }

    @Override
    public int getTextColor() {
        return mContext.getResources().getColor(R.color.common_section_toggle_text_color);
    }
}
