/*
 * Base for settings rows that link elsewhere. It resolves the title string once in the
 * constructor, marks the row unselectable, reports offline by checking for an active network on
 * each call, and colours the text with the common section-toggle colour.
 */
package com.meldelix.words2.ui.settings.presenter;

import android.support.annotation.StringRes;

import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.settings.viewholders.SettingsOptionWithLinkViewHolder;
import com.meldelix.wwf2.free.R;

public abstract class SettingsOptionWithLinkPresenter extends RecyclerViewPresenter<Void> implements SettingsOptionWithLinkViewHolder.Presenter {
    private String title;

    public SettingsOptionWithLinkPresenter(@StringRes int title) {
        super(SettingsOptionWithLinkViewHolder.class);

        this.title = context.getString(title);
        this.selectable = false;
    }

    @Override
    public String getTitleString() {
        return title;
    }

    @Override
    public boolean isOffLine() {
        // Evaluated fresh on every call, so the row follows network changes whenever it is
        // redrawn.
        return !CurrentDevice.hasActiveNetwork(context);
    }

    @Override
    public int getTextColor() {
        return context.getResources().getColor(R.color.common_section_toggle_text_color);
    }
}
