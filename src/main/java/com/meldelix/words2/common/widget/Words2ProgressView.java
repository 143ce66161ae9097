/*
 * Makes an ImageView that spins while visible. setVisibility starts the rotation when the view
 * becomes VISIBLE and clears it on any other change. The animation comes from the Anim_anim
 * attribute when the view is built from XML, with a clockwise 360 rotation as the default.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.meldelix.wwf2.free.R;

public class Words2ProgressView extends ImageView {

    // Current visibility
    private int currentVisibility = View.GONE;

    // Animation to spin the progress view
    private Animation spinAnimation;

    public Words2ProgressView(Context context) {
        super(context);
        if (spinAnimation == null) {
            spinAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_360_cw);
        }
    }

    public Words2ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        if (spinAnimation == null) {
            // An absent Anim_anim attribute falls back to the rotate_360_cw resource.
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.Anim);
            spinAnimation = AnimationUtils.loadAnimation(context, arr.getResourceId(R.styleable.Anim_anim, R.anim.rotate_360_cw));
            arr.recycle();
        }
    }

    public void startAnimation() {
        startAnimation(spinAnimation);
    }

    /**
     * Starts the spin animation when the view becomes visible and clears it otherwise.
     *
     * @param visibility the new visibility
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // A repeat of the same value returns early, so a view that is already spinning is not
        // restarted.
        if(currentVisibility == visibility){
            return;
        }

        currentVisibility = visibility;

        if(currentVisibility == View.VISIBLE){
            startAnimation(spinAnimation);
            return;
        }

        clearAnimation();
    }

}
