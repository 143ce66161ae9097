/*
 * Grows the container stored in definitionsContainer from collapsedHeight toward expandedHeight as
 * interpolatedTime rises, then releases it to WRAP_CONTENT.
 */
package com.meldelix.words2.dictionary.ui;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class SectionDefinition$3 extends Animation {
/* synthetic */ final SectionDefinition this$0;

SectionDefinition$3(SectionDefinition sectionDefinition) {
    this.this$0 = sectionDefinition;
}

@Override
protected void applyTransformation(float interpolatedTime, Transformation t) {
    ViewGroup.LayoutParams params = this.this$0.definitionsContainer.getLayoutParams();
    // With collapsed 100 and expanded 300, t=0.25 gives 100 + 200 * 0.25 = 150.
    params.height = (int) (this.this$0.collapsedHeight + (this.this$0.expandedHeight - this.this$0.collapsedHeight) * (interpolatedTime));
    if (((double) interpolatedTime) >= 1.0d) {
        // Once finished, WRAP_CONTENT lets the container follow its content instead of staying
        // fixed at expandedHeight.
        this.this$0.definitionsContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    this.this$0.definitionsContainer.setLayoutParams(params);
}
}
