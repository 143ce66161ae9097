/*
 * Shows a row of four fixed language slots plus an add button, using a presenter for both the list
 * of languages and the add action. On each bind it reads the presenter's languages and fills the
 * slots in order with name and flag, hiding the slots it does not need. A tap on the add button
 * goes straight to the presenter.
 */
package com.meldelix.words2.localization.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class LanguagesPlayedViewHolder extends ViewHolder<LanguagesPlayedViewHolder.Presenter> {

    /**
     * The four fixed slots; any language past the fourth has nowhere to show.
     */
    @BindViews({R.id.languages_played_one, R.id.languages_played_two, R.id.languages_played_three,
            R.id.languages_played_four})
    protected List<TextView> mLanguagesPlayedViews;

    public LanguagesPlayedViewHolder(ViewGroup parent) {
        super(parent, R.layout.languages_played_cell_layout);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        setupForLanguages(presenter.getLanguages());
    }

    @OnClick(R.id.add_language_button)
    protected void onAddLanguageClicked() {
        mPresenter.onAddLanguageClicked();
    }

    /**
     * Shows one cell per language and hides the remaining cells.
     */
    public void setupForLanguages(List<GameLanguage> languages) {
        // Example: two languages make slots one and two visible with name and flag and hide slots
        // three and four; an empty list hides all four.
        for (int i = 0, size = mLanguagesPlayedViews.size(); i < size; i++) {
            TextView languageView = mLanguagesPlayedViews.get(i);
            if (i < languages.size()) {
                languageView.setVisibility(View.VISIBLE);
                GameLanguage language = languages.get(i);
                languageView.setText(LocalizationManager.getLanguageString(Words2Application.getInstance(), language));
                // The flag is drawn above the text as the top compound drawable.
                languageView.setCompoundDrawablesWithIntrinsicBounds(0, language.getLargeFlagIconResource(), 0, 0);
            } else {
                languageView.setVisibility(View.GONE);
            }
        }
    }

    public interface Presenter {
        List<GameLanguage> getLanguages();

        void onAddLanguageClicked();
    }
}
