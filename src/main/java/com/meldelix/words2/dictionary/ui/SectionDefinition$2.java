package com.meldelix.words2.dictionary.ui;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Collapse animation: height runs from expandedHeight down to the access$4900 value. With 100 and
 * 300, t=0.25 gives 100 + 200 * 0.75 = 250.
 */
class SectionDefinition$2 extends Animation {
/* synthetic */ final SectionDefinition this$0;

SectionDefinition$2(SectionDefinition sectionDefinition) {
    this.this$0 = sectionDefinition;
}

@Override
protected void applyTransformation(float interpolatedTime, Transformation t) {
    ViewGroup.LayoutParams params = SectionDefinition.access$5100(this.this$0).getLayoutParams();
    params.height = (int) (SectionDefinition.access$4900(this.this$0) + (this.this$0.expandedHeight - SectionDefinition.access$4900(this.this$0)) * (1.0f - interpolatedTime));
    if (((double) interpolatedTime) >= 1.0d) {
        SectionDefinition.access$5100(this.this$0).getLayoutParams().height = SectionDefinition.access$4900(this.this$0);
    }
    SectionDefinition.access$5100(this.this$0).setLayoutParams(params);

}
}
