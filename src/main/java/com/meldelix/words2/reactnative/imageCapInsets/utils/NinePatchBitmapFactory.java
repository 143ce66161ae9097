/*
 * Writes a nine-patch chunk by hand in memory and passes it, with the bitmap, to
 * NinePatchDrawable, so that an ordinary image can stretch like a .9.png. The chunk holds one
 * stretch region per axis and no padding, which matches the empty Rect passed alongside it.
 */
package com.meldelix.words2.reactnative.imageCapInsets.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Builds a NinePatchDrawable from a plain bitmap, with one stretchable region between the given
 * pixel lines on each axis.
 */
public class NinePatchBitmapFactory {
  // The 9-patch segment colour that means "no colour hint".
  private static final int NO_COLOR = 0x00000001;

  /**
   * top and left are where the stretchable area starts; bottom and right where it ends, all in
   * bitmap pixels.
   */
  public static NinePatchDrawable createNinePatchWithCapInsets(Resources res, Bitmap bitmap,
      int top, int left, int bottom, int right, String srcName) {
    final ByteBuffer chunk = getByteBuffer(top, left, bottom, right);
    // The empty Rect gives the drawable zero padding on every side.
    return new NinePatchDrawable(res, bitmap, chunk.array(), new Rect(), srcName);
  }

  /**
   * The serialized Res_png_9patch chunk: two x divs, two y divs and nine colour cells.
   */
  private static ByteBuffer getByteBuffer(int top, int left, int bottom, int right) {
    // The chunk is 84 bytes: a 4-byte header, seven ints of offsets and padding, four div ints and
    // nine colour ints. nativeOrder matches the order in which the device reads the chunk back.
    final ByteBuffer buffer = ByteBuffer.allocate(4 + 7 * 4 + 4 * 4 + 9 * 4)
        .order(ByteOrder.nativeOrder());
    buffer.put((byte) 0x01); // wasDeserialized
    buffer.put((byte) 0x02); // numXDivs
    buffer.put((byte) 0x02); // numYDivs
    buffer.put((byte) 0x09); // numColors
    buffer.putInt(0); // xDivs offset, unused here
    buffer.putInt(0); // yDivs offset, unused here
    buffer.putInt(0); // padding left
    buffer.putInt(0); // padding right
    buffer.putInt(0); // padding top
    buffer.putInt(0); // padding bottom
    buffer.putInt(0); // colors offset, unused here
    // Each axis gets one start and end pair. For example, left 10 and right 30 stretch the columns
    // from 10 up to 30 and draw the rest at full size.
    buffer.putInt(left);
    buffer.putInt(right);
    buffer.putInt(top);
    buffer.putInt(bottom);
    for (int i = 0; i < 9; i++) {
      buffer.putInt(NO_COLOR);
    }
    return buffer;
  }
}
