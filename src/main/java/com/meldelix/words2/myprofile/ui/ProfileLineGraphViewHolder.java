package com.meldelix.words2.myprofile.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;
import com.meldelix.words2.ui.main.myprofile.LineGraphView;

public class ProfileLineGraphViewHolder extends ViewHolder<ProfileLineGraphViewHolder.GraphDataSource> {
  @BindView(R.id.stats_linegraph) LineGraphView mLineGraphView;
  @BindView(R.id.textview_stats_linegraph_title) TextView mTitleTextView;
  @BindView(R.id.textview_stats_linegraph_score_me) TextView mScoreTextView;

  public ProfileLineGraphViewHolder(ViewGroup parent) {
    super(parent, R.layout.profile_line_graph_view);
  }

  @Override
  public void bindPresenterData(GraphDataSource presenter) {
    super.bindPresenterData(presenter);

    setTitle(presenter.getTitleStringResource());
    setSectionLabels(presenter.getSectionLabels());
    setGraphData(presenter.getGraphData());
  }

  public void setTitle(@StringRes int titleResource) {
    mTitleTextView.setText(titleResource);
  }

  private void setSectionLabels(String[] labels) {
    mLineGraphView.initSectionLabels(labels);
  }

  private void setGraphData(float[][] graphData) {
    // The line count is set before any setLineData call, so every index from 0 to length-1 exists.
    // A null graphData array throws here.
    mLineGraphView.initNumLines(graphData.length);

    mLineGraphView.setLineTextView(0, mScoreTextView);

    // The first pass sets every row with type Draw and false, null rows included.
    for (int i = 0; i < graphData.length; i++) {
      mLineGraphView.setLineData(i, graphData[i], LineGraphView.LineAnimationType.Draw, false);
    }

    // The second pass sets only the non-null rows again, with type Change and true. It must run after
    // the first pass.
    for (int i = 0; i < graphData.length; i++) {
      if (graphData[i] != null) {
        mLineGraphView.setLineData(i, graphData[i], LineGraphView.LineAnimationType.Change, true);
      }
    }
  }

  interface GraphDataSource {
    /**
     * Returns the string resource for the title of this graph.
     */
    int getTitleStringResource();

    /**
     * Returns the labels for the sections of the graph.
     */
    String[] getSectionLabels();

    /**
     * Returns the set of values to determine the line points for all
     * points over all sections.
     */
    float[][] getGraphData();
  }
}
