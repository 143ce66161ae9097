/*
 * Builds the debug menu's dialogs section. Nine injected button presenters are held in fields
 * until setupSectionPresenters puts them into a new presenters list, framed by a top spacer and a
 * bottom spacer. getSectionType and getSectionName tell the surrounding menu which section this is
 * and which string resource gives its title. The presenters list is inherited from
 * DebugMenuSection, and this class fills it only in setupSectionPresenters.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugDialogsSection extends DebugMenuSection
{    
  /**
   * The constructor sets each presenter field once, and only setupSectionPresenters reads them.
   * The order in which that method adds them, not the order of the fields here, decides their
   * order in the list.
   */
  private DebugTOSDialogPresenter tosDialogPresenter;
  private DebugRatingDialogPresenter ratingDialogPresenter;
  private DebugFTUELocaleDialogPresenter ftueLocaleDialogPresenter;
  private DebugUsernameSearchDialogPresenter usernameSearchDialogPresenter;
  private DebugConfirmationDialogPresenter confirmationDialogPresenter;
  private DebugReactDialogPresenter reactDialogPresenter;
  private DebugGrandfatherDialogPresenter grandfatherDialogPresenter;
  private DebugMysteryBoxDialogPresenter mysteryBoxDialogPresenter;
  private DebugEventRewardDialogPresenter eventRewardDialogPresenter;

  /**
   * This constructor is package-private. Code outside this package reaches it through the factory
   * class, which supplies each argument from its own Provider.
   */
  @Inject
  DebugDialogsSection(DebugTOSDialogPresenter debugTOSDialogPresenter,
                      DebugRatingDialogPresenter debugRatingDialogPresenter,
                      DebugFTUELocaleDialogPresenter ftueLocaleDialogPresenter,
                      DebugUsernameSearchDialogPresenter usernameSearchDialogPresenter,
                      DebugConfirmationDialogPresenter confirmationDialogPresenter,
                      DebugReactDialogPresenter reactDialogPresenter,
                      DebugGrandfatherDialogPresenter grandfatherDialogPresenter,
                      DebugMysteryBoxDialogPresenter mysteryBoxDialogPresenter,
                      DebugEventRewardDialogPresenter eventRewardDialogPresenter)
  {
    tosDialogPresenter = debugTOSDialogPresenter;
    ratingDialogPresenter = debugRatingDialogPresenter;
    this.ftueLocaleDialogPresenter = ftueLocaleDialogPresenter;
    this.usernameSearchDialogPresenter = usernameSearchDialogPresenter;
    this.confirmationDialogPresenter = confirmationDialogPresenter;
    this.reactDialogPresenter = reactDialogPresenter;
    this.grandfatherDialogPresenter = grandfatherDialogPresenter;
    this.mysteryBoxDialogPresenter = mysteryBoxDialogPresenter;
    this.eventRewardDialogPresenter = eventRewardDialogPresenter;
  }

  @Override
  public void setupSectionPresenters()
  {
    // Each call replaces the list instead of adding to it. Calling this twice still leaves eleven
    // entries, not twenty-two: the top spacer, the nine presenters and the bottom spacer.
    presenters = new ArrayList<>();
    // The spacers are created here on each call rather than injected, and both get the same false
    // second argument.
    presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
    
    presenters.add(tosDialogPresenter);
    presenters.add(ratingDialogPresenter);
    presenters.add(ftueLocaleDialogPresenter);
    presenters.add(usernameSearchDialogPresenter);
    presenters.add(confirmationDialogPresenter);
    presenters.add(reactDialogPresenter);
    presenters.add(grandfatherDialogPresenter);
    presenters.add(mysteryBoxDialogPresenter);
    presenters.add(eventRewardDialogPresenter);

    presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
  }

  @Override
  public SectionType getSectionType()
  {
    return DebugMenuSection.SectionType.DIALOGS;
  }

  @Override
  public int getSectionName()
  {
    // Returns an R.string resource id, not the text itself.
    return R.string.debug_section_dialogs;
  }
}
