/*
 * Shows a debug-menu text line with the number of optimizations the experiment manager reports.
 * The text is set once in the constructor, so the count reflects the moment the presenter is built
 * and is not refreshed later.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.experiments;

import com.meldelix.words.R;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenter;

import javax.inject.Inject;

public class DebugExperimentCountPresenter extends DebugMenuTextViewPresenter {
  @Inject
  DebugExperimentCountPresenter(EOSManager eosManager) {
    super();
    this.setText(mContext.getString(R.string.debug_experiments_count, eosManager.getAllOptimizations().size()));
  }
}
