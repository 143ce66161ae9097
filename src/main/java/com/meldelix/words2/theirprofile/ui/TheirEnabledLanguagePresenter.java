/*
 * Supplies the enabled-languages row with its list of game languages and with whether to draw
 * large flags, which follows the injected is_tablet value. The list is held by reference and must
 * be set before the row binds, since the view holder calls size() on it.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.game.data.GameLanguage;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class TheirEnabledLanguagePresenter extends RecyclerViewPresenter<Void> implements TheirEnabledLanguageViewHolder.Presenter {
    private List<GameLanguage> mLanguages;
    private boolean isTablet;

    @Inject
    public TheirEnabledLanguagePresenter(@Named("is_tablet") boolean isTablet) {
        super(TheirEnabledLanguageViewHolder.class);
        this.isTablet = isTablet;
    }

    public void setLanguages(List<GameLanguage> languages) {
        mLanguages = languages;
    }

    @Override
    public List<GameLanguage> getLanguages() {
        return mLanguages;
    }

    @Override
    public boolean useLargeFlags() {
        return isTablet;
    }
}
