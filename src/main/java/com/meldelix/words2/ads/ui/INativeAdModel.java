/*
 * Contract for a native ad model: set up with an activity and controller, build a view that may
 * reuse an old one, and follow lifecycle calls.
 */
package com.meldelix.words2.ads.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface INativeAdModel {
  void setup(Activity activity, NativeAdController controller);

  View getView(ViewGroup parent, View reusableView);
  void pause();
  void resume();
  void start();
  void stop();
}
