/*
 * A button that draws its letter in the game typeface plus a small score number near its upper
 * right, shrinking both sizes on 540- and 600-wide canvases.
 */
package com.meldelix.words.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.util.AttributeSet;
import android.widget.Button;

public class TileButton extends Button {

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private String value;
	
	public TileButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public TileButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TileButton(Context context) {
		super(context);
		init(context);
	}
	
	public void init(Context context) {
		 
		mPaint.setColor(0xff4e1c00);
		float LCD_SCALE = 1;

		if (WordsSurface.mCanvasWidth == 540) {
			LCD_SCALE = 0.88f;
		} else if (WordsSurface.mCanvasWidth == 600) {
			LCD_SCALE = 0.80f;
		}

		mPaint.setTextSize(WordTile.getNumberFontSize()*LCD_SCALE);
		mPaint.setTextAlign(Align.CENTER);
		
		this.setTypeface(WordTile.getTypeface());
		// This divides by SwapTilesActivity.SCALE, so that field must be set before these views
		// are built, as SwapTilesActivity.onCreate does before setContentView.
		this.setTextSize(WordTile.getLetterFontSize()/SwapTilesActivity.SCALE *LCD_SCALE);
		
		mPaint.setTypeface(WordTile.getTypeface());
	}

	static float toDIP(float in) {
		// Converts a dip length to pixels and adds 0.5 for rounding, but the result stays a float;
		// for example, 10 dip at density 1.5 gives 15.5.
		return (in * SwapTilesActivity.SCALE + 0.5f);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		 super.onDraw(canvas);
		 
		 // only the 7 tile rack buttons will have a value.
		 if (value != null && mPaint != null) {
			 // The text is centre-aligned at 80% of the width with its baseline a quarter of the
			 // way down; for example, a 50 by 60 button draws at (40, 15).
			 canvas.drawText(value,
			                 this.getWidth() - (this.getWidth() / 5),
			                 this.getHeight() / 4,
			                 mPaint);
		 }
	 }
	
	public void setValue(int v) {
		
		// A zero score is stored as an empty string, so onDraw draws nothing for it.
		if (v == 0) {
			value = "";
		}
		else {
			value = String.valueOf(v);
		}
	}
}
