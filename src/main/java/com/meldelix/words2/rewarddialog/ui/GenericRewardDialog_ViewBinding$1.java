/*
 * Routes collect-button clicks to the dialog's onCollectClicked, after the
 * DebouncingOnClickListener base has filtered out rapid repeats.
 */
package com.meldelix.words2.rewarddialog.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class GenericRewardDialog_ViewBinding$1 extends DebouncingOnClickListener {
    final GenericRewardDialog_ViewBinding binding;
    final GenericRewardDialog target;

    GenericRewardDialog_ViewBinding$1(GenericRewardDialog_ViewBinding binding, GenericRewardDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        target.onCollectClicked();
    }
}
