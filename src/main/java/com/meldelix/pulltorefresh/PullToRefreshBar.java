/*
 * A progress bar that tracks how far a pull gesture has gone and then spins while a refresh runs.
 * setProgressFraction maps a pull fraction from 0 to 1 onto the bar along an accelerating curve,
 * startIndeterminate switches to spinning, and stopIndeterminate returns it to an empty
 * determinate bar. Construction reads tint settings from layout attributes and leaves the bar
 * empty.
 */
package com.meldelix.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.widget.ProgressBar;

import com.meldelix.wwf2.free.R;

// Shows the indeterminate progress bar in response to a pull gesture
public class PullToRefreshBar extends ProgressBar {

	/**
	 * With the default factor this curve returns the fraction squared, so small pulls move the bar
	 * slowly.
	 */
	private final AccelerateInterpolator interpolator = new AccelerateInterpolator();
	
	public PullToRefreshBar(Context context) {
		super(context);
    
    // Without attributes, the tint is cleared and the drawables keep their own colours.
    updateColorFilter(true, 0);
    resetProgress();
	}
	
	public PullToRefreshBar(Context context, AttributeSet attrs) {
		super(context, attrs);
    applyAttributes(context.obtainStyledAttributes(attrs, PullToRefreshStyleable.attrs));
	}
	
	public PullToRefreshBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyAttributes(context.obtainStyledAttributes(attrs, PullToRefreshStyleable.attrs));
	}
	
	private void applyAttributes(TypedArray attrs) {
    updateColorFilter(attrs.getBoolean(R.styleable.PullToRefresh_ptrTintEnabled, true), 
                      attrs.getColor(R.styleable.PullToRefresh_ptrTintColor, 0));
    resetProgress();
  }
  
  private void resetProgress() {
		setProgress(0);
		setIndeterminate(false);
	}
	
	public final void setProgressFraction(float fraction) {
		// Example: with max 100, a fraction of 0.5 becomes 0.25 and sets progress 25, while 1.0
		// sets 100.
		setProgress(Math.round(interpolator.getInterpolation(fraction) * getMax()));
	}
	
	public final void startIndeterminate() {
		setIndeterminate(true);
		setProgress(getMax());	
	}
	
	public final void stopIndeterminate() {
		setIndeterminate(false);
		setProgress(0);
	}
  
  private void updateColorFilter(boolean defaultColor, int customColor) {
    Drawable progressDrawable = getProgressDrawable(),
             indeterminateDrawable = getIndeterminateDrawable();
    
    // The first argument means keep the default colour, so tinting happens only when it is false;
    // both drawables are tinted so the pulling and spinning states match.
    if (!defaultColor) {
      progressDrawable.setColorFilter(customColor, PorterDuff.Mode.SRC_ATOP);
      indeterminateDrawable.setColorFilter(customColor, PorterDuff.Mode.SRC_ATOP);
    } else {
      progressDrawable.clearColorFilter();
      indeterminateDrawable.clearColorFilter();
    }
  }  
}
