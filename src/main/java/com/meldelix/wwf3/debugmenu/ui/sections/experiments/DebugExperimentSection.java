/*
 * Builds the experiments page of the debug menu in this order: a top spacer, the count line, a
 * spacer and a header, one clickable details cell per optimization key, and a bottom spacer. The
 * count presenter and the details factory are injected, while the list of keys is read from the
 * experiment manager each time setupSectionPresenters() runs.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.experiments;

import com.meldelix.words.R;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.common.recyclerview.W3TextHeaderPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class DebugExperimentSection extends DebugMenuSection {

  private DebugExperimentCountPresenter countPresenter;
  private EOSManager eosManager;
  private DebugExperimentDetailsPresenterFactory detailsPresenterFactory;

  @Inject
  DebugExperimentSection(DebugExperimentCountPresenter countPresenter,
      DebugExperimentDetailsPresenterFactory detailsPresenterFactory,
      EOSManager eosManager) {
    super();
    this.countPresenter = countPresenter;
    this.detailsPresenterFactory = detailsPresenterFactory;
    this.eosManager = eosManager;
  }

  @Override
  public void setupSectionPresenters() {
    // Replaces the presenters list entirely, so running setup again rebuilds the page instead of
    // adding a second copy.
    presenters = new ArrayList<>();
    presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
    // The same injected count presenter is reused on every setup, so its count stays the value
    // computed when it was built.
    presenters.add(countPresenter);

    presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));
    presenters.add(new W3TextHeaderPresenter(R.string.debug_experiments_view_details));

    List<String> allOptimizations = eosManager.getAllOptimizations();
    // Sorts the list the manager returned, in place and in case-sensitive String order. For
    // example, "alpha" and "Zeta" become "Zeta", "alpha", because uppercase letters sort first.
    Collections.sort(allOptimizations);
    for (String experiment : allOptimizations) {
      // Each key gets its own presenter, so clicking a cell opens the details page for that key.
      DebugExperimentDetailsPresenter presenter = detailsPresenterFactory.create(experiment);
      presenters.add(presenter);
    }

    presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
  }

  @Override
  public SectionType getSectionType() {
    return SectionType.EXPERIMENTS;
  }

  @Override
  public int getSectionName() {
    return R.string.debug_section_experiments;
  }
}
