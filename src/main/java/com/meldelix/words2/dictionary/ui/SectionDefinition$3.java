package com.meldelix.words2.dictionary.ui;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Expand animation, the reverse of SectionDefinition$2. With 100 and 300, t=0.5 gives 100 + 200 *
 * 0.5 = 200.
 */
class SectionDefinition$3 extends Animation {
/* synthetic */ final SectionDefinition this$0;

SectionDefinition$3(SectionDefinition sectionDefinition) {
    this.this$0 = sectionDefinition;
}

@Override
protected void applyTransformation(float interpolatedTime, Transformation t) {
    ViewGroup.LayoutParams params = SectionDefinition.access$5100(this.this$0).getLayoutParams();
    params.height = (int) (SectionDefinition.access$4900(this.this$0) + (this.this$0.expandedHeight - SectionDefinition.access$4900(this.this$0)) * (interpolatedTime));
    // Once finished, the height becomes WRAP_CONTENT, so later content changes resize the view
    // instead of leaving it at expandedHeight.
    if (((double) interpolatedTime) >= 1.0d) {
        SectionDefinition.access$5100(this.this$0).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    SectionDefinition.access$5100(this.this$0).setLayoutParams(params);
}
}
