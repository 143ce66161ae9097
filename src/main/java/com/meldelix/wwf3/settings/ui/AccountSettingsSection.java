/*
 * Builds the account part of the settings list as a fixed, ordered list of presenters. The order
 * is a text header, then the Facebook auth presenter, then the logout button, then the build info
 * presenter. All four are added in the constructor, and `getPresenters()` returns that same list.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.facebook.ui.FacebookAuthPresenter;
import com.meldelix.words2.logout.ui.LogoutButtonPresenter;
import com.meldelix.wwf3.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AccountSettingsSection implements Section
{
    private FacebookAuthPresenter facebookAuthPresenter;
    /**
     * Built once in the constructor; the list order is the order the rows appear in.
     */
    private List<RecyclerViewPresenter> presenters;
    private LogoutButtonPresenter logoutButtonPresenter;
    private W3BuildInfoSettingsPresenter w3BuildInfoSettingsPresenter;
    
    @Inject
    public AccountSettingsSection(final FacebookAuthPresenter facebookAuthPresenter, final LogoutButtonPresenter logoutButtonPresenter, final W3BuildInfoSettingsPresenter w3BuildInfoSettingsPresenter) {
        super();
        final TextHeaderPresenter textHeaderPresenter = new TextHeaderPresenter(R.string.game_settings_account_header);
        // Moves the header by the negative of `HEADER_MARGIN` on the first side, leaving the other
        // three at zero. The other sections use the same call.
        textHeaderPresenter.setMargins(-Words2UXMetrics.HEADER_MARGIN, 0, 0, 0);
        this.facebookAuthPresenter = facebookAuthPresenter;
        this.logoutButtonPresenter = logoutButtonPresenter;
        this.w3BuildInfoSettingsPresenter = w3BuildInfoSettingsPresenter;
        (this.presenters = new ArrayList<RecyclerViewPresenter>()).add(textHeaderPresenter);
        this.presenters.add(this.facebookAuthPresenter);
        this.presenters.add(this.logoutButtonPresenter);
        this.presenters.add(this.w3BuildInfoSettingsPresenter);
    }
    
    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return this.presenters;
    }
}
