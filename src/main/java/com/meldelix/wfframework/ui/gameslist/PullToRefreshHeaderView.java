/*
 * Header for a pull-to-refresh list. It switches between pull, release and refreshing prompts,
 * using arrow rotations and a progress bar, and draws all of its content shifted down by a pixel
 * offset. Each constructor runs initView, which inflates the layout, finds the child views and
 * builds the two rotations. setState and setRefreshing then toggle visibilities and animations,
 * while setOffset and dispatchDraw move the drawn content. As long as refreshing is true,
 * dispatchDraw keeps requesting new frames.
 */
package com.meldelix.wfframework.ui.gameslist;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.wfframework.LayoutIds;
import com.meldelix.wfframework.StringIds;
import com.meldelix.wfframework.ViewIds;

public class PullToRefreshHeaderView extends RelativeLayout
{
    private TextView releaseText;
    private TextView refreshingText;
    private TextView pullText;

    ImageView arrowUp;
    ImageView arrowDown;

    private RotateAnimation rotateUp;
    private RotateAnimation rotateDown;

    /**
     * Vertical shift in pixels that dispatchDraw applies to every child; a positive value draws
     * them lower.
     */
    private int offset;

    private ProgressBar progressBar;

    /**
     * Read by dispatchDraw on each frame and written only through setRefreshing.
     */
    boolean refreshing;

    public PullToRefreshHeaderView(Context context) {
        super(context);
        initView();
    }

    public PullToRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PullToRefreshHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Only drawing changes here, so a redraw is requested and no new layout.
     */
    public final void setOffset(int offset) {
        this.offset = offset;
        invalidate();
    }

    public final void setState(int state) {
        // Only the pull id selects the pull prompt. Any other value, not just a release id, takes
        // the release branch with the down arrow rotating.
        if (state == StringIds.pull_to_refresh_pull) {
            pullText.setVisibility(View.VISIBLE);
            releaseText.setVisibility(View.INVISIBLE);
            arrowUp.setVisibility(View.VISIBLE);
            // Starting one arrow's rotation while clearing the other's leaves just the visible
            // arrow animated.
            arrowUp.startAnimation(rotateUp);
            arrowDown.clearAnimation();
            arrowDown.setVisibility(View.INVISIBLE);
        } else {
            pullText.setVisibility(View.INVISIBLE);
            releaseText.setVisibility(View.VISIBLE);
            arrowDown.setVisibility(View.VISIBLE);
            arrowDown.startAnimation(rotateDown);
            arrowUp.clearAnimation();
            arrowUp.setVisibility(View.INVISIBLE);
        }
    }

    public final void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // Refreshing shows the progress bar and refreshing text and hides every prompt and arrow.
        // Stopping shows the pull text with the down arrow. In both cases the two calls below drop
        // any running rotation.
        if (refreshing) {
            progressBar.setVisibility(View.VISIBLE);
            refreshingText.setVisibility(View.VISIBLE);
            pullText.setVisibility(View.INVISIBLE);
            releaseText.setVisibility(View.INVISIBLE);
            arrowDown.setVisibility(View.INVISIBLE);
            arrowUp.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            pullText.setVisibility(View.VISIBLE);
            refreshingText.setVisibility(View.INVISIBLE);
            releaseText.setVisibility(View.INVISIBLE);
            arrowDown.setVisibility(View.VISIBLE);
            arrowUp.setVisibility(View.INVISIBLE);
        }
        arrowDown.clearAnimation();
        arrowUp.clearAnimation();
    }

    private void initView() {
        // ViewGroups default to not drawing themselves; clearing this flag lets the header take
        // part in drawing.
        setWillNotDraw(false);

        // Inflate layout
        LayoutInflater.from(getContext()).inflate(LayoutIds.pull_to_refresh_header, this);

        // get references to view components
        progressBar = (ProgressBar)findViewById(ViewIds.pull_to_refresh_progress);
        pullText = (TextView)findViewById(ViewIds.pull_to_refresh_pull_text);
        releaseText = (TextView)findViewById(ViewIds.pull_to_refresh_release_text);
        refreshingText = (TextView)findViewById(ViewIds.pull_to_refresh_refreshing_text);
        arrowUp = (ImageView)findViewById(ViewIds.pull_to_refresh_arrow_up);
        // Only the down arrow shows at first; the up arrow appears once setState receives the pull
        // id.
        arrowUp.setVisibility(INVISIBLE);
        arrowDown = (ImageView)findViewById(ViewIds.pull_to_refresh_arrow_down);

        // Child animations run without a drawing cache.
        setAnimationCacheEnabled(false);

        // create animation objects
        rotateUp = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // Half turn clockwise about the arrow's centre (pivot at 50% of width and height), lasting
        // 500 ms.
        rotateUp.setDuration(500);
        rotateUp.setAnimationListener(new AnimationListener()
        {
            public void onAnimationStart(Animation animation) { }
            public void onAnimationRepeat(Animation animation) { }
            // Detaches the finished rotation from the up arrow, and if that arrow is still
            // showing, clears any animation left on the down arrow.
            public void onAnimationEnd(Animation animation) {
                arrowUp.setAnimation(null);
                if (arrowUp.getVisibility() == View.VISIBLE) {
                    arrowDown.clearAnimation();
                }
            }
        });

        // Same half turn in the opposite direction, played when setState shows the down arrow.
        rotateDown = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setDuration(500);
        rotateDown.setAnimationListener(new AnimationListener()
        {
            public void onAnimationStart(Animation animation) { }
            public void onAnimationRepeat(Animation animation) { }
            public void onAnimationEnd(Animation animation) {
                arrowDown.setAnimation(null);
                if (arrowDown.getVisibility() == View.VISIBLE) {
                    arrowUp.clearAnimation();
                }
            }
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        // The shift sits inside a save/restore pair, so it moves only the children and does not
        // carry over to later drawing on this canvas. Example: offset 40 draws every child 40 px
        // lower.
        canvas.translate(0, offset);
        super.dispatchDraw(canvas);
        canvas.restore();

        if (refreshing) {
            // Invalidating from inside the draw schedules another frame right away. Frames keep
            // coming until setRefreshing(false) clears the flag.
            invalidate();
        }
    }
}
