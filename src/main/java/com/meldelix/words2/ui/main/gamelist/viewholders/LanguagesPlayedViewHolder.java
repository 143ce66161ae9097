/*
 * Shows up to four played languages, each as a localized name with a large flag above it, and
 * routes clicks on the add-language control to the presenter.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.celldata.LanguagesPlayedPresenter;

import java.util.List;

public class LanguagesPlayedViewHolder extends ViewHolder<LanguagesPlayedPresenter> {
    @BindViews({R.id.languages_played_one, R.id.languages_played_two, R.id.languages_played_three, R.id.languages_played_four})
    protected List<TextView> mLanguagesPlayedViews;

    public LanguagesPlayedViewHolder(ViewGroup parent) {
        super(parent, com.meldelix.wwf2.free.R.layout.languages_played_cell_layout);
    }

    /**
     * Walks the four bound slots: slot i shows language i when one exists and is hidden otherwise.
     * For example, 2 languages show slots 0 and 1 and hide slots 2 and 3. Languages beyond the
     * fourth are not shown.
     */
    public void setupForLanguages(List<GameLanguage> languages) {
        int size = mLanguagesPlayedViews.size();
        for (int i = 0; i < size; i++) {
            TextView textView = mLanguagesPlayedViews.get(i);
            if (i < languages.size()) {
                textView.setVisibility(View.VISIBLE);
                GameLanguage language = languages.get(i);
                textView.setText(LocalizationManager.getLanguageString(Words2Application.getInstance(), language));
                // The flag goes in the top drawable position, above the text.
                textView.setCompoundDrawablesWithIntrinsicBounds(0, language.getLargeFlagIconResource(), 0, 0);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requires a bound presenter, because mPresenter is used without a null check.
     */
    @OnClick(R.id.languages_played_add)
    protected void onAddLanguageClicked() {
        mPresenter.onAddLanguageClicked();
    }
}
