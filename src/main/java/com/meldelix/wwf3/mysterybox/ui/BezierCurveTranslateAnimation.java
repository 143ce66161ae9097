package com.meldelix.wwf3.mysterybox.ui;

import android.graphics.Point;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves the view along a quadratic curve. The points are only set in initialize(), so
 * applyTransformation must not run before it.
 */
public class BezierCurveTranslateAnimation extends Animation {

  private final float endXValue,
      endYValue,
      startXValue,
      startYValue,
      controlXValue;
  private final int endXType,
      startXType,
      yType,
      controlXType;

  private Point startPoint,
      endPoint,
      controlPoint;

  /**
   * Constructor. Sets endpoints and control point of a quadratic bezier path.
   *
   * <p>Each value is resolved against the dimensions of the animated View or its parent. The
   * type of the value controls how the value is resolved, see {@link Animation#ABSOLUTE},
   * {@link Animation#RELATIVE_TO_SELF} and {@link Animation#RELATIVE_TO_PARENT}.</p>
   *
   * <p>This constructor sets the X start position to {@code fromXValue} for the corresponding {@code fromXType}
   * and end position to {@code toXValue} for the corresponding {@code toXType}.
   * The Y start and end positions share {@code yType}.</p>
   *
   * <p>Also the "control point" for defining the bezier is an X position equal to the midpoint between start X and end X positions
   * but with a Y position equal to {@code controlXValue} for the corresponding {@code controlXType}, resolved against the widths.</p>
   *
   * @param duration     The duration of the animation, in milliseconds.
   * @param fromXType    The type of X value of the starting point.
   * @param fromXValue   The X value of the starting point relative to {@code fromXType}.
   * @param toXType      The type of X value of the ending point.
   * @param toXValue     The X value of the ending point relative to {@code toXType}.
   * @param controlXType The type of Y value of the control point.
   * @param controlXValue The Y value of the control point relative to {@code controlXType}.
   * @param yType The type of Y value of the starting and ending points.
   * @param fromYValue   The Y value of the starting point relative to {@code yType}.
   * @param toYValue     The Y value of the ending point relative to {@code yType}.
   * */
  public BezierCurveTranslateAnimation(final long duration,
                                       final int fromXType, final float fromXValue,
                                       final int toXType, final float toXValue,
                                       final int controlXType, final float controlXValue,
                                       final int yType, final float fromYValue, final float toYValue) {

    setDuration(duration);

    this.startXValue = fromXValue;
    this.endXValue = toXValue;
    this.controlXValue = controlXValue;
    this.startXType = fromXType;
    this.endXType = toXType;
    this.controlXType = controlXType;
    this.yType = yType;
    this.startYValue = fromYValue;
    this.endYValue = toYValue;
  }

  /**
   * Quadratic Bezier value at t, rounded to whole pixels. For example, t=0.5, x0=0, x1=100 and
   * x2=0 give 0.25*0 + 0.5*100 + 0.25*0 = 50.
   */
  private long quadraticBezier(float t, float x0, float x1, float x2) {
    return Math.round(Math.pow((1 - t), 2) * x0 + 2 * (1 - t) * t * x1 + Math.pow(t, 2) * x2);
  }

  @Override
  protected void applyTransformation(float interpolatedTime, Transformation t) {

    // The curve reaches only halfway toward the control point. With start and end y at 0 and
    // control y at -100, the peak at t=0.5 is -50.
    float newX = (float) quadraticBezier(interpolatedTime, startPoint.x, controlPoint.x, endPoint.x);
    float newY = (float) quadraticBezier(interpolatedTime, startPoint.y, controlPoint.y, endPoint.y);

    // setTranslate replaces earlier matrix content, so each frame sets an absolute offset instead
    // of adding to the previous one.
    t.getMatrix().setTranslate(newX, newY);

  }

  @Override
  public void initialize(final int width, final int height,
                         final int parentWidth, final int parentHeight) {
    super.initialize(width, height, parentWidth, parentHeight);

    float startXFloat = resolveSize(startXType, startXValue, width, parentWidth);
    float endXFloat = resolveSize(endXType, endXValue, width, parentWidth);
    float controlXFloat = resolveSize(controlXType, controlXValue, width, parentWidth);
    float startYFloat = resolveSize(yType, startYValue, height, parentHeight);
    float endYFloat = resolveSize(yType, endYValue, height, parentHeight);

    // The int casts truncate toward zero, so 12.9 becomes 12 and -12.9 becomes -12.
    startPoint = new Point((int)startXFloat, (int)startYFloat);
    endPoint = new Point((int)endXFloat, (int)endYFloat);
    // The control X is the midpoint of start and end, so start 40 and end 200 give 120.
    float controlXFinal = ((endXFloat - startXFloat)/2f) + startXFloat;
    float controlYFinal = controlXFloat;
    controlPoint = new Point((int)controlXFinal, (int)controlYFinal);
  }

}
