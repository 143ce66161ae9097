/*
 * Backs the profile's enabled-languages row. Its view holder asks it for the local user's enabled
 * languages and whether to draw large flags. A tap on the row opens the language selector through
 * the injected navigator, which is called with a null argument.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator;
import com.meldelix.words2.localization.domain.LocalizationManager;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class ProfileEnabledLanguagePresenter extends RecyclerViewPresenter<Void>
    implements ProfileEnabledLanguageViewHolder.Presenter {

  private LanguageSelectorActivityNavigator navigator;
  private boolean isTablet;

  @Inject
  public ProfileEnabledLanguagePresenter(LanguageSelectorActivityNavigator languageSelectorActivityNavigator,
      @Named("is_tablet") boolean isTablet) {
    super(ProfileEnabledLanguageViewHolder.class);
    navigator = languageSelectorActivityNavigator;
    this.isTablet = isTablet;
  }

  @Override
  public List<GameLanguage> getLanguages() {
    // Read from LocalizationManager on every call rather than cached, so each bind shows the
    // current list.
    return LocalizationManager.getEnabledLanguagesForLocalUser();
  }

  @Override public boolean useLargeFlags() {
    // Large flags are used when the value injected under the is_tablet name is true.
    return isTablet;
  }

  @Override public void onEnabledLanguagesClicked() {
    navigator.execute(null);
  }
}
