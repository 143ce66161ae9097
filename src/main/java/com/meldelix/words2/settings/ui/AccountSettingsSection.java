/*
 * Builds the account block of the settings list as a header followed by the Facebook auth, logout
 * and build-info presenters, in that fixed order. The list is assembled once in the constructor.
 * Every getPresenters call hands back that same list, so the rows appear in the order they are
 * added here.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.facebook.ui.FacebookAuthPresenter;
import com.meldelix.words2.logout.ui.LogoutButtonPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AccountSettingsSection implements Section {
    /**
     * Rows of this section in display order, with the header first; filled once by the
     * constructor.
     */
    private List<RecyclerViewPresenter> presenters;
    private FacebookAuthPresenter facebookAuthPresenter;
    private LogoutButtonPresenter logoutButtonPresenter;
    private BuildInfoSettingsPresenter buildInfoSettingsPresenter;

    @Inject
    public AccountSettingsSection(FacebookAuthPresenter facebookAuthPresenter, LogoutButtonPresenter logoutButtonPresenter,
            BuildInfoSettingsPresenter buildInfoSettingsPresenter) {
        // The header is created here instead of being injected, so its title is tied to the
        // account header string resource.
        TextHeaderPresenter accountHeaderPresenter = new TextHeaderPresenter(R.string.game_settings_account_header);
        this.facebookAuthPresenter = facebookAuthPresenter;
        this.logoutButtonPresenter = logoutButtonPresenter;
        this.buildInfoSettingsPresenter = buildInfoSettingsPresenter;

        this.presenters = new ArrayList<>();
        this.presenters.add(accountHeaderPresenter);
        this.presenters.add(this.facebookAuthPresenter);
        this.presenters.add(this.logoutButtonPresenter);
        this.presenters.add(this.buildInfoSettingsPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // Returns the field itself and not a copy, so a caller that changes the list changes this
        // section's rows.
        return presenters;
    }
}
