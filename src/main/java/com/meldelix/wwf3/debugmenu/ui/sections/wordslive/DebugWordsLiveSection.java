/*
 * Debug menu section that collects two injected WordsLive presenters into a presenter list framed
 * by spacers, and reports its section type and the resource id of its display name.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.wordslive;

import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Debug section for all WordsLive-related buttons/bools.
 */
public class DebugWordsLiveSection extends DebugMenuSection {

  private final DebugWordsLiveTriggerInlineNotifPresenter triggerInlineNotifPresenter;
  private final DebugWordsLiveHasTechnicalDifficultyPresenter hasTechnicalDifficultyPresenter;

  @Inject
  public DebugWordsLiveSection(DebugWordsLiveTriggerInlineNotifPresenter triggerInlineNotifPresenter,
      DebugWordsLiveHasTechnicalDifficultyPresenter hasTechnicalDifficultyPresenter) {
    this.triggerInlineNotifPresenter = triggerInlineNotifPresenter;
    this.hasTechnicalDifficultyPresenter = hasTechnicalDifficultyPresenter;
  }

  @Override
  public void setupSectionPresenters() {
    // A new list replaces any earlier one, so calling this more than once rebuilds the same five
    // entries instead of appending duplicates.
    presenters = new ArrayList<>();

    // Spacers at TOP, MIDDLE and BOTTOM frame the two presenters, with the MIDDLE spacer
    // separating the trigger presenter from the difficulty presenter.
    presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
    presenters.add(triggerInlineNotifPresenter);
    presenters.add(new W3SpacerPresenter(SpacerPosition.MIDDLE, false));
    presenters.add(hasTechnicalDifficultyPresenter);
    presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
  }

  @Override
  public SectionType getSectionType() {
    return SectionType.WORDS_LIVE;
  }

  @Override
  public int getSectionName() {
    // Returns a string resource id, not the text itself; callers resolve it through resources.
    return R.string.debug_words_live_section_name;
  }
}
