/*
 * Holds the inputs for one comparative line graph row. ComparativeStatsSection fills it through
 * the setters, and ComparativeLineGraphViewHolder reads it back through the Presenter interface
 * when it binds. The setters only store values, so a change shows on the next bind rather than at
 * once. Arrays are kept by reference as given, without copying.
 */
package com.meldelix.words2.theirprofile.ui;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

public class ComparativeLineGraphPresenter extends RecyclerViewPresenter<Void> implements ComparativeLineGraphViewHolder.Presenter {
    /**
     * Stays 0 until setLineGraphTitle runs, and the view holder hands it straight to
     * TextView.setText as a string resource id.
     */
    @StringRes private int lineGraphTitle;
    @Nullable private float[] myGraphData;
    @Nullable private float[] theirGraphData;
    private String[] sectionLabels;
    /**
     * A null or empty name makes the view holder keep the name text it already shows.
     */
    @Nullable private String theirName;

    @Inject
    public ComparativeLineGraphPresenter() {
        super(ComparativeLineGraphViewHolder.class);
    }

    public void setLineGraphTitle(@StringRes int lineGraphTitle) {
        this.lineGraphTitle = lineGraphTitle;
    }

    public void setMyGraphData(@Nullable float[] myGraphData) {
        this.myGraphData = myGraphData;
    }

    public void setTheirGraphData(@Nullable float[] theirGraphData) {
        this.theirGraphData = theirGraphData;
    }

    public void setSectionLabels(String[] sectionLabels) {
        this.sectionLabels = sectionLabels;
    }

    @StringRes
    @Override
    public int getLineGraphTitle() {
        return lineGraphTitle;
    }

    @Override
    public String[] getSectionLabels() {
        return sectionLabels;
    }

    @Nullable
    @Override
    public float[] getMyGraphData() {
        return myGraphData;
    }

    @Nullable
    @Override
    public float[] getTheirGraphData() {
        return theirGraphData;
    }

    @Nullable
    @Override
    public String getTheirName() {
        return theirName;
    }

    public void setTheirName(@Nullable String theirName) {
        this.theirName = theirName;
    }
}
