/*
 * An ImageView that can limit its drawing to a stored rectangle. Every constructor, draw() and
 * setClippingRect() is wrapped in start-time logging and measurement tied to an SDK check. Each
 * public constructor fetches a stats object, then passes it to a private constructor that starts
 * the measure before super() and stops it afterward. When the SDK check fails, draw() paints
 * without clipping, setClippingRect() changes nothing, and onMeasure() reports a size of zero.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class ClippableImageView extends ImageView {

    /**
     * Stays null until the first updateClippingRect() call, and while it is null, clipAndDraw()
     * draws without clipping.
     */
    private Rect clippingRect = null;

    // Logs the constructor call and fetches the stats instance before delegating to the measured constructor.
    private static StartTimeStats beginConstruction(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    // Logs and starts measuring before the superclass constructor runs; returns the context unchanged.
    private static Context startConstructionMeasure(Context context, String message, String measureKey) {
        Logger.d(message);
        DexBridge.startMeasureIfSDKEnabled(measureKey);
        return context;
    }

    private ClippableImageView(Context context, AttributeSet attrs, int defStyle, StartTimeStats stats) {
        super(startConstructionMeasure(context,
                "Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/ClippableImageView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V",
                "com.adjust|Lcom/meldelix/words2/common/widget/ClippableImageView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"),
                attrs, defStyle);
        // Stopping here means the measured span covers the ImageView constructor; the clippingRect
        // initializer has already run at this point.
        stats.stopMeasure("Lcom/meldelix/words2/common/widget/ClippableImageView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    private ClippableImageView(Context context, AttributeSet attrs, StartTimeStats stats) {
        super(startConstructionMeasure(context,
                "Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/ClippableImageView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V",
                "com.adjust|Lcom/meldelix/words2/common/widget/ClippableImageView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"),
                attrs);
        stats.stopMeasure("Lcom/meldelix/words2/common/widget/ClippableImageView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    private ClippableImageView(Context context, StartTimeStats stats) {
        super(startConstructionMeasure(context,
                "Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/ClippableImageView;-><init>(Landroid/content/Context;)V",
                "com.adjust|Lcom/meldelix/words2/common/widget/ClippableImageView;-><init>(Landroid/content/Context;)V"));
        stats.stopMeasure("Lcom/meldelix/words2/common/widget/ClippableImageView;-><init>(Landroid/content/Context;)V");
    }

    public ClippableImageView(Context context, AttributeSet attrs, int defStyle) {
        // The extra StartTimeStats parameter gives each private constructor a signature different
        // from the public one that delegates to it.
        this(context, attrs, defStyle, beginConstruction(
                "Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/ClippableImageView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
    }

    public ClippableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, beginConstruction(
                "Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/ClippableImageView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
    }

    public ClippableImageView(Context context) {
        this(context, beginConstruction(
                "Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/ClippableImageView;-><init>(Landroid/content/Context;)V"));
    }

    public void clipAndDraw(Canvas canvas) {
        // The field is copied to a local so the null check and clipRect() use the same reference.
        Rect rect = clippingRect;
        if (rect != null) {
            // clipRect() intersects the canvas's current clip with this rectangle, so it can only
            // make the drawn area smaller.
            canvas.clipRect(rect);
        }
        super.draw(canvas);
    }

    /**
     * Width and height become right and bottom edges: for x=10, y=20, width=100, height=50, the
     * rectangle runs from (10,20) to (110,70). One Rect is reused across calls. The view is not
     * invalidated, so the new clip applies on the next draw.
     */
    public void updateClippingRect(int x, int y, int width, int height) {
        if (clippingRect == null) {
            clippingRect = new Rect();
        }
        Rect rect = clippingRect;
        rect.left = x;
        rect.top = y;
        rect.right = x + width;
        rect.bottom = y + height;
    }

    @Override
    public void draw(Canvas canvas) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/ClippableImageView;->draw(Landroid/graphics/Canvas;)V");
        // When the SDK check fails, the superclass draws directly and any stored clipping
        // rectangle is ignored.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.draw(canvas);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/ClippableImageView;->draw(Landroid/graphics/Canvas;)V");
        // If clipAndDraw() throws, stopMeasure() is skipped because there is no finally block.
        clipAndDraw(canvas);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/ClippableImageView;->draw(Landroid/graphics/Canvas;)V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // onMeasure() must set a measured size, so this path sets 0×0 instead of calling the
            // superclass measurement.
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setClippingRect(int x, int y, int width, int height) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/ClippableImageView;->setClippingRect(IIII)V");
        // When the SDK check fails, the previously stored rectangle, or null, stays as it was.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/ClippableImageView;->setClippingRect(IIII)V");
        updateClippingRect(x, y, width, height);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/ClippableImageView;->setClippingRect(IIII)V");
    }
}
