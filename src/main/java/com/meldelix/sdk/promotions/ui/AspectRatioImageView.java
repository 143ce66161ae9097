package com.meldelix.sdk.promotions.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Custom ImageView that properly measures (based on aspect ratio of the asset) 
 */

public class AspectRatioImageView extends ImageView {


	public AspectRatioImageView(Context context) {
		super(context);
	}

	public AspectRatioImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AspectRatioImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Sizes the view to the drawable's aspect ratio. With no drawable, or a zero intrinsic size on
	 * the side used as divisor, the default ImageView measurement is used.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable d = getDrawable();

		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		
		// Portrait branch applies only when the space is taller than wide and the drawable is no
		// wider than tall.
		if (d != null && (width < height) && (d.getIntrinsicWidth() <= d.getIntrinsicHeight())) {
			// portrait: derive the height from the available width
			int iw = MeasureSpec.getSize(widthMeasureSpec);
			int id = d.getIntrinsicWidth();
			
			if (id > 0) {
				// Height follows width by the drawable ratio. For example, a 200x400 drawable in
				// 300 px of width gives 400 * 300 / 200 = 600.
				int ih = d.getIntrinsicHeight() * iw / id;

				// make sure we're not over the maxSize specced in the arguments
				if (ih > height) {
					id = height;
					iw = (int) ((float) iw * height / ih);
					ih = height;
				}
				setMeasuredDimension(iw, ih);
			} else {
				// no intrinsic size, fall back to the default measurement
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			}
		} else if (d != null) {
			// otherwise: derive the width from the available height
			int ih = MeasureSpec.getSize(heightMeasureSpec);
			int id = d.getIntrinsicHeight();
			
			if (id > 0) {
				int iw = d.getIntrinsicWidth() * ih / id;

				// make sure we're not over the maxSize specced in the arguments
				if (iw > width) {
					id = width;
					ih = (int) ((float) ih * width / iw);
					iw = width;
				}
				
				setMeasuredDimension(iw, ih);
			} else {
				// no intrinsic size, fall back to the default measurement
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			}
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	/**
	 * Reports the drawable's on-screen size: intrinsic size times the image matrix scale. Expects
	 * a drawable to be set.
	 */
	public final void updateDisplaySize() {
		float[] matrixValues = new float[9];
	    getImageMatrix().getValues(matrixValues);
	    // Entries 0 and 4 of the 3x3 matrix are the X and Y scale. A 1.5 scale on a 200x100
	    // drawable reports 300x150.
	    float scaleX = matrixValues[0];
	    float scaleY = matrixValues[4];
	    
	    Drawable drawable = getDrawable();
	    int dw = drawable.getIntrinsicWidth();
	    int dh = drawable.getIntrinsicHeight();
        StatsView.setDisplaySize(Math.round(scaleX * dw), Math.round(scaleY * dh));

	}
	
}
