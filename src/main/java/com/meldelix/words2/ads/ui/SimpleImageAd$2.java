/*
 * Posted with a delay by SimpleImageAd; when it runs, it makes the ad's close button visible.
 */
package com.meldelix.words2.ads.ui;

import android.view.View;

final class SimpleImageAd$2 implements Runnable
{
  final SimpleImageAd adFragment;

  SimpleImageAd$2(SimpleImageAd adFragment)
  {
    this.adFragment = adFragment;
  }

  @Override
  public final void run()
  {
    if (this.adFragment.closeButton != null) {
      this.adFragment.closeButton.setVisibility(View.VISIBLE);
    }
  }
}
