/*
 * Represents one experiment as a clickable debug-menu cell that opens its detail text page. The
 * experiment key arrives as pageData. It goes to the base presenter and is also kept here, so a
 * click can build navigator data with section type TEXT_PAGE, page type EXPERIMENT_DETAILS and
 * that same key.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.experiments;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigatorData;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuPageWithLinkPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import javax.inject.Inject;

public class DebugExperimentDetailsPresenter extends DebugMenuPageWithLinkPresenter {
  private DebugMenuNavigator navigator;
  private String pageData;

  @Inject
  DebugExperimentDetailsPresenter(DebugMenuNavigator navigator,
      String pageData) {
    super(navigator, DebugTextPageSection.PageType.EXPERIMENT_DETAILS, pageData);
    this.navigator = navigator;
    this.pageData = pageData;
  }

  @Override
  public void onCellClicked() {
    DebugMenuNavigatorData data = DebugMenuNavigatorData.builder()
        .setSectionType(DebugMenuSection.SectionType.TEXT_PAGE)
        .setPageType(DebugTextPageSection.PageType.EXPERIMENT_DETAILS)
        .setPageData(pageData)
        .build();
    // DebugExperimentDetailsTextSection reads this key back through getPageData() and looks up the
    // optimization it names.
    navigator.execute(data);
  }
}
