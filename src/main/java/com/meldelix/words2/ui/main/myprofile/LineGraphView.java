/*
 * Draws several value lines on a shared vertical scale, with a dotted zero baseline, value marks
 * and labelled section dividers. Callers first size the view with initNumLines, may set labels
 * with initSectionLabels, and then feed each line through setLineData or hideLine. Those calls
 * store per-point Position objects and post a Runnable animator for the line. The animators reach
 * the view's arrays through the static accessors. onDraw scales every line to the largest target
 * value, with a minimum of 5. It draws each line as a smoothed cubic path twice, a wide stroke and
 * then a thinner top-colour stroke. A stored LineAnimation limits how many of the points are
 * drawn.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.LineChangeAnimation;
import com.meldelix.wwf2.free.LineAnimation;

import java.text.DecimalFormat;

public class LineGraphView extends View
{
  /**
   * Change moves the points from where they are to their new values; Draw draws the line in from
   * its first point.
   */
  public enum LineAnimationType {
    Draw,
    Change
  }

  /**
   * The "0" pattern prints whole numbers only, so 2.6 formats as "3".
   */
  private static DecimalFormat valueFormat = new DecimalFormat("0");
  private RectF drawDestRect = new RectF();
  /**
   * Starts out covering the whole dotted bitmap. onDraw narrows its right edge for the last
   * partial tile and resets it before each baseline.
   */
  private Rect drawSrcRect;
  private Paint paint = new Paint();
  private Runnable[] lineAnimators;
  /**
   * Indexed as [line][point]. A line's entry stays null until setLineData is called for that
   * index.
   */
  private Position[][] linePositions;
  private TextView[] lineTextViews;
  private String[] sectionLabels;
  private Bitmap dividerBitmap;
  private Bitmap dottedLineBitmap;
  /**
   * Colours are picked as lineIndex modulo the array length, so with more lines than colours the
   * colours repeat.
   */
  private TypedArray lineColors;
  private TypedArray lineColorsTop;

  public LineGraphView(final Context context, final AttributeSet attrs)
  {
    super(context, attrs);
    this.paint.setTypeface(TypefaceCache.get(getContext(), "Fonts/MuseoSansRounded-500.otf"));
    this.paint.setTextSize(context.getResources().getDimension(R.dimen.line_graph_title_text_size));
    this.paint.setTextAlign(Paint.Align.CENTER);
    this.dividerBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.graph_divider);
    this.dottedLineBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.dotted_line);
    this.lineColors = getResources().obtainTypedArray(R.array.stats_graph_line_colors);
    this.lineColorsTop = getResources().obtainTypedArray(R.array.stats_graph_line_colors_top);
    // Needs dottedLineBitmap to be decoded first, because its size comes from that bitmap.
    this.drawSrcRect = new Rect(0, 0, this.dottedLineBitmap.getWidth(), this.dottedLineBitmap.getHeight());
  }

  /**
   * Any value within 0.005 of zero skips the formatter and returns "0". For example, -0.004 and
   * 0.004 both give "0".
   */
  public static String formatValue(float value)
  {
    if (Math.abs(value) > 0.005) {
      return valueFormat.format(value);
    }
    return "0";
  }

  // Accessors used by the line animations.
  public static TextView[] getLineTextViews(LineGraphView view)
  {
    return view.lineTextViews;
  }

  public static Runnable[] getLineAnimators(LineGraphView view)
  {
    return view.lineAnimators;
  }

  public static Position[][] getLinePositions(LineGraphView view)
  {
    return view.linePositions;
  }

  /**
   * Must be called before setLineTextView, setLineData or hideLine, all of which index these
   * arrays. Calling it again replaces all three arrays and drops any earlier lines.
   */
  public void initNumLines(int numLines)
  {
    this.linePositions = new Position[numLines][];
    this.lineTextViews = new TextView[numLines];
    this.lineAnimators = new Runnable[numLines];
  }

  public void initSectionLabels(String[] labels)
  {
    this.sectionLabels = labels;
  }

  public void setLineTextView(int index, TextView textView)
  {
    this.lineTextViews[index] = textView;
  }

  /**
   * If the line already has the same number of points, only the targets change, so a Change
   * animation can move the points from where they are now. For example, 7 points given 7 new
   * values keep their positions. Given 8 values, the line gets 8 fresh points that start at 0.
   */
  public void setLineData(int index, float[] values, LineGraphView.LineAnimationType type, boolean animate)
  {
    if ((this.linePositions[index] != null) && (this.linePositions[index].length == values.length)) {
      for (int i = 0; i < values.length; i++) {
        this.linePositions[index][i].setTargetPosition(values[i]);
      }
    } else {
      this.linePositions[index] = new Position[values.length];
      for (int i = 0; i < values.length; i++)
      {
        this.linePositions[index][i] = new Position();
        this.linePositions[index][i].setPosition(0.0F);
        this.linePositions[index][i].setTargetPosition(values[i]);
      }
    }
    // The previous animator's pending callback is removed only when animate is true.
    if ((animate) && (this.lineAnimators[index] != null))
    {
      removeCallbacks(this.lineAnimators[index]);
      this.lineAnimators[index] = null;
    }
    // The animator is stored even when it is not posted. onDraw reads any stored LineAnimation to
    // decide how many points to draw.
    this.lineAnimators[index] = (type == LineGraphView.LineAnimationType.Change ? new LineChangeAnimation(this, index) : new LineAnimation(this, index, true));
    if (animate) {
      post(this.lineAnimators[index]);
    }
  }

  /**
   * Cancels any pending animator and posts a LineAnimation with its flag set to false. onDraw then
   * takes the non-forward branch when counting the points to draw.
   */
  public void hideLine(int index)
  {
    if (this.lineAnimators[index] != null)
    {
      removeCallbacks(this.lineAnimators[index]);
      this.lineAnimators[index] = null;
    }
    this.lineAnimators[index] = new LineAnimation(this, index, false);
    post(this.lineAnimators[index]);
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    // Nothing is drawn until initNumLines has been called.
    if (this.linePositions != null)
    {
      // The scale uses target values, not current positions, with a floor of 5 so an all-zero line
      // never divides by zero in toScreenY. For example, targets {0, 2, 3} keep maxValue at 5, so
      // 3 is drawn at 60% of the graph height.
      float maxValue = 5.0F;
      int maxNumValues = 0;
      for (int lineIndex = 0; lineIndex < this.linePositions.length; lineIndex++) {
        if ((this.linePositions[lineIndex] != null) && (this.linePositions[lineIndex].length > 0))
        {
          // Counts segments, that is points minus one. If no line has at least two points,
          // maxNumValues stays 0 and the block below draws nothing.
          maxNumValues = Math.max(this.linePositions[lineIndex].length - 1, maxNumValues);
          float lineMax = this.linePositions[lineIndex][0].getTargetPosition();
          for (Position dataPosition : this.linePositions[lineIndex]) {
            lineMax = dataPosition.getTargetPosition() > lineMax ? dataPosition.getTargetPosition() : lineMax;
          }
          maxValue = lineMax > maxValue ? lineMax : maxValue;
        }
      }
      if (maxNumValues > 0)
      {
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(getResources().getColor(R.color.stats_graph_text));
        this.paint.setStrokeWidth(1.0F);
        // Marks go at 0, 15, 30 and so on, strictly below maxValue. A maxValue of 40 gives 0, 15
        // and 30, and the floor value of 5 gives only 0.
        for (int markVal = 0; markVal < maxValue; markVal += 15)
        {
          int markY = (int) toScreenY(markVal, maxValue);
          if (markVal == 0)
          {
            this.paint.setAntiAlias(false);

            int startingX = getPaddingLeft();
            // Subtracts the right padding twice, the same width that toScreenX and indexToScreenX
            // use.
            int numRepeats = getWidth() - (getPaddingRight() << 1) - startingX;
            // Counts whole bitmap tiles. For example, 250 px with a 16 px tile gives 15 tiles
            // covering 240 px, and the remaining 10 px are drawn from a source rectangle clipped
            // to 10 px.
            int referenceNumRepeats = numRepeats / this.dottedLineBitmap.getWidth();

            int yVal = markY - this.dottedLineBitmap.getHeight() / 2;

            // Reset here because the remainder step on an earlier draw narrows the source
            // rectangle.
            this.drawSrcRect.right = this.dottedLineBitmap.getWidth();
            this.drawSrcRect.bottom = this.dottedLineBitmap.getHeight();
            this.drawDestRect.left = startingX;
            this.drawDestRect.top = yVal;
            this.drawDestRect.right = (startingX + this.dottedLineBitmap.getWidth());
            this.drawDestRect.bottom = (yVal + this.dottedLineBitmap.getHeight());
            for (int i = 0; i < referenceNumRepeats; i++)
            {
              canvas.drawBitmap(this.dottedLineBitmap, this.drawSrcRect, this.drawDestRect, this.paint);

              this.drawDestRect.left += this.dottedLineBitmap.getWidth();
              this.drawDestRect.right += this.dottedLineBitmap.getWidth();
            }
            int remainderNumRepeats = numRepeats - referenceNumRepeats * this.dottedLineBitmap.getWidth();
            if (remainderNumRepeats > 0)
            {
              this.drawSrcRect.right = remainderNumRepeats;
              this.drawDestRect.right = (remainderNumRepeats + this.drawDestRect.left);
              canvas.drawBitmap(this.dottedLineBitmap, this.drawSrcRect, this.drawDestRect, this.paint);
            }
            this.paint.setAntiAlias(true);
          }
          // The paint uses CENTER alignment, so each mark's text is centred on the right padding
          // edge.
          canvas.drawText(String.valueOf(markVal), getWidth() - getPaddingRight(), markY + Words2UXMetrics.sp10 / 2 - 2, this.paint);
        }
        if ((this.sectionLabels != null) && (this.sectionLabels.length != 0))
        {
          // Sets how many segments each label spans, at least 1. With 28 segments and 4 labels the
          // step is 7: dividers go at 0, 7, 14, 21 and 28, and labels are centred at 3.5, 10.5,
          // 17.5 and 24.5. The divider at 28 gets no label because sectionLabelNum has reached 4.
          int divideStep = Math.max(1, maxNumValues / this.sectionLabels.length);
          int valueI = 0;
          this.paint.setAntiAlias(false);
          this.paint.setColor(getResources().getColor(R.color.stats_graph_wk_text));
          this.paint.setStyle(Paint.Style.FILL);
          int sectionLabelNum = 0;
          while (valueI <= maxNumValues)
          {
            float lineX = indexToScreenX(maxNumValues, valueI);
            canvas.drawBitmap(this.dividerBitmap, lineX, Words2UXMetrics.dp12, this.paint);
            if (sectionLabelNum < this.sectionLabels.length) {
              canvas.drawText(this.sectionLabels[sectionLabelNum], indexToScreenX(maxNumValues, valueI + divideStep / 2.0F), getPaddingTop() - Words2UXMetrics.dp10, this.paint);
            }
            valueI += divideStep;
            sectionLabelNum++;
          }
          this.paint.setShader(null);
        }
        else
        {
          this.paint.setShader(null);
        }
        Path path = null;
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        for (int lineIndex = 0; lineIndex < this.linePositions.length; lineIndex++) {
          if ((this.linePositions[lineIndex] != null) && (this.linePositions[lineIndex].length > 0))
          {
            this.paint.setStrokeWidth(Words2UXMetrics.dp5);
            this.paint.setColor(this.lineColors.getColor(lineIndex % this.lineColors.length(), 0));
            Position[] current = this.linePositions[lineIndex];
            path = null;
            if (current != null)
            {
              path = new Path();
              // The path starts from the current position, not the target, so the drawing follows
              // the animation frame by frame.
              path.moveTo(toScreenX(current, 0), toScreenY(current[0].getPosition(), maxValue));

              // While a line animation runs, only the points reached so far are drawn.
              int numValues = current.length - 1;
              // Only an animator that is a LineAnimation limits the point count. Any other stored
              // animator leaves the full length - 1 segments.
              if ((this.lineAnimators[lineIndex] != null) && ((this.lineAnimators[lineIndex] instanceof LineAnimation)))
              {
                LineAnimation animation = (LineAnimation)this.lineAnimators[lineIndex];
                if (animation.getForward()) {
                  // For example, with 8 points, a forward animation at point 4 draws 3 segments. A
                  // backward one at point 2 draws 8 - 2 - 2 = 4 segments.
                  numValues = animation.getCurrentPoint() - 1;
                } else {
                  numValues = current.length - animation.getCurrentPoint() - 2;
                }
              }
              // Each control point is pushed along the line from the previous point to the next
              // one, scaled by the tension. clampIndex lets the end points stand in as their own
              // neighbours. With x values 0, 100 and 200, segment 0 gets firstControlX = 0 +
              // 0.15*(100-0) = 15 and secondControlX = 100 - 0.15*(200-0) = 70.
              float tension = 0.15F;
              for (int pointIndex = 0; pointIndex < numValues; pointIndex++)
              {
                float firstX = toScreenX(current, pointIndex);
                float firstY = toScreenY(current[pointIndex].getPosition(), maxValue);
                float secondX = toScreenX(current, pointIndex + 1);
                float secondY = toScreenY(current[clampIndex(pointIndex + 1, current)].getPosition(), maxValue);
                float firstControlX = firstX + tension * (secondX - toScreenX(current, clampIndex(pointIndex - 1, current)));
                float firstControlY = firstY + tension * (secondY - toScreenY(current[clampIndex(pointIndex - 1, current)].getPosition(), maxValue));
                float secondControlX = secondX - tension * (toScreenX(current, clampIndex(pointIndex + 2, current)) - firstX);
                float secondControlY = secondY - tension * (toScreenY(current[clampIndex(pointIndex + 2, current)].getPosition(), maxValue) - firstY);

                path.cubicTo(firstControlX, firstControlY, secondControlX, secondControlY, secondX, secondY);
              }
            }
            // The path is drawn twice: a wide base colour, then a dp2 top-colour stroke shifted up
            // by dp2. Translating back afterwards keeps later lines and draws from being offset.
            canvas.drawPath(path, this.paint);

            canvas.translate(0.0F, -Words2UXMetrics.dp2);

            this.paint.setStrokeWidth(Words2UXMetrics.dp2);
            this.paint.setColor(this.lineColorsTop.getColor(lineIndex % this.lineColorsTop.length(), 0));
            canvas.drawPath(path, this.paint);

            canvas.translate(0.0F, Words2UXMetrics.dp2);
          }
        }
        // Puts the stroke cap back to BUTT because the paint is shared with the text and bitmap
        // drawing on the next onDraw.
        this.paint.setStrokeCap(Paint.Cap.BUTT);
      }
    }
  }

  /**
   * Keeps neighbour lookups inside the array, so -1 becomes 0 and length becomes length - 1.
   */
  private static int clampIndex(int index, Position[] values)
  {
    int smallIndex = index;
    if (index > values.length - 1) {
      smallIndex = values.length - 1;
    } else if (index < 0) {
      smallIndex = 0;
    }
    return smallIndex;
  }

  /**
   * Maps 0 to the bottom of the padded area and maxPixels to its top. With height 200 and padding
   * of 20 at top and bottom, the graph height is 160, and 2.5 of 5 maps to 160 - 80 + 20 = 100.
   */
  private float toScreenY(float fullpix, float maxPixels)
  {
    float graphHeight = getHeight() - getPaddingTop() - getPaddingBottom();
    return graphHeight - graphHeight * (fullpix / maxPixels) + getPaddingTop();
  }

  /**
   * Spreads each line's own points evenly across the full width, so lines with different point
   * counts all span the whole graph.
   */
  private float toScreenX(Position[] values, float index)
  {
    float graphWidth = getWidth() - getPaddingLeft() - (getPaddingRight() << 1);
    return graphWidth * (index / (values.length - 1)) + getPaddingLeft();
  }

  /**
   * Uses the shared segment count, so dividers follow the longest line's spacing rather than any
   * single line's.
   */
  private float indexToScreenX(float maxValues, float index)
  {
    float graphWidth = getWidth() - getPaddingLeft() - (getPaddingRight() << 1);
    return graphWidth * (index / maxValues) + getPaddingLeft();
  }
}
