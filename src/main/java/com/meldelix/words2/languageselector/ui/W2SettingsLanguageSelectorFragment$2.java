/*
 * One-shot layout listener that runs once the grid has been laid out. It marks each language the
 * local user has enabled as both checked and selected, then unregisters itself.
 */
package com.meldelix.words2.languageselector.ui;

import android.view.ViewTreeObserver;

import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.ui.LocalizationGridAdapter;

final class W2SettingsLanguageSelectorFragment$2
        implements ViewTreeObserver.OnGlobalLayoutListener
{

    final W2SettingsLanguageSelectorFragment fragment;

    W2SettingsLanguageSelectorFragment$2(W2SettingsLanguageSelectorFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void onGlobalLayout()
    {
        fragment.enabledLanguages = LocalizationManager.getEnabledLanguagesForLocalUser();
        for (GameLanguage lang : fragment.enabledLanguages)
        {
            if (lang == GameLanguage.UNSUPPORTED)
            {
                continue;
            }
            // The enum ordinal serves as the grid position: a language with ordinal 3 checks cell
            // 3.
            int langIndex = lang.ordinal();
            fragment.localeGridView.setItemChecked(langIndex, true);
            LocalizationGridAdapter adapter = (LocalizationGridAdapter) fragment.localeGridView.getAdapter();
            if (adapter != null)
            {
                adapter.toggleSelection(langIndex);
            }
        }
        // The removal is required because toggleSelection flips state, so a second layout pass
        // would deselect every language this pass selected.
        UIUtils.removeOnGlobalLayoutListener(fragment.localeGridView.getViewTreeObserver(), this);
    }
}
