/*
 * Draws a horizontal stats bar split into win, tie and loss nine-patch segments whose widths
 * follow the three weights, then draws a label over the win end, the loss end and, when it fits,
 * the centre of the tie segment. init must run before the first draw, because it loads the
 * drawables that onDraw uses without a null check, and it also sets up the text paint. The setters
 * store a value and call invalidate so the next onDraw repaints. onMeasure fills barHeight, which
 * onDraw reads, and onDraw records the tie segment's centre for getTiesExpandableCenter.
 */
package com.meldelix.words2.myprofile.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.wwf2.free.R;

// A View that shows "Win", "Tie" and "Lost" stats as one segmented bar,
// with the "Tie" text centered on the tie segment
public class WTLBarExpandable extends View
{
  /**
   * Static, so every instance shares one typeface; the first init call loads it.
   */
  private static Typeface typeface;
  private String winText = "";
  private String tiesText = "";
  private String lostText = "";
  /**
   * Only each weight's share of the sum matters, so 2/1/1 and 50/25/25 draw the same bar.
   */
  private float tiesWeight, winWeight, lostWeight;
  /**
   * X coordinate of the tie segment's centre in view pixels, or 0 when no tie segment was drawn;
   * it is only updated inside onDraw.
   */
  private float tiesExpandableCenter;
  private NinePatchDrawable winsBarDrawable;
  private NinePatchDrawable tiesBarDrawable;
  private NinePatchDrawable lossesBarDrawable;
  private Rect barBounds = new Rect();
  private Paint textPaint = new Paint();
  private Rect textBounds = new Rect();
  private boolean small;
  /**
   * Bar height without vertical padding, set by onMeasure.
   */
  private int barHeight;

  public WTLBarExpandable(final Context context)
  {
    super(context);
  }

  public WTLBarExpandable(final Context context, final AttributeSet attrs)
  {
    super(context, attrs);
  }

  public WTLBarExpandable(final Context context, final AttributeSet attrs, final int defStyle)
  {
    super(context, attrs, defStyle);
  }

  public void setWinWeight(float val)
  {
    this.winWeight = val;
    this.invalidate();
  }

  public void setTiesWeight(float val)
  {
    this.tiesWeight = val;
    this.invalidate();
  }

  public void setLostWeight(float val)
  {
    this.lostWeight = val;
    this.invalidate();
  }

  public float getWinWeight()
  {
    return winWeight;
  }

  public float getTiesWeight()
  {
    return tiesWeight;
  }

  public float getLostWeight()
  {
    return lostWeight;
  }

  public void setWinText(String text)
  {
    this.winText = text;
    this.invalidate();
  }

  public void setTiesText(String text)
  {
    this.tiesText = text;
    this.invalidate();
  }

  public void setLostText(String text)
  {
    this.lostText = text;
    this.invalidate();
  }

  /**
   * Picks the small or large text size and drawable set and configures the shared paint; call it
   * before the view is first drawn.
   */
  public void init(boolean small)
  {
    this.small = small;
    final Context context = this.getContext();
    final Resources resources = context.getResources();
    int textSize = 0;
    if (small)
    {
      textSize = this.getResources().getDimensionPixelSize(R.dimen.win_tie_lose_bar_expandable_text_size_small);
    }
    else
    {
      textSize = this.getResources().getDimensionPixelSize(R.dimen.win_tie_lose_bar_expandable_text_size_large);
    }
    this.textPaint.setTextSize(textSize);
    if (typeface == null)
    {
      typeface = TypefaceCache.get(context, "fonts/MuseoSansRounded-700.otf");
    }
    this.textPaint.setTextAlign(Paint.Align.CENTER);
    this.textPaint.setTypeface(typeface);

    // Soft shadow with a 2px radius, shifted 1px down.
    this.textPaint.setShadowLayer(2f, 0, 1, resources.getColor(R.color.white_50));

    if (small)
    {
      // The casts throw ClassCastException if these resources are not nine-patch images.
      this.winsBarDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.wins_bar_small);
      this.tiesBarDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.ties_bar_small);
      this.lossesBarDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.losses_bar_small);
    }
    else
    {
      this.winsBarDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.wins_bar);
      this.tiesBarDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.ties_bar);
      this.lossesBarDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.losses_bar);
    }
  }

  /**
   * Every label becomes "0" and only the loss weight is nonzero, so the whole bar is the loss
   * segment and the weight sum stays above zero.
   */
  public void zeroBar()
  {
    this.winText = this.lostText = this.tiesText = "0";
    this.tiesWeight = this.winWeight = 0f;
    this.lostWeight = 1f;
    this.tiesExpandableCenter = 0f;
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // with an unspecified height, size the bar to the drawable's minimum height
    if (this.winsBarDrawable != null && heightMeasureSpec == 0)
    {
      this.barHeight = this.winsBarDrawable.getMinimumHeight();
      this.setMeasuredDimension(this.getMeasuredWidth(), this.barHeight + this.getPaddingTop() + this.getPaddingBottom());
    }
    else
    {
      // With a measured height, barHeight is that height minus the top and bottom padding.
      this.barHeight = this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom();
    }
  }

  public float getTiesExpandableCenter()
  {
    return this.tiesExpandableCenter;
  }

  @Override
  public void onDraw(final Canvas canvas)
  {
    final Resources resources = this.getContext().getResources();
    int width = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
    int height = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();

    // guarantee some "padding" between the bar segments
    int chartWidth = width - Words2UXMetrics.P * 2;
    // Example: weights 2, 1 and 1 with chartWidth 200 give w1 = 0.5 × 200 + P = 100 + P and w2 =
    // 0.25 × 200 = 50; the loss segment takes whatever is left up to width.
    float w1 = this.winWeight / (this.tiesWeight + this.winWeight + this.lostWeight);
    w1 *= chartWidth;
    w1 += Words2UXMetrics.P;
    float w2 = this.tiesWeight / (this.tiesWeight + this.winWeight + this.lostWeight);
    w2 *= chartWidth;

    // disable AA for drawing the bars but enable it for drawing text
    this.textPaint.setAntiAlias(false);

    // win
    this.barBounds.left = this.getPaddingLeft();
    this.barBounds.right = (int) (this.barBounds.left + w1);
    this.barBounds.top = this.getPaddingTop();
    // The bar's bottom is the top plus barHeight minus the bottom padding.
    this.barBounds.bottom = this.barBounds.top + this.barHeight - this.getPaddingBottom();
    this.winsBarDrawable.setBounds(this.barBounds);
    this.winsBarDrawable.draw(canvas);

    // ties
    if (w2 > 0)
    {
      this.barBounds.left = this.barBounds.right;
      // The tie width is truncated to whole pixels before it is added.
      this.barBounds.right += (int) w2;

      // Example: a segment from 110 to 160 puts the centre at 135.0.
      this.tiesExpandableCenter = this.barBounds.left + (this.barBounds.right - this.barBounds.left) / 2.0f;

      if (this.small)
      {
        // In small mode the tie segment is drawn one pixel shorter, and the bottom is restored
        // afterwards so the loss segment keeps the full height.
        this.barBounds.bottom--;
      }

      this.tiesBarDrawable.setBounds(this.barBounds);
      this.tiesBarDrawable.draw(canvas);

      if (this.small)
      {
        this.barBounds.bottom++;
      }
    }
    else
    {
      // Reset so the getter does not report a centre left over from an earlier draw that had ties.
      this.tiesExpandableCenter = 0;
    }

    // loss
    this.barBounds.left = this.barBounds.right;
    // The loss segment always extends to x = width, so pixels lost to int truncation in the
    // earlier segments end up in it.
    this.barBounds.right = width;
    this.lossesBarDrawable.setBounds(this.barBounds);
    this.lossesBarDrawable.draw(canvas);


    // text draw
    this.textPaint.setAntiAlias(true);
    this.textPaint.getTextBounds(winText, 0, winText.length(), this.textBounds);
    float left = resources.getDimension(R.dimen.win_tie_lose_bar_expandable_wins_text_margin_left);
    // The paint is centre-aligned, so the x position is the text's midpoint; adding half the text
    // width puts the text's left edge at the margin plus the left padding.
    left += this.getPaddingLeft() + (this.textBounds.right - this.textBounds.left) / 2;
    // Centres the text vertically with integer math: a height of 40 and a text height of 14 give a
    // baseline at (40 + 14) / 2 = 27.
    float bottom = (height + this.textBounds.bottom - this.textBounds.top) / 2;
    this.textPaint.setColor(resources.getColor(R.color.stats_bar_wins));
    canvas.drawText(this.winText, left, bottom, this.textPaint);

    this.textPaint.getTextBounds(lostText, 0, lostText.length(), this.textBounds);
    // Mirrors the win label, so the text's right edge sits the margin's distance in from width.
    left = width - resources.getDimension(R.dimen.win_tie_lose_bar_expandable_lost_text_margin_right) - (this.textBounds.right - this.textBounds.left) / 2;
    bottom = (height + this.textBounds.bottom - this.textBounds.top) / 2;
    this.textPaint.setColor(resources.getColor(R.color.stats_bar_losses));
    canvas.drawText(this.lostText, left, bottom, this.textPaint);

    if (this.tiesWeight > 0)
    {
      this.textPaint.getTextBounds(tiesText, 0, tiesText.length(), this.textBounds);
      // only draw the ties text when it fits inside the tie segment
      final int textWidth = this.textBounds.right - this.textBounds.left;
      // Example: 30px-wide text is drawn inside a 50px tie segment, but it is skipped inside a
      // 20px one.
      if (textWidth <= w2)
      {
        // The centre recorded earlier in this same draw, truncated to a whole pixel.
        left = (int) this.getTiesExpandableCenter();
        bottom = (height + this.textBounds.bottom - this.textBounds.top) / 2;
        this.textPaint.setColor(resources.getColor(R.color.stats_bar_ties));
        canvas.drawText(this.tiesText, left, bottom, this.textPaint);
      }
    }
  }
}
