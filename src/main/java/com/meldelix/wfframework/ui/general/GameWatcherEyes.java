package com.meldelix.wfframework.ui.general;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.View;

import com.meldelix.wfframework.WFFrameworkResourceManager;
import com.meldelix.wfframework.WFFrameworkResourceManager.ObserverResourceKey;

public class GameWatcherEyes extends View
{
    private float scale;
    private float angle;

    private Bitmap eyeballBitmap;
    private Bitmap pupilBitmap;

    private Matrix leftPupilMatrix;
    private Matrix leftEyeMatrix;
    private Matrix rightPupilMatrix;
    private Matrix rightEyeMatrix;

    private Paint paint;




    // Required constructor for View
    public GameWatcherEyes( Context context )
    {
        super( context );
        init( context );
    }

    public GameWatcherEyes( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        init( context );
    }

    public GameWatcherEyes( Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );
        init( context );
    }

    private void init(Context context)
    {
        Resources res = context.getResources();


        leftPupilMatrix = new Matrix();
        leftEyeMatrix = new Matrix();
        rightPupilMatrix = new Matrix();
        rightEyeMatrix = new Matrix();

        int eyeballId = WFFrameworkResourceManager.getInstance().lookupResourceId(ObserverResourceKey.ObserverEyeball);
        int pupilId = WFFrameworkResourceManager.getInstance().lookupResourceId(ObserverResourceKey.ObserverPupil);

        if( eyeballId != -1)
        {
            eyeballBitmap = BitmapFactory.decodeResource(res, eyeballId);
        }

        if(pupilId != -1)
        {
            pupilBitmap = BitmapFactory.decodeResource(res, pupilId);

        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        updateRotation(30.0f);
    }

    /**
     * objectPosition must be in screen coordinates, the same space as getLocationOnScreen, or the
     * angle is skewed.
     */
    public final void lookAt(PointF objectPosition)
    {
        // objectPosition is in screen coordinates


        int[] screenLocation = new int[2];
        this.getLocationOnScreen(screenLocation);

        // Rotate the eyes to look at that angle
        float x = (float) screenLocation[0];
        float y = (float) screenLocation[1];
        x = objectPosition.x - x;
        y = objectPosition.y - y;

        // Screen y grows downward, so positive angles turn clockwise, as Matrix rotation does. A
        // point 100 right and 100 below the view's top-left corner gives 45 degrees.
        float inRads = (float) Math.atan2(y, x);
        updateRotation((float) Math.toDegrees(inRads));

    }

    public final void resetLook()
    {
        // 30 degrees is the same resting angle that init applies.
        updateRotation(30f);
    }

    /**
     * Preconditions: eyeballBitmap is non-null and scale is already set. Both pupil matrices are
     * rebuilt from scratch, so nothing from earlier calls accumulates. Before the first onMeasure,
     * scale is 0 and the pupils collapse to nothing.
     */
    private void updateRotation(float newAngle)
    {
        angle = newAngle;

        // Uses the scaled eyeball size. For example, a 40x20 eyeball at scale 1.5 gives width 60;
        // the pivot stays in unscaled bitmap units at (20, 10).
        float width = eyeballBitmap.getWidth() * scale;
        float height = eyeballBitmap.getHeight() * scale;
        float centerX = eyeballBitmap.getWidth() / 2f;
        float centerY = eyeballBitmap.getHeight() / 2f;

        leftPupilMatrix = new Matrix();
        // Offset the pupil by 2px horizontally and 1px vertically
        leftPupilMatrix.preTranslate(2f, 1f);
        // Then scale the pupil to match any scaling happening to the container
        leftPupilMatrix.preScale(scale, scale);
        // Then rotate the matrix for the centered pupil
        leftPupilMatrix.preRotate(angle, centerX, centerY);

        // This is the same as the above for the right pupil,
        // translated by the scaled width of the left eyeball plus 2px

        rightPupilMatrix = new Matrix();
        // pre* calls apply to the pupil's points in reverse order: rotate, then scale, then
        // translate. With width 60, the right pupil lands at x = 62.
        rightPupilMatrix.preTranslate((width + 2), 1);
        rightPupilMatrix.preScale(scale, scale);
        rightPupilMatrix.preRotate(angle, centerX, centerY);

        // and then call invalidate to force the canvas to render the rotated view
        invalidate();
    }

    @Override
    protected void onMeasure( final int xSpecSize, final int ySpecSize )
    {
        // Unscaled bitmap size is the natural size of one eye. It is also the basis for every
        // scale ratio below.
        int width = eyeballBitmap.getWidth();
        int height = eyeballBitmap.getHeight();


        int fixedWidth = MeasureSpec.getSize(xSpecSize);
        int fixedHeight = MeasureSpec.getSize(ySpecSize);

        int widthMode = MeasureSpec.getMode(xSpecSize);
        int heightMode = MeasureSpec.getMode(ySpecSize);

        boolean sameMode = widthMode == heightMode;
        // The fit flags only hold when both axes share a mode. Mixed modes fall through to the
        // scaling branch.
        boolean exactFit = widthMode == MeasureSpec.EXACTLY && sameMode;
        boolean unspecifiedFit = (widthMode == MeasureSpec.UNSPECIFIED && sameMode);
        // AT_MOST keeps the natural size only if the bitmap already fits on both axes.
        boolean maxToScale = (widthMode == MeasureSpec.AT_MOST && sameMode
                                && width <= fixedWidth && height <= fixedHeight);

        int measuredWidth = width;
        int measuredHeight = height;

        if (exactFit)
        {
            measuredWidth = fixedWidth;
            measuredHeight = fixedHeight;
        }

        // pct becomes scale. When the measured size is the bitmap's natural size, pct is 1.
        float pctWidth = (float) fixedWidth / width;

        float pctHeight = (float) fixedHeight / height;

        // Scales to the smaller spec axis. For example, a 40x20 bitmap in a 200x60 spec gives
        // pctWidth 5 and pctHeight 3. Since 200 > 60, pct is 3.
        float pct = (fixedWidth > fixedHeight) ? pctHeight : pctWidth;
        if (unspecifiedFit || maxToScale) pct = 1f;

        if (!(exactFit || unspecifiedFit || maxToScale ))
        {
            // An EXACTLY axis wins, and height is checked last. Both axes cannot be EXACTLY here,
            // because that case is exactFit.
            if (widthMode == MeasureSpec.EXACTLY) pct = pctWidth;

            if (heightMode == MeasureSpec.EXACTLY) pct = pctHeight;

            // For example, a 40x20 bitmap with width EXACTLY 100 gives pct 2.5 and a measured size
            // of 100x50.
            measuredWidth = (int) FloatMath.floor(width * pct);

            measuredHeight = (int) FloatMath.floor(height * pct);
        }

        // Every matrix is rebuilt on each measure, so all drawing follows the latest scale.
        scale = pct;

            leftEyeMatrix = new Matrix();

            leftEyeMatrix.preScale(scale, scale);

            // Just translates to position
            rightEyeMatrix = new Matrix();
            // The right eyeball starts one scaled eyeball width to the right, e.g. 1.5 * 40 = 60.
            // The right pupil's width + 2 offset matches this.
            rightEyeMatrix.preTranslate(scale * width, 0f);
            // scales, changes size of the view
            rightEyeMatrix.preScale(scale, scale);

            // Rotate the pupils
            updateRotation(angle);

        // The method setMeasuredDimensions must ALWAYS be called
        setMeasuredDimension(measuredWidth, measuredHeight);

    }


    /**
     * Eyeballs are drawn before pupils so the pupils sit on top. Both bitmaps must be non-null
     * here.
     */
    @Override
    protected void onDraw( final Canvas canvasToDraw )
    {
        // eyeball
        canvasToDraw.drawBitmap(eyeballBitmap, leftEyeMatrix, paint );
        canvasToDraw.drawBitmap(eyeballBitmap, rightEyeMatrix, paint );

        // pupil
        canvasToDraw.drawBitmap(pupilBitmap, leftPupilMatrix, paint );
        canvasToDraw.drawBitmap(pupilBitmap, rightPupilMatrix, paint );

    }
}
