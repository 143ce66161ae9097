/*
 * Supplies GridLayoutManager span sizes for a W3SoloSeriesMasteryRewardsInfoView by asking each
 * position's item presenter how many columns it takes.
 */
package com.meldelix.wwf3.soloseries.ui;

import androidx.recyclerview.widget.GridLayoutManager;

class W3SoloSeriesMasteryRewardsInfoView$1 extends GridLayoutManager.SpanSizeLookup {
    final /* synthetic */ W3SoloSeriesMasteryRewardsInfoView this$0;
    
    W3SoloSeriesMasteryRewardsInfoView$1(final W3SoloSeriesMasteryRewardsInfoView this$0) {
        super();
        this.this$0 = this$0;
    }
    
    @Override
    public int getSpanSize(final int n) {
        // Position n goes to getPresenter on whatever access$4900 returns for this$0, and that
        // presenter's getSpanSize is the result, so items can span differing column counts.
        return W3SoloSeriesMasteryRewardsInfoView.access$4900(this.this$0).getPresenter(n).getSpanSize();
    }
}
