/*
 * Tells React Native how to create RNTImageCapInsetView instances and passes the two JS props,
 * source and capInsets, on to the view. Cap insets arrive as a map of numbers and are turned into
 * an integer Rect before the view sees them.
 */
package com.meldelix.words2.reactnative.imageCapInsets;

import android.graphics.Rect;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * View manager of RNTImageCapInsetView: JS gives a source and cap insets (top, left, bottom,
 * right, in points of the image).
 */
public class RNTImageCapInsetManager extends SimpleViewManager<RNTImageCapInsetView> {

  @Override
  public String getName() {
    return "RNTImageCapInset";
  }

  @Override
  protected RNTImageCapInsetView createViewInstance(ThemedReactContext reactContext) {
    return new RNTImageCapInsetView(reactContext);
  }

  /**
   * Missing sides count as 0.
   */
  @ReactProp(name = "capInsets")
  public void setCapInsets(RNTImageCapInsetView view, ReadableMap capInsets) {
    final Rect insets = new Rect();
    // A null map, as React Native sends when the prop is removed, yields all-zero insets.
    if (capInsets != null) {
      insets.top = readInset(capInsets, "top");
      insets.left = readInset(capInsets, "left");
      insets.bottom = readInset(capInsets, "bottom");
      insets.right = readInset(capInsets, "right");
    }
    view.setCapInsets(insets);
  }

  @ReactProp(name = "source")
  public void setSource(RNTImageCapInsetView view, String source) {
    view.setSource(source);
  }

  private static int readInset(ReadableMap capInsets, String side) {
    if (!capInsets.hasKey(side) || capInsets.isNull(side)) {
      return 0;
    }
    // The cast drops the fraction toward zero; for example, 12.7 becomes 12.
    return (int) capInsets.getDouble(side);
  }
}
