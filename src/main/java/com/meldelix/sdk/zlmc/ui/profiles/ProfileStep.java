/*
 * Defines the upgrade's steps as enum constants whose declaration order fixes their tab order.
 * Each carries the tag that serves as both tab name and indicator, and the layout id of its
 * content. Callers add each step to the TabHost with addTab, and fromIndex maps a tab index back
 * to its step.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.widget.TabHost;

import com.meldelix.sdk.zlmc.R;

/**
 * The screens of the profile upgrade, in order: each is a tab of the upgrade's TabHost, whose
 * content is the view of the step's id, and whose index is the step's ordinal.
 */
public enum ProfileStep {
    Step1("step1", R.id.zlmc_profile_upgrade_step1),
    Step2("step2", R.id.zlmc_profile_upgrade_step2);

    public final String tag;
    private final int contentId;

    ProfileStep(String tag, int contentId) {
        this.tag = tag;
        this.contentId = contentId;
    }

    public void addTab(TabHost tabHost) {
        tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(tag).setContent(contentId));
    }

    /** The step at a tab index, or null past the last step. */
    public static ProfileStep fromIndex(int index) {
        ProfileStep[] steps = values();
        // For example, index 1 gives Step2, while 2 or -1 gives null.
        return index >= 0 && index < steps.length ? steps[index] : null;
    }
}
