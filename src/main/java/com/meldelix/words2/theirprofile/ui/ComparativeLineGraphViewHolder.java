package com.meldelix.words2.theirprofile.ui;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.ui.main.myprofile.LineGraphView;
import com.meldelix.wwf2.free.R;

public class ComparativeLineGraphViewHolder extends ViewHolder<ComparativeLineGraphViewHolder.Presenter> {

    /**
     * Line slots inside LineGraphView; both must stay below the count passed to initNumLines.
     */
    private static final int MY_LINE_INDEX = 0;
    private static final int THEIR_LINE_INDEX = 1;

    @BindView(R.id.stats_comparative_linegraph) LineGraphView mLineGraphView;
    @BindView(R.id.textview_comparative_line_graph_title) TextView mTitleTextView;
    @BindView(R.id.textview_stats_comparative_linegraph_score_me) TextView mMyScoreTextView;
    @BindView(R.id.textview_stats_comparative_linegraph_score_them) TextView mTheirScoreTextView;
    @BindView(R.id.textview_stats_comparative_linegraph_user_them) TextView mTheirNameTextView;

    public ComparativeLineGraphViewHolder(ViewGroup parent) {
        super(parent, R.layout.comparative_line_graph_view);
        // Runs right after super, so the @BindView fields must already be bound by the superclass
        // constructor, or this call throws a NullPointerException.
        mLineGraphView.initNumLines(2);

        mLineGraphView.setLineTextView(MY_LINE_INDEX, mMyScoreTextView);
        mLineGraphView.setLineTextView(THEIR_LINE_INDEX, mTheirScoreTextView);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        // The title must be a real string resource; the presenter's default of 0 would make
        // setText throw Resources.NotFoundException.
        setTitle(presenter.getLineGraphTitle());
        setTheirName(presenter.getTheirName());
        setSectionLabels(presenter.getSectionLabels());
        setMyGraphData(presenter.getMyGraphData());
        setTheirGraphData(presenter.getTheirGraphData());
    }

    public interface Presenter {
        @StringRes int getLineGraphTitle();
        @Nullable String getTheirName();
        String[] getSectionLabels();
        @Nullable float[] getMyGraphData();
        @Nullable float[] getTheirGraphData();
    }

    public void setTitle(@StringRes int lineGraphTitle) {
        mTitleTextView.setText(lineGraphTitle);
    }

    public void setTheirName(@Nullable String theirName) {
        // TextUtils.isEmpty treats null and "" alike, so either one keeps the text already in the
        // view.
        if (!TextUtils.isEmpty(theirName)) {
            mTheirNameTextView.setText(theirName);
        }
    }

    private void setSectionLabels(String[] sectionLabels) {
        mLineGraphView.initSectionLabels(sectionLabels);
    }

    private void setMyGraphData(@Nullable float[] myGraphData) {
        if (myGraphData != null) {
            mLineGraphView.setLineData(MY_LINE_INDEX, myGraphData, LineGraphView.LineAnimationType.Draw, true);
        }
    }

    private void setTheirGraphData(@Nullable float[] theirGraphData) {
        if (theirGraphData != null) {
            mLineGraphView.setLineData(THEIR_LINE_INDEX, theirGraphData, LineGraphView.LineAnimationType.Draw, true);
        }
    }
}
