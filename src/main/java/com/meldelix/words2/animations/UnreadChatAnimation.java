package com.meldelix.words2.animations;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import java.util.Random;

public class UnreadChatAnimation
{
	private final int stepDuration = 124;
	/**
	 * 3 * 124 / 2 gives a fade of 186 ms for each of the scale-up and scale-down phases.
	 */
	private final int fadeDuration = 3 * stepDuration / 2;
	/**
	 * Passing true makes all child animations share the set's interpolator.
	 */
	final AnimationSet animationSet = new AnimationSet(true);
	private final Animation scaleUp = new ScaleAnimation( 1.0f, 1.04f, 1.0f, 1.04f);
	private Animation scaleDown = new ScaleAnimation( 1.04f, 1.0f, 1.04f, 1.0f );
	View view;
	View badgeView;
	private boolean animating;
	private Random random;
	boolean cancelled;
	
	public void init ( View view )
	{
		this.view = view;
		animating = false;
		random = new Random();

		scaleUp.setDuration( fadeDuration );
		scaleUp.setFillAfter( true );
		scaleUp.setStartOffset( 0 );
		
		scaleDown.setDuration( fadeDuration );
		// Starting after one fadeDuration (186 ms) makes scale-down begin only once scale-up has
		// finished.
		scaleDown.setStartOffset( fadeDuration );
		scaleDown.setFillAfter( true );

		animationSet.addAnimation( scaleUp );
		
		// There are three wobbles spaced stepDuration apart, starting at 0, 124 and 248 ms. Each
		// wobble goes left for 31 ms, right for 62 ms, then back to centre for 31 ms (integer
		// division of 124), so the rotations end at 372 ms.
		for ( int i=0; i<3; i++ )
		{
			int delayOffset = 0 + i * stepDuration; 
			
			RotateAnimation rotateLeft = new RotateAnimation(0, -9, RotateAnimation.RELATIVE_TO_SELF, 
					0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			rotateLeft.setDuration(stepDuration/4);
			rotateLeft.setStartOffset( delayOffset );
			
			RotateAnimation rotateRight = new RotateAnimation( -9, 9, RotateAnimation.RELATIVE_TO_SELF, 
					0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			rotateRight.setDuration(stepDuration/2);
			rotateRight.setStartOffset( delayOffset + stepDuration/4 );
			
			RotateAnimation rotateCenter = new RotateAnimation( 9, 0, RotateAnimation.RELATIVE_TO_SELF, 
					0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			rotateCenter.setDuration(stepDuration/4);
			rotateCenter.setStartOffset( delayOffset + 3 * stepDuration/4 );
			
			animationSet.addAnimation( rotateLeft );
			animationSet.addAnimation( rotateRight );
			animationSet.addAnimation( rotateCenter );
		}
		
		// Timing comes from the start offsets, not from the order of adding. Scale-down runs from
		// 186 to 372 ms while the last wobbles are still playing.
		animationSet.addAnimation( scaleDown );

		animationSet.setAnimationListener( new UnreadChatAnimation$1( this ) );
	}
	
	public void setBadge(View view)
	{
		badgeView = view;
	}
	
	final int getRandomDelay()
	{
		// Both factors are at least 1, so the delay ranges from 1 to 35 * 200 = 7000.
		return (random.nextInt( 35 ) + 1) * (random.nextInt( 200 ) + 1);
	}
	
	final boolean isHostActivityFinishing()
	{
		Context c = view.getContext();
		// Only an Activity context can report that it is finishing; any other context counts as
		// not finishing.
		return c != null && c instanceof Activity ? ((Activity)c).isFinishing() : false;
	}

	/**
	 * Requires init and setBadge to have been called first, because view and badgeView are
	 * dereferenced here.
	 */
	public void animate()
	{
		if ( !isHostActivityFinishing() )
		{
            // This clears an earlier cancel even when the animation is already running.
            cancelled = false;
            // While the animating flag is set, a second call does not restart the set.
            if ( !animating )
            {
                animating = true;
                badgeView.startAnimation( animationSet );
            }
		}
	}

	public int getStartTime()
	{
		return getRandomDelay();
	}

    public void cancel()
    {
        // This only sets the flag; an animation already playing is not stopped.
        cancelled = true;
    }
}
