/*
 * Fills the experiment-details text page with one line for each fact about a single optimization.
 * Each getPresenters() call looks up the optimization named by the page data, turns it into text
 * lines, stores them with setStrings() and then returns the base class's presenters.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.experiments;

import com.meldelix.words.R;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextBaseSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DebugExperimentDetailsTextSection extends DebugTextBaseSection {
  private EOSManager eosManager;

  @Inject
  public DebugExperimentDetailsTextSection(EOSManager eosManager) {
    super(DebugTextPageSection.PageType.EXPERIMENT_DETAILS);
    this.eosManager = eosManager;
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    // A new list is built on every call, so the lines reflect the optimization as it is at that
    // moment.
    List<String> experimentDetailsText = new ArrayList<>();
    Optimization optimization = eosManager.getOptimization(getPageData());
    // If no optimization matches the key, the list stays empty and an empty list is still passed
    // to setStrings().
    if (optimization != null) {
      // The variant line comes first, then one "name: value" line per variable. For example,
      // variant B with variable color=red gives "Variant: B" followed by "color: red".
      experimentDetailsText.add("Variant: " + optimization.getVariant());
      for (Map.Entry<String, String> entry : optimization.getVariables().entrySet()) {
        String variable = entry.getKey();
        String value = entry.getValue();
        experimentDetailsText.add(variable + ": " + value);
      }
    }
    // The strings are stored before super.getPresenters() runs, so the presenters it returns are
    // built after this call's lines are set.
    setStrings(experimentDetailsText);
    return super.getPresenters();
  }

  @Override
  public int getSectionName() {
    return R.string.debug_experiments_details;
  }
}
