/*
 * Custom view that draws the weekly challenge progress bar with centred text. Each public
 * constructor logs itself and passes StartTimeStats to a private twin. The twin creates the paint
 * and rects, and loads the drawables, font and colour only while the Adjust SDK is enabled. With
 * the SDK disabled, the view measures to zero size, draws nothing of its own and ignores
 * setProgress. setProgress stores the fraction and label, picks the background drawable, and
 * invalidates the view. onDraw then paints the bar and centres the label over it.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeProgressBar extends View
{
    private Drawable fillDrawable;
    private Drawable backgroundDrawable;
    /**
     * Intrinsic width of the fill drawable, used as the smallest bar width so that a small nonzero
     * progress still shows the whole fill piece.
     */
    private int filledWidth;
    private Paint textPaint;
    private String progressText;
    /**
     * Created once and reused on every draw, so drawing creates no new rects.
     */
    private Rect barBounds;
    private Rect textBounds;
    /**
     * Fraction done: at 0 or below no bar is drawn, and at 1 or more the completed background is
     * drawn instead of the fill.
     */
    private float progress;

    // Logs the constructor call and hands the shared stats to the measuring constructor.
    private static StartTimeStats logExecution(String message)
    {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    /**
     * The paint and rects are created before any SDK check, so they exist even when resources are
     * never loaded.
     */
    private WeeklyChallengeProgressBar(Context context, StartTimeStats stats)
    {
        super(context);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barBounds = new Rect();
        textBounds = new Rect();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeProgressBar;-><init>(Landroid/content/Context;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeProgressBar;-><init>(Landroid/content/Context;)V"))
        {
            loadResources(context);
        }
        stats.stopMeasure("Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeProgressBar;-><init>(Landroid/content/Context;)V");
    }

    public WeeklyChallengeProgressBar(Context context)
    {
        // Logging happens inside logExecution, which runs as the argument to this(...), because
        // Java allows no statement before this(...) in a constructor.
        this(context, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeProgressBar;-><init>(Landroid/content/Context;)V"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // With the SDK disabled the view takes no space, whatever size the parent offers.
        if (!DexBridge.isSDKEnabled("com.adjust"))
        {
            setMeasuredDimension(0, 0);
            return;
        }
        // With the SDK enabled, View's default measuring applies, so the size follows the layout's
        // measure specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeProgressBar;->onDraw(Landroid/graphics/Canvas;)V");
        if (!DexBridge.isSDKEnabled("com.adjust"))
        {
            super.onDraw(canvas);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeProgressBar;->onDraw(Landroid/graphics/Canvas;)V");
        drawProgress(canvas);
        instance.stopMeasure("Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeProgressBar;->onDraw(Landroid/graphics/Canvas;)V");
    }

    protected void drawProgress(Canvas canvas)
    {
        // Calls View's own onDraw first; the bar and text are painted over it.
        super.onDraw(canvas);

        final int viewWidth = getWidth();
        final int viewHeight = getHeight();

        if (progress > 0)
        {
            barBounds.left = 0;
            // Truncating width × progress and taking at least filledWidth: at width 300 and
            // progress 0.25 the bar is 75 wide; at 0.05 it would be 15, so with a filledWidth of
            // 40 it becomes 40. A width of -1 from getIntrinsicWidth leaves the product unchanged.
            barBounds.right = Math.max((int) (viewWidth * progress), filledWidth);
            barBounds.top = 0;
            barBounds.bottom = viewHeight;

            // At 1 or more the whole bar uses backgroundDrawable, which updateProgress has set to
            // the completed variant. Below 1 this method paints only the fill.
            if (progress >= 1.0f)
            {
                backgroundDrawable.setBounds(barBounds);
                backgroundDrawable.draw(canvas);
            } else
            {
                fillDrawable.setBounds(barBounds);
                fillDrawable.draw(canvas);
            }
        }

        if (progressText != null && progressText.length() > 0)
        {
            textPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);
            int txtW = textBounds.width();
            // Horizontal centring: for a view 300 wide and text 60 wide, the text starts at x =
            // 120.
            int textX = (viewWidth - txtW) / 2;
            // ascent is negative and descent positive, so half their sum is the distance from the
            // baseline to the glyphs' middle. With height 40, ascent -20 and descent 6, the
            // baseline is 20 - (-14)/2 = 27. The height is halved in integer division.
            int textY = (int) ((viewHeight / 2) - (textPaint.descent() + textPaint.ascent()) / 2);
            canvas.drawText(progressText, textX, textY, textPaint);
        }
    }

    private WeeklyChallengeProgressBar(Context context, AttributeSet attrs, StartTimeStats stats)
    {
        super(context, attrs);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barBounds = new Rect();
        textBounds = new Rect();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeProgressBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeProgressBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"))
        {
            loadResources(context);
        }
        stats.stopMeasure("Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeProgressBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public WeeklyChallengeProgressBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeProgressBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
    }

    private WeeklyChallengeProgressBar(Context context, AttributeSet attrs, int defStyle, StartTimeStats stats)
    {
        super(context, attrs, defStyle);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barBounds = new Rect();
        textBounds = new Rect();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeProgressBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeProgressBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"))
        {
            loadResources(context);
        }
        stats.stopMeasure("Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeProgressBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    public WeeklyChallengeProgressBar(Context context, AttributeSet attrs, int defStyle)
    {
        this(context, attrs, defStyle, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeProgressBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
    }

    private void loadResources(Context context)
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeProgressBar;->a(Landroid/content/Context;)V");
        // Returns early while the SDK is disabled, so fillDrawable and backgroundDrawable stay
        // unset.
        if (!DexBridge.isSDKEnabled("com.adjust"))
        {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeProgressBar;->a(Landroid/content/Context;)V");
        initResources(context);
        instance.stopMeasure("Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeProgressBar;->a(Landroid/content/Context;)V");
    }

    private void initResources(Context context)
    {
        fillDrawable = context.getResources().getDrawable(R.drawable.xp_bar_bg_filling);
        backgroundDrawable = context.getResources().getDrawable(R.drawable.xp_bar_bg_full);
        // Fixes the minimum bar width from the fill drawable loaded on the line above, so the
        // order of these lines matters.
        filledWidth = fillDrawable.getIntrinsicWidth();

        textPaint.setTextSize(Words2UXMetrics.progressBarTextSize);
        // The font comes from TypefaceCache through an asset path; the size comes from the shared
        // UX metrics.
        textPaint.setTypeface(TypefaceCache.get(context, "fonts/MuseoSansRounded-500.otf"));
        textPaint.setColor(getContext().getResources().getColor(R.color.weekly_challenge_progress_bar_text));
    }

    public void setProgress(float amount, String progressText)
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeProgressBar;->setProgress(FLjava/lang/String;)V");
        // With the SDK disabled the new progress and text are not stored, so the bar keeps its
        // earlier state.
        if (!DexBridge.isSDKEnabled("com.adjust"))
        {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeProgressBar;->setProgress(FLjava/lang/String;)V");
        updateProgress(amount, progressText);
        instance.stopMeasure("Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeProgressBar;->setProgress(FLjava/lang/String;)V");
    }

    /**
     * Unlike setProgress, this applies the update with no SDK check, logging or timing.
     */
    public void updateProgress(float amount, String progressText)
    {
        this.progress = amount;
        this.progressText = progressText;

        // Below 1 the plain full drawable is used; at 1 or more the completed variant is used,
        // which drawProgress paints across the whole bar. A new drawable is fetched on every call.
        if (amount < 1.0f)
        {
            backgroundDrawable = getContext().getResources().getDrawable(R.drawable.xp_bar_bg_full);
        } else
        {
            backgroundDrawable = getContext().getResources().getDrawable(R.drawable.xp_bar_bg_full_completed);
        }

        // Requests a redraw; without it the new values would not show until something else redrew
        // the view.
        invalidate();
    }
}
