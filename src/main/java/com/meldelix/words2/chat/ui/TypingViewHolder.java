/*
 * Runs the typing animation for one list row. Each bind cancels any running animators and starts
 * one infinite ObjectAnimator per dot, and recycling cancels them again. The animators list is the
 * only state; it holds exactly the animators started by the latest bind, so stopTypingAnimation
 * can end them all.
 */
package com.meldelix.words2.chat.ui;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindViews;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Three dots that pulse one after another while the opponent is typing. Same timing as the list
 * adapter of the first chat screen: a 1000 ms cycle, each dot 233 ms after the previous one.
 */
public class TypingViewHolder extends ViewHolder<Object> {

    private static final int CYCLE_MS = 1000;
    private static final int STAGGER_DELAY_MS = 233;

    @BindViews({R.id.circle_one, R.id.circle_two, R.id.circle_three}) View[] mCircles;

    private final List<ObjectAnimator> animators = new ArrayList<>();

    public TypingViewHolder(ViewGroup parent) {
        super(parent, R.layout.chat_view_typing_dots);
    }

    @Override
    public void bindPresenterData(Object presenter) {
        super.bindPresenterData(presenter);
        startTypingAnimation();
    }

    @Override
    public void onRecycled() {
        // Stopped before the parent recycles the holder, so infinite animators do not keep running
        // on dots that will be rebound to another row.
        stopTypingAnimation();
        super.onRecycled();
    }

    private void startTypingAnimation() {
        // Cancels the previous bind's animators first; without this, rebinding a holder would
        // stack a second set of infinite animators on the same dots.
        stopTypingAnimation();
        // When the dots were not bound, nothing starts and the list stays empty.
        if (mCircles == null) {
            return;
        }

        // Scale: 1 -> 1.3 at 16.7 %, back to 1 at 20 %, then rest.
        Keyframe ks = Keyframe.ofFloat(0f, 1f);
        // Fractions are of the 1000 ms cycle: the scale peaks at 167 ms and is back to 1 at 200
        // ms, while alpha reaches 0.7 at 67 ms and 1 at 167 ms, holds until 433 ms, and is down to
        // 0.5 at 1000 ms.
        Keyframe kgs = Keyframe.ofFloat(.167f, 1.3f);
        Keyframe ke = Keyframe.ofFloat(.2f, 1f);
        Keyframe kp = Keyframe.ofFloat(1f, 1f);
        // Alpha: .5 -> .7 -> 1, held, then fading back to .5.
        Keyframe aks = Keyframe.ofFloat(0f, .5f);
        Keyframe ags = Keyframe.ofFloat(.067f, .7f);
        Keyframe age = Keyframe.ofFloat(.167f, 1f);
        Keyframe abe = Keyframe.ofFloat(.433f, 1f);
        Keyframe ake = Keyframe.ofFloat(1f, .5f);

        for (int i = 0; i < mCircles.length; i++) {
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofKeyframe("scaleX", ks, kgs, ke, kp);
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofKeyframe("scaleY", ks, kgs, ke, kp);
            PropertyValuesHolder pvhA = PropertyValuesHolder.ofKeyframe("alpha", aks, ags, age, abe, ake);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(mCircles[i], pvhX, pvhY, pvhA);
            animator.setDuration(CYCLE_MS);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            // Gives offsets of 0, 233 and 466 ms for the three dots. The delay applies only before
            // the first run, and after that all dots repeat on the same 1000 ms cycle, so each dot
            // keeps its offset.
            animator.setStartDelay((long) STAGGER_DELAY_MS * i);
            animators.add(animator);
            animator.start();
        }
    }

    private void stopTypingAnimation() {
        for (ObjectAnimator animator : animators) {
            animator.cancel();
        }
        // Emptied so that a later stop or start does not cancel these animators a second time.
        animators.clear();
    }
}
