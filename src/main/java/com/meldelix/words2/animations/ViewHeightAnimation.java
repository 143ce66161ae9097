/*
 * Animates a view's layout height linearly from a start value to a target value over a duration,
 * stepping itself by re-posting to the view every 20 ms. reset must be called before run because
 * it sets the view and the timing. It also cancels any pending step and applies the first frame at
 * once.
 */
package com.meldelix.words2.animations;

import android.view.View;
import android.view.ViewGroup;

public class ViewHeightAnimation implements Runnable
{
	private View view;
	private int startHeight;
	private int targetHeight;
	private float heightDelta;
	private long duration;
	private long startTime = 0;

	
	public void reset(View view, int startHeight, int targetHeight, long duration)
	{
		this.view = view;
		this.startHeight = startHeight;
		this.targetHeight = targetHeight;
		heightDelta = targetHeight - startHeight;
		this.duration = duration;
		this.view.removeCallbacks(this);
		startTime = System.currentTimeMillis();
		run();
	}

	@Override
	public void run()
	{
		boolean finished = true;
		int height = targetHeight;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed < duration)
		{
			// With start 100, target 300, duration 400 and 100 ms elapsed, the height is 100 + 200
			// * 100 / 400 = 150.
			height = (int) (startHeight + heightDelta * elapsed / duration);
			finished = false;
		}
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.height = height;
		view.setLayoutParams(lp);
		if (!finished)
		{
			view.postDelayed(this, 20);
		}
		else
		{
			view.removeCallbacks(this);
		}
	}
}
