/*
 * Animates the container stored in definitionsContainer of the given SectionDefinition closed by
 * rewriting its layout height on every frame. It reads collapsedHeight and expandedHeight from
 * that object each time.
 */
package com.meldelix.words2.dictionary.ui;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Collapse animation: height runs from expandedHeight down to the collapsedHeight value. With 100 and
 * 300, t=0.25 gives 100 + 200 * 0.75 = 250.
 */
class SectionDefinition$2 extends Animation {
/* synthetic */ final SectionDefinition this$0;

SectionDefinition$2(SectionDefinition sectionDefinition) {
    this.this$0 = sectionDefinition;
}

@Override
protected void applyTransformation(float interpolatedTime, Transformation t) {
    ViewGroup.LayoutParams params = this.this$0.definitionsContainer.getLayoutParams();
    params.height = (int) (this.this$0.collapsedHeight + (this.this$0.expandedHeight - this.this$0.collapsedHeight) * (1.0f - interpolatedTime));
    // On the final frame the height is set straight to collapsedHeight instead of coming from the
    // interpolation.
    if (((double) interpolatedTime) >= 1.0d) {
        this.this$0.definitionsContainer.getLayoutParams().height = this.this$0.collapsedHeight;
    }
    this.this$0.definitionsContainer.setLayoutParams(params);

}
}
