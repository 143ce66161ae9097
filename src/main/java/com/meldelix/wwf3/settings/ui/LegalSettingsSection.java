/*
 * Holds a fixed legal settings section: a header, then the terms of service presenter, then the
 * privacy policy presenter. It builds this list once in the constructor and returns it unchanged.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.settings.ui.PrivacyPolicySettingsPresenter;
import com.meldelix.words2.termsofservice.ui.TOSSettingsPresenter;
import com.meldelix.wwf3.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LegalSettingsSection implements Section
{
  /**
   * The two presenter fields refer to the same objects that the list holds.
   */
  private PrivacyPolicySettingsPresenter privacyPolicyPresenter;
  private List<RecyclerViewPresenter> presenters;
  private TOSSettingsPresenter tosPresenter;

  @Inject
  public LegalSettingsSection(TOSSettingsPresenter tosPresenter,
                              PrivacyPolicySettingsPresenter privacyPolicyPresenter) {
    this.tosPresenter = tosPresenter;

    this.privacyPolicyPresenter = privacyPolicyPresenter;

    // Unlike the gameplay section, this header is unconditional, because the list always has rows.
    TextHeaderPresenter legalHeader = new TextHeaderPresenter(R.string.game_settings_legal_section);
    legalHeader.setMargins(-Words2UXMetrics.e, 0, 0, 0);

    // The add order below is the display order, and the list always has exactly three entries.
    presenters = new ArrayList<RecyclerViewPresenter>();
    presenters.add(legalHeader);
    presenters.add(this.tosPresenter);
    presenters.add(this.privacyPolicyPresenter);
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters()
  {
    // The same list object is returned on every call.
    return presenters;
  }
}
