/*
 * Draws a tile with its letter as the button text and, when the value is not zero, a small score
 * label near the top right corner.
 */
package com.meldelix.words.ui.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

public class TileButton extends Button
{
   private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
   private int value;


   public TileButton(Context context, AttributeSet attrs)
   {
      super(context, attrs);

   }

   public TileButton(Context context, AttributeSet attrs, int defStyle)
   {
      super(context, attrs, defStyle);

   }

   @Override
   protected void onDraw(Canvas canvas)
   {
      super.onDraw(canvas);
      if (this.getLabelText() != null && textPaint != null)
      {
         // With a 60-pixel tile the label's centre sits at x 48 and its baseline at y 15; a value
         // of 0 draws an empty string.
         canvas.drawText(this.getLabelText(), this.getWidth() - this.getWidth()/5, this.getHeight()/4, textPaint);
      }
   }

   /**
    * Sizes the letter and the score label for a tile of the given size in pixels, as UITileHelper
    * sizes the board's tile fonts.
    */
   public void init(int tileSize)
   {
      // init(60) makes the letter 48 px and the label 15 px; setValue then redraws the label
      // through invalidate.
      this.setTextSize(TypedValue.COMPLEX_UNIT_PX, tileSize - 12);
      textPaint.setTextSize(tileSize / 4);
      textPaint.setTextAlign(Paint.Align.CENTER);
   }

   public void setValue(int value)
   {
      this.value = value;
      invalidate();
   }

   private String getLabelText()
   {
      return value == 0 ? "" : String.valueOf(value);
   }

}
