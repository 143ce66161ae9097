package com.meldelix.words2.ui.main.myprofile.linegraph;

import android.support.annotation.StringRes;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words.R;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.ui.main.myprofile.LineGraphView;
import com.meldelix.words2.ui.main.myprofile.LineGraphView.LineAnimationType;
import com.meldelix.wwf2.free.R.layout;

public class ProfileLineGraphViewHolder extends ViewHolder<Void> {
  @BindView(R.id.textview_stats_linegraph_title) protected TextView mTitleTextView;
  @BindView(R.id.stats_linegraph) protected LineGraphView mLineGraphView;
  @BindView(R.id.textview_stats_linegraph_score_me) protected TextView mScoreTextView;

  public ProfileLineGraphViewHolder(ViewGroup parent) {
    super(parent, layout.profile_line_graph_view);
  }

  public void setTitle(@StringRes int titleStringResource) {
    mTitleTextView.setText(titleStringResource);
  }

  public void setSectionLabels(String[] sectionLabels) {
    mLineGraphView.initSectionLabels(sectionLabels);
  }

  /**
   * graphData must be non-null, since its length is read right away; each inner array becomes one
   * line, indexed by its position.
   */
  public void setGraphData(float[][] graphData) {
    //Create as many lines as data sets we have
    mLineGraphView.initNumLines(graphData.length);

    //attach the score label to the first line
    mLineGraphView.setLineTextView(0, mScoreTextView);

    // set each line's data without animation first
    for (int i = 0; i < graphData.length; i++) {
      mLineGraphView.setLineData(i, graphData[i], LineAnimationType.Change, false);
    }

    // draw line graphs for each data set
    for (int i = 0; i < graphData.length; i++) {
      // Null inner arrays get only the first pass, so only non-null sets reach the Draw pass.
      if (graphData[i] != null) {
        mLineGraphView.setLineData(i, graphData[i], LineAnimationType.Draw, true);
      }
    }
  }
}
