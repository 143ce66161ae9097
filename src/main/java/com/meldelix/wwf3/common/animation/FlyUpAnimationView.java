/*
 * Inflates five stacked image copies and animates them one after another from a start point to an
 * end point, shrinking as they travel. Callers set the picture with setImage and then call
 * playFlyUpAnimation. Each copy is reset to the start, and its move is posted on the root view 50
 * ms after the previous copy's. Each move lasts 350 ms, and a copy hides when it finishes. The
 * callback fires when the first copy lands and again when the last one does.
 */
package com.meldelix.wwf3.common.animation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.meldelix.words.R;

public class FlyUpAnimationView extends FrameLayout {
    /**
     * The order of the ids sets the array order: index 0 moves first and fires onFirstFlyup, and
     * index 4 moves last and fires onFlyupEnd.
     */
    @BindViews({ R.id.flyup_animation_image_0, R.id.flyup_animation_image_1, R.id.flyup_animation_image_2, R.id.flyup_animation_image_3, R.id.flyup_animation_image_4 })
    ImageView[]  mAnimationImages;

    public FlyUpAnimationView(Context i_context) {
        super(i_context);
        initView(i_context);
    }

    public FlyUpAnimationView(Context i_context, AttributeSet i_attributeSet) {
        super(i_context, i_attributeSet);
        initView(i_context);
    }

    public FlyUpAnimationView(Context i_context, AttributeSet i_attributeSet, int i_defStyleAttr) {
        super(i_context, i_attributeSet, i_defStyleAttr);
        initView(i_context);
    }

    private void initView(Context i_context) {
        // Attaching to this view makes the images children before the binder searches for them by
        // id.
        LayoutInflater.from(i_context).inflate(R.layout.common_fly_up_animation_view, this, true);

        // Binding is skipped in the layout editor preview, so the array stays unset there.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }

    /**
     * All five copies get the same image so they look identical while trailing each other.
     */
    public void setImage(int i_imageResId) {
        for (int i = 0; i < mAnimationImages.length; i++) {
            mAnimationImages[i].setImageResource(i_imageResId);
        }
    }

    public void setImage(Drawable i_drawable) {
        for (int i = 0; i < mAnimationImages.length; i++) {
            mAnimationImages[i].setImageDrawable(i_drawable);
        }
    }

    public void playFlyUpAnimation(float i_startX, float i_startY, float i_startWidth, float i_startHeight, float i_endWidth, float i_endHeight, float i_endX,
                                   float i_endY, final Callback i_flyUpCompleteListener, boolean i_startPointIsCenter) {
        // The start is shifted by half the difference between the requested start size and the
        // image's current size. For example, startX 100 with a current width of 40 and a
        // startWidth of 60 gives 100 - 20 + 30 = 110.
        if (i_startPointIsCenter) {
            i_startX = (i_startX - (mAnimationImages[0].getWidth() / 2f)) + (i_startWidth / 2f);
            i_startY = (i_startY - (mAnimationImages[0].getHeight() / 2f)) + (i_startHeight / 2f);
            //try to set similar bounds for all animation frames
            for (int i = 0; i < mAnimationImages.length; i++) {
                ImageView view = mAnimationImages[i];
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width =  (int) i_startWidth;
                params.height = (int) i_startHeight;
                view.setLayoutParams(params);
            }
        }

        playFlyUpAnimation(i_startX, i_startY, i_startWidth, i_startHeight, i_endWidth, i_endHeight, i_endX, i_endY, i_flyUpCompleteListener);
    }

    public void playFlyUpAnimation(float i_startX, float i_startY, float i_startWidth, float i_startHeight, float i_endWidth, float i_endHeight, float i_endX,
                                   float i_endY, final Callback i_flyUpCompleteListener) {
        //reset animation images
        for (int i = 0; i < mAnimationImages.length; i++) {
            ImageView view = mAnimationImages[i];
            view.clearAnimation();
            view.setVisibility(VISIBLE);
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
            view.setX(i_startX);
            view.setY(i_startY);
        }

        // A single ratio taken from the widths scales both axes, and the end height is not used.
        // For example, 40 / 80 gives 0.5, but equal widths would give exactly 1, which is replaced
        // by 0.25.
        float scale = i_endWidth / i_startWidth;
        if (scale == 1.f || scale == 0.f) {
            scale = 0.25f;
        }
        final float finalScale = scale;

        // Moves are posted on the root view. If it is null, nothing is scheduled and neither
        // callback fires.
        View rootView = getRootView();
        for (int i = 0; i < mAnimationImages.length; i++) {
            final ImageView view = mAnimationImages[i];
            final boolean first = i == 0;
            final boolean last = i == mAnimationImages.length - 1;

            if (rootView != null) {
                // Delays are 0, 50, 100, 150 and 200 ms. With the 350 ms duration, the last copy
                // ends about 550 ms after the call.
                rootView.postDelayed(() -> {
                    animateFlyUp(view, i_endX, i_endY, finalScale, first, i_flyUpCompleteListener, last);
                }, i * 50);
            }
        }
    }

    private static void animateFlyUp(View i_view, float i_endX, float i_endY, float i_scale, boolean i_first, Callback i_listener, boolean i_last) {
        if (i_view == null) {
            return;
        }
        // With the pivot at the top-left, scaling keeps that corner fixed, so the copy's top-left
        // lands exactly on the end x and y.
        i_view.setPivotX(0f);
        i_view.setPivotY(0f);
        i_view.animate()
              .x(i_endX)
              .y(i_endY)
            .scaleX(i_scale)
            .scaleY(i_scale)
            .setDuration(350L)
              .withEndAction(() -> onFlyUpFinished(i_view, i_first, i_listener, i_last));
    }

    /**
     * Hiding each copy on arrival leaves nothing behind at the target. The first and last flags
     * choose which callback fires.
     */
    private static void onFlyUpFinished(View i_view, boolean i_first, Callback i_listener, boolean i_last) {
        i_view.setVisibility(GONE);
        if (i_first && i_listener != null) {
            i_listener.onFirstFlyup();
        }
        if (i_last && i_listener != null) {
            i_listener.onFlyupEnd();
        }
    }

    public interface Callback {
        void onFirstFlyup();

        void onFlyupEnd();
    }

    /**
     * No-op base, so callers can override just one of the two events.
     */
    public static class SimpleCallback implements Callback {
        @Override
        public void onFirstFlyup() {
        }

        @Override
        public void onFlyupEnd() {
        }
    }
}
