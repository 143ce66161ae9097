/*
 * A custom Android view that draws a percentage as a pie-style ring, with a filled wedge for the
 * value, a background wedge for the rest, a shadow arc, an inner disc and the number with a
 * percent sign in the middle. Colors and text sizes come from XML attributes at construction, and
 * setArcColor and setTextColor override them later from color resource ids. init starts a
 * ValueAnimator whose frames pass through updateProgress, which stores the value and calls
 * invalidate so that onDraw repaints. Every method first checks DexBridge for the "com.adjust"
 * key, and onMeasure and onDraw give a blank, zero-size view when it is off; while it is on, work
 * is timed through StartTimeStats.
 */
package com.meldelix.words2.myprofile.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.ColorRes;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.wwf2.free.R;

public class SectionEntryRing extends View {
  /**
   * All four colors start at 0 (fully transparent); arcColor has no resource fallback, so it stays
   * 0 unless the XML attribute or setArcColor supplies one.
   */
  private int arcColor = 0;
  private int backgroundArcColor = 0;
  private int dropShadowColor = 0;
  private int textColor = 0;

  private RectF arcBounds = new RectF();
  private RectF strokeBounds = new RectF();
  private Paint fillPaint = new Paint();
  private Paint textPaint = new Paint();
  private Rect textBounds = new Rect();

  /**
   * Static, so every ring in the process shares one pair of typefaces, loaded lazily on the first
   * onDraw.
   */
  private static Typeface mainTypeface;
  private static Typeface subTypeface;

  private String percentSign = "%";

  /**
   * currentPercent sets the arc sweep, and percentText holds the digits drawn in the center;
   * updateProgress changes both together.
   */
  private int currentPercent = 0;
  private String percentText = "0";

  private int textSize;
  private  int pctTextSize;

  private SectionEntryRing(Context context, AttributeSet attrs, StartTimeStats stats) {
    super(context, attrs);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    // attributes are only read while measuring is enabled
    if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
      // Returning here leaves every color at 0 and both text sizes at 0, so a ring built while the
      // gate is off draws nothing visible.
      return;
    }
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SectionEntryRing);
    arcColor = typedArray.getColor(R.styleable.SectionEntryRing_arcColor, arcColor);
    // Each attribute that is not set falls back to a color or dimension resource; only arcColor
    // falls back to its current field value.
    backgroundArcColor = context.obtainStyledAttributes(attrs, R.styleable.SectionEntryRing).getColor(R.styleable.SectionEntryRing_backgroundArcColor, getResources().getColor(R.color.stats_ring_background));
    textSize = context.obtainStyledAttributes(attrs, R.styleable.SectionEntryRing).getDimensionPixelSize(R.styleable.SectionEntryRing_textSize, getResources().getDimensionPixelSize(R.dimen.stats_ring_percentage_number));
    pctTextSize = context.obtainStyledAttributes(attrs, R.styleable.SectionEntryRing).getDimensionPixelSize(R.styleable.SectionEntryRing_pctTextSize, getResources().getDimensionPixelSize(R.dimen.stats_ring_percentage_sign));
    textColor = context.obtainStyledAttributes(attrs, R.styleable.SectionEntryRing).getColor(R.styleable.SectionEntryRing_textColor, getResources().getColor(R.color.stats_box_big_text));

    dropShadowColor = getResources().getColor(R.color.stats_ring_drop_shadow);
  }

  /**
   * Delegates to the private constructor and then always calls stopMeasure, to close the
   * measurement the private constructor may have started.
   */
  public SectionEntryRing(Context context, AttributeSet attrs) {
   this(context, attrs, StartTimeStats.getInstance());
   Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
   StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  /**
   * Runs on each animation frame: it copies the animated int into both percent fields and
   * invalidates, so onDraw repaints with the new sweep and text.
   */
  private void updateProgress(ValueAnimator animator) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;->a(Landroid/animation/ValueAnimator;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;->a(Landroid/animation/ValueAnimator;)V");
    currentPercent = (int)animator.getAnimatedValue();
    percentText = String.valueOf(currentPercent);

    invalidate();
    instance.stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;->a(Landroid/animation/ValueAnimator;)V");
  }

  /**
   * Returns 0 whenever the gate is off, whatever value was last animated.
   */
  public int getCurrentPercent() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;->getCurrentPercent()I");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return 0;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;->getCurrentPercent()I");
    int percent = currentPercent;
    instance.stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;->getCurrentPercent()I");
    return percent;
  }

  /**
   * Animates the shown value from startValue to endValue; for example init(0, 75) counts 0, 1, ...
   * 75 over 1.5 s, and each frame goes through the listener to updateProgress.
   */
  public void init(int startValue, int endValue) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;->init(II)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;->init(II)V");

    // percentText is left as it was, so the center text catches up only when the first animation
    // frame arrives.
    currentPercent = startValue;

    ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
    animator.addUpdateListener(animation -> {
      Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;->lambda$828_7F6jJbLaDZ-et9OtPLcQnN8(Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;Landroid/animation/ValueAnimator;)V");
      if (!DexBridge.isSDKEnabled("com.adjust")) {
        return;
      }
      StartTimeStats listenerStats = StartTimeStats.getInstance();
      listenerStats.startMeasure("com.adjust",
              "Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;->lambda$828_7F6jJbLaDZ-et9OtPLcQnN8(Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;Landroid/animation/ValueAnimator;)V");
      updateProgress(animation);
      listenerStats.stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;->lambda$828_7F6jJbLaDZ-et9OtPLcQnN8(Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;Landroid/animation/ValueAnimator;)V");
    });
    // DecelerateInterpolator with factor 1.0 starts fast and eases out, so the count slows down as
    // it nears endValue.
    animator.setInterpolator(new DecelerateInterpolator(1.0f));
    animator.setDuration(1500);
    animator.start();

    instance.stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;->init(II)V");
  }

  /**
   * Draws into the largest centered square that fits inside the padding, in this order: value
   * wedge, background wedge, shadow stroke, inner disc, number, percent sign; each later layer
   * covers the earlier ones.
   */
  @Override
  protected void onDraw(Canvas canvas) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;->onDraw(Landroid/graphics/Canvas;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      super.onDraw(canvas);
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
            "Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;->onDraw(Landroid/graphics/Canvas;)V");

    int height;
    int width;
    int xO;
    int yO;

    width = getWidth() - getPaddingLeft() - getPaddingRight();
    height = getHeight() - getPaddingTop() - getPaddingBottom();

    xO = getPaddingLeft();
    yO = getPaddingTop();

    // Centers a square: a 200x100 content area gives xO += 50 and width = 100, so a 100x100 square
    // sits in the middle.
    if (width > height) {
      // take height and adjust
      xO += (width - height) / 2;
      width = height;
    } else if (height > width) {
      // take width and adjust
      yO += (height - width) / 2;
      height = width;
    }

    // After this translate every coordinate below is relative to the square's top-left corner,
    // which is why arcBounds starts at 0.
    canvas.translate(xO, yO);

    arcBounds.left = 0;
    arcBounds.right = width;
    arcBounds.top = 0;
    arcBounds.bottom = height;

    // Pulls the shadow stroke one pixel inside the square so that its 3-pixel width is mostly
    // inside the drawn area.
    strokeBounds.left = arcBounds.left + 1;
    strokeBounds.right = arcBounds.right - 1;
    strokeBounds.top = arcBounds.top + 1;
    strokeBounds.bottom = arcBounds.bottom - 1;

    // Converts percent to degrees: 50 gives 180, and 33 gives round(118.8) = 119.
    int amt = Math.round(currentPercent * 3.6f);
    // A value of 0 is drawn as a 3-degree sliver, so the value arc is never missing altogether.
    if (amt == 0) {
      amt = 3;
    }

    // draw overall shape
    fillPaint.setAntiAlias(true);
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setColor(arcColor);
    // Canvas angles start at 3 o'clock and sweep clockwise, so starting at 90 makes the value
    // wedge grow clockwise from 6 o'clock; useCenter true turns each arc into a pie wedge.
    canvas.drawArc(arcBounds, 90, amt, true, fillPaint);
    fillPaint.setColor(backgroundArcColor);
    // The background fills the rest: at 50% it starts at (90+180)%360 = 270 and sweeps 180; at
    // 100% the sweep is 0 and only the value color shows.
    canvas.drawArc(arcBounds, (90+amt)%360, 360-amt, true, fillPaint);

    // draw fading edge
    fillPaint.setStyle(Paint.Style.STROKE);
    fillPaint.setColor(dropShadowColor);
    fillPaint.setStrokeWidth(3.0f);
    // Covers 195 to 345 degrees, the upper part of the ring, as an unfilled 3-pixel line.
    canvas.drawArc(strokeBounds, 195, 150, false, fillPaint);

    // draw inset ring
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setColor(getResources().getColor(R.color.stats_ring_inner_background));
    // The disc radius is 66% of the half-width: a 100-pixel square gives radius 33, leaving a band
    // 17 pixels wide for the colored wedges.
    canvas.drawCircle(arcBounds.left + (arcBounds.right/2.0f),
            arcBounds.top + (arcBounds.bottom/2.0f),
            ((arcBounds.right - arcBounds.left) / 2.0f) * 0.66f,
            fillPaint);

    // Looked up by name through TypefaceCache only while the static field is null; after that
    // every ring reuses it.
    if (mainTypeface == null) {
      String typefaceName = getContext().getString(R.string.section_entry_ring_main_text_typeface);
      mainTypeface = TypefaceCache.get(getContext(), typefaceName);
    }

    if (subTypeface == null) {
      String typefaceName = getContext().getString(R.string.section_entry_ring_sub_text_typeface);
      subTypeface = TypefaceCache.get(getContext(), typefaceName);
    }

    textPaint.setColor(textColor);
    textPaint.setAntiAlias(true);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTypeface(mainTypeface);
    textPaint.setTextSize(textSize);

    // textBounds keeps the digits' pixel extent, used both for vertical centering and for placing
    // the percent sign.
    textPaint.getTextBounds(percentText, 0, percentText.length(), textBounds);

    // The baseline sits half the digit height below the middle, so the digits are vertically
    // centered: with height 100 and digits 30 pixels tall, the baseline is at 50 + 15 = 65.
    canvas.drawText(percentText, (width/2) - Words2UXMetrics.textOffset, (height/2)+((textBounds.bottom - textBounds.top)/2), textPaint);

    textPaint.setTextAlign(Paint.Align.LEFT);
    textPaint.setTypeface(subTypeface);
    textPaint.setTextSize(pctTextSize);

    // Left-aligned just past the right edge of the centered digits, with its baseline at the
    // vertical middle, so the smaller sign sits raised beside the number.
    canvas.drawText(percentSign, (width/2) + ((textBounds.right - textBounds.left)/2) - Words2UXMetrics.textOffset, height/2, textPaint);

    instance.stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;->onDraw(Landroid/graphics/Canvas;)V");
  }

  /**
   * With the gate off, the view measures as 0x0 and takes no layout space.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      setMeasuredDimension(0, 0);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  /**
   * Takes a color resource id and resolves it here; it does not invalidate, so the new color shows
   * on the next draw, such as the first frame of an init animation.
   */
  public void setArcColor(@ColorRes int arcColor) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;->setArcColor(I)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;->setArcColor(I)V");
    this.arcColor = getContext().getResources().getColor(arcColor);
    instance.stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;->setArcColor(I)V");
  }

  public void setTextColor(@ColorRes int textColor) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;->setTextColor(I)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;->setTextColor(I)V");
    this.textColor = getContext().getResources().getColor(textColor);
    instance.stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;->setTextColor(I)V");
  }
}
